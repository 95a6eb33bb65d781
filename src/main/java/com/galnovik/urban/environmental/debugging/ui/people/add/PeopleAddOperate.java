/*
 * Does the loading and submitting work for the add-person screen and reports every result through
 * the PeopleAddCallback given at construction. getProvinceList reads and parses the bundled
 * province.json asset on a new thread, builds index-aligned city and area lists, and posts all
 * three lists to the UI thread. addExternalPersonnel passes a prepared payload to HttpManager and
 * turns its success or failure into a boolean and a message.
 */
package com.galnovik.urban.environmental.debugging.ui.people.add;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.galnovik.urban.environmental.debugging.bean.ProvinceBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.google.gson.Gson;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class PeopleAddOperate {

    private PeopleAddCallback peopleAddCallback;

    public PeopleAddOperate(PeopleAddCallback peopleAddCallback) {
        this.peopleAddCallback = peopleAddCallback;
    }

    public void getProvinceList() {
        // The asset read and parse run off the main thread; only the callback is posted back
        // through ThreadUtils.runOnUiThread, so the receiver can touch its views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = ResourceUtils.readAssets2String("province.json");
                ArrayList<ProvinceBean> options1Items = parseData(json);
                ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
                // For province i, options2Items.get(i) holds its city names and
                // options3Items.get(i).get(j) holds the areas of city j, so the picker indexes
                // line up with options1Items.
                for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                    ArrayList<String> options2ItemsItem = new ArrayList<>();//该省的城市列表（第二级）
                    ArrayList<ArrayList<String>> options3ItemsItem = new ArrayList<>();//该省所有城市的地区列表

                    for (int j = 0; j < options1Items.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                        String cityName = options1Items.get(i).getCityList().get(j).getName();

                        options2ItemsItem.add(cityName);//添加城市
                        ArrayList<String> cityAreaList = new ArrayList<>();

                        // A city whose area list is null or empty gets the single entry "", so
                        // every city has at least one third-level item.
                        if (options1Items.get(i).getCityList().get(j).getArea() == null
                                || options1Items.get(i).getCityList().get(j).getArea().size() == 0) {
                            cityAreaList.add("");
                        } else {
                            //添加该城市所有地区数据
                            cityAreaList.addAll(options1Items.get(i).getCityList().get(j).getArea());
                        }
                        options3ItemsItem.add(cityAreaList);
                    }
                    options2Items.add(options2ItemsItem);//append to 第二级
                    options3Items.add(options3ItemsItem);
                }

                // Final references let the anonymous Runnable below capture the three lists.
                final List<ProvinceBean> finalProvinceList = options1Items;

                final ArrayList<ArrayList<String>> finalOptions2Items = options2Items;

                final ArrayList<ArrayList<ArrayList<String>>> finalOptions3Items = options3Items;

                // 回到主线程返回结果
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        peopleAddCallback.resultProvinceSelectItem(finalProvinceList, finalOptions2Items, finalOptions3Items);
                    }
                });
            }
        }).start();
    }

    /**
     * Parses a JSON array of province objects one element at a time with Gson. Any exception, such
     * as malformed JSON, is printed and the provinces parsed so far are returned, so the result
     * may be empty but is never null.
     */
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();

            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object; the exception
                // that follows ends the loop through the catch, keeping the earlier entries.
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Success reports a fixed message, and failure forwards the message given by HttpManager's
     * callback unchanged.
     */
    public void addExternalPersonnel(Map<String, Object> data) {
        HttpManager.addExternalPersonnel(data, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean baseResultBean) {
                peopleAddCallback.onAddExternalPersonnelResult(true, "新增成功");
            }

            @Override
            public void onRequestFail(String message) {
                peopleAddCallback.onAddExternalPersonnelResult(false, message);

            }
        });
    }
}
