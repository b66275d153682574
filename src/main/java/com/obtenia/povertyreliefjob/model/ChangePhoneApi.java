/*
 * Sends two requests over Retrofit with RxJava: ApiService.getVerificationCode and
 * ApiService.changeMobile. Each method subscribes on the io scheduler and observes on the Android
 * main thread. Each NetRequestResult it emits goes to the caller's callback.onSuccess. onError and
 * onCompleted are not overridden, so they are left to ResultSubscriber, which was built with the
 * same callback. The class has no fields, so calls share no state.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePhoneApi {
    /**
     * args is forwarded unchanged, and nothing here adds or checks keys, so it must already hold
     * what getVerificationCode expects.
     */
    public void getVerificationCode(Map<String, Object> args,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .getVerificationCode(args).subscribeOn(Schedulers.io())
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
     * Runs the same pipeline as getVerificationCode, with args sent to changeMobile. The callback
     * runs on the main thread, so it may update views directly.
     */
    public void changeMobile(Map<String, Object> args,
                             final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient
                .getInstance()
                .create(ApiService.class)
                .changeMobile(args).subscribeOn(Schedulers.io())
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
