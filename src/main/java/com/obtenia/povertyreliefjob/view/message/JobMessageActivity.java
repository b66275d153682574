/*
 * Lists the logged-in user's job notifications page by page, and lets a row open an evaluation
 * screen or a map app for directions. initData sets up the list and asks the presenter for page 1.
 * Pull-to-refresh, load-more and the retry text each call loadMessages with the stored token, and
 * results come back through the public showJobMessages, showNoNetwork and hideLoading. The flags
 * isRefreshing and isLoadingMore are set before each request. From them showJobMessages decides
 * whether to replace or append rows, and hideLoading decides which list spinner to stop.
 */
package com.obtenia.povertyreliefjob.view.message;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.JobMessageAdapter;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.entity.JobMessageEntity;
import com.obtenia.povertyreliefjob.presenter.JobMessagePresenter;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.util.map.CoordinateConverter;
import com.obtenia.povertyreliefjob.view.PostEvaluateActivity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class JobMessageActivity extends BaseActivity{
    /**
     * Page numbers start at 1. Every fresh load resets to 1, and each load-more adds one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Starts true so the first load from initData, which sets no flags, is treated as a refresh
     * and replaces the list.
     */
    private boolean isRefreshing = true;
    private boolean isLoadingMore = false;

    @BindView(R.id.xrv_job_message_activity)
    XRecyclerView xrvJobMessageActivity;
    @BindView(R.id.ll_no_data_job_message_activity)
    LinearLayout llNoDataJobMessageActivity;
    @BindView(R.id.tv_refresh_job_message_activity)
    TextView tvRefreshJobMessageActivity;
    @BindView(R.id.ll_no_net_job_message_activity)
    LinearLayout llNoNetJobMessageActivity;

    private LoadingDialog loadingDialog;
    private JobMessagePresenter jobMessagePresenter;

    private JobMessageAdapter adapter;
    /**
     * This same list instance is handed to the adapter, so clearing or appending here and then
     * calling notifyDataSetChanged updates what is shown.
     */
    private List<JobMessageEntity.RowsBean> messages = new ArrayList<>();

    /**
     * Coordinates of the row whose route chooser was opened last, read by the Baidu click listener
     * when it fires.
     */
    private String lat,lng;
    /**
     * Stays null unless the row has both coordinates. The Gaode listener then sends no
     * coordinates.
     */
    private LatLng destination;
    /**
     * Replaced on every showMapChooser call. The click listeners dismiss whichever popup is
     * current.
     */
    private PopupWindow popupWindow;
    private TextView baiduButton,gaodeButton,tencentButton;
    private View backdropView;

    @Override
    public int getContentView() {
        return R.layout.job_message_activity;
    }

    @Override
    protected void initData() {
        initTitleBar();
        jobMessagePresenter = new JobMessagePresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvJobMessageActivity.setLayoutManager(manager);
        // An empty hint leaves the footer blank once setNoMore(true) is called after an empty
        // page.
        xrvJobMessageActivity.getDefaultFootView().setNoMoreHint("");
        xrvJobMessageActivity.setLoadingMoreProgressStyle(2);
        initListeners();
        showLoading();
        // Initial request uses the default flags (refresh) and page 1 of 20 rows.
        pageIndex = 1;
        jobMessagePresenter.loadMessages(AppPrefs.INSTANCE.getLoginToken(),pageIndex,pageSize);
    }

    private void initListeners() {
        xrvJobMessageActivity.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefreshing = true;
                isLoadingMore = false;
                // A refresh restarts at page 1, and showJobMessages then clears the old rows
                // before adding the new ones.
                pageIndex = 1;
                jobMessagePresenter.loadMessages(AppPrefs.INSTANCE.getLoginToken(),pageIndex,pageSize);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                isRefreshing = false;
                isLoadingMore = true;
                // Incremented before the request, so after page 1 the first load-more asks for
                // page 2, rows 21 to 40 with a page size of 20.
                pageIndex++;
                jobMessagePresenter.loadMessages(AppPrefs.INSTANCE.getLoginToken(),pageIndex,pageSize);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick(R.id.tv_refresh_job_message_activity)
    public void onViewClicked() {
        // Retry from the no-network view behaves like a refresh, but also shows the blocking
        // dialog.
        isRefreshing = true;
        isLoadingMore = false;
        pageIndex = 1;
        showLoading();
        jobMessagePresenter.loadMessages(AppPrefs.INSTANCE.getLoginToken(),pageIndex,pageSize);
    }

    private void initTitleBar() {
        new TitleBar(this,R.id.title_job_message_activity)
                .setLeftImage(R.mipmap.back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setTitle("工作通知")
                .build(isSetting);
    }

    /**
     * A refresh clears messages and then appends the rows. A load-more only appends. For example,
     * a refresh returning 20 rows shows 20, and a following load-more returning 0 rows keeps those
     * 20 and marks the list as having no more. If the combined list is empty, the no-data view
     * replaces the list.
     */
    public void showJobMessages(JobMessageEntity entity) {
        List<JobMessageEntity.RowsBean> rows = entity.getRows();
        if (isRefreshing){
            messages.clear();
        }
        if (isLoadingMore && rows.size() == 0) {
            xrvJobMessageActivity.setNoMore(true);
        }
        messages.addAll(rows);
        if (messages.size() == 0){
            xrvJobMessageActivity.setVisibility(View.GONE);
            llNoNetJobMessageActivity.setVisibility(View.GONE);
            llNoDataJobMessageActivity.setVisibility(View.VISIBLE);
        }else{
            xrvJobMessageActivity.setVisibility(View.VISIBLE);
            llNoNetJobMessageActivity.setVisibility(View.GONE);
            llNoDataJobMessageActivity.setVisibility(View.GONE);
            // The adapter and its click listener are created once, on the first non-empty result.
            // Later results reuse it because it holds the same messages list.
            if (adapter == null){
                adapter = new JobMessageAdapter(JobMessageActivity.this,messages);
                xrvJobMessageActivity.setAdapter(adapter);
                adapter.setItemClickListener(new JobMessageAdapter.JobMessageClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only the row's action text reacts. Its displayed label picks the action,
                        // so the label text the adapter sets decides between evaluation and route.
                        switch (view.getId()){
                            case R.id.tv_item_job_message_activity:
                                String buttonText = ((TextView)view).getText().toString();
                                // position indexes messages directly, since the adapter was given
                                // this same list.
                                JobMessageEntity.RowsBean bean = messages.get(position);
                                if (buttonText.equals("立即评价")){
                                    Intent intent = new Intent(JobMessageActivity.this, PostEvaluateActivity.class);
                                    intent.putExtra("type","1");
                                    intent.putExtra("companyId",bean.getJtCompanyId());
                                    startActivity(intent);
                                }else if (buttonText.equals("查看路线")){
                                    showMapChooser(bean);
                                }
                                break;
                        }
                    }
                });
            }
            adapter.notifyDataSetChanged();
        }
    }

    //点击查看路线弹出地图选择页面
    private void showMapChooser(JobMessageEntity.RowsBean bean) {
        // A new full-screen, focusable popup is inflated on each call, and its buttons are rewired
        // for this row.
        View view = LayoutInflater.from(this).inflate(R.layout.choose_map_popup,null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,true);
        baiduButton = view.findViewById(R.id.tv_bd_choose_map_popupwindow);
        gaodeButton = view.findViewById(R.id.tv_gd_choose_map_popupwindow);
        tencentButton = view.findViewById(R.id.tv_tx_choose_map_popupwindow);
        backdropView = view.findViewById(R.id.view_choose_map_popup);

        // Placeholder destination name when the row has no address, used by both map apps.
        final String addressName = TextUtils.isEmpty(bean.getAddress())?"未填写详细地址":bean.getAddress();
        // A row without coordinates clears those of an earlier row, so no other place is used.
        lat = bean.getLat();
        lng = bean.getLng();
        destination = null;
        // Both strings must be non-empty. They go through Double.parseDouble, so they are expected
        // to be decimal text such as "30.5".
        if (!TextUtils.isEmpty(bean.getLat()) && !TextUtils.isEmpty(bean.getLng())){
            destination = new LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
        }
        baiduButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mapPackage = "com.baidu.BaiduMap";
                // If the app is missing, the popup is dismissed and a toast asks the user to
                // install it.
                if (AppPrefs.INSTANCE.isPackageInstalled(JobMessageActivity.this,mapPackage)){
                    // The raw lat/lng strings go into the URI unconverted. With lat "30.5" and lng
                    // "114.3" the destination reads latlng:30.5,114.3, followed by the URI-encoded
                    // name.
                    Intent i1 = new Intent();
                    // 驾车导航
                    i1.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + lat + "," +
                            lng + "|name:"+Uri.encode(addressName)+
                            "&mode=driving&" +          // 导航路线方式
                            "src="+getPackageName()));
                    startActivity(i1);
                    popupWindow.dismiss();
                }else {
                    popupWindow.dismiss();
                    showToast("请先安装百度地图");
                }
            }
        });

        gaodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mapPackage = "com.autonavi.minimap";
                // Same install check as for Baidu, with its own install toast.
                if (AppPrefs.INSTANCE.isPackageInstalled(JobMessageActivity.this,mapPackage)){
                    // 转换为高德地图所用的坐标. A row without coordinates leaves them empty, so only
                    // the name is sent.
                    LatLng encryptLatLng = destination == null ? null : CoordinateConverter.convert(destination);
                    // With no destination, dlat and dlon are left empty and only dname identifies
                    // the place.
                    StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?sourceApplication=")
                            .append("工壳");
                    stringBuffer.append("&dlat=")
                            .append(encryptLatLng == null ? "" : encryptLatLng.latitude)
                            .append("&dlon=")
                            .append(encryptLatLng == null ? "" : encryptLatLng.longitude)
                            .append("&dname=")
                            .append(Uri.encode(addressName))
                            .append("&dev=")
                            .append(0)
                            .append("&style=")
                            .append(2)
                            .append("&t=")
                            .append(0);
                    Intent aMapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
                    // Limiting the intent to the Gaode package means it opens that app directly
                    // rather than offering a chooser.
                    aMapIntent.setPackage("com.autonavi.minimap");
                    startActivity(aMapIntent);
                    popupWindow.dismiss();
                }else {
                    popupWindow.dismiss();
                    showToast("请先安装高德地图");
                }
            }
        });

        tencentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Tapping the dimmed backdrop closes the chooser without launching anything.
        backdropView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        popupWindow.showAtLocation(view, Gravity.CENTER,0,0);
    }

    /**
     * Hides both the list and the no-data view so only the no-network view, with its retry text,
     * is shown.
     */
    public void showNoNetwork() {
        xrvJobMessageActivity.setVisibility(View.GONE);
        llNoDataJobMessageActivity.setVisibility(View.GONE);
        llNoNetJobMessageActivity.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        // The dialog is built once and reused. Neither back nor an outside touch can cancel it.
        if (loadingDialog == null){
            loadingDialog = new LoadingDialog.Builder(this)
                    .setMessage("加载中...")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .build();
        }
        loadingDialog.show();
    }

    /**
     * Dismisses the dialog, then ends the list's refresh or load-more spinner according to the
     * flags set for the last request. The null checks cover a call made after the views are
     * unbound.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
        if (xrvJobMessageActivity != null && isRefreshing){
            xrvJobMessageActivity.refreshComplete();
        }
        if (xrvJobMessageActivity != null && isLoadingMore){
            xrvJobMessageActivity.loadMoreComplete();
        }
    }

    public void showToast(String text){
        ToastUtils.showToast(this,text);
    }
}
