/*
 * Sends three requests: one for comments, one for replies and one that saves a reply. Each goes
 * through ApiService from the shared RetrofitClient, runs on an io thread and is delivered on the
 * main thread. There, the NetRequestResult envelope goes unchanged to the caller's onSuccess, and
 * the ResultSubscriber built from the same callback receives the rest of the stream. The args map
 * reaches ApiService as given, and nothing is kept between calls.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyDynamicApi {
    public void getComments(Map<String, Object> args,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        // A new ApiService is created from the shared client on each call. subscribeOn moves the
        // network work to io, and observeOn brings the answer back so the callback may touch
        // views.
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getComments(args)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<NetRequestResult>(callback) {
                    @Override
                    public void onNext(NetRequestResult value) {
                        handleResult(value);
                    }

                    // The code field is not checked here, so onSuccess also receives envelopes
                    // whose code is not 1, and the caller must test getCode.
                    public void handleResult(NetRequestResult value) {
                        callback.onSuccess(value);
                    }
                });
    }

    public void getReplies(Map<String, Object> args,
                           final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getReplies(args)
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
     * Calls the same ApiService.saveReply as CommentMessageApi.saveReply; both pass args through unchanged.
     */
    public void saveReply(Map<String, Object> args,
                          final RetrofitClient.ResultCallback<NetRequestResult> callback) {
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
