/*
 * Shows one job's details and lets the user apply for it, phone the company, open the company page
 * or get directions in an installed map app. initData reads the job id from the intent and asks
 * JobDetailsPresenter for the details, and for a logged-in user also marks the job as seen. The
 * presenter then calls back showJobDetail, showApplied, updateApplyState and hideLoading. The
 * apply button's visible text is the only apply state kept. A click handler reads that text to
 * decide whether to send an application or open the list of the user's applications.
 */
package com.obtenia.povertyreliefjob.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.JobDetailsPresenter;
import com.obtenia.povertyreliefjob.util.DialogUtils;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.util.map.CoordinateConverter;
import com.obtenia.povertyreliefjob.entity.BeforeApplyEntity;
import com.obtenia.povertyreliefjob.entity.JobDetailsEntity;
import com.obtenia.povertyreliefjob.view.home.CompanyInfoActivity;
import com.obtenia.povertyreliefjob.view.mine.MyApplyActivity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 职位详情页
 */

public class JobDetailsActivity extends BaseActivity {


    /**
     * ButterKnife injects these views by layout id, so the fields must stay non-private.
     */
    @BindView(R.id.sv_job_detail_activity)
    ScrollView svJobDetailActivity;
    @BindView(R.id.tv_right_apply_job_details_activity)
    TextView tvRightApplyJobDetailsActivity;
    @BindView(R.id.tv_job_name_job_details_activity)
    TextView tvJobNameJobDetailsActivity;
    @BindView(R.id.tv_money_job_details_activity)
    TextView tvMoneyJobDetailsActivity;
    @BindView(R.id.tv_age_job_details_activity)
    TextView tvAgeJobDetailsActivity;
    @BindView(R.id.tv_lable_job_details_activity)
    TextView tvLableJobDetailsActivity;
    @BindView(R.id.tv_unit_job_details_activity)
    TextView tvUnitJobDetailsActivity;
    @BindView(R.id.tv_address_job_details_activity)
    TextView tvAddressJobDetailsActivity;
    @BindView(R.id.tv_distance_job_details_activity)
    TextView tvDistanceJobDetailsActivity;
    @BindView(R.id.tv_job_type_job_details_activity)
    TextView tvJobTypeJobDetailsActivity;
    @BindView(R.id.tv_sex_job_details_activity)
    TextView tvSexJobDetailsActivity;
    @BindView(R.id.tv_job_number_job_details_activity)
    TextView tvJobDayNumberDetailsActivity;
    @BindView(R.id.ll_job_require_job_details_activity)
    LinearLayout llJobRequireJobDetailsActivity;
    @BindView(R.id.tv_job_content_job_details_activity)
    TextView tvJobContentJobDetailsActivity;
    @BindView(R.id.tv_show_more_job_details_activity)
    TextView tvShowMoreJobDetailsActivity;
    @BindView(R.id.iv_show_more_job_details_activity)
    ImageView ivShowMoreJobDetailsActivity;
    @BindView(R.id.ll_show_more_job_details_activity)
    LinearLayout llShowMoreJobDetailsActivity;
    @BindView(R.id.ll_job_number_job_details_activity)
    LinearLayout llJobNumberJobDetailsActivity;
    @BindView(R.id.iv_company_authentication_job_details_activity)
    ImageView ivCompanyAuthenticationJobDetailsActivity;
    @BindView(R.id.tv_company_name_job_details_activity)
    TextView tvCompanyNameJobDetailsActivity;
    @BindView(R.id.rl_company_info_job_details_activity)
    RelativeLayout rlCompanyInfoJobDetailsActivity;
    @BindView(R.id.rl_address_job_details_activity)
    RelativeLayout rlAddressJobDetailsActivity;


    /**
     * Stays null until showJobDetail runs, which is why the scroll and click handlers check it
     * first.
     */
    private JobDetailsEntity jobDetail;
    private JobDetailsPresenter presenter;

    private LoadingDialog loadingDialog;
    private TitleBar titleBar;
    /**
     * Falls back to 0 when the launching intent carries no "id" extra.
     */
    private long jobId;
    /**
     * Static handle to the live screen, set in initData and cleared in onDestroy.
     */
    public static JobDetailsActivity instance;
    /**
     * Tracks whether the content view shows all of fullContent (true) or only its first half
     * (false).
     */
    private boolean expanded = false;
    /**
     * Job content and description joined by newlines; the collapsed view shows the first half of
     * this text.
     */
    private String fullContent = "";

