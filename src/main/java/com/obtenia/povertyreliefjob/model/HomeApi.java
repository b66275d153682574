/*
 * Wraps two independent ApiService calls: getBanner with no arguments and getLocalSelection with
 * an args map. Each runs on the RxJava io scheduler and delivers each NetRequestResult to
 * callback.onSuccess on the Android main thread. Other events are left to ResultSubscriber, which
 * holds the same callback. No state is shared, so the two may run in either order or at the same
 * time.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeApi {
    /**
     * Takes only the callback, so every call sends the same request.
     */
    public void getBanner(
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getBanner()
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
     * args is forwarded unchanged; keys the endpoint needs must be put in by the caller, and an
     * empty map is sent as it is.
     */
    public void getLocalSelection(Map<String, Object> args,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getLocalSelection(args)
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
