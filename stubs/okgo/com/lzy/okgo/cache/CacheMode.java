/*
 * Stand-in for OkGo (com.lzy.okgo 3.0.4), which no registry here serves: whether a request first
 * answers from the in-memory cache.
 */
package com.lzy.okgo.cache;

/**
 * OkGo has more cache modes, such as DEFAULT; only these two exist here.
 */
public enum CacheMode {
    NO_CACHE,
    FIRST_CACHE_THEN_REQUEST
}
