/*
 * Shows a form for a maintenance address's contact name, phone, picked region and detailed
 * location, used both to add a new address and to edit an existing one. When an address bean
 * arrives under the MAINTAIN_LOCATION_ITEM_DATA key, initData switches to edit mode, fills the
 * fields and keeps the address id. Loading, picking, validation and submission are all delegated
 * to ToolsDebugMaintainAddLocationOperate, which receives the views themselves and reads their
 * text at submit time.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.addlocation;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.MaintAddressListBean;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.SettingBar;

/**
 * 增加地点(android)
 */
public class ToolsDebugMaintainAddLocationActivity extends BaseActivity implements View.OnClickListener {

    private EditText mEtToolsDebugMaintainAddLocationDeviceUsername;
    private EditText mEtToolsDebugMaintainAddLocationDeviceUserphone;
    /**
     * Its right-hand text holds the region chosen in the picker and is what gets submitted as the
     * region, so filling it in edit mode counts as a selection.
     */
    private SettingBar mSbToolsDebugMaintainAddLocationDeviceSelectLocation;
    private EditText mEtToolsDebugMaintainAddLocationDeviceLocation;
    private TextView mTvToolsDebugMaintainAddLocationSubmit;


    /**
     * Created in initData, so clicks routed to onClick assume initData has already run.
     */
    private ToolsDebugMaintainAddLocationOperate toolsDebugMaintainAddLocationOperate;

    //编辑model
    private boolean isEditModel = false;
    //编辑的地址的id
    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_debug_maintain_add_location;
    }

    @Override
    protected void initView() {
        mEtToolsDebugMaintainAddLocationDeviceUsername = findViewById(R.id.et_tools_debug_maintain_add_location_device_username);
        mEtToolsDebugMaintainAddLocationDeviceUserphone = findViewById(R.id.et_tools_debug_maintain_add_location_device_userphone);
        mSbToolsDebugMaintainAddLocationDeviceSelectLocation = findViewById(R.id.sb_tools_debug_maintain_add_location_device_select_location);
        mEtToolsDebugMaintainAddLocationDeviceLocation = findViewById(R.id.et_tools_debug_maintain_add_location_device_location);
        mTvToolsDebugMaintainAddLocationSubmit = findViewById(R.id.tv_tools_debug_maintain_add_location_submit);
    }

    @Override
    protected void initListener() {
        mSbToolsDebugMaintainAddLocationDeviceSelectLocation.setOnClickListener(this);
        mTvToolsDebugMaintainAddLocationSubmit.setOnClickListener(this);

    }

    @Override
    protected void initData() {

        // A non-null bean means edit mode; null leaves isEditModel false and addressId null, so
        // submit adds a new address.
        MaintAddressListBean.DataBean dataBean = (MaintAddressListBean.DataBean) getParcelable("MAINTAIN_LOCATION_ITEM_DATA");

        if (dataBean != null) {
            isEditModel = true;
            addressId = dataBean.getId();
            setTitle("编辑地址");

            TextUtilsX.setText(mEtToolsDebugMaintainAddLocationDeviceUsername, dataBean.getContacts());
            TextUtilsX.setText(mEtToolsDebugMaintainAddLocationDeviceUserphone, dataBean.getContactNum());
            mSbToolsDebugMaintainAddLocationDeviceSelectLocation.setRightText(dataBean.getLogAddress());
            TextUtilsX.setText(mEtToolsDebugMaintainAddLocationDeviceLocation, dataBean.getLocaAdress());
        }

        // The region lists load asynchronously; until they are published the operate holds no
        // lists for the picker.
        toolsDebugMaintainAddLocationOperate = new ToolsDebugMaintainAddLocationOperate(this);
        //初始化数据
        toolsDebugMaintainAddLocationOperate.getProvinceList();
    }


    @Override
    public void onClick(View v) {

        int i = v.getId();
        if (i == R.id.sb_tools_debug_maintain_add_location_device_select_location) {//选择地址
            toolsDebugMaintainAddLocationOperate.showNativePlacePickerView(ToolsDebugMaintainAddLocationActivity.this,
                    (SettingBar) v);
        } else if (i == R.id.tv_tools_debug_maintain_add_location_submit) { // submit
            // addressId is passed either way but only used when isEditModel is true.
            toolsDebugMaintainAddLocationOperate.commit(isEditModel, mEtToolsDebugMaintainAddLocationDeviceUsername,
                    mEtToolsDebugMaintainAddLocationDeviceUserphone,
                    mSbToolsDebugMaintainAddLocationDeviceSelectLocation,
                    mEtToolsDebugMaintainAddLocationDeviceLocation, addressId);
        }
    }
}
