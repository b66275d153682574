/*
 * Searches companies by keyword and shows the paged results in a pull-to-refresh list. Typed text
 * is kept in keyword, and pressing the IME search key or the refresh button restarts from page 1.
 * Pull-to-refresh and load-more go through loadData() to CompanyPresenter. The refreshing and
 * loadingMore flags, set before each request, decide whether showCompanies() replaces or appends
 * the results. They also decide which list animation dismissLoadingDialog() ends. Exactly one of
 * the list, the no-data view and the no-network view is visible at a time.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.CompanyAdapter;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.CompanyPresenter;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.entity.CompanyListEntity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索企业
 */
public class SearchPostActivity extends BaseActivity {
	
	/**
	 * Filled in by SearchPostActivity_ViewBinding and set to null again by its unbind().
	 */
	@BindView(R.id.et_search_post_activity)
	EditText etSearchPostActivity;
	@BindView(R.id.tv_cancel_search_post_activity)
	TextView tvCancelSearchPostActivity;
	@BindView(R.id.xrv_result_search_post_activity)
	XRecyclerView xrvResultSearchPostActivity;
	@BindView(R.id.ll_no_data_search_post_activity)
	LinearLayout llNoDataSearchPostActivity;
	@BindView(R.id.ll_no_net_search_post_activity)
	LinearLayout llNoNetSearchPostActivity;
	
	private LoadingDialog loadingDialog;
	private CompanyPresenter presenter;
	
	/**
	 * Trimmed copy of the input, updated on every edit by SearchTextWatcher; it stays null until
	 * the first edit, which TextUtils.isEmpty treats as empty.
	 */
	private String keyword;//查询条件
	private int page = 1;//当前页
	private int pageSize = 10;//每页数量
	/**
	 * Set together as a pair before each request: a new search or refresh uses true/false, a
	 * load-more uses false/true.
	 */
	private boolean refreshing = true;//刷新
	private boolean loadingMore = false;//加载更多
	private List<CompanyListEntity> companyList = new ArrayList<>();//企业列表
	private CompanyAdapter adapter;
	
	@Override
	public int getContentView() {
		return R.layout.search_post_activity;
	}
	
	@Override
	protected void initView() {
		presenter = new CompanyPresenter(this);
		LinearLayoutManager manager = new LinearLayoutManager(this);
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		xrvResultSearchPostActivity.setLayoutManager(manager);
		// An empty hint means nothing is shown when the list reaches its end.
		xrvResultSearchPostActivity.getDefaultFootView().setNoMoreHint("");
		xrvResultSearchPostActivity.setLoadingMoreProgressStyle(2);
		etSearchPostActivity.addTextChangedListener(new SearchTextWatcher());
		setListeners();
	}
	
