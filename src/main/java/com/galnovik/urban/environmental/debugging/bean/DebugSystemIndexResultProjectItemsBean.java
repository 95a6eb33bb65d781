package com.galnovik.urban.environmental.debugging.bean;

/**
 * One project column of the index comparison; name is the project's short name.
 */
public class DebugSystemIndexResultProjectItemsBean {
    private String name;

    public DebugSystemIndexResultProjectItemsBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
