/*
 * Builds one shared Retrofit instance and creates service clients from it. init creates the
 * instance lazily, and createRetrofit turns an interface into a client whose calls return RxJava 2
 * types and whose JSON bodies Gson converts.
 */
package com.fenvoza.android.http;

import com.fenvoza.railway.app.model.api.RequestUrls;
import com.fenvoza.railway.app.model.util.HttpUtils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 管理类。接口地址取系统属性 api.base.url，未设置时为 RequestUrls.API_BASE_URL
 */
public class HttpManager {

    private static HttpManager instance;
    private final Retrofit retrofit;

    private HttpManager() {
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("api.base.url", RequestUrls.API_BASE_URL))
                .client(HttpUtils.client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Synchronized so that two first calls at once cannot build two instances; the base URL is
     * read only here, so later property changes are ignored.
     */
    public static synchronized HttpManager init() {
        if (instance == null) instance = new HttpManager();
        return instance;
    }

    public <T> T createRetrofit(Class<T> service) {
        return retrofit.create(service);
    }
}
