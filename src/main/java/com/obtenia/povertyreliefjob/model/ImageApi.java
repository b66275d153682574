package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

import java.util.Map;

import okhttp3.ad;

/**
 * Uploads go to their own base URL, while getResume and updateResume use getInstance() with no
 * argument.
 */
public class ImageApi {

    /**
     * The callback receives the ad response itself, not a NetRequestResult, so callers must read
     * it themselves.
     */
    public void uploadFile(okhttp3.w.b_2 file, String fileName,
            final RetrofitClient.ResultCallback<ad> callback) {
        // This is the only call that passes a base URL to getInstance; changing it here affects no
        // other request.
        RetrofitClient.getInstance("http://img.example/").create(ApiService.class)
                .uploadFile(file, fileName)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a())
                .b(new ResultSubscriber<ad>(callback) {
                    @Override
                    public void onNext(ad value) {
                        handleResult(value);
                    }

                    public void handleResult(ad value) {
                        callback.onResult(value);
                    }
                });
    }

    /**
     * id is passed through unchanged; a null or empty id is not rejected here.
     */
    public void getResume(
            String id,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient.getInstance().create(ApiService.class).getResume(id)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a())
                .b(new ResultSubscriber<NetRequestResult>(callback) {
                    @Override
                    public void onNext(NetRequestResult value) {
                        handleResult(value);
                    }

                    public void handleResult(NetRequestResult value) {
                        callback.onResult(value);
                    }
                });
    }

    /**
     * map is forwarded as is; this method adds and checks no fields.
     */
    public void updateResume(Map<String, Object> map,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient.getInstance().create(ApiService.class)
                .updateResume(map)
                .b(c.g.a_2.a())
                .a(c.a.b.a_2.a())
                .b(new ResultSubscriber<NetRequestResult>(callback) {
                    @Override
                    public void onNext(NetRequestResult value) {
                        handleResult(value);
                    }

                    public void handleResult(NetRequestResult value) {
                        callback.onResult(value);
                    }
                });
    }
}
