/*
 * Holds a result on the shared result base type whose data is a list of records. Each record pairs
 * a string Id with six string name fields, all reached through plain getters and setters. No field
 * is checked or defaulted, so any field that is never set reads as null.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class DebugManagementBean extends BaseResultBean {


    /**
     * Null until setData is called, and the getter returns this list itself.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Fields keep their capitalised spelling, and each setter's parameter has exactly the
         * field's name.
         */
        private String DrivingManagerName;
        private String ArtisanName;
        private String EngineerName;
        private String DebugUnitName;
        private String DirectorName;
        private String Id;
        private String DebugUnitHuman;

        public String getDrivingManagerName() {
            return DrivingManagerName;
        }

        public void setDrivingManagerName(String DrivingManagerName) {
            // The parameter shadows the field here, so this. is what makes the assignment reach
            // the field. Without it the parameter would be assigned to itself and the field would
            // stay null.
            this.DrivingManagerName = DrivingManagerName;
        }

        public String getArtisanName() {
            return ArtisanName;
        }

        public void setArtisanName(String ArtisanName) {
            this.ArtisanName = ArtisanName;
        }

        public String getEngineerName() {
            return EngineerName;
        }

        public void setEngineerName(String EngineerName) {
            this.EngineerName = EngineerName;
        }

        public String getDebugUnitName() {
            return DebugUnitName;
        }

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
