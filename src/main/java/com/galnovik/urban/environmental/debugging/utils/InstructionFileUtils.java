/*
 * Tracks downloaded instruction files as a map from file hash to saved path, persisted as JSON in
 * preferences and cached in memory after the first read. Reads load the stored map lazily, or an
 * empty HashMap when none exists. addDownloadFileId updates the cache and rewrites the whole JSON.
 * removeCaches deletes the download directory contents, clears the preference file and drops the
 * cache so the next read reloads it.
 */
package com.galnovik.urban.environmental.debugging.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class InstructionFileUtils {

    private static final String SP_NAME = "INSTRUCTION_FILE_RECORD";//SharedPreferences名字
    private static final String VALUE_KEY = "FILE_MD5_ARRAY";//map key
    private final String fileDownloadPath;
    /**
     * Null means not loaded yet; removeCaches sets it back to null.
     */
    private Map<String, String> downloadFileIds;

    public InstructionFileUtils() {
        // Computed once at construction, under the app-specific external files directory.
        fileDownloadPath = ContextHelper.getAppContext().getExternalFilesDir(null) + File.separator + "instructionFiles";
    }

    public static InstructionFileUtils getInstance() {
        return ClassHolder.INSTANCE;
    }

    private static class ClassHolder {
        public static final InstructionFileUtils INSTANCE = new InstructionFileUtils();
    }

    /**
     * 获取文件下载目录
     * @return 文件下载目录
     */
    public String getFileDownloadPath() {
        return fileDownloadPath;
    }

    /**
     * 获取下载完成的文件记录
     *
     * @return 形式：{key : 文件HASH值，value: 文件保存地址}
     */
    public Map<String, String> getDownloadFileIds() {
        if (downloadFileIds == null) {
            downloadFileIds = getDownloadHistoryFileIds();
        }
        return downloadFileIds;
    }

    /**
     * 添加下载记录并保存
     *
     * @param fileId   文件HASH值
     * @param filePath 文件保存地址
     */
    public void addDownloadFileId(String fileId, String filePath) {
        downloadFileIds = getDownloadFileIds();
        downloadFileIds.put(fileId, filePath);
        // The whole map is serialised on every add, so the cost grows with the number of records;
        // a repeated fileId overwrites its old path.
        SPUtils.getInstance(SP_NAME).put(VALUE_KEY, new Gson().toJson(downloadFileIds));
    }

    /**
     * 判断有没有已下载文件
     */
    public boolean isHasDownloadFiles() {
        Map<String, String> map = getDownloadFileIds();
        return map != null && map.size() > 0;
    }

    /**
     * 判断文件是否已经下载过
     *
     * @return {@code true}：下载过 {@code false}：未下载
     */
    public boolean isFileDownloaded(String fileId) {
        // Null or empty ids are never treated as downloaded.
        if (!TextUtilsX.isNotEmpty(fileId)) {
            return false;
        }
        if (downloadFileIds == null) {
            downloadFileIds = getDownloadHistoryFileIds();
        }
        if (downloadFileIds == null) {
            return false;
        }
        // Keys are matched with equals, so the result is the same as a key lookup on the cached
        // map.
        for (Map.Entry<String, String> stringStringEntry : downloadFileIds.entrySet()) {
            if (stringStringEntry.getKey().equals(fileId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取已下载过的文件地址
     *
     * @param fileId 文件hash值
     * @return 文件保存地址
     */
    public String getFileDownloadedSavePath(String fileId) {
        if (!TextUtilsX.isNotEmpty(fileId)) {
            // Returns an empty string, not null, both for a blank id and for an unknown id.
            return "";
        }
        if (downloadFileIds == null) {
            downloadFileIds = getDownloadHistoryFileIds();
        }
        for (Map.Entry<String, String> stringStringEntry : downloadFileIds.entrySet()) {
            if (stringStringEntry.getKey().equals(fileId)) return stringStringEntry.getValue();
        }
        return "";
    }

    /**
     * 获取下载过的全部文件信息
     *
     * @return 下载完成的文件信息
     */
    private Map<String, String> getDownloadHistoryFileIds() {
        String valueJson = SPUtils.getInstance(SP_NAME).getString(VALUE_KEY);
        // Parsed with the raw Map.class, so Gson picks the entry types from the JSON; entries
        // written by addDownloadFileId are strings. Missing data yields an empty HashMap, so
        // callers never get null.
        Map<String, String> map = GsonUtils.fromJson(valueJson, Map.class);
        return map == null ? new HashMap<>() : map;
    }

    /**
     * 删除已下载的文件及下载记录
     */
    public void removeCaches() {
        // Files, then records, then the cache are cleared, so a later lookup reloads from the
        // now-empty preference file.
        FileUtils.deleteAllInDir(fileDownloadPath);
        SPUtils.getInstance(SP_NAME).clear();
        downloadFileIds = null;
    }
}
