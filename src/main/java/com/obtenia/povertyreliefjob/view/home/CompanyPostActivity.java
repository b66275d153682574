/*
 * Shows a two-page company list with a recommended page and a nearby page, plus a popup for
 * filtering both pages by industry. initData builds the pager and asks CompanyPostPresenter for
 * industries, which it hands back through updateIndustries. When the user confirms a choice in the
 * popup, the chosen ids are joined into selectedIndustryIds and both list fragments are told to
 * reload. The fragments can read that string through getSelectedIndustryIds. The header tabs, the
 * pager and selectTab are kept in step: tab clicks move the pager, and pager scrolling recolours
 * the tabs.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.ChooseIndustryAdapter;
import com.obtenia.povertyreliefjob.adapter.TabFragmentPagerAdapter;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.CompanyPostPresenter;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.entity.IndustryInfoEntity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.obtenia.povertyreliefjob.widget.StatusBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are bound by id in CompanyPostActivity_ViewBinding, and clicks on the back, choose,
 * search, recommended and nearby views are routed to onViewClicked.
 */
public class CompanyPostActivity extends BaseActivity {

    @BindView(R.id.title_company_post_activity)
    StatusBarLayout titleCompanyPostActivity;
    @BindView(R.id.tv_back_company_post_activity)
    TextView tvBackCompanyPostActivity;
    @BindView(R.id.tv_choose_company_post_activity)
    TextView tvChooseCompanyPostActivity;
    @BindView(R.id.iv_choose_company_post_activity)
    ImageView ivChooseCompanyPostActivity;
    @BindView(R.id.iv_search_company_post_activity)
    ImageView ivSearchCompanyPostActivity;
    @BindView(R.id.tv_recommend_company_post_activity)
    TextView tvRecommendCompanyPostActivity;
    @BindView(R.id.iv_recommend_company_post_activity)
    ImageView ivRecommendCompanyPostActivity;
    @BindView(R.id.ll_recommend_company_post_activity)
    RelativeLayout llRecommendCompanyPostActivity;
    @BindView(R.id.tv_nearby_company_post_activity)
    TextView tvNearbyCompanyPostActivity;
    @BindView(R.id.iv_nearby_company_post_activity)
    ImageView ivNearbyCompanyPostActivity;
    @BindView(R.id.ll_nearby_company_post_activity)
    RelativeLayout llNearbyCompanyPostActivity;
    @BindView(R.id.rl_company_post_activity)
    RelativeLayout rlCompanyPostActivity;
    @BindView(R.id.vp_company_post_activity)
    ViewPager vpCompanyPostActivity;


    /**
     * Loads the industry list and reports back through updateIndustries, showLoading, hideLoading
     * and showToast.
     */
    private CompanyPostPresenter industryPresenter;
    /**
     * Kept as fields because a confirmed industry choice must reach both pages through
     * refreshData.
     */
    private CompanyListFragment recommendFragment;
    private CompanyListFragment nearbyFragment;

    /**
     * A new popup and new child views are created each time showIndustryPopup runs, so these
     * fields hold the popup that was opened last.
     */
    private PopupWindow choosePopup;
    private RecyclerView industryRecyclerView;
    private TextView tvSureChoose;
    private View popupMaskView;
    /**
     * Labels shown in the popup grid. Index 0 is the extra "全部" entry, so index i matches
     * industryList index i - 1. It stays empty until the first load finishes, and onViewClicked
     * uses that to decide whether to load again.
     */
    private List<String> industryNames = new ArrayList<>();
    private List<IndustryInfoEntity> industryList;
    /**
     * Comma-joined names and ids of the last confirmed choice. Both become empty when the "全部"
     * entry is confirmed, which stands for no filter.
     */
    private String selectedIndustryNames = "";
    private String selectedIndustryIds = "";
    /**
     * Set by the first grid cell's checkbox. While it is true, confirming clears the filter and
     * ignores any single industries that are checked.
     */
    private boolean allIndustriesSelected = false;
    /**
     * Built lazily on the first showLoading call and reused after that.
     */
    private LoadingDialog loadingDialog;

    /**
     * Returns "" when no filter is set, or ids such as "3,7" after two industries are confirmed.
     */
    public String getSelectedIndustryIds() {
        return selectedIndustryIds;
    }

    @Override
    public int getContentView() {
        return R.layout.company_post_activity;
    }

