/*
 * Starts a download of a URL into a fixed app-specific directory. It hands the request to
 * HttpUtils with a FileCallback that names the target file. The class holds only static members
 * and refuses instantiation.
 */
package com.mcxtzhang.indexlib.utils;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.http.HttpUtils;

import java.io.File;

/**
 * desc   : 主要用作下载管理使用
 */

public class IMFileDownloadUtils {

    /**
     * Computed once, when the class is initialized, from the app context, so that context must be
     * available before this class is first touched.
     */
    public final static String DOWNLOAD_DIR = ContextHelper.getAppContext().getExternalFilesDir(null) + File.separator + "download";

    /**
     * 防止实例化
     */
    private IMFileDownloadUtils() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    /**
     * filename 需要包含后缀名
     * @param url
     */
    public static void downloadFile(String url, String filename) {
        HttpUtils.downloadFile(url, new FileCallback(DOWNLOAD_DIR, filename) {
            @Override
            public void onSuccess(Response<File> response) {

            }

            @Override
            public void downloadProgress(Progress progress) {

            }

            @Override
            public void onError(Response<File> response) {

            }
        });
    }

}
