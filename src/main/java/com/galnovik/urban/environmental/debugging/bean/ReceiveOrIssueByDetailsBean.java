/*
 * Holds a response whose data member is a list of detail records, each carrying twenty-eight
 * values: three ints and twenty-five Strings. Every member is a plain getter and setter with no
 * parsing, defaulting or validation. Callers read back exactly what was set, which is null for an
 * unset String and 0 for an unset int. Several values come in pairs that differ only by an F or S
 * suffix, and each pair is held in two independent fields that nothing here keeps consistent.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class ReceiveOrIssueByDetailsBean extends BaseResultBean {

    /**
     * Null until setData runs. The getter returns the stored reference itself, so edits to the
     * returned list change this bean's contents.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String CheckCode;
        private String ContactNumF;
        private String ContactNumS;
        private String ContactsF;
        private String ContactsS;
        private String EffectiveDate;
        private String EquipCode;
        private String EquipName;
        private String Explain;
        /**
         * IsEnd and IsReceive are ints, so a record that never had them set reads as 0. Nothing
         * here limits them to particular values.
         */
        private int IsEnd;
        private int IsReceive;
        /**
         * IsType and TypeInt are Strings, unlike the int fields beside them, so comparing them
         * against numbers needs parsing by the caller.
         */
        private String IsType;
        /**
         * The F and S variants of the address, address id, log address, contact and contact number
         * fields are separate values. Setting one side never changes the other.
         */
        private String LocaAdressF;
        private String LocaAdressIdF;
        private String LocaAdressIdS;
        private String LocaAdressS;
        private String LogAddressF;
        private String LogAddressS;
        private String MainId;
        /**
         * MaintCycle is an int that defaults to 0 and accepts any value, including negatives. No
         * check is made here.
         */
        private int MaintCycle;
        private String Name;
        private String NowProjName;
        /**
         * PurchaseDate, ScrapDate, TestDate and EffectiveDate are held as plain Strings. No setter
         * parses them or checks their format, so ordering or comparing them is up to the caller.
         */
        private String PurchaseDate;
        private String ScrapDate;
        private String SpeciAndModel;
        private String TestCompany;
        private String TestDate;
        private String TypeInt;

        /**
         * The accessors appear in a different order from the field declarations. Each one reads or
         * writes only the field it names, so they can be reordered or added to without affecting
         * the others.
         */
        public String getTypeInt() {
            return TypeInt;
        }

        public void setTypeInt(String TypeInt) {
            this.TypeInt = TypeInt;
        }

        public String getMainId() {
            return MainId;
        }

        public void setMainId(String MainId) {
            this.MainId = MainId;
        }

        public String getSpeciAndModel() {
            return SpeciAndModel;
        }

        public void setSpeciAndModel(String SpeciAndModel) {
            this.SpeciAndModel = SpeciAndModel;
        }

        public String getLocaAdressF() {
            return LocaAdressF;
        }

        public void setLocaAdressF(String LocaAdressF) {
            this.LocaAdressF = LocaAdressF;
        }

        public int getIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(int IsEnd) {
            this.IsEnd = IsEnd;
        }

        public String getContactsS() {
            return ContactsS;
        }

        public void setContactsS(String ContactsS) {
            this.ContactsS = ContactsS;
        }

        public String getScrapDate() {
            return ScrapDate;
        }

        public void setScrapDate(String ScrapDate) {
            this.ScrapDate = ScrapDate;
        }

        public String getEquipCode() {
            return EquipCode;
        }

        public void setEquipCode(String EquipCode) {
            this.EquipCode = EquipCode;
        }

        public String getLogAddressF() {
            return LogAddressF;
        }

        public void setLogAddressF(String LogAddressF) {
            this.LogAddressF = LogAddressF;
        }

        public int getMaintCycle() {
            return MaintCycle;
        }

        public void setMaintCycle(int MaintCycle) {
            this.MaintCycle = MaintCycle;
        }

        public String getPurchaseDate() {
            return PurchaseDate;
        }

        public void setPurchaseDate(String PurchaseDate) {
            this.PurchaseDate = PurchaseDate;
        }

        public String getIsType() {
            return IsType;
        }

        public void setIsType(String IsType) {
            this.IsType = IsType;
        }

        public String getLocaAdressIdS() {
            return LocaAdressIdS;
        }

        public void setLocaAdressIdS(String LocaAdressIdS) {
            this.LocaAdressIdS = LocaAdressIdS;
        }

        public String getLocaAdressIdF() {
            return LocaAdressIdF;
        }

        public void setLocaAdressIdF(String LocaAdressIdF) {
            this.LocaAdressIdF = LocaAdressIdF;
        }

        public String getLogAddressS() {
            return LogAddressS;
        }

        public void setLogAddressS(String LogAddressS) {
            this.LogAddressS = LogAddressS;
        }

        public String getContactNumF() {
            return ContactNumF;
        }

        public void setContactNumF(String ContactNumF) {
            this.ContactNumF = ContactNumF;
        }

        public String getLocaAdressS() {
            return LocaAdressS;
        }

        public void setLocaAdressS(String LocaAdressS) {
            this.LocaAdressS = LocaAdressS;
        }

        public String getContactsF() {
            return ContactsF;
        }

        public void setContactsF(String ContactsF) {
            this.ContactsF = ContactsF;
        }

        public String getContactNumS() {
            return ContactNumS;
        }

        public void setContactNumS(String ContactNumS) {
            this.ContactNumS = ContactNumS;
        }

        public String getEquipName() {
            return EquipName;
        }

        public void setEquipName(String EquipName) {
            this.EquipName = EquipName;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getTestCompany() {
            return TestCompany;
        }

        public void setTestCompany(String TestCompany) {
            this.TestCompany = TestCompany;
        }

        public String getEffectiveDate() {
            return EffectiveDate;
        }

        public void setEffectiveDate(String EffectiveDate) {
            this.EffectiveDate = EffectiveDate;
        }

        public String getTestDate() {
            return TestDate;
        }

        public void setTestDate(String TestDate) {
            this.TestDate = TestDate;
        }

        public String getCheckCode() {
            return CheckCode;
        }

        public void setCheckCode(String CheckCode) {
            this.CheckCode = CheckCode;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }

        public int getIsReceive() {
            return IsReceive;
        }

        public void setIsReceive(int IsReceive) {
            this.IsReceive = IsReceive;
        }

        public String getNowProjName() {
            return NowProjName;
        }

        public void setNowProjName(String NowProjName) {
            this.NowProjName = NowProjName;
        }
    }
}
