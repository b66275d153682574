/*
 * initView wires the list and sends the first request. loadData asks the presenter for a page, and
 * the presenter answers through showJobs, showNoNet, showToast and hideLoading. refreshing and
 * loadingMore record which action started the request, so showJobs knows whether to replace or
 * append rows and hideLoading knows which list spinner to stop. Taps open JobDetailsActivity with
 * the job's pcjId.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.PostListAdapter;
import com.obtenia.povertyreliefjob.base.BaseFragment;
import com.obtenia.povertyreliefjob.entity.PostListEntity;
import com.obtenia.povertyreliefjob.presenter.CompanyJobListPresenter;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The "在招职位" tab of CompanyInfoActivity: the company's jobs in pages of pageSize. It must be
 * hosted by CompanyInfoActivity, which supplies the company id and shows the total.
 */
public class CompanyJobListFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private XRecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private LinearLayout noNetLayout;

    private LoadingDialog loadingDialog;
    private CompanyJobListPresenter presenter;
    private PostListAdapter adapter;
    /**
     * Starts true because the first load in initView replaces the empty list. Every entry point
     * sets both flags, so exactly one of this and loadingMore is true at any time.
     */
    private boolean refreshing = true;
    private boolean loadingMore = false;
    private int page = 1;
    private int pageSize = 20;
    /**
     * Passed to the adapter by reference and never reassigned, so clear, addAll and
     * notifyDataSetChanged are all the adapter needs.
     */
    private List<PostListEntity.RowsBean> jobs = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.company_job_list_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        // initView looks up its views in rootView, so it can run only after this inflate.
        initView();
        return rootView;
    }

    @Override
    protected void initView() {
        recyclerView = rootView.findViewById(R.id.xrv_company_job_list_fragment);
        noDataLayout = rootView.findViewById(R.id.ll_no_data_company_job_list_fragment);
        noNetLayout = rootView.findViewById(R.id.ll_no_net_company_job_list_fragment);
        TextView refreshView = rootView.findViewById(R.id.tv_refresh_company_job_list_fragment);
        refreshView.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Like the reviews tab beside it, the list only loads more; the page header scrolls away
        // instead of pulling to refresh.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.getDefaultFootView().setNoMoreHint("");
        recyclerView.setLoadingMoreProgressStyle(2);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadingMore = false;
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                refreshing = false;
                loadingMore = true;
                // The page advances before the request: after pages 1 and 2, load-more asks for
                // page 3, items 41 to 60 with pageSize 20.
                page++;
                loadData(page);
            }
        });

        presenter = new CompanyJobListPresenter(this);
        showLoading();
        // Only this first request and a retry show the blocking dialog; load-more relies on the
        // list footer instead.
        loadData(page);
    }

    private void loadData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", pageSize);
        // Throws ClassCastException if the host is not CompanyInfoActivity. The company id is read
        // from the host on every request.
        map.put("companyId", ((CompanyInfoActivity) getActivity()).getPcId());
        presenter.loadJobs(map);
    }

    public void showJobs(PostListEntity entity) {
        ((CompanyInfoActivity) getActivity()).setJobCount(entity.getTotal());
        List<PostListEntity.RowsBean> rows = entity.getRows();
        if (refreshing) {
            jobs.clear();
        }
        // An empty load-more page marks the end. With a total of 45, pages return 20, 20 and 5
        // rows, and a fourth request returns 0 rows and shows the no-more footer.
        if (loadingMore && rows.size() == 0) {
            recyclerView.setNoMore(true);
        }
        jobs.addAll(rows);
        // The check runs after the merge, so an empty last page leaves the earlier rows on screen.
        if (jobs.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noNetLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.GONE);
            // Built on the first non-empty result only. Its click handler indexes the same jobs
            // list the adapter shows.
            if (adapter == null) {
                adapter = new PostListAdapter(getActivity(), jobs, true);
                recyclerView.setAdapter(adapter);
                adapter.setClickListener(new PostListAdapter.PostClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.rl_post_list_item:
                                Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
                                intent.putExtra("id", jobs.get(position).getPcjId());
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The retry link restarts from page 1 as a refresh, with the blocking dialog.
        page = 1;
        refreshing = true;
        loadingMore = false;
        showLoading();
        loadData(page);
    }

    public void showNoNet() {
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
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
        // Only one flag is set at a time, so this stops just the spinner of the action that made
        // the request.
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