    @Override
    protected void initData() {
        industryPresenter = new CompanyPostPresenter(this);

        List<Fragment> fragments = new ArrayList<>();
        // The constructor argument matches each fragment's page position, 0 or 1.
        recommendFragment = new CompanyListFragment(0);
        nearbyFragment = new CompanyListFragment(1);
        fragments.add(recommendFragment);
        fragments.add(nearbyFragment);

        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("附近");
        // A limit of 2 keeps both pages alive, so the off-screen fragment still exists when
        // refreshData is called on it.
        vpCompanyPostActivity.setOffscreenPageLimit(2);
        vpCompanyPostActivity.setAdapter(
                new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));

        // The dialog stays up until hideLoading is called. This class never calls hideLoading
        // itself.
        showLoading();
        industryPresenter.loadIndustries();
        setupPageListener();
    }

    private void setupPageListener() {
        // Only onPageScrolled does any work. It recolours the tabs for the page at the left edge,
        // so the highlight follows the user's finger and a setCurrentItem call from a tab click.
        vpCompanyPostActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                selectTab(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the labels from scratch, so a repeated load does not add duplicates. A list of N
     * industries gives N + 1 labels, with "全部" first. This method does not open the popup.
     */
    public void updateIndustries(List<IndustryInfoEntity> industries) {
        this.industryList = industries;
        industryNames.clear();
        industryNames.add("全部");
        for (int i = 0; i < industries.size(); i++) {
            String sjsDictionaryItemName = industries.get(i).getSjsDictionaryItemName();
            industryNames.add(sjsDictionaryItemName);
        }
    }

    @OnClick({R.id.tv_back_company_post_activity, R.id.tv_choose_company_post_activity, R.id.iv_search_company_post_activity, R.id.ll_recommend_company_post_activity, R.id.ll_nearby_company_post_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_company_post_activity:
                finish();
                break;
            case R.id.tv_choose_company_post_activity:
                // If the industries have not arrived yet, this tap only starts a new load. The
                // user has to tap again once the load is done to see the popup.
                if (industryNames.size() == 0) {
                    showLoading();
                    industryPresenter.loadIndustries();
                } else {
                    showIndustryPopup();
                }
                break;
            case R.id.iv_search_company_post_activity:
                startActivity(new Intent(this, SearchPostActivity.class));
                break;
            case R.id.ll_recommend_company_post_activity:
                vpCompanyPostActivity.setCurrentItem(0);
                break;
            case R.id.ll_nearby_company_post_activity:
                vpCompanyPostActivity.setCurrentItem(1);
                break;
        }
    }

    public void selectTab(int position) {
        switch (position) {
            case 0:
                tvRecommendCompanyPostActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                ivRecommendCompanyPostActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                tvNearbyCompanyPostActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivNearbyCompanyPostActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                break;
            case 1:
                tvRecommendCompanyPostActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivRecommendCompanyPostActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvNearbyCompanyPostActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                ivNearbyCompanyPostActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                break;
        }
    }

    /**
     * Every call inflates a fresh popup. The checked lists and the all-selected flag therefore
     * start empty or false, and choices left unconfirmed in an earlier popup are dropped.
     */
    private void showIndustryPopup() {
        View popupView;
        popupView = LayoutInflater.from(this).inflate(R.layout.choose_industry_popup, null);

        // The last argument makes the popup focusable, so it takes touches and key presses while
        // it is shown.
        choosePopup = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        industryRecyclerView = popupView.findViewById(R.id.rv_choose_industry_popup);
        tvSureChoose = popupView.findViewById(R.id.tv_sure_choose_industry_popup);
        popupMaskView = popupView.findViewById(R.id.view_choose_industry_popup);

        // Four labels per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        industryRecyclerView.setLayoutManager(layoutManager);
        ChooseIndustryAdapter chooseIndustryAdapter = new ChooseIndustryAdapter(this, industryNames);
        industryRecyclerView.setAdapter(chooseIndustryAdapter);

        // These lists belong to this popup only. They fill up as checkboxes toggle, and they are
        // read only when the sure button is pressed.
        List<Long> checkedIndustryIds = new ArrayList<>();
        List<String> checkedIndustryNames = new ArrayList<>();
        allIndustriesSelected = false;

        chooseIndustryAdapter.setListener(new ChooseIndustryAdapter.IndustryClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                CheckBox checkBox = (CheckBox) v;
                // Position 0 is the "全部" cell. It only sets the flag and does not touch the
                // single-industry lists.
                if (position == 0) {
                    if (checkBox.isChecked()) {
                        allIndustriesSelected = true;
                    } else {
                        allIndustriesSelected = false;
                    }
                } else {
                    // Subtract one to skip the "全部" label. For example, grid position 3 maps to
                    // industryList.get(2).
                    long industryId = industryList.get(position - 1).getSjsDictionaryItemId();
                    String industryName = industryNames.get(position);
                    if (checkBox.isChecked()) {
                        if (!checkedIndustryNames.contains(industryName)) {
                            checkedIndustryNames.add(industryName);
                        }
                        if (!checkedIndustryIds.contains(industryId)) {
                            checkedIndustryIds.add(industryId);
                        }
                    } else {
                        if (checkedIndustryNames.contains(industryName)) {
                            checkedIndustryNames.remove(industryName);
                        }
                        if (checkedIndustryIds.contains(industryId)) {
                            // industryId is a primitive long, so it is boxed and removed by value.
                            // If it were an int, the same call would remove by index instead.
                            checkedIndustryIds.remove(industryId);
                        }
                    }
                }
            }
        });

        tvSureChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allIndustriesSelected) {
                    tvChooseCompanyPostActivity.setText("全部行业");
                    CompanyPostActivity.this.selectedIndustryNames = "";
                    CompanyPostActivity.this.selectedIndustryIds = "";
                    recommendFragment.refreshData(1);
                    nearbyFragment.refreshData(1);
                } else if (checkedIndustryIds.size() != 0) {
                    // Joins each list with commas and no trailing comma. For example, ids [3, 7]
                    // give "3,7", and names [A, B] give "A,B". If nothing is checked and "全部" is
                    // unchecked, no branch runs, the earlier filter stays, and only the dismiss
                    // below happens.
                    CompanyPostActivity.this.selectedIndustryNames = "";
                    CompanyPostActivity.this.selectedIndustryIds = "";
                    for (int i = 0; i < checkedIndustryIds.size(); i++) {
                        if (i == checkedIndustryIds.size() - 1) {
                            CompanyPostActivity.this.selectedIndustryIds += String.valueOf(checkedIndustryIds.get(i));
                        } else {
                            CompanyPostActivity.this.selectedIndustryIds += String.valueOf(checkedIndustryIds.get(i)) + ",";
                        }
                    }
                    for (int i = 0; i < checkedIndustryNames.size(); i++) {
                        if (i == checkedIndustryNames.size() - 1) {
                            CompanyPostActivity.this.selectedIndustryNames += checkedIndustryNames.get(i);
                        } else {
                            CompanyPostActivity.this.selectedIndustryNames += checkedIndustryNames.get(i) + ",";
                        }
                    }
                    tvChooseCompanyPostActivity.setText(CompanyPostActivity.this.selectedIndustryNames);
                    recommendFragment.refreshData(1);
                    nearbyFragment.refreshData(1);
                }
                // Runs in every branch, so the popup closes even when the filter did not change.
                choosePopup.dismiss();
            }
        });

        // Tapping the dimmed area closes the popup without applying anything.
        popupMaskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePopup.dismiss();

            }
        });

        // Anchored below the root layout at offset 0, 0.
        showPopupCompat(choosePopup, rlCompanyPostActivity, 0, 0);
    }

    /**
     * On API 24 and above, the height is set to the space between the anchor's visible bottom and
     * the screen bottom. For example, a screen 1920 px high and an anchor bottom of 300 give 1620.
     * Older versions keep the height given when the popup was built.
     */
    public static void showPopupCompat(PopupWindow popup, View relative, int x, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Rect rect = new Rect();
            relative.getGlobalVisibleRect(rect);
            int h = relative.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            popup.setHeight(h);
            popup.showAsDropDown(relative, x, y);
        } else {
            popup.showAsDropDown(relative, x, y);
        }
    }

    /**
     * 显示對話框
     */
    public void showLoading() {
        // The dialog cannot be cancelled by the back key or by an outside touch, so the user
        // cannot close it while it is up.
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
     * 隱藏對話框
     */
    public void hideLoading() {
        // Does nothing when no dialog has been built or when it is already hidden, so it is
        // harmless to call more than once.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Lets the presenter report messages through this screen.
     */
    public void showToast(String content) {
        ToastUtils.showToast(this, content);
    }


}
