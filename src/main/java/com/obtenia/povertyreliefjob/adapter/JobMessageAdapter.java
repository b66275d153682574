/*
 * Binds job application messages into RecyclerView rows showing time, workshop logo and name,
 * message text, and a status badge chosen by the message type. The action button's label and
 * visibility follow that status. Taps on the action button go, with the row position, to a
 * JobMessageClickListener, which can look up the entry's type to decide what the tap means.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.JobMessageEntity;

import java.util.List;

/**
 * 求职消息adapter
 */

public class JobMessageAdapter extends RecyclerView.Adapter<JobMessageAdapter.JobMessageViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<JobMessageEntity.RowsBean> jobMessages;

    private JobMessageClickListener itemClickListener = null;

    public JobMessageAdapter(Context context, List<JobMessageEntity.RowsBean> jobMessages) {
        this.context = context;
        this.jobMessages = jobMessages;
    }


    @Override
    public JobMessageAdapter.JobMessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_job_message_activity_item, parent, false);
        JobMessageViewHolder holder = new JobMessageViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(JobMessageAdapter.JobMessageViewHolder holder, int position) {
        JobMessageEntity.RowsBean bean = jobMessages.get(position);

        //时间
        holder.timeView.setText(TextUtils.isEmpty(bean.getJtCreateDate()) ? "" : bean.getJtCreateDate());

        //车间logo
        if (!TextUtils.isEmpty(bean.getJtCompanyLogo())) {
            // A missing logo falls back to the company_logo resource, the same image used as the
            // placeholder.
            Glide.with(context).load(bean.getJtCompanyLogo()).placeholder(R.mipmap.company_logo).into(holder.logoView);
        } else {//没有logo，用占位符填充。
            Glide.with(context).load(R.mipmap.company_logo).placeholder(R.mipmap.company_logo).into(holder.logoView);
        }

        //车间名
        if (!TextUtils.isEmpty(bean.getJtCompanyName())) {
            // An empty name hides the name view; visibility is set again on every bind so recycled
            // rows follow the current entry.
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(bean.getJtCompanyName());
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        //info
        holder.infoView.setText(TextUtils.isEmpty(bean.getJtContent()) ? "" : bean.getJtContent());

        // The type picks the badge text, background and action: 0 gives "待面试" on red with "查看路线",
        // 1 gives "已面试" on yellow with "立即评价", and 2 gives "已录取" on green and hides the button
        // container. Any other value changes none of these views.
        switch (bean.getJtType()) {
            case 0://待面试
                holder.stateView.setText("待面试");
                holder.stateView.setBackgroundResource(R.drawable.shape_radius_red_1_bg);
                holder.buttonContainer.setVisibility(View.VISIBLE);
                holder.actionView.setText("查看路线");
                break;
            case 1://已面试
                holder.stateView.setText("已面试");
                holder.stateView.setBackgroundResource(R.drawable.shape_radius_yellow_1_bg);
                holder.buttonContainer.setVisibility(View.VISIBLE);
                holder.actionView.setText("立即评价");
                break;
            case 2://已录取
                holder.stateView.setText("已录取");
                holder.stateView.setBackgroundResource(R.drawable.shape_radius_green_1_bg);
                holder.buttonContainer.setVisibility(View.GONE);
                break;
        }
        // The listener and tag are set for every row, including type 2, where the button container
        // is hidden.
        holder.actionView.setOnClickListener(this);
        holder.actionView.setTag(position);

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return jobMessages == null ? 0 : jobMessages.size();
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The cast expects the Integer tag set in onBindViewHolder.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public interface JobMessageClickListener {
        void onItemClick(View view, int position);
    }

    public void setItemClickListener(JobMessageClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    class JobMessageViewHolder extends RecyclerView.ViewHolder {

        private TextView timeView, stateView, nameView, infoView, actionView;
        private ImageView logoView;
        private LinearLayout infoContainer, buttonContainer;

        public JobMessageViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time_item_job_message_activity);
            stateView = itemView.findViewById(R.id.tv_state_item_job_message_activity);
            logoView = itemView.findViewById(R.id.iv_logo_item_job_message_activity);
            infoContainer = itemView.findViewById(R.id.ll_info_item_job_message_activity);
            nameView = itemView.findViewById(R.id.tv_name_item_job_message_activity);
            infoView = itemView.findViewById(R.id.tv_info_item_job_message_activity);
            buttonContainer = itemView.findViewById(R.id.ll_btn_item_job_message_activity);
            actionView = itemView.findViewById(R.id.tv_item_job_message_activity);
        }
    }
}
