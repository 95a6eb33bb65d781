/*
 * Edit screen for a project's debug-management staff. initData reads the debug unit name, its
 * contacts and the item id from the intent extras. It shows the two unit values, then asks
 * ItemDetailEditOperate to load the saved staff names into the four person fields. Tapping a
 * person field asks the operate object for contacts of a type code: 1 is the project director and
 * 2 the vehicle safety manager, both single choice; 3 is the debug engineer and 4 the technical
 * staff, both multiple choice. The commit button hands saving to the operate object, which reads
 * these views directly.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.infoEdit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;

/**
 * 项目调试详情-调试管理信息编辑
 */
public class ItemDetailEditActivity extends BaseActivity implements View.OnClickListener, StatusAction {

    /**
     * Protected so ItemDetailEditOperate, in the same package, can read and write these views
     * directly.
     */
    protected TextView mEtItemDetailEditDebugUnit, mEtItemDetailEditDebugUnitDjry, mEtItemDetailEditZhuguan,
            mEtItemDetailEditCarManager, mEtItemDetailEditDebugEngineer, mEtItemDetailEditTechnicalStaff;
    protected Button mBtnItemDetailEditCommit;
    private ItemDetailEditOperate itemDetailEditOperate;
    /**
     * Set only from the intent extras; it stays null when there are none, and the load and save
     * requests still send it.
     */
    protected String itemId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_item_detail_edit;
    }

    @Override
    protected void initView() {
        mEtItemDetailEditDebugUnit = findViewById(R.id.et_item_detail_edit_debug_unit);
        mEtItemDetailEditDebugUnitDjry = findViewById(R.id.et_item_detail_edit_debug_unit_djry);
        mEtItemDetailEditZhuguan = findViewById(R.id.et_item_detail_edit_zhuguan);
        mEtItemDetailEditCarManager = findViewById(R.id.et_item_detail_edit_car_manager);
        mEtItemDetailEditDebugEngineer = findViewById(R.id.et_item_detail_edit_debug_engineer);
        mEtItemDetailEditTechnicalStaff = findViewById(R.id.et_item_detail_edit_technical_staff);
        mBtnItemDetailEditCommit = findViewById(R.id.btn_item_detail_edit_commit);
    }

    @Override
    protected void initListener() {
        mBtnItemDetailEditCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemDetailEditOperate is looked up when the button is clicked, not when the
                // listener is registered, so it only has to be set by initData before the first
                // click.
                itemDetailEditOperate.commit();
            }
        });
        // The four person fields share this activity's onClick, which tells them apart by
        // comparing view references.
        mEtItemDetailEditZhuguan.setOnClickListener(this);
        mEtItemDetailEditCarManager.setOnClickListener(this);
        mEtItemDetailEditDebugEngineer.setOnClickListener(this);
        mEtItemDetailEditTechnicalStaff.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        itemDetailEditOperate = new ItemDetailEditOperate(this);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            String debugUnitName = extras.getString("debugUnitName");
            String debugUnitContacts = extras.getString("debugUnitContacts");
            // Read before getDebugManagement() below, because that request takes its id from this
            // field.
            itemId = extras.getString("itemId");
            TextUtilsX.setText(mEtItemDetailEditDebugUnit, debugUnitName);
            TextUtilsX.setText(mEtItemDetailEditDebugUnitDjry, debugUnitContacts);
        }
        // Runs even when the extras are missing, with itemId left null.
        itemDetailEditOperate.getDebugManagement();
    }

    @Override
    public void onClick(View v) {
        // Each branch passes the type code expected by getSystemContact, together with the field
        // that receives the choice; only types 3 and 4 allow several people.
        if (v == mEtItemDetailEditZhuguan) {
            //主管项目负责人
            itemDetailEditOperate.getSystemContact(false, "1", mEtItemDetailEditZhuguan);
        } else if (v == mEtItemDetailEditCarManager) {
            //车辆安全管理人员
            itemDetailEditOperate.getSystemContact(false, "2", mEtItemDetailEditCarManager);
        } else if (v == mEtItemDetailEditDebugEngineer) {
            //调试工程师
            itemDetailEditOperate.getSystemContact(true, "3", mEtItemDetailEditDebugEngineer);
        } else if (v == mEtItemDetailEditTechnicalStaff) {
            //技术工人
            itemDetailEditOperate.getSystemContact(true, "4", mEtItemDetailEditTechnicalStaff);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        // Returns the hl_item_detail_edit layout that this StatusAction implementation uses to
        // show its states.
        return findViewById(R.id.hl_item_detail_edit);
    }
}
