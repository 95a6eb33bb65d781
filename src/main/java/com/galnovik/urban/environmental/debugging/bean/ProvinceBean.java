package com.galnovik.urban.environmental.debugging.bean;

import java.util.List;

/**
 * A province from the bundled province.json, with its cities and each city's areas.
 */
public class ProvinceBean {
    private String name;
    private List<CityBean> city;

    /**
     * Text the option picker shows for this province.
     */
    public String getPickerViewText() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
