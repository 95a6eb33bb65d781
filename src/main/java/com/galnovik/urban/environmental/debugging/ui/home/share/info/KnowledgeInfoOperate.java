/*
 * Wraps five HttpManager requests for an entry and its comments and forwards each outcome to the
 * one KnowledgeInfoCallback given at construction. Beyond that callback it keeps no state and does
 * no parsing: each HttpCallBack is built with the bean class the response is read into. For the
 * three write actions, an empty server or failure message is replaced with a default text, so the
 * callback never receives an empty message.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.info;

import com.galnovik.urban.environmental.debugging.bean.KnowledgeCommentBean;
import com.galnovik.urban.environmental.debugging.bean.KnowledgeSharingDetailsBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class KnowledgeInfoOperate {

    /**
     * Receives all results and is held for the life of this object.
     */
    private KnowledgeInfoCallback knowledgeInfoCallback;

    public KnowledgeInfoOperate(KnowledgeInfoCallback knowledgeInfoCallback) {
        this.knowledgeInfoCallback = knowledgeInfoCallback;
    }

    /**
     * Success and failure go to the details pair of the callback, with the bean passed on
     * unchanged.
     */
    public void getKnowledgeSharingById(String id) {
        HttpManager.getKnowledgeSharingById(id, new HttpCallBack<KnowledgeSharingDetailsBean>(KnowledgeSharingDetailsBean.class) {
            @Override
            public void onRequestSucceed(KnowledgeSharingDetailsBean result) {
                knowledgeInfoCallback.onResultKnowledgeInfoSuccess(result);
            }

            @Override
            public void onRequestFail(String msg) {
                knowledgeInfoCallback.onResultKnowledgeInfoFail(msg);
            }
        });
    }

    /**
     * The page number is passed straight through; the caller does all page bookkeeping.
     */
    public void getKnowledgeSharingCommentList(int page, String sharingID) {
        HttpManager.getKnowledgeSharingCommentList(page, sharingID, new HttpCallBack<KnowledgeCommentBean>(KnowledgeCommentBean.class) {
            @Override
            public void onRequestSucceed(KnowledgeCommentBean result) {
                knowledgeInfoCallback.onResultKnowledgeCommentListSuccess(result);
            }

            @Override
            public void onRequestFail(String msg) {
                knowledgeInfoCallback.onResultKnowledgeCommentListFail(msg);
            }
        });
    }

    /**
     * Here id is the entry id, so this posts a top-level comment.
     */
    public void addKnowledgeSharingIdComment(String id, String msg) {
        HttpManager.addKnowledgeSharingIdComment(id, msg, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {

            @Override
            public void onRequestSucceed(BaseResultBean result) {
                // An empty message from the server falls back to the default success text.
                knowledgeInfoCallback.onResultAddKnowledgeSharingMainComment(true, TextUtilsX.isEmpty(result.getMsg()) ? "评论成功" : result.getMsg());
            }

            @Override
            public void onRequestFail(String msg) {
                // An empty failure message falls back to the default failure text.
                knowledgeInfoCallback.onResultAddKnowledgeSharingMainComment(false, TextUtilsX.isEmpty(msg) ? "评论失败" : msg);
            }
        });
    }

    /**
     * Here id is the comment being replied to, not the entry id.
     */
    public void addKnowledgeSharingCommentWithCommentId(String id, String msg) {
        HttpManager.addKnowledgeSharingCommentWithCommentId(id, msg, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean result) {
                knowledgeInfoCallback.onResultAddCommentKnowledgeSharingComment(true, TextUtilsX.isEmpty(result.getMsg()) ? "评论成功" : result.getMsg());
            }

            @Override
            public void onRequestFail(String msg) {
                knowledgeInfoCallback.onResultAddCommentKnowledgeSharingComment(false, TextUtilsX.isEmpty(msg) ? "评论失败" : msg);
            }
        });
    }

    /**
     * isLike is the like state being requested. It is passed back with either outcome so the
     * caller knows which action finished.
     */
    public void likeKnowledgeSharingComment(String id, boolean isLike) {
        HttpManager.likeKnowledgeSharingComment(id, isLike, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean result) {
                knowledgeInfoCallback.onResultLikeKnowledgeSharingComment(isLike, true, TextUtilsX.isEmpty(result.getMsg()) ? "操作成功" : result.getMsg());
            }

            @Override
            public void onRequestFail(String msg) {
                knowledgeInfoCallback.onResultLikeKnowledgeSharingComment(isLike, false, TextUtilsX.isEmpty(msg) ? "操作失败" : msg);
            }
        });
    }
}
