/*
 * Fetches companies through ApiService.getCompanies with the caller's params, subscribing on the
 * IO scheduler and delivering on the Android main thread. Only onNext is overridden: each item is
 * cast to NetRequestResult and passed to callback.onSuccess, while ResultSubscriber receives the
 * same callback for everything else.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;
import com.obtenia.povertyreliefjob.util.RetrofitClient.ResultCallback;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：Model层，数据具体操作
 */
public class CompanyDataModel {

    /**
     * 带参数请求数据
     * @param params 传入参数
     * @param callback 结果回调
     */
    public void requestData(Map<String, Object> params, ResultCallback<NetRequestResult> callback) {
        // A new ApiService proxy is built on every call, and the subscription is not kept, so the
        // caller cannot cancel it.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getCompanies(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(callback) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NetRequestResult) o);
                    }

                    public void handleResult(NetRequestResult result) {
                        callback.onSuccess(result);
                    }
                });
    }


}
