/*
 * Edit screen for the debug organisation of one item. The debug unit name, its contact and the
 * item id arrive as intent extras. initData then has the companion ItemDetailEditOperate load the
 * four current role assignments into their fields. Tapping a role field opens a contact picker
 * through that helper, and the commit button hands all field texts to it for saving. The helper
 * reads the protected view fields and itemId directly, so they must be set before it runs.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetailsedit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;

public class ItemDetailEditActivity extends ToolbarActivity {
    /**
     * Created in initData; the commit button and every role field click go through this helper.
     */
    private ItemDetailEditOperate itemDetailEditOperate;
    protected LoadManager mLoadManager;
    protected TextView mEtItemDetailEditDebugUnit;
    protected TextView mEtItemDetailEditDebugUnitDjry;
    protected TextView mEtItemDetailEditZhuguan;
    protected TextView mEtItemDetailEditCarManager;
    protected TextView mEtItemDetailEditDebugEngineer;
    protected TextView mEtItemDetailEditTechnicalStaff;
    protected Button mBtnItemDetailEditCommit;
    /**
     * Key of the item being edited, taken from the "itemId" extra; both the load request and the
     * save request send it.
     */
    protected String itemId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_item_detail_edit;
    }

    @Override
    protected void initView() {
        setToolTitle("编辑");
        setLeftImgResource(R.drawable.icon_toolbar_back);
        this.mLoadManager = new LoadManager(findView(R.id.layout_load));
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
                itemDetailEditOperate.commit();
            }
        });
        // The four role fields share the activity's own onClick, which tells them apart by view
        // identity.
        mEtItemDetailEditZhuguan.setOnClickListener(this);
        mEtItemDetailEditCarManager.setOnClickListener(this);
        mEtItemDetailEditDebugEngineer.setOnClickListener(this);
        mEtItemDetailEditTechnicalStaff.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        itemDetailEditOperate = new ItemDetailEditOperate(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The two debug unit fields are filled only from the extras; the server load never
            // touches them, but commit sends them back.
            TextUtilsX.setText(mEtItemDetailEditDebugUnit, bundle.getString("debugUnitName"));
            TextUtilsX.setText(mEtItemDetailEditDebugUnitDjry, bundle.getString("debugUnitContacts"));
            itemId = bundle.getString("itemId");
        }
        // Called after itemId is read from the extras because the request sends it; without
        // extras, itemId is sent as null.
        itemDetailEditOperate.getDebugManagement();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Type codes 1 and 2 open a single-choice picker and 3 and 4 a multiple-choice one; the
        // tapped view is passed so the picker writes its result back into that same field.
        if (v == mEtItemDetailEditZhuguan) {
            //主管
            itemDetailEditOperate.getSystemContact(false, "1", mEtItemDetailEditZhuguan);
        } else if (v == mEtItemDetailEditCarManager) {
            //车间主管
            itemDetailEditOperate.getSystemContact(false, "2", mEtItemDetailEditCarManager);
        } else if (v == mEtItemDetailEditDebugEngineer) {
            //调试工程师
            itemDetailEditOperate.getSystemContact(true, "3", mEtItemDetailEditDebugEngineer);
        } else if (v == mEtItemDetailEditTechnicalStaff) {
            //技术人员
            itemDetailEditOperate.getSystemContact(true, "4", mEtItemDetailEditTechnicalStaff);
        }
    }

    @Override
    protected void actionLeft(View v) {
        onBackPressed();
    }

    @Override
    protected String[] getPermissionArrays() {
        // Empty arrays: this screen lists no permissions and no matching tip texts.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }
}
