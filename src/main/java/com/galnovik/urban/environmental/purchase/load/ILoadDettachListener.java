/*
 * A callback for detach; LoadRelativeLayout calls onLoadDettach when it leaves its window.
 */
package com.galnovik.urban.environmental.purchase.load;

public interface ILoadDettachListener {

    void onLoadDettach();
}
