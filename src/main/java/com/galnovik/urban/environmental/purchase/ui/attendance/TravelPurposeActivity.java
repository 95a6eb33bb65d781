/*
 * Lets the user pick exactly one travel purpose from four check boxes, then gets the details for
 * it and hands them back to the caller. A row click checks its box. onCheckedChanged clears the
 * other boxes. The click then either opens a selection screen for a result or, for "other",
 * returns at once. The bottom button repeats the same path for whichever box is already checked,
 * found through the shared checkBoxes list. onActivityResult passes the child screen's data upward
 * with REQUEST_CODE_TO_BASICINFORMATION as the result code and closes this screen.
 */
package com.galnovik.urban.environmental.purchase.ui.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.urban.environmental.purchase.R;

import java.util.ArrayList;
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * 出差目的
 */
public class TravelPurposeActivity extends ToolbarActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * Clickable rows, one per purpose; each click checks the matching box before leaving the
     * screen.
     */
    private LinearLayout lin_project_name, qualified_suppliers, lin_to_be_shortlisted_suppliers, lin_order;
    private TextView tv_bottom;
    private CheckBox check_project_name, check_qualified_suppliers, check_to_be_shortlisted_suppliers, check_debug_unit, check_order;
    //调试单位
    private LinearLayout debug_unit;
    /**
     * The four mutually exclusive boxes in a fixed index order that verifyUpload depends on: 0
     * project name, 1 qualified suppliers, 2 shortlisted suppliers, 3 other.
     */
    private ArrayList<CheckBox> checkBoxes;

    @Override
    protected int getLayoutResId() {
        return R.layout.travel_purpose_layout;
    }

    @Override
    protected void initView() {
        lin_project_name = findView(R.id.lin_project_name);
        qualified_suppliers = findView(R.id.qualified_suppliers);
        lin_to_be_shortlisted_suppliers = findView(R.id.to_be_shortlisted_suppliers);
        debug_unit = findView(R.id.to_debug_unit);
        lin_order = findView(R.id.lin_order);
        check_project_name = findView(R.id.check_project_name);
        check_qualified_suppliers = findView(R.id.check_qualified_suppliers);
        check_to_be_shortlisted_suppliers = findView(R.id.check_to_be_shortlisted_suppliers);
        check_debug_unit = findView(R.id.check_debug_unit);
        check_order = findView(R.id.check_order);
        tv_bottom = findView(R.id.tv_bottom);

        // The debug unit row is hidden; its box is not in checkBoxes and gets no check listener.
        debug_unit.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        // Rows are routed to onClick and boxes to onCheckedChanged, which keeps only one box
        // checked.
        lin_project_name.setOnClickListener(this);
        check_project_name.setOnCheckedChangeListener(this);
        qualified_suppliers.setOnClickListener(this);
        lin_to_be_shortlisted_suppliers.setOnClickListener(this);
        check_qualified_suppliers.setOnCheckedChangeListener(this);
        check_to_be_shortlisted_suppliers.setOnCheckedChangeListener(this);
        lin_order.setOnClickListener(this);
        check_order.setOnCheckedChangeListener(this);
        tv_bottom.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.travel_pupose));
        setLeftImgResource(R.mipmap.ic_back);
        // onCheckedChanged and verifyUpload both iterate checkBoxes, so the list must exist before
        // the user can tick a box.
        initCheckBox();
    }

    private void initCheckBox() {
        checkBoxes = new ArrayList<>();
        checkBoxes.add(check_project_name);
        checkBoxes.add(check_qualified_suppliers);
        checkBoxes.add(check_to_be_shortlisted_suppliers);
        checkBoxes.add(check_order);
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        this.finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking a box unchecks every other listed box, like a radio group. Each of those
        // unchecks calls back here with isChecked false, which changes nothing, so the calls do
        // not loop. Unchecking the current box leaves none checked.
        final int viewId = buttonView.getId();
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (viewId != checkBoxes.get(i).getId()) {//不为当前点击的选项
                if (isChecked) {//取消其他选项
                    // isChecked is true inside this branch, so this always sets false.
                    checkBoxes.get(i).setChecked(!isChecked);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        final int viewId = view.getId();
        if (viewId == R.id.tv_bottom) {//提交
            verifyUpload();
        } else if (viewId == R.id.lin_project_name) {//调编项目名称
            // setChecked(true) fires onCheckedChanged, which clears the other boxes before the
            // project list opens.
            check_project_name.setChecked(true);
            jump(ProjectNameListActivity.class, RequestAndResultCode.REQUEST_CODE_TO_PROJECT_NAMELIST);
        } else if (viewId == R.id.qualified_suppliers) {//合格供应商
            check_qualified_suppliers.setChecked(true);
            Bundle bundle = new Bundle();
            // The value 1 equals this box's index in checkBoxes, so verifyUpload can pass
            // resultPos straight through and the supplier screen sees the same value either way.
            bundle.putInt("key_item_part_travel_equip", 1);
            jump(EquipmentCalibrationActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION);
        } else if (viewId == R.id.to_be_shortlisted_suppliers) {//待入围供应商
            check_to_be_shortlisted_suppliers.setChecked(true);
            Bundle bundle = new Bundle();
            bundle.putInt("key_item_part_travel_equip", 2);
            jump(EquipmentCalibrationActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION);
        } else if (viewId == R.id.lin_order) {//其他
            check_order.setChecked(true);
            // "Other" needs no selection screen: the result goes back immediately with type "4"
            // and id "0".
            Intent intent = new Intent();
            intent.putExtra("key_item_part_check_to_travel", "其他");
            intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "4");
            intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", "0");
            setResult(RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION, intent);
            ShowToast.showToast("添加成功");
            finish();
        } else if (viewId == R.id.to_debug_unit) {//去调试单位
            check_debug_unit.setChecked(true);
            jump(EquipmentCalibrationActivity.class, RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION);
        }
    }

    private void verifyUpload() {
        // Scans every box and keeps the last checked index. Because onCheckedChanged allows at
        // most one, this is the single selection. Example: only the shortlisted box is checked, so
        // resultPos is 2 and the supplier screen opens with key 2.
        boolean result = false;
        int resultPos = 0;
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                resultPos = i;
                result = true;
            }
        }
        if (!result) {
            // No box checked: the user is told nothing was chosen and the screen stays open.
            ShowToast.showToast("您还未选择");
        } else {
            if (resultPos == 1 || resultPos == 2) {//合格供应商与待入围供应商需要选择
                Bundle bundle = new Bundle();
                bundle.putInt("key_item_part_travel_equip", resultPos);
                jump(EquipmentCalibrationActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION);
            } else {
                if (resultPos == 0) {//调编项目名称
                    jump(ProjectNameListActivity.class, RequestAndResultCode.REQUEST_CODE_TO_PROJECT_NAMELIST);
                } else {//其他
                    Intent intent = new Intent();
                    intent.putExtra("key_item_part_check_to_travel", "其他");
                    intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "4");
                    intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", "0");
                    setResult(RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION, intent);
                    ShowToast.showToast("添加成功");
                    finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only these two request/result pairs are handled. Any other combination, such as a
        // cancelled child screen, leaves this screen open. Supplier data is forwarded unchanged.
        if (RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION == requestCode && RequestAndResultCode.REQUEST_CODE_RESULT_TRAVEL_PURPOSE == resultCode) {//供应商选择返回
            setResult(RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION, data);
            this.finish();
        } else if (RequestAndResultCode.REQUEST_CODE_TO_PROJECT_NAMELIST == requestCode && RequestAndResultCode.REQUEST_CODE_PROJECT_NAMELIST_TO_TRAVELPURPOSE == resultCode) {//调编名称列表
            // The project-list data gets type "1" added before forwarding. This requires the child
            // to have returned a non-null Intent.
            data.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "1");
            setResult(RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION, data);
            this.finish();
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        // No runtime permissions are requested, so no tips are needed.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }
}
