/*
 * Shows reply messages. Each row pairs the replier's avatar, name, time and text with the avatar,
 * name and text of the message being replied to. Empty text fields are shown blank, and a missing
 * avatar falls back to the app's default head image. A reply button appears on every row only when
 * replyButtonMode is 0. Tapping it reports the row position to the listener, if one has been set.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.CommentMessageEntity;
import com.obtenia.povertyreliefjob.widget.CircleCropTransformation;

import java.util.List;

/**
 * 自定义列表适配器：评价和回复消息
 */
public class CommentMessageAdapter extends RecyclerView.Adapter<CommentMessageAdapter.CommentMessageViewHolder> implements View.OnClickListener {

    private final Context context;
    /**
     * Rows to display; a null list gives an empty list on screen.
     */
    private final List<CommentMessageEntity.RowsBean> rows;

    /**
     * 回复按钮
     * 0：显示
     * 其他：隐藏
     */
    private final int replyButtonMode;
    private CommentMessageClickListener listener = null;


    public CommentMessageAdapter(Context context, List<CommentMessageEntity.RowsBean> rows, int replyButtonMode) {
        this.context = context;
        this.rows = rows;
        this.replyButtonMode = replyButtonMode;
    }

    @NonNull
    @Override
    public CommentMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_comment_message_activity_item, parent, false);
        return new CommentMessageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentMessageViewHolder holder, int position) {
        CommentMessageEntity.RowsBean bean = rows.get(position);

        // 头像
        if (!TextUtils.isEmpty(bean.getReplyPhoto())) {
            // Glide loads the photo asynchronously, crops it to a circle and shows the default
            // head until the load finishes.
            Glide.with(context)
                    .load(bean.getReplyPhoto())
                    .transform(new CircleCropTransformation(context))
                    .placeholder(R.mipmap.head)
                    .into(holder.avatarView);
        } else {
            // With no photo, the default head itself is loaded through the same circle transform.
            // Both cases look alike, and a recycled view's old avatar is replaced.
            Glide.with(context).load(R.mipmap.head).transform(new CircleCropTransformation(context)).placeholder(R.mipmap.head).into(holder.avatarView);
        }

        // Null or empty strings become empty text, so a reused holder never keeps the previous
        // row's value.
        holder.nameView.setText(TextUtils.isEmpty(bean.getReplyName()) ? "" : bean.getReplyName());// 名称
        holder.timeView.setText(TextUtils.isEmpty(bean.getReplyTime()) ? "" : bean.getReplyTime());// 时间
        holder.contentView.setText(TextUtils.isEmpty(bean.getReplyContent()) ? "" : bean.getReplyContent());// 评价内容

        // Same photo rule as above, applied to the avatar of the message being answered.
        if (!TextUtils.isEmpty(bean.getReplyToPhoto())) {
            Glide.with(context)
                    .load(bean.getReplyToPhoto())
                    .transform(new CircleCropTransformation(context))
                    .placeholder(R.mipmap.head)
                    .into(holder.targetAvatarView);
        } else {
            Glide.with(context).load(R.mipmap.head).transform(new CircleCropTransformation(context)).placeholder(R.mipmap.head).into(holder.targetAvatarView);
        }
        holder.targetNameView.setText(TextUtils.isEmpty(bean.getReplyToName()) ? "" : bean.getReplyToName());// 目标名称
        holder.targetContentView.setText(TextUtils.isEmpty(bean.getReplyToContent()) ? "" : bean.getReplyToContent());// 目标内容

        // The mode is fixed for the whole list. When the button is hidden, no listener or tag is
        // set, so it never reaches onClick.
        if (replyButtonMode == 0) {
            holder.replyButton.setVisibility(View.VISIBLE);
            holder.replyButton.setOnClickListener(this);
            // The tag holds the row position that onClick casts back and passes on.
            holder.replyButton.setTag(position);
        } else {
            holder.replyButton.setVisibility(View.GONE);
        }

    }

    /**
     * Only reply buttons use this adapter as their click listener, so every call here comes from a
     * reply tap.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }


    public class CommentMessageViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarView;
        private TextView nameView;
        private TextView timeView;
        private TextView replyButton;
        private TextView contentView;
        private ImageView targetAvatarView;
        private TextView targetNameView;
        private TextView targetContentView;

        public CommentMessageViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.tv_head_1_item_comment_message_activity);
            nameView = itemView.findViewById(R.id.tv_name_1_item_comment_message_activity);
            timeView = itemView.findViewById(R.id.tv_time_item_comment_message_activity);
            replyButton = itemView.findViewById(R.id.tv_btn_item_comment_message_activity);
            contentView = itemView.findViewById(R.id.tv_info_1_item_comment_message_activity);

            targetAvatarView = itemView.findViewById(R.id.iv_head_2_item_comment_message_activity);
            targetNameView = itemView.findViewById(R.id.tv_name_2_item_comment_message_activity);
            targetContentView = itemView.findViewById(R.id.tv_info_2_item_comment_message_activity);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return rows == null ? 0 : rows.size();
    }

    public interface CommentMessageClickListener {
        void onItemClick(View v, int position);
    }

    public void setListener(CommentMessageClickListener listener) {
        this.listener = listener;
    }
}
