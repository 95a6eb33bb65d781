/*
 * Collects a supplier name, contact name and phone number. When the toolbar's save text is tapped,
 * it checks that all three are filled and posts them together with three ids from the launching
 * intent. A successful response shows a toast, returns RESULT_OK to the caller and closes the
 * screen, while the back icon returns RESULT_CANCELED.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.view.View;
import android.widget.EditText;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;

/**
 * 添加供应商
 */
public class AcAddSupplier extends ToolbarActivity {

    private EditText tv_supplier_name;
    private EditText tv_contact_name;
    private EditText tv_phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_add_supplier;
    }

    @Override
    protected void initView() {
        tv_supplier_name = findView(R.id.tv_supplier_name);
        tv_contact_name = findView(R.id.tv_contact_name);
        tv_phone = findView(R.id.tv_phone);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_add_supplier_title));
        setLeftImgResource(R.mipmap.ic_back);
        setRightText(getString(R.string.ac_add_supplier_title_save));
    }

    /**
     * 保存数据
     */
    private void save(String supplierName, String contactName, String phone,
                      String hostId, String partId, String supplierId) {
        // The listener is wrapped in a ProgressSubscriber, and only onNext is handled here, so
        // finish is called only after a successful response.
        HttpManager.addSupplier(supplierName, contactName, phone,
                hostId, partId, supplierId, new ProgressSubscriber<>(this, new SubscriberOnNextListener<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean bean) {
                        ShowToast.showToast(AcAddSupplier.this, "添加成功");
                        setResult(RESULT_OK);
                        finish();
                    }
                }));
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // The result is set before finish so the caller receives a cancel.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // All three fields are required, and the validator gets one message per field in the same
        // order; save runs only when it returns true.
        if (VerificationUtil.requiredFieldValidator(this, new EditText[]{tv_supplier_name, tv_contact_name, tv_phone},
                new String[]{"请输入设备供应商名称", "请输入联系人名称", "请输入联系人手机号"})) {
            // The three ids come from intent extras and are null if the caller did not set them;
            // they go to the request as read.
            save(getTextView(tv_supplier_name), getTextView(tv_contact_name), getTextView(tv_phone),
                    getIntent().getStringExtra("key_hostpart_to_addsupplier_hostid"),
                    getIntent().getStringExtra("key_hostpart_toadd_supplier_partid"),
                    getIntent().getStringExtra("key_hostpart_to_addsupplier_supplierid"));
        }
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
    protected void initListener() {
    }
}
