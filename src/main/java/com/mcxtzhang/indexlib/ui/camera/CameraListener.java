/*
 * Listener for a finished capture; onCancel does nothing by default.
 */
package com.mcxtzhang.indexlib.ui.camera;

import java.io.File;

public interface CameraListener {

    /**
     * 已选择
     */
    void onSelected(File file);

    /**
     * 已取消
     */
    default void onCancel() {}

}
