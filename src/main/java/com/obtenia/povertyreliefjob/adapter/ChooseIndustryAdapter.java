/*
 * Shows industry names as a list of check boxes and remembers which rows are ticked, keyed by row
 * position. Binding restores each box's tick from checkedPositions and tags the box with its
 * position. A tap first updates that list from the box's new state, then passes the view and
 * position to the listener, if one is set.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obtenia.povertyreliefjob.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义列表适配器：选择行业
 */
public class ChooseIndustryAdapter extends RecyclerView.Adapter<ChooseIndustryAdapter.IndustryViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<String> items;
    private IndustryClickListener listener = null;
    /**
     * Positions whose box is ticked, so a recycled holder shows its own row's state.
     */
    private final List<Integer> checkedPositions = new ArrayList<>();

    public ChooseIndustryAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public IndustryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_choose_industry_popup_adapter, parent, false);
        return new IndustryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull IndustryViewHolder holder, int position) {
        holder.checkBox.setText(items.get(position));
        holder.checkBox.setChecked(checkedPositions.contains(position));
        holder.checkBox.setOnClickListener(this);
        // The tag carries the row position to onClick, which receives only the view.
        holder.checkBox.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // getTag returns Object, so this calls remove(Object) and drops the position value rather
        // than the element at that index. For example, tag 3 in [3, 5] leaves [5]. Removing first
        // and re-adding only when the box is checked keeps each position in the list at most once.
        checkedPositions.remove(view.getTag());
        if (((CheckBox) view).isChecked()) {
            checkedPositions.add((Integer) view.getTag());
        }
        if (listener != null) {
            // The listener runs after checkedPositions is updated, so it already sees the tap's
            // new state.
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }


    class IndustryViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        public IndustryViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.tv_xrv_choose_industry_popup_adapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    public interface IndustryClickListener {
        void onItemClick(View v, int position);
    }

    public void setListener(IndustryClickListener listener) {
        this.listener = listener;
    }
}
