/*
 * Shows one paged list of comment messages, chosen by flag, with pull-to-refresh, load-more, an
 * empty layout, a no-network layout and a popup for replying to an item. Requests go out through
 * loadData to CommentMessagePresenter, and results are applied through public methods such as
 * onCommentsLoaded, showNoNet, hideLoading and showToast. The page counter and the isRefreshing
 * and isLoadingMore flags are shared state. Each trigger sets them before loading,
 * onCommentsLoaded reads them to replace or append rows, and hideLoading reads them to end the
 * right spinner.
 */
package com.obtenia.povertyreliefjob.view.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.CommentMessageAdapter;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseFragment;
import com.obtenia.povertyreliefjob.presenter.CommentMessagePresenter;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.entity.CommentMessageEntity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentMessageFragment extends BaseFragment {

    @BindView(R.id.xrv_comment_message_activity)
    XRecyclerView xrvCommentMessageActivity;
    @BindView(R.id.ll_no_data_comment_message_activity)
    LinearLayout llNoDataCommentMessageActivity;
    @BindView(R.id.tv_refresh_comment_message_activity)
    TextView tvRefreshCommentMessageActivity;
    @BindView(R.id.ll_no_net_comment_message_activity)
    LinearLayout llNoNetCommentMessageActivity;


    //页码，每页条目数，是否下拉刷新，是否加载更多
    private int page = 1, pageSize = 20;
    /**
     * These two flags decide how onCommentsLoaded merges a page and which completion hideLoading
     * signals. A load-more sets them before calling loadData, and loadData sets them for page 1.
     */
    private boolean isRefreshing = true, isLoadingMore = false;
    private CommentMessageAdapter adapter;

    /**
     * The adapter is built from this same list object and is only told to notifyDataSetChanged.
     * The list is therefore cleared and appended to in place, never reassigned.
     */
    private List<CommentMessageEntity.RowsBean> commentRows = new ArrayList<>();
    private CommentMessagePresenter presenter;
    private PopupWindow replyPopup;
    private EditText replyEditText;
    private TextView issueReplyView;
    private View popupOverlay;
    /**
     * Either 0 or 1. It is sent with every list request and passed to the adapter.
     */
    private int flag;
    private LoadingDialog loadingDialog;

    /**
     * The system rebuilds the screen's fragments through this constructor; the flag then comes
     * back from the arguments.
     */
    public CommentMessageFragment() {
    }

    /**
     * 消息的类型，flag=0为回复我的，flag=1为我的回复
     *
     * @param flag
     */
    public CommentMessageFragment(int flag) {
        this.flag = flag;
        Bundle arguments = new Bundle();
        arguments.putInt("flag", flag);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.comment_message_fragment;
    }

    @Override
    protected void initView() {
        // Read from the arguments rather than the field, so a fragment rebuilt through the empty
        // constructor still gets its flag. Arguments must have been set, or getArguments returns
        // null here.
        flag = getArguments().getInt("flag");
        //设置xRecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        xrvCommentMessageActivity.setLayoutManager(manager);
        // With an empty hint, the footer shows no text once setNoMore(true) has been called.
        xrvCommentMessageActivity.getDefaultFootView().setNoMoreHint("");
        xrvCommentMessageActivity.setLoadingMoreProgressStyle(2);
        presenter = new CommentMessagePresenter(this);
        initRefreshListener();
        // Starts in refresh mode, so the first result replaces the list and hideLoading ends the
        // refresh state.
        page = 1;
        isRefreshing = true;
        isLoadingMore = false;
        showLoading();
        loadData(page);
    }

    /**
     * The page argument shadows the field. For page 1 the field and flags are reset here; for
     * later pages the caller must already have set them, as onLoadMore does. Example: onLoadMore
     * after page 1 sends the token, page 2, rows 20 and this fragment's flag.
     */
    public void loadData(int page) {
        // A first-page load always replaces the list, whichever screen asked for it.
        if (page == 1) {
            this.page = 1;
            isRefreshing = true;
            isLoadingMore = false;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("token", AppPrefs.INSTANCE.getLoginToken());
        data.put("page", page);
        data.put("rows", pageSize);
        data.put("flag", flag);
        presenter.loadMessages(data);
    }

    /**
     * rows must not be null, because its size is read. Example: a refresh that returns 20 rows
     * clears the list and adds those 20. A following load-more that returns 0 rows sets no-more,
     * keeps the 20 rows on screen and notifies the adapter. A refresh that returns 0 rows empties
     * the list and shows the no-data layout.
     */
    public void onCommentsLoaded(CommentMessageEntity data) {
        List<CommentMessageEntity.RowsBean> rows = data.getRows();
        if (isRefreshing) {
            commentRows.clear();
        }
        // An empty page during load-more marks the end, so the footer stops asking for further
        // pages.
        if (isLoadingMore && rows.size() == 0) {
            xrvCommentMessageActivity.setNoMore(true);
        }
        commentRows.addAll(rows);
        if (commentRows.size() == 0) {
            xrvCommentMessageActivity.setVisibility(View.GONE);
            llNoDataCommentMessageActivity.setVisibility(View.VISIBLE);
            llNoNetCommentMessageActivity.setVisibility(View.GONE);
        } else {
            xrvCommentMessageActivity.setVisibility(View.VISIBLE);
            llNoDataCommentMessageActivity.setVisibility(View.GONE);
            llNoNetCommentMessageActivity.setVisibility(View.GONE);
            // The adapter and its click listener are made only once, on the first non-empty
            // result. Later results just notify it.
            if (adapter == null) {
                adapter = new CommentMessageAdapter(getActivity(), commentRows, flag);
                xrvCommentMessageActivity.setAdapter(adapter);
                adapter.setListener(new CommentMessageAdapter.CommentMessageClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (view.getId()) {
                            //回复楼主等按钮
                            case R.id.tv_btn_item_comment_message_activity:
                                // position is used as an index into commentRows, the same list the
                                // adapter draws from.
                                CommentMessageEntity.RowsBean bean = commentRows.get(position);
                                showReplyPopup(bean);
                                break;
                        }
                    }
                });
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initRefreshListener() {
        xrvCommentMessageActivity.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over from page 1 in replace mode.
                page = 1;
                isRefreshing = true;
                isLoadingMore = false;
                loadData(page);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                // The counter moves forward before the request. Append mode then makes
                // onCommentsLoaded add the new page after the existing rows.
                page++;
                isRefreshing = false;
                isLoadingMore = true;
                loadData(page);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showReplyPopup(CommentMessageEntity.RowsBean bean) {
        // A new popup and view are made on each call. The fields point at the latest one, so
        // dismissReplyPopup closes that one.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.reply_popupwindow, null);
        // The popup fills the screen and is focusable, so its text field can take keyboard input.
        replyPopup = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        replyEditText = popupView.findViewById(R.id.et_reply_popupwindow);
        issueReplyView = popupView.findViewById(R.id.tv_issue_reply_popupwindow);
        popupOverlay = popupView.findViewById(R.id.view_reply_popupwindow);
        // Tapping the overlay view closes the popup without sending anything.
        popupOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyPopup.dismiss();
            }
        });

        // Copied into finals, so the send listener uses the item that was tapped even if
        // commentRows changes while the popup is open.
        final long commentId = bean.getCommentId();
        final long replyId = bean.getReplyId();
        //被回复者的名字
        final String replyName = bean.getReplyName();
        final String replyPhoto = bean.getReplyPhoto();
        final String replyContent = bean.getReplyContent();
        replyEditText.setHint("@" + replyName + ":");
        issueReplyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = replyEditText.getText().toString().trim();
                // Input that is only whitespace counts as empty: it gets a toast and no request.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入回复内容");
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", AppPrefs.INSTANCE.getLoginToken());
                    params.put("commentId", commentId);
                    params.put("replyToId", replyId);
                    //被回复者的名字
                    params.put("replyToName", replyName);
                    params.put("replyToPhoto", replyPhoto);
                    params.put("replyContent", content);
                    params.put("replyToContent", replyContent);
                    // The popup stays open while the reply is sent. dismissReplyPopup is the
                    // public way to close it.
                    showLoading();
                    presenter.replyComment(params);
                }
            }
        });
        replyPopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * Puts this fragment in replace mode and shows its dialog. It then has the host activity
     * reload page 1 of every comment list it holds, this one included. The host must be a
     * CommentMessageActivity, or the cast fails.
     */
    public void refresh() {
        isRefreshing = true;
        isLoadingMore = false;
        showLoading();
        ((CommentMessageActivity) getActivity()).refreshFragments();
    }

    public void dismissReplyPopup() {
        // Does nothing when no popup was made or it is already closed, so it can be called at any
        // time.
        if (replyPopup != null && replyPopup.isShowing()) {
            replyPopup.dismiss();
        }
    }

    @OnClick(R.id.tv_refresh_comment_message_activity)
    public void onViewClicked() {
        isRefreshing = true;
        isLoadingMore = false;
        page = 1;
        showLoading();
        loadData(page);
    }

    /**
     * 显示无网络布局
     */
    public void showNoNet() {
        // Only the no-network layout stays visible, and its refresh text leads to onViewClicked.
        xrvCommentMessageActivity.setVisibility(View.GONE);
        llNoDataCommentMessageActivity.setVisibility(View.GONE);
        llNoNetCommentMessageActivity.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // One dialog is built on first use and then reused. It is built with its cancel options
        // turned off, so it stays up until hideLoading.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getActivity())
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Can be called when no dialog exists or none is showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The null checks cover calls that arrive after the views are unbound. The flags decide
        // which XRecyclerView state ends: refresh after a page-1 load, load-more after a later
        // page.
        if (xrvCommentMessageActivity != null && isRefreshing) {
            xrvCommentMessageActivity.refreshComplete();
        }
        if (xrvCommentMessageActivity != null && isLoadingMore) {
            xrvCommentMessageActivity.loadMoreComplete();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }
}
