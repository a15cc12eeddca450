/*
 * Stand-in for OkGo (com.lzy.okgo 3.0.4), which no registry here serves: a callback whose body is
 * the response text.
 */
package com.lzy.okgo.callback;

import java.io.IOException;

public abstract class StringCallback extends AbsCallback<String> {
    @Override
    public String convertResponse(okhttp3.Response response) throws IOException {
        // A null body throws here, where OkGo's string converter returns null.
        return response.body().string();
    }
}
