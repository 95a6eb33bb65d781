/*
 * Holds the parsed overall-planning list response. Each row carries an item id and name, contact,
 * unit, text and remark strings, plus lists of current nodes and per-node info. The static
 * isNumeric check is shared by the NodeInfoBean time getters, which turn a digit-only value from
 * seconds into a month-day label and pass any other text through.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugoverallplanning;

import android.text.TextUtils;

import com.galnovik.mvparm.http.ResponseBean;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description:调试总体规划明细
 */
public class DebugItemDetailBean extends ResponseBean{

    /**
     * Row list read by DebugOverallPlanningActivity; it can be null, and callers size it through
     * VerificationUtil.getSize.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * @Desc 判断字符串是否是数字
     */
    public static boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }

    public static class DataBean {

        private String itemName;
        private String itemId;
        private String Text;
        private String DebugContacts;//调试联系人
        private String DebugUnitName;//调试单位
        private java.lang.String Remarks; // 备注
        private List<CurrentNodeBean> currentNode;
        private List<NodeInfoBean> nodeInfo;

        public List<CurrentNodeBean> getCurrentNode() {
            return currentNode;
        }

        public void setCurrentNode(List<CurrentNodeBean> currentNode) {
            this.currentNode = currentNode;
        }

        public String getDebugContacts() {
            return DebugContacts;
        }

        public void setDebugContacts(String debugContacts) {
            DebugContacts = debugContacts;
        }

        public String getDebugUnitName() {
            return DebugUnitName;
        }

        public void setDebugUnitName(String debugUnitName) {
            DebugUnitName = debugUnitName;
        }

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            Text = text;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }


        public List<NodeInfoBean> getNodeInfo() {
            return nodeInfo;
        }

        public void setNodeInfo(List<NodeInfoBean> nodeInfo) {
            this.nodeInfo = nodeInfo;
        }

        public java.lang.String getRemarks() {
            return Remarks;
        }

        public void setRemarks(java.lang.String remarks) {
            Remarks = remarks;
        }

        public static class CurrentNodeBean {

            private String NodeName;
            private int node;

            public String getNodeName() {
                return NodeName;
            }

            public void setNodeName(String nodeName) {
                NodeName = nodeName;
            }

            public int getNode() {
                return node;
            }

            public void setNode(int node) {
                this.node = node;
            }
        }

        /**
         * Per-node progress for one item: a status code, a description, two time values, and total
         * and complete counts.
         */
        public static class NodeInfoBean {

            private int nodeStatus;
            private String nodeDsc;
            private String planTimenew;
            private String planTime;
            private int nodeTotal;
            private int nodeComplete;

            public String getPlanTimenew() {
                // Empty and null give "". Digit strings become a month-day label, and any other
                // text is returned as stored.
                String planTimes = "";
                if (!TextUtils.isEmpty(planTimenew)) {
                    if(isNumeric(planTimenew)){
                        // The value is taken as seconds since the epoch, so "1500" becomes
                        // 1,500,000 ms before formatting. A digit run too long for a long makes
                        // parseLong throw NumberFormatException.
                        long times = Long.parseLong(planTimenew);
                        // A new formatter is built on each call, using the device's default time
                        // zone and locale.
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                        String d = sdf.format(times * 1000L);
                        planTimes = d;
                    } else {
                        planTimes = planTimenew;
                    }
                }
                return planTimes;
            }

            public void setPlanTimenew(String planTimenew) {
                this.planTimenew = planTimenew;
            }

            public String getNodeDsc() {
                // Null becomes "", so a missing description renders as blank text.
                return TextUtils.isEmpty(nodeDsc)?"":nodeDsc;
            }

            public void setNodeDsc(String nodeDsc) {
                this.nodeDsc = nodeDsc;
            }

            public int getNodeStatus() {
                return nodeStatus;
            }

            public void setNodeStatus(int nodeStatus) {
                this.nodeStatus = nodeStatus;
            }

            public int getNodeTotal() {
                return nodeTotal;
            }

            public void setNodeTotal(int nodeTotal) {
                this.nodeTotal = nodeTotal;
            }

            public int getNodeComplete() {
                return nodeComplete;
            }

            public void setNodeComplete(int nodeComplete) {
                this.nodeComplete = nodeComplete;
            }

            public String getPlanTime() {
                // Same conversion as getPlanTimenew, applied to planTime: digit-only seconds
                // become a month-day label, other text is returned as stored, and empty or null
                // becomes "".
                String planTimes = "";
                if (!TextUtils.isEmpty(planTime)) {
                    if(isNumeric(planTime)){
                        long times = Long.parseLong(planTime);
                        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
                        String d = sdf.format(times * 1000L);
                        planTimes = d;
                    } else {
                        planTimes = planTime;
                    }
                }
                return planTimes;
            }

            public void setPlanTime(String planTime) {
                this.planTime = planTime;
            }
        }
    }
}
