/*
 * Calls ApiService.getHotCities, which takes no arguments, on the RxJava io scheduler and hands
 * each emitted NetRequestResult to callback.onSuccess on the Android main thread.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChooseCityApi {
    /**
     * Returns before the response arrives. Events other than onNext are handled by
     * ResultSubscriber, which holds the same callback.
     */
    public void getHotCities(
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient.getInstance().create(ApiService.class).getHotCities()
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
