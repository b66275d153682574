/*
 * Shows a company's profile page. It reads a company id from the launching intent, shows a
 * blocking loading dialog and asks CompanyInfoPresenter to load the details, then fills the header
 * from the CompanyInfoEntity passed to showCompanyInfo. Below the header, a two-page ViewPager
 * holds a job list fragment and an evaluation fragment. Two custom tab rows mirror the current
 * page through selectTab, driven both by page scrolling and by taps on the tabs. The companyInfo
 * field is set only in showCompanyInfo and gates the evaluate and phone actions, which also send
 * users without a stored login token to LoginActivity first.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.PicListAdapter;
import com.obtenia.povertyreliefjob.adapter.TabFragmentPagerAdapter;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.CompanyInfoPresenter;
import com.obtenia.povertyreliefjob.util.DialogUtils;
import com.obtenia.povertyreliefjob.util.DensityUtil;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.entity.CompanyInfoEntity;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.view.PostEvaluateActivity;
import com.obtenia.povertyreliefjob.widget.CircleCropTransformation;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业信息页面
 */

public class CompanyInfoActivity extends BaseActivity {

    @BindView(R.id.abl_company_info_activity)
    AppBarLayout ablCompanyInfoActivity;
    @BindView(R.id.coor_company_info_activity)
    CoordinatorLayout coorCompanyInfoActivity;
    @BindView(R.id.iv_logo_company_info_activity)
    ImageView ivLogoCompanyInfoActivity;
    @BindView(R.id.tv_name_company_info_activity)
    TextView tvNameCompanyInfoActivity;
    @BindView(R.id.ll_company_authentication_company_info_activity)
    LinearLayout llCompanyAuthenticationCompanyInfoActivity;
    @BindView(R.id.ll_lable_company_info_activity)
    LinearLayout llLableCompanyInfoActivity;
    @BindView(R.id.tv_info_company_info_activity)
    TextView tvInfoCompanyInfoActivity;
    @BindView(R.id.rv_company_info_activity)
    RecyclerView rvCompanyInfoActivity;
    @BindView(R.id.tv_job_company_info_activity)
    TextView tvJobCompanyInfoActivity;
    @BindView(R.id.iv_job_company_info_actvity)
    ImageView ivJobCompanyInfoActvity;
    @BindView(R.id.ll_job_company_info_activity)
    LinearLayout llJobCompanyInfoActivity;
    @BindView(R.id.tv_dynamic_company_info_activity)
    TextView tvDynamicCompanyInfoActivity;
    @BindView(R.id.iv_dynamic_company_info_activity)
    ImageView ivDynamicCompanyInfoActivity;
    @BindView(R.id.ll_dynamic_company_info_activity)
    LinearLayout llDynamicCompanyInfoActivity;
    @BindView(R.id.tv_work_hint_company_info_activity)
    TextView tvWorkHintCompanyInfoActivity;
    @BindView(R.id.vp_company_info_activity)
    ViewPager vpCompanyInfoActivity;
    @BindView(R.id.view_company_info_activity)
    View viewCompanyInfoActivity;

    /**
     * These are pages 0 and 1 of the pager, in that order; titleList, selectTab and the tab clicks
     * in onViewClicked all use the same indices.
     */
    private CompanyJobListFragment jobListFragment;
    private CompanyDynamicFragment dynamicFragment;

    private FragmentManager fragmentManager;
    private CompanyInfoPresenter presenter;// 企业信息Presenter

    private LoadingDialog loadingDialog;// 请求加载框
    /**
     * Company id from the "pcId" intent extra; it is null until initViews runs and 0 when the
     * extra was absent.
     */
    private Long pcId;
    /**
     * Holds the last entity given to showCompanyInfo; it stays null until one is delivered, and
     * the evaluate and phone actions only show a toast while it is null.
     */
    private CompanyInfoEntity companyInfo;

    /**
     * Exposes the id read from the intent, so code holding this activity can query the same
     * company.
     */
    public Long getPcId() {
        return pcId;
    }

    @Override
    public int getContentView() {
        return R.layout.company_info_activity;
    }

