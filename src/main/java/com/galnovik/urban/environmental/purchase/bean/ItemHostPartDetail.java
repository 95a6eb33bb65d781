/*
 * Details one host part at one node: its names, the agreed and expected dates, the contact, the
 * second-level supplier already set, the ones that can be chosen, and the node's records.
 * RecordBean is Parcelable and is also used by ItemAssitPartDetail.SectionBean, so it serves both
 * host and auxiliary nodes, while SecondSupplierBean is a plain holder. twosupplier is a single
 * string and twosupplierlist holds id and name pairs, so matching the current choice to an entry
 * is left to callers.
 */
package com.galnovik.urban.environmental.purchase.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 主机部件节点明细
 *
 * @Fields: 部件名称
 * @Fields: 节点名称
 * @Fields: 约定日期
 * @Fields: 预计完成日期
 * @Fields: 联系人
 * @Fields: 联系电话
 * @Fields: 已设置的二级供应商
 * @Fields: 下一节点的结束时间
 * @Fields: 可选的二级供应商
 * @Fields: 节点记录
 */
public class ItemHostPartDetail {
    private String bujian_name;
    private String node_name;
    private String stime;
    private String etime;
    private String linkman;
    private String linkphone;
    private String twosupplier;
    private String lasttime;
    /**
     * Both lists are null until filled and are returned as is.
     */
    private List<SecondSupplierBean> twosupplierlist;
    private List<RecordBean> recordlist;

    public String getBujian_name() {
        return bujian_name;
    }

    public String getNode_name() {
        return node_name;
    }

    public String getStime() {
        return stime;
    }

    public String getEtime() {
        return etime;
    }

    public String getLinkman() {
        return linkman;
    }

    public String getLinkphone() {
        return linkphone;
    }

    public String getTwosupplier() {
        return twosupplier;
    }

    public String getLasttime() {
        return lasttime;
    }

    public List<SecondSupplierBean> getTwosupplierlist() {
        return twosupplierlist;
    }

    public List<RecordBean> getRecordlist() {
        return recordlist;
    }

    /**
     * 节点记录
     *
     * @Fields: 记录id
     * @Fields: 类型："1" 修改预计时间，"2" 完结
     * @Fields: 操作人
     * @Fields: 记录时间
     * @Fields: 预计时间
     * @Fields: 实际完成时间
     * @Fields: 备注
     * @Fields: 地点
     * @Fields: 图片地址
     */
    public static class RecordBean implements Parcelable {
        private String id;
        /**
         * The type code is a string, so branch on "1".equals(type) rather than ==.
         */
        private String type;
        private String username;
        private String addtime;
        private String ytime;
        private String finishtime;
        private String texts;
        private String address;
        /**
         * Picture addresses; the list may be null.
         */
        private List<String> img;

        /**
         * Leaves all fields null, including the list.
         */
        public RecordBean() {
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getUsername() {
            return username;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getYtime() {
            return ytime;
        }

        public String getFinishtime() {
            return finishtime;
        }

        public String getTexts() {
            return texts;
        }

        public String getAddress() {
            return address;
        }

        public List<String> getImg() {
            return img;
        }

        /**
         * Reads the eight strings and then the list in the order writeToParcel writes them. Keep
         * both methods in step when adding a field.
         */
        protected RecordBean(Parcel in) {
            id = in.readString();
            type = in.readString();
            username = in.readString();
            addtime = in.readString();
            ytime = in.readString();
            finishtime = in.readString();
            texts = in.readString();
            address = in.readString();
            // createStringArrayList pairs with writeStringList. A null list is written with length
            // -1 and read back as null, and an empty list comes back empty.
            img = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(type);
            dest.writeString(username);
            dest.writeString(addtime);
            dest.writeString(ytime);
            dest.writeString(finishtime);
            dest.writeString(texts);
            dest.writeString(address);
            dest.writeStringList(img);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds records through the protected constructor, so a record can be handed to another
         * component in an Intent or Bundle.
         */
        public static final Creator<RecordBean> CREATOR = new Creator<RecordBean>() {
            @Override
            public RecordBean createFromParcel(Parcel source) {
                return new RecordBean(source);
            }

            @Override
            public RecordBean[] newArray(int size) {
                return new RecordBean[size];
            }
        };
    }
    /**
     * 二级供应商
     *
     * @Fields: 供应商id
     * @Fields: 名称
     */
    public static class SecondSupplierBean {
        /**
         * Not Parcelable, unlike RecordBean, so it cannot be put into an Intent as is.
         */
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
