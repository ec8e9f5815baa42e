/*
 * Builds a form-encoded POST from the collected parameters and runs it synchronously with a shared
 * OkHttp client, returning the body text. Adapter.load calls execute on its worker thread when
 * downLoad gives no content.
 */
package com.dramebex.reader.util;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 章节内容请求：参数以表单 POST 发给 baseUrl，返回响应正文
 */
public class Request {
    /**
     * One client is shared by every request, so connections and threads are pooled.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mBaseUrl;
    private final Map<String, String> mParams;

    private Request(Builder builder) {
        mBaseUrl = builder.mBaseUrl;
        mParams = builder.mParams;
    }

    /**
     * 在当前线程执行请求（阅读器在后台线程调用）
     *
     * @return 响应正文
     */
    public String execute() throws IOException {
        // Parameters are added in insertion order because the builder keeps them in a
        // LinkedHashMap.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(mBaseUrl).post(form.build()).build();
        // try-with-resources closes the response and releases the connection, even when the status
        // check throws.
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + mBaseUrl);
            }
            // Reads the whole body into a string before the response is closed.
            return response.body().string();
        }
    }

    public static class Builder {
        private String mBaseUrl;
        /**
         * Putting the same key twice keeps the later value in the first key's position.
         */
        private final Map<String, String> mParams = new LinkedHashMap<>();

        public Builder baseUrl(String baseUrl) {
            mBaseUrl = baseUrl;
            return this;
        }

        public Builder addUrlParams(String key, String value) {
            mParams.put(key, value);
            return this;
        }

        public Builder addUrlParams(String key, int value) {
            mParams.put(key, String.valueOf(value));
            return this;
        }

        /** 以表单 POST 发送（阅读器的请求都是 POST） */
        public Builder post() {
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
