/*
 * Sends the caller's args map through ApiService.submitFeedback. The request runs on the RxJava io
 * scheduler, and each NetRequestResult goes to callback.onSuccess on the Android main thread.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackApi {
    /**
     * Returns at once. args is neither filled in nor validated here, so an empty map is sent as it
     * is, and the outcome shows only in the callback.
     */
    public void submitFeedback(Map<String, Object> args,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .submitFeedback(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<NetRequestResult>(callback) {
                    @Override
                    public void onNext(NetRequestResult value) {
                        handleResult(value);
                    }

                    public void handleResult(NetRequestResult value) {
                        callback.onSuccess(value);
                    }
                });
    }
}
