/*
 * Builds a form that creates or edits a project's schedule, with a tools section and a devices
 * section. Each section holds a date range, selected items, a contact name and phone, a picked
 * location and a detailed address. initData chooses the mode from the "PROJECT_ITEM_ID" extra: a
 * non-empty value means edit mode, which hides the project picker, locks both item pickers and
 * requests the saved data. onResultEchoDataSuccess then fills the views and passes ids and times
 * to ToolsProjectAddOperate, which also handles every click and the final commit. The hint layout
 * shows the loading, empty and error states, and retry repeats the saved-data request.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.EditViewResourceSchedByIdBean;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SettingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener, as the callback for ToolsProjectAddOperate's saved-data request,
 * and as the supplier of the hint layout used for status states.
 */
public class ToolsProjectAddActivity extends BaseActivity implements View.OnClickListener, ToolsProjectAddCallback,
        StatusAction, HintLayout.OnRetryListener {

    private SettingBar mSbToolsProjectAddSelectProject;
    private SettingBar mSbToolsProjectAddToolsSelectDate;
    private SettingBar mSbToolsProjectAddToolsSelectDevice;
    private EditText mEtToolsProjectAddToolsUsername;
    private EditText mEtToolsProjectAddToolsUserphone;
    private SettingBar mSbToolsProjectAddToolsSelectLocation;
    private EditText mEtToolsProjectAddToolsLocation;
    private SettingBar mSbToolsProjectAddDeviceSelectDate;
    private SettingBar mSbToolsProjectAddDeviceSelectDevice;
    private EditText mEtToolsProjectAddDeviceUsername;
    private EditText mEtToolsProjectAddDeviceUserphone;
    private SettingBar mSbToolsProjectAddDeviceSelectLocation;
    private EditText mEtToolsProjectAddDeviceLocation;
    private TextView mTvToolsProjectAddSubmit;
    //编辑
    private TextView mTvToolsProjectEditShowProject;
    /**
     * Created in initData with this activity as both context and callback, and it holds the tool
     * and device ids, times and type ids pushed in from the saved data.
     */
    private ToolsProjectAddOperate toolsProjectAddOperate;
    /**
     * Taken from the intent extra; a non-empty value switches on edit mode, and it is reused by
     * the retry handler and by commit.
     */
    private String itemId;
    /**
     * Set to true only in initData, and passed to commit so it can tell a new schedule from an
     * edit.
     */
    private boolean isEditMode;
    /**
     * Made visible in create mode, and in edit mode only when a type 0 entry has a non-empty id.
     */
    private LinearLayoutCompat mLlToolsProjectAddContainer;
    /**
     * Made visible in create mode, and in edit mode only when a non-zero type entry has a
     * non-empty id.
     */
    private LinearLayoutCompat mLlDevicesProjectAddContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_project_add;
    }

    @Override
    protected void initView() {
        getStatusBarConfig().keyboardEnable(true).init();
        mSbToolsProjectAddSelectProject = findViewById(R.id.sb_tools_project_add_select_project);
        mSbToolsProjectAddToolsSelectDate = findViewById(R.id.sb_tools_project_add_tools_select_date);
        mSbToolsProjectAddToolsSelectDevice = findViewById(R.id.sb_tools_project_add_tools_select_device);
        mEtToolsProjectAddToolsUsername = findViewById(R.id.et_tools_project_add_tools_username);
        mEtToolsProjectAddToolsUserphone = findViewById(R.id.et_tools_project_add_tools_userphone);
        mSbToolsProjectAddToolsSelectLocation = findViewById(R.id.sb_tools_project_add_tools_select_location);
        mEtToolsProjectAddToolsLocation = findViewById(R.id.et_tools_project_add_tools_location);
        mSbToolsProjectAddDeviceSelectDate = findViewById(R.id.sb_tools_project_add_device_select_date);
        mSbToolsProjectAddDeviceSelectDevice = findViewById(R.id.sb_tools_project_add_device_select_device);
        mEtToolsProjectAddDeviceUsername = findViewById(R.id.et_tools_project_add_device_username);
        mEtToolsProjectAddDeviceUserphone = findViewById(R.id.et_tools_project_add_device_userphone);
        mSbToolsProjectAddDeviceSelectLocation = findViewById(R.id.sb_tools_project_add_device_select_location);
        mEtToolsProjectAddDeviceLocation = findViewById(R.id.et_tools_project_add_device_location);
        mTvToolsProjectAddSubmit = findViewById(R.id.tv_tools_project_add_submit);
        mTvToolsProjectEditShowProject = findViewById(R.id.tv_tools_project_edit_show_project);
        mLlToolsProjectAddContainer = findViewById(R.id.ll_tools_project_add_container);
        mLlDevicesProjectAddContainer = findViewById(R.id.ll_devices_project_add_container);
    }

    @Override
    protected void initListener() {
        // Only the setting bars and the submit button get listeners, and they all go to onClick;
        // the edit texts are read directly at commit.
        mSbToolsProjectAddSelectProject.setOnClickListener(this);
        mSbToolsProjectAddToolsSelectDate.setOnClickListener(this);
        mSbToolsProjectAddToolsSelectDevice.setOnClickListener(this);
        mSbToolsProjectAddToolsSelectLocation.setOnClickListener(this);
        mSbToolsProjectAddDeviceSelectDate.setOnClickListener(this);
        mSbToolsProjectAddDeviceSelectDevice.setOnClickListener(this);
        mSbToolsProjectAddDeviceSelectLocation.setOnClickListener(this);
        mTvToolsProjectAddSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Created before the extra is read, because both branches and the province and project
        // requests below use it.
        toolsProjectAddOperate = new ToolsProjectAddOperate(this, this);
        itemId = getString("PROJECT_ITEM_ID");
        if (TextUtilsX.isNotEmpty(itemId)) {
            isEditMode = true;
            // In edit mode the project can't change, so its name is shown in the text view
            // instead, and the bar keeps the project id as its tag for commit.
            mSbToolsProjectAddSelectProject.setEnabled(false);
            mSbToolsProjectAddSelectProject.setVisibility(View.GONE);
            mTvToolsProjectEditShowProject.setVisibility(View.VISIBLE);
            // The result comes back through onResultEchoDataSuccess or onResultEchoDataFail.
            toolsProjectAddOperate.getEchoData(itemId);
            // Item choices are locked while editing, because their ids come from the saved data.
            mSbToolsProjectAddToolsSelectDevice.setEnabled(false);
            mSbToolsProjectAddDeviceSelectDevice.setEnabled(false);
            setTitle("编辑调试项目");
            // Shown after the request starts and cleared by showComplete, showEmpty or showError
            // in the callbacks.
            showLoading();
        } else {
            mLlDevicesProjectAddContainer.setVisibility(View.VISIBLE);
            mLlToolsProjectAddContainer.setVisibility(View.VISIBLE);
        }
        // The province and project lists are requested in both modes.
        toolsProjectAddOperate.getProvinceList();
        toolsProjectAddOperate.getProjectList();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; the boolean passed to the operate object is true for the tools
        // section and false for the devices section.
        int id = v.getId();
        if (id == R.id.sb_tools_project_add_select_project) {
            toolsProjectAddOperate.showProjectPicker((SettingBar) v);
        } else if (id == R.id.sb_tools_project_add_tools_select_date) {
            toolsProjectAddOperate.showCycleTimeDialog((SettingBar) v, true);
        } else if (id == R.id.sb_tools_project_add_device_select_date) {
            toolsProjectAddOperate.showCycleTimeDialog((SettingBar) v, false);
        } else if (id == R.id.sb_tools_project_add_tools_select_device) {
            toolsProjectAddOperate.showEquipmentSelectionDialog(true, (SettingBar) v);
        } else if (id == R.id.sb_tools_project_add_device_select_device) {
            toolsProjectAddOperate.showEquipmentSelectionDialog(false, (SettingBar) v);
        } else if (id == R.id.sb_tools_project_add_tools_select_location || id == R.id.sb_tools_project_add_device_select_location) {
            toolsProjectAddOperate.showNativePlacePickerView((SettingBar) v);
        } else if (id == R.id.tv_tools_project_add_submit) {
            // Views are passed rather than their text, so commit reads whatever the user has typed
            // at that moment.
            toolsProjectAddOperate.commit(isEditMode,
                    mSbToolsProjectAddSelectProject,
                    mEtToolsProjectAddToolsUsername,
                    mEtToolsProjectAddToolsUserphone,
                    mSbToolsProjectAddToolsSelectLocation,
                    mEtToolsProjectAddToolsLocation,
                    mEtToolsProjectAddDeviceUsername,
                    mEtToolsProjectAddDeviceUserphone,
                    mSbToolsProjectAddDeviceSelectLocation,
                    mEtToolsProjectAddDeviceLocation,
                    itemId);
        }
    }

    @Override
    public void onResultEchoDataSuccess(EditViewResourceSchedByIdBean bean) {
        // Shows the empty state when the bean, its data list, or the first entry's datalist is
        // null or empty; only the first data entry is used.
        if (bean == null || bean.getData() == null || bean.getData().size() <= 0
                || bean.getData().get(0).getDatalist() == null
                || bean.getData().get(0).getDatalist().size() <= 0) {
            showEmpty();
            return;
        }
        showComplete();
        EditViewResourceSchedByIdBean.DataBean dataBean = bean.getData().get(0);
        mSbToolsProjectAddSelectProject.setRightText(dataBean.getProjName());
        // The id is stored as a tag even though the bar is hidden, because commit receives this
        // bar.
        mSbToolsProjectAddSelectProject.setTag(dataBean.getProjId());
        TextUtilsX.setText(mTvToolsProjectEditShowProject, dataBean.getProjName());
        // An entry with typeInt 0 fills the tools section, and any other value fills the devices
        // section; a later entry of the same type overwrites an earlier one.
        for (EditViewResourceSchedByIdBean.DataBean.DatalistBean datalistBean : dataBean.getDatalist()) {
            List<EditViewResourceSchedByIdBean.DataBean.DatalistBean.DatalistmBean> datalistm;
            List<String> selectIds;
            if (datalistBean.getTypeInt() == 0) {
                //显示工具排期
                if(TextUtilsX.isNotEmpty(datalistBean.getId())){
                    mLlToolsProjectAddContainer.setVisibility(View.VISIBLE);
                }
                //设置日期
                mSbToolsProjectAddToolsSelectDate.setRightText(datalistBean.getStartDate() + "-" + datalistBean.getEndDate());
                //选择的设备
                datalistm = datalistBean.getDatalistm();
                // Collects each item's ResourceSchedListId; for example, three items give the
                // label "已选择3个工具" and a list of three ids.
                selectIds = new ArrayList<>();
                for (EditViewResourceSchedByIdBean.DataBean.DatalistBean.DatalistmBean datalistmBean : datalistm) {
                    selectIds.add(datalistmBean.getResourceSchedListId());
                }
                mSbToolsProjectAddToolsSelectDevice.setRightText("已选择" + selectIds.size() + "个工具");
                // The ids and times go to the operate object, because the setting bars only hold
                // display text.
                toolsProjectAddOperate.setCurrentToolsSelectIds(selectIds);
                //时间
                toolsProjectAddOperate.setToolsStartTime(datalistBean.getStartDate());
                toolsProjectAddOperate.setToolsEndTime(datalistBean.getEndDate());
                //id
                toolsProjectAddOperate.setToolsTypeId(datalistBean.getId());
                //设置联系人
                TextUtilsX.setText(mEtToolsProjectAddToolsUsername, datalistBean.getContacts());
                //设置联系电话
                TextUtilsX.setText(mEtToolsProjectAddToolsUserphone, datalistBean.getContactNum());
                //设置放点
                mSbToolsProjectAddToolsSelectLocation.setRightText(datalistBean.getLogAddress());
                //设置详细信息
                TextUtilsX.setText(mEtToolsProjectAddToolsLocation, datalistBean.getDetailAddress());
            } else {
                //显示设备排期
                if(TextUtilsX.isNotEmpty(datalistBean.getId())){
                    mLlDevicesProjectAddContainer.setVisibility(View.VISIBLE);
                }
                //设置日期
                mSbToolsProjectAddDeviceSelectDate.setRightText(datalistBean.getStartDate() + "-" + datalistBean.getEndDate());
                //选择的设备
                datalistm = datalistBean.getDatalistm();
                // Same collection as the tools branch, but the label counts devices.
                selectIds = new ArrayList<>();
                for (EditViewResourceSchedByIdBean.DataBean.DatalistBean.DatalistmBean datalistmBean : datalistm) {
                    selectIds.add(datalistmBean.getResourceSchedListId());
                }
                mSbToolsProjectAddDeviceSelectDevice.setRightText("已选择" + selectIds.size() + "个设备");
                toolsProjectAddOperate.setCurrentDeviceSelectIds(selectIds);
                toolsProjectAddOperate.setDeviceStartTime(datalistBean.getStartDate());
                toolsProjectAddOperate.setDeviceEndTime(datalistBean.getEndDate());
                toolsProjectAddOperate.setDeviceTypeId(datalistBean.getId());
                //设置联系人
                TextUtilsX.setText(mEtToolsProjectAddDeviceUsername, datalistBean.getContacts());
                //设置联系电话
                TextUtilsX.setText(mEtToolsProjectAddDeviceUserphone, datalistBean.getContactNum());
                //设置放点
                mSbToolsProjectAddDeviceSelectLocation.setRightText(datalistBean.getLogAddress());
                //设置详细信息
                TextUtilsX.setText(mEtToolsProjectAddDeviceLocation, datalistBean.getDetailAddress());
            }
        }
    }

    @Override
    public void onResultEchoDataFail(String msg) {
        // The message is ignored; the error state is shown with this activity as the retry
        // listener.
        showError(this);
    }

    @Override
    public HintLayout getHintLayout() {
        // Looked up on every call rather than cached in a field.
        return findViewById(R.id.hl_tools_project_add);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry only repeats the saved-data request; the province and project lists are not
        // fetched again.
        showLoading();
        toolsProjectAddOperate.getEchoData(itemId);
    }
}
