/*
 * Callback that a popup calls with the menu entry the user tapped.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.operation.popup;

public interface DSOperationMoreListener {

    void onDSOperationMoreMenuClick(DSOperationMoreMenu item);

}
