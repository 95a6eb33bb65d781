/*
 * Defines the four question kinds, each bound to its Chinese label through the constructor.
 * getDesc returns that label unchanged, and it cannot change after loading.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining;

/**
 * 试题类型。desc 与接口返回的 subName 逐字比较，用来决定题目的展示方式
 */
public enum CourseSubjectsTypeEnum {
    SINGLE_CHOICE_QUESTION("单选题"),
    MULTIPLE_CHOICE_QUESTIONS("多选题"),
    FILL_BLANK_QUESTION("填空题"),
    JUDGMENTAL_QUESTION("判断题");

    private final String desc;

    CourseSubjectsTypeEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
