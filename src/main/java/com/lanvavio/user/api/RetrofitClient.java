/*
 * Lazily builds one OkHttp-backed Retrofit instance and one RetrofitApiService proxy, caching both
 * in static fields. getRetrofitApiService calls getRetrofit on its first use, and later calls
 * return the cached proxy.
 */
package com.lanvavio.user.api;

import com.lanvavio.user.utils.UserDebug;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitClient {

    private static RetrofitApiService retrofitApiService;
    private static Retrofit retrofit;

    private static Retrofit getRetrofit() {
        if (retrofit == null) {
            RetrofitInterceptor loggingInterceptor = new RetrofitInterceptor();
            // Full request and response bodies are logged only when UserDebug.isDebugLog is true;
            // otherwise the level is NONE.
            loggingInterceptor.setLevel(UserDebug.isDebugLog() ? RetrofitInterceptor.Level.BODY : RetrofitInterceptor.Level.NONE);
            // Connect, read and write each time out after 60 seconds, and redirects are followed.
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                    .followRedirects(true)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .addInterceptor(loggingInterceptor);

            retrofit = new Retrofit.Builder()
                    .client(okHttpClientBuilder.build())
                    .baseUrl(System.getProperty("lanvavio.api.url", "https://api.freight-app.example/api/"))
                    .addConverterFactory(JacksonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * return RetrofitApiService
     *
     * @return RetrofitApiService
     */
    public static RetrofitApiService getRetrofitApiService() {
        // The proxy is created once and then reused by every caller.
        if (retrofitApiService == null) {
            retrofitApiService = getRetrofit().create(RetrofitApiService.class);
        }
        return retrofitApiService;
    }

}
