/*
 * Backs the add/edit address screen: it loads a province, city and area hierarchy from the
 * province.json asset on a worker thread, feeds it to a three-level options picker that writes the
 * chosen names into a SettingBar, and validates and submits the form. getProvinceList must have
 * finished before the picker has data; the three option lists are set together on the UI thread.
 * Submission shows a shared loading dialog and calls the add or edit endpoint, and the dialog's
 * dismiss callback closes the activity with RESULT_OK only after a success.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.addlocation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.galnovik.urban.environmental.debugging.bean.ProvinceBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.google.gson.Gson;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.manager.ThreadPoolManager;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ToolsDebugMaintainAddLocationOperate implements LoadingDialog.DismissListener{
    /**
     * Indexed in parallel with the two lists below: options2Items.get(p) holds the city names of
     * province p and options3Items.get(p).get(c) the areas of city c in it; all stay null until
     * getProvinceList publishes them.
     */
    private List<ProvinceBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;         //城市数组
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;  //地区数组

    private Activity activity;

    /**
     * Created on the first commit and reused, so repeated submits share one dialog and one dismiss
     * listener.
     */
    private LoadingDialog.Builder loadingDialog;

    public ToolsDebugMaintainAddLocationOperate(Activity activity) {
        this.activity = activity;
    }

    public void getProvinceList() {
        // Reading and parsing the asset runs off the UI thread; the results are handed back
        // through runOnUiThread so the fields are only assigned on the UI thread.
        ThreadPoolManager.getInstance().execute(() -> {
            List<ProvinceBean> provinceList = parseData(ResourceUtils.readAssets2String("province.json"));//解析数据

            /**
             * 添加省份和城市数据
             */
            ArrayList<ArrayList<String>> cityNameLists = new ArrayList<>();//城市名称
            ArrayList<ArrayList<ArrayList<String>>> areaLists = new ArrayList<>();//区域列表
            for (int i = 0; i < provinceList.size(); i++) {//遍历省份,并添加城市
                ArrayList<String> cityNameOfProvince = new ArrayList<>();//该省的城市名称
                ArrayList<ArrayList<String>> areasOfProvince = new ArrayList<>();
                for (int c = 0; c < provinceList.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    String cityName = provinceList.get(i).getCityList().get(c).getName();
                    cityNameOfProvince.add(cityName);//添加城市
                    ArrayList<String> areas = new ArrayList<>();
                    //如果无地区数据,建议添加空字符串,防止数据为null
                    if (provinceList.get(i).getCityList().get(c).getArea() == null
                                    ||provinceList.get(i).getCityList().get(c).getArea().size() == 0) {
                        // A city with no areas gets one empty-string entry so every city keeps a
                        // third-level list; picking it adds nothing to the text.
                        areas.add("");
                    } else {
                        areas.addAll(provinceList.get(i).getCityList().get(c).getArea());
                    }
                    areasOfProvince.add(areas);//添加该市地区数据
                }
                cityNameLists.add(cityNameOfProvince);
                areaLists.add(areasOfProvince);//添加该省地区数据
            }
            // All three lists are assigned in one UI-thread task so the picker never sees them out
            // of step.
            ThreadUtils.runOnUiThread(() -> {
                options1Items = provinceList;
                options2Items = cityNameLists;
                options3Items = areaLists;
            });
        });

    }

    //解析数据
    public ArrayList<ProvinceBean> parseData(String result) {//Gson 解析
        // On any parse failure the exception is only printed and the provinces parsed before it
        // are returned, so bad or missing JSON gives an empty or shortened list rather than an
        // error.
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }


    public void showNativePlacePickerView(Context context, SettingBar settingBar) {

        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Joins province, city and area names with no separator; e.g. options1=0,
                // options2=1, options3=2 gives the name of province 0, then city 1 of that
                // province, then area 2 of that city. Each part becomes an empty string when its
                // list is null or empty.
                String tx = (options1Items != null && options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") +
                        (options2Items != null && options2Items.size() > 0 && options2Items.get(options1).size() > 0 ?
                                options2Items.get(options1).get(options2) : "") +
                        (options2Items != null && options3Items != null && options2Items.size() > 0 && options3Items.get(options1).size() > 0
                                && options3Items.get(options1).get(options2).size() > 0 ?
                                options3Items.get(options1).get(options2).get(options3) : "");
                settingBar.setRightText(tx);
            }
        }).setTitleText("城市选择")
                .build();
        // If getProvinceList has not finished yet these lists are still null.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


    public void commit(boolean isEditModel, EditText etToolsDebugMaintainAddLocationDeviceUsername,
                       EditText etToolsDebugMaintainAddLocationDeviceUserphone,
                       SettingBar sbToolsDebugMaintainAddLocationDeviceSelectLocation,
                       EditText etToolsDebugMaintainAddLocationDeviceLocation,
                       String addressId
    ) {

        // Fields are checked in screen order and the first empty one shows a toast and stops the
        // submit, so no dialog or request happens.
        if (TextUtilsX.isContentEmpty(etToolsDebugMaintainAddLocationDeviceUsername)) {
            ToastUtils.show("请输入联系人姓名");
            return;
        }

        if (TextUtilsX.isContentEmpty(etToolsDebugMaintainAddLocationDeviceUserphone)) {
            ToastUtils.show("请输入联系人电话");
            return;
        }

        if (TextUtilsX.isEmpty(sbToolsDebugMaintainAddLocationDeviceSelectLocation.getRightText())) {
            ToastUtils.show("请选择联系人地址");
            return;
        }

        if (TextUtilsX.isContentEmpty(etToolsDebugMaintainAddLocationDeviceLocation)) {
            ToastUtils.show("请输入详细地址");
            return;
        }

        String name = TextUtilsX.getText(etToolsDebugMaintainAddLocationDeviceUsername);
        String phone = TextUtilsX.getText(etToolsDebugMaintainAddLocationDeviceUserphone);
        String logAddress = sbToolsDebugMaintainAddLocationDeviceSelectLocation.getRightText().toString();
        String locaAdress = TextUtilsX.getText(etToolsDebugMaintainAddLocationDeviceLocation);

        if (loadingDialog == null) {

            loadingDialog = new LoadingDialog.Builder(activity);
            loadingDialog.setListener(this);
        }

        // The dialog is shown before the request; the callbacks below turn it into a success or
        // error state, and its dismissal reaches onDismiss.
        loadingDialog.show();

        if (isEditModel) {
            editCommit(addressId, name, phone, logAddress, locaAdress);
        } else {
            addCommit(name, phone, logAddress, locaAdress);
        }
    }

    /**
     * Sends the edited fields with the existing address id; success and failure both end in the
     * shared loading dialog.
     */
    private void editCommit(String addressId, String name, String phone, String logAddress, String locaAdress) {

        HttpManager.editMaintAddress(addressId, name, phone, logAddress, locaAdress,
                new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                    @Override
                    public void onRequestSucceed(BaseResultBean returnValue) {
                        loadingDialog.showSuccess("保存成功");
                    }

                    @Override
                    public void onRequestFail(String message) {
                        loadingDialog.showError(message);
                    }
                });
    }

    /**
     * Same as editCommit without an id, creating a new address.
     */
    private void addCommit(String name, String phone, String logAddress, String locaAdress) {

        HttpManager.addMaintAddress(name, phone, logAddress, locaAdress,
                new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                    @Override
                    public void onRequestSucceed(BaseResultBean returnValue) {
                        loadingDialog.showSuccess("新增成功");
                    }

                    @Override
                    public void onRequestFail(String message) {
                        loadingDialog.showError(message);
                    }
                });
    }


    @Override
    public void onDismiss(boolean isSuccess) {
        // Only a successful save closes the screen and reports RESULT_OK to the caller; after an
        // error the form stays open for another try, and the isFinishing check skips finishing an
        // activity already on its way out.
        if (isSuccess) {
            if (!activity.isFinishing()) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
