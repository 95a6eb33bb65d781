/*
 * Groups rows under a title. Both fields are mutable, and the setter stores the given list
 * reference, so later changes to that list show through getRowsBeans.
 */
package com.mcxtzhang.indexlib.bean.om;

import java.util.List;

/**
 * 错题本答题卡的一组题目。
 */
public class OmWrongTitleBookSheetBean {
    private String title;
    private List<OmWrongTitleBookBean.DataBean.RowsBean> rowsBeans;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OmWrongTitleBookBean.DataBean.RowsBean> getRowsBeans() {
        return rowsBeans;
    }

    public void setRowsBeans(List<OmWrongTitleBookBean.DataBean.RowsBean> rowsBeans) {
        this.rowsBeans = rowsBeans;
    }
}
