/*
 * Connects ChangePhoneActivity to ChangePhoneApi for two steps: sending a verification code, then
 * changing the mobile number. Both callbacks hide the activity's loading state first, treat code 1
 * as success, and toast server or error text only when it is non-empty. A successful change clears
 * stored user data and returns to the login screen.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.obtenia.povertyreliefjob.api.AppPrefs;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.ChangePhoneApi;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.LoginActivity;
import com.obtenia.povertyreliefjob.view.mine.ChangePhoneActivity;
import com.obtenia.povertyreliefjob.view.mine.SettingActivity;

import java.util.Map;

public class ChangePhonePresenter {
    private final ChangePhoneActivity view;
    private final ChangePhoneApi model;

    public ChangePhonePresenter(ChangePhoneActivity view) {
        this.view = view;
        this.model = new ChangePhoneApi();
    }

    /**
     * On success this only toasts and keeps no state, so a repeated call sends another request.
     */
    public void sendCode(Map<String, Object> params) {
        model.getVerificationCode(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    view.showToast("验证码发送成功");
                } else {
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }

    public void changePhone(Map<String, Object> params) {
        model.changeMobile(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    view.showToast("修改成功，请重新登录");
                    // The login screen starts only after the stored user data is gone.
                    AppPrefs.INSTANCE.clearUserData();
                    view.startActivity(new Intent(view, LoginActivity.class));
                    // Closes this screen and also SettingActivity when its static instance is set,
                    // which leaves the login screen in front of the remaining activities.
                    view.finish();
                    if (SettingActivity.instance != null) {
                        SettingActivity.instance.finish();
                    }
                } else {
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
