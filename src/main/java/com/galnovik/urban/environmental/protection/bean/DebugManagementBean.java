/*
 * Lists debug management records, each naming a director, debug unit contact, debug unit name,
 * artisan, engineer and driving manager under an id. The outer class adds only the data list to
 * BaseRequestBean, and the entries are plain string holders.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;

import java.util.List;

/**
 * 调试管理
 */
public class DebugManagementBean extends BaseRequestBean{


    /**
     * data : [{"Id":"1","DirectorName":"山西","DebugUnitHuman":"CC","DebugUnitName":"开往春天"}]
     */

    private List<DataBean> data;

    /**
     * Returns null if setData was never called.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Id : 1
         * DirectorName : 山西
         * DebugUnitHuman : CC
         * DebugUnitName : 开往春天
         */

        private String Id;
        private String DirectorName;
        private String DebugUnitHuman;
        private String DebugUnitName;
        /**
         * Unlike the four fields in the sample, these three are not shown there. A reply that
         * leaves them unset makes their getters return null.
         */
        private String ArtisanName;
        private String EngineerName;
        private String DrivingManagerName;


        public String getDrivingManagerName() {
            return DrivingManagerName;
        }

        /**
         * The parameter differs from the field only in case, and Java names are case-sensitive.
         * The bare assignment therefore reaches the field without this., and the same holds for
         * the artisan and engineer setters.
         */
        public void setDrivingManagerName(String drivingManagerName) {
            DrivingManagerName = drivingManagerName;
        }

        public String getArtisanName() {
            return ArtisanName;
        }

        public void setArtisanName(String artisanName) {
            ArtisanName = artisanName;
        }

        public String getEngineerName() {
            return EngineerName;
        }

        public void setEngineerName(String engineerName) {
            EngineerName = engineerName;
        }

        public String getDebugUnitName() {
            return DebugUnitName;
        }

        /**
         * Here the parameter and the field share the exact name, so this. is required. Without it
         * the parameter would be assigned to itself and the field would stay null.
         */
        public void setDebugUnitName(String DebugUnitName) {
            this.DebugUnitName = DebugUnitName;
        }

        public String getDirectorName() {
            return DirectorName;
        }

        public void setDirectorName(String DirectorName) {
            this.DirectorName = DirectorName;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getDebugUnitHuman() {
            return DebugUnitHuman;
        }

        public void setDebugUnitHuman(String DebugUnitHuman) {
            this.DebugUnitHuman = DebugUnitHuman;
        }
    }
}
