/*
 * Runs a job search screen where a keyword comes from the search box or from a tap on a history or
 * hot tag. searchJobs combines that keyword with a sort type and optional filter choices into a
 * request map and hands it to SearchPresenter, one page at a time. The public show and set methods
 * take results back in: showSearchResult fills or extends the shared jobList, showHotSearches
 * builds the hot tags, setFilterList stores the filter dictionary, and showNoNetwork and
 * finishLoading switch views and stop loading. A new keyword resets sort and filters first, while
 * a sort or filter change keeps the keyword. Each of these restarts at page 1 with isRefreshing
 * true, so the returned page replaces the list instead of being appended. Search history lives in
 * AppPrefs as a list with the newest keyword last and is written back after every change.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.SearchJobAdapter;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.SearchPresenter;
import com.obtenia.povertyreliefjob.util.DensityUtil;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.entity.HotSearchEntity;
import com.obtenia.povertyreliefjob.entity.JobFilterEntity;
import com.obtenia.povertyreliefjob.entity.SearchJobEntity;
import com.obtenia.povertyreliefjob.widget.FlowLayout;
import com.obtenia.povertyreliefjob.widget.PopupWindowHelper;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索页
 */

public class SearchActivity extends BaseActivity {

    @BindView(R.id.et_search_activity)
    EditText etSearchActivity;
    @BindView(R.id.tv_cancel_search_activity)
    TextView tvCancelSearchActivity;
    /**
     * Anchor view under which both the sort popup and the filter popup drop down.
     */
    @BindView(R.id.view_search_activity)
    View viewSearchActivity;
    @BindView(R.id.ll_history_search_activity)
    LinearLayout llHistorySearchActivity;
    @BindView(R.id.fl_history_search_activity)
    FlowLayout flHistorySearchActivity;
    @BindView(R.id.tv_clear_search_activity)
    TextView tvClearSearchActivity;
    @BindView(R.id.fl_hot_search_activity)
    FlowLayout flHotSearchActivity;
    @BindView(R.id.tv_precedence_search_activity)
    TextView tvPrecedenceSearchActivity;
    @BindView(R.id.iv_precedence_search_activity)
    ImageView ivPrecedenceSearchActivity;
    @BindView(R.id.ll_precedence_search_activity)
    LinearLayout llPrecedenceSearchActivity;
    @BindView(R.id.tv_filter_search_activity)
    TextView tvFilterSearchActivity;
    @BindView(R.id.iv_filter_search_activity)
    ImageView ivFilterSearchActivity;
    @BindView(R.id.ll_filter_search_activity)
    LinearLayout llFilterSearchActivity;
    @BindView(R.id.xrv_result_search_activity)
    XRecyclerView xrvResultSearchActivity;
    /**
     * Initial panel, shown before any result; showSearchResult and showNoNetwork hide it, and the
     * cancel button brings it back.
     */
    @BindView(R.id.ll_no_search_activity)
    LinearLayout llNoSearchActivity;
    /**
     * Result area, made visible for any result or network error, while the list, no-data and
     * no-network views are switched one at a time.
     */
    @BindView(R.id.ll_have_data_search_activity)
    LinearLayout llHaveDataSearchActivity;
    @BindView(R.id.ll_search_activity)
    LinearLayout llSearchActivity;
    @BindView(R.id.ll_no_data_search_activity)
    LinearLayout llNoDataSearchActivity;
    @BindView(R.id.tv_refresh_search_activity)
    TextView tvRefreshSearchActivity;
    @BindView(R.id.ll_no_net_search_activity)
    LinearLayout llNoNetSearchActivity;

    /**
     * Ordered oldest first: a keyword used again is removed and re-added at the end, and
     * showHistory walks the list backwards so the newest keyword shows first.
     */
    private List<String> historyKeywords = new ArrayList<>(); //历史搜索关键字集合
    private List<String> hotKeywords = new ArrayList<>(); //热门搜索关键字集合
    /**
     * Kept equal to the trimmed box text by SearchTextWatcher; searchJobs sends it as keyWords, so
     * history and hot taps change the box text rather than this field.
     */
    private String keyword = "";  //用户输入的关键字

