/*
 * Configures a maintenance schedule for one device item: the user enters an interval, picks a
 * duration of 1 to 180 days, and chooses a maintenance address from
 * ToolsDebugMaintainLocationActivity. Item ids, the device name and the edit flag come from launch
 * values read in initData. In edit mode the saved settings are loaded first, and the HintLayout
 * retry repeats that load. commit checks the three inputs, then sends either the edit request,
 * which also carries the planning id, or the plain save request, and the loading dialog shows the
 * outcome. When that dialog is dismissed with a true flag, the screen returns RESULT_OK and
 * closes.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.config;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.MaintAddressListBean;
import com.galnovik.urban.environmental.debugging.bean.ViewMaintToConfigureBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.location.ToolsDebugMaintainLocationActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SettingBar;

import java.util.ArrayList;

public class ToolsDebugMaintainActivity extends BaseActivity implements View.OnClickListener, StatusAction, HintLayout.OnRetryListener, LoadingDialog.DismissListener {


    /**
     * 分配时长数量
     */
    public static final int DURATION_COUNT = 180;

    /**
     * 保养间隔
     */
    private EditText mEtToolsDebugMaintainInterval;

    /**
     * 分配时长
     */
    private SettingBar mSbToolsDebugDeviceMaintainDuration;

    /**
     * 分配地址
     */
    private SettingBar mSbToolsDebugDeviceMaintainLocationChange;

    /**
     * 间隔单位
     */
    private TextView mTvToolsDebugMaintainIntervalUnit;
    /**
     * 设备名称
     */
    private TextView mTvToolsDebugDeviceMaintainName;
    /**
     * 联系人
     */
    private SettingBar mSbToolsDebugDeviceMaintainUser;
    /**
     * 联系方式
     */
    private SettingBar mSbToolsDebugDeviceMaintainUserphone;
    /**
     * 保养地址
     */
    private SettingBar mSbToolsDebugDeviceMaintainLocation;
    /**
     * 保养地址的显示
     */
    private TextView mTvToolsDebugDeviceMaintainLocation;
    /**
     * 底部提交按钮
     */
    private TextView mTvToolsDebugDeviceMaintainSubmit;

    /**
     * 统筹规划的id
     */
    private String fatherItemId;

    /**
     * Id of the item being configured, read from DEBUG_TOOLS_INFO_ITEM_ID; it keys the edit-mode
     * load and both save requests.
     */
    private String itemId;

    /**
     * 是否编辑模式
     */
    private boolean isEditModel;

    /**
     * 当前保养地址的id
     */
    private String currentAddressId;

    /**
     * 分配时长的数据源  180天
     */
    private ArrayList<String> optionsDurationItems;


    /**
     * Created once in initView and reused for every submit; the save callbacks set its success or
     * error state, and its dismiss callback decides whether the screen closes.
     */
    private LoadingDialog.Builder loadingDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_debug_maintain;
    }

    @Override
    protected void initView() {
        mTvToolsDebugDeviceMaintainName = findViewById(R.id.tv_tools_debug_device_maintain_name);
        mEtToolsDebugMaintainInterval = findViewById(R.id.et_tools_debug_maintain_interval);
        mTvToolsDebugMaintainIntervalUnit = findViewById(R.id.tv_tools_debug_maintain_interval_unit);
        mSbToolsDebugDeviceMaintainDuration = findViewById(R.id.sb_tools_debug_device_maintain_duration);
        mSbToolsDebugDeviceMaintainLocationChange = findViewById(R.id.sb_tools_debug_device_maintain_location_change);
        mSbToolsDebugDeviceMaintainUser = findViewById(R.id.sb_tools_debug_device_maintain_user);
        mSbToolsDebugDeviceMaintainUserphone = findViewById(R.id.sb_tools_debug_device_maintain_userphone);
        mSbToolsDebugDeviceMaintainLocation = findViewById(R.id.sb_tools_debug_device_maintain_location);
        mTvToolsDebugDeviceMaintainLocation = findViewById(R.id.tv_tools_debug_device_maintain_location);
        mTvToolsDebugDeviceMaintainSubmit = findViewById(R.id.tv_tools_debug_device_maintain_submit);

        loadingDialog = new LoadingDialog.Builder(this);
    }

    @Override
    protected void initListener() {
        mTvToolsDebugDeviceMaintainSubmit.setOnClickListener(this);
        mSbToolsDebugDeviceMaintainLocationChange.setOnClickListener(this);
        mSbToolsDebugDeviceMaintainDuration.setOnClickListener(this);
        // onDismiss is the only place in this class that sets a result and finishes, so without
        // this listener a successful save would leave the screen open.
        loadingDialog.setListener(this);
    }

    @Override
    protected void initData() {
        //初始化分配时长的数据源
        optionsDurationItems = new ArrayList<>();
        // Index i holds (i + 1) + "天", so index 0 is "1天" and index 179 is "180天"; the bar text
        // can be mapped back to an index and stripped to a bare number on submit.
        for (int i = 0; i < DURATION_COUNT; i++) {
            optionsDurationItems.add((i + 1) + "天");
        }
        // itemId is used by the load and by both saves; fatherItemId is sent only by the edit
        // request.
        itemId = getString("DEBUG_TOOLS_INFO_ITEM_ID");
        fatherItemId = getString("DEBUG_TOOLS_OVERALL_PLANNING_ITEM_ID");
        String equipName = getString("DEBUG_TOOLS_INFO_ITEM_EQUIP_NAME");
        isEditModel = getBoolean("DEBUG_TOOLS_INFO_ITEM_EDIT_MODEL");

        TextUtilsX.setText(mTvToolsDebugDeviceMaintainName, equipName);

        // Only edit mode pre-fills the form; a new configuration starts with no address id, so
        // commit refuses to submit until an address is picked.
        if (isEditModel) {
            //表示编辑模式加载数据
            showLoading();
            getEditModelData();
        }

    }


    @Override
    public void onClick(View v) {
        // One listener serves three views, so the clicked view is matched by identity.
        if (v == mSbToolsDebugDeviceMaintainDuration) {
            //选择保养时间
            selectMaintainDuration();
        } else if (v == mSbToolsDebugDeviceMaintainLocationChange) {
            //选择更换地址
            startToolsDebugMaintainLocationActivity();
        } else if (v == mTvToolsDebugDeviceMaintainSubmit) {
            commit();
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_tools_debug_maintain);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        getEditModelData();
    }

    @Override
    public void onDismiss(boolean b) {
        if (b) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * 选择保养时长
     */
    private void selectMaintainDuration() {
        //条件选择器
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes optionsDurationItems and only this first column is used;
                // picking index 29 shows "30天".
                String distributionDuration = optionsDurationItems.get(options1);
                mSbToolsDebugDeviceMaintainDuration.setRightText(distributionDuration);
            }
        }).setCancelColor(getColor(R.color.debug_system_picker_cancel_text_color))
                .setSubmitColor(getColor(R.color.debug_system_picker_confirm_text_color))
                .setLineSpacingMultiplier(2)
                .build();
        optionsPickerView.setPicker(optionsDurationItems);

        // Pre-selects the current value, so "7天" reopens at index 6; indexOf returns -1 when the
        // bar is empty or its text is not in the list.
        optionsPickerView.setSelectOptions(optionsDurationItems.indexOf(mSbToolsDebugDeviceMaintainDuration.getRightText()));

        optionsPickerView.show();
    }

    /**
     * 选择保养地址
     */
    private void startToolsDebugMaintainLocationActivity() {
        startActivityForResult(ToolsDebugMaintainLocationActivity.class, new OnActivityCallback() {
            @Override
            public void onActivityResult(int resultCode, Intent data) {
                // Only a confirmed pick that returns an intent updates the form; cancelling keeps
                // the previous address and its id.
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        //获取当前的地址信息
                        MaintAddressListBean.DataBean item = extras.getParcelable("MAINTAIN_LOCATION_ITEM_DATA");
                        // The id is what commit checks and submits; the texts fill the contact,
                        // phone and two address parts from the parcelled list item that the
                        // location screen returns.
                        currentAddressId = item.getId();
                        mSbToolsDebugDeviceMaintainUser.setRightText(item.getContacts());
                        mSbToolsDebugDeviceMaintainUserphone.setRightText(item.getContactNum());
                        mSbToolsDebugDeviceMaintainLocation.setRightText(item.getLogAddress());

                        TextUtilsX.setText(mTvToolsDebugDeviceMaintainLocation, item.getLocaAdress());
                    }
                }
            }
        });
    }

    private void getEditModelData() {
        //直接使用单位管理的保养配置信息查询
        HttpManager.viewMaintToConfigure(itemId, new HttpCallBack<ViewMaintToConfigureBean>(ViewMaintToConfigureBean.class) {
            @Override
            public void onRequestSucceed(ViewMaintToConfigureBean bean) {
                // Clears the loading state even when no rows come back, so an empty result leaves
                // the form blank but usable.
                showComplete();

                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    //当前数据源只有有数据默认第一个
                    ViewMaintToConfigureBean.DataBean dataBean = bean.getData().get(0);
                    // Only the first row is read; setting the address id here lets an unchanged
                    // edit pass commit's address check.
                    currentAddressId = dataBean.getMaintAddressId();

                    TextUtilsX.setText(mEtToolsDebugMaintainInterval, dataBean.getIntervalCount());
                    // The day count gets the 天 suffix so it matches a picker label: 30 becomes
                    // "30天", index 29.
                    mSbToolsDebugDeviceMaintainDuration.setRightText(dataBean.getDurationDay() + "天");

                    mSbToolsDebugDeviceMaintainUser.setRightText(dataBean.getContacts());
                    mSbToolsDebugDeviceMaintainUserphone.setRightText(dataBean.getContactNum());
                    mSbToolsDebugDeviceMaintainLocation.setRightText(dataBean.getLogAddress());
                    TextUtilsX.setText(mTvToolsDebugDeviceMaintainLocation, dataBean.getLocaAdress());
                }
            }

            @Override
            public void onRequestFail(String msg) {
                // Switches the HintLayout to its error state; its retry click repeats this load.
                showError(ToolsDebugMaintainActivity.this);
            }
        });
    }


    /**
     * 设置分配地址和时长
     */
    private void commit() {
        //1.参数的判断
        if (TextUtilsX.isContentEmpty(mEtToolsDebugMaintainInterval)) {
            toast("请输入保养项目间隔");
            return;
        }
        // Checks run in order (interval, duration, address id) and stop at the first missing value
        // with a toast.
        if (TextUtilsX.isEmpty(mSbToolsDebugDeviceMaintainDuration.getRightText())) {
            toast("请选择保养时长");
            return;
        }
        if (TextUtilsX.isEmpty(currentAddressId)) {
            toast("请选择保养地址");
            return;
        }

        // Reached only when all three checks pass; the dialog stays up until a request callback
        // switches it to success or error.
        loadingDialog.show();

        // Edit mode uses the update request, which also sends fatherItemId; otherwise the plain
        // save is used.
        if (isEditModel) {
            //表示编辑模式
            viewSaveMaintToConfigure();
        } else {
            saveMaintToConfigure();
        }
    }

    /**
     * 修改保养配置信息
     */
    private void viewSaveMaintToConfigure() {

        // Strips the 天 suffix so the duration goes out as a bare number, "15天" becoming "15"; the
        // interval is sent as the raw text of the field.
        String rightText = mSbToolsDebugDeviceMaintainDuration.getRightText().toString().replace("天", "");
        String multipleDuration = TextUtilsX.getText(mEtToolsDebugMaintainInterval);

        // Argument order: planning id, item id, interval, duration, address id.
        HttpManager.viewSaveMaintToConfigure(fatherItemId, itemId, multipleDuration, rightText, currentAddressId, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean bean) {
                // Success and failure are reported only through the dialog; the form stays filled,
                // so a failed submit can be sent again.
                loadingDialog.showSuccess("提交成功");
            }

            @Override
            public void onRequestFail(String msg) {
                loadingDialog.showError(msg);
            }
        });
    }

    /**
     * 单位管理阶段保存保养配置信息
     */
    private void saveMaintToConfigure() {
        // Same conversion as the edit path: the duration label loses its 天 suffix.
        String rightText = mSbToolsDebugDeviceMaintainDuration.getRightText().toString().replace("天", "");
        String multipleDuration = TextUtilsX.getText(mEtToolsDebugMaintainInterval);

        // Unlike the edit request, no fatherItemId is sent.
        HttpManager.saveMaintToConfigure(itemId, multipleDuration, rightText, currentAddressId, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean bean) {
                loadingDialog.showSuccess("提交成功");
            }

            @Override
            public void onRequestFail(String msg) {
                loadingDialog.showError(msg);
            }
        });
    }
}
