/*
 * Shows a form for adding an equipment supplier with a supplier name, a contact name and a phone
 * number. The right toolbar action checks that all three are filled, then sends them to
 * HttpManager.addSupplier together with three ids read from the launching intent's extras. When a
 * response arrives, the screen shows a toast and closes with RESULT_OK. The left toolbar action
 * closes it with RESULT_CANCELED.
 */
package com.galnovik.urban.environmental.protection.ui.person;

import android.view.View;
import android.widget.EditText;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

/**
 * @后台部分-添加设备供应商
 */
public class AcAddSupplier extends ToolbarActivity {
    /**
     * All three inputs are required; they are looked up in initView and read only in actionRight.
     */
    private EditText tv_supplier_name, tv_contact_name, tv_phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_add_supplier;
    }

    @Override
    protected void initView() {
        tv_supplier_name = (EditText) findView(R.id.tv_supplier_name);
        tv_contact_name = (EditText) findView(R.id.tv_contact_name);
        tv_phone = (EditText) findView(R.id.tv_phone);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_add_supplier_title));
        setLeftImgResource(R.mipmap.ic_back);
        setRightText(getString(R.string.ac_add_supplier_title_save));
    }

    /**
     * The first three parameters receive the supplier name, contact name and phone, in that order.
     * RESULT_OK and finish happen only inside onNext, so the screen stays open until a response is
     * delivered.
     */
    private void save(String username, String name, String phone, String tid, String bid, String sid) {

        HttpManager.addSupplier(username, name, phone, tid, bid, sid, new ProgressSubscriber(this, new SubscriberOnNextListener<ResponseBean>() {
            @Override
            public void onNext(ResponseBean responseBean) {
                ShowToast.showToast(AcAddSupplier.this, "添加成功");
                // Setting RESULT_OK before finish tells the launching screen that a supplier was
                // created.
                setResult(RESULT_OK);
                finish();
            }
        }));
    }

    @Override
    protected String[] getPermissionArrays() {
        return null;
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return null;
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // Closing with RESULT_CANCELED lets the caller tell this exit apart from a successful
        // save.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // Fields and messages are parallel arrays, so message i belongs to field i. The save
        // starts only when the validator returns true.
        if (VerificationUtil.requiredFieldValidator(this,
                new EditText[]{tv_supplier_name, tv_contact_name, tv_phone},
                new String[]{"请输入设备供应商名称", "请输入联系人名称", "请输入联系人手机号"})) {

            // getStringExtra returns null for an absent key, so a missing id reaches addSupplier
            // as null.
            save(getTextView(tv_supplier_name), getTextView(tv_contact_name),
                    getTextView(tv_phone),
                    getIntent().getStringExtra("key_hostpart_to_addsupplier_hostid"),
                    getIntent().getStringExtra("key_hostpart_toadd_supplier_partid"),
                    getIntent().getStringExtra("key_hostpart_to_addsupplier_supplierid"));

        }
    }
}
