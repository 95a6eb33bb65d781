/*
 * Wraps the two HttpManager requests for the header and for the paged list, and forwards each
 * success or failure to the callback given at construction. It keeps no page state of its own: the
 * caller passes the page number on every list call, and the results come back only through the
 * callback methods.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.home;

import com.galnovik.urban.environmental.debugging.bean.DebugToolListContentBean;
import com.galnovik.urban.environmental.debugging.bean.DebugToolListHeadBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

public class FragmentToolsDebugHomeOperate {
    /**
     * Set once in the constructor and used by both requests, so every result is delivered to the
     * same receiver.
     */
    private FragmentToolsDebugHomeCallback fragmentToolsDebugHomeCallback;

    public FragmentToolsDebugHomeOperate(FragmentToolsDebugHomeCallback fragmentToolsDebugHomeCallback) {
        this.fragmentToolsDebugHomeCallback = fragmentToolsDebugHomeCallback;
    }

    /**
     * 获取调试工具首页顶部数据
     */
    public void getToolsDebugHomeTopData(){
        // The header bean class is handed to HttpCallBack, which delivers a response of that type
        // to onRequestSucceed.
        HttpManager.getDebugToolListHead(new HttpCallBack<DebugToolListHeadBean>(DebugToolListHeadBean.class) {
            @Override
            public void onRequestSucceed(DebugToolListHeadBean debugToolListHeadBean) {
                fragmentToolsDebugHomeCallback.onResultToolsDebugHomeTopDataSuccess(debugToolListHeadBean);
            }

            @Override
            public void onRequestFail(String msg) {
                fragmentToolsDebugHomeCallback.onResultToolsDebugHomeTopDataFail(msg);
            }
        });

    }

    /**
     * 获取调试工具首页数据列表
     */
    public void getToolsDebugHomeDataList(int page){
        // The page is passed through unchanged. Which page to request, and how to roll it back
        // after a failure, is decided by the caller.
        HttpManager.getDebugToolListContent(page, new HttpCallBack<DebugToolListContentBean>(DebugToolListContentBean.class) {
            @Override
            public void onRequestSucceed(DebugToolListContentBean debugToolListContentBean) {
                fragmentToolsDebugHomeCallback.onResultToolsDebugHomeDataListSuccess(debugToolListContentBean);
            }

            @Override
            public void onRequestFail(String msg) {
                fragmentToolsDebugHomeCallback.onResultToolsDebugHomeDataListFail(msg);
            }
        });
    }
}
