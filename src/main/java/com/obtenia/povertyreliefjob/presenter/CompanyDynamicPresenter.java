/*
 * loadDynamic fetches comments as one CommentEntity. loadReplies fetches replies as a list of the
 * reply type nested in CommentEntity. submitReply posts a reply. Each call forwards the caller's
 * params unchanged and treats code 1 as success. Untyped response data is turned back into JSON
 * with Gson and parsed by JsonUtil. No call here switches the view to a no-network state.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.CommentEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.CompanyDynamicApi;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.home.CompanyDynamicFragment;

import java.util.List;
import java.util.Map;

/**
 * Presenter for CompanyDynamicFragment; three CompanyDynamicApi calls: comments, replies to a comment, and
 * posting a reply. All hide loading first and toast only non-empty text.
 */
public class CompanyDynamicPresenter {
    private final CompanyDynamicFragment view;
    private final CompanyDynamicApi model;

    public CompanyDynamicPresenter(CompanyDynamicFragment view) {
        this.view = view;
        this.model = new CompanyDynamicApi();
    }

    public void loadDynamic(Map<String, Object> params) {
        model.getComments(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();

                // Code 1 is the only success value checked; any other code, including 0, takes the
                // message branch.
                if (netRequestResult.getCode() == 1) {
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    // The data is one object, parsed whole rather than as a list.
                    CommentEntity entity = JsonUtil.parseObject(json, CommentEntity.class);
                    view.showComments(entity);
                } else {
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failure leaves the comments already shown in place.
                view.hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * Loading and toast handling match loadDynamic; only the endpoint and the parsed type differ.
     */
    public void loadReplies(Map<String, Object> params) {
        model.getReplies(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();

                if (netRequestResult.getCode() == 1) {
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    // Here the data is parsed as an array of the reply type nested in
                    // CommentEntity, so loaded replies share that type with the replies carried
                    // inside a comment.
                    List<CommentEntity.RowsBean.CommentReplyListBean> replies = JsonUtil.parseList(json, CommentEntity.RowsBean.CommentReplyListBean.class);
                    view.showReplies(replies);
                } else {
                    // An empty message on a non-1 code leaves the screen with no feedback beyond
                    // the hidden loading.
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * On success the popup closes, but neither comments nor replies are reloaded here. A non-1
     * code or a failure leaves the popup open.
     */
    public void submitReply(Map<String, Object> params) {
        model.saveReply(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    view.showToast("回复成功");
                    view.dismissReplyPopup();
                } else {
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
