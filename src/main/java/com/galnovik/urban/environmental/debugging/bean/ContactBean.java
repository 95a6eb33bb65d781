/*
 * LinkBean is an immutable contact row: all four values are set in the constructor and only read
 * afterward; the outer class holds nothing.
 */
package com.galnovik.urban.environmental.debugging.bean;

/**
 * Contact rows of the debug-unit detail screen, built from DebugUnitInfoBean contacts.
 */
public class ContactBean {

    public static class LinkBean {
        private String job_name;
        private String username;
        private String phone;
        private String number;

        /**
         * Order is job name, username, phone, number; since all are strings, swapping two of them
         * compiles without warning.
         */
        public LinkBean(String job_name, String username, String phone, String number) {
            this.job_name = job_name;
            this.username = username;
            this.phone = phone;
            this.number = number;
        }

        public String getJob_name() {
            return job_name;
        }

        public String getUsername() {
            return username;
        }

        public String getPhone() {
            return phone;
        }

        public String getNumber() {
            return number;
        }
    }
}
