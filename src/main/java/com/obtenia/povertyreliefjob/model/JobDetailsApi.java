/*
 * Wraps four ApiService calls: getJobDetail, getBeforeApply, applyJob and markAsSeen. Each takes
 * the caller's args map and passes it on unchanged. All four run on the RxJava io scheduler and
 * deliver each NetRequestResult to callback.onSuccess on the Android main thread. Events other
 * than onNext are left to ResultSubscriber, which holds the same callback. The class keeps no
 * state, so it enforces no order among the calls.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobDetailsApi {

    /**
     * Returns at once. Which job is loaded depends only on args, which is not checked here.
     */
    public void getJobDetail(Map<String, Object> args,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getJobDetail(args)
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
     * Nothing here makes applyJob wait for this call. A caller that needs this result first must
     * start applyJob from inside its callback.
     */
    public void getBeforeApply(
            Map<String, Object> args,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getBeforeApply(args)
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
     * Each call sends a new request with no duplicate check in this class, so calling it twice
     * submits twice.
     */
    public void applyJob(Map<String, Object> args,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .applyJob(args)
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
     * The result comes only through the callback. This method changes no local state, so any local
     * record of the seen mark must be updated by the caller.
     */
    public void markAsSeen(Map<String, Object> args,
                     final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .markAsSeen(args)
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
