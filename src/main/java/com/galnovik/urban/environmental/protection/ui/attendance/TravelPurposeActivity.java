/*
 * Lets the user pick one travel purpose and returns it to the calling screen with result code 146.
 * Each purpose is a clickable row paired with a check box, and systemCode decides which rows
 * exist: when it is 2, the project, debug unit and other rows; otherwise, the project row, the two
 * supplier rows and the other row. Clicking a row ticks its box, then either opens a picker screen
 * or, for the other row, returns at once. The bottom button repeats the action of whichever box is
 * ticked, and picker results come back through onActivityResult, which passes them on to the
 * caller.
 */
package com.galnovik.urban.environmental.protection.ui.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

import java.util.ArrayList;

public class TravelPurposeActivity extends ToolbarActivity implements CompoundButton.OnCheckedChangeListener {

    private LinearLayout lin_project_name;
    private LinearLayout qualified_suppliers;
    private LinearLayout lin_to_be_shortlisted_suppliers;
    private LinearLayout debug_unit;

    private CheckBox check_project_name;
    private CheckBox check_qualified_suppliers;
    private CheckBox check_to_be_shortlisted_suppliers;
    private CheckBox check_debug_unit;

    /**
     * Check boxes of the visible rows in display order. verifyUpload maps an index in this list
     * back to a row, so the order here must match the order built in initCheckBox.
     */
    private ArrayList<CheckBox> checkBoxes;

    private LinearLayout lin_order;
    private CheckBox check_order;
    private TextView tv_bottom;

    @Override
    protected int getLayoutResId() {
        return R.layout.travel_purpose_layout;
    }

    @Override
    protected void initView() {
        lin_project_name = (LinearLayout) findView(R.id.lin_project_name);
        qualified_suppliers = (LinearLayout) findView(R.id.qualified_suppliers);
        lin_to_be_shortlisted_suppliers = (LinearLayout) findView(R.id.to_be_shortlisted_suppliers);
        debug_unit = (LinearLayout) findView(R.id.to_debug_unit);
        lin_order = (LinearLayout) findView(R.id.lin_order);

        check_project_name = (CheckBox) findView(R.id.check_project_name);
        check_qualified_suppliers = (CheckBox) findView(R.id.check_qualified_suppliers);
        check_to_be_shortlisted_suppliers = (CheckBox) findView(R.id.check_to_be_shortlisted_suppliers);
        check_debug_unit = (CheckBox) findView(R.id.check_debug_unit);

        check_order = (CheckBox) findView(R.id.check_order);
        tv_bottom = (TextView) findView(R.id.tv_bottom);

        // Hides the rows that do not apply: systemCode 2 keeps the debug unit row, and any other
        // value keeps the two supplier rows.
        if (systemCode == 2) {
            qualified_suppliers.setVisibility(View.GONE);
            lin_to_be_shortlisted_suppliers.setVisibility(View.GONE);
        } else {
            debug_unit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        lin_project_name.setOnClickListener(this);
        check_project_name.setOnCheckedChangeListener(this);
        if (systemCode == 2) {
            debug_unit.setOnClickListener(this);
            check_debug_unit.setOnCheckedChangeListener(this);
        } else {
            qualified_suppliers.setOnClickListener(this);
            lin_to_be_shortlisted_suppliers.setOnClickListener(this);
            check_qualified_suppliers.setOnCheckedChangeListener(this);
            check_to_be_shortlisted_suppliers.setOnCheckedChangeListener(this);
        }
        lin_order.setOnClickListener(this);
        check_order.setOnCheckedChangeListener(this);
        tv_bottom.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.travel_pupose));
        setLeftImgResource(R.mipmap.ic_back);

