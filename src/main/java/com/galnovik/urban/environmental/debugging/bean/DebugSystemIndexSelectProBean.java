/*
 * A selectable project: id and name fixed at construction, selection changed only through the
 * setter.
 */
package com.galnovik.urban.environmental.debugging.bean;

/**
 * A project in the index screen's list; selected marks it for the comparison.
 */
public class DebugSystemIndexSelectProBean {
    private String projectId;
    private String projectName;
    /**
     * Starts false because the constructor leaves it unset; only setSelected changes it.
     */
    private boolean selected;

    public DebugSystemIndexSelectProBean(String projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
