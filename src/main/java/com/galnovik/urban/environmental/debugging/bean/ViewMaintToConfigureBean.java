/*
 * Result bean whose data list carries one DataBean per record, each a flat set of contact,
 * address, name, id and day-count values with plain getters and setters and no other logic.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 *维护完成转入到配置
 */

public class ViewMaintToConfigureBean extends BaseResultBean {


    /**
     * Stays null until setData is called; the setter keeps the caller's list reference rather than
     * a copy, so later changes to that list show through getData.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String ContactNum;
        /**
         * As an int this reads 0 when never set, so a missing value and a real zero look the same
         * to callers; DurationDay below behaves the same way.
         */
        private int IntervalCount;

        public String getContactNum() {
            return ContactNum;
        }

        public void setContactNum(String ContactNum) {
            this.ContactNum = ContactNum;
        }

        public int getIntervalCount() {
            return IntervalCount;
        }

        public void setIntervalCount(int IntervalCount) {
            this.IntervalCount = IntervalCount;
        }

        private String Id;
        private int DurationDay;
        /**
         * LocaAdress and LogAddress are separate fields with separate accessors, and their
         * spelling is carried into the method names, so renaming a field means renaming its getter
         * and setter for every caller too.
         */
        private String LocaAdress;
        private String LogAddress;
        private String Contacts;
        private String Name;
        private String MaintAddressId;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public int getDurationDay() {
            return DurationDay;
        }

        public void setDurationDay(int DurationDay) {
            this.DurationDay = DurationDay;
        }

        public String getLocaAdress() {
            return LocaAdress;
        }

        public void setLocaAdress(String LocaAdress) {
            this.LocaAdress = LocaAdress;
        }

        public String getLogAddress() {
            return LogAddress;
        }

        public void setLogAddress(String LogAddress) {
            this.LogAddress = LogAddress;
        }

        public String getContacts() {
            return Contacts;
        }

        public void setContacts(String Contacts) {
            this.Contacts = Contacts;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getMaintAddressId() {
            return MaintAddressId;
        }

        public void setMaintAddressId(String MaintAddressId) {
            this.MaintAddressId = MaintAddressId;
        }
    }
}
