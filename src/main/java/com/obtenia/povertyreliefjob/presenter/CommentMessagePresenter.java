/*
 * Both calls forward the caller's params unchanged and hide the fragment's loading state first in
 * every callback. Code 1 is success; other codes and failures toast only non-empty text. A load
 * ends by passing one parsed entity to onCommentsLoaded. A successful reply closes the reply popup
 * and then refreshes the fragment.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.obtenia.povertyreliefjob.entity.CommentMessageEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.model.CommentMessageApi;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.view.message.CommentMessageFragment;

import java.util.Map;

/**
 * Presenter for CommentMessageFragment; loads comment messages and posts replies through CommentMessageApi.
 */
public class CommentMessagePresenter {
    private final CommentMessageFragment view;
    private final CommentMessageApi model;

    public CommentMessagePresenter(CommentMessageFragment view) {
        this.view = view;
        this.model = new CommentMessageApi();
    }

    /**
     * The params map goes to getPersonalReplies unchanged, so the caller supplies every query
     * value.
     */
    public void loadMessages(Map<String, Object> params) {
        model.getPersonalReplies(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    // data is one object, parsed whole into CommentMessageEntity.
                    Object data = netRequestResult.getData();
                    Gson gson = new GsonBuilder().create();
                    String json = gson.toJson(data);
                    CommentMessageEntity entity = JsonUtil.parseObject(json, CommentMessageEntity.class);
                    view.onCommentsLoaded(entity);
                } else {
                    // A non-1 code only toasts; the no-network view is reserved for failed
                    // requests.
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                view.hideLoading();
                // The no-network state is shown before the toast, so an empty error text still
                // leaves a visible cue.
                view.showNoNet();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }

    /**
     * On success three steps run in order: toast, close the reply popup, refresh. A non-1 code
     * leaves the popup open.
     */
    public void replyComment(Map<String, Object> params) {
        model.saveReply(params, new ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult netRequestResult) {
                view.hideLoading();
                if (netRequestResult.getCode() == 1) {
                    view.showToast("回复成功");
                    view.dismissReplyPopup();
                    view.refresh();
                } else {
                    if (!TextUtils.isEmpty(netRequestResult.getMessage())) {
                        view.showToast(netRequestResult.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                // A failed reply keeps the popup open and does not refresh.
                view.hideLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    view.showToast(errorMsg);
                }
            }
        });
    }
}
