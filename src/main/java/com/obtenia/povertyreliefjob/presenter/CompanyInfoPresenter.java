/*
 * Fetches one company's details through CompanyInfoApi.getCompany and passes the parsed
 * CompanyInfoEntity to showCompanyInfo. Loading is hidden on every outcome. Code 1 is success; any
 * other code or a failure only toasts non-empty text, and no error view is set.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.CompanyInfoEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.CompanyInfoApi;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.home.CompanyInfoActivity;

import java.util.Map;

/**
 * Presenter for CompanyInfoActivity; fetches details through CompanyInfoApi with the caller's params.
 */
public class CompanyInfoPresenter {
    private final CompanyInfoActivity view;
    private final CompanyInfoApi model;

    public CompanyInfoPresenter(CompanyInfoActivity view) {
        this.view = view;
        this.model = new CompanyInfoApi();
    }

    public void loadCompanyInfo(Map<String, Object> params) {
        model.getCompany(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    // Gson turns the untyped data back into JSON so that JsonUtil can parse it as
                    // a single CompanyInfoEntity.
                    CompanyInfoEntity entity = JsonUtil.parseObject(json, CompanyInfoEntity.class);
                    view.showCompanyInfo(entity);
                } else {
                    // On a non-1 code showCompanyInfo is not called, so the screen keeps whatever
                    // it showed before.
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure ends the same way: loading is hidden and no details are shown.
                view.hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
