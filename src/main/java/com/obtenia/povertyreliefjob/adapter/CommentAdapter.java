/*
 * Binds comments into RecyclerView rows, each with avatar, name, optional star rating, text, time
 * and a nested list of replies, and opens a popup for replying to a tapped reply. Before a refresh
 * the host calls setExpanded or setReplies, so the next bind of one row either hides its show-more
 * link or appends a fetched batch of replies onto that comment's own reply list. Taps on a row's
 * show-more and reply links go, with the row position, to the CommentClickListener. A submitted
 * reply goes to CompanyDynamicPresenter.submitReply as a parameter map. The latest popup is kept
 * in a field so dismissReplyPopup can close it.
 */
package com.obtenia.povertyreliefjob.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.entity.CommentEntity;
import com.obtenia.povertyreliefjob.presenter.CompanyDynamicPresenter;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.widget.CircleCropTransformation;
import com.obtenia.povertyreliefjob.widget.MyListView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论adapter
 */

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<CommentEntity.RowsBean> comments;
    private CommentClickListener itemClickListener = null;
    private final CompanyDynamicPresenter presenter;
    /**
     * -1 means no row is expanded, so binding never hides show-more and never appends replies.
     */
    private int expandedPosition = -1;//点击"展开评论"的position
    /**
     * Read only for the row at expandedPosition; true hides that row's show-more link.
     */
    private boolean hideShowMore = false;//是否隐藏"显示更多"
    /**
     * Replies supplied for expandedPosition. The next bind of that row adds them onto the list
     * returned by its getCommentReplyList() and clears this field.
     */
    private List<CommentEntity.RowsBean.CommentReplyListBean> replyList;
    /**
     * These four fields hold the views of the most recently opened reply popup; each
     * showReplyPopup call replaces all of them.
     */
    private TextView replySubmitView;
    private EditText replyEditText;
    private PopupWindow replyPopup;
    private View replyOverlay;

    /**
     * With hide true, the row at position loses its show-more link on its next bind, and no
     * pending replies are appended to it.
     */
    public void setExpanded(int position, boolean hide) {
        this.expandedPosition = position;
        this.hideShowMore = hide;
    }

    public CommentAdapter(Context context, CompanyDynamicPresenter presenter, List<CommentEntity.RowsBean> comments) {
        this.context = context;
        this.comments = comments;
        this.presenter = presenter;
    }

    /**
     * Moves expandedPosition too and clears hideShowMore, so a row whose replies all showed
     * earlier does not stop this row's replies from being appended.
     */
    public void setReplies(int position, List<CommentEntity.RowsBean.CommentReplyListBean> list) {
        this.expandedPosition = position;
        this.hideShowMore = false;
        replyList = list;
    }


    @Override
    public CommentAdapter.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.xrv_company_dynamic_fragment_item, parent, false);
        CommentViewHolder holder = new CommentViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CommentAdapter.CommentViewHolder holder, final int position) {
        final CommentEntity.RowsBean bean = comments.get(position);

        //头像
        if (!TextUtils.isEmpty(bean.getUserPhoto())) {
            // Both the avatar URL and the fallback go through CircleCropTransformation, so a user
            // without a photo still gets a round default head.
            Glide.with(context).load(bean.getUserPhoto()).transform(new CircleCropTransformation(context)).placeholder(R.mipmap.head).into(holder.avatarView);
        } else {
            Glide.with(context).load(R.mipmap.head).transform(new CircleCropTransformation(context)).placeholder(R.mipmap.head).into(holder.avatarView);
        }

        //名字
        holder.nameView.setText(TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName());

        //评价星级
        if (bean.getStar() == 0) {
            // A star value of 0 means no rating, so the bar is hidden rather than drawn empty; any
            // other value makes it visible again on a recycled holder.
            holder.ratingBar.setVisibility(View.GONE);
        } else {
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.ratingBar.setRating(bean.getStar());
        }

        //评论内容
        holder.contentView.setText(TextUtils.isEmpty(bean.getContent()) ? "" : bean.getContent());

        //回复列表
        if (bean.getCommentReplyList() == null) {
            // A null or empty reply list hides the whole reply area, and then no reply adapter or
            // item listener is set for this row.
            holder.repliesContainer.setVisibility(View.GONE);
        } else if (bean.getCommentReplyList().size() == 0) {
            holder.repliesContainer.setVisibility(View.GONE);
        } else {
            holder.repliesContainer.setVisibility(View.VISIBLE);
            // This is the comment's own list object, so the addAll below changes the data that
            // later binds read.
            final List<CommentEntity.RowsBean.CommentReplyListBean> replies = bean.getCommentReplyList();
            // The extra replies are added only for the expanded row and only while hideShowMore
            // is false, once: they then stay in the comment's own reply list. Other rows show the
            // show-more view, whatever the recycled holder showed before.
            holder.showMoreView.setVisibility(View.VISIBLE);
            if (expandedPosition != -1) {
                if (expandedPosition == position) {
                    if (hideShowMore) {
                        holder.showMoreView.setVisibility(View.GONE);
                    } else {
                        holder.showMoreView.setVisibility(View.VISIBLE);
                        if (replyList != null) {
                            replies.addAll(replyList);
                            replyList = null;
                        }
                    }

                }
            }
            // A new ReplyListAdapter is built over the same list on every bind, so appended
            // replies appear as soon as the row is bound again.
            ReplyListAdapter replyAdapter = new ReplyListAdapter(context, replies);
            holder.repliesListView.setAdapter(replyAdapter);
            // The position parameter of onItemClick shadows the row position; it is the index of
            // the tapped reply within replies.
            holder.repliesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The login token is read at tap time rather than at bind time, so a login
                    // made after binding takes effect without a rebind.
                    if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {//未登录，跳转到登录页面登录。
                        context.startActivity(new Intent(context, LoginActivity.class));
                    } else {//已登录，弹出回复框。

                        // The tapped reply supplies the comment id, target id, name, photo and
                        // text that the new reply will refer to.
                        CommentEntity.RowsBean.CommentReplyListBean replyTargetUserBean = replies.get(position);
                        showReplyPopup(replyTargetUserBean);

                    }
                }
            });
        }

        //评论时间
        holder.timeView.setText(TextUtils.isEmpty(bean.getCommentTime()) ? "" : bean.getCommentTime());

        //显示更多
        holder.showMoreView.setOnClickListener(this);
        // Tags are reset on every bind so a recycled view reports its current row; onClick reads
        // them back as Integer.
        holder.showMoreView.setTag(position);

        //回复
        holder.replyView.setOnClickListener(this);
        holder.replyView.setTag(position);

    }

    /**
     * Builds a fresh full-screen popup on each call; the fourth constructor argument makes it
     * focusable, so its EditText can take typing. Tapping the overlay view dismisses it. The
     * target reply's fields are copied into final locals when the popup opens, and the submit
     * listener sends them together with the typed text. Submitting does not close the popup;
     * dismissReplyPopup does.
     */
    private void showReplyPopup(CommentEntity.RowsBean.CommentReplyListBean bean) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.reply_popupwindow, null);
        replyPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        replyEditText = contentView.findViewById(R.id.et_reply_popupwindow);
        replySubmitView = contentView.findViewById(R.id.tv_issue_reply_popupwindow);
        replyOverlay = contentView.findViewById(R.id.view_reply_popupwindow);
        replyOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                replyPopup.dismiss();
            }
        });
        final long commentId = bean.getCommentId();
        final long replyId = bean.getReplyId();
        final String replyName = bean.getReplyName();
        final String replyPhoto = bean.getReplyPhoto();
        final String replyContent = bean.getReplyContent();
        // The target name only goes into the hint, so it is not part of the text sent; for
        // replyName "A" the hint reads "@A:".
        replyEditText.setHint("@" + replyName + ":");
        replySubmitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows the toast instead of submitting.
                String replyText = replyEditText.getText().toString().trim();

                if (TextUtils.isEmpty(replyText)) {
                    // The cast requires the adapter's context to be an Activity.
                    ToastUtils.showToast((Activity) context, "请输入回复内容");
                    return;
                }

                Map<String, Object> params = new HashMap<>();
                // The token is read again at submit time; the replyTo keys describe the tapped
                // reply, while replyContent carries the new text.
                params.put("token", AppPrefs.INSTANCE.getLoginToken());
                params.put("commentId", commentId);
                params.put("replyToId", replyId);
                params.put("replyToName", replyName);
                params.put("replyToPhoto", replyPhoto);
                params.put("replyContent", replyText);
                params.put("replyToContent", replyContent);

                presenter.submitReply(params);
            }
        });
        //显示popupWindow
        replyPopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    public void dismissReplyPopup() {
        // Does nothing if no popup has been opened yet, since replyPopup is then still null.
        if (replyPopup != null) replyPopup.dismiss();
    }

    @Override
    public void onClick(View view) {
        // Both showMoreView and replyView route here; the listener tells them apart by the view it
        // receives and gets the row position from the tag.
        if (itemClickListener != null) itemClickListener.onItemClick(view, (Integer) view.getTag());
    }


    public void setItemClickListener(CommentClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface CommentClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return comments == null ? 0 : comments.size();
    }


    class CommentViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView, contentView, timeView, replyView, showMoreView;
        private SimpleRatingBar ratingBar;
        private MyListView repliesListView;
        private LinearLayout repliesContainer;

        public CommentViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_head_xrv_company_dynamic_fragment_item);
            nameView = itemView.findViewById(R.id.tv_name_xrv_company_dynamic_fragment_item);
            ratingBar = itemView.findViewById(R.id.ratingbar_xrv_company_dynamic_fragment_item);
            contentView = itemView.findViewById(R.id.tv_content_xrv_company_dynamic_fragment_item);
            repliesListView = itemView.findViewById(R.id.lv_xrv_company_dynamic_fragment_item);
            repliesContainer = itemView.findViewById(R.id.ll_xrv_company_dynamic_fragment_item);
            showMoreView = itemView.findViewById(R.id.tv_show_more_xrv_company_dynamic_fragment_item);
            timeView = itemView.findViewById(R.id.tv_time_xrv_company_dynamic_fragment_item);
            replyView = itemView.findViewById(R.id.tv_reply_xrv_company_dynamic_fragment_item);
        }
    }
}
