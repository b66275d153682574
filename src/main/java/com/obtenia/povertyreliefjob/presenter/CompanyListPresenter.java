/*
 * Code 1 passes a parsed list of CompanyListEntity to showCompanies. Any other code and any failed
 * request end with the fragment's no-network view, and every path hides loading first.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.CompanyListEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.CompanyListApi;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.home.CompanyListFragment;

import java.util.List;
import java.util.Map;

/**
 * Presenter for CompanyListFragment; fetches companies through CompanyListApi with the caller's params.
 */
public class CompanyListPresenter {
    private final CompanyListFragment view;
    private final CompanyListApi model;

    public CompanyListPresenter(CompanyListFragment view) {
        this.view = view;
        this.model = new CompanyListApi();
    }

    public void loadCompanies(Map<String, Object> params) {
        model.getCompanies(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    // The data is a JSON array here. Gson re-serializes the untyped value so that
                    // JsonUtil can build one CompanyListEntity per element.
                    List<CompanyListEntity> list = JsonUtil.parseList(json, CompanyListEntity.class);
                    view.showCompanies(list);
                } else {
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                    // This runs after the toast, so a server rejection and a lost connection leave
                    // the same empty-state view.
                    view.showNoNet();
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                // On failure the order flips: the no-network view comes first, then the toast,
                // which is skipped for empty text.
                view.showNoNet();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
