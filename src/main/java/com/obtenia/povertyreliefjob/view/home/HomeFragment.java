/*
 * Shows the home screen: a self-cycling banner pager with dot indicators above a paged list of job
 * posts for one city, plus shortcuts to other screens. initData, the swipe refresh, the load-more
 * listener and a city chosen in onActivityResult each set pageNumber, isRefresh and isLoadingMore.
 * Each then asks homePresenter for banners and for posts keyed by jobCity, page and rows. The
 * public show and hide methods read those same flags to decide whether rows replace or extend
 * postList, and which list footer state to end. The banner timer lives in handler from the first
 * showBanners call until onDestroyView.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.BannerPagerAdapter;
import com.obtenia.povertyreliefjob.adapter.PostListAdapter;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.base.BaseFragment;
import com.obtenia.povertyreliefjob.presenter.HomePresenter;
import com.obtenia.povertyreliefjob.util.DensityUtil;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.entity.HomeBannerEntity;
import com.obtenia.povertyreliefjob.entity.PostListEntity;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.view.MainActivity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseFragment {

    /**
     * These views are assigned by the binding class and set back to null when it unbinds, which is
     * why stopRefresh, showNoNetView and hideLoading check them for null before touching them.
     */
    @BindView(R.id.st_home_fragment)
    StatusBarLayout stHomeFragment;
    @BindView(R.id.tv_location_home_fragment)
    TextView tvLocationHomeFragment;
    @BindView(R.id.ll_location_home_fragment)
    LinearLayout llLocationHomeFragment;
    @BindView(R.id.ll_search_home_fragment)
    LinearLayout llSearchHomeFragment;
    @BindView(R.id.vp_home_fragment)
    ViewPager vpHomeFragment;
    @BindView(R.id.ll_dot_home_fragment)
    LinearLayout llDotHomeFragment;
    @BindView(R.id.xrv_home_fragment)
    XRecyclerView xrvHomeFragment;
    @BindView(R.id.rl_no_net_home_fragment)
    LinearLayout rlNoNetHomeFragment;
    @BindView(R.id.rl_no_data_home_fragment)
    RelativeLayout rlNoDataHomeFragment;
    @BindView(R.id.ll_company_home_fragment)
    LinearLayout llCompanyHomeFragment;
    @BindView(R.id.ll_file_home_fragment)
    LinearLayout llFileHomeFragment;
    @BindView(R.id.ll_community_home_fragment)
    LinearLayout llCommunityHomeFragment;
    @BindView(R.id.srl_home_fragment)
    SwipeRefreshLayout srlHomeFragment;
    @BindView(R.id.sc_home_fragment)
    NestedScrollView scHomeFragment;
    /**
     * showPostList and showNoNetView make exactly one of rlHomeFragment, rlNoNetHomeFragment and
     * rlNoDataHomeFragment visible and hide the other two.
     */
    @BindView(R.id.rl_home_fragment)
    RelativeLayout rlHomeFragment;
    private HomePresenter homePresenter;
    /**
     * Read by the pager adapter, the page listener and the timer. showBanners refills this same
     * list, so the modulo in onPageSelected and the single-banner check in the runnable always see
     * the latest count.
     */
    private List<HomeBannerEntity> bannerList = new ArrayList<>();
    /**
     * A null handler means no banner timer is running. showBanners creates it once, and
     * onDestroyView cancels it and nulls it again.
     */
    private Handler handler;
    private Runnable bannerRunnable;
    /**
     * Built lazily on the first showLoading and reused for every later request.
     */
    private LoadingDialog loadingDialog;

    /**
     * 岗位当前页码
     */
    private int pageNumber = 1;

    /**
     * Sent as the rows parameter of every post request. Because it is public and static, a change
     * here applies to every instance.
     */
    public static int pageSize = 20;

    /**
     * isRefresh and isLoadingMore are always set as opposites. A full reload sets true/false and a
     * load-more sets false/true, so showPostList and hideLoading act on the most recently started
     * request.
     */
    private boolean isRefresh = true;
    private boolean isLoadingMore = false;

    /**
     * Created on the first non-empty post result; later results only notify it.
     */
    private PostListAdapter postListAdapter;

    /**
     * Holds every row loaded so far, across pages; the click handler indexes it by adapter
     * position.
     */
    private List<PostListEntity.RowsBean> postList = new ArrayList<>();

    /**
     * Starts as the cached city, is replaced by the city returned from ChooseCityActivity, and is
     * sent as jobCity with every post request.
     */
    public String cityName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    protected void initData() {
        // Casts the host to MainActivity, so this fragment must be hosted there; isSetting decides
        // whether the status-bar spacer is shown in white.
        if (((MainActivity) getActivity()).isSetting()) {
            stHomeFragment.setVisibility(View.VISIBLE);
            stHomeFragment.setBackgroundResource(R.color.color_white_ffffff);
        } else {
            stHomeFragment.setVisibility(View.GONE);
        }
        homePresenter = new HomePresenter(this);

        cityName = App.cacheManager.getCity();
        tvLocationHomeFragment.setText(cityName);

        // The chosen city is also stored in AppPrefs, so code outside this fragment can read the
        // home city.
        AppPrefs.INSTANCE.setHomeCityName(cityName);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        xrvHomeFragment.setLayoutManager(layoutManager);

        // 加载完毕时不显示提示文字
        xrvHomeFragment.getDefaultFootView().setNoMoreHint("");
        // 设置加载更多的样式（可选）
        xrvHomeFragment.setLoadingMoreProgressStyle(2);
        // Pull-to-refresh on the list is off because the surrounding SwipeRefreshLayout handles
        // it; the list's own onRefresh below is left empty and only load-more is used.
        xrvHomeFragment.setPullRefreshEnabled(false);
        setListeners();

        // Banners and posts are requested separately, and each result path stops the swipe spinner
        // on its own.
        homePresenter.loadBanners();

        pageNumber = 1;
        isRefresh = true;
        isLoadingMore = false;

        // The blocking dialog stays up until hideLoading dismisses it.
        showLoading();

        /********** 加载岗位 **********/
        Map<String, Object> postListMap = new HashMap<>();
        postListMap.put("jobCity", cityName);
        postListMap.put("page", pageNumber);
        postListMap.put("rows", pageSize);
        // 加载招聘信息
        homePresenter.loadPosts(postListMap);
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        // 刷新
        srlHomeFragment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped by whichever of showPostList, showBanners, showNoNetView
                // or stopRefresh runs first.
                srlHomeFragment.setRefreshing(true);
                // 重新加载数据
                homePresenter.loadBanners();

                pageNumber = 1;
                isRefresh = true;
                isLoadingMore = false;
                /********** 加载岗位 **********/
                Map<String, Object> postListMap = new HashMap<>();
                postListMap.put("jobCity", cityName);
                postListMap.put("page", pageNumber);
                postListMap.put("rows", pageSize);
                // 加载招聘信息
                homePresenter.loadPosts(postListMap);
            }
        });

        // 监听xrv滚动
        xrvHomeFragment.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is true while the list still has content below. Nested
                // scrolling is enabled only once the list reaches its bottom.
                if (xrvHomeFragment.canScrollVertically(1)) {
                    // 还没有滑到底部
                    xrvHomeFragment.setNestedScrollingEnabled(false);
                } else {
                    // 滑到底部时允许嵌套滑动
                    xrvHomeFragment.setNestedScrollingEnabled(true);
                }
            }
        });
        // 设置viewpager滑动监听事件
        vpHomeFragment.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the huge virtual page index back to a banner index. For example, with 3
                // banners the start item 1,500,000 gives 0 and the next page 1,500,001 gives 1, so
                // the matching dot turns blue.
                position = position % bannerList.size();
                for (int i = 0; i < llDotHomeFragment.getChildCount(); i++) {
                    //点点
                    ImageView ivDot = (ImageView) llDotHomeFragment.getChildAt(i);
                    if (position == i) {
                        ivDot.setBackgroundResource(R.drawable.dot_shape_radius_blue_4_bg);
                    } else {
                        ivDot.setBackgroundResource(R.drawable.dot_shape_radius_gray_4_bg);
                    }
                }
            }
        });
        // 加载更多
        xrvHomeFragment.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, so the request asks for the next slice.
                // With pageSize 20, page 2 covers rows 21 to 40.
                pageNumber++;
                isRefresh = false;
                isLoadingMore = true;

                /********** 加载岗位 **********/
                Map<String, Object> postListMap = new HashMap<>();
                postListMap.put("jobCity", cityName);
                postListMap.put("page", pageNumber);
                postListMap.put("rows", pageSize);
                // 加载招聘信息
                homePresenter.loadPosts(postListMap);

                postListAdapter.notifyDataSetChanged();
            }
        });

    }

    public void stopRefresh() {
        if (srlHomeFragment != null && srlHomeFragment.isRefreshing()) {
            srlHomeFragment.setRefreshing(false);
        }
    }

    /**
     * With isRefresh set, old rows are dropped before the new page is added. Otherwise the page is
     * appended, so two loads of 20 give 40 rows.
     */
    public void showPostList(PostListEntity entity) {
        List<PostListEntity.RowsBean> rows = entity.getRows();
        // 停止刷新
        if (srlHomeFragment.isRefreshing()) {
            srlHomeFragment.setRefreshing(false);
        }
        // 刷新数据应该是覆盖原有的值
        if (isRefresh) {
            postList.clear();
        }

        // The no-more footer is set only when a load-more page comes back with zero rows; a short
        // but non-empty page leaves loading enabled.
        if (isLoadingMore && rows.size() == 0) {
            // 没有更多数据了
            xrvHomeFragment.setNoMore(true);
        }

        postList.addAll(rows);
        // An empty result on a refresh shows the no-data view instead of the list and banners.
        if (postList.size() == 0) {
            // 没有内容
            rlNoNetHomeFragment.setVisibility(View.GONE);
            rlHomeFragment.setVisibility(View.GONE);
            rlNoDataHomeFragment.setVisibility(View.VISIBLE);
        } else {
            // 设置适配器
            rlHomeFragment.setVisibility(View.VISIBLE);
            rlNoNetHomeFragment.setVisibility(View.GONE);
            rlNoDataHomeFragment.setVisibility(View.GONE);

            // The adapter and its click listener are attached only once; every later result just
            // notifies it.
            if (postListAdapter == null) {
                postListAdapter = new PostListAdapter(getActivity(), postList, true);
                xrvHomeFragment.setAdapter(postListAdapter);
                // 岗位点击
                postListAdapter.setClickListener(new PostListAdapter.PostClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (view.getId()) {
                            case R.id.rl_post_list_item:
                                // The post's pcjId is passed as a long extra named id to the
                                // details screen.
                                long postId = postList.get(position).getPcjId();
                                Intent intent = new Intent(getActivity(), JobDetailsActivity.class);
                                intent.putExtra("id", postId);
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }
            postListAdapter.notifyDataSetChanged();
        }
    }

    public void showBanners(List<HomeBannerEntity> list) {
        // 停止刷新
        if (srlHomeFragment.isRefreshing()) {
            srlHomeFragment.setRefreshing(false);
        }

        // The list is refilled in place rather than replaced, because the page listener and timer
        // hold onto this field.
        bannerList.clear();
        bannerList.addAll(list);

        BannerPagerAdapter adapter = new BannerPagerAdapter(getActivity(), bannerList);
        vpHomeFragment.setPageMargin(DensityUtil.dp2px(getActivity(), 3.0f));
        vpHomeFragment.setAdapter(adapter);

        // With a single banner the pager stays at item 0 and the timer never advances it.
        if (bannerList.size() == 1) {
            vpHomeFragment.setOffscreenPageLimit(1);

        } else {
            vpHomeFragment.setOffscreenPageLimit(3);
            // 初始位置取一个很大且能被list的size整除的值，便于循环滑动
            vpHomeFragment.setCurrentItem(bannerList.size() * 1000 * 1000 / 2);
        }

        // The handler and runnable are created only once, so repeated loads do not stack timers.
        // The runnable reposts itself every 3000 ms and advances one page whenever there is more
        // than one banner, so a later load with several banners cycles again.
        if (handler == null) {
            handler = new Handler();
            bannerRunnable = new Runnable() {
                @Override
                public void run() {
                    if (bannerList.size() != 1) {
                        int currItem = vpHomeFragment.getCurrentItem();
                        vpHomeFragment.setCurrentItem(currItem + 1);
                    }
                    handler.postDelayed(this, 3000);
                }
            };
            handler.postDelayed(bannerRunnable, 3000);
        }

        // The dots are rebuilt on every load, one per banner, with the first one blue to match the
        // start item mapping to index 0.
        llDotHomeFragment.removeAllViews();
        for (int i = 0; i < bannerList.size(); i++) {
            ImageView ivDot = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 10-pixel left margin is in raw pixels, not converted from dp like the page
            // margin above.
            params.setMargins(10, 0, 0, 0);

            if (i == 0) {
                ivDot.setBackgroundResource(R.drawable.dot_shape_radius_blue_4_bg);
            } else {
                ivDot.setBackgroundResource(R.drawable.dot_shape_radius_gray_4_bg);
            }
            ivDot.setLayoutParams(params);
            llDotHomeFragment.addView(ivDot);
        }
    }

    /**
     * 显示默认的banner
     */
    public void loadDefaultBanner() {
        // Skipped when the fragment is detached, since getActivity would be null. The single
        // bundled image is addressed with an android.resource URI, and a one-item list disables
        // cycling.
        if (isAdded()) {
            List<HomeBannerEntity> list = new ArrayList<>();
            HomeBannerEntity homeBannerEntity = new HomeBannerEntity();
            homeBannerEntity.setSjsDictionaryItemValue("android.resource://" + getActivity().getPackageName() + "/" + R.mipmap.banner);
            list.add(homeBannerEntity);

            showBanners(list);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode 100 with data is handled, and requestCode is not checked. The address
        // extra becomes the new city, and banners and page 1 of posts reload exactly as in
        // initData.
        if (resultCode == 100 && data != null) {
            cityName = data.getStringExtra("address");
            tvLocationHomeFragment.setText(cityName);

            AppPrefs.INSTANCE.setHomeCityName(cityName);

            homePresenter.loadBanners();

            pageNumber = 1;
            isRefresh = true;
            isLoadingMore = false;

            showLoading();

            /********** 加载岗位 **********/
            Map<String, Object> postListMap = new HashMap<>();
            postListMap.put("jobCity", cityName);
            postListMap.put("page", pageNumber);
            postListMap.put("rows", pageSize);
            // 加载招聘信息
            homePresenter.loadPosts(postListMap);
        }
    }

    @OnClick({R.id.ll_location_home_fragment, R.id.ll_search_home_fragment, R.id.ll_company_home_fragment, R.id
            .ll_file_home_fragment, R.id.ll_community_home_fragment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_location_home_fragment:
                // Request code 100 pairs with the resultCode 100 check in onActivityResult.
                startActivityForResult(new Intent(getActivity(), ChooseCityActivity.class),
                        100);
                break;
            case R.id.ll_search_home_fragment:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.ll_company_home_fragment:
                startActivity(new Intent(getActivity(), CompanyPostActivity.class));
                break;
            case R.id.ll_file_home_fragment:
                // 这里首先判断是否登录，如果已经登录，直接进入档案，如果没登录，跳转到登录界面
                // 判断是否登录
                String loginToken = AppPrefs.INSTANCE.getLoginToken();
                // A null or empty stored token counts as logged out and opens the login screen
                // instead of the file screen.
                if (TextUtils.isEmpty(loginToken)) {
                    // 先登录
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), FileActivity.class));
                }
                break;
            case R.id.ll_community_home_fragment:
                startActivity(new Intent(getActivity(), CommunityActivity.class));
                break;
        }
    }

    /**
     * Every view is null-checked because this may run after the views are unbound.
     */
    public void showNoNetView() {
        if (srlHomeFragment != null) {
            if (srlHomeFragment.isRefreshing()) {
                srlHomeFragment.setRefreshing(false);
            }
        }

        if (rlHomeFragment != null && rlNoNetHomeFragment != null && rlNoDataHomeFragment != null) {
            rlHomeFragment.setVisibility(View.GONE);
            rlNoNetHomeFragment.setVisibility(View.VISIBLE);
            rlNoDataHomeFragment.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            handler.removeCallbacks(bannerRunnable);
            // The runnable reposts itself, so all pending callbacks are removed. Nulling handler
            // lets the next showBanners, after the view is recreated, start a fresh timer.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * The dialog cannot be dismissed by back or by touching outside, so only hideLoading closes
     * it.
     */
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
        // Ends the list's refresh or load-more state according to the flags of the last request,
        // so the load-more footer spinner stops after each page.
        if (xrvHomeFragment != null && isRefresh) {
            xrvHomeFragment.refreshComplete();
        }
        if (xrvHomeFragment != null && isLoadingMore) {
            xrvHomeFragment.loadMoreComplete();
        }
    }

    public void showToast(String msg) {
        ToastUtils.showToast(getActivity(), msg);
    }
}
