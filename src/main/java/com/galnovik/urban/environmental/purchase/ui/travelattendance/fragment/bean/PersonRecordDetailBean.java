package com.galnovik.urban.environmental.purchase.ui.travelattendance.fragment.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.galnovik.mvparm.http.ResponseBean;
import java.util.List;

/**
 * 调试系统中个人的出差、休假记录（checkOnWorkAttendanceDetail），只用 data 的第一项
 */
public class PersonRecordDetailBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * @Fields: 是否本人（区分本人和下属）
     * @Fields: 头像
     * @Fields: 姓名
     * @Fields: 职位
     * @Fields: 类型："1" 出差，其他为休假
     * @Fields: 今日外出数
     * @Fields: 记录
     */
    public static class DataBean {
        private int me;
        private String img;
        private String username;
        private String role_name;
        private String type;
        private int outside;
        private List<RecordInfoBean> recordInfo;

        public int getMe() {
            return me;
        }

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

        public int getOutside() {
            return outside;
        }

        public List<RecordInfoBean> getRecordInfo() {
            return recordInfo;
        }

        /**
         * @Fields: 记录id
         * @Fields: 类型："1" 出差，"2" 休假
         * @Fields: 出差类型
         * @Fields: 休假类型
         * @Fields: 出差目的
         * @Fields: 出差目的类型
         * @Fields: 出差地点
         * @Fields: 开始时间
         * @Fields: 计划结束时间
         * @Fields: 实际结束时间
         * @Fields: 内容
         * @Fields: 图片
         * @Fields: 本地标记：无需上传图片
         */
        public static class RecordInfoBean implements Parcelable {
            private String id;
            private String type;
            private String work_type;
            private String rest_type;
            private String work_dest;
            private String work_dest_type;
            private String work_place;
            private String start_time;
            private String plan_end_time;
            private String actual_end_time;
            private String content;
            private List<ImagesBean> images;
            private boolean noUpload;

            public RecordInfoBean() {
            }

            public String getId() {
                return id;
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

            public List<ImagesBean> getImages() {
                return images;
            }

            public boolean isNoUpload() {
                return noUpload;
            }

            public void setNoUpload(boolean noUpload) {
                this.noUpload = noUpload;
            }

            protected RecordInfoBean(Parcel in) {
                id = in.readString();
                type = in.readString();
                work_type = in.readString();
                rest_type = in.readString();
                work_dest = in.readString();
                work_dest_type = in.readString();
                work_place = in.readString();
                start_time = in.readString();
                plan_end_time = in.readString();
                actual_end_time = in.readString();
                content = in.readString();
                images = in.createTypedArrayList(ImagesBean.CREATOR);
                noUpload = in.readByte() != 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(type);
                dest.writeString(work_type);
                dest.writeString(rest_type);
                dest.writeString(work_dest);
                dest.writeString(work_dest_type);
                dest.writeString(work_place);
                dest.writeString(start_time);
                dest.writeString(plan_end_time);
                dest.writeString(actual_end_time);
                dest.writeString(content);
                dest.writeTypedList(images);
                dest.writeByte((byte) (noUpload ? 1 : 0));
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<RecordInfoBean> CREATOR = new Creator<RecordInfoBean>() {
                @Override
                public RecordInfoBean createFromParcel(Parcel source) {
                    return new RecordInfoBean(source);
                }

                @Override
                public RecordInfoBean[] newArray(int size) {
                    return new RecordInfoBean[size];
                }
            };
            /**
             * @Fields: 图片id
             * @Fields: 图片说明
             * @Fields: 图片地址
             */
            public static class ImagesBean implements Parcelable {
                private String imgId;
                private String desc;
                private String url;

                public ImagesBean() {
                }

                public ImagesBean(String imgId, String desc, String url) {
                    this.imgId = imgId;
                    this.desc = desc;
                    this.url = url;
                }

                public String getImgId() {
                    return imgId;
                }

                public String getDesc() {
                    return desc;
                }

                public String getUrl() {
                    return url;
                }

                protected ImagesBean(Parcel in) {
                    imgId = in.readString();
                    desc = in.readString();
                    url = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(imgId);
                    dest.writeString(desc);
                    dest.writeString(url);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<ImagesBean> CREATOR = new Creator<ImagesBean>() {
                    @Override
                    public ImagesBean createFromParcel(Parcel source) {
                        return new ImagesBean(source);
                    }

                    @Override
                    public ImagesBean[] newArray(int size) {
                        return new ImagesBean[size];
                    }
                };
            }
        }
    }
}
