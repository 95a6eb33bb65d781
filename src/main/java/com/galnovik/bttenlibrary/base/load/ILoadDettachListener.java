/*
 * Callback interface with one no-argument notification, onLoadDettach.
 */
package com.galnovik.bttenlibrary.base.load;

public interface ILoadDettachListener {
    void onLoadDettach();
}
