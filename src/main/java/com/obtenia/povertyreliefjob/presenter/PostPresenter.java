/*
 * Supplies PostFragment with job filter options, salary ranges and the post list, each fetched
 * independently from PostApi. Filters and salary ranges arrive as lists through
 * JsonUtil.parseList, and the post list arrives as one PostListEntity. In every case the Object
 * data of a code 1 result is first serialized to JSON with Gson. All three callbacks call
 * hideLoading before anything else. Each reply therefore clears the indicator even while another
 * request from this presenter is still outstanding.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.PostApi;
import com.obtenia.povertyreliefjob.entity.JobFilterEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.entity.PostListEntity;
import com.obtenia.povertyreliefjob.entity.SalaryrangeEntity;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.post.PostFragment;

import java.util.List;
import java.util.Map;

/**
 * Presenter for PostFragment. It loads filter options, salary ranges and the post list, all
 * through PostApi.
 */
public class PostPresenter {
    /**
     * All three loads report to this view, and the model is a PostApi created once per presenter.
     */
    private final PostFragment view;
    private final PostApi model;

    public PostPresenter(PostFragment view) {
        this.view = view;
        this.model = new PostApi();
    }

    /**
     * Code 1 data becomes a list of JobFilterEntity for setFilterList. Other codes and failures
     * only show a toast with a non-empty message and leave the current filters untouched.
     */
    public void loadFilters() {
        model.getJobFilter(new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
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
                view.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }

    /**
     * Follows the same flow as loadFilters, but parses SalaryrangeEntity items and hands them to
     * setSalaryList.
     */
    public void loadSalaryRanges() {
        model.getSalaryRanges(new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    List<SalaryrangeEntity> salaryList = JsonUtil.parseList(dataJson, SalaryrangeEntity.class);
                    view.setSalaryList(salaryList);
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
     * The map is forwarded unchanged to getJobList, and the parsed PostListEntity goes to
     * showPosts.
     */
    public void loadPostList(Map<String, Object> map) {
        model.getJobList(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    // parseObject reads the re-serialized JSON text, so the fields filled in
                    // PostListEntity follow that text, not the raw response object.
                    PostListEntity entity = JsonUtil.parseObject(dataJson, PostListEntity.class);
                    view.showPosts(entity);
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // Of the three loads, only a transport failure of the post list shows the
                // no-network view. A non-1 code here only shows a toast.
                view.showNoNet();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
