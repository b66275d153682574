/*
 * Loads companies for the search screen: loadCompanies hands the caller's params to
 * CompanyDataModel.requestData, and the callback first dismisses the loading dialog and then
 * either shows the parsed list or falls back to the no-network view. A code of 1 counts as
 * success; any other code, or a failure, ends on the no-network view.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.CompanyListEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.CompanyDataModel;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.home.SearchPostActivity;

import java.util.List;
import java.util.Map;

/**
 * Presenter for SearchPostActivity; searches companies through CompanyDataModel with the caller's
 * params.
 */
public class CompanyPresenter {
    private final SearchPostActivity view;
    private final CompanyDataModel model;

    public CompanyPresenter(SearchPostActivity view) {
        this.view = view;
        // Each presenter owns its own model instance.
        this.model = new CompanyDataModel();
    }

    public void loadCompanies(Map<String, Object> params) {
        model.requestData(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.dismissLoadingDialog();
                if (netRequestResult.getCode() == 1) {
                    // The data field arrives as an untyped object, so it is written back to JSON
                    // with Gson and parsed again by JsonUtil into CompanyListEntity items.
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    List<CompanyListEntity> list = JsonUtil.parseList(json, CompanyListEntity.class);
                    view.showCompanies(list);
                } else {
                    // TextUtils.isEmpty is true for both null and empty, so a result without a
                    // message skips the toast and only shows the no-network view.
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                    view.showNoNetView();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.dismissLoadingDialog();
                // A failure always reaches the no-network view, with or without an error message.
                view.showNoNetView();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
