/*
 * Carries one location in a single data object: latitude and longitude as strings and a scope as a
 * double.
 */
package com.mcxtzhang.indexlib.bean.om;

import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;

/**
 * Response of GET /mis-operations/app/work/addressDetails.
 */
public class OmPunchAddressBean extends OmBaseResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Coordinates are strings, so parse them before any distance math.
         */
        private String latitude;
        private String longitude;
        /**
         * A double, so an absent scope reads 0.0.
         */
        private double scope;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public double getScope() {
            return scope;
        }
    }
}
