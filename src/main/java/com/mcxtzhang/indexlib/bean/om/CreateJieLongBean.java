/*
 * Serializable request bean with cover, title, content, deadline and option fields, all kept as
 * strings, plus a list of GroupJielongRecordListBean entries. The nested entry's two-argument
 * constructor fills userId from OmUserUtils.getUserInfo when that returns non-null, so entries
 * built that way carry the current user's id. toString prints every top-level field.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.utils.OmUserUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable along with its nested entry class, so the whole bean can go through Java
 * serialization as long as the List assigned to groupJielongRecordList is itself serializable, as
 * ArrayList is.
 */
public class CreateJieLongBean implements Serializable {

    private String cover;
    private String jielongTitle;
    private String jielongContent;
    private String deadline;
    /**
     * isMultiple, limitNumber, resultReminder, isDraft and type are strings with no parsing or
     * range check, so a limit such as "3" stays text.
     */
    private String isMultiple;
    private String limitNumber;
    private String resultReminder;
    private String accid;
    private String isDraft;
    private String type;
    private List<GroupJielongRecordListBean> groupJielongRecordList;

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getJielongTitle() {
        return jielongTitle;
    }

    public void setJielongTitle(String jielongTitle) {
        this.jielongTitle = jielongTitle;
    }

    public String getJielongContent() {
        return jielongContent;
    }

    public void setJielongContent(String jielongContent) {
        this.jielongContent = jielongContent;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(String isMultiple) {
        this.isMultiple = isMultiple;
    }

    public String getLimitNumber() {
        return limitNumber;
    }

    public void setLimitNumber(String limitNumber) {
        this.limitNumber = limitNumber;
    }

    public String getResultReminder() {
        return resultReminder;
    }

    public void setResultReminder(String resultReminder) {
        this.resultReminder = resultReminder;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public String getIsDraft() {
        return isDraft;
    }

    public void setIsDraft(String isDraft) {
        this.isDraft = isDraft;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<GroupJielongRecordListBean> getGroupJielongRecordList() {
        return groupJielongRecordList;
    }

    public void setGroupJielongRecordList(List<GroupJielongRecordListBean> groupJielongRecordList) {
        this.groupJielongRecordList = groupJielongRecordList;
    }

    /**
     * Quotes each string field, so a null prints as 'null' inside quotes. The list prints through
     * its own toString, and its entries show Object's default form because the nested class has no
     * toString.
     */
    @Override
    public String toString() {
        return "CreateJieLongBean{" +
                "cover='" + cover + '\'' +
                ", jielongTitle='" + jielongTitle + '\'' +
                ", jielongContent='" + jielongContent + '\'' +
                ", deadline='" + deadline + '\'' +
                ", isMultiple='" + isMultiple + '\'' +
                ", limitNumber='" + limitNumber + '\'' +
                ", resultReminder='" + resultReminder + '\'' +
                ", accid='" + accid + '\'' +
                ", isDraft='" + isDraft + '\'' +
                ", type='" + type + '\'' +
                ", groupJielongRecordList=" + groupJielongRecordList +
                '}';
    }

    /**
     * Also Serializable, which Java serialization needs for every element of
     * groupJielongRecordList.
     */
    public static class GroupJielongRecordListBean implements Serializable{

        private String jielongCaption;
        private String userId;
        private String accid;
        private String id;

        /**
         * Leaves all four fields null.
         */
        public GroupJielongRecordListBean(){}

        /**
         * id is never set by either constructor and only arrives through setId.
         */
        public GroupJielongRecordListBean(String jielongCaption, String accid) {
            this.jielongCaption = jielongCaption;
            this.accid = accid;
            // getUserInfo is called twice; if the first call returns null, userId stays null.
            if (OmUserUtils.getUserInfo() != null)
                this.userId = OmUserUtils.getUserInfo().getUserId();
        }

        public String getJielongCaption() {
            return jielongCaption;
        }

        public void setJielongCaption(String jielongCaption) {
            this.jielongCaption = jielongCaption;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
