/*
 * Sits between the instruction activity and the network and file layers. It fetches the list
 * through HttpManager and forwards success or failure to the callback. Before a download it
 * requests storage permissions, then opens the download dialog and passes the resulting file back
 * with the row position. It also hands a finished file to ShareManager for opening. Its only state
 * is the callback.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.instructions;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import com.galnovik.urban.environmental.debugging.bean.DebugSystemInstructionsBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.manager.ShareManager;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;

import java.io.File;

/**
 * <p>desc  : 调试系统说明书操作
 */

public class DebugSystemInstructionsOperate {
    /**
     * Receives every list and download result; in this package the activity passes itself.
     */
    private final DebugSystemInstructionsCallback callback;

    public DebugSystemInstructionsOperate(DebugSystemInstructionsCallback callback) {
        this.callback = callback;
    }

    /**
     * 格式化显示文件数量文案
     *
     * @param count 文件数量
     * @return 格式化后的结果
     */
    Spanned getHtmlText(String count) {
        // 格式化
        return Html.fromHtml("共 <font color='#333333'>" + count + "</font> 条", Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * 获取说明书列表
     */
    void getDebugSystemInstructionsList() {
        // Both outcomes are forwarded unchanged; the activity treats a null result as an empty
        // list.
        HttpManager.getDebugSystemInstructionsList(new HttpCallBack<DebugSystemInstructionsBean>(DebugSystemInstructionsBean.class) {
            @Override
            public void onRequestSucceed(DebugSystemInstructionsBean data) {
                callback.onResultInstructionsSuccess(data);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultInstructionsFail(msg);
            }
        });
    }

    /**
     * 文件下载
     *
     * @param context  上下文
     * @param url      文件路径
     * @param position 被操作的item
     */
    void downloadFile(Context context, String url, int position) {
        // Only the granted path is handled here; if the permissions are denied, this code never
        // opens the dialog or calls the callback.
        RequestPermissionsUtils.with(context)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new RequestPermissionsUtils.RequestListener() {
                    @Override
                    public void onRequestSuccess() {
                        new DebugSystemInstructionsDownloadDialog.Builder(context).setUrl(url).setListener(file -> {
                            // The position captured here lets the callback update the row that
                            // started the download.
                            callback.onResultDownloadFile(file, position);
                        }).show();
                    }
                });
    }

    /**
     * 已下载，文件打开
     *
     * @param context 上下文
     * @param file    需要打开的文件
     */
    void openFile(Context context, File file) {
        // Hands the file to ShareManager.openFileWithOther; the activity calls this for files that
        // already exist and after an auto-open download.
        ShareManager.with(context).openFileWithOther(file);
    }

}
