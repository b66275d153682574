/*
 * Shows salary ranges as check boxes, with only the row at the position given to the constructor
 * ticked. Each box is tagged with its row position. Tapping a box hands the view and position to
 * the listener, if one is set; the adapter keeps no record of the tap itself.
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
import com.obtenia.povertyreliefjob.entity.SalaryrangeEntity;

import java.util.List;

/**
 * 自定义列表适配器：选择工资范围
 */
public class ChooseSalaryRangeAdapter extends RecyclerView.Adapter<ChooseSalaryRangeAdapter.SalaryRangeViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<SalaryrangeEntity> salaries;
    /**
     * Fixed at construction. A position outside the list, such as -1, leaves every box unticked.
     */
    private final int selectedPosition;
    private SalaryRangeClickListener listener = null;


    public ChooseSalaryRangeAdapter(Context context, List<SalaryrangeEntity> salaries, int position) {
        this.context = context;
        this.salaries = salaries;
        this.selectedPosition = position;
    }

    @NonNull
    @Override
    public SalaryRangeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_choose_salaryrange_popup_adapter, parent, false);
        return new SalaryRangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SalaryRangeViewHolder holder, int position) {
        SalaryrangeEntity entity = salaries.get(position);
        holder.checkBox.setText(entity.getSjsDictionaryItemName());
        // Both branches set the state because holders are reused. A tap toggles a box on screen,
        // but the next bind resets it from selectedPosition alone.
        if (selectedPosition == position) {
            holder.checkBox.setChecked(true);
        } else{
            holder.checkBox.setChecked(false);
        }
        holder.checkBox.setOnClickListener(this);
        // onClick casts this tag back to Integer and forwards it as the position.
        holder.checkBox.setTag(position);
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemClick(view, (Integer) view.getTag());
        }
    }


    class SalaryRangeViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;

        public SalaryRangeViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.tv_xrv_choose_salaryrange_popup_adapter);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return salaries != null ? salaries.size() : 0;
    }

    public interface SalaryRangeClickListener {
        void onItemClick(View v, int position);
    }

    public void setListener(SalaryRangeClickListener listener) {
        this.listener = listener;
    }
}
