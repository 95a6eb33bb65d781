/*
 * Extends the ResponseBean from com.galnovik.mvparm.http, not the one from bttenlibrary that other
 * beans use. It adds its own data list, whose entries hold only a node name.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.galnovik.mvparm.http.ResponseBean;
import java.util.List;

/**
 * 调试统筹节点
 *
 * @Fields: 节点列表
 */
public class PDebugItemBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * @Fields: 节点名称
     */
    public static class DataBean {
        private String itemName;

        public String getItemName() {
            return itemName;
        }
    }
}
