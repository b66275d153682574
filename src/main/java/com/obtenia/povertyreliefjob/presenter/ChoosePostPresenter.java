/*
 * Requests the screen configuration through ChoosePostApi.getScreenConfig and shows it in
 * ChoosePostActivity as a list of ChoosePostEntity. Loading is hidden on every outcome. A code
 * other than 1 and a request failure both switch the view to its network-error state before any
 * non-empty message is toasted.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.ChoosePostEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.ChoosePostApi;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.post.ChoosePostActivity;

import java.util.List;

public class ChoosePostPresenter {
    private final ChoosePostActivity view;
    private final ChoosePostApi model;

    public ChoosePostPresenter(ChoosePostActivity view) {
        this.view = view;
        this.model = new ChoosePostApi();
    }

    public void loadPosts() {
        model.getScreenConfig(new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    // Gson re-serializes the untyped data so that JsonUtil can parse it into a
                    // typed list.
                    List<ChoosePostEntity> list = JsonUtil.parseList(json, ChoosePostEntity.class);
                    view.showPosts(list);
                } else {
                    // showNetError runs even though the request reached the server, so a rejected
                    // response looks the same as a lost connection.
                    view.showNetError();
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                view.showNetError();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
