/*
 * Calls ApiService.getCompanyJobs with the caller's args map. The request runs on the RxJava io
 * scheduler, and each NetRequestResult goes to callback.onSuccess on the Android main thread.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CompanyJobListApi {
    /**
     * Returns before the response arrives. args is not checked here, so any keys the endpoint
     * needs must be put in by the caller.
     */
    public void getCompanyJobs(Map<String, Object> args,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getCompanyJobs(args)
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
