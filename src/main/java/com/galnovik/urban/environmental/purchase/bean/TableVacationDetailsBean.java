/*
 * Holds a person's header data and, through ResponseBean's type parameter, a list of their trip,
 * vacation or work records. DataBean is one record and is Parcelable, so it can be passed to
 * another component. Its seventeen fields are thirteen strings, two int flags, a string list of
 * images and a local boolean. The boolean noUpload is the only value with a setter, and it travels
 * through the Parcel along with the rest.
 */
package com.galnovik.urban.environmental.purchase.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import java.util.List;

/**
 * 个人出差、休假或工作记录详情，data 为记录
 *
 * @Fields: 头像
 * @Fields: 姓名
 * @Fields: 职位
 * @Fields: 类型："1" 出差，其他为休假
 * @Fields: 今日外出数
 */
public class TableVacationDetailsBean extends ResponseBean<List<TableVacationDetailsBean.DataBean>> {
    private String img;
    private String username;
    private String role_name;
    /**
     * type and outside are strings, so compare type with "1".equals(...) and parse outside before
     * counting.
     */
    private String type;
    private String outside;

    public String getImg() {
        return img;
    }

    public String getUsername() {
        return username;
    }

    public String getRole_name() {
        return role_name;
    }

    public String getType() {
        return type;
    }

    public String getOutside() {
        return outside;
    }

    /**
     * @Fields: 记录id
     * @Fields: 标题
     * @Fields: 类型："1" 出差，"2" 休假
     * @Fields: 出差类型："1"、"2"、"3"
     * @Fields: 休假类型
     * @Fields: 出差目的
     * @Fields: 出差目的id
     * @Fields: 出差目的类型
     * @Fields: 出差地点
     * @Fields: 开始时间
     * @Fields: 计划结束时间
     * @Fields: 实际结束时间
     * @Fields: 内容
     * @Fields: 是否有图片、是否有附件（1 是）
     * @Fields: 图片
     * @Fields: 本地标记：无需上传图片
     */
    public static class DataBean implements Parcelable {
        private String id;
        private String title;
        private String type;
        private String work_type;
        private String rest_type;
        private String work_dest;
        private String work_dest_id;
        private String work_dest_type;
        private String work_place;
        private String start_time;
        private String plan_end_time;
        private String actual_end_time;
        private String content;
        /**
         * Int flags with 1 meaning yes; they default to 0 when unset.
         */
        private int is_img;
        private int is_file;
        /**
         * Picture addresses, null until filled.
         */
        private List<String> images;
        /**
         * Starts false and changes only through setNoUpload.
         */
        private boolean noUpload;

        /**
         * Leaves all object fields null, the two flags at 0 and noUpload false.
         */
        public DataBean() {
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getWork_type() {
            return work_type;
        }

        public String getRest_type() {
            return rest_type;
        }

        public String getWork_dest() {
            return work_dest;
        }

        public String getWork_dest_id() {
            return work_dest_id;
        }

        public String getWork_dest_type() {
            return work_dest_type;
        }

        public String getWork_place() {
            return work_place;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getPlan_end_time() {
            return plan_end_time;
        }

        public String getActual_end_time() {
            return actual_end_time;
        }

        public String getContent() {
            return content;
        }

        public int getIs_img() {
            return is_img;
        }

        public int getIs_file() {
            return is_file;
        }

        public List<String> getImages() {
            return images;
        }

        public boolean isNoUpload() {
            return noUpload;
        }

        public void setNoUpload(boolean noUpload) {
            this.noUpload = noUpload;
        }

        /**
         * Reads the fields in the exact order writeToParcel writes them: thirteen strings, then
         * two ints, the list and finally the byte flag. A field added on only one side shifts
         * every later read. A type mismatch, such as reading an int where a string was written,
         * yields wrong values.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            type = in.readString();
            work_type = in.readString();
            rest_type = in.readString();
            work_dest = in.readString();
            work_dest_id = in.readString();
            work_dest_type = in.readString();
            work_place = in.readString();
            start_time = in.readString();
            plan_end_time = in.readString();
            actual_end_time = in.readString();
            content = in.readString();
            is_img = in.readInt();
            is_file = in.readInt();
            // A null list is written with length -1 and comes back null; an empty list comes back
            // empty.
            images = in.createStringArrayList();
            // The boolean travels as one byte, and any nonzero byte reads as true.
            noUpload = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(type);
            dest.writeString(work_type);
            dest.writeString(rest_type);
            dest.writeString(work_dest);
            dest.writeString(work_dest_id);
            dest.writeString(work_dest_type);
            dest.writeString(work_place);
            dest.writeString(start_time);
            dest.writeString(plan_end_time);
            dest.writeString(actual_end_time);
            dest.writeString(content);
            dest.writeInt(is_img);
            dest.writeInt(is_file);
            dest.writeStringList(images);
            // Writes 1 for true and 0 for false, matching the readByte check in the constructor.
            dest.writeByte((byte) (noUpload ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds records through the protected constructor, and newArray allocates typed arrays
         * for the framework.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
