/*
 * Wraps three ApiService endpoints in one RxJava pipeline: each method builds a service from
 * RetrofitClient.getInstance(), runs the request on the io scheduler, switches to the Android main
 * thread and hands each emitted value to the caller's callback through an anonymous
 * ResultSubscriber. No state is kept between calls, so the methods can be called in any order and
 * at the same time.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Job filters, salary ranges and job lists; each method forwards every NetRequestResult to the
 * callback unchanged.
 */
public class PostApi {
    /**
     * getJobFilter and getSalaryRanges take no arguments, so each call repeats the same request.
     */
    public void getJobFilter(
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        // subscribeOn moves the network call onto an io thread and observeOn delivers onNext on
        // the main thread, so the callback may touch views; without observeOn it would run on the
        // io thread.
        RetrofitClient.getInstance().create(ApiService.class).getJobFilter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<NetRequestResult>(callback) {
                    // Only onNext is overridden; errors and completion are left to
                    // ResultSubscriber, which also holds the callback.
                    @Override
                    public void onNext(NetRequestResult value) {
                        handleResult(value);
                    }

                    // handleResult is a public method of the anonymous subscriber and is reached
                    // only from onNext here.
                    public void handleResult(NetRequestResult value) {
                        callback.onSuccess(value);
                    }
                });
    }

    /**
     * Same pipeline as getJobFilter, for the salary range endpoint.
     */
    public void getSalaryRanges(
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getSalaryRanges()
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
     * args is sent as given; this method adds and checks no keys.
     */
    public void getJobList(Map<String, Object> args,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        // The service is created anew on each call from the shared RetrofitClient instance, and a
        // second call sends a second request.
        RetrofitClient.getInstance().create(ApiService.class)
                .getJobList(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<NetRequestResult>(callback) {
                    // The callback is also given to ResultSubscriber; only values reaching onNext
                    // pass through handleResult.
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
