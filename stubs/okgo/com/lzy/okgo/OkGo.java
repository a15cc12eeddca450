/*
 * Stand-in for OkGo (com.lzy.okgo 3.0.4), which no registry here serves: builds requests that are
 * handed on to okhttp3, and keeps their cached bodies in memory.
 */
package com.lzy.okgo;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.HttpHeaders;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class OkGo {
    private static OkGo instance;

    private OkHttpClient okHttpClient;
    /**
     * Starts at 0 in this stub; OkGo starts it at 3.
     */
    private int retryCount;
    private final Map<String, Object> cacheBodies = new HashMap<>();
    private final Map<String, Long> cacheExpiry = new HashMap<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized OkGo getInstance() {
        if (instance == null) instance = new OkGo();
        return instance;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url);
    }

    public static <T> Request<T> put(String url) {
        return new Request<>("PUT", url);
    }

    public static <T> Request<T> delete(String url) {
        return new Request<>("DELETE", url);
    }

    public OkGo init(Application app) {
        // The cache is in memory, so no context is kept.
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    /** How many times a request that failed to get any response is sent again. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public OkGo addCommonHeaders(HttpHeaders headers) {
        // HttpHeaders is always empty (see there).
        return this;
    }

    synchronized OkHttpClient client() {
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    int retryCount() {
        return retryCount;
    }

    /** cacheTime is in milliseconds; a negative time never expires. */
    synchronized void putCache(String key, Object body, long cacheTime) {
        cacheBodies.put(key, body);
        cacheExpiry.put(key, cacheTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + cacheTime);
    }

    synchronized Object getCache(String key) {
        Long expiry = cacheExpiry.get(key);
        return expiry != null && expiry > System.currentTimeMillis() ? cacheBodies.get(key) : null;
    }
}
