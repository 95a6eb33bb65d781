/*
 * Two course categories, each fixed at construction with a tab title string and an int code of 1
 * or 2. The getters return both unchanged.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main;

/**
 * 学习培训课程分类：type 为标签标题，value 区分必学、选学接口
 */
public enum LearningTrainingTypeEnum {
    MUST_LEARN("必学课程", 1),
    SELECTED_LEARN("选学课程", 2);

    private final String type;
    private final int value;

    LearningTrainingTypeEnum(String type, int value) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }
}
