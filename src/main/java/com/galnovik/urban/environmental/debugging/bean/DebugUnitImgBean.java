package com.galnovik.urban.environmental.debugging.bean;

import com.galnovik.mvparm.http.ResponseBean;

import java.util.List;

/**
 * Images of the user's debug unit. Only how many there are is read here.
 */
public class DebugUnitImgBean extends ResponseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
    }
}
