/*
 * Calls ApiService.getScreenConfig, which takes no arguments, on the RxJava io scheduler and
 * passes each emitted NetRequestResult to callback.onSuccess on the Android main thread.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoosePostApi {
    public void getScreenConfig(
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        // ApiService is obtained from RetrofitClient.getInstance() on every call. The class keeps
        // no fields, so repeated or overlapping calls do not affect each other.
        RetrofitClient.getInstance().create(ApiService.class)
                .getScreenConfig()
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
