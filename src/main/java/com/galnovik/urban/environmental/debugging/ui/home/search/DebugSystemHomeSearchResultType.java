/*
 * Integer view types for the five result groups; the adapter maps each one to its own row layout.
 */
package com.galnovik.urban.environmental.debugging.ui.home.search;

public interface DebugSystemHomeSearchResultType {
    /**
     * 项目调试
     */
    int PROJECT_DEBUG=1;
    /**
     * 知识分享
     */
    int KNOWLEDGE_SHARING=2;
    /**
     * 项目简报
     */
    int PROJECT_BRIEF=3;
    /**
     * 资料说明
     */
    int DATA=4;
    /**
     * 工具
     */
    int TOOLS=5;

}
