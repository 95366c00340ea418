package com.galronix.shoppingguide.network;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The API server's requests. Each takes the parameters signed by ParamsSigner.
 */
public interface ApiService {
    @GET("goods/share/qrcode")
    Observable<ApiResponse<String>> getPosterQrCode(@QueryMap Map<String, String> params);

    @GET("goods/share/question")
    Observable<ApiResponse<String>> getShareQuestion(@QueryMap Map<String, String> params);
}
