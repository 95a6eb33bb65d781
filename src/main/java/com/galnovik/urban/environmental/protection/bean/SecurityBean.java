/*
 * Groups four string values with the fields of ResponseBean, which it extends, and offers plain
 * accessors with no checks or conversion.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;

public class SecurityBean extends ResponseBean {
    /**
     * Match field values against this with equals, not ==, because strings produced at runtime are
     * separate objects and == compares references rather than text.
     */
    public static final String HAVE_SECURITY = "1";
    private String boiler;
    private String turbine;
    private String alternator;
    private String fuji;

    public String getBoiler() {
        return boiler;
    }

    public void setBoiler(String boiler) {
        this.boiler = boiler;
    }

    public String getTurbine() {
        return turbine;
    }

    public void setTurbine(String turbine) {
        this.turbine = turbine;
    }

    public String getAlternator() {
        return alternator;
    }

    public void setAlternator(String alternator) {
        this.alternator = alternator;
    }

    public String getFuji() {
        return fuji;
    }

    public void setFuji(String fuji) {
        this.fuji = fuji;
    }
}
