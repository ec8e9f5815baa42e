package com.dramebex.reader.util;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * 章节内容请求：参数以表单 POST（或 GET 时拼在地址上）发给 baseUrl，返回响应正文
 */
public class Request {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String mBaseUrl;
    private final Map<String, String> mParams;
    private final boolean mPost;

    private Request(Builder builder) {
        mBaseUrl = builder.mBaseUrl;
        mParams = builder.mParams;
        mPost = builder.mPost;
    }

    /**
     * 在当前线程执行请求（阅读器在后台线程调用）
     *
     * @return 响应正文
     */
    public String execute() throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        if (mPost) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
            builder.url(mBaseUrl).post(form.build());
        } else {
            HttpUrl.Builder url = HttpUrl.get(mBaseUrl).newBuilder();
            for (Map.Entry<String, String> param : mParams.entrySet()) {
                url.addQueryParameter(param.getKey(), param.getValue());
            }
            builder.url(url.build());
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + mBaseUrl);
            }
            return response.body().string();
        }
    }

    public static class Builder {
        private String mBaseUrl;
        private final Map<String, String> mParams = new LinkedHashMap<>();
        private boolean mPost;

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

        public Builder post() {
            mPost = true;
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
