/*
 * Holds a result on the shared result base type whose data is a list of monthly entries. Each
 * entry has four scores and a Title, all kept as strings through plain getters and setters. Unlike
 * the double scores in DebugPerformanceListBean, these values arrive and leave as text. Nothing
 * here parses, rounds or checks them, and any one never set reads as null.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class DebugPerformanceListHistoryBean extends BaseResultBean {
    /**
     * getData returns this list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String ProjXJF;//本月项目绩效
        private String PersonalXJF;//本月本人绩效
        private String ThreeLeadXJF;//本月三指挥长绩效
        private String FinalScoreF;//本月总评分
        private String Title;//月份

        public String getProjXJF() {
            return ProjXJF;
        }

        public void setProjXJF(String projXJF) {
            ProjXJF = projXJF;
        }

        public String getPersonalXJF() {
            return PersonalXJF;
        }

        public void setPersonalXJF(String personalXJF) {
            PersonalXJF = personalXJF;
        }

        public String getThreeLeadXJF() {
            return ThreeLeadXJF;
        }

        public void setThreeLeadXJF(String threeLeadXJF) {
            ThreeLeadXJF = threeLeadXJF;
        }

        public String getFinalScoreF() {
            return FinalScoreF;
        }

        public void setFinalScoreF(String finalScoreF) {
            FinalScoreF = finalScoreF;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }
    }
}
