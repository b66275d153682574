package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.ResumeApi;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.entity.ResumeEntity;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.mine.ResumeActivity;

import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Presenter for ResumeActivity. It handles the image upload and the loading and saving of the
 * resume, all through ResumeApi.
 */
public class ResumePresenter {
    private final ResumeActivity view;
    private final ResumeApi model;

    public ResumePresenter(ResumeActivity view) {
        this.view = view;
        this.model = new ResumeApi();
    }

    /**
     * part and accessToken are forwarded unchanged. This callback receives the raw ResponseBody rather
     * than a NetRequestResult, so no result code is checked.
     */
    public void uploadImage(okhttp3.MultipartBody.Part part, String accessToken) {
        model.uploadFile(part, accessToken, new RetrofitClient.ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody responseBody) {
                view.hideLoading();
                try {
                    // The body text is passed directly to setAvatar, and an empty body shows a
                    // fixed toast instead. string() reads the whole body and can throw
                    // IOException, which is printed and shows the same toast.
                    String info = responseBody.string();
                    if (!TextUtils.isEmpty(info)) {
                        view.setAvatar(info);
                    } else {
                        view.showToast("图片获取错误");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    view.showToast("图片获取错误");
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
     * token is forwarded unchanged, and the parsed ResumeEntity goes to fillResume.
     */
    public void loadResume(String token) {
        model.getResume(token, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();
                    String dataJson = gson.create().toJson(data);
                    ResumeEntity entity = JsonUtil.parseObject(dataJson, ResumeEntity.class);
                    view.fillResume(entity);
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
     * Code 1 toasts a fixed success message and then finishes the activity. Other outcomes leave
     * it open and show a toast.
     */
    public void updateResume(Map<String, Object> map) {
        model.updateResume(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                view.hideLoading();
                if (result.getCode() == 1) {
                    view.showToast("简历更新成功");
                    view.finish();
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
}
