/*
 * Shows a paged list of entries fetched through FilePresenter, filtered by three tabs (all, files,
 * notices), with pull-to-refresh and load-more. Every load path first sets page, refreshing and
 * loadingMore, then calls loadFiles, which turns the page and type into a request map for the
 * presenter. showFileList reads those same flags to decide whether to replace or append rows in
 * the shared fileList, and then switches between the list, the empty view and the no-network view.
 * hideLoading reads the flags again to end the matching XRecyclerView animation, and tapping an
 * item opens its detail URL in WebActivity.
 */
package com.obtenia.povertyreliefjob.view.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.adapter.FileAdapter;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.FilePresenter;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.entity.FileListEntity;
import com.obtenia.povertyreliefjob.view.WebActivity;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe（文件通知界面）
 */
public class FileActivity extends BaseActivity {
    @BindView(R.id.tv_all_file_activity)
    TextView tvAllFileActivity;
    @BindView(R.id.view_all_file_activity)
    View viewAllFileActivity;
    @BindView(R.id.rl_all_file_activity)
    RelativeLayout rlAllFileActivity;
    @BindView(R.id.tv_file_file_activity)
    TextView tvFileFileActivity;
    @BindView(R.id.view_file_file_activity)
    View viewFileFileActivity;
    @BindView(R.id.rl_file_file_activity)
    RelativeLayout rlFileFileActivity;
    @BindView(R.id.tv_inform_file_activity)
    TextView tvInformFileActivity;
    @BindView(R.id.view_inform_file_activity)
    View viewInformFileActivity;
    @BindView(R.id.rl_inform_file_activity)
    RelativeLayout rlInformFileActivity;
    @BindView(R.id.xrv_file_activity)
    XRecyclerView xrvFileActivity;
    @BindView(R.id.rl_no_data_file_activity)
    RelativeLayout rlNoDataFileActivity;
    @BindView(R.id.tv_refresh_file_activity)
    TextView tvRefreshFileActivity;
    @BindView(R.id.ll_no_net_file_activity)
    LinearLayout llNoNetFileActivity;
    private FilePresenter presenter;
    /**
     * Codes 0 and 1 are sent as a type filter; with 2, loadFiles sends no type key at all.
     */
    private int type = 2;                       //文件类型，0：文件，1：通知，2：全部
    /**
     * Page index starting at 1; it is reset to 1 on every refresh or tab switch and increased by
     * one on load-more.
     */
    private int page = 1;                       //页数
    private int pageSize = 20;                  //每页数据条数
    /**
     * Each assignment in this class sets these two flags as a pair with exactly one of them true,
     * so showFileList and hideLoading can tell a refresh from a load-more.
     */
    private boolean refreshing = true;          //是否下拉刷新
    private boolean loadingMore = false;        //是否上拉加载
    /**
     * This one list is handed to FileAdapter when the adapter is created; it is cleared and
     * appended in place and never reassigned.
     */
    private List<FileListEntity.RowsBean> fileList = new ArrayList<>();
    /**
     * Stays null until the first non-empty result reaches showFileList.
     */
    private FileAdapter adapter;
    /**
     * Created on first use by showLoading and then reused.
     */
    private LoadingDialog loadingDialog;

    @Override
    public int getContentView() {
        return R.layout.file_activity;
    }

    @Override
    protected void initData() {
        initTitleBar();

        initRefreshListener();

        // Must be created before loadFiles below, which dereferences it.
        presenter = new FilePresenter(this);

        //设置竖向布局
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvFileActivity.setLayoutManager(manager);

        //设置没有更多数据时的提示文字为空
        xrvFileActivity.getDefaultFootView().setNoMoreHint("");
        //设置上拉加载更多样式
        xrvFileActivity.setLoadingMoreProgressStyle(2);

        // The first load uses the same settings as tapping the "all" tab: page 1, replace mode,
        // type 2.
        page = 1;
        refreshing = true;
        loadingMore = false;
        showLoading();
        type = 2;
        loadFiles(page, type);
    }

