package com.galnovik.urban.environmental.purchase.view.wheel.picker;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnovik.urban.environmental.debugging.view.wheel.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Linked province, city and county wheels over data read from an assets json file (a list of
 * Province, each with its cities and their counties, named by areaName). Changing the province
 * refills the cities, changing the city refills the counties. With the province hidden, only the
 * first province's cities and counties are offered.
 */
public class AddressPicker extends WheelPicker {

    private final ArrayList<Province> provinces;
    private boolean hideProvince;
    private int selectedProvince, selectedCity, selectedCounty;
    private WheelView cityView, countyView;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, ArrayList<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setHideProvince(boolean hideProvince) {
        this.hideProvince = hideProvince;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.onAddressPickListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        if (hideProvince) selectedProvince = 0;
        int width = screenWidthPixels / (hideProvince ? 2 : 3);
        List<String> names = new ArrayList<>();
        for (Province province : provinces) names.add(province.getAreaName());
        WheelView provinceView = addWheel(layout, width, names, selectedProvince);
        provinceView.setVisibility(hideProvince ? View.GONE : View.VISIBLE);
        cityView = addWheel(layout, width, cityNames(), selectedCity);
        countyView = addWheel(layout, width, countyNames(), selectedCounty);
        provinceView.setOnWheelViewListener((isUserScroll, index, item) -> {
            if (index == selectedProvince) return;
            selectedProvince = index;
            selectedCity = 0;
            selectedCounty = 0;
            cityView.setItems(cityNames());
            cityView.setSelectedIndex(0);
            countyView.setItems(countyNames());
            countyView.setSelectedIndex(0);
        });
        cityView.setOnWheelViewListener((isUserScroll, index, item) -> {
            if (index == selectedCity) return;
            selectedCity = index;
            selectedCounty = 0;
            countyView.setItems(countyNames());
            countyView.setSelectedIndex(0);
        });
        countyView.setOnWheelViewListener((isUserScroll, index, item) -> selectedCounty = index);
        return layout;
    }

    private WheelView addWheel(LinearLayout layout, int width, List<String> items, int selectedIndex) {
        WheelView wheelView = new WheelView(activity);
        wheelView.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        wheelView.setLineVisible(lineVisible);
        wheelView.setLineColor(lineColor);
        wheelView.setOffset(offset);
        wheelView.setItems(items);
        wheelView.setSelectedIndex(selectedIndex);
        layout.addView(wheelView);
        return wheelView;
    }

    private List<City> cities() {
        List<City> cities = selectedProvince < provinces.size() ? provinces.get(selectedProvince).getCities() : null;
        return cities != null ? cities : new ArrayList<>();
    }

    private List<County> counties() {
        List<City> cities = cities();
        List<County> counties = selectedCity < cities.size() ? cities.get(selectedCity).getCounties() : null;
        return counties != null ? counties : new ArrayList<>();
    }

    private List<String> cityNames() {
        List<String> names = new ArrayList<>();
        for (City city : cities()) names.add(city.getAreaName());
        return names;
    }

    private List<String> countyNames() {
        List<String> names = new ArrayList<>();
        for (County county : counties()) names.add(county.getAreaName());
        return names;
    }

    /**
     * A level with no entries is reported as an empty text.
     */
    @Override
    protected void onSubmit() {
        if (onAddressPickListener == null) return;
        List<City> cities = cities();
        List<County> counties = counties();
        onAddressPickListener.onAddressPicked(
                selectedProvince < provinces.size() ? provinces.get(selectedProvince).getAreaName() : "",
                selectedCity < cities.size() ? cities.get(selectedCity).getAreaName() : "",
                selectedCounty < counties.size() ? counties.get(selectedCounty).getAreaName() : "");
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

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
