/*
 * Loads a company's jobs through CompanyJobListApi.getCompanyJobs and passes one parsed
 * PostListEntity to showJobs. Loading is hidden on every outcome, and code 1 is success; other
 * codes only toast non-empty text.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.entity.PostListEntity;
import com.obtenia.povertyreliefjob.model.CompanyJobListApi;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.home.CompanyJobListFragment;

import java.util.Map;

/**
 * Presenter for CompanyJobListFragment; loads jobs through CompanyJobListApi with the caller's params.
 */
public class CompanyJobListPresenter {
    private final CompanyJobListFragment view;
    private final CompanyJobListApi model;

    public CompanyJobListPresenter(CompanyJobListFragment view) {
        this.view = view;
        this.model = new CompanyJobListApi();
    }

    public void loadJobs(Map<String, Object> params) {
        model.getCompanyJobs(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    // The data is one object, not a list; it is round-tripped through Gson to JSON
                    // and parsed whole into PostListEntity.
                    PostListEntity entity = JsonUtil.parseObject(json, PostListEntity.class);
                    view.showJobs(entity);
                } else {
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        // A non-1 code does not show the no-network view, so the list keeps its
                        // previous contents.
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                // Only a failed request switches the fragment to its no-network state, before any
                // non-empty error text is toasted.
                view.showNoNet();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
