/*
 * Two exercise kinds, each pairing the int code returned by getType with a display label returned
 * by getValue. Both are fixed per constant.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main;

/**
 * 课程练习类型：章节练习、课程练习。通过 Bundle 的 "COURSE_TYPE" 传给练习页面，按 getType() 比较
 */
public enum CourseExerciseEnum {
    /**
     * Codes 1 and 2 must stay distinct, because pages tell the kinds apart by getType.
     */
    CHAPTER_EXERCISE(1, "章节练习"),
    COURSE_EXERCISE(2, "课程练习");

    private final int type;
    private final String value;

    CourseExerciseEnum(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
