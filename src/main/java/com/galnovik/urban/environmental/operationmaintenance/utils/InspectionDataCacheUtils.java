/*
 * Keeps, per task, the inspection submissions that still have to be sent, stored as JSON lists in
 * the INSPECTION_DATA_CACHE preferences. Check results are stored under a key made of the C_
 * prefix and the task id, and exception reports under E_ plus the task id. Each add or remove
 * reads the full list, changes it and writes it back. A remove that empties the list deletes the
 * key, so a key exists only while its task has pending items. Both isHasUnCommitData checks look
 * only at which keys exist.
 */
package com.galnovik.urban.environmental.operationmaintenance.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.indexlib.bean.om.CheckResultDataCacheBean;
import com.mcxtzhang.indexlib.bean.om.ExceptionReportDataCacheBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class InspectionDataCacheUtils {

    private InspectionDataCacheUtils() {
        throw new UnsupportedOperationException("you can't instantiate me...");
    }

    public static final String SP_NAME = "INSPECTION_DATA_CACHE";

    private static SPUtils getInstance() {
        return SPUtils.getInstance(SP_NAME);
    }

    /**
     * Type 1 gives the C_ prefix and any other value gives E_, so task 42 becomes C_42 or E_42.
     */
    private static String getKeyWithType(int type, String taskId) {
        return type == 1 ? "C_" + taskId : "E_" + taskId;
    }

    /**
     * Appends without removing duplicates, so the same check item added twice is stored twice
     * until removeResultItemData removes both.
     */
    public static void addCommitResultItemData(String taskId, CheckResultDataCacheBean cacheBean) {
        List<CheckResultDataCacheBean> list = getNeedCommitAgainResultItemData(taskId);
        list.add(cacheBean);
        getInstance().put(getKeyWithType(1, taskId), new Gson().toJson(list));
    }

    public static List<CheckResultDataCacheBean> getNeedCommitAgainResultItemData(String taskId) {
        String json = getInstance().getString(getKeyWithType(1, taskId));
        List<CheckResultDataCacheBean> list = new ArrayList<>();
        // A missing key gives a new empty list, so callers can add to the result directly.
        return TextUtilsX.isNotEmpty(json) ? GsonUtils.fromJson(json, GsonUtils.getListType(TypeToken.get(CheckResultDataCacheBean.class).getType())) : list;
    }

    public static void removeResultItemData(String taskId, String checkItemId) {
        List<CheckResultDataCacheBean> list = getNeedCommitAgainResultItemData(taskId);
        // Removes every cached result whose check item id matches, not just the first one.
        list.removeIf(cacheBean -> cacheBean.getCheckItemId().equals(checkItemId));
        // Deleting the key when the list becomes empty keeps isHasUnCommitData correct, since an
        // empty list left in place would still count as pending.
        if (list.size() == 0)
            getInstance().remove(getKeyWithType(1, taskId));
        else
            getInstance().put(getKeyWithType(1, taskId), new Gson().toJson(list));

    }

    public static void addCommitExceptionItemData(String taskId, ExceptionReportDataCacheBean cacheBean) {
        List<ExceptionReportDataCacheBean> list = getNeedCommitAgainExceptionItemData(taskId);
        list.add(cacheBean);
        getInstance().put(getKeyWithType(2, taskId), new Gson().toJson(list));
    }

    public static List<ExceptionReportDataCacheBean> getNeedCommitAgainExceptionItemData(String taskId) {
        String json = getInstance().getString(getKeyWithType(2, taskId));
        List<ExceptionReportDataCacheBean> list = new ArrayList<>();
        return TextUtilsX.isNotEmpty(json) ? GsonUtils.fromJson(json, GsonUtils.getListType(TypeToken.get(ExceptionReportDataCacheBean.class).getType())) : list;
    }

    public static void removeExceptionItemData(String taskId, String projId) {
        List<ExceptionReportDataCacheBean> list = getNeedCommitAgainExceptionItemData(taskId);
        // Exception reports are matched by project id, and every match is removed.
        list.removeIf(cacheBean -> cacheBean.getProjId().equals(projId));
        if (list.size() == 0)
            getInstance().remove(getKeyWithType(2, taskId));
        else
            getInstance().put(getKeyWithType(2, taskId), new Gson().toJson(list));
    }

    public static boolean isHasUnCommitData(String taskId) {
        Map<String, ?> map = getInstance().getAll();
        if (map == null || map.size() <= 0) return false;
        for (Map.Entry<String, ?> next : map.entrySet()) {
            String key = next.getKey();
            // Scanning the keys has the same effect as asking whether this task's C_ key or E_ key
            // exists.
            if (key.equals(getKeyWithType(1, taskId)) || key.equals(getKeyWithType(2, taskId))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isHasUnCommitData() {
        // Any key at all counts, whatever task it belongs to.
        return getInstance().getAll() != null && getInstance().getAll().size() > 0;
    }

    public static void clearCacheData() {
        // Removes the pending items of every task at once.
        getInstance().clear();
    }
}
