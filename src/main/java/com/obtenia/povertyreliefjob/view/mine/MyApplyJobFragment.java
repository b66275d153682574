/*
 * Shows the signed-in user's job applications as a paged XRecyclerView list, optionally narrowed
 * to one status. Resume, pull-to-refresh, load-more and the retry button each set page and the
 * refreshing and loadingMore flags before loadData sends a request map through the presenter. The
 * public show and hide methods then receive the outcome. The flags decide whether new rows replace
 * or extend applyJobs, which the adapter is given, and which XRecyclerView indicator hideLoading
 * closes. Taps inside a row open job details, an evaluation screen or a dial prompt for the
 * company phone.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.MyApplyJobAdapter;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseFragment;
import com.obtenia.povertyreliefjob.entity.MyApplyJobEntity;
import com.obtenia.povertyreliefjob.presenter.MyApplyJobPresenter;
import com.obtenia.povertyreliefjob.util.DialogUtils;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;
import com.obtenia.povertyreliefjob.view.PostEvaluateActivity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplyJobFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private XRecyclerView recyclerView;
    private LinearLayout noApplyLayout;
    private LinearLayout noNetLayout;
    private TextView refreshView;

    private LoadingDialog loadingDialog;
    private MyApplyJobPresenter presenter;
    private MyApplyJobAdapter adapter;
    /**
     * Zero means no status filter, and loadData then leaves the status key out of the request.
     */
    private int status = 0;
    /**
     * refreshing and loadingMore are never both true, because every loader sets one and clears the
     * other; showApplyJobs and hideLoading read them.
     */
    private boolean refreshing = true;

    private boolean loadingMore = false;
    /**
     * page is the 1-based page sent with each request, and pageSize goes out under the key "rows".
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The adapter is given this list when it is created, and showApplyJobs calls
     * notifyDataSetChanged after each change to it.
     */
    private List<MyApplyJobEntity.RowsBean> applyJobs = new ArrayList<>();

    public MyApplyJobFragment() {
    }

    /**
     * The status is also kept in the arguments, which the system hands back to the no-arg
     * constructor's fragment when it rebuilds the screen; without them it stays 0, unfiltered.
     */
    public MyApplyJobFragment(int status) {
        this.status = status;
        Bundle arguments = new Bundle();
        arguments.putInt("status", status);
        setArguments(arguments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.my_apply_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), null);
        initView();
        return rootView;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent, which again means unfiltered.
            status = getArguments().getInt("status");
        }
        recyclerView = rootView.findViewById(R.id.xrv_my_apply_fragment);
        noApplyLayout = rootView.findViewById(R.id.ll_no_apply_my_apply_fragment);
        noNetLayout = rootView.findViewById(R.id.ll_no_net_my_apply_fragment);
        refreshView = rootView.findViewById(R.id.tv_refresh_my_apply_fragment);
        refreshView.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // An empty hint keeps the footer blank once setNoMore(true) is called.
        recyclerView.getDefaultFootView().setNoMoreHint("");
        recyclerView.setLoadingMoreProgressStyle(2);
        initListener();

        // The presenter is created after all views exist, and onResume, which comes after view
        // creation, issues the first request.
        presenter = new MyApplyJobPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume as a refresh, so returning from the detail or
        // evaluation screens shows current data in place of the old list.
        page = 1;
        refreshing = true;
        loadingMore = false;
        showLoading();
        loadData(page);
    }

    /**
     * Builds the request from stored login values; with status 0 and page 2 the map holds token,
     * page=2, rows=20 and userId, and no status key.
     */
    private void loadData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.INSTANCE.getLoginToken());
        map.put("page", page);
        map.put("rows", pageSize);
        map.put("userId", AppPrefs.INSTANCE.getUserId());
        if (status != 0) {
            map.put("status", status);
        }
        presenter.loadMyApplyJobs(map);
    }

    private void initListener() {
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadingMore = false;
                page = 1;
                loadData(page);
                // The adapter stays null until the first non-empty result, so this notify only
                // redraws the current list; new rows arrive later through showApplyJobs.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadMore() {
                refreshing = false;
                loadingMore = true;
                // After the first page, page goes from 1 to 2; a refresh, resume or retry sets it
                // back to 1.
                page++;
                loadData(page);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void showApplyJobs(MyApplyJobEntity entity) {
        List<MyApplyJobEntity.RowsBean> rows = entity.getRows();
        // A refresh replaces the list and a load-more appends to it: 20 rows from a refresh and
        // then 5 from load-more leave 25 items.
        if (refreshing) {
            applyJobs.clear();
        }
        // An empty page during load-more marks the end, so the footer stops asking for more.
        if (loadingMore && rows.size() == 0) {
            recyclerView.setNoMore(true);
        }

        applyJobs.addAll(rows);
        // The empty view depends on the combined list, so an empty load-more page never hides rows
        // already shown.
        if (applyJobs.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noApplyLayout.setVisibility(View.VISIBLE);
            noNetLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noApplyLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.GONE);

            // The adapter and its click listener are set up only once; later results just notify
            // it.
            if (adapter == null) {
                adapter = new MyApplyJobAdapter(getActivity(), applyJobs);
                recyclerView.setAdapter(adapter);
                adapter.setListener(new MyApplyJobAdapter.MyApplyJobClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.ll_xrv_my_apply_fragment_item: // 跳转职位详情
                                // position is used directly as an index into applyJobs.
                                long sjsApplyJobId = applyJobs.get(position).getSjsApplyJobId();
                                Intent intent1 = new Intent(getActivity(), JobDetailsActivity.class);
                                intent1.putExtra("id", sjsApplyJobId);
                                startActivity(intent1);
                                break;
                            case R.id.tv_evaluate_xrv_my_apply_fragment_item: // 评价
                                // The tapped view is the evaluation TextView, and its label picks
                                // the branch: type "0" also sends the apply id, type "1" sends
                                // only the company id, and any other label does nothing.
                                String content = (String) ((TextView) view).getText();
                                if (content.equals("面试评价")) {
                                    Intent intent2 = new Intent(context, PostEvaluateActivity.class);
                                    intent2.putExtra("type", "0");
                                    intent2.putExtra("companyId",applyJobs.get(position).getPoorCompanyJobDTO().getPcjPcId());
                                    intent2.putExtra("applyId",applyJobs.get(position).getSjsApplyId());
                                    startActivity(intent2);
                                } else if (content.equals("职位评价")) {
                                    Intent intent2 = new Intent(context, PostEvaluateActivity.class);
                                    intent2.putExtra("type", "1");
                                    intent2.putExtra("companyId",applyJobs.get(position).getPoorCompanyJobDTO().getPcjPcId());
                                    startActivity(intent2);
                                }
                                break;
                            case R.id.tv_contact_xrv_my_apply_fragment_item: // 联系
                                // With no company phone, a toast is shown in place of the dialog.
                                if (!TextUtils.isEmpty(applyJobs.get(position).getPoorCompanyJobDTO().getPoorCompany().getPcMobile())) {
                                    String phone = applyJobs.get(position).getPoorCompanyJobDTO().getPoorCompany().getPcMobile();
                                    // The number is the dialog message; the positive button starts
                                    // ACTION_CALL with a tel: URI, and the negative button has no
                                    // listener.
                                    DialogUtils.showDialog(getActivity(), "", phone, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            Intent intent4 = new Intent();
                                            intent4.setAction(Intent.ACTION_CALL);
                                            intent4.setData(Uri.parse("tel:" + phone));
                                            getActivity().startActivity(intent4);
                                        }
                                    }, null, "拨打", "取消");
                                } else {
                                    showToast("电话为空");
                                }
                                break;
                        }
                    }
                });
            }
            // Runs on every non-empty result, including the first, after the rows have been added.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Retry from the no-network view reloads page 1 with the loading dialog, as a refresh.
        page = 1;
        refreshing = true;
        loadingMore = false;
        showLoading();
        loadData(page);
    }

    /**
     * Hides both the list and the empty view so that only the retry layout, whose button leads to
     * onClick, remains.
     */
    public void showNoNetView() {
        recyclerView.setVisibility(View.GONE);
        noApplyLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // The dialog is built once, non-cancelable, and reused, so hideLoading is what closes it.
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
        // Closes the indicator that matches the current flags; after resume or retry refreshing is
        // true, so refreshComplete runs even when no pull was in progress.
        if (recyclerView != null && refreshing) {
            recyclerView.refreshComplete();
        }
        if (recyclerView != null && loadingMore) {
            recyclerView.loadMoreComplete();
        }
    }

    public void showToast(String message) {
        ToastUtils.showToast(getActivity(), message);
    }
}
