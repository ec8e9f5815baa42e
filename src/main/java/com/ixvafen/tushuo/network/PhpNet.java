/*
 * Supplies the Retrofit ApiService that HttpUtils calls, backed by OkHttp with body-level logging
 * sent to ToolsUtils.print and three-minute connect, read and write timeouts. The Retrofit
 * instance is built once, on the first getApiService call, with Gson body parsing and RxJava 1
 * Observable return types.
 */
package com.ixvafen.tushuo.network;

import com.ixvafen.tushuo.R;
import com.ixvafen.tushuo.base.BaseApp;
import com.ixvafen.tushuo.utils.ToolsUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class PhpNet {
    private static Retrofit retrofit;
    private static OkHttpClient okHttpClient = new OkHttpClient();
    private static OkHttpClient okHttpClient2;

    public static ApiService getApiService() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                ToolsUtils.print("OKHTTP", message);
            }
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // A new client is built on every call, but only the client from the first call is
        // attached, because the Retrofit below is created once and then reused.
        okHttpClient2 = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.MINUTES)
                .readTimeout(3, TimeUnit.MINUTES)
                .writeTimeout(3, TimeUnit.MINUTES)
                .addInterceptor(interceptor)
                .build();

        if (retrofit == null)
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient2)
                    .baseUrl(BaseApp.getContext().getString(R.string.server_url))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        return retrofit.create(ApiService.class);
    }
}
