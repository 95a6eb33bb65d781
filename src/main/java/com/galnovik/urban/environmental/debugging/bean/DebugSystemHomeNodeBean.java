/*
 * Holds a parsed result whose data field is a list of DataBean entries, each a flat set of strings
 * and ints with getters and setters. Only getFabulousnum does any work: it stores a String but
 * reports an int, turning anything TextUtilsX.isNumeric rejects into 0. All other accessors pass
 * the field through unchanged.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class DebugSystemHomeNodeBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Several fields are declared next to their accessors instead of at the top of the class.
     * Field order has no effect, so every field listed here or further down belongs to the same
     * entry.
     */
    public static class DataBean {
        private String NodeId; //知识分享id
        private String img;
        private String debugUnitId;//调试报告单位id(问题id)
        private String UserName;
        private String itemId;
        private String debugName;//调试报告单位
        private String debugUnitName; //调试项目名称
        private String debugStepId;
        private int debugUnitLevel;
        private String SubmisTime;
        private String ProjectNameAbbr;

        /**
         * Returns the raw int flag with no mapping; it reads 0 until set.
         */
        public int getIsfabulous() {
            return isfabulous;
        }

        public void setIsfabulous(int isfabulous) {
            this.isfabulous = isfabulous;
        }

        private int isfabulous;

        /**
         * Parses the stored string only when TextUtilsX.isNumeric accepts it. For example, "15"
         * gives 15, while "abc" gives 0, so a 0 result does not show whether a count was actually
         * sent.
         */
        public int  getFabulousnum() {
            if (TextUtilsX.isNumeric(Fabulousnum)) {
                return Integer.parseInt(Fabulousnum);
            } else {
                return 0;
            }
        }

        /**
         * Accepts the raw String and defers all checks to getFabulousnum. No getter returns this
         * string unchanged.
         */
        public void setFabulousnum(String fabulousnum) {
            Fabulousnum = fabulousnum;
        }

        private String Fabulousnum;
        /**
         * images and img are separate String fields with their own accessors; nothing here links
         * or copies one into the other.
         */
        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        private String images;

        public String getProjectNameAbbr() {
            return ProjectNameAbbr;
        }

        public void setProjectNameAbbr(String projectNameAbbr) {
            ProjectNameAbbr = projectNameAbbr;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String remarks) {
            Remarks = remarks;
        }

        private String Remarks;
        public String getSubmisTime() {
            return SubmisTime;
        }

        public void setSubmisTime(String submisTime) {
            SubmisTime = submisTime;
        }

        public String getNodeId() {
            return NodeId;
        }

        public void setNodeId(String nodeId) {
            NodeId = nodeId;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getDebugUnitId() {
            return debugUnitId;
        }

        public void setDebugUnitId(String debugUnitId) {
            this.debugUnitId = debugUnitId;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String userName) {
            UserName = userName;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getDebugName() {
            return debugName;
        }

        public void setDebugName(String debugName) {
            this.debugName = debugName;
        }

        public String getDebugUnitName() {
            return debugUnitName;
        }

        public void setDebugUnitName(String debugUnitName) {
            this.debugUnitName = debugUnitName;
        }

        public String getDebugStepId() {
            return debugStepId;
        }

        public void setDebugStepId(String debugStepId) {
            this.debugStepId = debugStepId;
        }

        public int getDebugUnitLevel() {
            return debugUnitLevel;
        }

        public void setDebugUnitLevel(int debugUnitLevel) {
            this.debugUnitLevel = debugUnitLevel;
        }


    }
}
