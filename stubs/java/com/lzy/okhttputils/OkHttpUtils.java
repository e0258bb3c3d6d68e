// Stand-in for com.lzy.okhttputils: entry point for the one request kind the app uses, a POST.
package com.lzy.okhttputils;

import com.lzy.okhttputils.request.PostRequest;

public class OkHttpUtils {
    public static PostRequest post(String url) {
        return new PostRequest(url);
    }
}
