/*
 * Keeps a recent-search history in shared preferences and starts keyword searches, passing the
 * server's answer to the callback given at construction. History is one JSON string array under a
 * fixed file and key, with the oldest term first and at most twenty entries. startSearchData
 * records the term before sending the request.
 */
package com.galnovik.urban.environmental.debugging.ui.home.search;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.debugging.bean.DebugSystemHomeSearchBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DebugSystemHomeSearchOperate {
    private final DebugSystemHomeSearchCallback debugSystemHomeSearchCallback;
    /**
     * Cap on stored terms; saveKeyword drops the oldest entry once a new term pushes the list past
     * it.
     */
    public static final int SAVE_KEYWORD_SIZE = 20;//历史搜索保存条数
    public static final String HISTORY_SP_NAME = "search_history";
    public static final String HISTORY_SP_KEY = "history";

    public DebugSystemHomeSearchOperate(DebugSystemHomeSearchCallback debugSystemHomeSearchCallback) {
        this.debugSystemHomeSearchCallback = debugSystemHomeSearchCallback;
    }

    /**
     * 保存搜索的关键字
     *
     * @param keyword
     */
    public void saveKeyword(String keyword) {
        String jsonList = SPUtils.getInstance(HISTORY_SP_NAME).getString(HISTORY_SP_KEY, "");
        List<String> historyList;
        if (TextUtilsX.isEmpty(jsonList)) {
            historyList = new ArrayList<>();
        } else {
            historyList = GsonUtils.fromJson(jsonList, GsonUtils.getListType(TypeToken.<String>get(String.class).getType()));
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            // Removing the first earlier copy moves a repeated term to the end instead of storing
            // it twice: ["a","b"] plus "a" gives ["b","a"].
            historyList.remove(keyword);
        }
        historyList.add(keyword);
        if (historyList.size() > SAVE_KEYWORD_SIZE) {
            // Dropping one entry is enough because each call adds only one: twenty stored plus a
            // new term makes twenty-one, and index 0, the oldest, goes.
            historyList.remove(0);
        }
        jsonList = GsonUtils.toJson(historyList);

        SPUtils.getInstance(HISTORY_SP_NAME).put(HISTORY_SP_KEY, jsonList);
    }

    /**
     * 获取历史记录
     *
     * @return
     */
    public List<String> getHistoryList() {
        String jsonList = SPUtils.getInstance(HISTORY_SP_NAME).getString(HISTORY_SP_KEY, "");
        // Returns null, not an empty list, when nothing is stored; otherwise the list is reversed
        // so the newest term comes first.
        if (TextUtilsX.isEmpty(jsonList)) return null;
        List<String> historyList = GsonUtils.fromJson(jsonList, GsonUtils.getListType(TypeToken.<String>get(String.class).getType()));
        Collections.reverse(historyList);
        return historyList;
    }

    /**
     * 清除历史记录
     */
    public void cleanHistory() {
        // Clears the whole preferences file, not just the history key.
        SPUtils.getInstance(HISTORY_SP_NAME).clear();

    }

    public void startSearchData(String keyword) {
        // The term is saved before the request, so it stays in history even when the search fails.
        saveKeyword(keyword);
        HttpManager.advancedSearch(keyword, new HttpCallBack<DebugSystemHomeSearchBean>(DebugSystemHomeSearchBean.class) {

            @Override
            public void onRequestSucceed(DebugSystemHomeSearchBean bean) {
                debugSystemHomeSearchCallback.onResultSearchDataSuccess(keyword,bean);
            }

            @Override
            public void onRequestFail(String msg) {
                debugSystemHomeSearchCallback.onResultSearchDataFail(msg);
            }
        });
    }

}
