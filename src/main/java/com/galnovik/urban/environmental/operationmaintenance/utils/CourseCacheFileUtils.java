/*
 * Tracks downloaded course video files as a map from id to saved path. The map is kept in memory
 * and persisted as JSON in the COURSE_CACHE_FILE preferences. It is loaded from preferences on
 * first access, and every addition rewrites the whole JSON. removeCaches deletes everything in the
 * download folder, clears the preferences and drops the in-memory map, so the next access reloads
 * an empty one.
 */
package com.galnovik.urban.environmental.operationmaintenance.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class CourseCacheFileUtils {

    private static final String SP_NAME = "COURSE_CACHE_FILE";
    private static final String VALUE_KEY = "FILE_MD5_ARRAY";
    private final String fileDownloadPath;

    /**
     * Holder idiom: INSTANCE is created on the first getInstance call, and JVM class
     * initialization keeps that creation to a single thread.
     */
    private static class ClassHolder {
        public static final CourseCacheFileUtils INSTANCE = new CourseCacheFileUtils();
    }

    public static CourseCacheFileUtils getInstance() {
        return ClassHolder.INSTANCE;
    }

    private Map<String, String> downloadFileIds;

    public String getFileDownloadPath() {
        return fileDownloadPath;
    }

    public CourseCacheFileUtils() {
        fileDownloadPath = ContextHelper.getAppContext().getExternalFilesDir(null) + File.separator + "CourseVideoFiles";
    }

    public Map<String, String> getDownloadFileIds() {
        if (downloadFileIds == null) {
            downloadFileIds = getDownloadHistoryFileIds();
        }
        return downloadFileIds;
    }

    public void addDownloadFileId(String id, String filePath) {
        // Loads the history first, so the new entry is merged into the existing ids. An id that is
        // already present has its path overwritten.
        downloadFileIds = getDownloadFileIds();
        downloadFileIds.put(id, filePath);
        SPUtils.getInstance(SP_NAME).put(VALUE_KEY, new Gson().toJson(downloadFileIds));
    }

    public boolean isHasDownloadFiles() {
        Map<String, String> map = getDownloadFileIds();
        return map != null && map.size() > 0;
    }

    public boolean isFileDownloaded(String id) {
        if (TextUtilsX.isNotEmpty(id)) {
            // Loads lazily as getDownloadFileIds does. The key scan gives the same answer as
            // containsKey, and an empty id gives false.
            if (downloadFileIds == null) downloadFileIds = getDownloadHistoryFileIds();
            if (downloadFileIds == null) return false;
            for (Map.Entry<String, String> entry : downloadFileIds.entrySet()) {
                if (entry.getKey().equals(id)) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getFileDownloadedSavePath(String id) {
        if (TextUtilsX.isNotEmpty(id)) {
            if (downloadFileIds == null) downloadFileIds = getDownloadHistoryFileIds();
            // The lazy load never yields null, so the map can be iterated directly. An empty or
            // unknown id returns an empty string.
            Set<Map.Entry<String, String>> set = downloadFileIds.entrySet();
            Iterator<Map.Entry<String, String>> it = set.iterator();
            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                if (entry.getKey().equals(id)) {
                    return entry.getValue();
                }
            }
        }
        return "";
    }

    private Map<String, String> getDownloadHistoryFileIds() {
        // A missing preference reads as an empty string, which parses to null, so an empty HashMap
        // is used instead.
        Map map = GsonUtils.fromJson(SPUtils.getInstance(SP_NAME).getString(VALUE_KEY), Map.class);
        return map != null ? map : new HashMap<>();
    }

    public void removeCaches() {
        FileUtils.deleteAllInDir(fileDownloadPath);
        SPUtils.getInstance(SP_NAME).clear();
        // Clearing the field makes the next access reload from the now-empty preferences.
        downloadFileIds = null;
    }

}
