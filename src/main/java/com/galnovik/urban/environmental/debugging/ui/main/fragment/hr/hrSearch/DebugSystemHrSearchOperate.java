/*
 * Keeps a saved history of HR searches and runs those searches. getHrHomeSearch records the
 * keyword through saveKeyword before it sends the request, then passes success or failure to the
 * callback given at construction. The history is one JSON list of strings in the
 * "search_hr_history" preferences file, stored oldest first and capped at SAVE_KEYWORD_SIZE.
 * getHistoryList reverses the list for display, and cleanHistory wipes the whole file.
 */
package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr.hrSearch;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.debugging.bean.DebugProjectHrHomeSearchBean;
import com.galnovik.urban.environmental.debugging.http.hr.HrHttpManager;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DebugSystemHrSearchOperate {
    private DebugSystemHrSearchCallback callback;
    public static final String HISTORY_SP_NAME = "search_hr_history";
    public static final String HISTORY_SP_KEY = "hr_history";
    public static final int SAVE_KEYWORD_SIZE = 20;//保存搜索的数量,超过则清空最前的一个

    public DebugSystemHrSearchOperate(DebugSystemHrSearchCallback callback) {
        this.callback = callback;
    }


    public void getHrHomeSearch(String keyWords) {
        // The keyword is saved before the request, so it enters the history even when the search
        // then fails.
        saveKeyword(keyWords);
        HrHttpManager.getTrainingSearch(keyWords, new HrHttpCallBack<DebugProjectHrHomeSearchBean>(DebugProjectHrHomeSearchBean.class) {
            @Override
            public void onRequestSucceed(DebugProjectHrHomeSearchBean body) {
                // The keyword goes back with the body so the receiver knows which query this
                // result answers.
                callback.onResultSearchDataSuccess(keyWords, body);
            }

            @Override
            public void onRequestFail(String msg) {
                callback.onResultSearchDataFail(msg);
            }
        });

    }


    /**
     * 获取历史记录
     */
    public List<String> getHistoryList() {
        String result = SPUtils.getInstance(HISTORY_SP_NAME).getString(HISTORY_SP_KEY, "");
        if (TextUtilsX.isEmpty(result)) {
            // When nothing is stored yet, or after cleanHistory, this returns null rather than an
            // empty list.
            return null;
        }
        List<String> arrayList = GsonUtils.fromJson(result, GsonUtils.getListType(TypeToken.get(String.class).getType()));
        // The list is stored oldest first, so reversing it puts the latest search at index 0.
        Collections.reverse(arrayList);
        return arrayList;
    }

    /**
     * 清空历史记录
     */
    public void cleanHistory() {
        SPUtils.getInstance(HISTORY_SP_NAME).clear();
    }

    /**
     * 保存历史记录
     */
    public void saveKeyword(String keyword) {
        String history = SPUtils.getInstance(HISTORY_SP_NAME).getString(HISTORY_SP_KEY, "");
        List<String> list;
        if (TextUtilsX.isEmpty(history)) {
            list = new ArrayList<>();
        } else {
            list = GsonUtils.fromJson(history, GsonUtils.getListType(TypeToken.get(String.class).getType()));
            if (null == list) {
                list = new ArrayList<>();
            }
            // An equal entry is removed before appending, so a repeated keyword moves to the
            // newest end instead of appearing twice.
            list.remove(keyword);//防止原来已经存在的情况
        }
        list.add(keyword);
        //最新搜索显示在前面,防止数据过长
        if (list.size() > SAVE_KEYWORD_SIZE) {
            list.remove(0);
        }
        SPUtils.getInstance(HISTORY_SP_NAME).put(HISTORY_SP_KEY, GsonUtils.toJson(list));
    }
}
