/*
 * Configures OkGo once with the application, an OkHttp client built after configureClient runs,
 * zero retries and an empty common header set.
 */
package app.net;

import app.resources.AppInitializer;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import okhttp3.OkHttpClient;

public class HttpInitializer {
    public static void init() {
        HttpHeaders headers = new HttpHeaders();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        configureClient(builder);
        OkGo.getInstance()
                .init(AppInitializer.getApplication())
                .setOkHttpClient(builder.build())
                .setRetryCount(0)
                .addCommonHeaders(headers);
    }

    /**
     * Empty as shown, so the built client keeps OkHttp defaults.
     */
    public static void configureClient(OkHttpClient.Builder builder) {
    }
}
