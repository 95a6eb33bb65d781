/*
 * Holds the settings of a vote together with its list of options, and implements Serializable so a
 * whole instance can be passed or stored as one object. Every scalar value, including the
 * flag-like fields and the limit, is a String, so nothing here parses or checks it: what a caller
 * sets is exactly what the getters return. Options are GroupVotingRecordListBean items, which also
 * implement Serializable so serializing the outer bean does not fail on the option elements.
 */
package com.mcxtzhang.indexlib.bean.om;

import java.io.Serializable;
import java.util.List;

/**
 * 专门用于创建投票业务。
 */

public class CreateVoteBean implements Serializable {
    private String id;
    private String cover;
    private String voteTitle;
    private String voteContent;
    private String deadline;
    /**
     * isOpen, isMultiple, isUpdate, resultReminder and isDraft are plain strings rather than
     * booleans, so any text the caller stores is kept as is and no default true or false applies.
     */
    private String isOpen;
    private String isMultiple;
    private String isUpdate;
    /**
     * Held as text, so a numeric limit is neither parsed nor range-checked here.
     */
    private String limitNumber;
    private String resultReminder;
    private String accid;
    private String isDraft;
    /**
     * Stays null until setGroupVotingRecordList is called; the setter stores the given list
     * reference itself, so later changes to that list show through getGroupVotingRecordList.
     */
    private List<GroupVotingRecordListBean> groupVotingRecordList;


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

    public String getVoteContent() {
        return voteContent;
    }

    public void setVoteContent(String voteContent) {
        this.voteContent = voteContent;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsMultiple() {
        return isMultiple;
    }

    public void setIsMultiple(String isMultiple) {
        this.isMultiple = isMultiple;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(String isUpdate) {
        this.isUpdate = isUpdate;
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

    public List<GroupVotingRecordListBean> getGroupVotingRecordList() {
        return groupVotingRecordList;
    }

    public void setGroupVotingRecordList(List<GroupVotingRecordListBean> groupVotingRecordList) {
        this.groupVotingRecordList = groupVotingRecordList;
    }


    /**
     * One vote option; sort, id and votingOption are all strings, and this class enforces no
     * ordering or uniqueness among options.
     */
    public static class GroupVotingRecordListBean implements Serializable {
        /**
         * sort : 1
         * id : 123
         * votingOption : 选项A
         */

        private String sort;
        private String id;
        private String votingOption;

        public GroupVotingRecordListBean() {
        }

        /**
         * Sets only id and votingOption, so sort stays null until setSort is called.
         */
        public GroupVotingRecordListBean(String id, String votingOption) {
            this.id = id;
            this.votingOption = votingOption;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getVotingOption() {
            return votingOption;
        }

        public void setVotingOption(String votingOption) {
            this.votingOption = votingOption;
        }
    }

    /**
     * Builds the text by string concatenation: a null field prints as null, and the option list
     * prints through the list's own toString, whose elements show Object's default class-and-hash
     * text because GroupVotingRecordListBean does not override toString.
     */
    @Override
    public String toString() {
        return "CreateVoteBean{" +
                "id='" + id + '\'' +
                ", cover='" + cover + '\'' +
                ", voteTitle='" + voteTitle + '\'' +
                ", voteContent='" + voteContent + '\'' +
                ", deadline='" + deadline + '\'' +
                ", isOpen='" + isOpen + '\'' +
                ", isMultiple='" + isMultiple + '\'' +
                ", isUpdate='" + isUpdate + '\'' +
                ", limitNumber='" + limitNumber + '\'' +
                ", resultReminder='" + resultReminder + '\'' +
                ", accid='" + accid + '\'' +
                ", isDraft='" + isDraft + '\'' +
                ", groupVotingRecordList=" + groupVotingRecordList +
                '}';
    }
}
