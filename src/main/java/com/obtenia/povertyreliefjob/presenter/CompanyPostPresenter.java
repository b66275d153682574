/*
 * Code 1 parses the response into IndustryInfoEntity items for updateIndustries. Other codes and
 * failures hide loading and toast only non-empty text, which leaves the shown list unchanged.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.IndustryInfoEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.CompanyPostApi;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.home.CompanyPostActivity;

import java.util.List;

/**
 * Presenter for CompanyPostActivity; loads the industry list through CompanyPostApi with no
 * parameters.
 */
public class CompanyPostPresenter {
    private final CompanyPostActivity view;
    private final CompanyPostApi model;

    public CompanyPostPresenter(CompanyPostActivity view) {
        this.view = view;
        this.model = new CompanyPostApi();
    }

    /**
     * Every call sends the same parameterless request, so repeated calls fetch the full list
     * again.
     */
    public void loadIndustries() {
        model.getIndustries(new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    // Gson re-serializes the untyped data, and JsonUtil parses it as a list with
                    // one IndustryInfoEntity per element.
                    List<IndustryInfoEntity> list = JsonUtil.parseList(json, IndustryInfoEntity.class);
                    view.updateIndustries(list);
                } else {
                    // No error view is set on a non-1 code; the message toast is the only
                    // feedback.
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed request likewise ends with hidden loading and an optional toast.
                view.hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
