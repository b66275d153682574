/*
 * Runs the three requests behind SearchActivity: filter options, hot search terms and the search
 * itself. Each is an independent asynchronous call on SearchDataModel. Code 1 data is
 * re-serialized with Gson and parsed by JsonUtil into the entity type the activity expects. Other
 * codes and transport failures only show a toast with a non-empty message. Only the filter and
 * search callbacks clear the loading indicator with finishLoading, and only a failed search
 * switches to the no-network view.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.SearchDataModel;
import com.obtenia.povertyreliefjob.entity.HotSearchEntity;
import com.obtenia.povertyreliefjob.entity.JobFilterEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.entity.SearchJobEntity;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.home.SearchActivity;

import java.util.List;
import java.util.Map;

/**
 * Presenter for SearchActivity. It loads job filters, hot searches and search results through
 * SearchDataModel.
 */
public class SearchPresenter {
    /**
     * The view receives every outcome, and the model is a SearchDataModel created once per
     * presenter.
     */
    private final SearchActivity view;
    private final SearchDataModel model;

    public SearchPresenter(SearchActivity view) {
        this.view = view;
        this.model = new SearchDataModel();
    }

    /**
     * Filters are parsed as a list and handed to setFilterList. finishLoading runs first in both
     * callbacks.
     */
    public void loadJobFilters() {
        model.requestJobFilter(new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                // This is called before the code check, so each reply clears the indicator,
                // including one that carries a non-1 code.
                view.finishLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    List<JobFilterEntity> filterList = JsonUtil.parseList(dataJson, JobFilterEntity.class);
                    view.setFilterList(filterList);
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failed filter load clears the indicator but does not show the no-network view.
                view.finishLoading();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }

    /**
     * Hot searches touch no loading indicator, so this reply never clears it. The parsed
     * HotSearchEntity list goes to showHotSearches.
     */
    public void loadHotSearch() {
        model.requestHotSearch(new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    List<HotSearchEntity> hotList = JsonUtil.parseList(dataJson, HotSearchEntity.class);
                    view.showHotSearches(hotList);
                } else {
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

    /**
     * The map is forwarded unchanged to requestDataWithParams, and the parsed SearchJobEntity goes to
     * showSearchResult.
     */
    public void searchJobs(Map<String, Object> map) {
        model.requestDataWithParams(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.finishLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    // The search result is parsed as one SearchJobEntity object, unlike the filter
                    // and hot search data, which are parsed as lists.
                    SearchJobEntity entity = JsonUtil.parseObject(dataJson, SearchJobEntity.class);
                    view.showSearchResult(entity);
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.finishLoading();
                // A failed search shows the no-network view. A non-1 code calls nothing else on
                // the view, so the previous results stay on screen and only a toast appears.
                view.showNoNetwork();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
