/*
 * Sends an evaluation's parameter map to PostEvaluateApi.saveComment and reports the result on the
 * activity. Code 1 shows a fixed success toast and then closes the activity.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.PostEvaluateApi;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.PostEvaluateActivity;

import java.util.Map;

/**
 * Presenter for PostEvaluateActivity. It submits an evaluation through PostEvaluateApi.
 */
public class PostEvaluatePresenter {
    private final PostEvaluateActivity view;
    private final PostEvaluateApi model;

    public PostEvaluatePresenter(PostEvaluateActivity view) {
        this.view = view;
        this.model = new PostEvaluateApi();
    }

    public void submitEvaluation(Map<String, Object> map) {
        model.saveComment(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                // The indicator is cleared first on every server reply.
                view.hideLoading();
                if (result.getCode() == 1) {
                    view.showToast("评价成功");
                    // The toast is raised before finish. Any other code, or a transport failure,
                    // leaves the activity open and shows only a toast with a non-empty message.
                    view.finish();
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
