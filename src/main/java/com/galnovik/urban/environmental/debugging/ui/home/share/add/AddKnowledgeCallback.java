/*
 * The contract through which a knowledge-sharing submission reports success or failure with a
 * message.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.add;

/**
 *  知识分享添加 回调
 */
public interface AddKnowledgeCallback {
    void onResultAddKnowledge(boolean success, String msg);
}
