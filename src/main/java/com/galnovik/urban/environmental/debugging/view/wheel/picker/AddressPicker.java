/*
 * Fills three linked wheels from a province list. makeCenterView binds the province names. The
 * select listener set in the constructor rebinds the city wheel when the province changes, and the
 * county wheel when the city changes. The province used for the county lookup is the inherited
 * selectedFirstIndex. On submit only the three texts reach OnAddressPickListener; the indexes are
 * dropped.
 */
package com.galnovik.urban.environmental.debugging.view.wheel.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and county wheels over an address list (the assets city.json and json2.json,
 * parsed into Province). Picking a province refills the cities, picking a city refills the
 * counties.
 */
public class AddressPicker extends ProvinceCityDistrictPicker {

    private final ArrayList<Province> provinces;
    private boolean hideProvince;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
        setOnSelectListener(new OnSelectListener() {
            @Override
            public void onFirst(int first, String firstText) {
                // A province with a null city list gives an empty city wheel, because cityNames
                // turns null into an empty list.
                List<City> cities = provinces.get(first).getCities();
                bindSecondItems(cityNames(cities));
            }

            @Override
            public void onSecond(int second, String secondText) {
                // The city index is resolved under the currently selected province, so second = 2
                // means the third city of that province.
                List<City> cities = provinces.get(selectedFirstIndex).getCities();
                // With no cities there is nothing to look up, so null goes to countyNames and the
                // county wheel is emptied.
                bindThirdItems(countyNames(cities == null || cities.isEmpty() ? null : cities.get(second).getCounties()));
            }

            @Override
            public void onThird(int third, String thirdText) {
            }

            @Override
            public void onPicked(int first, int second, int third, String firstText, String secondText, String thirdText) {
                if (onAddressPickListener != null) {
                    onAddressPickListener.onAddressPicked(firstText, secondText, thirdText);
                }
            }
        });
    }

    /**
     * Hides the province wheel; the first province is then the one reported.
     */
    public void setHideProvince(boolean hideProvince) {
        // This is read only in makeCenterView, so it must be set before the picker builds its view
        // to have any effect.
        this.hideProvince = hideProvince;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        View view = super.makeCenterView();
        // Assumes the superclass view is a ViewGroup whose first child is the province wheel. GONE
        // also frees that wheel's space.
        if (hideProvince) {
            ((ViewGroup) view).getChildAt(0).setVisibility(View.GONE);
        }
        ArrayList<String> names = new ArrayList<String>();
        for (Province province : provinces) {
            names.add(province.getAreaName());
        }
        // Names keep list order, so wheel index i is provinces.get(i), which the select listener
        // relies on when it looks up cities.
        bindFirstItems(names);
        return view;
    }

    /**
     * Returns an empty list, never null, for a null input, so the wheel can always be bound.
     */
    private static ArrayList<String> cityNames(List<City> cities) {
        ArrayList<String> names = new ArrayList<String>();
        if (cities != null) {
            for (City city : cities) {
                names.add(city.getAreaName());
            }
        }
        return names;
    }

    private static ArrayList<String> countyNames(List<County> counties) {
        ArrayList<String> names = new ArrayList<String>();
        if (counties != null) {
            for (County county : counties) {
                names.add(county.getAreaName());
            }
        }
        return names;
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    /**
     * Address entries as the asset files hold them, e.g.
     * {"areaName":"湖北省","cities":[{"areaName":"武汉市","counties":[{"areaName":"江岸区"}]}]}.
     * The setters are there for the JSON parser.
     */
    public static class Province {
        private String areaName;
        private List<City> cities;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<City> getCities() {
            return cities;
        }

        public void setCities(List<City> cities) {
            this.cities = cities;
        }
    }

    /**
     * Each city holds its counties. A null counties list shows an empty county wheel.
     */
    public static class City {
        private String areaName;
        private List<County> counties;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public List<County> getCounties() {
            return counties;
        }

        public void setCounties(List<County> counties) {
            this.counties = counties;
        }
    }

    public static class County {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
