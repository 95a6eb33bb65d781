/*
 * Shows one form that either adds a supplier contact or edits an existing one, chosen by the int
 * extra "activity_num": 2 or a missing extra means add, and any other value means edit. In edit
 * mode, initData fills the fields from a parcelable ContactBean.LinkBean and stores its id as the
 * tag of ed_name, which actionRight later reads to name the contact to update. Each of the four
 * inputs has a clear icon that is visible only while VerificationUtil.validator accepts that
 * input, and tapping the icon empties the input. Saving requires name, position and phone, calls
 * the matching add or edit request, and closes with RESULT_OK on a response. The back key and the
 * left toolbar action close with RESULT_CANCELED.
 */
package com.galnovik.urban.environmental.protection.ui.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.ContactBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

/**
 * @供应商——新增和修改联系人基本信息
 */
public class AcEditSupplierContact extends ToolbarActivity {

    /**
     * The extension is left out of the required check in actionRight but is still sent, even when
     * empty.
     */
    private EditText ed_name, ed_position, ed_phone, ed_extension;

    /**
     * Each icon is paired with one input, both in bindWatcher and by view id in onClick.
     */
    private ImageView img_name_clear, img_position_clear, img_phone_clear, img_extension_clear;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_edit_supplier_contact;
    }

    @Override
    protected void initView() {
        ed_name = (EditText) findView(R.id.ed_name);
        ed_position = (EditText) findView(R.id.ed_position);
        ed_phone = (EditText) findView(R.id.ed_phone);
        ed_extension = (EditText) findView(R.id.ed_extension);


        img_name_clear = (ImageView) findView(R.id.img_name_clear);
        img_position_clear = (ImageView) findView(R.id.img_position_clear);
        img_phone_clear = (ImageView) findView(R.id.img_phone_clear);
        img_extension_clear = (ImageView) findView(R.id.img_extension_clear);
    }

    @Override
    protected void initListener() {
        // The activity itself is the listener, and onClick dispatches by view id.
        img_name_clear.setOnClickListener(this);
        img_position_clear.setOnClickListener(this);
        img_phone_clear.setOnClickListener(this);
        img_extension_clear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //设置左边的图片
        setLeftImgResource(R.mipmap.ic_back);
        setRightText(getString(R.string.ac_edit_supplier_contact_title_save));
        // Watchers are attached before bindData runs, so text changes made while filling the
        // inputs in edit mode reach afterTextChanged.
        bindWatcher(ed_name, img_name_clear);
        bindWatcher(ed_position, img_position_clear);
        bindWatcher(ed_phone, img_phone_clear);
        bindWatcher(ed_extension, img_extension_clear);
        // The default of 2 makes a missing extra mean add mode; for example, an intent carrying
        // activity_num 1 takes the edit branch.
        int activity_num = getIntent().getIntExtra("activity_num", 2);
        if (2 == activity_num) {
            setToolTitle(getString(R.string.ac_edit_supplier_contact_title_add));
        } else {
            setToolTitle(getString(R.string.ac_edit_supplier_contact_title_edit));
            // If the parcelable extra is absent, bindData receives null and skips filling, leaving
            // no tag on ed_name, which stops actionRight from saving.
            bindData((ContactBean.LinkBean) getIntent().getParcelableExtra("key_supplier_contact_to_edit_contactinfo"));
        }
    }

    /**
     * 监听文本
     */
    private void bindWatcher(final EditText ed, final ImageView img) {
        // Icons start hidden and change only when their input's text changes.
        img.setVisibility(View.GONE);
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility is recomputed on every change, so emptying an input hides its icon
                // again.
                if (VerificationUtil.validator(ed)) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 绑定数据
     */
    private void bindData(ContactBean.LinkBean data) {
        if (data != null) {
            VerificationUtil.setViewValue(ed_extension, data.getNumber());
            VerificationUtil.setViewValue(ed_name, data.getUsername());
            VerificationUtil.setViewValue(ed_phone, data.getPhone());
            VerificationUtil.setViewValue(ed_position, data.getJob_name());
            // The contact id travels as the tag of ed_name; actionRight converts it with toString
            // and passes it to save as the id.
            ed_name.setTag(data.getId());
        }
    }

    private void save(String id, String name, String position, String phone, String telePhone) {
        // The mode is read again here; in add mode the id argument is not used, and actionRight
        // passes "" for it.
        int activity_num = getIntent().getIntExtra("activity_num", 2);
        if (2 == activity_num) {
            HttpManager.supplierAddContact(name, position, phone, telePhone, new ProgressSubscriber(this, new SubscriberOnNextListener<ResponseBean>() {
                @Override
                public void onNext(ResponseBean responseBean) {
                    ShowToast.showToast(AcEditSupplierContact.this, "添加成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }));
        } else {
            // The edit request differs from the add request only in taking the contact id first.
            HttpManager.supplierEditContact(id, name, position, phone, telePhone, new ProgressSubscriber(this, new SubscriberOnNextListener<ResponseBean>() {
                @Override
                public void onNext(ResponseBean responseBean) {
                    ShowToast.showToast(AcEditSupplierContact.this, "修改成功");
                    setResult(RESULT_OK);
                    finish();
                }
            }));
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
    protected void actionLeft(View view) {
        super.actionLeft(view);
        // Closing here matches the back-key handling in onKeyDown.
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        if (VerificationUtil.requiredFieldValidator(this,
                new EditText[]{ed_name, ed_position, ed_phone},
                new String[]{"请输入姓名", "请输入职称", "请输入手机号码"})) {
            // In edit mode with no tag on ed_name, passing validation still sends nothing and the
            // screen stays open.
            int activity_num = getIntent().getIntExtra("activity_num", 2);
            if (2 == activity_num) {
                save("", getTextView(ed_name), getTextView(ed_position), getTextView(ed_phone), getTextView(ed_extension));
            } else if (ed_name.getTag() != null) {
                save(ed_name.getTag().toString(), getTextView(ed_name), getTextView(ed_position), getTextView(ed_phone), getTextView(ed_extension));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first; only the four clear icons are handled below.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_name_clear:
                // Emptying the input fires its watcher, which then hides this icon.
                ed_name.setText("");
                break;
            case R.id.img_position_clear:
                ed_position.setText("");
                break;
            case R.id.img_phone_clear:
                ed_phone.setText("");
                break;
            case R.id.img_extension_clear:
                ed_extension.setText("");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // The back key sets RESULT_CANCELED, finishes the screen and returns true, so the default
        // handling is skipped; other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
