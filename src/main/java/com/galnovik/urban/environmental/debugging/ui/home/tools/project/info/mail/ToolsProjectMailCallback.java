package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.mail;

import com.galnovik.urban.environmental.debugging.bean.ReceiveOrIssueByDetailsBean;
import com.galnovik.urban.environmental.debugging.bean.ViewReceiveOrIssueBean;

/**
 * Results of the ToolsProjectMailOperate requests. Each request reports through exactly one of its
 * success or failure methods.
 */
public interface ToolsProjectMailCallback {

    /**
     * 获取当前详情数据
     *
     * @param bean 当前详情数据
     */
    void onResultReceiveOrIssueDetailsDataSuccess(ReceiveOrIssueByDetailsBean bean);

    /**
     * 获取当前详情数据
     *
     * @param msg 数据，提示文本
     */
    void onResultReceiveOrIssueDetailsDataFailed(String msg);

    /**
     * 寄出/接收 回调
     *
     * @param isSuccess 当前提交是否成功
     */
    void onResultSubmitReceiveOrIssue(boolean isSuccess);

    /**
     * 寄出/接收详情
     *
     * @param bean 当前详情数据
     */
    void onResultViewReceiveOrIssueSuccess(ViewReceiveOrIssueBean bean);

    /**
     * 寄出/接收详情
     *
     * @param msg 数据，提示文本
     */
    void onResultViewReceiveOrIssueFail(String msg);
}
