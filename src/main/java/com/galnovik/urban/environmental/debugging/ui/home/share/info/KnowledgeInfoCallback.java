/*
 * Result hooks that KnowledgeInfoOperate calls after each network request: a success/fail pair for
 * each of the two queries, and one method with an isSuccess flag for each of the three comment
 * actions.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.info;

import com.galnovik.urban.environmental.debugging.bean.KnowledgeCommentBean;
import com.galnovik.urban.environmental.debugging.bean.KnowledgeSharingDetailsBean;

public interface KnowledgeInfoCallback {

    void onResultKnowledgeInfoSuccess(KnowledgeSharingDetailsBean bean);

    void onResultKnowledgeInfoFail(String msg);

    void onResultKnowledgeCommentListSuccess(KnowledgeCommentBean bean);

    void onResultKnowledgeCommentListFail(String msg);

    void onResultAddKnowledgeSharingMainComment(boolean isSuccess, String msg);

    void onResultAddCommentKnowledgeSharingComment(boolean isSuccess, String msg);

    /**
     * isLiked echoes the state that was requested, on both success and failure.
     */
    void onResultLikeKnowledgeSharingComment(boolean isLiked, boolean isSuccess, String msg);
}
