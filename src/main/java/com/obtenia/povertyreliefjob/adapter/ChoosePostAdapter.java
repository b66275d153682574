/*
 * Shows checkable post-type names in a RecyclerView and reports taps back to the owner by
 * position. The checked state of each box comes from the names given through setSelectedNames, so
 * the owner keeps the selection and passes it in, and the adapter never adds to or removes from
 * that list. The adapter acts as the click listener of every box and relies on the position stored
 * in each box's tag.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.ChoosePostEntity;

import java.util.ArrayList;
import java.util.List;

/***
 * 选择岗位类型适配器
 *
 */
public class ChoosePostAdapter extends RecyclerView.Adapter implements
        View.OnClickListener {

    private final Context context;
    private final List<ChoosePostEntity.SjsDictionaryItemListBean> items;

    private List<String> selectedIds = new ArrayList<>();
    /**
     * Starts empty, so no box is checked until names are supplied. It must not be set to null,
     * because bind calls contains on it.
     */
    private List<String> selectedNames = new ArrayList<>();

    /**
     * 绑定ViewHolder
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns ChooseViewHolder instances.
        bindViewHolder((ChooseViewHolder) holder, position);
    }

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public ChoosePostAdapter(Context context, List<ChoosePostEntity.SjsDictionaryItemListBean> items) {
        this.context = context;
        this.items = items;
    }

    public ChooseViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.rv_choose_post_activity_item_adapter, parent, false);
        return new ChooseViewHolder(view);
    }

    public void bindViewHolder(ChooseViewHolder holder, int position) {
        ChoosePostEntity.SjsDictionaryItemListBean bean = items.get(position);
        // A null or empty name shows as an empty label.
        holder.checkBox.setText(TextUtils.isEmpty(bean.getSjsDictionaryItemName()) ? "" : bean.getSjsDictionaryItemName());
        // A rebound tag shows whether its name is among the selected ones.
        holder.checkBox.setChecked(selectedNames.contains(bean.getSjsDictionaryItemName()));


        // The same adapter instance listens to every box. The tag set next is how onClick learns
        // which row was tapped, and it is rewritten on each rebind so a recycled box reports its
        // current position.
        holder.checkBox.setOnClickListener(this);
        holder.checkBox.setTag(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * 定义内部回调接口
     *
     * @param v        本条目的View视图
     * @param position 本条目所在的位置
     */
    public interface ChooseClickListener {
        void onItemClick(View v, int position);
    }

    private ChooseClickListener clickListener = null;

    /**
     * 告诉外界点了某一个条目
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // With no listener set, a tap still toggles the box on screen but nothing else is told of
        // it.
        if (clickListener != null) {
            clickListener.onItemClick(v, (Integer) v.getTag());//告诉外界自己的点了哪个条目
        }
    }

    /**
     * 设置要点击的条目的方法
     *
     * @param clickListener
     */
    public void setClickListener(ChooseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The names selected across all groups; bind checks the tags whose names it holds.
     */
    public void setSelectedNames(List<String> selectedNames) {
        this.selectedNames = selectedNames;
    }

    /**
     * 定义自己的ViewHolder，声明控件
     */
    class ChooseViewHolder extends RecyclerView.ViewHolder {
        private CheckBox checkBox;

        public ChooseViewHolder(View view) {
            super(view);
            // The assignment fails if this id in the layout is not a CheckBox.
            checkBox = view.findViewById(R.id.tv_xrv_choose_post_activity_item_adapter);
        }
    }
}
