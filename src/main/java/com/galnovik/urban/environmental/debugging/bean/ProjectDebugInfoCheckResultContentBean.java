package com.galnovik.urban.environmental.debugging.bean;

/**
 * One row of a project's check result: scoring item, value with its unit, and score.
 */
public class ProjectDebugInfoCheckResultContentBean {
    private String title;
    private String value;
    private String grade;

    public ProjectDebugInfoCheckResultContentBean(String title, String value, String grade) {
        this.title = title;
        this.value = value;
        this.grade = grade;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getGrade() {
        return grade;
    }
}
