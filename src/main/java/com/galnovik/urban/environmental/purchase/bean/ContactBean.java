/*
 * Models a supplier with its score, next level, image and contacts. Only the nested LinkBean is
 * Parcelable, so a single contact can be passed between components while ContactBean itself
 * cannot. Every value is a string, including the score, so the no-score case is tested with
 * "-1".equals(...) rather than numerically.
 */
package com.galnovik.urban.environmental.purchase.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 供应商联系人（分页）
 *
 * @Fields: 供应商名称
 * @Fields: 当前积分，"-1" 表示无积分
 * @Fields: 下一等级
 * @Fields: 供应商图片
 * @Fields: 联系人列表
 */
public class ContactBean {
    private String supplier_name;
    private String short_score;
    private String next_level;
    private String img;
    /**
     * Returned as is: callers get this list object, so edits to it change the bean, and it is null
     * until filled.
     */
    private List<LinkBean> linklist;

    public String getSupplier_name() {
        return supplier_name;
    }

    public String getShort_score() {
        return short_score;
    }

    public String getNext_level() {
        return next_level;
    }

    public String getImg() {
        return img;
    }

    public List<LinkBean> getLinklist() {
        return linklist;
    }

    /**
     * 联系人
     *
     * @Fields: 联系人id
     * @Fields: 姓名
     * @Fields: 职位
     * @Fields: 电话
     * @Fields: 分机号
     */
    public static class LinkBean implements Parcelable {
        private String id;
        private String username;
        private String job_name;
        private String phone;
        private String number;

        /**
         * Leaves every field null.
         */
        public LinkBean() {
        }

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getJob_name() {
            return job_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getNumber() {
            return number;
        }

        /**
         * Reads id, username, job_name, phone and number in the exact order writeToParcel writes
         * them. A mismatch silently shifts values between fields.
         */
        protected LinkBean(Parcel in) {
            id = in.readString();
            username = in.readString();
            job_name = in.readString();
            phone = in.readString();
            number = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(username);
            dest.writeString(job_name);
            dest.writeString(phone);
            dest.writeString(number);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds contacts through the protected Parcel constructor, and newArray lets the
         * framework allocate typed arrays.
         */
        public static final Creator<LinkBean> CREATOR = new Creator<LinkBean>() {
            @Override
            public LinkBean createFromParcel(Parcel source) {
                return new LinkBean(source);
            }

            @Override
            public LinkBean[] newArray(int size) {
                return new LinkBean[size];
            }
        };
    }
}
