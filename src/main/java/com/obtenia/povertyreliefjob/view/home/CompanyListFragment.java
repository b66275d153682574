/*
 * Requests pages of 10 companies through CompanyListPresenter, sending the host's selected
 * industry ids and, on the nearby tab, the cached coordinates. The presenter answers through
 * showCompanies, showNoNet, showToast and hideLoading. refreshing and loadingMore tell those
 * methods whether to replace or append rows and which list action to finish. Tapping a company
 * opens CompanyInfoActivity with its pcId.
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
import com.obtenia.povertyreliefjob.adapter.CompanyAdapter;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.base.BaseFragment;
import com.obtenia.povertyreliefjob.entity.CompanyListEntity;
import com.obtenia.povertyreliefjob.presenter.CompanyListPresenter;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One tab of CompanyPostActivity: companies in pages of pageSize, filtered by the host's chosen
 * industries. Type 0 is 推荐, type 1 is 附近 and also sends the located lat/lng.
 */
public class CompanyListFragment extends BaseFragment implements View.OnClickListener {
    private View rootView;
    private XRecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private LinearLayout noNetLayout;

    private LoadingDialog loadingDialog;
    private CompanyListPresenter presenter;
    private CompanyAdapter adapter;
    /**
     * Read from the arguments in initView. Any value other than 1 sends no coordinates.
     */
    private int type = 0;
    private boolean refreshing = true;
    private boolean loadingMore = false;
    private int page = 1;
    private int pageSize = 10;
    private List<CompanyListEntity> companies = new ArrayList<>();

    /**
     * Public no-argument form that Android uses to re-create a fragment. Without arguments, type
     * falls back to 0.
     */
    public CompanyListFragment() {
    }

    /**
     * The type is kept in the arguments, so a fragment re-created through the no-arg constructor
     * keeps it.
     */
    public CompanyListFragment(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.company_list_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        return rootView;
    }

    @Override
    protected void initView() {
        // Missing arguments or a missing key give type 0.
        type = getArguments() == null ? 0 : getArguments().getInt("type", 0);
        recyclerView = rootView.findViewById(R.id.xrv_company_list_fragment);
        noDataLayout = rootView.findViewById(R.id.ll_no_data_company_list_fragment);
        noNetLayout = rootView.findViewById(R.id.ll_no_net_company_list_fragment);
        TextView refreshView = rootView.findViewById(R.id.tv_refresh_company_list_fragment);
        refreshView.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getDefaultFootView().setNoMoreHint("");
        recyclerView.setLoadingMoreProgressStyle(2);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadingMore = false;
                // Pull-to-refresh always restarts at page 1, and the rows are replaced when they
                // arrive.
                page = 1;
                loadData(page);
            }

            @Override
            public void onLoadMore() {
                refreshing = false;
                loadingMore = true;
                // The page advances before the request: after pages 1 and 2 (20 companies),
                // load-more asks for page 3, rows 21 to 30.
                page++;
                loadData(page);
            }
        });

        presenter = new CompanyListPresenter(this);
        showLoading();
        loadData(page);
    }

    /**
     * Reloads from the given page, e.g. after CompanyPostActivity confirms an industry choice.
     */
    public void refreshData(int page) {
        // Before initView has run there is no presenter to send the request, so the call does
        // nothing. initView makes its own first request.
        if (presenter == null) {
            return;
        }
        this.page = page;
        refreshing = true;
        loadingMore = false;
        showLoading();
        loadData(page);
    }

    private void loadData(int page) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", pageSize);
        // The host must be CompanyPostActivity, or the cast throws. Its current industry selection
        // is read on every request, so a refresh picks up a new choice.
        map.put("industryIds", ((CompanyPostActivity) getActivity()).getSelectedIndustryIds());
        if (type == 1) {
            // Sent as strings and taken from whatever CacheManager holds, which is 0.0 until its
            // setters run.
            map.put("lat", String.valueOf(App.cacheManager.getLatitude()));
            map.put("lng", String.valueOf(App.cacheManager.getLongitude()));
        }
        presenter.loadCompanies(map);
    }

    public void showCompanies(List<CompanyListEntity> rows) {
        // A refresh replaces the rows; load-more appends to them.
        if (refreshing) {
            companies.clear();
        }
        // An empty load-more page marks the end. With 25 companies, pages return 10, 10 and 5
        // rows, and a fourth request returns none and turns on the no-more footer, whose hint is
        // blank.
        if (loadingMore && rows.size() == 0) {
            recyclerView.setNoMore(true);
        }
        companies.addAll(rows);
        // The count is taken after the merge, so an empty last page keeps the earlier rows
        // visible.
        if (companies.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noNetLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            noNetLayout.setVisibility(View.GONE);
            // Created once around the companies list itself. Later pages reach it through
            // notifyDataSetChanged, and the click handler indexes the same list.
            if (adapter == null) {
                adapter = new CompanyAdapter(getActivity(), companies);
                recyclerView.setAdapter(adapter);
                adapter.setItemClickListener(new CompanyAdapter.CompanyClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(getActivity(), CompanyInfoActivity.class);
                        intent.putExtra("pcId", companies.get(position).getPcId());
                        startActivity(intent);
                    }
                });
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // The retry link behaves like an industry change: it reloads from page 1 as a refresh,
        // with the dialog.
        refreshData(1);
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
        // Only one of the two flags is set at a time, so only the spinner of the action that
        // started the request is stopped.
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
