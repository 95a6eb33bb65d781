// Stand-in for OkGo 3 (com.lzy.okgo, not served by any registry), written from this app's callers; requests go out through okhttp3.
package com.lzy.okgo.model;

/** Bytes moved so far and in all (totalSize is -1 when the server does not say). */
public class Progress {
    public long currentSize;
    public long totalSize = -1;
}
