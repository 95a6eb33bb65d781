/*
 * One entry in an index-bar list, identified only by countries_name.
 */
package com.galnovik.urban.environmental.purchase.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

/**
 * 国外飞机航班Bean
 * @Fields: 港名称
 */
public class OverseasBusinessTripBean extends BaseIndexPinyinBean {

    private String countries_name;

    /**
     * 获取 港名称
     */
    public String getCountries_name() {
        return countries_name;
    }

    /**
     * 设置 港名称
     */
    public OverseasBusinessTripBean setCountries_name(String countries_name) {
        this.countries_name = countries_name;
        return this;
    }

    /**
     * The base class gets countries_name as its target text, so a null name gives a null target.
     */
    @Override
    public String getTarget() {
        return countries_name;
    }
}
