package com.galnovik.urban.environmental.debugging.ui.people.commet;

/**
 * <p>描述：人员评论界面回调接口</p>
 */
public interface PeopleCommentCallback {

    /**
     * 评论(并评分)结果
     */
    void onResultEvaluateExternalPersonnel(boolean success, String message);
}