    /**
     * Created again each time showMapChooser inflates the popup layout.
     */
    private TextView tencentMapButton, baiduMapButton, gaodeMapButton;
    private PopupWindow mapPopupWindow;
    private View mapChooseView;
    /**
     * Stored as the entity's strings so they can go straight into a map URI; they stay null until
     * a job with both coordinates opens the chooser.
     */
    private String destLat;
    private String destLng;
    private LatLng destLatLng;

    @Override
    public int getContentView() {
        return R.layout.job_details_activity;
    }

    @Override
    protected void initData() {
        // Set before any request so other screens can reach this one while the presenter works.
        instance = this;
        initTitleBar();
        jobId = getIntent().getLongExtra("id", 0);
        presenter = new JobDetailsPresenter(this);
        // Stays up until the presenter calls hideLoading.
        showLoading();
        Map<String, Object> params = new HashMap<>();
        params.put("id", jobId);
        presenter.loadDetails(params);

        setScrollListener();

        // An empty login token means no user is logged in, so the seen mark is sent only for
        // logged-in users.
        if (!TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
            Map<String, Object> params2 = new HashMap<>();
            params2.put("token", AppPrefs.INSTANCE.getLoginToken());
            params2.put("jobId", jobId);
            presenter.markAsSeen(params2);

        }
    }

