/*
 * Dialog asking how to start an inspection task: directly or in guided mode. It is built with
 * getInstance, which stores the task type in the arguments. initView reads that type to word the
 * hint text. Each tap on one of the two option views reports the matching mode to the listener
 * given through setListener, then dismisses the dialog.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.deviceList.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.utils.ConvertUtils;

public class OmDeviceStartInspectionDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView mTvOmDeviceListStartDirectly;
    private TextView mTvOmDeviceListStartBootMode;

    private OmDeviceStartInspectionCallback callback;

    /**
     * Stores the type under "TYPE"; only "1" picks the 巡检 wording, and any other value or null
     * picks the 点检 wording.
     */
    public static OmDeviceStartInspectionDialog getInstance(String type) {
        OmDeviceStartInspectionDialog dialog = new OmDeviceStartInspectionDialog();
        Bundle bundle = new Bundle();
        bundle.putString("TYPE", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Returns this so it can be chained after getInstance; without a listener, the option taps
     * only dismiss the dialog.
     */
    public OmDeviceStartInspectionDialog setListener(OmDeviceStartInspectionCallback listener) {
        this.callback = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_om_device_start_inspection;
    }

    @Override
    protected void initDialog() {
        // Makes the dialog 60dp narrower than the app's screen width.
        setWidth(ScreenUtils.getAppScreenWidth() - ConvertUtils.dp2px(60));
        // 动画
        setWindowAnimations(AnimAction.ANIM_IOS);
    }

    @Override
    protected void initView() {
        mTvOmDeviceListStartDirectly = findViewById(R.id.tv_om_device_list_start_directly);
        mTvOmDeviceListStartBootMode = findViewById(R.id.tv_om_device_list_start_boot_mode);
        // Closing through the icon dismisses without calling the listener.
        findViewById(R.id.iv_om_device_start_inspection_close).setOnClickListener(v -> dismiss());

        TextView tv_inspection = findViewById(R.id.tv_om_device_start_inspection);

        // getArguments is read without a null check, so the dialog must be created through
        // getInstance.
        String type = "1".equals(getArguments().getString("TYPE")) ? "巡检" : "点检";
        tv_inspection.setText("非常熟悉整个" + type + "任务流程的" + type + "员，可以直接开始" + type + "任务。对于" + type + "任务流程比较生疏的" + type + "员，应使用引导模式。");

        //设置监听
        mTvOmDeviceListStartDirectly.setOnClickListener(this);
        mTvOmDeviceListStartBootMode.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v == mTvOmDeviceListStartDirectly) {
            if (callback != null) {
                callback.onClickDialogMenuListener(OmDeviceStartInspectionType.SKILLED_MODEL);
            }
        } else if (v == mTvOmDeviceListStartBootMode) {
            if (callback != null) {
                callback.onClickDialogMenuListener(OmDeviceStartInspectionType.BOOT_MODE);
            }
        }
        // Runs for either option view, after the callback, so the dialog closes even when no
        // listener is set.
        dismiss();
    }
}
