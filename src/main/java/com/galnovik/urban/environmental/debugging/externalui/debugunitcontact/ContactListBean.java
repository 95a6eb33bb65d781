package com.galnovik.urban.environmental.debugging.externalui.debugunitcontact;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * Contacts of the user's debug unit, one page per request.
 */
public class ContactListBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * phone2 is the spare number and may be empty.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String post;
        private String phone1;
        private String phone2;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPost() {
            return post;
        }

        public String getPhone1() {
            return phone1;
        }

        public String getPhone2() {
            return phone2;
        }
    }
}
