/*
 * Fetches banner and post data from HomeApi and turns each response into calls on HomeFragment.
 * Both methods return as soon as the request is handed to HomeApi, and the fragment is updated
 * later from the ResultCallback. Result code 1 is the only success code. Its data field is typed
 * Object, so it is serialized back to JSON with Gson and then parsed by JsonUtil into the entity
 * type the fragment expects.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.HomeApi;
import com.obtenia.povertyreliefjob.entity.HomeBannerEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.entity.PostListEntity;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.home.HomeFragment;

import java.util.List;
import java.util.Map;

/**
 * Presenter for HomeFragment. It backs both the banner strip and the post list through HomeApi.
 */
public class HomePresenter {
    /**
     * The view receives every callback outcome, and the model is a HomeApi created once per
     * presenter.
     */
    private final HomeFragment view;
    private final HomeApi model;

    public HomePresenter(HomeFragment view) {
        this.view = view;
        this.model = new HomeApi();
    }

    /**
     * Banner requests never touch the loading indicator. On code 1 the data is parsed as a list of
     * HomeBannerEntity. A non-1 code and a transport failure both fall back to loadDefaultBanner,
     * and a toast follows only when the message text is non-empty.
     */
    public void loadBanners() {
        model.getBanner(new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    List<HomeBannerEntity> bannerList = JsonUtil.parseList(dataJson, HomeBannerEntity.class);
                    view.showBanners(bannerList);
                } else {
                    view.loadDefaultBanner();
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.loadDefaultBanner();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }

    /**
     * The map is forwarded to getLocalSelection unchanged. hideLoading runs before any branch, so each
     * outcome clears the indicator.
     */
    public void loadPosts(Map<String, Object> map) {
        model.getLocalSelection(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    PostListEntity entity = JsonUtil.parseObject(dataJson, PostListEntity.class);
                    view.showPostList(entity);
                } else {
                    // A non-1 code calls stopRefresh and then shows the no-network view. A
                    // transport failure shows the same view but does not call stopRefresh.
                    view.stopRefresh();
                    view.showNoNetView();
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                view.showNoNetView();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
