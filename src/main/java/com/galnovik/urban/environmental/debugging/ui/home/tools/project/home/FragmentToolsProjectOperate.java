/*
 * Sends the paged project-list request through HttpManager and passes the outcome straight to the
 * FragmentToolsProjectCallback it was built with. This class does no parsing or paging of its own.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.home;

import com.galnovik.urban.environmental.debugging.bean.ResourceSchedByPageBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.HttpCallBack;

/**
 * 项目列表数据解析工具类
 */
public class FragmentToolsProjectOperate {

    /**
     * 接收回调接口
     */
    private FragmentToolsProjectCallback fragmentToolsProjectCallback;

    /**
     * 构造函数
     *
     * @param fragmentToolsProjectCallback 接收回调接口
     */
    public FragmentToolsProjectOperate(FragmentToolsProjectCallback fragmentToolsProjectCallback) {
        // The callback is held for as long as this object lives, and every response, including
        // late ones, is delivered to it.
        this.fragmentToolsProjectCallback = fragmentToolsProjectCallback;
    }

    /**
     * 网络请求 获取项目列表 回调后的具体操作 具体的调用在{onResultToolsProjectListSuccess}{onResultToolsProjectListFail}中
     *
     * @param page page
     */
    public void getToolsProjectList(int page) {

        //请求接口：项目列表
        HttpManager.getResourceSchedByPage(page, new HttpCallBack<ResourceSchedByPageBean>(ResourceSchedByPageBean.class) {
            // Passes the decoded bean on unchanged, which may be null; the receiver checks for
            // null and empty data.
            @Override
            public void onRequestSucceed(ResourceSchedByPageBean value) {

                fragmentToolsProjectCallback.onResultToolsProjectListSuccess(value);
            }

            // Only the error message is passed on; the receiver uses its own page counter to
            // decide how to react.
            @Override
            public void onRequestFail(String strErrorMessage) {

                fragmentToolsProjectCallback.onResultToolsProjectListFail(strErrorMessage);
            }
        });
    }
}
