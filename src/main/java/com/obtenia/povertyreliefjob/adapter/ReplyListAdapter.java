/*
 * Builds each row of a reply list as one line of styled text: the replier's name, an optional 回复
 * and target name, then the reply body, with the names set in bold. The string is assembled first
 * and spans are applied afterwards at offsets computed from the name lengths, so the two steps
 * must keep the same format.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.entity.CommentEntity;

import java.util.List;

/***
 * ListView作为父容器的ListView
 *
 */

public class ReplyListAdapter extends BaseAdapter {
    private final Context context;
    private final List<CommentEntity.RowsBean.CommentReplyListBean> replies;

    public ReplyListAdapter(Context context, List<CommentEntity.RowsBean.CommentReplyListBean> replies) {
        this.context = context;
        this.replies = replies;
    }

    @Override
    public int getCount() {
        return replies == null ? 0 : replies.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Only scratch between calls, and each getView sets it before use.
     */
    private ReplyHolder currentHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.reply_listview, null);
            currentHolder = new ReplyHolder();
            convertView.setTag(currentHolder);
        }else {
            currentHolder = (ReplyHolder)convertView.getTag();
        }
        // Looked up on every call, for new and recycled views alike, so the holder always points
        // at this view's text field.
        currentHolder.textView = convertView.findViewById(R.id.tv_reply_listview);

        CommentEntity.RowsBean.CommentReplyListBean commentReplyListBean = replies.get(position);
        StringBuilder stringBuilder = new StringBuilder();
        //评论人
        if (!TextUtils.isEmpty(commentReplyListBean.getReplyName())) {
            stringBuilder.append(commentReplyListBean.getReplyName());
        }
        if (!TextUtils.isEmpty(commentReplyListBean.getReplyToName()))
        {
            stringBuilder.append(" 回复 ");
            stringBuilder.append(commentReplyListBean.getReplyToName()+"：");
        }else{
            // Without a target name the line becomes "name：content", or just "：content" when the
            // replier's name is empty too.
            stringBuilder.append("：");
        }
        //评论内容
        if (TextUtils.isEmpty(commentReplyListBean.getReplyContent())) {
            stringBuilder.append("");
        }else{
            stringBuilder.append(commentReplyListBean.getReplyContent());
        }

        //评论人，被评论人名称加粗
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        StyleSpan boldSpan2 = new StyleSpan(Typeface.BOLD);
        //判断评论人,被评论人名称
        if (!TextUtils.isEmpty(commentReplyListBean.getReplyName())){
            // Spans are applied only when the replier's name exists, so a reply that has only a
            // target name gets no bold.
            spannableString.setSpan(boldSpan,0,commentReplyListBean.getReplyName().length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (!TextUtils.isEmpty(commentReplyListBean.getReplyToName()))
            {
                // The target name starts after the replier's name plus the four characters " 回复 ".
                // For replier "AB" and target "CDE" the bold range runs from 6 to 9.
                spannableString.setSpan(boldSpan2,commentReplyListBean.getReplyName().length() + 4,commentReplyListBean.getReplyName().length() + 4 + commentReplyListBean.getReplyToName().length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }else{
                spannableString.setSpan(boldSpan2,0,commentReplyListBean.getReplyName().length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        currentHolder.textView.setText(spannableString);
        return convertView;
    }

    class ReplyHolder {
        TextView textView;
    }
}
