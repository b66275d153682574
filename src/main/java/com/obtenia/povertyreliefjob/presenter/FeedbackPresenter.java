/*
 * Sends the caller's params through FeedbackApi.submitFeedback. Code 1 toasts a confirmation and
 * closes the activity, while other codes and failures keep it open.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.FeedbackApi;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.mine.FeedbackActivity;

import java.util.Map;

/**
 * Presenter for FeedbackActivity; submits feedback through FeedbackApi.
 */
public class FeedbackPresenter {
    private final FeedbackActivity view;
    private final FeedbackApi model;

    public FeedbackPresenter(FeedbackActivity view) {
        this.view = view;
        this.model = new FeedbackApi();
    }

    /**
     * Params are forwarded unchanged and no field is checked here, so empty input is left to the
     * caller and the server.
     */
    public void submitFeedback(Map<String, Object> params) {
        model.submitFeedback(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    view.showToast("提交成功");
                    // The screen finishes after the toast, so the confirmation stays visible once
                    // the screen closes.
                    view.finish();
                } else {
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                // On failure the entered feedback stays on screen, so the user can send it again.
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
