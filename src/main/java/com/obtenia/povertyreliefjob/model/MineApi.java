/*
 * Wraps two ApiService calls: getMyInfo, which takes a token, and getCustomerPhone, which takes
 * nothing. Each runs on the RxJava io scheduler and passes each NetRequestResult to
 * callback.onSuccess on the Android main thread. Other events are left to ResultSubscriber, which
 * holds the same callback. The class has no fields, so the calls are independent.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineApi {

    /**
     * token is passed to getMyInfo as given; this class neither builds nor stores it, and a null or
     * empty value is not rejected.
     */
    public void getMyInfo(
            String token,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        // Returns at once. The callback runs on the main thread, so it may update views with the
        // result directly.
        RetrofitClient.getInstance().create(ApiService.class)
                .getMyInfo(token)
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

    /**
     * Needs no arguments and no token value.
     */
    public void getCustomerPhone(
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        // Uses the default RetrofitClient.getInstance(), as every method here does.
        RetrofitClient.getInstance().create(ApiService.class)
                .getCustomerPhone()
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
