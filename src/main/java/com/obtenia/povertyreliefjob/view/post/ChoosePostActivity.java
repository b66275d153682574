/*
 * Loads the position groups through ChoosePostPresenter and shows them in a checkable list. A
 * blocking dialog covers loading, and a retry layout appears on network errors. The presenter
 * answers through showPosts, showNetError, showToast and hideLoading. Confirming reads the checked
 * names from whichever adapter is current.
 */
package com.obtenia.povertyreliefjob.view.post;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.adapter.ChoosePostAdapter2;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.entity.ChoosePostEntity;
import com.obtenia.povertyreliefjob.presenter.ChoosePostPresenter;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;

import java.util.List;

/**
 * Picks job positions from the configured groups. Started for a result by PostFragment ("type"
 * "10") and ResumeActivity ("1"/"2"); 确定 answers with result code 10 and the checked names,
 * comma-joined, in the "name" extra (empty when nothing is checked).
 */
public class ChoosePostActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayout noNetLayout;
    private LoadingDialog loadingDialog;
    private ChoosePostPresenter presenter;
    /**
     * Null until the first successful load and replaced on every later one.
     */
    private ChoosePostAdapter2 adapter;

    @Override
    public int getContentView() {
        return R.layout.choose_post_activity;
    }

    @Override
    protected void initView() {
        recyclerView = findViewById(R.id.rv_choose_post_activity);
        noNetLayout = findViewById(R.id.ll_no_net_choose_post_activity);
        findViewById(R.id.iv_back_choose_post_activity).setOnClickListener(this);
        findViewById(R.id.tv_sure_choose_post_activity).setOnClickListener(this);
        findViewById(R.id.tv_refresh_choose_post_activity).setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        presenter = new ChoosePostPresenter(this);
        showLoading();
        // The dialog cannot be cancelled, so the screen waits until the presenter calls
        // hideLoading.
        presenter.loadPosts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_choose_post_activity:
                // Back finishes without setResult, so the caller gets the default canceled result
                // and no "name" extra.
                finish();
                break;
            case R.id.tv_sure_choose_post_activity:
                Intent data = new Intent();
                // Checking A and B returns "A,B". If no list has loaded yet, the extra is "".
                data.putExtra("name", adapter == null ? "" : TextUtils.join(",", adapter.getSelectedNames()));
                setResult(10, data);
                finish();
                break;
            case R.id.tv_refresh_choose_post_activity:
                showLoading();
                presenter.loadPosts();
                break;
        }
    }

    public void showPosts(List<ChoosePostEntity> posts) {
        recyclerView.setVisibility(View.VISIBLE);
        noNetLayout.setVisibility(View.GONE);
        // A new adapter is made each time, so the checks start over with the fresh data.
        adapter = new ChoosePostAdapter2(this, posts);
        recyclerView.setAdapter(adapter);
    }

    public void showNetError() {
        recyclerView.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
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
     * Only closes the dialog; showPosts or showNetError decides whether the list or the retry
     * layout is visible.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String message) {
        ToastUtils.showToast(this, message);
    }
}
