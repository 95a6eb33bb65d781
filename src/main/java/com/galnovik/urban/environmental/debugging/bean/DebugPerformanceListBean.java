/*
 * Holds a result whose data is a list of per-person score records. Each record has a person's id
 * and name, record ids, a year, a numeric quarter with a text QuarterStr, and a set of double
 * scores including the overall FinalScoreF. Every member is a plain field with a getter and
 * setter, with no validation, derivation or link between fields, so each value is exactly what was
 * last set. The score parts and the final score are stored side by side, and nothing here computes
 * one from the others.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class DebugPerformanceListBean extends BaseResultBean {
    /**
     * Null until setData runs. getData returns this same list rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The score fields below are raw doubles passed through unchanged by their getters, with
         * no scaling or rounding, so any display formatting falls to the caller.
         */
        private double ExpeSharingF;//回报审批-经验分享分数
        private double FinalScoreF;//调试人员综合评分
        /**
         * Kept as a double, unlike Year, which is an int. A record never given a quarter reads
         * 0.0.
         */
        private double Quarter;
        private String HumanId;//人员id
        private double TeaLeaScoF;//精神
        private double LeadF;//动力
        private double TravelTimeF;//疲劳
        private double ThreeLeadXJF;//公司评
        private double PostLevelF;//职级
        /**
         * String fields such as HumanName, Id and MainId default to null, while the numeric scores
         * default to 0. As a result, an unset score cannot be told apart from a real zero.
         */
        private String HumanName;
        private String Id;
        /**
         * An unset year reads as 0.
         */
        private int Year;
        private double ProjDurationF;//本年度调试时长（至x年x月）
        private double LoginTimesF;//本月登录钉钉APP次数
        private double ProjXJF;//项目绩效
        private double DirectorF;//项目经理评分
        private double PersonalXJF;//本人绩效
        private double StaffReviewsF;//本月是否进行员工评审
        private double ComToWorkF;//钉钉到岗
        private double PhotoF;//占比违章照片数
        private double TakeF;//手机驾驶违章几次
        private double BotLineItemF;//在手项目情况
        private String MainId;

        public double getExpeSharingF() {
            return ExpeSharingF;
        }

        public void setExpeSharingF(double expeSharingF) {
            // Setters name their parameter in lower camel case while the field is capitalised, so
            // the plain assignment reaches the field. Renaming the parameter to match the field
            // would turn this into a self-assignment unless this. is added.
            ExpeSharingF = expeSharingF;
        }

        public double getFinalScoreF() {
            return FinalScoreF;
        }

        public void setFinalScoreF(double finalScoreF) {
            FinalScoreF = finalScoreF;
        }

        public double getQuarter() {
            return Quarter;
        }

        public void setQuarter(double quarter) {
            Quarter = quarter;
        }

        public String getHumanId() {
            return HumanId;
        }

        public void setHumanId(String humanId) {
            HumanId = humanId;
        }

        public double getTeaLeaScoF() {
            return TeaLeaScoF;
        }

        public void setTeaLeaScoF(double teaLeaScoF) {
            TeaLeaScoF = teaLeaScoF;
        }

        public double getLeadF() {
            return LeadF;
        }

        public void setLeadF(double leadF) {
            LeadF = leadF;
        }

        public double getTravelTimeF() {
            return TravelTimeF;
        }

        public void setTravelTimeF(double travelTimeF) {
            TravelTimeF = travelTimeF;
        }

        public double getThreeLeadXJF() {
            return ThreeLeadXJF;
        }

        public void setThreeLeadXJF(double threeLeadXJF) {
            ThreeLeadXJF = threeLeadXJF;
        }

        public double getPostLevelF() {
            return PostLevelF;
        }

        public void setPostLevelF(double postLevelF) {
            PostLevelF = postLevelF;
        }

        public String getHumanName() {
            return HumanName;
        }

        public void setHumanName(String humanName) {
            HumanName = humanName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public int getYear() {
            return Year;
        }

        public void setYear(int year) {
            Year = year;
        }

        public double getProjDurationF() {
            return ProjDurationF;
        }

        public void setProjDurationF(double projDurationF) {
            ProjDurationF = projDurationF;
        }

        public double getLoginTimesF() {
            return LoginTimesF;
        }

        public void setLoginTimesF(double loginTimesF) {
            LoginTimesF = loginTimesF;
        }

        public double getProjXJF() {
            return ProjXJF;
        }

        public void setProjXJF(double projXJF) {
            ProjXJF = projXJF;
        }

        public double getDirectorF() {
            return DirectorF;
        }

        public void setDirectorF(double directorF) {
            DirectorF = directorF;
        }

        public double getPersonalXJF() {
            return PersonalXJF;
        }

        public void setPersonalXJF(double personalXJF) {
            PersonalXJF = personalXJF;
        }

        public double getStaffReviewsF() {
            return StaffReviewsF;
        }

        public void setStaffReviewsF(double staffReviewsF) {
            StaffReviewsF = staffReviewsF;
        }

        public double getComToWorkF() {
            return ComToWorkF;
        }

        public void setComToWorkF(double comToWorkF) {
            ComToWorkF = comToWorkF;
        }

        public double getPhotoF() {
            return PhotoF;
        }

        public void setPhotoF(double photoF) {
            PhotoF = photoF;
        }

        public double getTakeF() {
            return TakeF;
        }

        public void setTakeF(double takeF) {
            TakeF = takeF;
        }

        public double getBotLineItemF() {
            return BotLineItemF;
        }

        public void setBotLineItemF(double botLineItemF) {
            BotLineItemF = botLineItemF;
        }

        public String getMainId() {
            return MainId;
        }

        public void setMainId(String mainId) {
            MainId = mainId;
        }

        /**
         * QuarterStr is independent of the numeric Quarter, and setting one never updates the
         * other, so code showing both must set both.
         */
        public String getQuarterStr() {
            return QuarterStr;
        }

        public void setQuarterStr(String quarterStr) {
            QuarterStr = quarterStr;
        }

        private String QuarterStr;//月份
    }
}
