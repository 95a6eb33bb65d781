/*
 * Wraps a search result as a list of DataBean entries. Each entry groups four ArrayLists whose
 * element types are taken from nested DataBean classes of four other beans. The class only stores
 * and returns these lists, with no merging or filtering.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.ArrayList;
import java.util.List;

public class DebugSystemHomeSearchBean extends BaseResultBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Uses ArrayList rather than List as the declared type, so a setter call must pass an
     * ArrayList. Every list stays null until its setter runs, and each getter hands out the stored
     * list itself.
     */
    public static class DataBean {
        private ArrayList<DebugSystemInstructionsBean.DataBean> zldata;
        private ArrayList<DebugSystemKnowledgeSharingList.DataBean.DataBeanX> zsdata;
        private ArrayList<ProjectWeeklyListBean.DataBean.DataBeanX> zbdata;
        private ArrayList<DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX>xmdata;

        public ArrayList<DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX> getXmdata() {
            return xmdata;
        }

        public void setXmdata(ArrayList<DebugSystemProjectDebugHomeListBean.DataBean.DataBeanX> xmdata) {
            this.xmdata = xmdata;
        }

        public ArrayList<DebugSystemKnowledgeSharingList.DataBean.DataBeanX> getZsdata() {
            return zsdata;
        }

        public void setZsdata(ArrayList<DebugSystemKnowledgeSharingList.DataBean.DataBeanX> zsdata) {
            this.zsdata = zsdata;
        }

        public ArrayList<ProjectWeeklyListBean.DataBean.DataBeanX> getZbdata() {
            return zbdata;
        }

        public void setZbdata(ArrayList<ProjectWeeklyListBean.DataBean.DataBeanX> zbdata) {
            this.zbdata = zbdata;
        }

        public ArrayList<DebugSystemInstructionsBean.DataBean> getZldata() {
            return zldata;
        }

        public void setZldata(ArrayList<DebugSystemInstructionsBean.DataBean> zldata) {
            this.zldata = zldata;
        }
    }
}