    @Override
    protected void initViews() {
        // Outline providers exist only from API 21. The app bar's outline is removed and the
        // coordinator gets an outline from its bounds instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ablCompanyInfoActivity.setOutlineProvider(null);
            coorCompanyInfoActivity.setOutlineProvider(ViewOutlineProvider.BOUNDS);
        }
        initToolbar();
        // getLongExtra returns 0 when the extra is missing, so the request below is then sent with
        // id 0.
        pcId = getIntent().getLongExtra("pcId", 0L);
        presenter = new CompanyInfoPresenter(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCompanyInfoActivity.setLayoutManager(layoutManager);

        // Shows the default round head image at once, so the logo area is not empty while the
        // request is pending; showCompanyInfo replaces it.
        Glide.with(this).load(R.mipmap.head).transform(new CircleCropTransformation(this)).into(ivLogoCompanyInfoActivity);

        // The request map carries the single key "id". The loading dialog is not cancelable, so it
        // stays on screen until hideLoading is called.
        Map<String, Object> params = new HashMap<>();
        params.put("id", pcId);
        showLoading();
        presenter.loadCompanyInfo(params);

        fragmentManager = getSupportFragmentManager();
        setPageChangeListener();

        jobListFragment = new CompanyJobListFragment();
        dynamicFragment = new CompanyDynamicFragment();

        List<Fragment> list = new ArrayList<>();
        list.add(jobListFragment);
        list.add(dynamicFragment);

        List<String> titleList = new ArrayList<>();
        titleList.add("在招职位");
        titleList.add("公司评价");

        // The fragment list and title list are matched by position, so both must keep the same
        // length and order.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list, titleList);
        vpCompanyInfoActivity.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching, so neither
        // is recreated.
        vpCompanyInfoActivity.setOffscreenPageLimit(2);
        // Highlights the job tab to match the pager's starting page 0.
        selectTab(0);
    }

