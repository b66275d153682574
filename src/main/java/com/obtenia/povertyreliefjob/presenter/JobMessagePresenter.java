/*
 * Requests one page of job notices and routes the outcome to JobMessageActivity. On code 1 the
 * Object data is serialized with Gson and parsed into a JobMessageEntity for showJobMessages. Any
 * other code only shows a toast with a non-empty message.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.JobMessageApi;
import com.obtenia.povertyreliefjob.entity.JobMessageEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.message.JobMessageActivity;

/**
 * Presenter for JobMessageActivity. It loads one page of job messages through JobMessageApi.
 */
public class JobMessagePresenter {
    /**
     * The activity receives each outcome, and the model is a JobMessageApi created once per
     * presenter.
     */
    private final JobMessageActivity view;
    private final JobMessageApi model;

    public JobMessagePresenter(JobMessageActivity view) {
        this.view = view;
        this.model = new JobMessageApi();
    }

    /**
     * token, pageIndex and pageSize go to getJobNotices unchanged, and no bounds are checked
     * here. hideLoading runs first in both callbacks.
     */
    public void loadMessages(String token, int pageIndex, int pageSize) {
        model.getJobNotices(token, pageIndex, pageSize, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                // This runs before the code check, so the indicator clears whether or not parsing
                // and showJobMessages follow.
                view.hideLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    JobMessageEntity entity = JsonUtil.parseObject(dataJson, JobMessageEntity.class);
                    view.showJobMessages(entity);
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // Only a transport failure switches to the no-network view. A non-1 result code
                // keeps the current content and only shows a toast.
                view.showNoNetwork();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
