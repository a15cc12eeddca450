/*
 * Stand-in for OkGo (com.lzy.okgo 3.0.4), which no registry here serves: query parameters of a
 * GET request, in insertion order.
 */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    public final Map<String, String> urlParamsMap = new LinkedHashMap<>();

    /** A key put again replaces its value. */
    public void put(String key, String value, boolean... isReplace) {
        // isReplace is ignored, so a repeated key always replaces its value; OkGo appends it when
        // the flag is false.
        urlParamsMap.put(key, value);
    }
}
