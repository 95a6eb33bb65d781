/*
 * Intent extra keys shared by the preview launcher and the activity that reads them.
 */
package com.mcxtzhang.indexlib.ui.image.preview;

/**
 * 配置类
 */
interface ImagePreviewConstant {
    String PICTURE = "image_picture";
    String INDEX = "image_index";
}
