/*
 * Intent extra keys for the capture target file and the video flag.
 */
package com.mcxtzhang.indexlib.ui.camera;

interface CameraConstant {

    /** 文件对象 */
    String FILE = "camera_file";

    /** 是否启用视频模式 */
    String VIDEO = "camera_video";
}
