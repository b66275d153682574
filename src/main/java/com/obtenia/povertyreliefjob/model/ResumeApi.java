/*
 * Wraps three ApiService calls: a multipart file upload, a resume fetch by token, and a resume
 * update from a map. All of them run on the RxJava io scheduler and deliver results to the
 * callback on the Android main thread. uploadFile differs from the other two in two ways. It
 * builds its RetrofitClient from a separate base url, and it hands back a raw ResponseBody instead
 * of a NetRequestResult. The class has no fields, so the calls are independent.
 */
package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.base.App;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResumeApi {

    /**
     * The callback receives the ResponseBody response itself, not a NetRequestResult, so callers must read
     * it themselves.
     */
    public void uploadFile(MultipartBody.Part file, String accessToken,
            final RetrofitClient.ResultCallback<ResponseBody> callback) {
        // The base url comes from the R.string.upload_base_url resource, read through the App
        // instance, while getResume and updateResume use the default getInstance(). file and
        // accessToken are passed on unchanged.
        RetrofitClient.getInstance(App.getInstance().getString(R.string.upload_base_url)).create(ApiService.class)
                .uploadFile(file, accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultSubscriber<ResponseBody>(callback) {
                    @Override
                    public void onNext(ResponseBody value) {
                        handleResult(value);
                    }

                    public void handleResult(ResponseBody value) {
                        // An OkHttp ResponseBody holds an open stream, so whoever reads it in
                        // onSuccess should also close it.
                        callback.onSuccess(value);
                    }
                });
    }

    /**
     * token is passed through unchanged; a null or empty token is not rejected here.
     */
    public void getResume(
            String token,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        // Returns before the response arrives. Events other than onNext are left to
        // ResultSubscriber, which holds the same callback.
        RetrofitClient.getInstance().create(ApiService.class).getResume(token)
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
     * map is sent unchanged through the default client, so it must already carry every field the
     * endpoint expects. An empty map is sent as it is.
     */
    public void updateResume(Map<String, Object> map,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient.getInstance().create(ApiService.class)
                .updateResume(map)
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
