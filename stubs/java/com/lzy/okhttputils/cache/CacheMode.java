// Stand-in for com.lzy.okhttputils (CacheMode): accepted by PostRequest, no caching is done.
package com.lzy.okhttputils.cache;

public enum CacheMode {
    /**
     * Only DEFAULT exists here; the library also has no-cache and cache-first modes.
     */
    DEFAULT
}
