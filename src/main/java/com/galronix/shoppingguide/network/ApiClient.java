/*
 * Keeps one Retrofit-built ApiService per base URL. The system property is read on every call, so
 * setting it later sends new callers to a service for that URL.
 */
package com.galronix.shoppingguide.network;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API service. The setting {@value #BASE_URL_SETTING} (a system property), when set,
 * replaces the base URL that callers give.
 */
public class ApiClient {
    public static final String BASE_URL = "http://api.guide.example/";
    public static final String BASE_URL_SETTING = "shoppingguide.api.url";

    private static final Map<String, ApiService> services = new HashMap<>();

    /**
     * Synchronized, so concurrent callers for one URL share a single built service. Retrofit
     * requires the URL to end with "/".
     */
    public static synchronized ApiService getService(String baseUrl) {
        // Falls back to baseUrl when the property is unset; the cache key is the resolved URL.
        String url = System.getProperty(BASE_URL_SETTING, baseUrl);
        ApiService service = services.get(url);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(url, service);
        }
        return service;
    }
}
