package com.galnovik.urban.environmental.purchase.ui.attendance.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 项目名称
 *
 * @Fields: 项目id
 * @Fields: 项目名称
 */
public class ProjectNameListBean extends BaseIndexPinyinBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The pinyin index letters and orders entries by name.
     */
    @Override
    public String getTarget() {
        return name;
    }
}
