/*
 * Describes one person's detailed record as returned in a response. The top object extends
 * BaseResultBean and holds a list of DataBean, and each DataBean carries personal fields plus
 * three nested lists. listdataqk holds position and income rows, listdatajl holds work history
 * rows, and listdatapj holds rows of five string fields A1 to E1. Among the nested types, only
 * ListdatajlBean implements Parcelable, so it alone can be written to an Android Parcel. Accessors
 * store and return references as they are, with no null checks or copies.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

/**
 * 人员个人详细信息
 */
public class PeopleInfo extends BaseResultBean{

    /**
     * data : [{"HumanType":"人员类型","Name":"名字","MajorName":"业务主管","Sex":"性别","Mobile":"电话","BirthYears":"出生年份","NativePlace":"籍贯","Education":"最高学历","EnglishLevel":"英语水平","PhysicalState":"身体状况","RegHumName":"登记人","listdataqk":[{"Title":"职务","NowPost":"现任岗位","AfterTaxIncome":"税后收入","DateOfWork":"参加工作时间","OpandMaint":"运维情况","CommUnitCout":"已联调机组对数"}],"listdatajl":[{"Enterprise":"所在企业","MajorName":"所从事专业","PostName":"从事具体的岗位","EnterpriseSize":"企业规模","StarDate":"起始时间","EndDate":"结束时间","WorkText":"工作内容"}],"listdatapj":[{"A1":"0","B1":"1","C1":"2","D1":"3","E1":"4"}]}]
     */

    private List<DataBean> data;

    /**
     * Returns the stored list itself. It is null until set and may be empty, so reading element 0
     * needs a check first.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Field names mirror the capitalised keys of the sample payload above. Each setter therefore
     * assigns, for example, Name = name, relying on the case difference between field and
     * parameter.
     */
    public static class DataBean {


        /**
         * HumanType : 人员类型
         * Name : 名字
         * MajorName : 业务主管
         * Sex : 性别
         * Mobile : 电话
         * BirthYears : 出生年份
         * NativePlace : 籍贯
         * Education : 最高学历
         * EnglishLevel : 英语水平
         * PhysicalState : 身体状况
         * RegHumName : 登记人
         * listdataqk : [{"Title":"职务","NowPost":"现任岗位","AfterTaxIncome":"税后收入","DateOfWork":"参加工作时间","OpandMaint":"运维情况","CommUnitCout":"已联调机组对数"}]
         * listdatajl : [{"Enterprise":"所在企业","MajorName":"所从事专业","PostName":"从事具体的岗位","EnterpriseSize":"企业规模","StarDate":"起始时间","EndDate":"结束时间","WorkText":"工作内容"}]
         * listdatapj : [{"A1":"0","B1":"1","C1":"2","D1":"3","E1":"4"}]
         */

        private String HumanType;
        private String Name;
        private String MajorName;
        private String Sex;
        private String Mobile;
        /**
         * BirthYears, like every personal field here, is kept as a string, so comparing or sorting
         * by it follows text order rather than numeric order.
         */
        private String BirthYears;
        private String NativePlace;
        private String Education;
        private String EnglishLevel;
        private String PhysicalState;
        private String RegHumName;
        /**
         * Each of the three lists may be null or empty on its own. Nothing here creates them, so
         * callers must check before iterating.
         */
        private List<ListdataqkBean> listdataqk;
        private List<ListdatajlBean> listdatajl;
        private List<ListdatapjBean> listdatapj;

        public String getHumanType() {
            return HumanType;
        }

