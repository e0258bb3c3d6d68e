// Stand-in for com.lzy.okhttputils (PostRequest): a POST with an empty form body through one shared
// OkHttpClient; the result is handed to the callback on the main thread.
package com.lzy.okhttputils.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okhttputils.cache.CacheMode;
import com.lzy.okhttputils.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PostRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * The cache mode is ignored and nothing is ever cached. In the real library the mode decides
     * whether responses are read from and written to its cache.
     */
    public PostRequest cacheMode(CacheMode cacheMode) {
        return this;
    }

    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        Request request = new Request.Builder().url(url).tag(tag).post(new FormBody.Builder().build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    final String body = response.body().string();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(body, call, response);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, response, e);
                        }
                    });
                }
            }
        });
    }
}
