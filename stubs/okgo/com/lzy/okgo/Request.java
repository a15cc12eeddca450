/*
 * Stand-in for OkGo (com.lzy.okgo 3.0.4), which no registry here serves: one request, sent through
 * okhttp3 with its callbacks run on the main looper. GET sends params as the query; the other
 * methods send the upJson body.
 */
package com.lzy.okgo;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds one okhttp3 request, may first post a cached body, then sends it, resending on failure up
 * to the retry count and posting each result to the main looper.
 */
public class Request<T> {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String method;
    private final String url;
    private final Map<String, String> params = new LinkedHashMap<>();
    private String json = "";
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private String cacheKey;
    private long cacheTime = -1;
    private Object tag;

    Request(String method, String url) {
        this.method = method;
        this.url = url;
    }

    public Request<T> params(HttpParams httpParams) {
        params.putAll(httpParams.urlParamsMap);
        return this;
    }

    public Request<T> upJson(String json) {
        this.json = json;
        return this;
    }

    public Request<T> cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public Request<T> cacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
        return this;
    }

    public Request<T> cacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
        return this;
    }

    public Request<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Request<T> headers(HttpHeaders headers) {
        // HttpHeaders is always empty (see there).
        return this;
    }

    @SuppressWarnings("unchecked")
    public void execute(AbsCallback<T> callback) {
        OkGo okGo = OkGo.getInstance();
        if (cacheMode == CacheMode.FIRST_CACHE_THEN_REQUEST) {
            T cached = (T) okGo.getCache(cacheKey);
            if (cached != null) okGo.mainHandler.post(() -> callback.onCacheSuccess(new Response<>(cached)));
        }
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            okGo.mainHandler.post(() -> callback.onError(new Response<>(null)));
            return;
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        if ("GET".equals(method)) {
            HttpUrl.Builder query = httpUrl.newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) query.addQueryParameter(param.getKey(), param.getValue());
            builder.url(query.build());
        } else {
            // Params are dropped for non-GET methods, and the body is JSON even when upJson was
            // never called; OkGo form-encodes params when no JSON is set.
            builder.url(httpUrl).method(method, RequestBody.create(JSON, json));
        }
        send(okGo, builder.build(), callback, okGo.retryCount());
    }

    private void send(OkGo okGo, okhttp3.Request request, AbsCallback<T> callback, int retriesLeft) {
        okGo.client().newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (retriesLeft > 0) send(okGo, request, callback, retriesLeft - 1);
                else okGo.mainHandler.post(() -> callback.onError(new Response<>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                T body;
                try {
                    body = callback.convertResponse(response);
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (!response.isSuccessful()) {
                    okGo.mainHandler.post(() -> callback.onError(new Response<>(body)));
                    return;
                }
                if (cacheMode != CacheMode.NO_CACHE) okGo.putCache(cacheKey, body, cacheTime);
                okGo.mainHandler.post(() -> callback.onSuccess(new Response<>(body)));
            }
        });
    }
}
