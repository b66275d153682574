package com.obtenia.povertyreliefjob.model;

import com.obtenia.povertyreliefjob.api.ApiService;
import com.obtenia.povertyreliefjob.util.rx.ResultSubscriber;
import com.obtenia.povertyreliefjob.entity.NetRequestResult;
import com.obtenia.povertyreliefjob.util.RetrofitClient;

public class PagedApi {
    /**
     * type, pageCount and pageSize are forwarded in that order and must match getJobNotices; no
     * range check is made, so zero or negative values reach the request.
     */
    public void getJobNotices(String type, int pageCount, int pageSize,
            final RetrofitClient.ResultCallback<NetRequestResult> callback) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getJobNotices(type, pageCount, pageSize)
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