        public void setHumanType(String humanType) {
            HumanType = humanType;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getMajorName() {
            return MajorName;
        }

        public void setMajorName(String majorName) {
            MajorName = majorName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getBirthYears() {
            return BirthYears;
        }

        public void setBirthYears(String birthYears) {
            BirthYears = birthYears;
        }

        public String getNativePlace() {
            return NativePlace;
        }

        public void setNativePlace(String nativePlace) {
            NativePlace = nativePlace;
        }

        public String getEducation() {
            return Education;
        }

        public void setEducation(String education) {
            Education = education;
        }

        public String getEnglishLevel() {
            return EnglishLevel;
        }

        public void setEnglishLevel(String englishLevel) {
            EnglishLevel = englishLevel;
        }

        public String getPhysicalState() {
            return PhysicalState;
        }

        public void setPhysicalState(String physicalState) {
            PhysicalState = physicalState;
        }

        public String getRegHumName() {
            return RegHumName;
        }

        public void setRegHumName(String regHumName) {
            RegHumName = regHumName;
        }

        /**
         * Returns the stored list itself, so adding or removing rows through it changes this
         * record.
         */
        public List<ListdataqkBean> getListdataqk() {
            return listdataqk;
        }

        public void setListdataqk(List<ListdataqkBean> listdataqk) {
            this.listdataqk = listdataqk;
        }

        public List<ListdatajlBean> getListdatajl() {
            return listdatajl;
        }

        public void setListdatajl(List<ListdatajlBean> listdatajl) {
            this.listdatajl = listdatajl;
        }

        public List<ListdatapjBean> getListdatapj() {
            return listdatapj;
        }

        public void setListdatapj(List<ListdatapjBean> listdatapj) {
            this.listdatapj = listdatapj;
        }

        /**
         * A plain holder with no Parcelable support, unlike ListdatajlBean. All six values,
         * including income and counts, are kept as text and never parsed.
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

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getNowPost() {
                return NowPost;
            }

            public void setNowPost(String nowPost) {
                NowPost = nowPost;
            }

            public String getAfterTaxIncome() {
                return AfterTaxIncome;
            }

            public void setAfterTaxIncome(String afterTaxIncome) {
                AfterTaxIncome = afterTaxIncome;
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
        }

        /**
         * Implements Parcelable by writing and reading its seven strings in one fixed order.
         * writeToParcel, readFromParcel and the Parcel constructor must list the fields in the
         * same sequence, or values land in the wrong fields after a round trip.
         */
        public static class ListdatajlBean implements Parcelable {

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

            /**
             * The public empty constructor lets code build a row and fill it through setters. The
             * Parcel constructor below is protected and is reached through CREATOR.
             */
            public ListdatajlBean() {
            }

            /**
             * These three fields are declared after the constructor but are still part of every
             * parcel, written fifth to seventh.
             */
            private String StarDate;
            private String EndDate;
            private String WorkText;

            public String getEnterprise() {
                return Enterprise;
            }

            public void setEnterprise(String enterprise) {
                Enterprise = enterprise;
            }

            /**
             * Android uses this static CREATOR to rebuild rows from a Parcel. createFromParcel
             * delegates to the protected constructor, and newArray returns an array of the
             * requested size whose slots are all null.
             */
            public static final Creator<ListdatajlBean> CREATOR = new Creator<ListdatajlBean>() {
                @Override
                public ListdatajlBean createFromParcel(Parcel in) {
                    return new ListdatajlBean(in);
                }

                @Override
                public ListdatajlBean[] newArray(int size) {
                    return new ListdatajlBean[size];
                }
            };

            public String getMajorName() {
                return MajorName;
            }

            public void setMajorName(String majorName) {
                MajorName = majorName;
            }

            public String getPostName() {
                return PostName;
            }

            public void setPostName(String postName) {
                PostName = postName;
            }

            public String getEnterpriseSize() {
                return EnterpriseSize;
            }

            public void setEnterpriseSize(String enterpriseSize) {
                EnterpriseSize = enterpriseSize;
            }

            public String getStarDate() {
                return StarDate;
            }

            public void setStarDate(String starDate) {
                StarDate = starDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public void setEndDate(String endDate) {
                EndDate = endDate;
            }

            public String getWorkText() {
                return WorkText;
            }

            public void setWorkText(String workText) {
                WorkText = workText;
            }


            /**
             * Returns 0 because the row holds only strings and no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(Enterprise);
                dest.writeString(MajorName);
                dest.writeString(PostName);
                dest.writeString(EnterpriseSize);
                dest.writeString(StarDate);
                dest.writeString(EndDate);
                dest.writeString(WorkText);
            }

            /**
             * Overwrites every field of an existing row from the parcel, in the same order as
             * writeToParcel, so it can refill a reused object. It must be given a parcel
             * positioned at the start of this row's data.
             */
            public void readFromParcel(Parcel source) {
                Enterprise=source.readString();
                MajorName=source.readString();
                PostName=source.readString();
                EnterpriseSize=source.readString();
                StarDate=source.readString();
                EndDate =source.readString();
                WorkText=source.readString();
            }

            /**
             * Uses the same read sequence as readFromParcel, but when creating a new row. If a
             * field is added to writeToParcel, its read must be added here and in readFromParcel
             * at the same position.
             */
            protected ListdatajlBean(Parcel in) {
                Enterprise=in.readString();
                MajorName=in.readString();
                PostName=in.readString();
                EnterpriseSize=in.readString();
                StarDate=in.readString();
                EndDate =in.readString();
                WorkText=in.readString();
            }
        }

        /**
         * Rows of five string fields that mirror the sample keys. Unlike the int fields of the
         * same names in PeopleEvaluationBean, these keep their values as text, so callers must
         * parse them before doing any arithmetic.
         */
        public static class ListdatapjBean {
            /**
             * A1 : 0
             * B1 : 1
             * C1 : 2
             * D1 : 3
             * E1 : 4
             */

            private String A1;
            private String B1;
            private String C1;
            private String D1;
            private String E1;

            public String getA1() {
                return A1;
            }

            public void setA1(String a1) {
                A1 = a1;
            }

            public String getB1() {
                return B1;
            }

            public void setB1(String b1) {
                B1 = b1;
            }

            public String getC1() {
                return C1;
            }

            public void setC1(String c1) {
                C1 = c1;
            }

            public String getD1() {
                return D1;
            }

            public void setD1(String d1) {
                D1 = d1;
            }

            public String getE1() {
                return E1;
            }

            public void setE1(String e1) {
                E1 = e1;
            }
        }
    }
}