    private void setPageChangeListener() {
        vpCompanyInfoActivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The tab highlight is refreshed on every scroll callback from the reported page
                // position. onPageSelected and onPageScrollStateChanged are left empty, so
                // scrolling is the only pager event that changes it.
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
     * 初始化title
     */
    private void initToolbar() {
        // Builds the title bar inside the view with this id; the left back image simply finishes
        // the activity, and isSetting is passed to build unchanged.
        new TitleBar(this, R.id.title_company_info_activity)
                .setLeftImage(R.mipmap.back).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyInfoActivity.this.finish();
            }
        }).setTitle("企业信息").build(isSetting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every BindView field and wires the OnClick handler; those fields are null before
        // this call.
        ButterKnife.bind(this);
    }

    /**
     * Handles the four views listed in the annotation. The two tab rows move the pager and set the
     * highlight directly, while evaluate and phone both require a login token first.
     */
    @OnClick({R.id.ll_job_company_info_activity, R.id.ll_dynamic_company_info_activity, R.id.ll_evaluate_company_info_activity, R.id.tv_phone_consult_company_info_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_job_company_info_activity://在招职位
                vpCompanyInfoActivity.setCurrentItem(0);
                selectTab(0);
                break;
            case R.id.ll_dynamic_company_info_activity: // 公司评价
                vpCompanyInfoActivity.setCurrentItem(1);
                selectTab(1);
                break;
            case R.id.ll_evaluate_company_info_activity://评价
                // With no stored token the user is sent to login and the method returns, so the
                // evaluate screen is not opened on the same tap.
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (companyInfo != null) {
                    Intent intent = new Intent(this, PostEvaluateActivity.class);
                    // PostEvaluateActivity receives type "3" and the id taken from the loaded
                    // entity, not the intent's pcId.
                    intent.putExtra("type", "3");
                    intent.putExtra("companyId", companyInfo.getPcId() );
                    startActivity(intent);
                } else {
                    showToast("企业信息为空");
                }
                break;
            case R.id.tv_phone_consult_company_info_activity://电话咨询
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                if (companyInfo != null) {
                    if (!TextUtils.isEmpty(companyInfo.getPcMobile())) {
                        final String phone = companyInfo.getPcMobile();
                        // Shows the number in a confirm dialog with "拨打" and "取消"; only the
                        // confirm button has a listener, and the cancel listener is null.
                        DialogUtils.showDialog(CompanyInfoActivity.this, "", phone,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_CALL);
                                        // ACTION_CALL with a tel: URI starts the call directly,
                                        // rather than opening the dialer with the number filled
                                        // in.
                                        intent.setData(Uri.parse("tel:" + phone));
                                        startActivity(intent);
                                    }
                                }, null, "拨打", "取消");
                    } else {
                        showToast("电话为空");
                    }
                } else {
                    showToast("企业信息为空");
                }

                break;
        }
    }

    /**
     * 切换tab
     */
    public void selectTab(int i) {
        // Index 0 colors the job tab blue and greys the evaluation tab, and index 1 does the
        // reverse; any other index leaves both unchanged.
        switch (i) {
            case 0:
                tvJobCompanyInfoActivity.setTextColor(getResources().getColor(R.color.color_blue_4575F6));
                ivJobCompanyInfoActvity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                tvDynamicCompanyInfoActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivDynamicCompanyInfoActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                break;
            case 1:
                tvJobCompanyInfoActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                ivJobCompanyInfoActvity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);
                tvDynamicCompanyInfoActivity.setTextColor(getResources().getColor(R.color.color_blue_4575F6));
                ivDynamicCompanyInfoActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);
                break;
        }
    }

    /**
     * 显示公司信息
     *
     * @param info
     */
    public void showCompanyInfo(CompanyInfoEntity info) {
        // info is dereferenced at once, so it must not be null. Storing it here enables the
        // evaluate and phone actions.
        companyInfo = info;
        // A non-empty logo URL is loaded with the head image as placeholder. Otherwise the head
        // image is loaded again, so a logo from an earlier call is replaced.
        if (!TextUtils.isEmpty(info.getPcLogo())) {
            Glide.with(this).load(info.getPcLogo()).transform(new CircleCropTransformation(this)).placeholder(R.mipmap.head).into(ivLogoCompanyInfoActivity);
        } else {
            Glide.with(this).load(R.mipmap.head).transform(new CircleCropTransformation(this)).into(ivLogoCompanyInfoActivity);
        }
        tvNameCompanyInfoActivity.setText(TextUtils.isEmpty(info.getPcName()) ? "" : info.getPcName());

        // Only the values 0 and 1 change the badge. A null value hides it, while any other number
        // leaves its visibility as it was.
        if (info.getPcIdentification() != null) {
            Integer pcIdentification = info.getPcIdentification(); // 是否是认证商家： 0-否, 1-是
            if (pcIdentification == 0) {
                llCompanyAuthenticationCompanyInfoActivity.setVisibility(View.GONE);
            } else if (pcIdentification == 1) {
                llCompanyAuthenticationCompanyInfoActivity.setVisibility(View.VISIBLE);

            }
        } else {
            llCompanyAuthenticationCompanyInfoActivity.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.getPcLabel())) {
            llLableCompanyInfoActivity.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking duplicate label views.
            llLableCompanyInfoActivity.removeAllViews();
            String pcLabel = info.getPcLabel(); // 标签，逗号分隔
            // Each comma-separated part becomes one label view with a 10 dp right margin; for
            // example, "A,B" gives two views, "A" and "B". Without a comma, the whole string is
            // one label. String.split drops trailing empty parts, so "A,B," also gives two views,
            // while "A,,B" gives an empty middle label.
            if (pcLabel.contains(",")) {
                String[] label = pcLabel.split(",");
                for (int i = 0; i < label.length; i++) {
                    TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.post_text_lable, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, DensityUtil.dp2px(this, 10.0F), 0);
                    tv.setLayoutParams(params);
                    tv.setText(label[i]);
                    llLableCompanyInfoActivity.addView(tv);
                }
            } else {
                TextView tv = (TextView) LayoutInflater.from(this).inflate(R.layout.post_text_lable, null);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, DensityUtil.dp2px(this, 10.0F), 0);
                tv.setLayoutParams(params);
                tv.setText(pcLabel);
                llLableCompanyInfoActivity.addView(tv);
            }
        } else {
            llLableCompanyInfoActivity.setVisibility(View.GONE);
        }

        tvInfoCompanyInfoActivity.setText(TextUtils.isEmpty(info.getPcDesc()) ? "" : info.getPcDesc()); // 公司简介

        // The hint, the picture list and the divider view are shown or hidden together, depending
        // on whether the picture string is empty.
        if (!TextUtils.isEmpty(info.getPcPicture())) { // 图片
            tvWorkHintCompanyInfoActivity.setVisibility(View.VISIBLE);
            rvCompanyInfoActivity.setVisibility(View.VISIBLE);
            viewCompanyInfoActivity.setVisibility(View.VISIBLE);
            String pcPicture = info.getPcPicture();
            List<String> picList = new ArrayList<>();
            // The picture string is split on commas the same way as the labels; for example,
            // "a.jpg,b.jpg" gives two list items. A fresh adapter replaces any earlier one.
            if (pcPicture.contains(",")) {
                String[] imgs = pcPicture.split(",");
                for (int i = 0; i < imgs.length; i++) {
                    picList.add(imgs[i]);
                }
            } else {
                picList.add(pcPicture);
            }
            PicListAdapter picListAdapter = new PicListAdapter(this, picList);
            rvCompanyInfoActivity.setAdapter(picListAdapter);
        } else {
            tvWorkHintCompanyInfoActivity.setVisibility(View.GONE);
            rvCompanyInfoActivity.setVisibility(View.GONE);
            viewCompanyInfoActivity.setVisibility(View.GONE);
        }
    }

    /**
     * 设置招聘职位数
     * @param count
     */
    public void setJobCount(int count) {
        // Replaces the tab's fixed title with one that includes the count; for example, 3 gives
        // "在招职位(3)".
        tvJobCompanyInfoActivity.setText("在招职位(" + count + ")");
    }

    /**
     * 设置公司评价数
     * @param count
     */
    public void setDynamicCount(int count) {
        // Does the same for the evaluation tab; for example, 0 gives "公司评价(0)".
        tvDynamicCompanyInfoActivity.setText("公司评价(" + count + ")");
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        // The dialog is built once and reused. It cannot be cancelled by back or by an outside
        // touch, so only hideLoading removes it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(CompanyInfoActivity.this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        // Does nothing if the dialog was never built or is already hidden, so extra calls are
        // harmless.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 显示toast
     * @param str
     */
    public void showToast(String str) {
        ToastUtils.showToast(CompanyInfoActivity.this, str);
    }

}
