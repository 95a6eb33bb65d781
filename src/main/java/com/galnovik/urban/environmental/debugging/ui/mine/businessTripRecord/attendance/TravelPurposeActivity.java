/*
 * Lets the user pick one travel purpose and returns it to the caller under
 * REQUEST_CODE_TO_BASICINFORMATION. Which options appear depends on systemCode, fixed to
 * DEBUG_SYSTEM here: project name, debug unit and other are shown, while the two supplier rows are
 * hidden. The checkboxes gathered in checkBoxes behave as a single-choice group through
 * onCheckedChanged. Tapping a row or the bottom button either opens a sub-screen for a result,
 * whose reply onActivityResult forwards, or returns the other choice directly.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.RequestAndResultCode;
import com.mcxtzhang.indexlib.base.BaseActivity;

import java.util.ArrayList;
import com.galnovik.bttenlibrary.base.Constant;

/**
 * 差旅目的
 */
public class TravelPurposeActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

  private LinearLayout lin_project_name;//项目名称
  private LinearLayout qualified_suppliers;//合格供应商
  private LinearLayout debug_unit;//调试单位
  private LinearLayout lin_to_be_shortlisted_suppliers;//入围供应商
  private LinearLayout lin_order;//其他
  private CheckBox check_project_name;//跟项目有关
  private CheckBox check_qualified_suppliers;
  private CheckBox check_to_be_shortlisted_suppliers;
  private CheckBox check_debug_unit;
  private CheckBox check_order;//其他
  private TextView tv_bottom;
  private ArrayList<CheckBox> checkBoxes;
  /**
   * Never reassigned, so every branch on it takes the DEBUG_SYSTEM side.
   */
  private int systemCode = Constant.DEBUG_SYSTEM;

  @Override
  protected int getLayoutId() {
    return R.layout.travel_purpose_layout;
  }

  @Override
  protected void initView() {
    lin_project_name = findViewById(R.id.lin_project_name);
    qualified_suppliers = findViewById(R.id.qualified_suppliers);
    lin_to_be_shortlisted_suppliers = findViewById(R.id.to_be_shortlisted_suppliers);
    debug_unit = findViewById(R.id.to_debug_unit);
    lin_order = findViewById(R.id.lin_order);
    check_project_name = findViewById(R.id.check_project_name);
    check_qualified_suppliers = findViewById(R.id.check_qualified_suppliers);
    check_to_be_shortlisted_suppliers = findViewById(R.id.check_to_be_shortlisted_suppliers);
    check_debug_unit = findViewById(R.id.check_debug_unit);
    check_order = findViewById(R.id.check_order);
    tv_bottom = findViewById(R.id.tv_bottom);

    // The hidden rows match the options initCheckBox leaves out of checkBoxes, so the visible rows
    // and the list indices line up.
    if (systemCode == Constant.DEBUG_SYSTEM) {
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
    if (systemCode == Constant.DEBUG_SYSTEM) {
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
    initCheckBox();
  }

  private void initCheckBox() {
    // Order matters: verifyUpload maps index 0 to the project list and the last entry to other.
    // Under DEBUG_SYSTEM the list is project, debug unit, other; otherwise it is project,
    // qualified, shortlisted, other.
    checkBoxes = new ArrayList<>();
    checkBoxes.add(check_project_name);
    if (systemCode == Constant.DEBUG_SYSTEM) {
      checkBoxes.add(check_debug_unit);
    } else {
      checkBoxes.add(check_qualified_suppliers);
      checkBoxes.add(check_to_be_shortlisted_suppliers);
    }
    checkBoxes.add(check_order);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Only a check spreads: each other box in the list is unchecked, which calls back here with
    // isChecked false and stops there. For example, checking other unchecks project name and debug
    // unit. Unchecking a box changes nothing else, so zero boxes may end up checked.
    int id = buttonView.getId();
    for (int i = 0; i < checkBoxes.size(); i++) {
      if (id != checkBoxes.get(i).getId() && isChecked) {
        checkBoxes.get(i).setChecked(!isChecked);
      }
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_bottom:
        verifyUpload();
        break;
      case R.id.lin_project_name:
        // Each row tap checks its box first, so the group clears the other choices before the
        // sub-screen opens.
        check_project_name.setChecked(true);
        startActivityForResult(new Intent(TravelPurposeActivity.this, ProjectNameListActivity.class), RequestAndResultCode.REQUEST_CODE_TO_PROJECT_NAMELIST);
        break;
      case R.id.qualified_suppliers:
        check_qualified_suppliers.setChecked(true);
        Bundle qualifieidBundle = new Bundle();
        qualifieidBundle.putInt("key_item_part_travel_equip", 1);
        startActivityForResult(new Intent(TravelPurposeActivity.this, EquipmentCalibrationActivity.class), RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION);
        break;
      case R.id.to_be_shortlisted_suppliers:
        check_to_be_shortlisted_suppliers.setChecked(true);
        Bundle shortBundle = new Bundle();
        shortBundle.putInt("key_item_part_travel_equip", 2);
        startActivityForResult(new Intent(TravelPurposeActivity.this, EquipmentCalibrationActivity.class), RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION);
        break;
      case R.id.lin_order:
        check_order.setChecked(true);
        // The other row returns at once with type 4 and id 0, the same extras verifyUpload sends
        // in its fallback branch.
        Intent intent = new Intent();
        intent.putExtra("key_item_part_check_to_travel", "其他");
        intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", 4 + "");
        intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", 0 + "");
        setResult(RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION, intent);
        ShowToast.showToast("添加成功");
        finish();
        break;
      case R.id.to_debug_unit:
        check_debug_unit.setChecked(true);
        // Under DEBUG_SYSTEM the debug unit row opens the same calibration screen as the supplier
        // rows; its reply is handled by the first branch of onActivityResult.
        startActivityForResult(new Intent(TravelPurposeActivity.this, EquipmentCalibrationActivity.class), RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION);
        break;
    }
  }

  private void verifyUpload() {
    // Records the index of the last checked box; the single-choice listener leaves at most one
    // checked, so this is the current choice.
    boolean anyChecked = false;
    int value = 0;
    for (int i = 0; i < checkBoxes.size(); i++) {
      if (checkBoxes.get(i).isChecked()) {
        anyChecked = true;
        value = i;
      }
    }
    if (!anyChecked) {
      ShowToast.showToast("您还未选择");
      return;
    }
    // the "other" checkbox may sit at index 2 when only three options are shown
    if ((value == 1 || value == 2) && checkBoxes.get(value) != check_order) {
      Bundle bundle = new Bundle();
      bundle.putInt("key_item_part_travel_equip", value);
      startActivityForResult(new Intent(TravelPurposeActivity.this, EquipmentCalibrationActivity.class), RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION);
    } else if (value == 0) {//项目名称

      startActivityForResult(new Intent(TravelPurposeActivity.this, ProjectNameListActivity.class), RequestAndResultCode.REQUEST_CODE_TO_PROJECT_NAMELIST);
    } else {
      // Trace for DEBUG_SYSTEM: checking other gives value 2, which the check_order guard keeps
      // out of the calibration branch, so it lands here; with four options, other is value 3 and
      // also lands here.
      Intent intent = new Intent();
      intent.putExtra("key_item_part_check_to_travel", "其他");
      intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", 4 + "");
      intent.putExtra("KEY_ITEM_TRAVEL_PURPOSE_ID", 0 + "");
      setResult(RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION, intent);
      ShowToast.showToast("添加成功");
      finish();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Calibration results already carry the purpose extras and are passed to the caller unchanged.
    if (RequestAndResultCode.REQUEST_CODE_TO_EQUIPMENT_CALIBRATION == requestCode && RequestAndResultCode.REQUEST_CODE_RESULT_TRAVEL_PURPOSE == resultCode) {
      setResult(RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION, data);
      finish();
    } else if (RequestAndResultCode.REQUEST_CODE_TO_PROJECT_NAMELIST == requestCode && RequestAndResultCode.REQUEST_CODE_PROJECT_NAMELIST_TO_TRAVELPURPOSE == resultCode) {
      // Project-name results get type 1 added to the extras set by ProjectNameListActivity before
      // being forwarded. Any other pairing of request and result codes leaves this screen open.
      data.putExtra("KEY_ITEM_TRAVEL_PURPOSE_TYPE", 1 + "");
      setResult(RequestAndResultCode.REQUEST_CODE_TO_BASICINFORMATION, data);
      finish();
    }

  }
}
