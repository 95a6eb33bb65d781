package com.galnovik.urban.environmental.purchase.ui.travelrecords.downloadutil;

import android.content.Context;
import android.os.Environment;

import com.mcxtzhang.indexlib.utils.OpenFileUtils;

import java.io.File;
import java.util.Locale;

/**
 * Download folder, folder sizes and opening a downloaded file. Files are saved in the app folder
 * galnovik_dshb on external storage, which the cache cleaner in AcPerson measures and clears.
 */
public class FileUtils {

    private static final String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + "/galnovik_dshb/";

    /**
     * Save path for a file: the app folder plus the part of name after its last "/", so a url and a
     * plain file title both work. The folder is created when missing.
     */
    public static String getDownLoadPath(String name) {
        File dir = new File(DOWNLOAD_DIR);
        if (!dir.exists()) dir.mkdirs();
        return DOWNLOAD_DIR + name.substring(name.lastIndexOf('/') + 1);
    }

    /**
     * Total size in bytes of all files under the folder; a plain file gives its own length.
     */
    public static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files == null) return file.length();
        for (File f : files) size += f.isDirectory() ? getFolderSize(f) : f.length();
        return size;
    }

    /**
     * Size as text: 512 gives "512B", 2048 gives "2.00KB", 3145728 gives "3.00MB".
     */
    public static String getFormatSize(long size) {
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return String.format(Locale.CHINA, "%.2fKB", size / 1024f);
        if (size < 1024 * 1024 * 1024) return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
        return String.format(Locale.CHINA, "%.2fGB", size / 1024f / 1024f / 1024f);
    }

    /**
     * Opens the file with an app that handles its type.
     */
    public static void openFile(Context context, File file) {
        OpenFileUtils.openFile(context, file);
    }
}