    /**
     * Position in this list is the sortType sent to the server: the item index picked in the sort
     * popup is stored directly, so the order here must match the codes 0 to 3 listed for sortType.
     */
    private List<String> sortOptions = new ArrayList<>(); //排序集合
    private PopupWindow sortPopup;  //排序弹框
    /**
     * Only decides the sort label colour when the sort popup closes; once any option is picked it
     * stays true until resetFilters.
     */
    private boolean sortChosen = false; //选中排序
    private PopupWindow filterPopup;  //筛选弹框
    /**
     * Decides whether searchJobs adds the three filter fields; set by the 确定 button, cleared by
     * the 重置 button and by resetFilters.
     */
    private boolean filterApplied = false;  //点击了筛选确定按钮
    /**
     * Null until setFilterList runs; the 筛选 click checks for null or empty before building the
     * popup from it.
     */
    private List<JobFilterEntity> filterList; //筛选集合
    private RadioGroup welfareGroup, shiftGroup, sexGroup; //筛选单选按钮
    private TextView filterWelfareTitle, shiftTitle, sexTitle; //筛选标题
    private TextView filterResetButton, filterSureButton; //筛选重置按钮和确定按钮
    private View filterMaskView; //筛选蒙层
    private LinearLayout filterPopupLayout;  //筛选布局

    private SearchPresenter searchPresenter;
    private LoadingDialog loadingDialog;
    /**
     * Page numbers start at 1; each new query resets to 1 and onLoadMore adds one.
     */
    private int pageNo = 1;  //分页
    /**
     * Rows requested per page, sent as the rows parameter.
     */
    private int pageSize = 20;
    /**
     * Before each request exactly one of isRefreshing and isLoadingMore is true: showSearchResult
     * uses isRefreshing to clear the list and isLoadingMore to detect the last page, and
     * finishLoading uses both to stop the matching animation.
     */
    private boolean isRefreshing = true;
    private boolean isLoadingMore = false;
    private int sortType = 0; //0:代表默认排序  1：代表距离最近  2：代表薪资最高  3：代表最新发布
    /**
     * Applied filter choices, stored as positions in each filter's value list; they change only
     * when 确定 copies the pending values, or when resetFilters zeroes them.
     */
    private int welfareIndex = 0;
    private int shiftIndex = 0;
    private int sexIndex = 0;
    /**
     * The same list instance is handed to SearchJobAdapter, so it is cleared and appended in place
     * and never replaced.
     */
    private List<SearchJobEntity.RowsBean> jobList = new ArrayList<>();
    private SearchJobAdapter resultAdapter;

    @Override
    public int getContentView() {
        return R.layout.search_activity;
    }

