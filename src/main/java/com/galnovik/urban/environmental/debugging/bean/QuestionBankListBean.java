/*
 * Holds a response whose data member is a list of records with four String values each, exposed
 * through plain getters and setters. Nothing is parsed or validated, and every field stays null
 * until set.
 */
package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.BaseResultBean;

import java.util.List;

public class QuestionBankListBean extends BaseResultBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Count is kept as a String, not a number, so a caller doing arithmetic on it must parse
         * it first and handle text that does not parse.
         */
        private String Count;
        private String RegDate;
        private String Adress;
        private String Name;

        public String getCount() {
            return Count;
        }

        public void setCount(String Count) {
            this.Count = Count;
        }

        public String getRegDate() {
            return RegDate;
        }

        public void setRegDate(String RegDate) {
            this.RegDate = RegDate;
        }

        public String getAdress() {
            return Adress;
        }

        public void setAdress(String Adress) {
            this.Adress = Adress;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }
    }
}
