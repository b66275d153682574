/*
 * Drives the job details screen in four steps: loading the job, checking its apply state,
 * submitting an application and marking the job as seen. Each is one asynchronous JobDetailsApi
 * call that receives its parameter map unchanged. The first three clear the loading indicator on
 * every outcome: code 1, another code, or a transport failure. markAsSeen runs without any
 * indicator. Non-1 codes and failures surface only as a toast, and only when their message text is
 * non-empty, so nothing else on the view changes for them.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.JobDetailsApi;
import com.obtenia.povertyreliefjob.entity.BeforeApplyEntity;
import com.obtenia.povertyreliefjob.entity.JobDetailsEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.JobDetailsActivity;

import java.util.Map;

/**
 * Presenter for JobDetailsActivity. All four calls go through JobDetailsApi and treat only result code
 * 1 as success.
 */
public class JobDetailsPresenter {
    /**
     * The view receives every outcome, and the model is a JobDetailsApi created once per
     * presenter.
     */
    private final JobDetailsActivity view;
    private final JobDetailsApi model;

    public JobDetailsPresenter(JobDetailsActivity view) {
        this.view = view;
        this.model = new JobDetailsApi();
    }

    /**
     * Code 1 parses the data into a JobDetailsEntity for showJobDetail. Any other code leaves the
     * current detail view as it is.
     */
    public void loadDetails(Map<String, Object> map) {
        model.getJobDetail(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    JobDetailsEntity entity = JsonUtil.parseObject(dataJson, JobDetailsEntity.class);
                    view.showJobDetail(entity);
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure only shows a toast here. Unlike the list screens, this
                // screen shows no no-network view.
                view.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }

    /**
     * Fetches the job's apply state and hands the parsed BeforeApplyEntity to updateApplyState.
     * Only a code 1 reply changes that state on the view.
     */
    public void loadBeforeApply(Map<String, Object> map) {
        model.getBeforeApply(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    BeforeApplyEntity entity = JsonUtil.parseObject(dataJson, BeforeApplyEntity.class);
                    view.updateApplyState(entity);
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

    /**
     * Submits the application. Code 1 calls showApplied without reading the response data, so the
     * body's content plays no part on success.
     */
    public void applyJob(Map<String, Object> map) {
        model.applyJob(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                if (result.getCode() == 1) {
                    view.showApplied();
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

    /**
     * Records that the signed-in user has seen the job. No loading indicator is touched, and success
     * calls nothing on the view.
     */
    public void markAsSeen(Map<String, Object> map) {
        model.markAsSeen(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                // Only a non-1 code is acted on, and then only with a toast. Code 1 needs no view
                // update.
                if (result.getCode() != 1) {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
