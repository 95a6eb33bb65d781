/*
 * Serves as one form for both creating and editing a unit contact, chosen by the isModify extra.
 * initView reads the extras first, then fills the fields when editing; the toolbar's right action
 * validates the input and posts either editUnitContact with the contact id or addUnitContact
 * without it. Both requests send the debugSystemUId from shared preferences and, on success, show
 * the server message, post UpdateContactListEvent so ContactListActivity reloads its list from
 * page 1, and close the screen. On error the progress dialog closes and the form stays open with
 * the message shown.
 */
package com.galnovik.urban.environmental.protection.debugsystem.debugunitcontact;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.eventbus.UpdateContactListEvent;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddOrEditContactActivity extends ToolbarActivity {

    private EditText nameInput, postInput, phoneInput1, phoneInput2;
    /**
     * Defaults to false, so an intent without extras opens the add form.
     */
    private boolean isModify;
    /**
     * Values from the intent; name, post and phones only prefill the inputs, while id is sent
     * unchanged on save.
     */
    private String id, name, post, phone1, phone2;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_add_or_edit_contact;
    }

    @Override
    protected void initView() {
        // Must run before the isModify check below, which reads the fields it sets.
        getIntentData();
        nameInput = ((EditText) findViewById(R.id.contact_name_input));
        postInput = ((EditText) findViewById(R.id.contact_post_input));
        phoneInput1 = ((EditText) findViewById(R.id.contact_phone_1_input));
        phoneInput2 = ((EditText) findViewById(R.id.contact_phone_2_input));
        setLeftImgResource(R.mipmap.ic_back);
        if (isModify) {
            setToolTitle(getString(R.string.edit_contact_title));
            nameInput.setText(name);
            postInput.setText(post);
            phoneInput1.setText(phone1);
            phoneInput2.setText(phone2);
        } else {
            setToolTitle(getString(R.string.add_contact_title));
        }
        setRightText(getString(R.string.contact_save));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        // Nothing is sent unless checkInput passes; it has already shown a toast for the first
        // missing field.
        if (checkInput()) {
            if (isModify) {
                modifyInfo();
            } else {
                addContact();
            }
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    /**
     * Missing keys leave id, name and the other strings null, which setText shows as an empty
     * field.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isModify = bundle.getBoolean("isModify");
            id = bundle.getString("contactId");
            name = bundle.getString("contactName");
            post = bundle.getString("contactPost");
            phone1 = bundle.getString("contactPhone1");
            phone2 = bundle.getString("contactPhone2");
        }
    }

    /**
     * Checks name, post and first phone in that order and toasts only for the first empty one; the
     * second phone is optional. Only the exact empty string fails, so input of spaces passes.
     */
    private boolean checkInput() {
        boolean flag = false;
        if ("".equals(nameInput.getText().toString())) {
            ShowToast.showToast("请输入姓名");
        } else if ("".equals(postInput.getText().toString())) {
            ShowToast.showToast("请输入职务");
        } else if ("".equals(phoneInput1.getText().toString())) {
            ShowToast.showToast("请输入手机");
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * Shows a progress dialog that both callbacks dismiss; sends the id read from the intent
     * alongside the edited fields.
     */
    private void modifyInfo() {
        ShowDialogUtils.getInstance().showProgressDialog(this, "请稍候...");
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("id", id);
        params.put("name", nameInput.getText().toString());
        params.put("post", postInput.getText().toString());
        params.put("phone1", phoneInput1.getText().toString());
        params.put("phone2", phoneInput2.getText().toString());
        HttpUtil.doPost(ResponseBean.class, "editUnitContact", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean body) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(body.getMsg());
                // ContactListActivity stays registered while this screen is on top and reloads its
                // list on this event.
                EventBus.getDefault().post(new UpdateContactListEvent());
                AddOrEditContactActivity.this.finish();
            }

            @Override
            public void onError(String err) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(err);
            }
        });
    }

    /**
     * Same request as modifyInfo without the id, sent to addUnitContact.
     */
    private void addContact() {
        ShowDialogUtils.getInstance().showProgressDialog(this, "请稍候...");
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("name", nameInput.getText().toString());
        params.put("post", postInput.getText().toString());
        params.put("phone1", phoneInput1.getText().toString());
        params.put("phone2", phoneInput2.getText().toString());
        HttpUtil.doPost(ResponseBean.class, "addUnitContact", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean body) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(body.getMsg());
                EventBus.getDefault().post(new UpdateContactListEvent());
                AddOrEditContactActivity.this.finish();
            }

            @Override
            public void onError(String err) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(err);
            }
        });
    }
}
