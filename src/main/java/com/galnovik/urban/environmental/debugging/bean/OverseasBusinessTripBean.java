/*
 * Wraps a country name for the pinyin index bar: getTarget hands countries_name to the base class
 * as the text to index, and the setter returns this so calls can chain.
 */
package com.galnovik.urban.environmental.debugging.bean;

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
