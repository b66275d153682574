/*
 * Wraps two ApiService calls, getPersonalReplies and saveReply. Each takes an args map and passes
 * it through unchanged. Both run on the RxJava io scheduler and deliver each NetRequestResult to
 * callback.onSuccess on the Android main thread. Other events are left to ResultSubscriber, which
 * receives the same callback. The class has no fields, so calls are independent and may overlap.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentMessageApi {
    /**
     * Replies reach the caller only through the callback, after this method has returned. Any keys
     * the endpoint needs must already be in args.
     */
    public void getPersonalReplies(Map<String, Object> args,
                                   final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getPersonalReplies(args).subscribeOn(Schedulers.io())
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
     * Uses the same ApiService.saveReply call as CompanyDynamicApi.saveReply, so a change to that endpoint
     * affects both.
     */
    public void saveReply(Map<String, Object> args,
                          final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        // Uses the default RetrofitClient.getInstance(), unlike the upload in ResumeApi, which
        // builds its client from a separate base url resource.
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .saveReply(args)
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
