package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.FileApi;
import com.obtenia.povertyreliefjob.entity.FileListEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.home.FileActivity;

import java.util.Map;

/**
 * Presenter for FileActivity. It fetches the file list through FileApi and passes the outcome
 * back to the activity.
 */
public class FilePresenter {
    private final FileActivity view;
    private final FileApi model;

    public FilePresenter(FileActivity view) {
        this.view = view;
        this.model = new FileApi();
    }

    /**
     * The map is forwarded to getDocList unchanged. hideLoading runs first in both callbacks, so the
     * indicator clears on every outcome.
     */
    public void loadFiles(Map<String, Object> map) {
        model.getDocList(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                // Only code 1 counts as success. Any other code shows the server message, and
                // nothing is shown when that message is null or empty.
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    FileListEntity entity = JsonUtil.parseObject(dataJson, FileListEntity.class);
                    view.showFileList(entity);
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // A transport failure also switches to the no-network view. A non-1 code only
                // toasts.
                view.showNoNet();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
