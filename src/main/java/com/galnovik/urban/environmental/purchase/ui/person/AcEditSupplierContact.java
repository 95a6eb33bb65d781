/*
 * Edits one supplier contact or creates a new one, depending on the activity_num extra: 2 means
 * add and any other value means edit a contact passed in as a parcelable. Each of the four text
 * fields has a clear icon that is shown when VerificationUtil.validator accepts its text and
 * hidden otherwise; tapping the icon empties the field. Saving checks name, position and phone,
 * then sends the add or edit request, and success returns RESULT_OK and closes. The toolbar back
 * icon and the hardware back key both return RESULT_CANCELED.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.ContactBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;

/**
 * 编辑联系人
 */

public class AcEditSupplierContact extends ToolbarActivity {

    private EditText ed_name;
    private EditText ed_position;
    private EditText ed_phone;
    private EditText ed_extension;
    /**
     * Clear icons, one per field; their click ids are handled in onClick.
     */
    private ImageView img_name_clear;
    private ImageView img_position_clear;
    private ImageView img_phone_clear;
    private ImageView img_extension_clear;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_edit_supplier_contact;
    }

    @Override
    protected void initView() {
        ed_name = findView(R.id.ed_name);
        ed_position = findView(R.id.ed_position);
        ed_phone = findView(R.id.ed_phone);
        ed_extension = findView(R.id.ed_extension);
        img_name_clear = findView(R.id.img_name_clear);
        img_position_clear = findView(R.id.img_position_clear);
        img_phone_clear = findView(R.id.img_phone_clear);
        img_extension_clear = findView(R.id.img_extension_clear);
    }

    @Override
    protected void initListener() {
        img_name_clear.setOnClickListener(this);
        img_position_clear.setOnClickListener(this);
        img_phone_clear.setOnClickListener(this);
        img_extension_clear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        setRightText(getString(R.string.ac_edit_supplier_contact_title_save));
        // Watchers are attached before bindData fills the fields, so text it sets through setText
        // also updates the clear icons.
        bindWatcher(ed_name, img_name_clear);
        bindWatcher(ed_position, img_position_clear);
        bindWatcher(ed_phone, img_phone_clear);
        bindWatcher(ed_extension, img_extension_clear);
        // A missing extra defaults to 2, so a launch without activity_num opens in add mode.
        if (2 == getIntent().getIntExtra("activity_num", 2)) {
            // activity_num == 2，新加联系人；否则编辑联系人
            setToolTitle(getString(R.string.ac_edit_supplier_contact_title_add));
        } else {
            setToolTitle(getString(R.string.ac_edit_supplier_contact_title_edit));
            // When the extra is absent, bindData leaves the fields empty.
            ContactBean.LinkBean mLinkBean = getIntent().getParcelableExtra("key_supplier_contact_to_edit_contactinfo");
            bindData(mLinkBean);
        }
    }


    private void bindWatcher(final EditText editText, final ImageView clearImage) {
        // The icon starts hidden and is checked again after every text change.
        clearImage.setVisibility(View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (VerificationUtil.validator(editText)) {
                    clearImage.setVisibility(View.VISIBLE);
                } else {
                    clearImage.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 绑定联系人数据
     */
    private void bindData(ContactBean.LinkBean mLinkBean) {
        // A null contact is ignored, leaving the fields and the tag as they were.
        if (mLinkBean != null) {
            VerificationUtil.setViewValue(ed_extension, mLinkBean.getNumber());
            VerificationUtil.setViewValue(ed_name, mLinkBean.getUsername());
            VerificationUtil.setViewValue(ed_phone, mLinkBean.getPhone());
            VerificationUtil.setViewValue(ed_position, mLinkBean.getJob_name());
            // The contact id is kept in ed_name's tag. actionRight reads it back with toString in
            // edit mode and saves nothing while it is unset.
            ed_name.setTag(mLinkBean.getId());
        }
    }

    /**
     * 保存联系人
     */
    private void save(String id, String name, String position, String phone, String extension) {
        // The mode is read again from the intent rather than stored, so it matches the check in
        // initData; in add mode the id argument is not used.
        if (2 == getIntent().getIntExtra("activity_num", 2)) {
            HttpManager.supplierAddContact(name, position, phone, extension, new ProgressSubscriber<>(this, new SubscriberOnNextListener<ResponseBean>() {
                @Override
                public void onNext(ResponseBean bean) {
                    ShowToast.showToast(AcEditSupplierContact.this, "添加成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }));
        } else {
            // Both branches handle success the same way: a toast, RESULT_OK, then finish.
            HttpManager.supplierEditContact(id, name, position, phone, extension, new ProgressSubscriber<>(this, new SubscriberOnNextListener<ResponseBean>() {
                @Override
                public void onNext(ResponseBean bean) {
                    ShowToast.showToast(AcEditSupplierContact.this, "修改成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }));
        }
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // Extension is optional; only the first three fields are checked, each with its message in
        // the matching position.
        if (VerificationUtil.requiredFieldValidator(this, new EditText[]{ed_name, ed_position, ed_phone},
                new String[]{"请输入姓名", "请输入职称", "请输入手机号码"})) {
            // activity_num == 2，新加联系人；否则编辑联系人
            if (2 == getIntent().getIntExtra("activity_num", 2)) {
                // Add mode passes an empty id, which save does not use in that branch.
                save("", getTextView(ed_name), getTextView(ed_position), getTextView(ed_phone), getTextView(ed_extension));
            } else if (ed_name.getTag() != null) {
                // Example: a contact bound with id 15 is saved with the id string "15".
                save(ed_name.getTag().toString(), getTextView(ed_name), getTextView(ed_position), getTextView(ed_phone), getTextView(ed_extension));
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.img_name_clear: {
                // Setting empty text triggers this field's watcher, which checks the icon's
                // visibility again.
                ed_name.setText("");
            }
            break;
            case R.id.img_position_clear: {
                ed_position.setText("");
            }
            break;
            case R.id.img_phone_clear: {
                ed_phone.setText("");
            }
            break;
            case R.id.img_extension_clear: {
                ed_extension.setText("");
            }
            break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here so it cancels the same way as the toolbar back icon; other
        // keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String[] getPermissionArrays() {
        return null;
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return null;
    }
}
