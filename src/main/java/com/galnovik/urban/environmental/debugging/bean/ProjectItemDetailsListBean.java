/*
 * Models a response carrying a list of DataBean records with String names and ids, an int status
 * and two int counters. The two end-time getters do not return their field as stored: each returns
 * the first ten characters of a longer value, the value itself when it has ten or fewer, and a
 * fixed placeholder string when TextUtilsX.isNotEmpty rejects it. Setters store raw values, so a
 * value read back through its getter may be shorter than the one set.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class ProjectItemDetailsListBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String RealEndTime;
        private String PlanEndTime;
        private String debugName;
        private String debugStepId;
        /**
         * debugStatus is a primitive int and reads 0 when never set.
         */
        private int debugStatus;
        //记录条数
        private int debugRecordCount;
        //新增的数量
        private int hasNewRecord;
        private String debugNode;

        public String getDebugNode() {
            return debugNode;
        }

        public void setDebugNode(String debugNode) {
            this.debugNode = debugNode;
        }

        public int getDebugRecordCount() {
            return debugRecordCount;
        }

        public void setDebugRecordCount(int debugRecordCount) {
            this.debugRecordCount = debugRecordCount;
        }

        public int getHasNewRecord() {
            return hasNewRecord;
        }

        public void setHasNewRecord(int hasNewRecord) {
            this.hasNewRecord = hasNewRecord;
        }

        public String getRealEndTime() {
            // Example: a stored 19-character value returns its first ten characters, a
            // 10-character value is returned whole, and a rejected value gives the placeholder;
            // every return path yields a non-null String.
            if (TextUtilsX.isNotEmpty(RealEndTime)) {
                // The length check keeps substring from throwing on values shorter than ten
                // characters.
                if (RealEndTime.length() > 10) {
                    return RealEndTime.substring(0, 10);
                }
                return RealEndTime;
            }
            return "暂无";
        }

        public void setRealEndTime(String RealEndTime) {
            this.RealEndTime = RealEndTime;
        }

        public int getDebugStatus() {
            return debugStatus;
        }

        public void setDebugStatus(int debugStatus) {
            this.debugStatus = debugStatus;
        }

        public String getPlanEndTime() {
            // Same trimming as getRealEndTime: more than ten characters keeps the first ten,
            // otherwise the stored value or the placeholder.
            if (TextUtilsX.isNotEmpty(PlanEndTime)) {
                if (PlanEndTime.length() > 10) {
                    return PlanEndTime.substring(0, 10);
                }
                return PlanEndTime;
            }
            return "暂无";
        }

        /**
         * Stores the untrimmed value; trimming happens only on read, so the field keeps the full
         * text.
         */
        public void setPlanEndTime(String PlanEndTime) {
            this.PlanEndTime = PlanEndTime;
        }

        public String getDebugName() {
            return debugName;
        }

        public void setDebugName(String debugName) {
            this.debugName = debugName;
        }

        public String getDebugStepId() {
            return debugStepId;
        }

        public void setDebugStepId(String debugStepId) {
            this.debugStepId = debugStepId;
        }
    }
}
