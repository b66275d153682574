/*
 * Loads the apply list for MyApplyJobFragment. The parameter map goes to getApplyList unchanged.
 * On code 1 the data is turned back into JSON with Gson and parsed into a MyApplyJobEntity for
 * showApplyJobs.
 */
package com.obtenia.povertyreliefjob.presenter;

import android.text.TextUtils;

import com.obtenia.povertyreliefjob.model.MyApplyJobApi;
import com.obtenia.povertyreliefjob.entity.MyApplyJobEntity;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.JsonUtil;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.view.mine.MyApplyJobFragment;

import java.util.Map;

/**
 * Presenter for MyApplyJobFragment. It loads the job applications through MyApplyJobApi.
 */
public class MyApplyJobPresenter {
    /**
     * The view receives each outcome, and the model is a MyApplyJobApi created once per presenter.
     */
    private final MyApplyJobFragment view;
    private final MyApplyJobApi model;

    public MyApplyJobPresenter(MyApplyJobFragment view) {
        this.view = view;
        this.model = new MyApplyJobApi();
    }

    public void loadMyApplyJobs(Map<String, Object> map) {
        model.getApplyList(map, new RetrofitClient.ResultCallback<NetRequestResult>() {
            @Override
            public void onSuccess(NetRequestResult result) {
                // This runs before the code check, so every server reply clears the indicator
                // whatever its code.
                view.hideLoading();
                if (result.getCode() == 1) {
                    Object data = result.getData();
                    String dataString = new com.google.gson.GsonBuilder().create().toJson(data);
                    MyApplyJobEntity entity = JsonUtil.parseObject(dataString, MyApplyJobEntity.class);
                    view.showApplyJobs(entity);
                } else {
                    if (!TextUtils.isEmpty(result.getMessage())) {
                        view.showToast(result.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                view.hideLoading();
                // Only a transport failure shows the no-network view. A non-1 code only shows a
                // toast with a non-empty message.
                view.showNoNetView();
                if (!TextUtils.isEmpty(msg)) {
                    view.showToast(msg);
                }
            }
        });
    }
}