        initCheckBox();
    }

    /**
     * With systemCode 2 the list is project, debug unit, other (indices 0 to 2). Otherwise it is
     * project, qualified, shortlisted, other (indices 0 to 3).
     */
    private void initCheckBox() {
        checkBoxes = new ArrayList<>();
        checkBoxes.add(check_project_name);
        if (systemCode == 2) {
            checkBoxes.add(check_debug_unit);
        } else {
            checkBoxes.add(check_qualified_suppliers);
            checkBoxes.add(check_to_be_shortlisted_suppliers);
        }
        checkBoxes.add(check_order);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);

        finish();
    }

    /**
     * Keeps at most one box ticked: when a box becomes checked, every other box is unchecked.
     * Those setChecked(false) calls re-enter this method with isChecked false, which does nothing,
     * so the recursion stops after one level. Unchecking a box by hand leaves the others alone.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        int id = buttonView.getId();
        for (int i = 0; i < checkBoxes.size(); i++) {

            int temp1 = checkBoxes.get(i).getId();
            if (id != temp1) {
                if (isChecked) {
                    checkBoxes.get(i).setChecked(!isChecked);
                }
            }
        }

    }

    /**
     * Each row click first ticks its own box, which clears the others through onCheckedChanged.
     * The supplier rows open the equipment screen under request 137 with
     * key_item_part_travel_equip 1 or 2, the debug unit row opens it without that key, and the
     * project row opens the project list under request 147.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_bottom:
                verifyUpload();
                break;
            case R.id.lin_project_name:
                check_project_name.setChecked(true);
                jump(ProjectNameListActivity.class, 147);
                break;
            case R.id.qualified_suppliers:
                check_qualified_suppliers.setChecked(true);
                Bundle bundle = new Bundle();
                bundle.putInt("key_item_part_travel_equip", 1);
                jump(EquipmentCalibrationActivity.class, bundle, 137);
                break;
            case R.id.to_be_shortlisted_suppliers:
                check_to_be_shortlisted_suppliers.setChecked(true);
                bundle = new Bundle();
                bundle.putInt("key_item_part_travel_equip", 2);
                jump(EquipmentCalibrationActivity.class, bundle, 137);
                break;
            case R.id.to_debug_unit:
                check_debug_unit.setChecked(true);
                jump(EquipmentCalibrationActivity.class, 137);
                break;
            // The other row needs no picker: it returns type 4, id 0 and a fixed label with result
            // 146, then closes.
            case R.id.lin_order:
                check_order.setChecked(true);
                Intent intent = new Intent();
                intent.putExtra("key_item_part_check_to_travel", "其他");
                intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "4");
                intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", "0");
                setResult(146, intent);
                ShowToast.showToast("添加成功");
                finish();
                break;
        }
    }

    /**
     * Finds the last ticked box and repeats that row's action. Example with systemCode 2 and the
     * other row ticked: i is 2, no equipment or project branch matches, and the other result is
     * returned. With any other systemCode, an i of 1 or 2 is sent as key_item_part_travel_equip,
     * the same values the row clicks use.
     */
    private void verifyUpload() {
        boolean isHaveIsSelected = false;
        int i = 0;
        for (int j = 0; j < checkBoxes.size(); j++) {
            if (checkBoxes.get(j).isChecked()) {
                isHaveIsSelected = true;
                i = j;
            }
        }

        // Nothing is ticked: show a toast and stay on this screen.
        if (!isHaveIsSelected) {
            ShowToast.showToast("您还未选择");
            return;
        }

        if (systemCode != 2 && (i == 1 || i == 2)) {
            Bundle bundle1 = new Bundle();
            bundle1.putInt("key_item_part_travel_equip", i);
            jump(EquipmentCalibrationActivity.class, bundle1, 137);
        } else if (systemCode == 2 && i == 1) {
            jump(EquipmentCalibrationActivity.class, 137);
        } else if (i == 0) {
            jump(ProjectNameListActivity.class, 147);
        } else {

            Intent intent = new Intent();
            intent.putExtra("key_item_part_check_to_travel", "其他");
            intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "4");
            intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", "0");
            setResult(146, intent);
            ShowToast.showToast("添加成功");
            finish();
        }
    }

    /**
     * Forwards picker results to the caller under 146, then closes. An equipment result (request
     * 137, result 144) is passed on as is, and a project result (request 147, result 148) is first
     * tagged with travel purpose type 1. Any other pair of codes leaves the screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (137 == requestCode && 144 == resultCode) {
            setResult(146, data);
            finish();
        } else if (147 == requestCode && 148 == resultCode) {
            data.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", "1");
            setResult(146, data);
            finish();
        }
    }

}
