/*
 * Edits the user's phone number: the field is pre-filled, a clear icon tracks whether the text
 * passes validation, and the toolbar's right action saves. When systemCode is 2, the number goes
 * through HttpUtil, is stored in the debugSystemUserPhone preference and RESULT_OK is returned.
 * Otherwise HttpManager.modifyPhone runs and the login bean is updated, without setting a result.
 */
package com.galnovik.urban.environmental.protection.ui.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;

import java.util.HashMap;

public class AcPhone extends ToolbarActivity {

    private EditText ed_phone;

    private ImageView img_clear;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_phone;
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
    protected void initView() {
        ed_phone = findView(R.id.ed_phone);
        img_clear = findView(R.id.img_clear);
    }
    @Override
    protected void initListener(){
        img_clear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_phone_title));
        setRightText(getString(R.string.ac_phone_title_save));
        setLeftImgResource(R.mipmap.ic_back);

        // The watcher is bound before the field is pre-filled, so the setText below fires it and
        // shows the clear icon when a number is already present.
        bindWatcher(ed_phone,img_clear);
        if(systemCode ==2){
            ed_phone.setText(SharePreferenceUtils.getValueByString("debugSystemUserPhone"));
        }else{
            VerificationUtil.setViewValue(ed_phone,MyApplication.getInstance().getLoginBean().getPhone());
        }
    }

    /**
     * The icon starts hidden and is shown only while VerificationUtil.validator accepts the text,
     * re-checked after every edit.
     */
    private void bindWatcher(final EditText ed, final ImageView img) {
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
                if(VerificationUtil.validator(ed)){
                    img.setVisibility(View.VISIBLE);
                }else {
                    img.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    protected void actionRight(View right) {
        super.actionRight(right);
        // Saving is blocked with a toast when the field fails validation; nothing is sent then.
        if(VerificationUtil.validator(this, ed_phone, "手机号不能为空")){
            modifyPhone(getTextView(ed_phone));
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_clear:
                ed_phone.setText("");
                break;
        }
    }

    private void modifyPhone(final String phone){
        if (systemCode == 2) {
            modifyPhoneInDebugSystem(phone);
        } else {
            HttpManager.modifyPhone(phone, new ProgressSubscriber<ResponseBean>(AcPhone.this, new SubscriberOnNextListener<ResponseBean>() {
                @Override
                public void onNext(ResponseBean responseBean) {
                    // Updates the login bean so that AcPersonData.onResume shows the new number;
                    // no result code is set on this path.
                    MyApplication.getInstance().getLoginBean().setPhone(phone);
                    ShowToast.showToast(AcPhone.this, "手机号修改成功");
                    finish();
                }
            }));
        }
    }




    /**
     * Posts the stored uid and the field's current text to "modifyPhone"; on failure the dialog is
     * closed, the error text is shown and the screen stays open.
     */
    private void modifyPhoneInDebugSystem(final String phone) {
        ShowDialogUtils.getInstance().showProgressDialog(this,"请稍等...");
        HashMap<String,String> hashMap =new HashMap<>();

        hashMap.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        hashMap.put("phone",ed_phone.getText().toString());
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "modifyPhone", hashMap, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean body) {
                ShowDialogUtils.getInstance().dismiss();
                // The preference is written before setResult, because AcPersonData re-reads it
                // when it gets RESULT_OK for MODIFY_PHONE.
                SharePreferenceUtils.savePreferences("debugSystemUserPhone",phone);
                com.galnovik.mvparm.util.ShowToast.showToast(body.getMsg());
                AcPhone.this.setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(String err) {
                ShowDialogUtils.getInstance().dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast(err);
            }
        });
    }



}
