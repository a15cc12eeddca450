/*
 * Stand-in for OkGo (com.lzy.okgo 3.0.4), which no registry here serves. The app never adds a
 * header, so this set is always empty and requests carry only okhttp's own headers.
 */
package com.lzy.okgo.model;

public class HttpHeaders {
}
