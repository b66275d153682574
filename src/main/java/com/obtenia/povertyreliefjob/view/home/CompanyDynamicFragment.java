/*
 * Company comment feed shown inside CompanyInfoActivity, with paged replies per comment and a
 * popup for posting replies. initView requests the first page of comments through
 * CompanyDynamicPresenter. The presenter then drives the UI through the public methods
 * showComments, showReplies, dismissReplyPopup, hideLoading and showToast. comments is the same
 * list the CommentAdapter renders, so it is changed in place and followed by notifyDataSetChanged.
 * currentPosition ties an asynchronous reply result to the row that asked for it. repliedPositions
 * and replyPages are parallel lists that remember which reply page each row has reached.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.CommentAdapter;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseFragment;
import com.obtenia.povertyreliefjob.entity.CommentEntity;
import com.obtenia.povertyreliefjob.presenter.CompanyDynamicPresenter;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyDynamicFragment extends BaseFragment {

    @BindView(R.id.xrv_company_dynamic_fragment)
    XRecyclerView xrvCompanyDynamicFragment;
    @BindView(R.id.rl_no_data_company_dynamic_fragment)
    RelativeLayout rlNoDataCompanyDynamicFragment;
    @BindView(R.id.rl_no_net_company_dynamic_fragment)
    LinearLayout rlNoNetCompanyDynamicFragment;

    private CompanyDynamicPresenter presenter;
    private CompanyInfoActivity companyInfoActivity;

    /**
     * Comment pages are counted from 1; this value is sent as "page" in the first request.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Number of replies asked for in each "show more" request.
     */
    private int replyPageSize = 4;
    /**
     * isRefresh makes showComments replace the list and makes hideLoading signal refreshComplete;
     * isLoadMore makes an empty page mark the end of the list and signals loadMoreComplete.
     */
    private boolean isRefresh = true;
    private boolean isLoadMore = false;

    private List<CommentEntity.RowsBean> comments = new ArrayList<>();

    private PopupWindow replyPopupWindow;
    private EditText replyEditText;
    private TextView issueReplyButton;
    private View replyBackgroundView;

    private LoadingDialog loadingDialog;
    private CommentAdapter dynamicAdapter;

    /**
     * Entry i here is the last reply page requested for the row in repliedPositions at index i;
     * both lists grow together and are never reordered.
     */
    private List<Integer> replyPages = new ArrayList<>();
    private List<Integer> repliedPositions = new ArrayList<>();
    /**
     * Row of the latest "show more" tap. showReplies applies its result to this row, so a second
     * tap before the first reply arrives redirects that result.
     */
    private int currentPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.company_dynamic_fragment;
    }

    @Override
    protected void initView() {
        // The host must be CompanyInfoActivity; any other host fails this cast when the view is
        // set up.
        companyInfoActivity = (CompanyInfoActivity) getActivity();
        long pcId =companyInfoActivity.getPcId();
        presenter = new CompanyDynamicPresenter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvCompanyDynamicFragment.setLayoutManager(layoutManager);
        xrvCompanyDynamicFragment.setPullRefreshEnabled(false);
        // An empty hint hides the footer's end-of-list text.
        xrvCompanyDynamicFragment.getDefaultFootView().setNoMoreHint("");

        Map<String, Object> dynamicParams = new HashMap<>();
        dynamicParams.put("page", page);
        dynamicParams.put("rows", pageSize);
        dynamicParams.put("companyId", pcId);
        // The loading dialog is shown before the request; the presenter is expected to close it
        // through hideLoading.
        showLoading();
        presenter.loadDynamic(dynamicParams);
    }

    public void showComments(CommentEntity commentEntity) {
        int total = commentEntity.getTotal();
        // The total from the server updates the host's count even when the page itself is empty.
        companyInfoActivity.setDynamicCount(total);
        List<CommentEntity.RowsBean> rows = commentEntity.getRows();
        if (isRefresh) {
            comments.clear();
        }
        // An empty page during a load-more marks the end of the list, so the footer stops asking
        // for more.
        if (isLoadMore && rows.size() == 0) {
            xrvCompanyDynamicFragment.setNoMore(true);
        }
        comments.addAll(rows);
        // The no-data view is shown only when the combined list is empty, for example after a
        // refresh that returns zero rows.
        if (comments.size() == 0) {
            xrvCompanyDynamicFragment.setVisibility(View.GONE);
            rlNoDataCompanyDynamicFragment.setVisibility(View.VISIBLE);
            rlNoNetCompanyDynamicFragment.setVisibility(View.GONE);
        } else {
            xrvCompanyDynamicFragment.setVisibility(View.VISIBLE);
            rlNoDataCompanyDynamicFragment.setVisibility(View.GONE);
            rlNoNetCompanyDynamicFragment.setVisibility(View.GONE);

            // Created once over comments, so later calls only need notifyDataSetChanged to show
            // new rows.
            if (dynamicAdapter == null) {
                dynamicAdapter = new CommentAdapter(getActivity(), presenter, comments);
                xrvCompanyDynamicFragment.setAdapter(dynamicAdapter);
                dynamicAdapter.setItemClickListener(new CommentAdapter.CommentClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.tv_show_more_xrv_company_dynamic_fragment_item:
                                currentPosition = position;
                                // This local page shadows the page field and counts reply pages
                                // for this row only.
                                int page = 1;
                                // First tap on a row asks for reply page 1; later taps on the same
                                // row ask for the next page. Example: two taps on row 3 give pages
                                // 1 and then 2.
                                if (!repliedPositions.contains(currentPosition)) {
                                    repliedPositions.add(currentPosition);
                                    replyPages.add(page);
                                } else {
                                    int index = repliedPositions.indexOf(currentPosition);
                                    page = replyPages.get(index) + 1;
                                    replyPages.set(index, page);
                                }
                                Map<String, Object> requestParams = new HashMap<>();
                                requestParams.put("page", page);
                                requestParams.put("rows", replyPageSize);
                                // The comment id is read from the row's first reply, so this path
                                // needs at least one loaded reply on that row.
                                requestParams.put("commentId", comments.get(position).getCommentReplyList().get(0).getCommentId());
                                showLoading();
                                presenter.loadReplies(requestParams);
                                break;
                            case R.id.tv_reply_xrv_company_dynamic_fragment_item:
                                String loginToken = AppPrefs.INSTANCE.getLoginToken();
                                // Replying needs a login token; without one the user is sent to
                                // the login screen.
                                if (TextUtils.isEmpty(loginToken)) {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                } else {
                                    CommentEntity.RowsBean comment = comments.get(position);
                                    showReplyPopup(comment);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            dynamicAdapter.notifyDataSetChanged();
        }
    }

    private void showReplyPopup(CommentEntity.RowsBean comment) {
        // A new popup is built for every reply, and the reply fields are overwritten, so they
        // always refer to the latest popup.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.reply_popupwindow, null);
        replyPopupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, true);
        replyEditText = view.findViewById(R.id.et_reply_popupwindow);
        issueReplyButton = view.findViewById(R.id.tv_issue_reply_popupwindow);
        replyBackgroundView = view.findViewById(R.id.view_reply_popupwindow);
        replyBackgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyPopupWindow.dismiss();
            }
        });
        // These values are copied when the popup opens, so the submit handler posts about the
        // tapped comment even if comments changes later.
        final long commentId = comment.getcId();
        final long replyToId = comment.getUserId();
        final String replyToName = comment.getUserName();
        final String replyToPhoto = comment.getUserPhoto();
        final String replyToContent = comment.getContent();
        replyEditText.setHint("@" + replyToName + ":");
        issueReplyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = replyEditText.getText().toString().trim();
                // Blank or whitespace-only text only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入回复内容");
                } else {
                    Map<String, Object> requestParams = new HashMap<>();
                    requestParams.put("token", AppPrefs.INSTANCE.getLoginToken());
                    requestParams.put("commentId", commentId);
                    requestParams.put("replyToId", replyToId);
                    requestParams.put("replyToName", replyToName);
                    requestParams.put("replyToPhoto", replyToPhoto);
                    requestParams.put("replyContent", content);
                    requestParams.put("replyToContent", replyToContent);
                    showLoading();
                    presenter.submitReply(requestParams);
                }
            }
        });
        // The popup is focusable and fills the screen; tapping the background view closes it.
        replyPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void dismissReplyPopup() {
        if (replyPopupWindow != null) {
            replyPopupWindow.dismiss();
        }
        // dynamicAdapter is created only when a non-empty comment page has been shown, so this
        // call depends on that having happened.
        dynamicAdapter.dismissReplyPopup();
    }

    public void showReplies(List<CommentEntity.RowsBean.CommentReplyListBean> replies) {
        // No replies are returned once the row has run out. The row is marked as expanded and a
        // toast reports it, but its reply page counter has already been advanced.
        if (replies == null || replies.size() == 0) {
            dynamicAdapter.setExpanded(currentPosition, true);
            showToast("没有更多评论");
        } else {
            dynamicAdapter.setReplies(currentPosition, replies);
        }
        dynamicAdapter.notifyDataSetChanged();
    }

    public void showLoading() {
        // The dialog is built once, on first use, and cannot be cancelled by the back button or an
        // outside touch.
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
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The null checks cover calls that arrive after unbind has set the view field to null.
        if (xrvCompanyDynamicFragment != null && isRefresh) xrvCompanyDynamicFragment.refreshComplete();
        if (xrvCompanyDynamicFragment != null && isLoadMore) xrvCompanyDynamicFragment.loadMoreComplete();
    }

    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }

}
