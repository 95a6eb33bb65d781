/*
 * A form screen that either creates a unit contact or edits an existing one, chosen by the
 * "isModify" extra read before the fields are built. The toolbar's right action validates name,
 * post and first phone, then posts either to "editUnitContact" with the contact id or to
 * "addUnitContact" without one. On success it shows the server message, posts
 * UpdateContactListEvent on the default EventBus so the list screen reloads, and closes. On error
 * it shows the message and stays open with the input kept. A progress dialog covers each request
 * and is dismissed in both callbacks.
 */
package com.galnovik.urban.environmental.debugging.externalui.debugunitcontact;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.mvparm.http.ResponseBean;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.eventbus.UpdateContactListEvent;
import com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.main.table.HttpUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddOrEditContactActivity extends ToolbarActivity {
    private EditText nameInput; //姓名输入框
    private EditText postInput; //职务输入框
    private EditText phoneInput1; //手机输入框
    private EditText phoneInput2; //备用手机输入框

    /**
     * Stays false when the intent carries no extras, so the screen then behaves as an add form.
     */
    private boolean isModify; //是否是修改操作    true:修改联系人   false:添加联系人
    private String contactId;  //当前联系人id
    private String name;    //当前联系人姓名
    private String post;    //当前联系人职务
    private String phone1;  //当前联系人手机号
    private String phone2;  //当前联系人备用手机号

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_add_or_edit_contact;
    }

    @Override
    protected void initView() {
        // Must run before the branch below, because it sets isModify and the values used to
        // prefill the inputs.
        getIntentData();

        nameInput=findViewById(R.id.contact_name_input);
        postInput=findViewById(R.id.contact_post_input);
        phoneInput1=findViewById(R.id.contact_phone_1_input);
        phoneInput2=findViewById(R.id.contact_phone_2_input);

        setLeftImgResource(R.mipmap.icon_debug_system_back);
        if(isModify){
            setToolTitle(getString(R.string.edit_contact_title));
            nameInput.setText(name);
            postInput.setText(post);
            phoneInput1.setText(phone1);
            phoneInput2.setText(phone2);
        }else{
            setToolTitle(getString(R.string.add_contact_title));
        }
        setRightText(getString(R.string.contact_save));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        // Nothing is sent unless every required field is filled; isModify then picks the endpoint.
        if(checkInput()){
            if(isModify){
                modifyInfo();
            }else{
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
     * Bundle.getBoolean gives false for a missing key, and without any extras all fields keep
     * their defaults, so an intent with no data opens an empty add form.
     */
    private void getIntentData(){
        Bundle extra=getIntent().getExtras();
        if(extra!=null){
            isModify=extra.getBoolean("isModify");
            contactId=extra.getString("contactId");
            name=extra.getString("contactName");
            post=extra.getString("contactPost");
            phone1=extra.getString("contactPhone1");
            phone2=extra.getString("contactPhone2");
        }
    }

    /**
     * Checks name, post and first phone in that order, stopping at the first empty one with a
     * single toast. Only an exactly empty string fails, so input of just spaces passes; the second
     * phone is optional.
     */
    private boolean checkInput(){
        if("".equals(nameInput.getText().toString())){
            ShowToast.showToast("请输入姓名");
            return false;
        }

        if("".equals(postInput.getText().toString())){
            ShowToast.showToast("请输入职务");
            return false;
        }

        if("".equals(phoneInput1.getText().toString())){
            ShowToast.showToast("请输入手机");
            return false;
        }

        return true;
    }


    //修改联系人
    private void modifyInfo(){
        // The dialog is shown before the request and dismissed in both callbacks, so it never
        // outlives the request.
        ShowDialogUtils.getInstance().showProgressDialog(this,"请稍候...");
        HashMap<String,String> params=new HashMap<>();
        // The user id comes from the shared preference "debugSystemUId".
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        // Identifies which record the server edits; it is null if the list screen did not pass
        // "contactId".
        params.put("id",contactId);
        params.put("name",nameInput.getText().toString());
        params.put("post",postInput.getText().toString());
        params.put("phone1",phoneInput1.getText().toString());
        // Sent even when empty, as "".
        params.put("phone2",phoneInput2.getText().toString());
        HttpUtil.doPost(ResponseBean.class, "editUnitContact", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(responseBean.getMsg());
                // Posting before finish lets ContactListActivity, still registered while behind
                // this screen, reload page 1.
                EventBus.getDefault().post(new UpdateContactListEvent());
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                ShowDialogUtils.getInstance().dismiss();
                // The screen stays open so the user can correct the input and save again.
                ShowToast.showToast(errorMsg);
            }
        });
    }

    //添加联系人
    private void addContact(){
        ShowDialogUtils.getInstance().showProgressDialog(this,"请稍候...");
        HashMap<String,String> params=new HashMap<>();
        // Same fields as the edit request except that no id is sent.
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("name",nameInput.getText().toString());
        params.put("post",postInput.getText().toString());
        params.put("phone1",phoneInput1.getText().toString());
        params.put("phone2",phoneInput2.getText().toString());
        HttpUtil.doPost(ResponseBean.class, "addUnitContact", params, new ICallBackData<ResponseBean>() {
            @Override
            public void onSuccess(ResponseBean responseBean) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(responseBean.getMsg());
                EventBus.getDefault().post(new UpdateContactListEvent());
                finish();
            }

            @Override
            public void onError(String errorMsg) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(errorMsg);
            }
        });
    }

}
