package com.galnovik.urban.environmental.purchase.ui.personnelrecord;

import android.os.Parcel;
import android.os.Parcelable;
import com.galnovik.mvparm.http.ResponseBean;
import java.util.List;

/**
 * 人员地图数据（beWayOnBusinessMap），只用 data 的第一项
 */
public class MapDataBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * @Fields: 人数
     * @Fields: 项目数
     * @Fields: 地点
     */
    public static class DataBean {
        private int peopleCount;
        private int itemCount;
        private List<AddressBean> address;

        public int getPeopleCount() {
            return peopleCount;
        }

        public int getItemCount() {
            return itemCount;
        }

        public List<AddressBean> getAddress() {
            return address;
        }

        /**
         * 一个地点及其人员
         *
         * @Fields: 坐标，"(纬度,经度)"
         * @Fields: 地点名称
         * @Fields: 标记状态（按人员所处节点算出）
         * @Fields: 人员
         */
        public static class AddressBean implements Parcelable {
            private String latlng;
            private String position;
            private int status;
            private List<PeopleBean> people;

            public AddressBean() {
            }

            public String getLatlng() {
                return latlng;
            }

            public String getPosition() {
                return position;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public List<PeopleBean> getPeople() {
                return people;
            }

            protected AddressBean(Parcel in) {
                latlng = in.readString();
                position = in.readString();
                status = in.readInt();
                people = in.createTypedArrayList(PeopleBean.CREATOR);
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(latlng);
                dest.writeString(position);
                dest.writeInt(status);
                dest.writeTypedList(people);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
                @Override
                public AddressBean createFromParcel(Parcel source) {
                    return new AddressBean(source);
                }

                @Override
                public AddressBean[] newArray(int size) {
                    return new AddressBean[size];
                }
            };
            /**
             * @Fields: 人员id
             * @Fields: 姓名
             * @Fields: 项目名称
             * @Fields: 所处节点
             */
            public static class PeopleBean implements Parcelable {
                private String userId;
                private String name;
                private String itemName;
                private String step;

                public PeopleBean() {
                }

                public String getUserId() {
                    return userId;
                }

                public String getName() {
                    return name;
                }

                public String getItemName() {
                    return itemName;
                }

                public String getStep() {
                    return step;
                }

                protected PeopleBean(Parcel in) {
                    userId = in.readString();
                    name = in.readString();
                    itemName = in.readString();
                    step = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(userId);
                    dest.writeString(name);
                    dest.writeString(itemName);
                    dest.writeString(step);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                public static final Creator<PeopleBean> CREATOR = new Creator<PeopleBean>() {
                    @Override
                    public PeopleBean createFromParcel(Parcel source) {
                        return new PeopleBean(source);
                    }

                    @Override
                    public PeopleBean[] newArray(int size) {
                        return new PeopleBean[size];
                    }
                };
            }
        }
    }
}
