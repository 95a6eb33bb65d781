/*
 * Adapts a country name to the index-bar base type by returning it as the target, with a setter
 * that returns this for chained building.
 */
package com.galnovik.urban.environmental.protection.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

public class OverseasBusinessTripBean extends BaseIndexPinyinBean {

    private String countries_name;

    public String getCountries_name() {
        return countries_name;
    }

    public OverseasBusinessTripBean setCountries_name(String countries_name) {
        this.countries_name = countries_name;
        return this;
    }

    @Override
    public String getTarget() {
        return countries_name;
    }
}
