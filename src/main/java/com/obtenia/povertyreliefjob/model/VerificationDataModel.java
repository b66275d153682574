/*
 * Sends the two requests of mobile sign-in: first it asks the server for a verification code, then
 * it logs in with that code. Each runs on an io thread, and its envelope is delivered to the
 * callback on the main thread. Callers can reuse one params map. After the code request they add
 * the code under identifying next to mobile and call requestLoginByMobile, whose envelope data
 * holds the login details.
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
public class VerificationDataModel {

    /**
     * 带参数请求验证码接口
     * @param params 传入参数
     * @param callback 结果回调
     */
    public void requestVerificationCode(Map<String, Object> params, ResultCallback<NetRequestResult> callback) {
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .getVerificationCode(params)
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
     * 带参数请求手机号登录接口
     * @param params 传入参数
     * @param callback 结果回调
     */
    public void requestLoginByMobile(Map<String, Object> params, ResultCallback<NetRequestResult> callback) {
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .loginByMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber(callback) {
                    @Override
                    public void onNext(Object o) {
                        handleResult((NetRequestResult) o);
                    }

                    // As with the code request, no success check is made here, so the caller reads
                    // getCode before parsing data.
                    public void handleResult(NetRequestResult result) {
                        callback.onSuccess(result);
                    }
                });
    }
}
