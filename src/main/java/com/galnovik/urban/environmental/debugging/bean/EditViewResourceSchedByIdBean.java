/*
 * Models a three-level result on top of BaseResultBean: a list of DataBean entries, each with an
 * Id, ProjId and ProjName and a datalist of DatalistBean records, each of which in turn holds a
 * datalistm of DatalistmBean entries. Every level is a plain holder whose setters store values and
 * list references unchanged. Callers walk data, then datalist, then datalistm to reach the
 * innermost entries, and must handle a null list at any level that was never set.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 *作用:  编辑资源视图
 **/

public class EditViewResourceSchedByIdBean extends BaseResultBean{

    /**
     * Null until setData runs, so callers iterating it should expect null as well as an empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Its setters assign to capitalised fields such as Id from lower-case parameters, which works
     * without this. because the two names differ in case.
     */
    public static class DataBean {
        private String Id;
        private String ProjId;
        private String ProjName;
        /**
         * Holds the nested records for this entry; the stored reference is the caller's own list,
         * not a copy.
         */
        private List<DatalistBean> datalist;

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            Id = id;
        }

        public String getProjId() {
            return ProjId;
        }

        public void setProjId(String projId) {
            ProjId = projId;
        }

        public String getProjName() {
            return ProjName;
        }

        public void setProjName(String projName) {
            ProjName = projName;
        }

        public List<DatalistBean> getDatalist() {
            return datalist;
        }

        public void setDatalist(List<DatalistBean> datalist) {
            this.datalist = datalist;
        }

        /**
         * Dates are kept as String with no parsing, so any format check or comparison of StartDate
         * and EndDate falls to the caller.
         */
        public static class DatalistBean {

            private String EndDate;
            /**
             * A primitive int, so it reads 0 when never set.
             */
            private int TypeInt;
            private String DetailAddress;
            private String MainId;
            private String StartDate;
            private String Id;
            private String Contacts;
            private String ContactNum;
            private String LogAddress;
            /**
             * Third level of nesting; null until setDatalistm runs.
             */
            private List<DatalistmBean> datalistm;

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public int getTypeInt() {
                return TypeInt;
            }

            public void setTypeInt(int typeInt) {
                TypeInt = typeInt;
            }

            public String getDetailAddress() {
                return DetailAddress;
            }

            public void setDetailAddress(String detailAddress) {
                DetailAddress = detailAddress;
            }

            public String getMainId() {
                return MainId;
            }

            public void setMainId(String mainId) {
                MainId = mainId;
            }

            public String getStartDate() {
                return StartDate;
            }

            public void setStartDate(String startDate) {
                StartDate = startDate;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getContacts() {
                return Contacts;
            }

            public void setContacts(String contacts) {
                Contacts = contacts;
            }

            public String getContactNum() {
                return ContactNum;
            }

            public void setContactNum(String contactNum) {
                ContactNum = contactNum;
            }

            public String getLogAddress() {
                return LogAddress;
            }

            public void setLogAddress(String logAddress) {
                LogAddress = logAddress;
            }

            public List<DatalistmBean> getDatalistm() {
                return datalistm;
            }

            public void setDatalistm(List<DatalistmBean> datalistm) {
                this.datalistm = datalistm;
            }

            /**
             * Each entry carries a ResourceSchedListId and a ResourceSchedListName alongside its
             * own Id.
             */
            public static class DatalistmBean {

                private String Id;
                private String ResourceSchedListId;
                private String ResourceSchedListName ;

                public String getResourceSchedListId(){
                    return ResourceSchedListId;
                }
                /**
                 * The parameter is called id, but it sets ResourceSchedListId, not the Id field;
                 * setId is the setter for Id.
                 */
                public void setResourceSchedListId(String id){
                    ResourceSchedListId = id;
                }
                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getResourceSchedListName() {
                    return ResourceSchedListName;
                }

                public void setResourceSchedListName(String resourceSchedListName) {
                    ResourceSchedListName = resourceSchedListName;
                }
            }
        }
    }


}
