package com.galnovik.urban.environmental.debugging.bean;

import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;

/**
 * HR sign-in result. DataBean is kept by HrUserUtils; registrationId is the push id set after
 * sign-in.
 */
public class HrSystemLoginBean extends HrBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String userid;
        private String registrationId;

        public String getToken() {
            return token;
        }

        public String getUserid() {
            return userid;
        }

        public String getRegistrationId() {
            return registrationId;
        }

        public void setRegistrationId(String registrationId) {
            this.registrationId = registrationId;
        }
    }
}
