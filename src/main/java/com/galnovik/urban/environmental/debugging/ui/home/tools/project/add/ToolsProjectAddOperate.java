/*
 * Books debugging tools and devices for a project. It loads province, city and area choices from a
 * bundled asset, fetches projects and, per usage period, the selectable items, then posts a new or
 * edited schedule. Pickers and dialogs write their results into SettingBar views and into this
 * object's fields, and commit reads both to build the request. Tools and devices each keep their
 * own period, cached choices and chosen ids, while one shared pair records the period of the last
 * fetch. A side's period must be set before its item dialog can open.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.add;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ChoiceToolListOrEquipmentListBean;
import com.galnovik.urban.environmental.debugging.bean.EditViewResourceSchedByIdBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectListBean;
import com.galnovik.urban.environmental.debugging.bean.ProvinceBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.galnovik.urban.environmental.debugging.view.CycleTimeDialog;
import com.google.gson.Gson;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.manager.ThreadPoolManager;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceBean;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceDialog;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class ToolsProjectAddOperate implements LoadingDialog.DismissListener {
    /**
     * Province, city and area columns for the place picker: options2Items.get(i) holds the city
     * names of province i, and options3Items.get(i).get(c) holds the areas of city c in that
     * province. All three stay null until getProvinceList posts its result.
     */
    private List<ProvinceBean> options1Items;
    private ArrayList<ArrayList<String>> options2Items;
    private ArrayList<ArrayList<ArrayList<String>>> options3Items;
    /**
     * Usage period of each side, filled by showCycleTimeDialog or the setters; a side with an
     * empty pair cannot open its item dialog.
     */
    private String toolsStartTime;
    private String toolsEndTime;
    private String deviceStartTime;
    private String deviceEndTime;
    /**
     * Projects from getProjectList; this stays null when that request fails or returns no data,
     * and showProjectPicker then only shows a toast.
     */
    private List<ProjectListBean.DataBean> projectListBean;
    /**
     * Cached item choices for each side from its last fetch; the list is emptied when that side's
     * period changes, so the next dialog open refetches.
     */
    private List<MultipleChoiceBean> toolsChoiceBean = new ArrayList<>();
    private List<MultipleChoiceBean> deviceChoiceBean = new ArrayList<>();
    /**
     * Chosen item ids for each side. Each list is cleared and refilled in place when the dialog is
     * confirmed, its size gates commit, and it decides whether that side is sent at all.
     */
    private List<String> currentToolsSelectIds = new ArrayList<>();
    private List<String> currentDeviceSelectIds = new ArrayList<>();
    private final BaseActivity activity;
    /**
     * One loading dialog shared by every request; its dismiss reaches onDismiss below.
     */
    private final LoadingDialog.Builder loadingDialog;
    /**
     * Record ids for each side, sent as Id only in the edit payload.
     */
    private String toolsTypeId;
    private String deviceTypeId;
    private final ToolsProjectAddCallback toolsProjectAddCallback;

    /**
     * Period of the most recent item fetch, shared by both sides; a side's cached list is reused
     * only while that side's period equals this pair.
     */
    private String currentStartTime;
    private String currentEndTime;


    public ToolsProjectAddOperate(BaseActivity activity, ToolsProjectAddCallback toolsProjectAddCallback) {
        this.toolsProjectAddCallback = toolsProjectAddCallback;
        this.activity = activity;
        this.loadingDialog = new LoadingDialog.Builder(activity);
        this.loadingDialog.setListener(this);

    }

    /**
     * Stores the caller's own list instance, so confirming the item dialog later clears and
     * refills that same list.
     */
    public void setCurrentToolsSelectIds(List<String> currentToolsSelectIds) {
        this.currentToolsSelectIds = currentToolsSelectIds;
    }

    public void setCurrentDeviceSelectIds(List<String> currentDeviceSelectIds) {
        this.currentDeviceSelectIds = currentDeviceSelectIds;
    }

    public void setToolsStartTime(String toolsStartTime) {
        this.toolsStartTime = toolsStartTime;
    }

    public void setToolsEndTime(String toolsEndTime) {
        this.toolsEndTime = toolsEndTime;
    }

    public void setToolsTypeId(String toolsTypeId) {
        this.toolsTypeId = toolsTypeId;
    }

    public void setDeviceStartTime(String deviceStartTime) {
        this.deviceStartTime = deviceStartTime;
    }

    public void setDeviceEndTime(String deviceEndTime) {
        this.deviceEndTime = deviceEndTime;
    }

    public void setDeviceTypeId(String deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }


    /**
     * Parses the asset off the main thread, then posts the three columns to the UI thread, where
     * the pickers read them. Example: a province with city A (areas a1, a2) and city B (no areas)
     * yields the city column [A, B] and the area column [[a1, a2], [""]].
     */
    public void getProvinceList() {
        ThreadPoolManager.getInstance().execute(() -> {
            String json = ResourceUtils.readAssets2String("province.json");
            ArrayList<ProvinceBean> provinceBeans = parseData(json);
            List<ProvinceBean> options1Items = provinceBeans;
            ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
            for (int i = 0; i < provinceBeans.size(); i++) {//遍历省份
                ArrayList<String> options2Item = new ArrayList<>();
                ArrayList<ArrayList<String>> options3Item = new ArrayList<>();
                for (int c = 0; c < provinceBeans.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                    options2Item.add(provinceBeans.get(i).getCityList().get(c).getName());
                    ArrayList<String> options3Item_3 = new ArrayList<>();
                    // A city with no areas gets one empty entry, so the third column keeps one
                    // list per city and the picker's indices stay aligned; the empty string adds
                    // nothing to the text the place picker builds.
                    if (provinceBeans.get(i).getCityList().get(c).getArea() == null || provinceBeans.get(i).getCityList().get(c).getArea().size() == 0) {
                        options3Item_3.add("");
                    } else {
                        options3Item_3.addAll(provinceBeans.get(i).getCityList().get(c).getArea());
                    }
                    //该城市对应地区所有数据
                    options3Item.add(options3Item_3);
                }
                //省份所有城市
                options2Items.add(options2Item);
                //省份所有地区
                options3Items.add(options3Item);
            }
            ThreadUtils.runOnUiThread(() -> {
                this.options1Items = options1Items;
                this.options2Items = options2Items;
                this.options3Items = options3Items;
            });
        });
    }

    /**
     * Converts each array element to a ProvinceBean with Gson. Any exception, such as malformed
     * JSON or an element that is not an object, is printed, and the entries parsed before it are
     * returned. The result may therefore be short or empty, but it is never null.
     */
    public ArrayList<ProvinceBean> parseData(String result) {
        //Gson 解析
        ArrayList<ProvinceBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                ProvinceBean entity = gson.fromJson(data.optJSONObject(i).toString(), ProvinceBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Stores the data list only on success; a failure, or a response with no data, leaves the
     * earlier list in place.
     */
    public void getProjectList() {
        HttpManager.getProjectList(new HttpCallBack<ProjectListBean>(ProjectListBean.class) {
            @Override
            public void onRequestSucceed(ProjectListBean projectListBean) {
                if (projectListBean != null && projectListBean.getData() != null) {
                    ToolsProjectAddOperate.this.projectListBean = projectListBean.getData();
                }
            }

            @Override
            public void onRequestFail(String msg) {

            }
        });

    }

    /**
     * Single-column picker of project names. Confirming writes the name as the bar's right text
     * and the project id as its tag, which the submit methods later send as ProjName and ProjId.
     */
    void showProjectPicker(SettingBar settingBar) {

        if (projectListBean == null || projectListBean.size() == 0) {
            ToastUtils.show("暂无项目信息");
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                settingBar.setRightText(projectListBean.get(options1).getItemName());
                settingBar.setTag(projectListBean.get(options1).getItemId());
            }
        })
                .setCancelColor(activity.getColor(R.color.debug_system_picker_cancel_text_color))
                .setSubmitColor(activity.getColor(R.color.debug_system_picker_confirm_text_color))
                .setLineSpacingMultiplier(2.0f)
                .build();
        List<String> options = new ArrayList<>();
        for (ProjectListBean.DataBean item : projectListBean
        ) {
            options.add(item.getItemName());
        }
        pvOptions.setPicker(options);
        // Preselects the row whose name matches the bar's current text, so reopening the picker
        // lands on the previous choice.
        pvOptions.setSelectOptions(options.indexOf(settingBar.getRightText()));
        pvOptions.show();
    }


    /**
     * Opens the item dialog for one side. A side with no period only shows a toast. If the period
     * equals the last fetched one and that side's cache is non-empty, the cache is shown without a
     * request; otherwise the period is recorded and the list is fetched.
     */
    public void showEquipmentSelectionDialog(boolean isTools, SettingBar settingBar) {
        if (isTools) {
            if (TextUtilsX.isEmpty(toolsStartTime, toolsEndTime)) {
                ToastUtils.show("请先选择调试工具使用周期");
                return;
            }

            // Example: if the tools period was fetched earlier and has not changed, the cached
            // list reopens with its previous checks. After a new period is picked the cache is
            // empty, so this test fails and a fetch follows.
            if (TextUtilsX.isNotEmpty(currentStartTime, currentEndTime) && currentStartTime.equals(toolsStartTime) && currentEndTime.equals(toolsEndTime) && toolsChoiceBean != null && toolsChoiceBean.size() > 0) {
                showEquipmentSelectionMultipleDialog(true, toolsChoiceBean, settingBar);
                return;
            }
            // Recorded before the request, so this pair holds the requested period even if the
            // fetch later fails.
            currentStartTime = toolsStartTime;
            currentEndTime = toolsEndTime;
        } else {
            if (TextUtilsX.isEmpty(deviceStartTime, deviceEndTime)) {
                ToastUtils.show("请先选择调试工具使用周期");
                return;
            }
            // Because both sides share the last-fetch pair, opening the other side with a
            // different period refetches, and returning to the first side then refetches as well,
            // unless both periods are equal.
            if (TextUtilsX.isNotEmpty(currentStartTime, currentEndTime) && currentStartTime.equals(deviceStartTime) && currentEndTime.equals(deviceEndTime) && deviceChoiceBean != null && deviceChoiceBean.size() > 0) {
                showEquipmentSelectionMultipleDialog(false, deviceChoiceBean, settingBar);
                return;
            }
            currentStartTime = deviceStartTime;
            currentEndTime = deviceEndTime;
        }


        // The loading dialog shows when the request starts. An empty result and a failure both end
        // as an error on that dialog, and only a non-empty result opens the choice dialog.
        HttpManager.choiceToolListOrEquipmentList(currentStartTime, currentEndTime, "", isTools, new HttpCallBack<ChoiceToolListOrEquipmentListBean>(ChoiceToolListOrEquipmentListBean.class) {
            @Override
            public void onStart(Request<ChoiceToolListOrEquipmentListBean, ? extends Request> request) {
                super.onStart(request);
                loadingDialog.show();
            }

            @Override
            public void onRequestSucceed(ChoiceToolListOrEquipmentListBean choiceToolListOrEquipmentListBean) {
                if (choiceToolListOrEquipmentListBean == null || choiceToolListOrEquipmentListBean.getData() == null || choiceToolListOrEquipmentListBean.getData().size() <= 0) {
                    loadingDialog.showError("该周期下暂无设备选型可选");
                    return;
                }
                loadingDialog.dismiss();
                List<ChoiceToolListOrEquipmentListBean.DataBean> data = choiceToolListOrEquipmentListBean.getData();

                // The side's cache is rebuilt from the response, so items no longer offered for
                // this period drop out.
                if (isTools) {
                    toolsChoiceBean.clear();
                } else {
                    deviceChoiceBean.clear();
                }
                for (int i = 0; i < data.size(); i++) {
                    ChoiceToolListOrEquipmentListBean.DataBean dataBean = data.get(i);
                    if (isTools) {
                        // Each row carries the item name, a checked flag that is true when its id
                        // is already among the chosen ids, and the id. Example: with chosen ids
                        // [7] and items 5 and 7, only the second row starts checked.
                        toolsChoiceBean.add(i, new MultipleChoiceBean(dataBean.getEquipName(), !(currentToolsSelectIds == null) && currentToolsSelectIds.contains(dataBean.getId()), dataBean.getId()));
                    } else {
                        deviceChoiceBean.add(i, new MultipleChoiceBean(dataBean.getEquipName(), !(currentDeviceSelectIds == null) && currentDeviceSelectIds.contains(dataBean.getId()), dataBean.getId()));
                    }
                }
                showEquipmentSelectionMultipleDialog(isTools, isTools ? toolsChoiceBean : deviceChoiceBean, settingBar);
            }

            @Override
            public void onRequestFail(String msg) {
                loadingDialog.showError(msg);

            }
        });
    }

    /**
     * Shows a multiple-choice dialog over the list it is given; that list is the side's cache
     * object itself, not a copy made here.
     */
    private void showEquipmentSelectionMultipleDialog(boolean isTools, List<MultipleChoiceBean> data, SettingBar settingBar) {
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog();
        multipleChoiceDialog.setTitle("设备选型");
        multipleChoiceDialog.setData(data);
        multipleChoiceDialog.setChoiceType(true);
        multipleChoiceDialog.setListener(new MultipleChoiceDialog.OnChoiceConfirmListener() {
            @Override
            public void onChoiced(List<Object> tags, List<String> names) {
                if (isTools) {
                    // The confirmed tags replace the previous selection rather than adding to it;
                    // a confirm with no tags leaves the side with no chosen ids.
                    currentToolsSelectIds.clear();
                } else {
                    currentDeviceSelectIds.clear();
                }
                if (tags != null && tags.size() > 0) {
                    for (Object data :
                            tags) {
                        if (isTools) {
                            // Each value in tags is cast to String and stored as a chosen id.
                            currentToolsSelectIds.add((String) data);
                        } else {
                            currentDeviceSelectIds.add((String) data);
                        }
                    }
                }
                if (isTools) {
                    // The bar shows only a count. Example: three confirmed tools give 已选择3个工具, and
                    // zero give 已选择0个工具.
                    settingBar.setRightText("已选择" + currentToolsSelectIds.size() + "个工具");
                } else {
                    settingBar.setRightText("已选择" + currentDeviceSelectIds.size() + "个设备");
                }

            }
        });
        multipleChoiceDialog.show(activity.getSupportFragmentManager(), "mSbAddTodoZdry");
    }

    /**
     * Three-level place picker fed by the columns from getProvinceList; the result is the
     * province, city and area names joined with no separator.
     */
    public void showNativePlacePickerView(SettingBar settingBar) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (options1Items != null && options1Items.size() > 0 ?
                        options1Items.get(options1).getPickerViewText() : "") +
                        (options2Items != null && options2Items.size() > 0 &&
                                (options2Items.get(options1)).size() > 0 ?
                                options2Items.get(options1).get(option2) : "") +
                        (options2Items != null && options3Items != null && options2Items.size() > 0 &&
                                (options3Items.get(options1)).size() > 0 &&
                                (options3Items.get(options1).get(option2)).size() > 0 ?
                                options3Items.get(options1).get(option2).get(options3) : "");
                settingBar.setRightText(tx);
            }
        })

                .setTitleText("城市选择")

                .build();


        pvOptions.setPicker(options1Items, options2Items, options3Items);//三级选择器
        pvOptions.show();
    }

    /**
     * A new period is stored without clearing the chosen ids. That side's cached list is cleared,
     * which forces a refetch the next time the equipment dialog opens.
     */
    public void showCycleTimeDialog(SettingBar settingBar, boolean isTools) {
        CycleTimeDialog cycleTimeDialog = new CycleTimeDialog();
        cycleTimeDialog.setCycleTimeDialogSlectedListener(new CycleTimeDialog.CycleTimeDialogSlectedListener() {
            @Override
            public void onSelected(String startDate, String EndDate) {
                // The bar shows start and end joined by a dash, and the dates are stored as that
                // side's period exactly as the dialog returns them.
                settingBar.setRightText(startDate + "—" + EndDate);
                if (isTools) {
                    toolsStartTime = startDate;
                    toolsEndTime = EndDate;
                    toolsChoiceBean.clear();
                } else {
                    deviceStartTime = startDate;
                    deviceEndTime = EndDate;
                    deviceChoiceBean.clear();
                }
            }

        });
        cycleTimeDialog.show(activity.getSupportFragmentManager(), "CycleTimeDialog");

    }

    /**
     * Loads an existing schedule for editing and passes the bean or the error message to the
     * callback; no loading dialog is shown.
     */
    public void getEchoData(String id) {
        HttpManager.editViewResourceSchedById(id, new HttpCallBack<EditViewResourceSchedByIdBean>(EditViewResourceSchedByIdBean.class) {
            @Override
            public void onRequestSucceed(EditViewResourceSchedByIdBean editViewResourceSchedByIdBean) {
                toolsProjectAddCallback.onResultEchoDataSuccess(editViewResourceSchedByIdBean);
            }

            @Override
            public void onRequestFail(String msg) {
                toolsProjectAddCallback.onResultEchoDataFail(msg);
            }
        });
    }

    /**
     * The checks run in order and stop at the first failure with a toast: project, then at least
     * one chosen id on either side, then contact, phone, place and detailed address. Each of the
     * last four passes if either side has it. A confirmation dialog then chooses edit or add by
     * isEdit.
     */
    public void commit(boolean isEdit,SettingBar projectTv, EditText toolsContactEtv, EditText toolsPhoneEtv,
                       SettingBar toolsPlaceTv, EditText toolsDetailedAddressEtv, EditText deviceContactEtv,
                       EditText devicePhoneEtv, SettingBar devicePlaceTV, EditText deviceDetailedAddressEtv,String id) {
        if (TextUtilsX.isEmpty(projectTv.getRightText())) {
            ToastUtils.show("请选择项目");
            return;
        }

        if (currentToolsSelectIds.size() == 0 && currentDeviceSelectIds.size() == 0) {
            ToastUtils.show("请选择设备选型");
            return;
        }

        // Example: a filled tool contact with an empty device contact passes here; both empty
        // fails.
        if (TextUtilsX.isContentEmpty(toolsContactEtv) && TextUtilsX.isContentEmpty(deviceContactEtv)) {
            ToastUtils.show("请填写联系人");
            return;
        }
        if (TextUtilsX.isContentEmpty(toolsPhoneEtv) && TextUtilsX.isContentEmpty(devicePhoneEtv)) {
            ToastUtils.show("请填写联系电话");
            return;
        }
        if (TextUtilsX.isEmpty(toolsPlaceTv.getRightText()) && TextUtilsX.isEmpty(devicePlaceTV.getRightText())) {
            ToastUtils.show("请选择物流地址");
            return;
        }
        if (TextUtilsX.isContentEmpty(toolsDetailedAddressEtv) && TextUtilsX.isContentEmpty(deviceDetailedAddressEtv)) {
            ToastUtils.show("请填写详细地址");
            return;
        }
        new MessageDialog.Builder(activity).setMessage("确定提交吗？").setListener(dialog -> {
            if (isEdit) {
                editSaveResourceSchedById(projectTv, toolsContactEtv, toolsPhoneEtv, toolsPlaceTv, toolsDetailedAddressEtv, deviceContactEtv, devicePhoneEtv, devicePlaceTV, deviceDetailedAddressEtv,id);
            } else {
                addResourceSched(projectTv, toolsContactEtv, toolsPhoneEtv, toolsPlaceTv, toolsDetailedAddressEtv, deviceContactEtv, devicePhoneEtv, devicePlaceTV, deviceDetailedAddressEtv);
            }

        }).show();

    }

    /**
     * Builds the add payload: the project id from the project bar's tag, its name, the current
     * user's id and a datalist with one map per side. TypeInt is 0 for tools and 1 for devices,
     * and each datalistm entry wraps one chosen id under ToolIdOrEquipId.
     */
    private void addResourceSched(SettingBar projectTv, EditText toolsContactEtv, EditText toolsPhoneEtv, SettingBar toolsPlaceTv, EditText toolsDetailedAddressEtv, EditText deviceContactEtv, EditText devicePhoneEtv, SettingBar devicePlaceTV, EditText deviceDetailedAddressEtv) {
        Map<String, Object> map = new HashMap<>();
        map.put("ProjId",projectTv.getTag());
        map.put("ProjName",projectTv.getRightText());
        map.put("RegHumId", UserUtils.getUserInfo().getUid());
        Map toolsMap = new HashMap<>();
        toolsMap.put("StartDate",toolsStartTime);
        toolsMap.put("EndDate",toolsEndTime);
        toolsMap.put("Contacts",TextUtilsX.getText(toolsContactEtv));
        toolsMap.put("ContactNum",TextUtilsX.getText(toolsPhoneEtv));
        toolsMap.put("LogAddress",toolsPlaceTv.getRightText());
        toolsMap.put("DetailAddress",TextUtilsX.getText(toolsDetailedAddressEtv));
        toolsMap.put("TypeInt",0);
        List<Map> toolDataListM = new ArrayList<>();
        for (String id : currentToolsSelectIds
        ) {
            Map dataMap = new HashMap<>();
            dataMap.put("ToolIdOrEquipId",id);
            toolDataListM.add(dataMap);
        }
        toolsMap.put("datalistm",toolDataListM);

        Map deviceMap = new HashMap<>();
        deviceMap.put("StartDate",deviceStartTime);
        deviceMap.put("EndDate",deviceEndTime);
        deviceMap.put("Contacts",TextUtilsX.getText(deviceContactEtv));
        deviceMap.put("ContactNum",TextUtilsX.getText(devicePhoneEtv));
        deviceMap.put("LogAddress",devicePlaceTV.getRightText());
        deviceMap.put("DetailAddress",TextUtilsX.getText(deviceDetailedAddressEtv));
        deviceMap.put("TypeInt",1);
        List<Map> deivceDataListM = new ArrayList<>();
        for (String id : currentDeviceSelectIds
        ) {
            Map dataMap = new HashMap<>();
            dataMap.put("ToolIdOrEquipId",id);
            deivceDataListM.add(dataMap);
        }
        deviceMap.put("datalistm",deivceDataListM);

        List datalist = new ArrayList<>();
        List<Map<String,String>> listMap = (List) toolsMap.get("datalistm");
        List<Map<String,String>> deviceMapListM = (List) deviceMap.get("datalistm");
        // A side is sent only when it has chosen ids. Example: tool ids [3, 4] and no device ids
        // give a datalist holding just the tools map, with two entries.
        if (listMap!=null && listMap.size()>0){
            datalist.add(toolsMap);
        }
        if (deviceMapListM !=null&& deviceMapListM.size()>0){
            datalist.add(deviceMap);
        }



        map.put("datalist",datalist);
        // Shows the shared loading dialog when the request starts, then either a success state or
        // the server's message when it ends.
        HttpManager.addResourceSched(map, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onStart(Request<BaseResultBean, ? extends Request> request) {
                super.onStart(request);
                loadingDialog.show();
            }

            @Override
            public void onRequestSucceed(BaseResultBean baseResultBean) {

                loadingDialog.showSuccess("提交成功");
            }

            @Override
            public void onRequestFail(String msg) {
                loadingDialog.showError(msg);
            }
        });

    }

    /**
     * Builds the same payload as the add path, except that the top level carries the schedule Id
     * instead of RegHumId. Each side map also carries its record Id from setToolsTypeId or
     * setDeviceTypeId, which stays null if never set.
     */
    private void editSaveResourceSchedById(SettingBar projectTv, EditText toolsContactEtv, EditText toolsPhoneEtv, SettingBar toolsPlaceTv, EditText toolsDetailedAddressEtv, EditText deviceContactEtv, EditText devicePhoneEtv, SettingBar devicePlaceTV, EditText deviceDetailedAddressEtv,String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("Id", id);
        map.put("ProjId",projectTv.getTag());
        map.put("ProjName",projectTv.getRightText());
        Map toolsMap = new HashMap<>();
        toolsMap.put("StartDate",toolsStartTime);
        toolsMap.put("EndDate",toolsEndTime);
        toolsMap.put("Contacts",TextUtilsX.getText(toolsContactEtv));
        toolsMap.put("ContactNum",TextUtilsX.getText(toolsPhoneEtv));
        toolsMap.put("LogAddress",toolsPlaceTv.getRightText());
        toolsMap.put("DetailAddress",TextUtilsX.getText(toolsDetailedAddressEtv));
        toolsMap.put("TypeInt",0);
        toolsMap.put("Id",toolsTypeId);
        List<Map> toolDataListM = new ArrayList<>();
        for (String selectId : currentToolsSelectIds
        ) {
            Map dataMap = new HashMap<>();
            dataMap.put("ToolIdOrEquipId",selectId);
            toolDataListM.add(dataMap);
        }
        toolsMap.put("datalistm",toolDataListM);

        Map deviceMap = new HashMap<>();
        deviceMap.put("StartDate",deviceStartTime);
        deviceMap.put("EndDate",deviceEndTime);
        deviceMap.put("Contacts",TextUtilsX.getText(deviceContactEtv));
        deviceMap.put("ContactNum",TextUtilsX.getText(devicePhoneEtv));
        deviceMap.put("LogAddress",devicePlaceTV.getRightText());
        deviceMap.put("DetailAddress",TextUtilsX.getText(deviceDetailedAddressEtv));
        deviceMap.put("TypeInt",1);
        deviceMap.put("Id",deviceTypeId);
        List<Map> deivceDataListM = new ArrayList<>();
        for (String selectId : currentDeviceSelectIds
        ) {
            Map dataMap = new HashMap<>();
            dataMap.put("ToolIdOrEquipId",selectId);
            deivceDataListM.add(dataMap);
        }
        deviceMap.put("datalistm",deivceDataListM);

        List datalist = new ArrayList<>();
        List<Map<String,String>> listMap = (List) toolsMap.get("datalistm");
        List<Map<String,String>> deviceMapListM = (List) deviceMap.get("datalistm");
        // Same rule as the add path: a side with no chosen ids is left out of datalist, even
        // though its Id was set above.
        if (listMap!=null && listMap.size()>0){
            datalist.add(toolsMap);
        }
        if (deviceMapListM !=null&& deviceMapListM.size()>0){
            datalist.add(deviceMap);
        }
        Log.i("DevLog", "editSaveResourceSchedById: "+datalist);


        map.put("datalist",datalist);
        HttpManager.editSaveResourceSchedById(map, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onStart(Request<BaseResultBean, ? extends Request> request) {
                super.onStart(request);
                loadingDialog.show();
            }

            @Override
            public void onRequestSucceed(BaseResultBean baseResultBean) {

                loadingDialog.showSuccess("提交成功");
            }

            @Override
            public void onRequestFail(String msg) {
                loadingDialog.showError(msg);
            }
        });

    }

    /**
     * This listener is registered for the one loading dialog used by every request. When the
     * dialog reports success, the screen closes with RESULT_OK.
     */
    @Override
    public void onDismiss(boolean isSuccess) {
        // A dismiss that is not a success leaves the screen open, so the form can be corrected and
        // sent again.
        if (isSuccess) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
