/*
 * Holds a parsed step-record result as a tree of plain getter/setter beans.
 * DebugStepRecordListBean carries a list of DataBean summaries. Each DataBean has a list of
 * first-level DebugNodeInfoBean nodes, and each of those carries its own record list plus a list
 * of second-level NodeListBean nodes with their own records. Only four getters in DataBean change
 * anything: the start, end and day getters swap an empty value for "暂无", and the day getters also
 * append "天". Every other accessor hands back or stores the field itself, with no copy and no
 * checks, so a list a caller gets can be changed in place.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class DebugStepRecordListBean extends BaseResultBean {

    /**
     * Stays null until setData is called; getData returns this same list reference, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Keeps summary counters next to the raw start, end and day strings, plus the first-level node
     * list. The int counters read 0 until their setters run, so a 0 cannot be told apart from a
     * value that was never set.
     */
    public static class DataBean {

        private int debugNodeCount;//一级调试项目总数
        private int debugNodeRecordCount;//一级调试项目记录总数
        private int finishDebugNodeCount;//一级调试项目完成
        private String currentDebugNodeId;//当前一级调试项目id
        private String currentDebugNodeName;//当前一级调试项目名称
        private String startTime;
        private String endTime;
        private String sdays;
        private String ldays;

        /**
         * Builds display text, not the raw value: "12" becomes "12天", and anything
         * TextUtilsX.isEmpty reports as empty becomes "暂无". Code that needs to parse the number
         * must read it before this getter touches it, since the result carries the unit or the
         * placeholder.
         */
        public String getLdays() {
            return TextUtilsX.isEmpty(ldays) ? "暂无" : ldays + "天";
        }

        public void setLdays(String ldays) {
            this.ldays = ldays;
        }

        /**
         * Follows the same rule as getLdays: "3" gives "3天", and an empty value gives "暂无".
         */
        public String getSdays() {
            return TextUtilsX.isEmpty(sdays) ? "暂无" : sdays + "天";
        }

        public void setSdays(String sdays) {
            this.sdays = sdays;
        }

        public List<DebugNodeInfoBean> getDebugNodeInfo() {
            return debugNodeInfo;
        }

        public void setDebugNodeInfo(List<DebugNodeInfoBean> debugNodeInfo) {
            this.debugNodeInfo = debugNodeInfo;
        }

        /**
         * Sits below its accessors, but field order has no effect on behaviour. Each entry is one
         * first-level node, and nothing here checks the list size against debugNodeCount.
         */
        private List<DebugNodeInfoBean> debugNodeInfo;
        /**
         * Returns "暂无" for an empty start time; otherwise it returns the string unchanged, with no
         * unit and no date parsing.
         */
        public String getStartTime() {
            return TextUtilsX.isEmpty(startTime) ? "暂无" : startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Unlike the time and day getters, this one and getCurrentDebugNodeName give back the raw
         * field with no placeholder, so callers must handle an unset value themselves.
         */
        public String getCurrentDebugNodeId() {
            return currentDebugNodeId;
        }

        public void setCurrentDebugNodeId(String currentDebugNodeId) {
            this.currentDebugNodeId = currentDebugNodeId;
        }

        public int getDebugNodeCount() {
            return debugNodeCount;
        }

        public void setDebugNodeCount(int debugNodeCount) {
            this.debugNodeCount = debugNodeCount;
        }

        public int getDebugNodeRecordCount() {
            return debugNodeRecordCount;
        }

        public void setDebugNodeRecordCount(int debugNodeRecordCount) {
            this.debugNodeRecordCount = debugNodeRecordCount;
        }

        /**
         * Uses the same placeholder rule as getStartTime.
         */
        public String getEndTime() {
            return TextUtilsX.isEmpty(endTime) ? "暂无" : endTime ;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getFinishDebugNodeCount() {
            return finishDebugNodeCount;
        }

        public void setFinishDebugNodeCount(int finishDebugNodeCount) {
            this.finishDebugNodeCount = finishDebugNodeCount;
        }

        public String getCurrentDebugNodeName() {
            return currentDebugNodeName;
        }

        public void setCurrentDebugNodeName(String currentDebugNodeName) {
            this.currentDebugNodeName = currentDebugNodeName;
        }

        /**
         * Describes one first-level node. It holds two separate child lists: debugNodeRecord holds
         * records attached directly to this node, and NodeList holds second-level nodes, each with
         * its own record list.
         */
        public static class DebugNodeInfoBean {

            private String debugNodeId;//一级调试项目id
            private String debugNodeName; //一级调试项目名称
            /**
             * This is an int with no range check, so any value sent in is kept, and it reads 0
             * when never set.
             */
            private int debugNodeStatus;//一级调试项目状态
            private String debugNodeFinishTime;//完成时间
            /**
             * This is a String, not a boolean, so callers compare its text. NodeListBean has a
             * field of the same name.
             */
            private String IsDisplay;
            private List<DebugNodeRecordBean> debugNodeRecord;
            private List<NodeListBean> NodeList;
            public String getDebugNodeFinishTime() {
                return debugNodeFinishTime;
            }

            public void setDebugNodeFinishTime(String debugNodeFinishTime) {
                this.debugNodeFinishTime = debugNodeFinishTime;
            }

            public List<DebugNodeRecordBean> getDebugNodeRecord() {
                return debugNodeRecord;
            }

            public void setDebugNodeRecord(List<DebugNodeRecordBean> debugNodeRecord) {
                this.debugNodeRecord = debugNodeRecord;
            }

            public String getDebugNodeName() {
                return debugNodeName;
            }

            public void setDebugNodeName(String debugNodeName) {
                this.debugNodeName = debugNodeName;
            }

            public List<NodeListBean> getNodeList() {
                return NodeList;
            }

            /**
             * The parameter differs from the capitalised field only in case, which is why no
             * "this." is needed. Renaming the parameter to NodeList would turn this line into a
             * self-assignment that leaves the field unchanged.
             */
            public void setNodeList(List<NodeListBean> nodeList) {
                NodeList = nodeList;
            }

            public String getDebugNodeId() {
                return debugNodeId;
            }

            public void setDebugNodeId(String debugNodeId) {
                this.debugNodeId = debugNodeId;
            }

            public int getDebugNodeStatus() {
                return debugNodeStatus;
            }

            public void setDebugNodeStatus(int debugNodeStatus) {
                this.debugNodeStatus = debugNodeStatus;
            }

            public String getIsDisplay() {
                return IsDisplay;
            }

            /**
             * Relies on the same case-only difference between IsDisplay and isDisplay as
             * setNodeList does.
             */
            public void setIsDisplay(String isDisplay) {
                IsDisplay = isDisplay;
            }

            /**
             * Describes one second-level node inside a first-level node. It mirrors the parent's
             * fields, including IsDisplay and an int status, and adds its own list of records.
             */
            public static class NodeListBean {
                private String IsDisplay;
                private String debugNodeListId;//二级调试项目id
                private String debugNodeListName;//二级调试项目名称
                private int debugNodeListStatus;//二级调试项目状态
                private String debugNodeListFinishTime;//完成时间
                private List<DebugNodeListRecordBean> debugNodeListRecord;
                /**
                 * Like the first-level status, this is an unchecked int that reads 0 until set.
                 */
                public int getDebugNodeListStatus() {
                    return debugNodeListStatus;
                }

                public void setDebugNodeListStatus(int debugNodeListStatus) {
                    this.debugNodeListStatus = debugNodeListStatus;
                }

                public String getDebugNodeListName() {
                    return debugNodeListName;
                }

                public void setDebugNodeListName(String debugNodeListName) {
                    this.debugNodeListName = debugNodeListName;
                }

                public String getDebugNodeListFinishTime() {
                    return debugNodeListFinishTime;
                }

                public void setDebugNodeListFinishTime(String debugNodeListFinishTime) {
                    this.debugNodeListFinishTime = debugNodeListFinishTime;
                }

                public String getDebugNodeListId() {
                    return debugNodeListId;
                }

                public void setDebugNodeListId(String debugNodeListId) {
                    this.debugNodeListId = debugNodeListId;
                }

                public List<DebugNodeListRecordBean> getDebugNodeListRecord() {
                    return debugNodeListRecord;
                }

                public void setDebugNodeListRecord(List<DebugNodeListRecordBean> debugNodeListRecord) {
                    this.debugNodeListRecord = debugNodeListRecord;
                }

                public String getIsDisplay() {
                    return IsDisplay;
                }

                public void setIsDisplay(String isDisplay) {
                    // Assigns by the case difference between field and parameter, the same way
                    // setIsDisplay on the parent bean does.
                    IsDisplay = isDisplay;
                }

                /**
                 * Describes one record under a second-level node. Every value except isdelete is a
                 * String or a list of Strings, and no getter in this class changes what it
                 * returns.
                 */
                public static class DebugNodeListRecordBean {

                    private String nodeid;
                    private String submiter;
                    private String time;
                    private String location;
                    /**
                     * This is an int flag with no range check; anything other than what callers
                     * test for passes through unchanged.
                     */
                    private int isdelete;
                    private String content;
                    private String extension;
                    /**
                     * Stays null until setImgs is called. getImgs hands out this same list, so
                     * edits through it change the bean.
                     */
                    private List<String> imgs;

                    public String getNodeid() {
                        return nodeid;
                    }

                    public void setNodeid(String nodeid) {
                        this.nodeid = nodeid;
                    }

                    public String getTime() {
                        return time;
                    }

                    public void setTime(String time) {
                        this.time = time;
                    }

                    public String getLocation() {
                        return location;
                    }

                    public void setLocation(String location) {
                        this.location = location;
                    }

                    public int getIsdelete() {
                        return isdelete;
                    }

                    public void setIsdelete(int isdelete) {
                        this.isdelete = isdelete;
                    }

                    public List<String> getImgs() {
                        return imgs;
                    }

                    public void setImgs(List<String> imgs) {
                        this.imgs = imgs;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getExtension() {
                        return extension;
                    }

                    public void setExtension(String extension) {
                        this.extension = extension;
                    }

                    public String getSubmiter() {
                        return submiter;
                    }

                    public void setSubmiter(String submiter) {
                        this.submiter = submiter;
                    }
                }
            }

            /**
             * Has the same fields and accessors as DebugNodeListRecordBean but is a separate type,
             * so a list of one cannot be assigned to a field typed with the other. A field added
             * to one class must also be added to the other to keep them alike.
             */
            public static class DebugNodeRecordBean {

                private String nodeid;
                private String submiter;
                private String time;
                private String location;
                private int isdelete;
                private String content;
                private String extension;
                private List<String> imgs;

                public String getNodeid() {
                    return nodeid;
                }

                public void setNodeid(String nodeid) {
                    this.nodeid = nodeid;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getLocation() {
                    return location;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public int getIsdelete() {
                    return isdelete;
                }

                public void setIsdelete(int isdelete) {
                    this.isdelete = isdelete;
                }

                public List<String> getImgs() {
                    return imgs;
                }

                public void setImgs(List<String> imgs) {
                    this.imgs = imgs;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getExtension() {
                    return extension;
                }

                public void setExtension(String extension) {
                    this.extension = extension;
                }

                public String getSubmiter() {
                    return submiter;
                }

                public void setSubmiter(String submiter) {
                    this.submiter = submiter;
                }
            }
        }

    }
}
