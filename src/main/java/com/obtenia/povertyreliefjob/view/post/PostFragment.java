/*
 * Shows a paged list of job posts that the user can narrow by a chosen position, an address, a
 * salary range, a sort order and three dictionary-based filters. Each filter control (the position
 * activity's result, the sort list, and the address, salary and filter popups) stores its choice
 * in fields, sets a flag, resets paging to page 1 with refreshing on, and calls loadPosts.
 * loadPosts builds the request map from those flags and hands it to the presenter. showPosts takes
 * a page of rows and either replaces or extends the shared posts list, depending on the refreshing
 * and loadingMore flags, which hideLoading also reads to end the list's pull or load-more state.
 */
package com.obtenia.povertyreliefjob.view.post;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.AddressListAdapter;
import com.obtenia.povertyreliefjob.adapter.ChooseSalaryRangeAdapter;
import com.obtenia.povertyreliefjob.adapter.PostListAdapter;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.base.BaseFragment;
import com.obtenia.povertyreliefjob.entity.CityEntity;
import com.obtenia.povertyreliefjob.entity.JobFilterEntity;
import com.obtenia.povertyreliefjob.entity.PostListEntity;
import com.obtenia.povertyreliefjob.entity.SalaryrangeEntity;
import com.obtenia.povertyreliefjob.presenter.PostPresenter;
import com.obtenia.povertyreliefjob.util.DensityUtil;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;
import com.obtenia.povertyreliefjob.view.home.SearchActivity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.obtenia.povertyreliefjob.widget.PopupWindowHelper;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles clicks for every tab in the header through one onClick switch, and keeps committed
 * filter values (province, city, area, sortType, salaryRange, positionName, checked1-3) apart from
 * the staged values that a popup edits before a choice is confirmed.
 */
public class PostFragment extends BaseFragment implements View.OnClickListener {

    private StatusBarLayout statusBar;

    private LinearLayout chooseLayout;   //选择岗位
    private TextView nameText;
    private LinearLayout searchLayout;   //搜索

    private LinearLayout addressLayout;  //地址过滤
    private TextView addressText;
    private ImageView addressArrow;

    private LinearLayout moneyLayout;    //月薪过滤
    private TextView moneyText;
    private ImageView moneyArrow;

    private LinearLayout rankLayout;     //排序过滤
    private TextView rankText;
    private ImageView rankArrow;

    private LinearLayout filterLayout;   //岗位福利，工作班制，性别过滤
    private TextView filterText;
    private ImageView filterArrow;

    private View divider;

    private XRecyclerView recyclerView;
    private ImageView icon;
    private RelativeLayout noDataLayout;
    private LinearLayout noNetLayout;
    private TextView refreshText;

