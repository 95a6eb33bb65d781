/*
 * Models a list of people. The top object extends BaseResultBean and holds a list of DataBean,
 * each pairing a count string with a list of DataBeanX person rows. Each row carries summary
 * fields, a RowNumber, and two nested lists of work history and position rows. These nested types
 * share their names with those in PeopleInfo but are separate classes, with extra Id and MainId
 * fields and no Parcelable support, so values must be copied field by field to move between the
 * two.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * 人员总体信息
 */
public class PeopleListBean extends BaseResultBean{

    /**
     * data : [{"count":"总个数","data":[{"A1":"ID","Name":"名字","NativePlace":"工作地点","Sex":"性别","MajorName":"业务主管","listdatajl":[{"Enterprise":"所在企业","MajorName":"所从事专业","PostName":"从事具体的岗位","EnterpriseSize":"企业规模","StarDate":"起始时间","EndDate":"结束时间","WorkText":"工作内容"}],"HumanType":"人员类型","RowNumber":1,"listdataqk":[{"Title":"职务","NowPost":"现任岗位","AfterTaxIncome":"税后收入","DateOfWork":"参加工作时间","OpandMaint":"运维情况","CommUnitCout":"已联调机组对数"}]}]}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself. It is null until set, and changes made through it show in
     * this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * count is a String rather than a number and is not derived from data. For a group of 10 rows
     * it holds whatever value was set, so parse it before comparing it with data.size().
     */
    public static class DataBean {
        /**
         * count : 总个数
         * data : [{"A1":"ID","Name":"名字","NativePlace":"工作地点","Sex":"性别","MajorName":"业务主管","listdatajl":[{"Enterprise":"所在企业","MajorName":"所从事专业","PostName":"从事具体的岗位","EnterpriseSize":"企业规模","StarDate":"起始时间","EndDate":"结束时间","WorkText":"工作内容"}],"HumanType":"人员类型","RowNumber":1,"listdataqk":[{"Title":"职务","NowPost":"现任岗位","AfterTaxIncome":"税后收入","DateOfWork":"参加工作时间","OpandMaint":"运维情况","CommUnitCout":"已联调机组对数"}]}]
         */

        private String count;
        private List<DataBeanX> data;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Returns the stored list of person rows directly. No copy is made, so sorting it in place
         * reorders this object's rows.
         */
        public List<DataBeanX> getData() {
            return data;
        }

        /**
         * Replaces the whole list reference. The previous list is dropped, and count is not
         * updated to match.
         */
        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * Person summary row. Every text field is a String; only A1 and RowNumber are ints, and
         * those read 0 when never set.
         */
        public static class DataBeanX {
            /**
             * A1 : ID
             * Name : 名字
             * NativePlace : 工作地点
             * Sex : 性别
             * MajorName : 业务主管
             * listdatajl : [{"Enterprise":"所在企业","MajorName":"所从事专业","PostName":"从事具体的岗位","EnterpriseSize":"企业规模","StarDate":"起始时间","EndDate":"结束时间","WorkText":"工作内容"}]
             * HumanType : 人员类型
             * RowNumber : 1
             * listdataqk : [{"Title":"职务","NowPost":"现任岗位","AfterTaxIncome":"税后收入","DateOfWork":"参加工作时间","OpandMaint":"运维情况","CommUnitCout":"已联调机组对数"}]
             */

            private int A1;
            /**
             * Id is a String kept apart from the int A1, and setting one never changes the other.
             */
            private String Id;

            private String Name;
            private String NativePlace;
            private String Sex;
            private String MajorName;
            private String HumanType;
            private int RowNumber;
            /**
             * Both nested lists stay null until set, and an empty list is a separate case from
             * null. Callers should check for both before reading the first element.
             */
            private List<ListdatajlBean> listdatajl;
            private List<ListdataqkBean> listdataqk;
            /**
             * BirthYears through PhysicalState go beyond the sample keys and stay null on any row
             * where they were never set.
             */
            private String BirthYears;
            private String Mobile;
            private String EnglishLevel;
            private String Education;
            private String PhysicalState;

            /**
             * These accessors follow the same pattern as the rest of the class. Setters assign the
             * capitalised field from a lower-case parameter, relying on the case difference, and
             * getters return the stored value or list reference.
             */
            public String getPhysicalState() {
                return PhysicalState;
            }

            public void setPhysicalState(String physicalState) {
                PhysicalState = physicalState;
            }

            public int getA1() {
                return A1;
            }

            public void setA1(int a1) {
                A1 = a1;
            }

            public String getId() {
                return Id;
            }

