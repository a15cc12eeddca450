package com.priletro.web;

import android.net.Uri;

/**
 * A WebView shows no PDF itself: a PDF link is opened through an online document viewer.
 */
public class UrlHelper {
    public static String resolve(String url) {
        // Encoding keeps the link's own ? and & inside the url parameter.
        return "https://docs.google.com/viewer?url=" + Uri.encode(url);
    }
}
