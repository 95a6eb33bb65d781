/*
 * A single callback with no arguments, asking the implementer to reload content.
 */
package com.galnovik.urban.environmental.purchase.load;

public interface OnReloadListener {
    public void onReload();
}
