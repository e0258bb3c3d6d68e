/*
 * Builds the single Retrofit-backed ApiService on first request and hands it out afterwards. All
 * requests share one OkHttpClient and the Gson and RxJava 2 adapters.
 */
package com.selvanor.doctor.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the doctor API.
 */
public class HttpManager {
    private static HttpManager instance;
    /**
     * Created once in the constructor and never replaced.
     */
    private final ApiService service;

    private HttpManager() {
        // The base URL must end in a slash, or Retrofit's build throws.
        service = new Retrofit.Builder()
                .baseUrl("http://doctor-api.example/doctor/api/")
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * synchronized, so two threads asking at once still create only one instance.
     */
    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public ApiService getOkHttpUrlService() {
        return service;
    }
}
