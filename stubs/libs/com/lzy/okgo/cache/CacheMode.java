// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry), written from this app's callers; requests go out through okhttp3.
package com.lzy.okgo.cache;

/** Cache modes. The app only uses NO_CACHE: every request goes to the network and nothing is stored. */
public enum CacheMode {
    NO_CACHE
}