    /**
     * 监听 ScrollView 滚动事件
     */
    private void setScrollListener() {
        svJobDetailActivity.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Falls back to the generic title until details with a job name have arrived.
                if (jobDetail == null || TextUtils.isEmpty(jobDetail.getJobdetail().getPcjName())) {
                    titleBar.setTitle("职位详情");
                } else {
                    String jobName = jobDetail.getJobdetail().getPcjName();
                    // Between 1 and 70 pixels neither branch runs, so the title keeps whatever it
                    // last showed; for example, scrolling from 100 back to 40 keeps the job name.
                    if (scrollY <= 0) {
                        titleBar.setTitle("职位详情");
                        //滑动到顶端，改变标题内容
                    } else if (scrollY > 70) {
                        titleBar.setTitle(jobName);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so the button text follows an apply made elsewhere;
        // it relies on initData having created the presenter.
        if (!TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
            Map<String, Object> params3 = new HashMap<>();
            params3.put("token", AppPrefs.INSTANCE.getLoginToken());
            params3.put("userId", AppPrefs.INSTANCE.getUserId());
            params3.put("jobId", jobId);
            presenter.loadBeforeApply(params3);
        }
    }

    private void initTitleBar() {
        // Back finishes the screen; the title starts generic and the scroll listener changes it
        // later.
        titleBar = new TitleBar(this, R.id.title_job_details_activity)
                .setLeftImage(R.mipmap.back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .setTitle("职位详情")
                .build(isSetting);
    }

    public void showJobDetail(JobDetailsEntity jobDetail) {

        // Kept so the click handlers and the scroll title can use the loaded job later.
        this.jobDetail = jobDetail;
        JobDetailsEntity.JobdetailBean jobDetailBean = jobDetail.getJobdetail();

        tvJobNameJobDetailsActivity.setText(TextUtils.isEmpty(jobDetailBean.getPcjName()) ? "" : jobDetailBean.getPcjName());
        tvMoneyJobDetailsActivity.setText(jobDetailBean.getJobSalary());

        // Maps the salary unit code to a suffix after the amount: 0 unlimited, 1 per day, 2 per
        // month, and any other code gives the bare currency prefix.
        switch (jobDetailBean.getJobSalaryUnit()) {
            case 0:
                tvUnitJobDetailsActivity.setText("元/不限");
                break;
            case 1:
                tvUnitJobDetailsActivity.setText("元/天");
                break;
            case 2:
                tvUnitJobDetailsActivity.setText("元/月");
                break;
            default:
                tvUnitJobDetailsActivity.setText("元/");
                break;
        }

        if (!TextUtils.isEmpty(jobDetailBean.getJobTag())) {
            tvLableJobDetailsActivity.setVisibility(View.VISIBLE);
            String tvStr = "";
            String jobLabel = jobDetailBean.getJobTag();
            // Comma-separated tags are joined with " | ": "a,b,c" becomes "a | b | c". The label
            // is rewritten on each pass, and the last pass leaves the full string.
            if (jobLabel.contains(",")) {
                String[] split = jobLabel.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == split.length - 1) {
                        tvStr += split[i];
                    } else {
                        tvStr += (split[i] + " | ");
                    }
                    tvLableJobDetailsActivity.setText(tvStr);
                }
            } else {
                tvLableJobDetailsActivity.setText(jobLabel);
            }
        } else {
            tvLableJobDetailsActivity.setVisibility(View.GONE);
        }

        // With an empty address the layout's default text stays.
        if (!TextUtils.isEmpty(jobDetailBean.getJobAddress())) {
            String jobAddress = jobDetailBean.getJobAddress();
            tvAddressJobDetailsActivity.setText(jobAddress);
        }

        //计算距离
        double latitude = App.getInstance().cacheManager.getLatitude();
        double longitude = App.getInstance().cacheManager.getLongitude();
        // The user's position comes from the app's cached latitude and longitude.
        LatLng mineLatLng = new LatLng(latitude, longitude);
        // Distance is shown only when the job has both coordinates; otherwise the distance view
        // keeps its layout text.
        if (!TextUtils.isEmpty(jobDetail.getJobdetail().getPcjJobLocLat()) && !TextUtils.isEmpty(jobDetail.getJobdetail().getPcjJobLocLng())) {
            String pcjJobLocLat = jobDetail.getJobdetail().getPcjJobLocLat();
            String pcjJobLocLng = jobDetail.getJobdetail().getPcjJobLocLng();
            LatLng jobLatLng = new LatLng(Double.parseDouble(pcjJobLocLat), Double.parseDouble(pcjJobLocLng));

            double distance = AppPrefs.INSTANCE.distanceKm(mineLatLng, jobLatLng);
            // Two decimals: a distance of 3.14159 shows as "距离3.14km".
            tvDistanceJobDetailsActivity.setText("距离" + String.format("%.2f", distance) + "km");
        }

        String jobTypeStr = "";
        // Codes 0, 1 and 2 map to internship, part-time and full-time; any other code is also
        // shown as full-time.
        switch (jobDetailBean.getJobType()) {
            case 0:
                jobTypeStr = "实习";
                break;
            case 1:
                jobTypeStr = "兼职";
                break;
            case 2:
                jobTypeStr = "全职";
                break;
            default:
                jobTypeStr = "全职";
                break;
        }
        tvJobTypeJobDetailsActivity.setText(jobTypeStr);

        // 0 limits the job to women and 1 to men, and 2 hides the label; any other value leaves
        // the label as the layout set it.
        switch (String.valueOf(jobDetailBean.getJobGenderLimit())) {
            case "0":
                tvSexJobDetailsActivity.setVisibility(View.VISIBLE);
                tvSexJobDetailsActivity.setText("限女生");
                break;
            case "1":
                tvSexJobDetailsActivity.setVisibility(View.VISIBLE);
                tvSexJobDetailsActivity.setText("限男生");
                break;
            case "2":
                tvSexJobDetailsActivity.setVisibility(View.GONE);
                break;
        }


        // Hired over total headcount, for example 3 hired out of 10 shows "3/10人".
        tvJobDayNumberDetailsActivity.setText(jobDetailBean.getPcjHiredNum() + "/" + jobDetailBean.getPcjTotalNum() + "人");


        // Each part is added with a trailing newline, so the expand toggle later works on the
        // joined text.
        if (!TextUtils.isEmpty(jobDetailBean.getJobContent())) {

            fullContent += jobDetailBean.getJobContent() + "\n";
        }
        if (!TextUtils.isEmpty(jobDetailBean.getPcjDesc())) {
            fullContent += jobDetailBean.getPcjDesc() + "\n";
        }

        // Integer division keeps the first half: 11 characters show the first 5, and an empty
        // fullContent shows nothing.
        String content = fullContent.substring(0, fullContent.length() / 2);
        tvJobContentJobDetailsActivity.setText(content);

        ivShowMoreJobDetailsActivity.setBackgroundResource(R.mipmap.down_arrow);
        tvShowMoreJobDetailsActivity.setText("展开");

        JobDetailsEntity.CompanyBean company = jobDetail.getCompany();
        if (!TextUtils.isEmpty(company.getPcName())) {
            tvCompanyNameJobDetailsActivity.setText(company.getPcName());
        } else {
            tvCompanyNameJobDetailsActivity.setText("未设置");
        }

        // The verification badge shows only for value 1; any other value leaves the badge as the
        // layout set it.
        if (company.getPcIdentification() == 0) {
            ivCompanyAuthenticationJobDetailsActivity.setVisibility(View.GONE);
        } else if (company.getPcIdentification() == 1) {
            ivCompanyAuthenticationJobDetailsActivity.setVisibility(View.VISIBLE);
        }
        // Logged-out users always see the apply label; a logged-in user's label comes from
        // updateApplyState.
        if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
            tvRightApplyJobDetailsActivity.setText("立即报名");
        }
    }

