/*
 * Stand-in for OkGo (com.lzy.okgo 3.0.4), which no registry here serves: the converted body of a
 * response, null when the request failed before any body arrived.
 */
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T body() {
        return body;
    }
}
