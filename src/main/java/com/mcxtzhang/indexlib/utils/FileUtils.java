/*
 * Builds the app's external files path, extracts the extension from a file name, and delegates
 * content Uri creation to OpenFileUtils.
 */
package com.mcxtzhang.indexlib.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * 应用的外部私有目录，以分隔符结尾
     */
    public static String getAppDirPath(Context context) {
        return context.getExternalFilesDir(null) + File.separator;
    }

    /**
     * 扩展名(不含点)，没有扩展名时为空字符串
     */
    public static String getFileExtension(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        int separator = fileName.lastIndexOf(File.separatorChar);
        // A dot before the last separator belongs to a folder name. So "a.b/c" gives "", "c.txt"
        // gives "txt", and "c." gives "".
        return dot == -1 || dot < separator ? "" : fileName.substring(dot + 1);
    }

    /**
     * 文件的 content Uri(经 FileProvider)
     */
    public static Uri getUriForFile(Context context, File file) {
        return OpenFileUtils.getUriForFile(context, file);
    }
}
