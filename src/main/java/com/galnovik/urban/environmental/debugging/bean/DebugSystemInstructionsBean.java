/*
 * Holds a result whose data is a list of DataBean entries, each describing one file by size,
 * extension, date, id, server URL and name, plus the flags isNeedShowMore and downloaded and a
 * local filePath. Each entry is a multi-item list row with the fixed item type 4, and it is
 * Parcelable so it can be put in an Intent or Bundle. writeToParcel, the Parcel constructor and
 * readFromParcel all walk the same nine fields in the same order. getFileSize formats a numeric
 * size on each read and leaves the stored string raw.
 */
package com.galnovik.urban.environmental.debugging.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.DataCacheUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

/**
 * 仪器设备使用说明bean
 */

public class DebugSystemInstructionsBean extends BaseResultBean {


    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements MultiItemEntity,Parcelable {

        private String FileSize;
        private String FileExt;
        private String RegDate;
        private String Id;
        private String ServerUrl;
        private String Name;

        /**
         * These three values have no server-side meaning in this class, but they are parcelled
         * along with the data fields, so a row's show-more and download state survives a parcel
         * round trip.
         */
        private boolean isNeedShowMore;

        private boolean downloaded;//是否已下载文件
        private String filePath;//下载了文件的地址

        public boolean isNeedShowMore() {
            return isNeedShowMore;
        }

        public void setNeedShowMore(boolean needShowMore) {
            isNeedShowMore = needShowMore;
        }

        /**
         * Returns a formatted size only when TextUtilsX.isNumeric accepts the raw string. For
         * example, "2048" is parsed to 2048.0 and passed to DataCacheUtils.getFormatSize, while
         * any other text is returned unchanged. The field is never rewritten, so repeated calls
         * agree and writeToParcel still writes the raw value.
         */
        public String getFileSize() {

            if (TextUtilsX.isNumeric(FileSize)){
                return DataCacheUtils.getFormatSize(Double.parseDouble(FileSize));
            }else{
                return FileSize;
            }

        }

        public void setFileSize(String FileSize) {
            this.FileSize = FileSize;
        }

        public String getFileExt() {
            return FileExt;
        }

        public void setFileExt(String FileExt) {
            this.FileExt = FileExt;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String RegDate) {
            this.RegDate = RegDate;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getServerUrl() {
            return ServerUrl;
        }

        public void setServerUrl(String ServerUrl) {
            this.ServerUrl = ServerUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }


        public boolean isDownloaded() {
            return downloaded;
        }

        public void setDownloaded(boolean downloaded) {
            this.downloaded = downloaded;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        /**
         * This fixed view type differs from the 2 and 1 returned by the knowledge-sharing and
         * project-list beans, so an adapter that mixes them can tell the rows apart.
         */
        @Override
        public int getItemType() {
            return 4;
        }

        public DataBean() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them, and any nonzero byte
         * reads back as true. A new field has to be added at the same position here, in
         * writeToParcel and in readFromParcel, or every later read shifts.
         */
        protected DataBean(Parcel in) {
            this.FileSize = in.readString();
            this.FileExt = in.readString();
            this.RegDate = in.readString();
            this.Id = in.readString();
            this.ServerUrl = in.readString();
            this.Name = in.readString();
            this.downloaded = in.readByte() != 0;
            this.filePath = in.readString();
            this.isNeedShowMore=in.readByte() != 0;
        }




        /**
         * Returns 0 because no field holds a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Each boolean is written as a single byte, 1 or 0. downloaded sits between Name and
         * filePath and isNeedShowMore comes last, and both readers follow that same sequence.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.FileSize);
            dest.writeString(this.FileExt);
            dest.writeString(this.RegDate);
            dest.writeString(this.Id);
            dest.writeString(this.ServerUrl);
            dest.writeString(this.Name);
            dest.writeByte(this.downloaded ? (byte) 1 : (byte) 0);
            dest.writeString(this.filePath);
            dest.writeByte(this.isNeedShowMore ? (byte) 1 : (byte) 0);
        }

        /**
         * Fills an existing instance in the same sequence as the Parcel constructor, overwriting
         * every field, so none of the instance's earlier state survives.
         */
        public void readFromParcel(Parcel source) {
            this.FileSize = source.readString();
            this.FileExt = source.readString();
            this.RegDate = source.readString();
            this.Id = source.readString();
            this.ServerUrl = source.readString();
            this.Name = source.readString();
            this.downloaded = source.readByte() != 0;
            this.filePath = source.readString();
            this.isNeedShowMore=source.readByte() != 0;
        }

        /**
         * The parcel framework finds this static field by the name CREATOR. createFromParcel
         * delegates to the Parcel constructor, and newArray only allocates an empty array of the
         * requested length.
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
