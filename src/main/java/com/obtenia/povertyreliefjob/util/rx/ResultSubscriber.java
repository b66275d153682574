/*
 * Base class for Rx request subscribers that holds the ResultCallback given at construction and
 * does nothing on completion.
 */
package com.obtenia.povertyreliefjob.util.rx;

import com.obtenia.povertyreliefjob.util.RetrofitClient;

import rx.Subscriber;

/**
 * Each request overrides onNext; a failed request reaches the callback's onFailure.
 */
public abstract class ResultSubscriber<T> extends Subscriber<T> {
    private final RetrofitClient.ResultCallback<T> callback;

    public ResultSubscriber(RetrofitClient.ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is passed on, and a Throwable's message may be null.
        callback.onFailure(e.getMessage());
    }
}