    /**
     * Called after a successful application; the new label makes the next click open the user's
     * application list.
     */
    public void showApplied() {
        tvRightApplyJobDetailsActivity.setText("已报名");
        startActivity(new Intent(JobDetailsActivity.this, ApplySuccessActivity.class));
    }

    /**
     * Status 0 means not yet applied, and every other status is treated as applied. The apply
     * label is set only once the details are loaded.
     */
    public void updateApplyState(BeforeApplyEntity beforeApplyEntity) {
        if (beforeApplyEntity.getStatus() == 0) {
            if (jobDetail != null) {
                tvRightApplyJobDetailsActivity.setText("立即报名");
            }
        } else {
            tvRightApplyJobDetailsActivity.setText("已报名");
        }
    }

    /**
     * The phone and apply actions send a logged-out user to the login screen first.
     */
    @OnClick({R.id.tv_phone_apply_job_details_activity, R.id.tv_right_apply_job_details_activity, R.id.rl_company_info_job_details_activity, R.id.ll_show_more_job_details_activity, R.id.rl_address_job_details_activity})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone_apply_job_details_activity:
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Shows the number in a confirm dialog and dials only if the user chooses to call.
                if (!TextUtils.isEmpty(jobDetail.getCompany().getPcMobile())) {
                    final String phone = jobDetail.getCompany().getPcMobile();
                    DialogUtils.showDialog(this, "", phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent();
                            // ACTION_CALL dials straight away instead of opening the dialer, which
                            // on Android needs the CALL_PHONE permission.
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                        }
                    }, null, "拨打", "取消");
                } else {
                    showToast("电话为空");
                }
                break;
            case R.id.tv_right_apply_job_details_activity:
                if (TextUtils.isEmpty(AppPrefs.INSTANCE.getLoginToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // The button text is the state. "立即报名" gives 0 (apply) and "已报名" gives 1 (view
                // applications); any other text leaves -1 and the click does nothing.
                int action = -1;
                switch (tvRightApplyJobDetailsActivity.getText().toString().trim()) {
                    case "立即报名":
                        action = 0;
                        break;
                    case "已报名":
                        action = 1;
                        break;
                }
                switch (action) {
                    case 0:
                        if (jobDetail != null) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("token", AppPrefs.INSTANCE.getLoginToken());
                            params.put("userId", AppPrefs.INSTANCE.getUserId());
                            // The job id sent is the one from the loaded entity, not the jobId
                            // read from the intent.
                            params.put("jobId", jobDetail.getJobdetail().getPcjId());
                            params.put("sjsJobType", jobDetail.getJobdetail().getJobType());
                            showLoading();
                            presenter.applyJob(params);
                        }
                        break;
                    case 1:
                        // Type 1 is passed to the application list screen.
                        Intent intent = new Intent(this, MyApplyActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.rl_company_info_job_details_activity:
                if (jobDetail != null) {
                    Intent intent = new Intent(this, CompanyInfoActivity.class);
                    // The company screen receives the company id from the loaded details.
                    intent.putExtra("pcId", jobDetail.getCompany().getPcId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_show_more_job_details_activity:
                // Toggles between the full text with an up arrow and the first half with a down
                // arrow.
                if (!expanded) {
                    ivShowMoreJobDetailsActivity.setBackgroundResource(R.mipmap.up_arrows);
                    tvShowMoreJobDetailsActivity.setText("收起");
                    tvJobContentJobDetailsActivity.setText(fullContent);
                    // Flips the flag, so the next click takes the other branch.
                    expanded = expanded ? false : true;
                } else {
                    ivShowMoreJobDetailsActivity.setBackgroundResource(R.mipmap.down_arrow);
                    tvShowMoreJobDetailsActivity.setText("展开");
                    // Uses the same half-length rule as showJobDetail, so collapsing gives back
                    // the initial text.
                    String content = fullContent.substring(0, fullContent.length() / 2);
                    tvJobContentJobDetailsActivity.setText(content);
                    expanded = expanded ? false : true;
                }
                break;
            case R.id.rl_address_job_details_activity:
                showMapChooser();
                break;
        }
    }

    private void showMapChooser() {
        // The popup layout is inflated again on each open, replacing the previous popup and button
        // fields.
        View view = LayoutInflater.from(JobDetailsActivity.this).inflate(R.layout.choose_map_popup, null);
        // Full-screen and focusable, so it takes touches until it is dismissed.
        mapPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        baiduMapButton = view.findViewById(R.id.tv_bd_choose_map_popupwindow);
        gaodeMapButton = view.findViewById(R.id.tv_gd_choose_map_popupwindow);
        tencentMapButton = view.findViewById(R.id.tv_tx_choose_map_popupwindow);
        mapChooseView = view.findViewById(R.id.view_choose_map_popup);

        // Without an address, the destination name sent to the map app is a fixed placeholder.
        final String name = (TextUtils.isEmpty(jobDetail.getJobdetail().getJobAddress()) ? "未填写详细地址" : jobDetail.getJobdetail().getJobAddress());

        // Without both coordinates the destination fields keep their earlier values.
        if (!TextUtils.isEmpty(jobDetail.getJobdetail().getPcjJobLocLat()) && !TextUtils.isEmpty(jobDetail.getJobdetail().getPcjJobLocLng())) {
            destLat = jobDetail.getJobdetail().getPcjJobLocLat();
            destLng = jobDetail.getJobdetail().getPcjJobLocLng();
            destLatLng = new LatLng(Double.parseDouble(destLat), Double.parseDouble(destLng));
        }

        baiduMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package check comes before building the intent; if the app is missing the
                // popup closes and a toast asks the user to install it.
                if (AppPrefs.INSTANCE.isPackageInstalled(JobDetailsActivity.this, "com.baidu.BaiduMap")) {
                    // Builds a driving-route deep link whose destination is the raw coordinates
                    // with the URI-encoded address as its name; src carries this app's package
                    // name.
                    Intent dhIntent = new Intent();
                    //定义Uri
                    dhIntent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + destLat + "," + destLng +
                                    "|name:" + Uri.encode(name) + "&mode=driving" +
                                    "&src=" + getPackageName()

                    ));
                    startActivity(dhIntent);
                    mapPopupWindow.dismiss();
                } else {
                    mapPopupWindow.dismiss();
                    showToast("请先安装百度地图");
                }
            }
        });

        gaodeMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coordinates are converted first because this app takes a different
                // coordinate system than the stored ones.
                if (AppPrefs.INSTANCE.isPackageInstalled(JobDetailsActivity.this, "com.autonavi.minimap")) {
                    // 高德坐标转换. A job without coordinates leaves them empty, so only the name is sent.
                    LatLng gaodeLatLng = destLatLng == null ? null : CoordinateConverter.convert(destLatLng);
                    String sourceApplication = "工壳";

                    // Builds the route-plan URI: destination latitude, longitude and encoded name,
                    // with fixed dev, style and t parameters.
                    StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?sourceApplication=").append(sourceApplication);
                    stringBuffer.append("&dlat=").append(gaodeLatLng == null ? "" : gaodeLatLng.latitude)
                            .append("&dlon=").append(gaodeLatLng == null ? "" : gaodeLatLng.longitude)
                            .append("&dname=").append(Uri.encode(name))
                            .append("&dev=").append(0)
                            .append("&style=").append(2)
                            .append("&t=").append(0);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
                    // Targets the checked package directly, so the URI opens only in that app.
                    intent.setPackage("com.autonavi.minimap");
                    startActivity(intent);
                    mapPopupWindow.dismiss();
                } else {
                    mapPopupWindow.dismiss();
                    showToast("请先安装高德地图");
                }
            }
        });

        tencentMapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The background view closes the popup when tapped.
        mapChooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPopupWindow.dismiss();
            }
        });

        // Centred on the screen; the offsets are zero.
        mapPopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    public void showLoading() {
        // Built once and reused for later loads; the user cannot cancel it by touch or the back
        // key.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Calling this when nothing is showing does nothing, so it is harmless to call more than
        // once.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Also called by the presenter to report messages.
     */
    public void showToast(String content) {
        ToastUtils.showToast(this, content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A newer details screen may have taken the field; only this one's own reference is dropped.
        if (instance == this) {
            instance = null;
        }
    }
}