    @Override
    protected void initData() {
        // The watcher is attached first so that keyword follows every later setText on the box,
        // including those made by tag taps.
        etSearchActivity.addTextChangedListener(new SearchTextWatcher());
        initListeners();
        searchPresenter = new SearchPresenter(this);
        sortOptions.add("默认排序");
        sortOptions.add("距离最近");
        sortOptions.add("薪资最高");
        sortOptions.add("最新发布");

        //显示历史搜索记录
        List<String> historyKeywords = AppPrefs.INSTANCE.getHistorySearch();
        // An empty stored history hides the history section. Otherwise the stored keywords are
        // copied into the field, which the local variable of the same name shadows here.
        if (historyKeywords.size() != 0) {
            llHistorySearchActivity.setVisibility(View.VISIBLE);
            this.historyKeywords.addAll(historyKeywords);
            showHistory();
        } else {
            llHistorySearchActivity.setVisibility(View.GONE);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvResultSearchActivity.setLayoutManager(linearLayoutManager);
        // An empty hint means the footer shows no text once setNoMore(true) is called.
        xrvResultSearchActivity.getDefaultFootView().setNoMoreHint("");
        xrvResultSearchActivity.setLoadingMoreProgressStyle(2);

        // Both requests start at once, so the filter dictionary is usually already stored by the
        // time the user taps 筛选.
        searchPresenter.loadHotSearch();
        searchPresenter.loadJobFilters();
    }

    private void initListeners() {
        //搜索
        etSearchActivity.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

                // keyword is already trimmed, so input made only of spaces counts as empty and
                // only shows the toast.
                if (!TextUtils.isEmpty(keyword)) {
                    // Example: with history [java, 保洁] and keyword java, the list becomes [保洁,
                    // java], so java is shown first and is stored only once.
                    if (historyKeywords.contains(keyword)) {
                        historyKeywords.remove(keyword);
                    }
                    historyKeywords.add(keyword);
                    AppPrefs.INSTANCE.setHistorySearch(historyKeywords);
                    llHistorySearchActivity.setVisibility(View.VISIBLE);
                    showHistory();
                    // A new keyword drops earlier sort and filter choices and restores the gray
                    // labels before the request goes out.
                    resetFilters();
                    pageNo = 1;
                    isRefreshing = true;
                    isLoadingMore = false;
                    showLoading();
                    searchJobs(pageNo);
                } else {
                    ToastUtils.showToast(SearchActivity.this,"请输入搜索内容");
                }
                // Returning false leaves the editor action unconsumed, so the default handling for
                // that key still runs.
                return false;
            }
        });

        xrvResultSearchActivity.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 with the current keyword, sort and filters;
                // showSearchResult then replaces the list because isRefreshing is true.
                isRefreshing = true;
                isLoadingMore = false;
                pageNo = 1;
                searchJobs(pageNo);
                resultAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                isRefreshing = false;
                isLoadingMore = true;
                pageNo++;
                searchJobs(pageNo);
                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 搜索岗位
     */
    public void searchJobs(int page) {
        // The map keys are the request parameter names; sort.sortType is always sent, as 0 when no
        // sort has been picked.
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.INSTANCE.getLoginToken());
        map.put("page", page);
        map.put("rows", pageSize);
        map.put("city", AppPrefs.getHomeCityName());
        map.put("keyWords", keyword);
        map.put("sort.sortType", sortType);
        // Only the 距离最近 sort (code 1) needs the location, which is sent as strings from the cached
        // coordinates.
        if (sortType == 1) {
            map.put("lng", String.valueOf(App.cacheManager.getLongitude()));
            map.put("lat", String.valueOf(App.cacheManager.getLatitude()));
        }

        //岗位福利
        if (filterApplied) {
            for (int i = 0; i < filterList.size(); i++) {
                JobFilterEntity jobFilterEntity = filterList.get(i);
                if (jobFilterEntity.getKey().equals("岗位福利")) {
                    // welfareIndex came from a radio button id, and showFilterPopup gives each
                    // button its position in the value list as id, so it works here as a list
                    // index.
                    map.put("filter.jobWelfare", jobFilterEntity.getValue().get(welfareIndex).getSjsDictionaryItemValue());
                }
            }
        }

        //工作班制
        if (filterApplied) {
            for (int i = 0; i < filterList.size(); i++) {
                JobFilterEntity jobFilterEntity = filterList.get(i);
                if (jobFilterEntity.getKey().equals("工作班制")) {
                    map.put("filter.jobShifts", jobFilterEntity.getValue().get(shiftIndex).getSjsDictionaryItemValue());
                }
            }
        }

        //性别要求
        if (filterApplied) {
            for (int i = 0; i < filterList.size(); i++) {
                JobFilterEntity jobFilterEntity = filterList.get(i);
                if (jobFilterEntity.getKey().equals("性别要求")) {
                    map.put("filter.sexRequired", jobFilterEntity.getValue().get(sexIndex).getSjsDictionaryItemValue());
                }
            }
        }

        searchPresenter.searchJobs(map);
    }

    /**
     * 每次搜索需要清空筛选条件
     */
    public void resetFilters() {
        // Both the applied and the pending indices go back to 0, so the next filter popup opens
        // with the first option of each group checked.
        sortChosen = false;
        sortType = 0;
        filterApplied = false;
        welfareIndex = 0;
        shiftIndex = 0;
        sexIndex = 0;
        welfaresTemp = 0;
        shiftsTemp = 0;
        sexsTemp = 0;
        // Labels and arrows return to their gray, unselected look.
        tvPrecedenceSearchActivity.setText("排位顺序");
        tvPrecedenceSearchActivity.setTextColor(getResources().getColor(R.color.color_gray_999999));
        ivPrecedenceSearchActivity.setBackgroundResource(R.mipmap.down_arrows_gray);
        tvFilterSearchActivity.setText("筛选");
        tvFilterSearchActivity.setTextColor(getResources().getColor(R.color.color_gray_999999));
        ivFilterSearchActivity.setBackgroundResource(R.mipmap.down_arrows_gray);
    }

    /**
     * 展示搜索结果
     */
    public void showSearchResult(SearchJobEntity result) {
        // Any result, even an empty page, hides the initial panel and shows the result area.
        llNoSearchActivity.setVisibility(View.GONE);
        llHaveDataSearchActivity.setVisibility(View.VISIBLE);
        List<SearchJobEntity.RowsBean> rows = result.getRows();
        // A refresh or new query clears the old rows before appending; on load more the new rows
        // go after the existing ones.
        if (isRefreshing) {
            jobList.clear();
        }
        // Only an empty page during load more marks the end of the list; an empty first page is
        // shown as the no-data view below instead.
        if (isLoadingMore && rows.size() == 0) {
            xrvResultSearchActivity.setNoMore(true);
        }
        jobList.addAll(rows);
        // The check is on the whole list, so an empty extra page after earlier data keeps the list
        // visible.
        if (jobList.size() == 0) {
            xrvResultSearchActivity.setVisibility(View.GONE);
            llNoDataSearchActivity.setVisibility(View.VISIBLE);
            llNoNetSearchActivity.setVisibility(View.GONE);
        } else {
            xrvResultSearchActivity.setVisibility(View.VISIBLE);
            llNoDataSearchActivity.setVisibility(View.GONE);
            llNoNetSearchActivity.setVisibility(View.GONE);
            // The adapter is created once, on the first non-empty result, and then reused, since
            // it already holds jobList.
            if (resultAdapter == null) {
                resultAdapter = new SearchJobAdapter(this, jobList);
                xrvResultSearchActivity.setAdapter(resultAdapter);
            }
            resultAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 搜索文本监听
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
            // Runs after every edit, including the setText calls made by tag taps, so keyword
            // holds the tapped text before those taps call searchJobs.
            keyword = editable.toString().trim();
        }
    }

    /**
     * 显示搜索历史记录
     */
    private void showHistory() {
        // Old tags are removed first, so each call rebuilds the whole section from
        // historyKeywords.
        flHistorySearchActivity.removeAllViews();
        // Walks from the last element to the first: history [a, b, c] gives the tags c, b, a,
        // newest first.
        for (int i = historyKeywords.size(); i > 0; i--) {
            TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.search_history_item, flHistorySearchActivity, false);
            String s = historyKeywords.get(i -1);
            tv.setText(s);
            // This local shadows the keyword field, so each click listener keeps the text of its
            // own tag.
            String keyword = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two setText calls run SearchTextWatcher, which sets the keyword field
                    // that searchJobs reads; the cursor is then placed at the end of the text.
                    etSearchActivity.setText("");
                    etSearchActivity.setText(keyword);
                    etSearchActivity.setSelection(keyword.length());
                    resetFilters();
                    pageNo = 1;
                    isRefreshing = true;
                    isLoadingMore = false;
                    showLoading();
                    searchJobs(pageNo);
                    // Moves the tapped keyword to the end of the list, so it shows first after
                    // showHistory rebuilds all the tags, including the one just tapped.
                    if (historyKeywords.contains(keyword)) {
                        historyKeywords.remove(keyword);
                    }
                    historyKeywords.add(keyword);
                    AppPrefs.INSTANCE.setHistorySearch(historyKeywords);
                    showHistory();
                }
            });
            flHistorySearchActivity.addView(tv);
        }
    }

    /**
     * 显示热门搜索
     */
    public void showHotSearches(List<HotSearchEntity> result) {
        for (int i = 0; i < result.size(); i++) {
            String sjsDictionaryItemName = result.get(i).getSjsDictionaryItemName();
            hotKeywords.add(sjsDictionaryItemName);
        }
        flHotSearchActivity.removeAllViews();
        for (int i = 0; i < hotKeywords.size(); i++) {
            // Each hot item is a RelativeLayout whose first child is the label and whose second
            // child is the icon; the casts below depend on that order.
            RelativeLayout hotItem = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.search_hot_item, flHotSearchActivity, false);
            TextView tv = (TextView) hotItem.getChildAt(0);
            String hotKeyword = hotKeywords.get(i);
            tv.setText(hotKeyword);
            String keyword = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etSearchActivity.setText("");
                    etSearchActivity.setText(keyword);
                    etSearchActivity.setSelection(keyword.length());
                    resetFilters();
                    pageNo = 1;
                    isRefreshing = true;
                    isLoadingMore = false;
                    showLoading();
                    searchJobs(pageNo);
                    // Unlike a history tap, this one also makes the history section visible,
                    // because it may have been hidden while the history was empty.
                    if (historyKeywords.contains(hotKeyword)) {
                        historyKeywords.remove(hotKeyword);
                    }
                    historyKeywords.add(hotKeyword);
                    AppPrefs.INSTANCE.setHistorySearch(historyKeywords);
                    llHistorySearchActivity.setVisibility(View.VISIBLE);
                    showHistory();
                }
            });

            ImageView imageView = (ImageView) hotItem.getChildAt(1);
            // A second item value of 0 hides the icon with INVISIBLE, which keeps its space so the
            // tag keeps the same size.
            if (result.get(i).getSjsDictionaryItemValue2() == 0) {
                imageView.setVisibility(View.INVISIBLE);
            } else {
                imageView.setVisibility(View.VISIBLE);
            }

            flHotSearchActivity.addView(hotItem);
        }
    }

    @OnClick({R.id.tv_cancel_search_activity, R.id.tv_clear_search_activity,
            R.id.ll_precedence_search_activity, R.id.ll_filter_search_activity, R.id.tv_refresh_search_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击取消按钮
            case R.id.tv_cancel_search_activity:
                // After a search, the first cancel tap brings back the initial panel; a tap while
                // that panel is showing closes the screen.
                if (llNoSearchActivity.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    llNoSearchActivity.setVisibility(View.VISIBLE);
                }
                break;
            //点击清除按钮
            case R.id.tv_clear_search_activity:
                // Clears both the stored and the in-memory history. The old tags stay in the
                // FlowLayout but the section is hidden, and showHistory rebuilds them on the next
                // search.
                AppPrefs.INSTANCE.setHistorySearch(new ArrayList<String>());
                historyKeywords.clear();
                llHistorySearchActivity.setVisibility(View.GONE);
                break;
            //点击排位顺序
            case R.id.ll_precedence_search_activity:
                // The arrow points up while the popup is open; the dismiss listener below turns it
                // back down.
                ivPrecedenceSearchActivity.setBackgroundResource(R.mipmap.up_arrows_gray);
                sortPopup = PopupWindowHelper.getInstance().showPopupList(sortOptions, this, viewSearchActivity, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        sortChosen = true;
                        // The clicked position becomes the sort code directly, through the order
                        // of sortOptions.
                        sortType = i;
                        String option = sortOptions.get(i);
                        tvPrecedenceSearchActivity.setText(option);
                        pageNo = 1;
                        isRefreshing = true;
                        isLoadingMore = false;
                        showLoading();
                        searchJobs(pageNo);
                        // Dismissing runs the dismiss listener, which now sees sortChosen true and
                        // turns the label black.
                        sortPopup.dismiss();
                    }
                });
                // The listener runs on every kind of dismissal, so closing without a pick restores
                // the gray look unless an earlier pick set sortChosen.
                sortPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (sortChosen) {
                            tvPrecedenceSearchActivity.setTextColor(getResources().getColor(R.color.color_black_000000));
                            ivPrecedenceSearchActivity.setBackgroundResource(R.mipmap.down_arrows_black);
                        } else {
                            tvPrecedenceSearchActivity.setTextColor(getResources().getColor(R.color.color_gray_999999));
                            ivPrecedenceSearchActivity.setBackgroundResource(R.mipmap.down_arrows_gray);
                        }
                    }
                });
                break;
            //点击筛选
            case R.id.ll_filter_search_activity:
                ivFilterSearchActivity.setBackgroundResource(R.mipmap.up_arrows_gray);
                // When the dictionary has not arrived yet, the tap only requests it again and
                // shows the loading dialog. setFilterList just stores the result, so the popup
                // opens on a later tap.
                if (filterList != null && filterList.size() != 0) {
                    showFilterPopup();
                } else {
                    showLoading();
                    searchPresenter.loadJobFilters();
                }
                break;
            //点击重新刷新
            case R.id.tv_refresh_search_activity:
                // The retry in the no-network view reruns page 1 with the current keyword, sort
                // and filters.
                pageNo = 1;
                isRefreshing = true;
                isLoadingMore = false;
                showLoading();
                searchJobs(pageNo);
                break;
            default:
                break;
        }
    }

    /**
     * 获取筛选集合
     */
    public void setFilterList(List<JobFilterEntity> result) {
        // Stores the reference as given; showFilterPopup and searchJobs read it on later calls.
        filterList = result;
    }

    private void showFilterPopup() {
        // A new popup with new radio buttons is built on each open, so the views carry no state
        // between opens; the chosen indices carry over through the fields instead.
        View view = LayoutInflater.from(this).inflate(R.layout.filter_popupwindow, null);
        filterPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filterPopupLayout = view.findViewById(R.id.ll_filter_popupwindow);
        filterWelfareTitle = view.findViewById(R.id.tv_1_filter_popupwindow);
        welfareGroup = view.findViewById(R.id.rg_1_filter_popupwindow);
        shiftTitle = view.findViewById(R.id.tv_2_filter_popupwindow);
        shiftGroup = view.findViewById(R.id.rg_2_filter_popupwindow);
        sexTitle = view.findViewById(R.id.tv_3_filter_popupwindow);
        sexGroup = view.findViewById(R.id.rg_3_filter_popupwindow);
        filterResetButton = view.findViewById(R.id.tv_reset_filter_popupwindow);
        filterSureButton = view.findViewById(R.id.tv_sure_filter_popupwindow);
        filterMaskView = view.findViewById(R.id.view_filter_popupwindow);

        // Each of the three known keys fills its own group. An entry with any other key is
        // skipped, and a key that is absent leaves its group empty.
        for (int i = 0; i < filterList.size(); i++) {
            JobFilterEntity filterEntity = filterList.get(i);
            if (filterEntity.getKey().equals("岗位福利")) {
                filterWelfareTitle.setText(filterEntity.getKey());
                List<JobFilterEntity.ValueBean> value = filterEntity.getValue();
                for (int j = 0; j < value.size(); j++) {
                    JobFilterEntity.ValueBean valueBean = value.get(j);
                    String sjsDictionaryItemName = valueBean.getSjsDictionaryItemName();

                    RadioButton radioButton = new RadioButton(this);
                    radioButton.setBackground(getResources().getDrawable(R.drawable.filter_popup_window_selector));
                    radioButton.setTextSize(14);
                    radioButton.setButtonDrawable(R.color.color_transparent);
                    radioButton.setTextColor(getResources().getColorStateList(R.color.selecter_rb_textview_color));
                    radioButton.setGravity(Gravity.CENTER);
                    radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                            DensityUtil.dp2px(this, 75), DensityUtil.dp2px(this, 34)));
                    radioButton.setText(sjsDictionaryItemName);
                    // Using the position j as id lets the checked id be stored as welfareIndex and
                    // later used as a list index in searchJobs.
                    radioButton.setId(j);

                    // The layout params are read back after addView, because the group may replace
                    // them when the button is added; a right margin of 8 dp is then set on them.
                    welfareGroup.addView(radioButton);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                    layoutParams.setMargins(0, 0, DensityUtil.dp2px(this, 8), 0);
                    radioButton.setLayoutParams(layoutParams);
                }
            } else if (filterEntity.getKey().equals("工作班制")) {
                shiftTitle.setText(filterEntity.getKey());
                List<JobFilterEntity.ValueBean> value = filterEntity.getValue();
                for (int j = 0; j < value.size(); j++) {
                    JobFilterEntity.ValueBean valueBean = value.get(j);
                    String sjsDictionaryItemName = valueBean.getSjsDictionaryItemName();

                    RadioButton radioButton = new RadioButton(this);
                    radioButton.setBackground(getResources().getDrawable(R.drawable.filter_popup_window_selector));
                    radioButton.setId(j);
                    radioButton.setTextSize(14);
                    radioButton.setButtonDrawable(R.color.color_transparent);
                    radioButton.setTextColor(getResources().getColorStateList(R.color.selecter_rb_textview_color));
                    radioButton.setGravity(Gravity.CENTER);
                    radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                            DensityUtil.dp2px(this, 75), DensityUtil.dp2px(this, 34)));
                    radioButton.setText(sjsDictionaryItemName);

                    shiftGroup.addView(radioButton);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                    layoutParams.setMargins(0, 0, DensityUtil.dp2px(this, 8), 0);
                    radioButton.setLayoutParams(layoutParams);
                }
            } else if (filterEntity.getKey().equals("性别要求")) {
                sexTitle.setText(filterEntity.getKey());
                List<JobFilterEntity.ValueBean> value = filterEntity.getValue();
                for (int j = 0; j < value.size(); j++) {
                    JobFilterEntity.ValueBean valueBean = value.get(j);
                    String sjsDictionaryItemName = valueBean.getSjsDictionaryItemName();

                    RadioButton radioButton = new RadioButton(this);
                    radioButton.setBackground(getResources().getDrawable(R.drawable.filter_popup_window_selector));
                    radioButton.setId(j);
                    radioButton.setTextSize(14);
                    radioButton.setButtonDrawable(R.color.color_transparent);
                    radioButton.setTextColor(getResources().getColorStateList(R.color.selecter_rb_textview_color));
                    radioButton.setGravity(Gravity.CENTER);
                    radioButton.setLayoutParams(new LinearLayout.LayoutParams(
                            DensityUtil.dp2px(this, 75), DensityUtil.dp2px(this, 34)));
                    radioButton.setText(sjsDictionaryItemName);

                    sexGroup.addView(radioButton);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
                    layoutParams.setMargins(0, 0, DensityUtil.dp2px(this, 8), 0);
                    radioButton.setLayoutParams(layoutParams);
                }
            }
        }

        // The popup opens with the applied choices checked, and those are copied into the pending
        // values, so tapping 确定 without changes keeps them.
        welfareGroup.check(welfareIndex);
        shiftGroup.check(shiftIndex);
        sexGroup.check(sexIndex);
        welfaresTemp = welfareIndex;
        shiftsTemp = shiftIndex;
        sexsTemp = sexIndex;

        // Records a pending choice only; nothing is sent until 确定 is tapped.
        welfareGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                // The button id is its index in the group (set in showFilterPopup).
                welfaresTemp = checkId;
            }
        });

        shiftGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                shiftsTemp = checkId;
            }
        });

        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkId) {
                sexsTemp = checkId;
            }
        });

        filterResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears filterApplied at once, so even if the popup is then closed without 确定,
                // later searches send no filter fields, while welfareIndex and the other two
                // applied indices keep their old values.
                filterApplied = false;
                welfareGroup.check(0);
                shiftGroup.check(0);
                sexGroup.check(0);
                welfaresTemp = 0;
                shiftsTemp = 0;
                sexsTemp = 0;
            }
        });

        filterSureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Commits the pending choices as applied and reruns page 1 with the same keyword
                // and sort.
                filterApplied = true;
                welfareIndex = welfaresTemp;
                shiftIndex = shiftsTemp;
                sexIndex = sexsTemp;
                pageNo = 1;
                isRefreshing = true;
                isLoadingMore = false;
                showLoading();
                searchJobs(pageNo);
                filterPopup.dismiss();
            }
        });

        //点击空白区域

        filterMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing by the mask leaves the pending choices uncommitted; only 确定 copies them
                // into the applied indices.
                filterPopup.dismiss();
            }
        });

        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The label colour follows filterApplied, not whether any option is checked.
                if (filterApplied) {
                    tvFilterSearchActivity.setTextColor(getResources().getColor(R.color.color_black_000000));
                    ivFilterSearchActivity.setBackgroundResource(R.mipmap.down_arrows_black);
                } else {
                    tvFilterSearchActivity.setTextColor(getResources().getColor(R.color.color_gray_999999));
                    ivFilterSearchActivity.setBackgroundResource(R.mipmap.down_arrows_gray);
                }
            }
        });

        // Anchored under the same view as the sort popup.
        showPopupAsDropDown(filterPopup, viewSearchActivity, 0, 0);
    }

    /**
     * Pending choices of the open filter popup. Only 确定 copies them into welfareIndex and the
     * other two applied indices; resetFilters and 重置 set them to 0.
     */
    int welfaresTemp = 0;
    int shiftsTemp = 0;
    int sexsTemp = 0;

    /**
     * 显示无网络状态
     */
    public void showNoNetwork() {
        // Shows the result area with only the no-network view, which holds the 重新刷新 retry button.
        llNoSearchActivity.setVisibility(View.GONE);
        llHaveDataSearchActivity.setVisibility(View.VISIBLE);
        xrvResultSearchActivity.setVisibility(View.GONE);
        llNoDataSearchActivity.setVisibility(View.GONE);
        llNoNetSearchActivity.setVisibility(View.VISIBLE);
    }

    /**
     * 自定义showAsDropDown方法
     */
    public static void showPopupAsDropDown(PopupWindow popupWindow,View anchor, int xoff, int yoff){
        // From API 24 (N) on, the popup height is set to the screen space below the anchor.
        // Example: a screen height of 1920 px and an anchor bottom at 300 px give a 1620 px popup.
        // On older versions the size the popup was built with is kept.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels- visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        } else {
            popupWindow.showAsDropDown(anchor, xoff, yoff);
        }
    }

    /**
     * 显示Loading
     */
    public void showLoading() {
        // Built once and reused; it can't be cancelled with back or an outside tap, so it stays
        // until finishLoading dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(getResources().getString(R.string.loading))
                    .build();
        }
        loadingDialog.show();
    }

    /**
     * 关闭Loading
     */
    public void finishLoading() {
        // Does nothing to the dialog if none was made or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Stops only the animation for the kind of request that was started, according to the
        // flags set before searchJobs.
        if (xrvResultSearchActivity != null && isRefreshing) {
            xrvResultSearchActivity.refreshComplete();
        }
        if (xrvResultSearchActivity != null && isLoadingMore) {
            xrvResultSearchActivity.loadMoreComplete();
        }
    }

    /**
     * Shows a toast with the given message; it is public so that a caller outside this class can
     * pass one in.
     */
    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }

}
