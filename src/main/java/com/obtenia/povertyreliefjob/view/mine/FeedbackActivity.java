/*
 * Collects a written opinion and submits it. A TextWatcher keeps feedbackContent equal to the
 * trimmed input. The commit click either shows a prompt when that text is empty, or shows the
 * loading dialog and passes the login token and content to FeedbackPresenter.submitFeedback.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.FeedbackPresenter;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 反馈意见的界面
 */
public class FeedbackActivity extends BaseActivity {

  @BindView(R.id.et_feedback_activity)
  EditText etFeedbackActivity;
  @BindView(R.id.btn_commit_feedback_activity)
  Button btnCommitFeedbackActivity;

  private FeedbackPresenter presenter; // 反馈的接口Presenter
  /**
   * Null until the input first changes; TextUtils.isEmpty treats that like "", so an untouched box
   * gets the prompt.
   */
  private String feedbackContent; // 反馈内容
  private LoadingDialog loadingDialog; // 进度条

  @Override
  public int getContentView() {
    return R.layout.feedback_activity;
  }

  @Override
  protected void initView() {
    initTitleBar(); // 设置头部信息
    etFeedbackActivity.addTextChangedListener(new FeedbackTextWatcher(R.id.et_feedback_activity));
    presenter = new FeedbackPresenter(this);
  }

  /**
   * TitleBar头部信息
   */
  private void initTitleBar() {
    // 设置头部信息
    TitleBar titleBar = new TitleBar(this, R.id.titlebar_feedback_activity);
    titleBar.setLeftImage(R.mipmap.back).setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    }).setTitle("意见反馈").build(isSetting);
  }

  @OnClick(R.id.btn_commit_feedback_activity)
  public void onViewClicked() {
    // Because the watcher trims, input made only of spaces or line breaks is stored as "" and also
    // gets the prompt.
    if (TextUtils.isEmpty(feedbackContent)) {
      showToast("请输入您的意见");
    } else {
      Map<String, Object> map = new HashMap<>();
      map.put("token", AppPrefs.INSTANCE.getLoginToken()); // 登录使用的token
      map.put("sjsFeedbackContent", feedbackContent); // 反馈意见
      // The dialog is shown before the request; closing it is left to hideLoading.
      showLoading();
      presenter.submitFeedback(map);
    }
  }

  /**
   * 进度条显示
   */
  public void showLoading() {
    // Built once on the first call and reused for later submits.
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog.Builder(this)
        .setMessage("加载中...").setCancelable(false).setCanceledOnTouchOutside(false)
        .build();
    }
    loadingDialog.show();
  }


  /**
   * 隐藏进度条
   */
  public void hideLoading() {
    // Calling hideLoading before any showLoading does nothing because of the null check.
    if (loadingDialog != null && loadingDialog.isShowing()) {
      loadingDialog.dismiss();
    }
  }

  /**
   * Toast文本提示
   */
  public void showToast(String text) {
    ToastUtils.showToast(this, text);
  }

  /**
   * EditText文本监听
   */
  class FeedbackTextWatcher implements TextWatcher {

    private final int viewId; // 当前监听控件的id

    public FeedbackTextWatcher(int viewId) {
      this.viewId = viewId;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // The switch handles only et_feedback_activity; a watcher made with any other id changes
      // nothing.
      switch (viewId) {
        case R.id.et_feedback_activity:
          feedbackContent = s.toString().trim();
          break;
      }
    }
  }
}
