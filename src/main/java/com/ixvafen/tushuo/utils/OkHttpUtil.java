/*
 * Sends one file as a multipart form POST on a shared OkHttp client and reports back
 * asynchronously.
 */
package com.ixvafen.tushuo.utils;

import java.io.File;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Plain OkHttp uploads outside the Retrofit API: the file goes as the multipart part "file".
 */
public class OkHttpUtil {
    /**
     * One client is reused, so all uploads share its connection pool and threads.
     */
    private static OkHttpClient client = new OkHttpClient();

    public static void uploadFile(String url, File file, String fileName, Map<String, String> params, Callback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("file", fileName,
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request request = new Request.Builder().url(url).post(builder.build()).build();
        // enqueue returns at once. The callback runs on an OkHttp worker thread, not the main
        // thread.
        client.newCall(request).enqueue(callback);
    }
}
