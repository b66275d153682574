/*
 * Collects an evaluation of a job or company: a star rating and required text, sent through
 * PostEvaluatePresenter while a non-cancelable loading dialog is shown. The intent's type extra
 * decides the form: with "3" the star row is hidden and only token, companyId and content are
 * sent; any other type needs a non-zero star count, and "0" also adds applyId. init has to read
 * the extras before a submit can run, because onViewClicked branches on type. hideLoading and
 * showToast are public, unlike the setup helpers.
 */
package com.obtenia.povertyreliefjob.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.PostEvaluatePresenter;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

import java.util.HashMap;
import java.util.Map;

/**
 * Class note：职位评价
 */
public class PostEvaluateActivity extends BaseActivity {

    /**
     * Created at the end of init, after the extras and views are set up.
     */
    private PostEvaluatePresenter presenter;
    @BindView(R.id.ratingbar_post_evaluate_activity)
    SimpleRatingBar ratingbarPostEvaluateActivity;
    @BindView(R.id.et_post_evaluate_activity)
    EditText etPostEvaluateActivity;
    @BindView(R.id.ll_start_post_evaluate_activity)
    LinearLayout llStartPostEvaluateActivity;
    private LoadingDialog loadingDialog;
    /**
     * Only "0" and "3" are compared; every other value follows the rated path without applyId.
     */
    private String type;
    /**
     * Falls back to 0 when the intent carries no companyId.
     */
    private long companyId;
    /**
     * Stays 0 unless type is "0"; it is also only sent in that case.
     */
    private long applyId;

    @Override
    public int getContentView() {
        return R.layout.post_evaluate_activity;
    }

    @Override
    protected void init() {
        initTitleBar();
        initRatingBar();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        companyId = intent.getLongExtra("companyId", 0);
        if (type.equals("0")) {
            applyId = intent.getLongExtra("applyId", 0);
        }
        if (type.equals("3")) {
            llStartPostEvaluateActivity.setVisibility(View.GONE);
        } else {
            llStartPostEvaluateActivity.setVisibility(View.VISIBLE);
        }
        presenter = new PostEvaluatePresenter(this);
    }

    /**
     * Any change that would leave the rating at 0 is reset to 1, so a user can't clear the stars
     * below one. The star == 0 check in onViewClicked therefore only catches a bar that was never
     * changed from an initial 0.
     */
    private void initRatingBar() {
        ratingbarPostEvaluateActivity.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                if (ratingbarPostEvaluateActivity.getRating() == 0) {
                    ratingbarPostEvaluateActivity.setRating(1);
                }
            }
        });
    }

    private void initTitleBar() {
        new TitleBar(PostEvaluateActivity.this, R.id.title_post_evaluate_activity)
                .setLeftImage(R.mipmap.back).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        })
                .setTitle("职位评价").build(isSetting);
    }

    @OnClick(R.id.tv_commit_evaluate_post_evaluate_activity)
    public void onViewClicked() {
        if (type.equals("3")) {
            // Text is trimmed before the empty check, so input of only spaces counts as empty.
            if (TextUtils.isEmpty(etPostEvaluateActivity.getText().toString().trim())) {
                showToast("请填写评价内容");
            } else {
                String content = etPostEvaluateActivity.getText().toString().trim();
                //提交
                Map<String, Object> map = new HashMap<>();
                map.put("token", AppPrefs.INSTANCE.getLoginToken());
                map.put("companyId", companyId);
                map.put("content", content);
                showLoading();
                presenter.submitEvaluation(map);
            }
        } else {
            // The cast truncates, so a rating of 3.5 is sent as star 3.
            int star = (int) ratingbarPostEvaluateActivity.getRating();
            if (star == 0) {
                showToast("请对职位进行打分");
            } else if (TextUtils.isEmpty(etPostEvaluateActivity.getText().toString().trim())) {
                showToast("请填写评价内容");
            } else {
                String content = etPostEvaluateActivity.getText().toString().trim();
                //提交
                Map<String, Object> map = new HashMap<>();
                map.put("token", AppPrefs.INSTANCE.getLoginToken());
                map.put("companyId", companyId);
                map.put("star", star);
                map.put("content", content);
                // applyId is added only for type "0", matching the only case where init reads it.
                if (type.equals("0")) {
                    map.put("applyId", applyId);
                }
                showLoading();
                presenter.submitEvaluation(map);
            }
        }
    }

    /**
     * The dialog is built lazily on first use and reused afterwards; being non-cancelable, neither
     * back nor an outside touch closes it while a request runs.
     */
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
     * Does nothing if no dialog was ever built or it is already hidden, so extra calls do no harm.
     */
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    
    public void showToast(String content) {
        ToastUtils.showToast(this, content);
    }
}
