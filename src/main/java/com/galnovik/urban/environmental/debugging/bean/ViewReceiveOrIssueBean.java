/*
 * Result bean nested two levels deep: the outer data list holds DataBean entries, and each entry
 * holds its own data list of DataBeanX records plus a datafiles list of DatafilesBean entries
 * carrying one ServerUrl each. Every leaf value is a String, so callers that treat values such as
 * Estkilom or EstCost as numbers must parse them. The types hold no logic; each getter returns
 * what its setter stored.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * 获取接收或下达排口
 */

public class ViewReceiveOrIssueBean extends BaseResultBean {

    /**
     * Null until setData runs; DataBean also has a getData, returning List<DataBeanX>, so
     * getData().get(i).getData() steps from this list into the nested one.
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
 * The nested records list; it and datafiles are set independently, and either can stay null while
 * the other is filled.
 */
private List<DataBeanX> data;
private List<DatafilesBean> datafiles;

public List<DataBeanX> getData() {
            return data;
        }

public void setData(List<DataBeanX> data) {
            this.data = data;
        }

public List<DatafilesBean> getDatafiles() {
            return datafiles;
        }

public void setDatafiles(List<DatafilesBean> datafiles) {
            this.datafiles = datafiles;
        }

/**
 * Holds two parallel groups of location fields, one ending in F and one in S, each with address,
 * address id, contacts, contact number and log address; this class keeps the two groups in
 * separate fields and never merges them.
 */
public static class DataBeanX {
            private String Estkilom;
            private String EstCost;
            private String Memo;
            private String RegHumId;
            private String TypeInt;
            private String IsType;
            private String MainId;
            private String Id;
            private String LocaAdressF;
            private String LocaAdressIdF;
            private String ContactsF;
            private String ContactNumF;
            private String LogAddressF;
            private String LocaAdressS;
            private String LocaAdressIdS;
            private String ContactsS;
            private String ContactNumS;
            private String LogAddressS;

            public String getEstkilom() {
                return Estkilom;
            }

            /**
             * These setters assign without this. because the parameter name differs in case from
             * the field; renaming a parameter to match its field exactly would turn the line into
             * a self-assignment and leave the field unset.
             */
            public void setEstkilom(String estkilom) {
                Estkilom = estkilom;
            }

            public String getEstCost() {
                return EstCost;
            }

            public void setEstCost(String estCost) {
                EstCost = estCost;
            }

            public String getMemo() {
                return Memo;
            }

            public void setMemo(String memo) {
                Memo = memo;
            }

            public String getRegHumId() {
                return RegHumId;
            }

            public void setRegHumId(String regHumId) {
                RegHumId = regHumId;
            }

            public String getTypeInt() {
                return TypeInt;
            }

            public void setTypeInt(String typeInt) {
                TypeInt = typeInt;
            }

            public String getIsType() {
                return IsType;
            }

            public void setIsType(String isType) {
                IsType = isType;
            }

            public String getMainId() {
                return MainId;
            }

            public void setMainId(String mainId) {
                MainId = mainId;
            }

            public String getLocaAdressF() {
                return LocaAdressF;
            }

            public void setLocaAdressF(String locaAdressF) {
                LocaAdressF = locaAdressF;
            }

            public String getLocaAdressIdF() {
                return LocaAdressIdF;
            }

            public void setLocaAdressIdF(String locaAdressIdF) {
                LocaAdressIdF = locaAdressIdF;
            }

            public String getContactsF() {
                return ContactsF;
            }

            public void setContactsF(String contactsF) {
                ContactsF = contactsF;
            }

            public String getContactNumF() {
                return ContactNumF;
            }

            public void setContactNumF(String contactNumF) {
                ContactNumF = contactNumF;
            }

            public String getLogAddressF() {
                return LogAddressF;
            }

            public void setLogAddressF(String logAddressF) {
                LogAddressF = logAddressF;
            }

            public String getLocaAdressS() {
                return LocaAdressS;
            }

            public void setLocaAdressS(String locaAdressS) {
                LocaAdressS = locaAdressS;
            }

            public String getLocaAdressIdS() {
                return LocaAdressIdS;
            }

            public void setLocaAdressIdS(String locaAdressIdS) {
                LocaAdressIdS = locaAdressIdS;
            }

            public String getContactsS() {
                return ContactsS;
            }

            public void setContactsS(String contactsS) {
                ContactsS = contactsS;
            }

            public String getContactNumS() {
                return ContactNumS;
            }

            public void setContactNumS(String contactNumS) {
                ContactNumS = contactNumS;
            }

            public String getLogAddressS() {
                return LogAddressS;
            }

            public void setLogAddressS(String logAddressS) {
                LogAddressS = logAddressS;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }
        }

/**
 * Each datafiles entry carries only a ServerUrl string.
 */
public static class DatafilesBean {
private String ServerUrl;

public String getServerUrl() {
                return ServerUrl;
            }

/**
 * Here the parameter has the same name as the field, so this. is required; without it the
 * parameter would be assigned to itself.
 */
public void setServerUrl(String ServerUrl) {
                this.ServerUrl = ServerUrl;
            }
        }
    }
}
