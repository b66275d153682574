/*
 * Lets the user change the account's phone number in two steps: request a verification code for
 * the new number, then confirm with that code. Two TextWatchers copy the trimmed text of the
 * number and code inputs into the phone and code fields, and onViewClicked reads only those
 * fields, never the EditTexts. Each accepted click shows the loading dialog and hands a parameter
 * map to ChangePhonePresenter: sendCode with the number, or changePhone with the login token, new
 * number and code.
 */
package com.obtenia.povertyreliefjob.view.mine;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.base.BaseActivity;
import com.obtenia.povertyreliefjob.presenter.ChangePhonePresenter;
import com.obtenia.povertyreliefjob.util.PhoneUtils;
import com.obtenia.povertyreliefjob.util.TitleBar;
import com.obtenia.povertyreliefjob.util.ToastUtils;
import com.obtenia.povertyreliefjob.widget.LoadingDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述: 更换手机号页面
 */
public class ChangePhoneActivity extends BaseActivity {

  @BindView(R.id.et_new_phone_change_phone_activity)
  EditText etNewPhoneChangePhoneActivity;
  @BindView(R.id.et_verification_change_phone_activity)
  EditText etVerificationChangePhoneActivity;
  @BindView(R.id.tv_get_verification_change_phone_activity)
  TextView tvGetVerificationChangePhoneActivity;
  @BindView(R.id.tv_sure_change_phone_activity)
  TextView tvSureChangePhoneActivity;

  private ChangePhonePresenter presenter; // 更换手机号的接口Presenter
  /**
   * Both strings stay null until their input first changes; TextUtils.isEmpty treats null and ""
   * alike, so a click before typing shows the prompt instead of sending.
   */
  private String phone; // 手机号
  private String code; // 验证码
  private LoadingDialog loadingDialog; // 进度条

  @Override
  public int getContentView() {
    return R.layout.change_phone_activity;
  }

  @Override
  protected void initView() {
    initTitleBar();
    presenter = new ChangePhonePresenter(this);
    // One watcher class serves both inputs; the id passed in decides which field afterTextChanged
    // writes.
    etNewPhoneChangePhoneActivity.addTextChangedListener(new ChangePhoneTextWatcher(R.id.et_new_phone_change_phone_activity));
    etVerificationChangePhoneActivity.addTextChangedListener(new ChangePhoneTextWatcher(R.id.et_verification_change_phone_activity));
  }

  /**
   * 设置头部信息
   */

  private void initTitleBar() {
    TitleBar bar = new TitleBar(this, R.id.title_change_phone_activity);
    bar.setLeftImage(R.mipmap.back).setLeftClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    }).setTitle("更换手机号").build(isSetting);
  }

  @OnClick({R.id.tv_get_verification_change_phone_activity, R.id.tv_sure_change_phone_activity})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_get_verification_change_phone_activity:
        // Sending a code needs a non-empty number that also passes PhoneUtils.isValidPhone. The
        // confirm branch below only checks that both values are non-empty.
        if (!TextUtils.isEmpty(phone)) {
          if (PhoneUtils.isValidPhone(phone)) {
            Map<String, Object> map = new HashMap<>();
            map.put("mobile", phone); // 手机号
            // The dialog is shown before the request so it covers the wait; closing it is left to
            // hideLoading.
            showLoading();
            presenter.sendCode(map);
          } else {
            showToast("请输入合法手机号");
          }
        } else {
          showToast("请输入手机号码");
        }
        break;
      case R.id.tv_sure_change_phone_activity:
        if (!TextUtils.isEmpty(phone)) {
          if (!TextUtils.isEmpty(code)) {
            Map<String, Object> map = new HashMap<>();
            // The token is fetched on each confirm click rather than kept in this activity.
            map.put("token", AppPrefs.INSTANCE.getLoginToken()); // 登录使用的token
            map.put("newMobile", phone); // 手机号
            map.put("identifying", code); // 验证码
            showLoading();
            presenter.changePhone(map);
          } else {
            showToast("请输入验证码");
          }
        } else {
          showToast("请输入手机号码");
        }
        break;
    }
  }

  /**
   * 进度条显示
   */
  public void showLoading() {
    // The dialog is built on the first call and kept in the field, so later requests reuse it.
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
    // The null check covers a hideLoading before any showLoading; dismiss runs only while the
    // dialog is showing.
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
   * 输入框监听
   */
  class ChangePhoneTextWatcher implements TextWatcher {

    private final int viewId; // 监听控件的id

    public ChangePhoneTextWatcher(int viewId) {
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
      // Trimming means an input of " 12345 " is stored as "12345", and input of only spaces
      // becomes "", which the click checks treat as empty.
      switch (viewId) {
        case R.id.et_new_phone_change_phone_activity:
          phone = s.toString().trim();
          break;
        case R.id.et_verification_change_phone_activity:
          code = s.toString().trim();
          break;
      }
    }
  }
}
