/*
 * Shows post categories, each as a title over a nested four-column grid of tags drawn by
 * ChoosePostAdapter. Every inner adapter is handed the same selectedNames list. Each inner
 * adapter's click callback adds or removes the tapped tag's name in that list. Picks from all
 * categories therefore collect in one list, which callers read through getSelectedNames.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.ChoosePostEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * RecycleView嵌套RecycleView
 */
public class ChoosePostAdapter2 extends RecyclerView.Adapter<ChoosePostAdapter2.ChoosePostViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<ChoosePostEntity> entities;
    private ChoosePostClickListener listener = null;
    /**
     * Names of ticked tags across all categories, one entry per name. Only the nested click
     * callback adds and removes entries.
     */
    private List<String> selectedNames = new ArrayList<>();
    /**
     * Holds only the inner adapter made by the most recent bind; each row's grid keeps the adapter
     * it was given.
     */
    private ChoosePostAdapter tagAdapter;


    public ChoosePostAdapter2(Context context, List<ChoosePostEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    @NonNull
    @Override
    public ChoosePostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_choose_post_activity_item, parent, false);
        return new ChoosePostViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoosePostViewHolder holder, int position) {
        ChoosePostEntity entity = entities.get(position);

        // 岗位标签名称
        holder.titleView.setText(TextUtils.isEmpty(entity.getSjsDictionaryItemName()) ? "" : entity.getSjsDictionaryItemName());

        // 岗位标签内容
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);// 布局管理器
        // A new layout manager and inner adapter are made on every bind, so a recycled holder
        // shows this row's tags and not the previous row's.
        holder.tagList.setLayoutManager(layoutManager);

        List<ChoosePostEntity.SjsDictionaryItemListBean> items = entity.getSjsDictionaryItemList(); // 岗位标签集合
        tagAdapter = new ChoosePostAdapter(context, items);
        tagAdapter.setSelectedNames(selectedNames);
        holder.tagList.setAdapter(tagAdapter);// 设置适配器
        // The callback's position is the tag's index in this row's items list, not the outer row
        // position it shadows.
        tagAdapter.setClickListener(new ChoosePostAdapter.ChooseClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                CheckBox checkBox = (CheckBox) v;
                // Selection is keyed by name, so equal names in two categories share one entry.
                // Ticking either adds it once, and unticking either removes it.
                String sjsDictionaryItemName = items.get(position).getSjsDictionaryItemName();
                if (checkBox.isChecked()) {
                    if (!selectedNames.contains(sjsDictionaryItemName)) {
                        selectedNames.add(sjsDictionaryItemName);
                    }
                } else {
                    if (selectedNames.contains(sjsDictionaryItemName)) {
                        selectedNames.remove(sjsDictionaryItemName);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }

    /**
     * Returns the list itself, so later ticks and unticks still change what the caller holds.
     */
    public List<String> getSelectedNames() {
        return this.selectedNames;
    }


    class ChoosePostViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private RecyclerView tagList;

        public ChoosePostViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name_xrv_choose_post_activity_item);
            tagList = itemView.findViewById(R.id.rv_xrv_choose_post_activity_item);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return entities == null ? 0 : entities.size();
    }

    public interface ChoosePostClickListener {
        void onItemClick(View v, int position);
    }
}