	private void setListeners() {
		//搜索键的监听
		etSearchPostActivity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// A blank or whitespace-only query never reaches the server; it only shows a
				// toast.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (!TextUtils.isEmpty(keyword)) {
						refreshing = true;
						loadingMore = false;
						page = 1;
						showLoadingDialog();
						loadData(page);
					} else {
						showToast("请输入搜索内容");
					}
				}
				// Returning false leaves the editor's default handling of the action in place.
				return false;
			}
		});
		//上拉下拉的监听
		xrvResultSearchPostActivity.setLoadingListener(new XRecyclerView.LoadingListener() {
			@Override
			public void onRefresh() {
				refreshing = true;
				loadingMore = false;
				page = 1;
				loadData(page);
				adapter.notifyDataSetChanged();
			}
			
			@Override
			public void onLoadMore() {
				refreshing = false;
				loadingMore = true;
				// Each load-more asks for the next page, so after the first page of 10 rows page
				// becomes 2.
				page++;
				loadData(page);
				adapter.notifyDataSetChanged();
			}
		});
	}
	
	/**
	 * 加载数据
	 *
	 * @param page 页数
	 */
	private void loadData(int page) {
		// Builds the request parameters: page number, rows per page (pageSize) and the search
		// keywords.
		Map<String, Object> map = new HashMap<>();
		map.put("page", page);
		map.put("rows", pageSize);
		map.put("keywords", keyword);
		presenter.loadCompanies(map);
	}
	
	/**
	 * 搜索出的企业列表
	 */
	public void showCompanies(List<CompanyListEntity> companies) {
		// A refresh replaces the list: page 1 results arrive into an emptied companyList.
		if (refreshing) {
			companyList.clear();
		}
		// An empty page during load-more marks the end, so the list stops offering further loads.
		if (loadingMore && companies.size() == 0) {
			xrvResultSearchPostActivity.setNoMore(true);
		}
		companyList.addAll(companies);
		// With no rows at all, for example a refresh that returns an empty list, the no-data view
		// is shown instead of the list.
		if (companyList.size() == 0) {
			xrvResultSearchPostActivity.setVisibility(View.GONE);
			llNoDataSearchPostActivity.setVisibility(View.VISIBLE);
			llNoNetSearchPostActivity.setVisibility(View.GONE);
		} else {
			xrvResultSearchPostActivity.setVisibility(View.VISIBLE);
			llNoDataSearchPostActivity.setVisibility(View.GONE);
			llNoNetSearchPostActivity.setVisibility(View.GONE);
			// The adapter is created on the first non-empty result and shares companyList, so
			// later additions appear after notifyDataSetChanged.
			if (adapter == null) {
				adapter = new CompanyAdapter(this, companyList);
				xrvResultSearchPostActivity.setAdapter(adapter);
				adapter.setItemClickListener(new CompanyAdapter.CompanyClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						Intent intent = new Intent(SearchPostActivity.this, CompanyInfoActivity.class);
						// position indexes companyList, the same list the adapter displays.
						intent.putExtra("pcId", companyList.get(position).getPcId());
						startActivity(intent);
					}
				});
			}
			adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * 显示无网络页面
	 */
	public void showNoNetView() {
		xrvResultSearchPostActivity.setVisibility(View.GONE);
		llNoDataSearchPostActivity.setVisibility(View.GONE);
		llNoNetSearchPostActivity.setVisibility(View.VISIBLE);
	}
	
	@OnClick({R.id.tv_cancel_search_post_activity, R.id.tv_refresh_search_post_activity})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_cancel_search_post_activity: //取消
				finish();
				break;
			// The refresh button on the no-network view repeats the current keyword from page 1
			// with the dialog shown.
			case R.id.tv_refresh_search_post_activity: //刷新
				refreshing = true;
				loadingMore = false;
				page = 1;
				showLoadingDialog();
				loadData(page);
				break;
		}
	}
	
	/**
	 * 记录输入的查询条件
	 */
	class SearchTextWatcher implements TextWatcher {
		
		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		
		}
		
		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		
		}
		
		@Override
		public void afterTextChanged(Editable editable) {
			keyword = editable.toString().trim();
		}
	}
	
	/**
	 * 显示加载对话框
	 */
	public void showLoadingDialog() {
		// The dialog is built once and reused; it cannot be cancelled by the user, so only
		// dismissLoadingDialog() closes it.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog.Builder(this)
					.setMessage("加载中...")
					.setCancelable(false)
					.setCanceledOnTouchOutside(false)
					.build();
		}
		loadingDialog.show();
	}
	
	/**
	 * 取消加载对话框，结束刷新和加载更多
	 */
	public void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		// Null checks cover calls made after unbind() has cleared the bound views; only the
		// animation matching the current flag is ended.
		if (xrvResultSearchPostActivity != null && refreshing) {
			xrvResultSearchPostActivity.refreshComplete();
		}
		if (xrvResultSearchPostActivity != null && loadingMore) {
			xrvResultSearchPostActivity.loadMoreComplete();
		}
	}
	
	/**
	 * 显示Toast
	 */
	public void showToast(String text) {
		ToastUtils.showToast(this, text);
	}
}
