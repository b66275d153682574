package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class JobMessageApi {
    /**
     * token, page and pageSize are forwarded in that order and must match getJobNotices; no
     * range check is made, so zero or negative values reach the request.
     */
    public void getJobNotices(String token, int page, int pageSize,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getJobNotices(token, page, pageSize)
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
