/*
 * Calls ApiService.getMessages with the caller's token. The request runs on the RxJava io
 * scheduler, and each NetRequestResult goes to callback.onSuccess on the Android main thread.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageApi {
    /**
     * token is forwarded unchanged, with no null or empty check.
     */
    public void getMessages(String token,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        // Returns before the response arrives. Events other than onNext are left to
        // ResultSubscriber, which was given the same callback, and the class keeps no state
        // between calls.
        RetrofitClient.getInstance().create(ApiService.class)
                .getMessages(token)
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
