/*
 * Three search requests share one shape. Each builds an ApiService from RetrofitClient, runs the
 * call on the IO scheduler and switches to the main thread. Each emitted item is cast to
 * NetRequestResult and passed to callback.onSuccess. ResultSubscriber is given the same callback,
 * so every outcome reaches one object. No state is kept between calls, and the subscriptions are
 * not stored.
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
public class SearchDataModel {
    /**
     * 请求数据
     * @param callback 结果回调
     */
    public void requestJobFilter(ResultCallback<NetRequestResult> callback) {
        // No parameters are sent, so every call asks for the same data.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getJobFilter()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(callback) {
                    @Override
                    public void onNext(Object o) {
                        // onNext runs once per emission, and each result triggers its own
                        // onSuccess.
                        handleResult((NetRequestResult) o);
                    }

                    public void handleResult(NetRequestResult result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * 请求数据
     * @param callback 结果回调
     */
    public void requestHotSearch(ResultCallback<NetRequestResult> callback) {
        // Same as requestJobFilter but calls getHotSearch, also with no parameters.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getHotSearch()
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

    /**
     * 请求获取数据带参数params
     * @param params 传入参数
     * @param callback 结果回调
     */
    public void requestDataWithParams(Map<String, Object> params, ResultCallback<NetRequestResult> callback) {
        // The params map goes to searchHomeJobs as given. No key is added or checked here, so
        // every value the server needs must already be in it.
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .searchHomeJobs(params)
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
