/*
 * Builds and caches Retrofit instances that convert with Gson and return RxJava observables, and
 * creates service interfaces from them. ResultCallback is the success and failure pair that
 * request code passes along.
 */
package com.obtenia.povertyreliefjob.util;

import com.obtenia.povertyreliefjob.R;
import com.obtenia.povertyreliefjob.base.App;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit per base URL; the server's base URL is the setting R.string.base_url.
 */
public class RetrofitClient {
    /**
     * Read and written only inside the synchronized getInstance, because a plain HashMap is not
     * thread-safe.
     */
    private static final Map<String, RetrofitClient> clients = new HashMap<>();
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public static RetrofitClient getInstance() {
        return getInstance(App.getInstance().getString(R.string.base_url));
    }

    /**
     * Lookup and insert happen under one lock, so two threads asking for the same URL get the same
     * client.
     */
    public static synchronized RetrofitClient getInstance(String baseUrl) {
        RetrofitClient client = clients.get(baseUrl);
        if (client == null) {
            client = new RetrofitClient(baseUrl);
            clients.put(baseUrl, client);
        }
        return client;
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }

    /**
     * ResultSubscriber calls onFailure with the error's message.
     */
    public interface ResultCallback<T> {
        void onSuccess(T result);

        void onFailure(String message);
    }
}
