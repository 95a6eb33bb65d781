/*
 * Two viewing modes of a project's details. PROCESS carries 1 and MAJOR carries 2.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info;

/**
 * 项目详情的两种查看模式：value 为请求中的 debugMajor(2 对应"信息流程"按钮，1 对应"信息专业"按钮)
 */
public enum ProjectTypeEnum {
    PROCESS(1),
    MAJOR(2);

    private final int value;

    ProjectTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
