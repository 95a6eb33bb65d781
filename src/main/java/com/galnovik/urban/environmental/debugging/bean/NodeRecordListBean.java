/*
 * Models a three-level tree on top of BaseResultBean: parent nodes, each with child nodes, each
 * with records holding text, a date and a list of image strings. Unlike the other result beans
 * here, each level has both an empty constructor and one that takes every field. The tree can
 * therefore be built in code from the innermost records outward, as well as filled through
 * setters. Constructors and setters keep the given list references rather than copying them.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class NodeRecordListBean extends BaseResultBean {

    /**
     * Package-private, unlike the private data fields of the other beans, so code in the same
     * package can read or assign it directly as well as through the accessors.
     */
    List<NodeRecordFatherNode> data;

    public NodeRecordListBean() {

    }

    /**
     * Stores the given list reference as is; passing null leaves the same state as the empty
     * constructor.
     */
    public NodeRecordListBean(List<NodeRecordFatherNode> data) {
        this.data = data;
    }

    public List<NodeRecordFatherNode> getData() {
        return data;
    }

    public void setData(List<NodeRecordFatherNode> data) {
        this.data = data;
    }

    public static class NodeRecordFatherNode {
        private String nodeName; //父节点名字
        private String regulationsDate; //规定时间
        /**
         * An int with no range check; the empty constructor leaves it at 0.
         */
        private int state; //节点状态
        private List<NodeRecordChildNode> childNodeList; //子节点列表

        public NodeRecordFatherNode() {

        }

        /**
         * Takes the fields in declaration order; with an empty or null childNodeList the node has
         * no children.
         */
        public NodeRecordFatherNode(String nodeName, String regulationsDate, int state, List<NodeRecordChildNode> childNodeList) {
            this.nodeName = nodeName;
            this.regulationsDate = regulationsDate;
            this.state = state;
            this.childNodeList = childNodeList;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getRegulationsDate() {
            return regulationsDate;
        }

        public void setRegulationsDate(String regulationsDate) {
            this.regulationsDate = regulationsDate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<NodeRecordChildNode> getChildNodeList() {
            return childNodeList;
        }

        public void setChildNodeList(List<NodeRecordChildNode> childNodeList) {
            this.childNodeList = childNodeList;
        }
    }

    /**
     * Declared directly in NodeRecordListBean, not inside NodeRecordFatherNode, while
     * NodeRecordChildRecord is nested inside this class, so code outside refers to it as
     * NodeRecordChildNode.NodeRecordChildRecord.
     */
    public static class NodeRecordChildNode {
        private String childNodeName;
        private String regulationsDate; //规定时间
        private int state; //节点状态
        private List<NodeRecordChildRecord> childRecordList;

        public NodeRecordChildNode() {

        }

        /**
         * Mirrors the parent constructor; the child carries its own regulationsDate and state, and
         * nothing here ties them to the parent's.
         */
        public NodeRecordChildNode(String childNodeName, String regulationsDate, int state, List<NodeRecordChildRecord> childRecordList) {
            this.childNodeName = childNodeName;
            this.regulationsDate = regulationsDate;
            this.state = state;
            this.childRecordList = childRecordList;
        }

        public String getChildNodeName() {
            return childNodeName;
        }

        public void setChildNodeName(String childNodeName) {
            this.childNodeName = childNodeName;
        }

        public String getRegulationsDate() {
            return regulationsDate;
        }

        public void setRegulationsDate(String regulationsDate) {
            this.regulationsDate = regulationsDate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public List<NodeRecordChildRecord> getChildRecordList() {
            return childRecordList;
        }

        public void setChildRecordList(List<NodeRecordChildRecord> childRecordList) {
            this.childRecordList = childRecordList;
        }

        public static class NodeRecordChildRecord {
            private String content; //子节点记录内容
            private String date; //子节点记录生成日期;
            private List<String> imgList; //子节点记录图片集合

            public NodeRecordChildRecord() {

            }

            /**
             * Innermost level; imgList is kept as the given reference and may be null or empty
             * when a record has no images.
             */
            public NodeRecordChildRecord(String content, String date, List<String> imgList) {
                this.content = content;
                this.date = date;
                this.imgList = imgList;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }
        }
    }

}
