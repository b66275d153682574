/*
 * Drives the SMS login screen: requestCode asks VerificationDataModel for a verification code, and
 * verifyCode logs in with it through requestLoginByMobile. Both callbacks hide loading before
 * anything else, and a result code of 1 counts as success. Errors and non-success codes only raise
 * a toast, and only when the text is non-empty; the screen is otherwise left unchanged.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.LoginInfoEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.VerificationDataModel;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.VerificationActivity;

import java.util.Map;

/**
 * Presenter for VerificationActivity: sends the SMS code and logs in with it, through
 * VerificationDataModel. Each callback hides loading first.
 */
public class VerificationPresenter {
    private final VerificationActivity view;
    private final VerificationDataModel model;

    public VerificationPresenter(VerificationActivity view) {
        this.view = view;
        this.model = new VerificationDataModel();
    }

    /**
     * A successful send calls nothing on the view besides hideLoading, so any countdown or hint
     * after sending is left to the view.
     */
    public void requestCode(Map<String, Object> params) {
        model.requestVerificationCode(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                // Only codes other than 1 give feedback here, and only when the message is
                // non-empty.
                if (netRequestResult.getCode() != 1) {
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

    public void verifyCode(Map<String, Object> params) {
        model.requestLoginByMobile(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                // On code 1 the data object is turned back into JSON with Gson and parsed by
                // JsonUtil into a LoginInfoEntity, which goes to onLoginSuccess; nothing is stored
                // here.
                if (netRequestResult.getCode() == 1) {
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    view.onLoginSuccess(JsonUtil.parseObject(json, LoginInfoEntity.class));
                } else {
                    // A rejected login leaves the screen as it is, apart from the optional toast.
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