    private View rootView;
    /**
     * 排序选项
     */
    private List<String> sortOptions = new ArrayList<>();
    private PopupWindow rankPopup;
    /**
     * Each flag below decides whether loadPosts sends the matching group of keys; a flag stays set
     * once a choice is committed.
     */
    private boolean addressFilter = false;
    private boolean sortFilter = false;
    private boolean jobFilter = false;
    private boolean salaryFilter = false;
    private boolean positionFilter = false;
    /**
     * Item value of the chosen salary entry, sent as "salaryRange" while salaryFilter is set.
     */
    private String salaryRange = "";
    /**
     * Position of the chosen salary entry, handed to the salary adapter so that reopening the
     * popup marks the same cell.
     */
    private int salaryIndex = 0;
    private List<String> provinces = new ArrayList<>();
    private List<String> cities = new ArrayList<>();
    private List<String> areas = new ArrayList<>();
    private ListView provinceList;
    private ListView cityList;
    private ListView areaList;
    private View addressDivider;
    private PopupWindow addressPopup;
    private CityEntity cityData;
    private AddressListAdapter provinceAdapter;
    private AddressListAdapter cityAdapter;
    private AddressListAdapter areaAdapter;
    /**
     * Index into cityData's province list for the province last tapped; the city list's click
     * handler reads it to find that city's areas.
     */
    int selectedProvince = 0;
    /**
     * These two flags tell showPosts whether to clear or extend the list, and tell hideLoading
     * which list state to finish; every reload path sets them as a pair.
     */
    private boolean refreshing = true;
    private boolean loadingMore = false;
    /**
     * Page number sent with each request; a refresh resets it to 1 and load-more increments it.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * The committed address; empty strings mean no choice, and showAddressPopup uses them to
     * preselect rows when it reopens.
     */
    private String province = "";
    private String city = "";
    private String area = "";
    /**
     * Position in sortOptions of the chosen sort; value 1 adds the cached coordinates to the
     * request.
     */
    private int sortType = 0;
    /**
     * Backing list shared by reference with postAdapter, so clearing or adding here followed by a
     * notify updates the screen.
     */
    private ArrayList<PostListEntity.RowsBean> posts = new ArrayList<>();
    private PostListAdapter postAdapter;
    private PostPresenter presenter;
    /**
     * Staged address names edited in the popup; they are copied into province/city/area only when
     * an area row is tapped.
     */
    private String selectedProvinceName = "";
    private String selectedCityName = "";
    private String selectedAreaName = "";
    /**
     * Dictionary groups used to build the filter popup; null until setFilterList runs, and the
     * filter tab requests it instead of opening while it is null.
     */
    private List<JobFilterEntity> filterList;
    private LoadingDialog loadingDialog;
    private PopupWindow salaryPopup;
    private RecyclerView salaryRecycler;
    private List<SalaryrangeEntity> salaryList;
    private View salaryDivider;
    private PopupWindow filterPopup;
    private LinearLayout filterContainer;
    private TextView filterTitle1;
    private RadioGroup filterGroup1;
    private TextView filterTitle2;
    private RadioGroup filterGroup2;
    private TextView filterTitle3;
    private RadioGroup filterGroup3;
    private TextView resetText;
    private TextView sureText;
    private View filterDivider;
    /**
     * Committed radio ids for the three filter groups. The ids equal positions in each group's
     * value list, so loadPosts uses them as list indexes.
     */
    private int checked1 = 0;
    private int checked2 = 0;
    private int checked3 = 0;
    private String positionName = "";
    /**
     * Staged radio ids, updated on each check change and copied into checked1-3 only when the
     * confirm text is tapped.
     */
    int selectedGroup1 = 0;
    int selectedGroup2 = 0;
    int selectedGroup3 = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.post_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // rootView has to be set before initViews, because every lookup there goes through it.
        rootView = LayoutInflater.from(getActivity()).inflate(getLayoutId(), null);
        initViews();
        return rootView;
    }

    @Override
    protected void initViews() {
        // All views come from rootView, so a layout id that does not match makes these fields null
        // and breaks the listener setup below.
        statusBar = rootView.findViewById(R.id.st_post_fragment);
        chooseLayout = rootView.findViewById(R.id.ll_choose_post_fragment);
        nameText = rootView.findViewById(R.id.tv_name_post_fragment);
        searchLayout = rootView.findViewById(R.id.ll_search_post_fragment);
        addressLayout = rootView.findViewById(R.id.ll_address_post_fragment);
        addressText = rootView.findViewById(R.id.tv_address_post_fragment);
        addressArrow = rootView.findViewById(R.id.iv_address_post_fragment);
        moneyLayout = rootView.findViewById(R.id.ll_money_post_fragment);
        moneyText = rootView.findViewById(R.id.tv_money_post_fragment);
        moneyArrow = rootView.findViewById(R.id.iv_money_post_fragment);
        rankLayout = rootView.findViewById(R.id.ll_rank_post_fragment);
        rankText = rootView.findViewById(R.id.tv_rank_post_fragment);
        rankArrow = rootView.findViewById(R.id.iv_rank_post_fragment);
        filterLayout = rootView.findViewById(R.id.ll_filter_post_fragment);
        filterText = rootView.findViewById(R.id.tv_filter_post_fragment);
        filterArrow = rootView.findViewById(R.id.iv_filter_post_fragment);
        divider = rootView.findViewById(R.id.view_post_fragment);
        recyclerView = rootView.findViewById(R.id.xrv_post_fragment);
        noDataLayout = rootView.findViewById(R.id.rl_no_data_post_fragment);
        icon = rootView.findViewById(R.id.iv);
        noNetLayout = rootView.findViewById(R.id.ll_no_net_post_fragment);
        refreshText = rootView.findViewById(R.id.tv_refresh_post_fragment);

        chooseLayout.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        searchLayout.setOnClickListener(this);
        moneyLayout.setOnClickListener(this);
        rankLayout.setOnClickListener(this);
        filterLayout.setOnClickListener(this);
        refreshText.setOnClickListener(this);
        // The order of these labels matters: the tapped position becomes sortType, so index 1 is
        // the option that adds coordinates to the request.
        sortOptions.add("默认排序");
        sortOptions.add("距离最近");
        sortOptions.add("薪资最高");
        sortOptions.add("最新发布");

        // City data that drives the three address lists; showAddressPopup reads its first province
        // and city without a check, so it needs at least one of each.
        cityData = AppPrefs.INSTANCE.loadCityList(getActivity());
        presenter = new PostPresenter(this);

        // The cached city becomes the starting city filter and tab label; loadPosts sends it
        // whenever it is non-empty, even before any address is picked.
        city = App.cacheManager.getCity();
        addressText.setText(city);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // An empty no-more hint leaves the footer blank once setNoMore(true) is called.
        recyclerView.getDefaultFootView().setNoMoreHint("");
        // Style code as passed to XRecyclerView for the load-more progress indicator.
        recyclerView.setLoadingMoreProgressStyle(2);
        initLoadListener();

        // Loading both option lists up front lets the salary and filter tabs open their popups on
        // the first tap, without the fallback request in onClick.
        presenter.loadFilters();      //岗位福利，性别，工作班制的过滤条件
        presenter.loadSalaryRanges(); //月薪过滤
        // The first load runs as a refresh of page 1, so showPosts clears the list and hideLoading
        // ends the refresh state.
        showLoading();
        page = 1;
        refreshing = true;
        loadingMore = false;
        loadPosts(page);
    }

    public void loadPosts(int page) {

        // "page" and "rows" are always sent; for example, a second load-more sends page 3 with
        // rows 20.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("rows", pageSize);
        // All three address keys go together; area is empty when the "all areas" row was chosen.
        if (addressFilter) {
            map.put("province", province);
            map.put("city", city);
            map.put("area", area);
        }
        // City is sent whenever it is set, which covers the cached city from initViews; after an
        // address pick, this writes the same value again.
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        // sortType 0 is sent as well once any option has been picked, so choosing the first option
        // still sends an explicit sort.
        if (sortFilter) {
            map.put("sort.sortType", sortType);
            if (sortType == 1) {
                // Coordinates come from the app cache as strings and are added only for the
                // nearest-distance sort, at sortType 1.
                map.put("lat", String.valueOf(App.cacheManager.getLatitude()));
                map.put("lng", String.valueOf(App.cacheManager.getLongitude()));
            }
        }
        if (salaryFilter) {
            map.put("salaryRange", salaryRange);
        }
        // Each of the three loops finds its group by its key text and turns the committed radio id
        // into that group's item value; for example, checked1 = 2 sends the third welfare value.
        // jobFilter is set only in showFilterPopup, after filterList is loaded.
        if (jobFilter) {
            for (int i = 0; i < filterList.size(); i++) {
                JobFilterEntity entity = filterList.get(i);
                if (entity.getKey().equals("岗位福利")) {
                    map.put("filter.jobWelfare", entity.getValue().get(checked1).getSjsDictionaryItemValue());
                }
            }
        }
        if (jobFilter) {
            for (int i = 0; i < filterList.size(); i++) {
                JobFilterEntity entity = filterList.get(i);
                if (entity.getKey().equals("工作班制")) {
                    map.put("filter.jobShifts", entity.getValue().get(checked2).getSjsDictionaryItemValue());
                }
            }
        }
        if (jobFilter) {
            for (int i = 0; i < filterList.size(); i++) {
                JobFilterEntity entity = filterList.get(i);
                if (entity.getKey().equals("性别要求")) {
                    map.put("filter.sexRequired", entity.getValue().get(checked3).getSjsDictionaryItemValue());
                }
            }
        }
        // The position name comes back from ChoosePostActivity through onActivityResult.
        if (positionFilter) {
            map.put("position", positionName);
        }
        presenter.loadPostList(map);
    }

    private void initLoadListener() {
        // Both callbacks reset the flags before loadPosts so that showPosts knows whether to
        // replace or append, and hideLoading knows which state to complete.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshing = true;
                loadingMore = false;
                // Pull-to-refresh always goes back to page 1 with the current filters.
                page = 1;
                loadPosts(page);
                postAdapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                refreshing = false;
                loadingMore = true;
                // The page is advanced before the request, so the load after page 1 asks for page
                // 2.
                page++;
                loadPosts(page);
                postAdapter.notifyDataSetChanged();
            }
        });
    }

    public void showPosts(PostListEntity postListEntity) {
        // Rows of a refresh replace the list; rows of a load-more are appended after the ones
        // already shown.
        List<PostListEntity.RowsBean> rows = postListEntity.getRows();
        if (refreshing) {
            posts.clear();
        }
        // An empty load-more page marks the end of the list so the footer stops asking for more; a
        // refresh resets that state.
        if (loadingMore && rows.size() == 0) {
            recyclerView.setNoMore(true);
        }
        posts.addAll(rows);
        // The empty view is chosen by the whole list size, not by this page, so an empty load-more
        // page still keeps the earlier rows on screen.
        if (posts.size() == 0) {
            noNetLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noNetLayout.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            // The adapter is made once, on the first non-empty result, and keeps the same posts
            // list, so later pages only need notifyDataSetChanged.
            if (postAdapter == null) {
                postAdapter = new PostListAdapter(getActivity(), posts, true);
                recyclerView.setAdapter(postAdapter);
                postAdapter.setClickListener(new PostListAdapter.PostClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only taps on the item's root layout open details; the post's pcjId is
                        // passed as a long "id" extra.
                        switch (view.getId()) {
                            case R.id.rl_post_list_item:
                                long id = posts.get(position).getPcjId();
                                Intent jobIntent = new Intent(getActivity(), JobDetailsActivity.class);
                                jobIntent.putExtra("id", id);
                                startActivity(jobIntent);
                                break;
                        }
                    }

                });
            }
            postAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Request code and the "type" extra are both 10; onActivityResult checks for result
            // code 10.
            case R.id.ll_choose_post_fragment:
                Intent intent = new Intent(getActivity(), ChoosePostActivity.class);
                intent.putExtra("type", "10");
                startActivityForResult(intent, 10);
                break;
            case R.id.ll_search_post_fragment:
                Intent searchIntent = new Intent(context, SearchActivity.class);
                startActivity(searchIntent);
                break;
            // The arrow flips up while the popup is open; the popup's dismiss listener turns it
            // back down.
            case R.id.ll_address_post_fragment:
                addressArrow.setBackgroundResource(R.mipmap.up_arrows_gray);
                showAddressPopup();
                break;
            case R.id.ll_money_post_fragment:
                // With no salary list yet, this tap only shows the dialog and asks for the list
                // again; the popup opens on a later tap.
                if (salaryList == null) {
                    showLoading();
                    presenter.loadSalaryRanges();
                } else {
                    showSalaryPopup();
                }
                break;
            case R.id.ll_rank_post_fragment:
                rankArrow.setBackgroundResource(R.mipmap.up_arrows_gray);
                // The popup list is anchored to the divider under the tab row; the helper returns
                // the window, so both click and dismiss handlers use rankPopup.
                rankPopup = PopupWindowHelper.getInstance().showPopupList(sortOptions, getActivity(), divider,
                        new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The tapped position is stored as sortType, so the order of
                                // sortOptions decides what is sent.
                                sortType = position;
                                String option = sortOptions.get(position);
                                rankText.setText(option);
                                sortFilter = true;
                                showLoading();
                                page = 1;
                                refreshing = true;
                                loadingMore = false;
                                loadPosts(page);
                                rankPopup.dismiss();
                            }
                        });
                rankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Both branches set the arrow down; only the label colour changes, dark
                        // once a sort has been chosen, grey otherwise.
                        if (sortFilter) {
                            rankArrow.setBackgroundResource(R.mipmap.down_arrows_gray);
                            rankText.setTextColor(getResources().getColor(R.color.color_black_121D35));
                        } else {
                            rankArrow.setBackgroundResource(R.mipmap.down_arrows_gray);
                            rankText.setTextColor(getResources().getColor(R.color.color_gray_BFC2CC));
                        }
                    }
                });
                break;
            case R.id.ll_filter_post_fragment:
                // Same fallback as salary: with no filter groups yet, the tap reloads them instead
                // of opening the popup.
                if (filterList == null) {
                    showLoading();
                    presenter.loadFilters();
                } else {
                    filterArrow.setBackgroundResource(R.mipmap.up_arrows_gray);
                    showFilterPopup();
                }
                break;
            // Retry from the no-network view reloads page 1 as a refresh with the current filters.
            case R.id.tv_refresh_post_fragment:
                showLoading();
                page = 1;
                refreshing = true;
                loadingMore = false;
                loadPosts(page);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by result code 10, not the request code, and needs a result Intent
        // to read "name" from.
        if (resultCode == 10 && data != null) {
            positionName = data.getStringExtra("name");
            // An empty name puts back the default label and reloads page 1.
            if (TextUtils.isEmpty(positionName)) {
                nameText.setText("选择岗位");
                showLoading();
                page = 1;
                refreshing = true;
                loadingMore = false;
                loadPosts(page);
            } else {
                // A non-empty name turns on the position filter, shows the name on the tab and
                // reloads from page 1.
                positionFilter = true;
                nameText.setText(positionName);
                showLoading();
                page = 1;
                refreshing = true;
                loadingMore = false;
                loadPosts(page);
            }
        }
    }

    private void showSalaryPopup() {
        // A new popup and adapter are built on each open; the chosen cell is remembered only
        // through salaryIndex.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_salaryrange, null);
        // The popup fills the screen and is focusable, so it takes touches and key presses while
        // it is shown.
        salaryPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        salaryRecycler = popupView.findViewById(R.id.rv_choose_salsryrange);
        salaryDivider = popupView.findViewById(R.id.view_choose_salsryrange);
        // Three columns of salary ranges.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        salaryRecycler.setLayoutManager(layoutManager);
        final ChooseSalaryRangeAdapter salaryAdapter = new ChooseSalaryRangeAdapter(getActivity(), salaryList, salaryIndex);
        salaryRecycler.setAdapter(salaryAdapter);
        salaryAdapter.setListener(new ChooseSalaryRangeAdapter.SalaryRangeClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // One tap commits at once: flag, index and value are stored, page 1 is reloaded,
                // and the tab shows the chosen value in the dark colour.
                salaryFilter = true;
                salaryIndex = position;
                String option = salaryList.get(position).getSjsDictionaryItemValue();
                salaryRange = option;
                showLoading();
                refreshing = true;
                loadingMore = false;
                page = 1;
                loadPosts(page);
                moneyText.setText(option);
                moneyArrow.setBackgroundResource(R.mipmap.down_arrows_gray);
                moneyText.setTextColor(getResources().getColor(R.color.color_black_121D35));
                salaryPopup.dismiss();
            }
        });
        // The divider view in the popup's layout closes it without changing the filter.
        salaryDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                salaryPopup.dismiss();
            }
        });
        // The popup is placed under the main divider; showPopupBelow trims its height on Android
        // 7.0 and later.
        showPopupBelow(salaryPopup, divider, 0, 0);
    }

    /**
     * Stores the salary ranges that showSalaryPopup lists and reads by position; the salary tab
     * checks it for null before opening.
     */
    public void setSalaryList(List<SalaryrangeEntity> list) {
        salaryList = list;
    }

    private void showAddressPopup() {
        // All three lists are rebuilt from cityData on each open, so they start from the first
        // province and its first city.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.address_popupwindow, null);
        addressPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        provinceList = popupView.findViewById(R.id.lv1_popupwindow);
        cityList = popupView.findViewById(R.id.lv2_popupwindow);
        areaList = popupView.findViewById(R.id.lv3_popupwindow);
        addressDivider = popupView.findViewById(R.id.view_address_popupwindow);
        provinces.clear();
        cities.clear();
        areas.clear();
        // Province names keep cityData's order, so a list position is also the index into
        // cityData.getProvince().
        for (int i = 0; i < cityData.getProvince().size(); i++) {
            String provinceName = cityData.getProvince().get(i).getName();
            provinces.add(provinceName);
        }
        List<CityEntity.ProvinceBean.CityBean> cityBeans = cityData.getProvince().get(0).getCity();
        for (int j = 0; j < cityBeans.size(); j++) {
            cities.add(cityBeans.get(j).getName());
        }
        // Index 0 of the area list is the "all areas" row, so area k sits at list position k+1;
        // for example, three areas give four rows.
        List<CityEntity.ProvinceBean.CityBean.AreaBean> areaBeans = cityBeans.get(0).getArea();
        for (int k = 0; k < areaBeans.size() + 1; k++) {
            if (k == 0) {
                areas.add("不限");
            } else {
                areas.add(areaBeans.get(k - 1).getName());
            }
        }
        provinceAdapter = new AddressListAdapter(getActivity(), provinces, 1, true);
        provinceList.setAdapter(provinceAdapter);
        cityAdapter = new AddressListAdapter(getActivity(), cities, 2, true);
        cityList.setAdapter(cityAdapter);
        areaAdapter = new AddressListAdapter(getActivity(), areas, 3, true);
        areaList.setAdapter(areaAdapter);
        // When a province is already committed, the popup reopens on it and, if a city is
        // committed, on that city and its areas.
        if (!TextUtils.isEmpty(province)) {
            // The province and city are found by name with indexOf, so names in cityData have to
            // match the committed strings.
            int pIndex = provinces.indexOf(province);
            selectedProvince = pIndex;
            selectedProvinceName = provinces.get(pIndex);
            provinceAdapter.setSelectedIndex(pIndex);
            provinceAdapter.notifyDataSetChanged();
            cities.clear();
            areas.clear();
            for (int i = 0; i < cityData.getProvince().get(pIndex).getCity().size(); i++) {
                String cityName = cityData.getProvince().get(pIndex).getCity().get(i).getName();
                cities.add(cityName);
            }
            if (!TextUtils.isEmpty(city)) {
                int cIndex = cities.indexOf(city);
                selectedCityName = cities.get(cIndex);
                cityAdapter.setSelectedIndex(cIndex);
                for (int j = 0; j < cityData.getProvince().get(pIndex).getCity().get(cIndex).getArea().size() + 1; j++) {
                    if (j == 0) {
                        areas.add("不限");
                    } else {
                        String areaName = cityData.getProvince().get(pIndex).getCity()
                                .get(cIndex).getArea().get(j - 1).getName();
                        areas.add(areaName);
                    }
                }
            } else {
                cityAdapter.setSelectedIndex(0);
            }
            cityAdapter.notifyDataSetChanged();
            areaAdapter.notifyDataSetChanged();
        } else {
            // With no committed address, the first province and city are highlighted but the
            // staged names stay empty; the area click falls back to the first entries.
            selectedProvince = 0;
            selectedProvinceName = "";
            selectedCityName = "";
            provinceAdapter.setSelectedIndex(0);
            cityAdapter.setSelectedIndex(0);
            cityAdapter.notifyDataSetChanged();
        }
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a province reloads the cities and the areas of its first city, and
                // stages that first city, so tapping an area right away commits a full address.
                selectedProvince = position;
                selectedProvinceName = provinces.get(position);
                cities.clear();
                areas.clear();
                for (int i = 0; i < cityData.getProvince().get(position).getCity().size(); i++) {
                    String cityName = cityData.getProvince().get(position).getCity().get(i).getName();
                    cities.add(cityName);
                }
                // The loop runs size+1 times so that slot 0 holds the "all areas" row and slot j
                // holds area j-1.
                for (int j = 0; j < cityData.getProvince().get(position).getCity().get(0).getArea().size() + 1; j++) {
                    if (j == 0) {
                        areas.add("不限");
                    } else {
                        String areaName = cityData.getProvince().get(position).getCity()
                                .get(0).getArea().get(j - 1).getName();
                        areas.add(areaName);
                    }
                }
                selectedCityName = cities.get(0);
                provinceAdapter.setSelectedIndex(position);
                provinceAdapter.notifyDataSetChanged();
                cityAdapter.setSelectedIndex(0);
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The areas come from the province stored in selectedProvince, so this handler
                // relies on the province click or the preselection above having set it.
                areas.clear();
                List<CityEntity.ProvinceBean.CityBean.AreaBean> areaBeans = cityData.getProvince().get(selectedProvince)
                        .getCity().get(position).getArea();
                for (int i = 0; i < areaBeans.size() + 1; i++) {
                    if (i == 0) {
                        areas.add("不限");
                    } else {
                        String areaName = areaBeans.get(i - 1).getName();
                        areas.add(areaName);
                    }
                }
                selectedCityName = cities.get(position);
                cityAdapter.setSelectedIndex(position);
                cityAdapter.notifyDataSetChanged();
                areaAdapter.notifyDataSetChanged();
            }
        });

        areaList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 stages an empty area, which sends no specific area and shows the city on
                // the tab.
                if (position == 0) {
                    selectedAreaName = "";
                } else {
                    selectedAreaName = areas.get(position);
                }
                addressFilter = true;
                // Falls back to the first province and city when nothing was tapped in those
                // lists.
                if (TextUtils.isEmpty(selectedProvinceName)) {
                    selectedProvinceName = provinces.get(0);
                }
                if (TextUtils.isEmpty(selectedCityName)) {
                    selectedCityName = cities.get(0);
                }
                // Only this handler commits the address; closing the popup any other way leaves
                // province, city and area as they were.
                province = selectedProvinceName;
                city = selectedCityName;
                area = selectedAreaName;
                if (TextUtils.isEmpty(selectedAreaName)) {
                    addressText.setText(city);
                } else {
                    addressText.setText(selectedAreaName);
                }
                addressArrow.setBackgroundResource(R.mipmap.down_arrows_gray);
                addressText.setTextColor(getResources().getColor(R.color.color_black_121D35));
                showLoading();
                refreshing = true;
                loadingMore = false;
                page = 1;
                loadPosts(page);
                addressPopup.dismiss();
            }
        });
        // Tapping the dim area closes the popup; the dismiss listener then resets the arrow and
        // colour.
        addressDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressPopup.dismiss();
            }
        });
        addressPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The label is dark once any address has been committed, grey otherwise; the arrow
                // turns down either way.
                if (addressFilter) {
                    addressArrow.setBackgroundResource(R.mipmap.down_arrows_gray);
                    addressText.setTextColor(getResources().getColor(R.color.color_black_121D35));
                } else {
                    addressArrow.setBackgroundResource(R.mipmap.down_arrows_gray);
                    addressText.setTextColor(getResources().getColor(R.color.color_gray_BFC2CC));
                }
            }
        });
        showPopupBelow(addressPopup, divider, 0, 0);
    }

    /**
     * Stores the filter groups used by showFilterPopup and by loadPosts' key lookups; the filter
     * tab checks it for null before opening.
     */
    public void setFilterList(List<JobFilterEntity> list) {
        filterList = list;
    }

    private void showFilterPopup() {
        // The popup, its radio buttons and their listeners are built again on each open from
        // filterList.
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.filter_popupwindow, null);
        filterPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        filterContainer = popupView.findViewById(R.id.ll_filter_popupwindow);
        filterTitle1 = popupView.findViewById(R.id.tv_1_filter_popupwindow);
        filterGroup1 = popupView.findViewById(R.id.rg_1_filter_popupwindow);
        filterTitle2 = popupView.findViewById(R.id.tv_2_filter_popupwindow);
        filterGroup2 = popupView.findViewById(R.id.rg_2_filter_popupwindow);
        filterTitle3 = popupView.findViewById(R.id.tv_3_filter_popupwindow);
        filterGroup3 = popupView.findViewById(R.id.rg_3_filter_popupwindow);
        resetText = popupView.findViewById(R.id.tv_reset_filter_popupwindow);
        sureText = popupView.findViewById(R.id.tv_sure_filter_popupwindow);
        filterDivider = popupView.findViewById(R.id.view_filter_popupwindow);
        for (int i = 0; i < filterList.size(); i++) {
            final JobFilterEntity entity = filterList.get(i);
            // Groups are placed in fixed slots by key text: welfare in group 1, shifts in group 2,
            // sex requirement in group 3. Entries with other keys are not shown.
            if (entity.getKey().equals("岗位福利")) {
                filterTitle1.setText(entity.getKey());
                List<JobFilterEntity.ValueBean> beanList = entity.getValue();
                for (int j = 0; j < beanList.size(); j++) {
                    String name = beanList.get(j).getSjsDictionaryItemName();
                    RadioButton rb = new RadioButton(getActivity());
                    rb.setBackground(getResources().getDrawable(R.drawable.filter_popup_window_selector));
                    rb.setTextSize(14);
                    rb.setButtonDrawable(R.color.color_transparent);
                    rb.setTextColor(getResources().getColorStateList(R.color.selecter_rb_textview_color));
                    rb.setGravity(Gravity.CENTER);
                    // Each button is 75x34 dp, with an 8 dp right margin added after it is placed
                    // in the group.
                    rb.setLayoutParams(new LinearLayout.LayoutParams(
                            DensityUtil.dp2px(getActivity(), 75f),
                            DensityUtil.dp2px(getActivity(), 34f)
                    ));
                    rb.setText(name);
                    // The id is the index in the value list, so RadioGroup ids, checked1-3 and
                    // loadPosts' get(checked) all use the same numbers.
                    rb.setId(j);
                    filterGroup1.addView(rb);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rb.getLayoutParams();
                    params.setMargins(0, 0, DensityUtil.dp2px(getActivity(), 8), 0);
                    rb.setLayoutParams(params);
                }
            } else if (entity.getKey().equals("工作班制")) {
                filterTitle2.setText(entity.getKey());
                List<JobFilterEntity.ValueBean> beanList = entity.getValue();
                for (int j = 0; j < beanList.size(); j++) {
                    String name = beanList.get(j).getSjsDictionaryItemName();
                    RadioButton rb = new RadioButton(getActivity());
                    rb.setBackground(getResources().getDrawable(R.drawable.filter_popup_window_selector));
                    rb.setId(j);
                    rb.setTextSize(14);
                    rb.setButtonDrawable(R.color.color_transparent);
                    rb.setTextColor(getResources().getColorStateList(R.color.selecter_rb_textview_color));
                    rb.setGravity(Gravity.CENTER);
                    rb.setLayoutParams(new LinearLayout.LayoutParams(
                            DensityUtil.dp2px(getActivity(), 75f),
                            DensityUtil.dp2px(getActivity(), 34f)
                    ));
                    rb.setText(name);
                    filterGroup2.addView(rb);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rb.getLayoutParams();
                    params.setMargins(0, 0, DensityUtil.dp2px(getActivity(), 8), 0);
                    rb.setLayoutParams(params);
                }
            } else if (entity.getKey().equals("性别要求")) {
                filterTitle3.setText(entity.getKey());
                List<JobFilterEntity.ValueBean> beanList = entity.getValue();
                for (int j = 0; j < beanList.size(); j++) {
                    String name = beanList.get(j).getSjsDictionaryItemName();
                    RadioButton rb = new RadioButton(getActivity());
                    rb.setBackground(getResources().getDrawable(R.drawable.filter_popup_window_selector));
                    rb.setId(j);
                    rb.setTextSize(14);
                    rb.setButtonDrawable(R.color.color_transparent);
                    rb.setTextColor(getResources().getColorStateList(R.color.selecter_rb_textview_color));
                    rb.setGravity(Gravity.CENTER);
                    rb.setLayoutParams(new LinearLayout.LayoutParams(
                            DensityUtil.dp2px(getActivity(), 75f),
                            DensityUtil.dp2px(getActivity(), 34f)
                    ));
                    rb.setText(name);
                    filterGroup3.addView(rb);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rb.getLayoutParams();
                    params.setMargins(0, 0, DensityUtil.dp2px(getActivity(), 8), 0);
                    rb.setLayoutParams(params);
                }
            }
        }
        // These calls restore the committed choices, and the staged values start from them, so a
        // choice left unconfirmed in an earlier popup is not committed by this one.
        filterGroup1.check(checked1);
        filterGroup2.check(checked2);
        filterGroup3.check(checked3);
        selectedGroup1 = checked1;
        selectedGroup2 = checked2;
        selectedGroup3 = checked3;
        // Each listener stages only the id; nothing is sent until the confirm text is tapped.
        filterGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                selectedGroup1 = checkedId;
            }
        });
        filterGroup2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                selectedGroup2 = checkedId;
            }
        });
        filterGroup3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                selectedGroup3 = checkedId;
            }
        });
        resetText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears the flag and moves all three groups back to their first option, but
                // does not reload; the list changes on the next load, and checked1-3 keep their
                // values until confirm.
                jobFilter = false;
                filterGroup1.check(0);
                filterGroup2.check(0);
                filterGroup3.check(0);
                selectedGroup1 = 0;
                selectedGroup2 = 0;
                selectedGroup3 = 0;
            }
        });
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm commits the staged ids into checked1-3 and reloads page 1 with the three
                // filter keys.
                jobFilter = true;
                checked1 = selectedGroup1;
                checked2 = selectedGroup2;
                checked3 = selectedGroup3;
                showLoading();
                page = 1;
                refreshing = true;
                loadingMore = false;
                loadPosts(page);
                filterPopup.dismiss();
            }
        });
        filterDivider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterPopup.dismiss();
            }
        });
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Once confirmed, the label and arrow switch to black; after a reset they go back
                // to grey.
                if (jobFilter) {
                    filterText.setTextColor(getResources().getColor(R.color.color_black_000000));
                    filterArrow.setBackgroundResource(R.mipmap.down_arrows_black);
                } else {
                    filterText.setTextColor(getResources().getColor(R.color.color_gray_999999));
                    filterArrow.setBackgroundResource(R.mipmap.down_arrows_gray);
                }
            }
        });
        showPopupBelow(filterPopup, divider, 0, 0);
    }

    public void showNoNet() {
        recyclerView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 兼容7.0下弹出框显示在控件下方
     */
    public static void showPopupBelow(PopupWindow popupWindow, final View view, int offsetX, int offsetY) {
        // On Android 7.0 and later, the height is set to the space between the anchor's bottom and
        // the screen bottom before showing. For example, a 1920 px screen with the anchor ending
        // at 400 gives a 1520 px popup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            // getGlobalVisibleRect fills visibleFrame with the anchor's visible bounds in screen
            // coordinates, so bottom is its lower edge on screen.
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(view, offsetX, offsetY);
        } else {
            popupWindow.showAsDropDown(view, offsetX, offsetY);
        }
    }

    public void showLoading() {
        // One dialog is built lazily and reused; it cannot be cancelled by back or by an outside
        // touch, so only hideLoading closes it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(getActivity())
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(getResources().getString(R.string.loading))
                    .build();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The null checks cover a call before initViews has set up the list; the flags pick
        // whether a refresh or a load-more is ended.
        if (recyclerView != null && refreshing) {
            recyclerView.refreshComplete();
        }
        if (recyclerView != null && loadingMore) {
            recyclerView.loadMoreComplete();
        }
    }

    public void showToast(String msg) {
        // Shows msg through the app's ToastUtils, using the host activity as context.
        ToastUtils.showToast(getActivity(), msg);
    }
}
