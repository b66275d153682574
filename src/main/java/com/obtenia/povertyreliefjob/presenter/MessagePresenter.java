/*
 * Loads the message list for MessageFragment from MessageApi and shows it as a list of
 * MessageListEntity. Only result code 1 counts as success. Its data is re-serialized with Gson so
 * that JsonUtil can parse it into the typed list.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.MessageApi;
import com.obtenia.povertyreliefjob.entity.MessageListEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.message.MessageFragment;

import java.util.List;

public class MessagePresenter {
    private final MessageFragment view;
    private final MessageApi model;

    public MessagePresenter(MessageFragment view) {
        this.view = view;
        this.model = new MessageApi();
    }

    /**
     * token is forwarded unchanged, and hideLoading runs first in both callbacks.
     */
    public void loadMessageList(String token) {
        model.getMessages(token, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    // A code 1 reply with null data calls nothing further on the view. Only
                    // hideLoading has run, so the current list stays as it was.
                    if (data != null) {
                        String dataString = new com.google.gson.GsonBuilder().create().toJson(data);
                        List<MessageListEntity> messageList = JsonUtil.parseList(dataString, MessageListEntity.class);
                        view.showMessages(messageList);
                    }
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                // A failure only shows a toast with a non-empty message. This screen shows no
                // no-network view.
                view.hideLoading();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