            public void setId(String id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public String getNativePlace() {
                return NativePlace;
            }

            public void setNativePlace(String nativePlace) {
                NativePlace = nativePlace;
            }

            public String getSex() {
                return Sex;
            }

            public void setSex(String sex) {
                Sex = sex;
            }

            public String getMajorName() {
                return MajorName;
            }

            public void setMajorName(String majorName) {
                MajorName = majorName;
            }

            public List<ListdatajlBean> getListdatajl() {
                return listdatajl;
            }

            public void setListdatajl(List<ListdatajlBean> listdatajl) {
                this.listdatajl = listdatajl;
            }

            public String getHumanType() {
                return HumanType;
            }

            public void setHumanType(String humanType) {
                HumanType = humanType;
            }

            public List<ListdataqkBean> getListdataqk() {
                return listdataqk;
            }

            public void setListdataqk(List<ListdataqkBean> listdataqk) {
                this.listdataqk = listdataqk;
            }

            public String getBirthYears() {
                return BirthYears;
            }

            public void setBirthYears(String birthYears) {
                BirthYears = birthYears;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String mobile) {
                Mobile = mobile;
            }

            /**
             * Returns RowNumber as set, with no link to the row's position in the enclosing data
             * list. The third row in a list can hold any int here.
             */
            public int getRowNumber() {
                return RowNumber;
            }

            public void setRowNumber(int rowNumber) {
                RowNumber = rowNumber;
            }

            public String getEnglishLevel() {
                return EnglishLevel;
            }

            public void setEnglishLevel(String englishLevel) {
                EnglishLevel = englishLevel;
            }

            public String getEducation() {
                return Education;
            }

            public void setEducation(String education) {
                Education = education;
            }

            /**
             * Work history row, a separate type from PeopleInfo.DataBean.ListdatajlBean despite
             * sharing its name and first seven fields. It does not implement Parcelable, so unlike
             * that type it cannot be written to a Parcel.
             */
            public static class ListdatajlBean {
                /**
                 * Enterprise : 所在企业
                 * MajorName : 所从事专业
                 * PostName : 从事具体的岗位
                 * EnterpriseSize : 企业规模
                 * StarDate : 起始时间
                 * EndDate : 结束时间
                 * WorkText : 工作内容
                 */

                private String Enterprise;
                private String MajorName;
                private String PostName;
                private String EnterpriseSize;
                private String StarDate;
                private String EndDate;
                private String WorkText;
                /**
                 * MainId and Id go beyond the sample keys, and both stay null until set.
                 */
                private String MainId;
                private String Id;

                public String getStarDate() {
                    return StarDate;
                }

                /**
                 * Each setter assigns the capitalised field from a parameter whose name differs
                 * only in case. Writing StarDate = StarDate with a same-named parameter would
                 * assign the parameter to itself and leave the field untouched.
                 */
                public void setStarDate(String starDate) {
                    StarDate = starDate;
                }

                public String getWorkText() {
                    return WorkText;
                }

                public void setWorkText(String workText) {
                    WorkText = workText;
                }

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }

                public String getMajorName() {
                    return MajorName;
                }

                public void setMajorName(String majorName) {
                    MajorName = majorName;
                }

                public String getEndDate() {
                    return EndDate;
                }

                public void setEndDate(String endDate) {
                    EndDate = endDate;
                }

                public String getEnterpriseSize() {
                    return EnterpriseSize;
                }

                public void setEnterpriseSize(String enterpriseSize) {
                    EnterpriseSize = enterpriseSize;
                }

                public String getPostName() {
                    return PostName;
                }

                public void setPostName(String postName) {
                    PostName = postName;
                }

                public String getMainId() {
                    return MainId;
                }

                public void setMainId(String mainId) {
                    MainId = mainId;
                }

                public String getEnterprise() {
                    return Enterprise;
                }

                public void setEnterprise(String enterprise) {
                    Enterprise = enterprise;
                }
            }

            /**
             * Position row with the same six sample keys as PeopleInfo's ListdataqkBean, plus Id
             * and MainId. Income, dates and counts stay text, so CommUnitCout, for example, must
             * be parsed before it can be summed across rows.
             */
            public static class ListdataqkBean {


                /**
                 * Title : 职务
                 * NowPost : 现任岗位
                 * AfterTaxIncome : 税后收入
                 * DateOfWork : 参加工作时间
                 * OpandMaint : 运维情况
                 * CommUnitCout : 已联调机组对数
                 */

                private String Title;
                private String NowPost;
                private String AfterTaxIncome;
                private String DateOfWork;
                private String OpandMaint;
                private String CommUnitCout;
                /**
                 * Id and MainId are not in the sample payload, so they are null on any row where
                 * they were never set.
                 */
                private String Id;
                private String MainId;

                public String getAfterTaxIncome() {
                    return AfterTaxIncome;
                }

                public void setAfterTaxIncome(String afterTaxIncome) {
                    AfterTaxIncome = afterTaxIncome;
                }

                public String getNowPost() {
                    return NowPost;
                }

                public void setNowPost(String nowPost) {
                    NowPost = nowPost;
                }

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String title) {
                    Title = title;
                }

                public String getMainId() {
                    return MainId;
                }

                public void setMainId(String mainId) {
                    MainId = mainId;
                }

                public String getDateOfWork() {
                    return DateOfWork;
                }

                public void setDateOfWork(String dateOfWork) {
                    DateOfWork = dateOfWork;
                }

                public String getOpandMaint() {
                    return OpandMaint;
                }

                public void setOpandMaint(String opandMaint) {
                    OpandMaint = opandMaint;
                }

                public String getCommUnitCout() {
                    return CommUnitCout;
                }

                public void setCommUnitCout(String commUnitCout) {
                    CommUnitCout = commUnitCout;
                }

                public String getId() {
                    return Id;
                }

                public void setId(String id) {
                    Id = id;
                }
            }
        }
    }
}
