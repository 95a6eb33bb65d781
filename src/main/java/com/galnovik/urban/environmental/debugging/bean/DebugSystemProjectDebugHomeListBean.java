/*
 * Models a two-level result. data is a list of DataBean, each holding a count and a list of
 * DataBeanX rows. Each row carries a status, a name, display and sum strings, a status count, a
 * closing flag kept as text, an id and a list of CurrentNodeBean entries. The wrapper and each row
 * return item type 1 for the multi-item adapter. DataBeanX is Parcelable and carries its node list
 * through writeList and readList, which works because CurrentNodeBean is Serializable; its three
 * parcel methods keep one ten-step order.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 调试系统首页项目列表bean
 */

public class DebugSystemProjectDebugHomeListBean extends BaseResultBean implements MultiItemEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Same value 1 as DataBeanX.getItemType, so an adapter keyed on item type gives the wrapper
     * and its rows the same layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    /**
     * Not Parcelable, so only its DataBeanX rows can be passed through a parcel. count is stored
     * as given and is never computed from data.size().
     */
    public static class DataBean {

        private int count;
        private List<DataBeanX> data;

        public List<DataBeanX> getData() {
            return data;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * DisplaySum and JournalSum are strings and IsClosing is a String rather than a boolean,
         * so callers compare their text; only itemStatus and CurrentStatusCount are ints and
         * default to 0.
         */
        public static class DataBeanX implements MultiItemEntity, Parcelable {

            private int itemStatus;
            private String itemName;
            private String Display;
            private String DisplaySum;
            private String JournalSum;
            private int CurrentStatusCount;
            private String IsClosing;
            private String itemId;

            /**
             * Null until set through the setter. After either parcel reader runs, it is a newly
             * created ArrayList filled by readList and is not null.
             */
            private List<CurrentNodeBean> currentNode;

            /**
             * Parcelled last as a single byte, so the row's show-more state is kept across a
             * parcel round trip.
             */
            private boolean isNeedShowMore;

            public boolean isNeedShowMore() {
                return isNeedShowMore;
            }

            public void setNeedShowMore(boolean needShowMore) {
                isNeedShowMore = needShowMore;
            }

            public int getItemStatus() {
                return itemStatus;
            }

            public void setItemStatus(int itemStatus) {
                this.itemStatus = itemStatus;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getDisplay() {
                return Display;
            }

            public void setDisplay(String Display) {
                this.Display = Display;
            }

            public String getDisplaySum() {
                return DisplaySum;
            }

            public void setDisplaySum(String DisplaySum) {
                this.DisplaySum = DisplaySum;
            }

            public String getJournalSum() {
                return JournalSum;
            }

            public void setJournalSum(String JournalSum) {
                this.JournalSum = JournalSum;
            }

            public int getCurrentStatusCount() {
                return CurrentStatusCount;
            }

            public void setCurrentStatusCount(int CurrentStatusCount) {
                this.CurrentStatusCount = CurrentStatusCount;
            }

            public String getIsClosing() {
                return IsClosing;
            }

            public void setIsClosing(String IsClosing) {
                this.IsClosing = IsClosing;
            }

            public String getItemId() {
                return itemId;
            }

            public void setItemId(String itemId) {
                this.itemId = itemId;
            }

            public List<CurrentNodeBean> getCurrentNode() {
                return currentNode;
            }

            public void setCurrentNode(List<CurrentNodeBean> currentNode) {
                this.currentNode = currentNode;
            }

            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Being Serializable is what lets Parcel.writeList accept these elements. If it were
             * dropped, writing a non-empty node list would fail at runtime. It carries only an int
             * node and a NodeName string.
             */
            public static class CurrentNodeBean implements Serializable {

                private int node;
                private String NodeName;

                public int getNode() {
                    return node;
                }

                public void setNode(int node) {
                    this.node = node;
                }

                public String getNodeName() {
                    return NodeName;
                }

                public void setNodeName(String NodeName) {
                    this.NodeName = NodeName;
                }
            }


            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * currentNode is written ninth, between itemId and the flag. Its elements go out
             * through writeList, and the boolean is stored as one byte, 1 or 0.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.itemStatus);
                dest.writeString(this.itemName);
                dest.writeString(this.Display);
                dest.writeString(this.DisplaySum);
                dest.writeString(this.JournalSum);
                dest.writeInt(this.CurrentStatusCount);
                dest.writeString(this.IsClosing);
                dest.writeString(this.itemId);
                dest.writeList(this.currentNode);
                dest.writeByte(this.isNeedShowMore ? (byte) 1 : (byte) 0);
            }

            /**
             * Replaces currentNode with a fresh list instead of appending to the old one, so stale
             * nodes cannot survive. CurrentNodeBean's class loader is passed so readList can
             * resolve the serialized node elements.
             */
            public void readFromParcel(Parcel source) {
                this.itemStatus = source.readInt();
                this.itemName = source.readString();
                this.Display = source.readString();
                this.DisplaySum = source.readString();
                this.JournalSum = source.readString();
                this.CurrentStatusCount = source.readInt();
                this.IsClosing = source.readString();
                this.itemId = source.readString();
                this.currentNode = new ArrayList<CurrentNodeBean>();
                source.readList(this.currentNode, CurrentNodeBean.class.getClassLoader());
                this.isNeedShowMore = source.readByte() != 0;
            }

            public DataBeanX() {
            }

            /**
             * Follows the same ten reads as readFromParcel; keeping the two readers and
             * writeToParcel in the same order is what lets a row be rebuilt intact.
             */
            protected DataBeanX(Parcel in) {
                this.itemStatus = in.readInt();
                this.itemName = in.readString();
                this.Display = in.readString();
                this.DisplaySum = in.readString();
                this.JournalSum = in.readString();
                this.CurrentStatusCount = in.readInt();
                this.IsClosing = in.readString();
                this.itemId = in.readString();
                this.currentNode = new ArrayList<CurrentNodeBean>();
                in.readList(this.currentNode, CurrentNodeBean.class.getClassLoader());
                this.isNeedShowMore = in.readByte() != 0;
            }

            /**
             * Found by the parcel framework under the name CREATOR. It builds rows through the
             * protected constructor and allocates empty arrays in newArray.
             */
            public static final Parcelable.Creator<DataBeanX> CREATOR = new Parcelable.Creator<DataBeanX>() {
                @Override
                public DataBeanX createFromParcel(Parcel source) {
                    return new DataBeanX(source);
                }

                @Override
                public DataBeanX[] newArray(int size) {
                    return new DataBeanX[size];
                }
            };
        }
    }


}
