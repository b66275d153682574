/*
 * Loads hot cities for ChooseCityActivity through ChooseCityApi and passes the parsed list to
 * showHotCities. Code 1 is success. Any other code or a failure only toasts non-empty text, and
 * neither path touches a loading state.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.HotCityEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.ChooseCityApi;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.home.ChooseCityActivity;

import java.util.List;

public class ChooseCityPresenter {
    private final ChooseCityActivity view;
    private final ChooseCityApi model;

    public ChooseCityPresenter(ChooseCityActivity view) {
        this.view = view;
        this.model = new ChooseCityApi();
    }

    public void loadHotCities() {
        model.getHotCities(new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                if (netRequestResult.getCode() == 1) {
                    Object data = netRequestResult.getData();
                    // getData is an untyped object, so Gson writes it back to JSON and JsonUtil
                    // parses that into HotCityEntity items. A new Gson is built for each response.
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    List<HotCityEntity> list = JsonUtil.parseList(json, HotCityEntity.class);
                    view.showHotCities(list);
                } else {
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // Nothing is shown when the error text is empty.
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