    /**
     * 获取文件通知列表数据
     *
     * @param page 第几页
     * @param type 文件类型，0：文件，1：通知，2：全部
     */
    public void loadFiles(int page, int type) {
        // For example, type 0 and page 3 give {token, page: 3, rows: 20, type: 0}, while type 2
        // gives the same map without "type". The switch has no default case, so any other type
        // value also sends no filter.
        Map<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.INSTANCE.getLoginToken());
        map.put("page", page);
        map.put("rows", pageSize);

        if (type != 2) {
            switch (type) {
                case 0:
                    map.put("type", 0);
                    break;
                case 1:
                    map.put("type", 1);
                    break;
            }
        }

        presenter.loadFiles(map);
    }

    private void initTitleBar() {
        TitleBar titleBar = new TitleBar(this, R.id.title_file_activity);
        // The back arrow finishes the activity; isSetting is passed to build unchanged.
        titleBar.setLeftImage(R.mipmap.back)
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).
                setTitle("文件通知")
                .build(isSetting);
    }

    private void initRefreshListener() {
        xrvFileActivity.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //下拉刷新
                page = 1;
                // Pull-down reloads page 1 in replace mode and keeps the current tab's type.
                refreshing = true;
                loadingMore = false;
                loadFiles(page, type);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onLoadMore() {
                //上拉加载更多
                page++;
                // The page is increased before the request; after pages 1 and 2 have been loaded,
                // this asks for page 3 and its rows are appended.
                refreshing = false;
                loadingMore = true;
                loadFiles(page, type);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 显示文件列表
     * @param entity
     */
    public void showFileList(FileListEntity entity) {
        // The rows are applied according to the refreshing and loadingMore flags set just before
        // the matching loadFiles call.
        List<FileListEntity.RowsBean> rows = entity.getRows();
        // In refresh mode the old rows are dropped, so a reloaded page 1 replaces the list instead
        // of repeating it.
        if (refreshing) {
            fileList.clear();
        }

        // The list is marked as finished only when a load-more page comes back empty. For example,
        // with 40 rows, page 3 returns 0 rows and triggers this; a short page of 5 rows does not.
        if (loadingMore && rows.size() == 0) {
            xrvFileActivity.setNoMore(true);
        }
        fileList.addAll(rows);

        // The empty view depends on the combined list, so an empty load-more page keeps the rows
        // already shown.
        if (fileList.size() == 0) {
            xrvFileActivity.setVisibility(View.GONE);
            llNoNetFileActivity.setVisibility(View.GONE);
            rlNoDataFileActivity.setVisibility(View.VISIBLE);
        } else {
            xrvFileActivity.setVisibility(View.VISIBLE);
            llNoNetFileActivity.setVisibility(View.GONE);
            rlNoDataFileActivity.setVisibility(View.GONE);

            // The adapter and its click listener are set up once; later results only trigger
            // notifyDataSetChanged.
            if (adapter == null) {
                adapter = new FileAdapter(this, fileList);
                xrvFileActivity.setAdapter(adapter);

                adapter.setItemClickListener(new FileAdapter.FileClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes fileList directly, so it relies on the adapter
                        // showing fileList in the same order.
                        long nfId = fileList.get(position).getNfId();

                        switch (view.getId()) {
                            case R.id.tv_details_text_file_xrv_file_activity_adapter: //点击查看全文按钮，跳转到该篇文件内容界面
                            case R.id.rl_pic_file_xrv_file_activity_adapter:          //点击文件内容，跳转到该篇文件内容界面
                                Intent intent = new Intent(FileActivity.this, WebActivity.class);
                                // The URL is the file_detail_url string resource with nfId
                                // appended; for nfId 57, the text "57" goes at the end.
                                intent.putExtra("url", getString(R.string.file_detail_url) + nfId);
                                startActivity(intent);
                                break;
                        }
                    }
                });
            }

            adapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.rl_all_file_activity, R.id.rl_file_file_activity,
            R.id.rl_inform_file_activity, R.id.tv_refresh_file_activity,
    })
    public void onViewClicked(View view) {
        // Each tab case highlights its own tab (17sp, black text, blue indicator), dims the other
        // two (14sp, gray, white indicator), and then reloads page 1 with that tab's type.
        switch (view.getId()) {
            case R.id.rl_all_file_activity:
                //全部
                tvAllFileActivity.setTextSize(17.0F);
                tvAllFileActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                viewAllFileActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);

                tvFileFileActivity.setTextSize(14.0F);
                tvFileFileActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                viewFileFileActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);

                tvInformFileActivity.setTextSize(14.0F);
                tvInformFileActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                viewInformFileActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);

                page = 1;
                refreshing = true;
                loadingMore = false;
                showLoading();
                type = 2;
                loadFiles(page, type);
                break;
            // The files tab requests type 0.
            case R.id.rl_file_file_activity:
                //文件
                tvAllFileActivity.setTextSize(14.0F);
                tvAllFileActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                viewAllFileActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);

                tvFileFileActivity.setTextSize(17.0F);
                tvFileFileActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                viewFileFileActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);

                tvInformFileActivity.setTextSize(14.0F);
                tvInformFileActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                viewInformFileActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);

                page = 1;
                refreshing = true;
                loadingMore = false;
                showLoading();
                type = 0;
                loadFiles(page, type);
                break;
            // The notices tab requests type 1.
            case R.id.rl_inform_file_activity:
                //通知
                tvAllFileActivity.setTextSize(14.0F);
                tvAllFileActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                viewAllFileActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);

                tvFileFileActivity.setTextSize(14.0F);
                tvFileFileActivity.setTextColor(getResources().getColor(R.color.color_gray_909399));
                viewFileFileActivity.setBackgroundResource(R.drawable.tab_shape_radius_white_4_bg);

                tvInformFileActivity.setTextSize(17.0F);
                tvInformFileActivity.setTextColor(getResources().getColor(R.color.color_black_121D35));
                viewInformFileActivity.setBackgroundResource(R.drawable.tab_shape_radius_blue_4_bg);

                page = 1;
                refreshing = true;
                loadingMore = false;
                showLoading();
                type = 1;
                loadFiles(page, type);
                break;
            // The retry button reloads page 1 without changing the type, so it repeats the current
            // tab's query.
            case R.id.tv_refresh_file_activity:
                //刷新
                page = 1;
                refreshing = true;
                loadingMore = false;
                showLoading();
                loadFiles(page, type);
                break;
        }
    }

    /**
     * 显示没网
     */
    public void showNoNet() {
        // Only the no-network layout stays visible; both the list and the empty view are hidden.
        xrvFileActivity.setVisibility(View.GONE);
        llNoNetFileActivity.setVisibility(View.VISIBLE);
        rlNoDataFileActivity.setVisibility(View.GONE);
    }

    public void showLoading() {
        // The dialog cannot be cancelled by the back key or by touching outside it, so it stays up
        // until hideLoading dismisses it.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setMessage(getResources().getString(R.string.loading)).build();
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // Dismisses only a dialog that is showing, so calling this with no dialog open does
        // nothing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The null checks cover the case where unbinding has already cleared xrvFileActivity. The
        // flags select whether to end the pull-to-refresh header or the load-more footer.
        if (xrvFileActivity != null && refreshing) {
            xrvFileActivity.refreshComplete();
        }
        if (xrvFileActivity != null && loadingMore) {
            xrvFileActivity.loadMoreComplete();
        }
    }

    /**
     * Toasts are shown with this activity as the context.
     */
    public void showToast(String message) {
        ToastUtils.showToast(FileActivity.this, message);
    }
}
