/*
 * Models an evaluation response in three levels. The top object holds a list of DataBean groups,
 * each group pairs an int zcount with a list of DataBeanX entries, and each entry holds one
 * evaluation of a person on a project. The class extends BaseResultBean and adds only the data
 * list. Every accessor stores and returns references directly, with no checks, so null lists stay
 * null until set.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class PeopleEvaluationBean extends BaseResultBean{

    /**
     * data : [{"zcount":1,"data":[{"ExternalPersonnelId":"19d98743-74b5-49c5-aa52-5a5ccede8d77","ProjectId":"6a82559c-ce2c-40e1-8f8b-f5f3c8ac11b4","PJText":"角色扮演ા","Id":"0249de40-ed6b-40bf-84d2-892ee8f422a4","LastUpdHumId":"196","A1":0,"B1":1,"C1":2,"D1":3,"E1":4}]}]
     */

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * zcount and data are public and also have accessors, so code may read or write them directly.
     * Nothing ties zcount to the size of data: for a group holding 3 entries, zcount still reports
     * whatever value was set.
     */
    public static class DataBean {
        /**
         * zcount : 1
         * data : [{"ExternalPersonnelId":"19d98743-74b5-49c5-aa52-5a5ccede8d77","ProjectId":"6a82559c-ce2c-40e1-8f8b-f5f3c8ac11b4","PJText":"角色扮演ા","Id":"0249de40-ed6b-40bf-84d2-892ee8f422a4","LastUpdHumId":"196","A1":0,"B1":1,"C1":2,"D1":3,"E1":4}]
         */

        public int zcount;
        public List<DataBeanX> data;

        public int getZcount() {
            return zcount;
        }

        public void setZcount(int zcount) {
            this.zcount = zcount;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * Besides the keys in the sample above, this entry also holds ProjectName, LastUpdDate,
         * LastUpdHumName and img, which stay null until set. The five int fields A1 to E1 start at
         * 0, so one that is never set reads the same as a set 0.
         */
        public static class DataBeanX {
            /**
             * ExternalPersonnelId : 19d98743-74b5-49c5-aa52-5a5ccede8d77
             * ProjectId : 6a82559c-ce2c-40e1-8f8b-f5f3c8ac11b4
             * PJText : 角色扮演ા
             * Id : 0249de40-ed6b-40bf-84d2-892ee8f422a4
             * LastUpdHumId : 196
             * A1 : 0
             * B1 : 1
             * C1 : 2
             * D1 : 3
             * E1 : 4
             */

            private String ProjectName;
            /**
             * Field names keep the capitalised spelling of the keys they mirror, such as
             * ExternalPersonnelId, so renaming one to Java style would stop it matching its key.
             */
            private String ExternalPersonnelId;
            private String LastUpdDate;
            private String ProjectId;
            private String PJText;
            private String Id;
            private String LastUpdHumId;
            private String LastUpdHumName;
            private int A1;
            private int B1;
            private int C1;
            private int D1;
            private int E1;
            private String img;

            public int getB1() {
                return B1;
            }

            /**
             * Setters take lower-case parameters and assign the capitalised fields without this.,
             * which only works because the two names differ in case. A parameter named B1 would
             * shadow the field, so the assignment would leave the field unchanged.
             */
            public void setB1(int b1) {
                B1 = b1;
            }

            public int getC1() {
                return C1;
            }

            public void setC1(int c1) {
                C1 = c1;
            }

            public int getE1() {
                return E1;
            }

            public void setE1(int e1) {
                E1 = e1;
            }

            public int getA1() {
                return A1;
            }

            public void setA1(int a1) {
                A1 = a1;
            }

            public int getD1() {
                return D1;
            }

            public void setD1(int d1) {
                D1 = d1;
            }

            public String getProjectName() {
                return ProjectName;
            }

            public void setProjectName(String projectName) {
                ProjectName = projectName;
            }

            public String getExternalPersonnelId() {
                return ExternalPersonnelId;
            }

            public void setExternalPersonnelId(String externalPersonnelId) {
                ExternalPersonnelId = externalPersonnelId;
            }

            public String getLastUpdDate() {
                return LastUpdDate;
            }

            public void setLastUpdDate(String lastUpdDate) {
                LastUpdDate = lastUpdDate;
            }

            public String getProjectId() {
                return ProjectId;
            }

            public void setProjectId(String projectId) {
                ProjectId = projectId;
            }

            public String getPJText() {
                return PJText;
            }

            public void setPJText(String PJText) {
                this.PJText = PJText;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getLastUpdHumId() {
                return LastUpdHumId;
            }

            public void setLastUpdHumId(String lastUpdHumId) {
                LastUpdHumId = lastUpdHumId;
            }

            public String getLastUpdHumName() {
                return LastUpdHumName;
            }

            public void setLastUpdHumName(String lastUpdHumName) {
                LastUpdHumName = lastUpdHumName;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }
        }
    }
}
