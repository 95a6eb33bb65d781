package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * A project row of the travel-purpose project list.
 */
public class ProjectNameListBean extends BaseIndexPinyinBean {
    private String name;
    private String id;

    public ProjectNameListBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * The pinyin index letters and orders entries by name.
     */
    @Override
    public String getTarget() {
        return name;
    }
}
