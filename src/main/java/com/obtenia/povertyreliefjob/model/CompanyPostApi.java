/*
 * Calls ApiService.getIndustries, which takes no arguments, on the RxJava io scheduler and hands
 * each NetRequestResult to callback.onSuccess on the Android main thread.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyPostApi {

    /**
     * Returns before the response arrives. The callback runs on the main thread, so it may touch
     * views directly; events other than onNext are handled by ResultSubscriber.
     */
    public void getIndustries(
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getIndustries()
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
