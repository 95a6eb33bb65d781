/*
 * Holds a response whose data member is a list of records with seventeen values each. Most
 * accessors are plain, but the four getters for Toolfc, Tooljs, Equipfc and Equipjs return "0" in
 * place of a value that TextUtilsX.isEmpty reports as empty. The substitution happens only on
 * read, and the stored fields keep whatever the setters were given.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.List;

public class ResourceSchedByIdBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The time values in this record are Strings, and no setter parses them or checks their
         * format.
         */
        private String BoilerTime;
        private String CycleTime;
        private String Equipfc;
        private String Equipjs;
        /**
         * EquipmentList and ToolList are Strings in this record, while ResourceSchedByPageBean
         * declares fields with the same names as int. Values do not carry over between the two
         * types without conversion.
         */
        private String EquipmentList;
        /**
         * FCL and JSL are ints that default to 0 and accept any value.
         */
        private int FCL;
        private String GridTime;
        private String Id;
        private int JSL;
        private String Remarks;
        private String SupplyTime;
        private String TextM;
        private String ToolList;
        private String Toolfc;
        private String Tooljs;
        private String TrialTime;
        private String Type;

        public String getCycleTime() {
            return CycleTime;
        }

        public void setCycleTime(String CycleTime) {
            this.CycleTime = CycleTime;
        }

        public int getFCL() {
            return FCL;
        }

        public void setFCL(int FCL) {
            this.FCL = FCL;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public int getJSL() {
            return JSL;
        }

        public void setJSL(int JSL) {
            this.JSL = JSL;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getEquipmentList() {
            return EquipmentList;
        }

        public void setEquipmentList(String EquipmentList) {
            this.EquipmentList = EquipmentList;
        }

        public String getTextM() {
            return TextM;
        }

        public void setTextM(String TextM) {
            this.TextM = TextM;
        }

        public String getSupplyTime() {
            return SupplyTime;
        }

        public void setSupplyTime(String SupplyTime) {
            this.SupplyTime = SupplyTime;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getTrialTime() {
            return TrialTime;
        }

        public void setTrialTime(String TrialTime) {
            this.TrialTime = TrialTime;
        }

        public String getBoilerTime() {
            return BoilerTime;
        }

        public void setBoilerTime(String BoilerTime) {
            this.BoilerTime = BoilerTime;
        }

        public String getGridTime() {
            return GridTime;
        }

        public void setGridTime(String GridTime) {
            this.GridTime = GridTime;
        }

        public String getToolList() {
            return ToolList;
        }

        public void setToolList(String ToolList) {
            this.ToolList = ToolList;
        }

        public String getToolfc() {
            // If Toolfc is set to an empty string, or to anything else isEmpty treats as empty,
            // this returns "0". If Toolfc is set to "5", it returns "5" unchanged.
            return TextUtilsX.isEmpty(Toolfc) ? "0" : Toolfc;
        }

        public void setToolfc(String Toolfc) {
            // Stores the argument as given, even an empty value, so the field can differ from what
            // getToolfc reports.
            this.Toolfc = Toolfc;
        }

        public String getTooljs() {
            // Applies the same empty-to-"0" substitution as getToolfc, here to Tooljs.
            return TextUtilsX.isEmpty(Tooljs) ? "0" : Tooljs;
        }

        public void setTooljs(String Tooljs) {
            this.Tooljs = Tooljs;
        }

        public String getEquipfc() {
            // Applies the same empty-to-"0" substitution, here to Equipfc.
            return TextUtilsX.isEmpty(Equipfc) ? "0" : Equipfc;
        }

        public void setEquipfc(String Equipfc) {
            this.Equipfc = Equipfc;
        }

        public String getEquipjs() {
            // Applies the same empty-to-"0" substitution, here to Equipjs. As with the other
            // three, the setter below stores the raw value.
            return TextUtilsX.isEmpty(Equipjs) ? "0" : Equipjs;
        }

        public void setEquipjs(String Equipjs) {
            this.Equipjs = Equipjs;
        }
    }
}
