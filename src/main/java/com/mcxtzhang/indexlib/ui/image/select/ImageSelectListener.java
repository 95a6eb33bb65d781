package com.mcxtzhang.indexlib.ui.image.select;

import java.util.ArrayList;

/**
 * 图片选择结果
 */
public interface ImageSelectListener {

    /**
     * 选好的图片路径，按选择的先后顺序
     */
    void onImageSelected(ArrayList<String> imageList);
}
