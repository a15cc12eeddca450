/*
 * Turns an HttpBean into an OkGo request and reports the response body to an HttpCallback. The
 * four send methods share the same cache, tag, header and cache-time settings and differ in verb
 * and payload: GET carries only params, DELETE and PUT only the JSON body, and POST both. send
 * picks one by the bean's HTTP type and wraps the caller's callback, so results reach the caller
 * on the main thread.
 */
package app.net;

import androidx.annotation.NonNull;

import app.util.LogUtil;

import com.ixreno.lib_base.http.HttpBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class HttpClient {
    /**
     * Passed to HttpBean.getUrl for every request; how it combines with the bean's own URL is
     * decided there.
     */
    public static String baseUrl = "";

    /**
     * Each send method builds and executes its request at once; the callback must be non-null
     * because every outcome calls into it.
     */
    public static void sendDelete(HttpBean httpBean, @NonNull HttpCallback callback) {
        OkGo.<String>delete(httpBean.getUrl(baseUrl))
                .upJson(httpBean.getDate().toString())
                .cacheMode(httpBean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(httpBean.getCacheKey())
                .tag(httpBean.getTag())
                .cacheTime(604800)
                .headers(httpBean.getHeaders())
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        callback.postSuccess(response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.postSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failure text is the response body rather than an exception message.
                        callback.postFailure(response.body());
                    }
                });
    }

    public static void sendGet(HttpBean httpBean, @NonNull HttpCallback callback) {
        // GET sends the bean's params only; the JSON body from getDate is not attached.
        OkGo.<String>get(httpBean.getUrl(baseUrl))
                .params(httpBean.getParams())
                .cacheMode(httpBean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(httpBean.getCacheKey())
                .tag(httpBean.getTag())
                .cacheTime(604800)
                .headers(httpBean.getHeaders())
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        callback.postSuccess(response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.postSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.postFailure(response.body());
                    }
                });
    }

    public static void sendPost(HttpBean httpBean, @NonNull HttpCallback callback) {
        // POST is the only verb that sends both form params and the JSON body.
        OkGo.<String>post(httpBean.getUrl(baseUrl))
                .params(httpBean.getParams())
                .upJson(httpBean.getDate().toString())
                .cacheMode(httpBean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(httpBean.getCacheKey())
                .tag(httpBean.getTag())
                .cacheTime(604800)
                .headers(httpBean.getHeaders())
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // Cached and fresh bodies go through the same postSuccess, so callers
                        // cannot tell which one arrived.
                        callback.postSuccess(response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.postSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.postFailure(response.body());
                    }
                });
    }

    public static void sendPut(HttpBean httpBean, @NonNull HttpCallback callback) {
        // PUT mirrors DELETE: JSON body only, no params.
        OkGo.<String>put(httpBean.getUrl(baseUrl))
                .upJson(httpBean.getDate().toString())
                .cacheMode(httpBean.isCache() ? CacheMode.FIRST_CACHE_THEN_REQUEST : CacheMode.NO_CACHE)
                .cacheKey(httpBean.getCacheKey())
                .tag(httpBean.getTag())
                .cacheTime(604800)
                .headers(httpBean.getHeaders())
                .execute(new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        callback.postSuccess(response.body());
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.postSuccess(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.postFailure(response.body());
                    }
                });
    }

    /**
     * Dispatches on getHttpType; a type outside POST, GET, DELETE and PUT sends nothing, and no
     * callback ever fires.
     */
    public static void send(HttpBean httpBean, @NonNull HttpCallback callback) {
        if (HttpBean.HttpType.POST == httpBean.getHttpType()) {
            // The wrapper's handler already runs on the main thread, so it calls the caller's
            // onSuccess or onFailure and then onFinished directly rather than posting again; the
            // wrapper's own empty onFinished runs after that.
            new HttpClient().sendPost(httpBean, new HttpCallback() {
                @Override
                public void onSuccess(String content) {
                    // Success bodies are logged here for every verb; failures are not.
                    LogUtil.debug("onSuccess-->" + content);
                    callback.onSuccess(content);
                    callback.onFinished();
                }

                @Override
                public void onFailure(String errorMsg) {
                    // Failures skip the log line and go straight to the caller, followed by
                    // onFinished.
                    callback.onFailure(errorMsg);
                    callback.onFinished();
                }
            });
        } else if (HttpBean.HttpType.GET == httpBean.getHttpType()) {
            // Same wrapping as the POST branch, differing only in the send method called.
            new HttpClient().sendGet(httpBean, new HttpCallback() {
                @Override
                public void onSuccess(String content) {
                    LogUtil.debug("onSuccess-->" + content);
                    callback.onSuccess(content);
                    callback.onFinished();
                }

                @Override
                public void onFailure(String errorMsg) {
                    callback.onFailure(errorMsg);
                    callback.onFinished();
                }
            });
        } else if (HttpBean.HttpType.DELETE == httpBean.getHttpType()) {
            new HttpClient().sendDelete(httpBean, new HttpCallback() {
                @Override
                public void onSuccess(String content) {
                    LogUtil.debug("onSuccess-->" + content);
                    callback.onSuccess(content);
                    callback.onFinished();
                }

                @Override
                public void onFailure(String errorMsg) {
                    callback.onFailure(errorMsg);
                    callback.onFinished();
                }
            });
        } else if (HttpBean.HttpType.PUT == httpBean.getHttpType()) {
            new HttpClient().sendPut(httpBean, new HttpCallback() {
                @Override
                public void onSuccess(String content) {
                    LogUtil.debug("onSuccess-->" + content);
                    callback.onSuccess(content);
                    callback.onFinished();
                }

                @Override
                public void onFailure(String errorMsg) {
                    callback.onFailure(errorMsg);
                    callback.onFinished();
                }
            });
        }
    }
}
