package com.galnovik.urban.environmental.debugging.ui.mine.instructions;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemInstructionsBean;

import java.io.File;

/**
 * <p>desc  : 回调
 */

public interface DebugSystemInstructionsCallback {
    /**
     * 请求结果
     *
     * @param bean 说明书列表
     */
    void onResultInstructionsSuccess(DebugSystemInstructionsBean bean);

    /**
     * 请求失败
     *
     * @param message 错误提示
     */
    void onResultInstructionsFail(String message);

    /**
     * 下载结果
     *
     * @param file     下载的文件
     * @param position 那一条被操作
     */
    void onResultDownloadFile(File file, int position);
}
