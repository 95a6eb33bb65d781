/*
 * Result bean whose data list holds DataBean performance records made of thirteen String fields:
 * record id, several score values, the person's name and id, and three pairs of a score with the
 * name tied to it. DataBean implements Android's Parcelable so records can pass through a Parcel,
 * while the outer bean does not. Serialization is positional: writeToParcel writes the fields in
 * one fixed order, and both the Parcel constructor and readFromParcel must read them back in
 * exactly that order.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * 描述： 中观用户获取调试周绩效列表
 */

public class ZgDebugPerformanceListBean extends BaseResultBean {
    /**
     * Null until setData is called; the list reference is kept as given.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {
        private String Id;
        private String ProjXJF;
        private String PersonalXJF;
        private String FinalScoreF;
        private String ThreeLeadXJF;
        private String HumanName;
        private String HumanId;
        private String TeaLeaScoFHumanName;
        private String TeaLeaScoF;
        private String DirectorFHumanName;
        private String DirectorF;
        private String LeadFHumanName;
        private String LeadF;

        public String getTeaLeaScoFHumanName() {
            return TeaLeaScoFHumanName;
        }

        public void setTeaLeaScoFHumanName(String teaLeaScoFHumanName) {
            TeaLeaScoFHumanName = teaLeaScoFHumanName;
        }

        public String getTeaLeaScoF() {
            return TeaLeaScoF;
        }

        public void setTeaLeaScoF(String teaLeaScoF) {
            TeaLeaScoF = teaLeaScoF;
        }

        public String getDirectorFHumanName() {
            return DirectorFHumanName;
        }

        public void setDirectorFHumanName(String directorFHumanName) {
            DirectorFHumanName = directorFHumanName;
        }

        public String getDirectorF() {
            return DirectorF;
        }

        public void setDirectorF(String directorF) {
            DirectorF = directorF;
        }

        public String getLeadFHumanName() {
            return LeadFHumanName;
        }

        public void setLeadFHumanName(String leadFHumanName) {
            LeadFHumanName = leadFHumanName;
        }

        public String getLeadF() {
            return LeadF;
        }

        public void setLeadF(String leadF) {
            LeadF = leadF;
        }

        public String getThreeLeadXJF() {
            return ThreeLeadXJF;
        }

        public void setThreeLeadXJF(String threeLeadXJF) {
            ThreeLeadXJF = threeLeadXJF;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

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

        public String getFinalScoreF() {
            return FinalScoreF;
        }

        public void setFinalScoreF(String finalScoreF) {
            FinalScoreF = finalScoreF;
        }

        public String getHumanName() {
            return HumanName;
        }

        public void setHumanName(String humanName) {
            HumanName = humanName;
        }

        public String getHumanId() {
            return HumanId;
        }

        public void setHumanId(String humanId) {
            HumanId = humanId;
        }

        /**
         * Returns 0, meaning the parcel carries no special objects such as file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the thirteen fields in declaration order, starting with Id; when adding a field,
         * put its write, its constructor read and its readFromParcel read at the same position.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Id);
            // Example: if a new field were written right after Id but not read back, its value
            // would land in ProjXJF, every later field would shift by one, LeadF would receive
            // LeadFHumanName's value, and the last written string would stay unread.
            dest.writeString(this.ProjXJF);
            dest.writeString(this.PersonalXJF);
            dest.writeString(this.FinalScoreF);
            dest.writeString(this.ThreeLeadXJF);
            dest.writeString(this.HumanName);
            dest.writeString(this.HumanId);
            dest.writeString(this.TeaLeaScoFHumanName);
            dest.writeString(this.TeaLeaScoF);
            dest.writeString(this.DirectorFHumanName);
            dest.writeString(this.DirectorF);
            dest.writeString(this.LeadFHumanName);
            dest.writeString(this.LeadF);
        }

        /**
         * Fills an existing instance from a Parcel instead of creating one; it is not part of the
         * Parcelable interface and CREATOR does not call it, so it has to be kept in step with the
         * constructor below by hand.
         */
        public void readFromParcel(Parcel source) {
            this.Id = source.readString();
            this.ProjXJF = source.readString();
            this.PersonalXJF = source.readString();
            this.FinalScoreF = source.readString();
            this.ThreeLeadXJF = source.readString();
            this.HumanName = source.readString();
            this.HumanId = source.readString();
            this.TeaLeaScoFHumanName = source.readString();
            this.TeaLeaScoF = source.readString();
            this.DirectorFHumanName = source.readString();
            this.DirectorF = source.readString();
            this.LeadFHumanName = source.readString();
            this.LeadF = source.readString();
        }

        /**
         * Needed because declaring the Parcel constructor removes Java's implicit no-argument
         * constructor; all fields start null.
         */
        public DataBean() {
        }

        /**
         * Called by CREATOR.createFromParcel; reads in the same order that writeToParcel writes.
         */
        protected DataBean(Parcel in) {
            this.Id = in.readString();
            this.ProjXJF = in.readString();
            this.PersonalXJF = in.readString();
            this.FinalScoreF = in.readString();
            this.ThreeLeadXJF = in.readString();
            this.HumanName = in.readString();
            this.HumanId = in.readString();
            this.TeaLeaScoFHumanName = in.readString();
            this.TeaLeaScoF = in.readString();
            this.DirectorFHumanName = in.readString();
            this.DirectorF = in.readString();
            this.LeadFHumanName = in.readString();
            this.LeadF = in.readString();
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild DataBean instances
         * from a Parcel, so removing or renaming it breaks unparceling.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new DataBean[size];
            }
        };
    }
}
