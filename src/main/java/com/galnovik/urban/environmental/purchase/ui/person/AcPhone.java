/*
 * Edits the account's phone number. initData attaches a watcher that shows a clear icon only while
 * the field passes VerificationUtil.validator, then fills the field from the login bean. The
 * toolbar's right action checks the field is not empty and calls modifyPhone. On a successful
 * server response, modifyPhone writes the number into the in-memory login bean and closes the
 * screen.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;

public class AcPhone extends ToolbarActivity {
    private EditText ed_phone;
    private ImageView img_clear;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_phone;
    }

    @Override
    protected void initView() {
        ed_phone = findView(R.id.ed_phone);
        img_clear = findView(R.id.img_clear);
    }

    @Override
    protected void initListener() {
        img_clear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_phone_title));
        setRightText(getString(R.string.ac_phone_title_save));
        setLeftImgResource(R.mipmap.ic_back);

        // The watcher is attached before the field is filled on the next line. Filling the field
        // through its text setter therefore runs afterTextChanged, which decides whether the clear
        // icon shows for the stored number.
        bindWatcher(ed_phone,img_clear);

        VerificationUtil.setViewValue(ed_phone, PurchaseUserUtils.getInstance().getLoginBean().getPhone());

    }

    /**
     * The icon starts hidden because the watcher only runs when the text changes. After that, each
     * edit re-evaluates the icon's visibility from the field's current content.
     */
    private void bindWatcher(final EditText ed, final ImageView img){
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
                // The one-argument validator has no message, so this check only toggles the icon's
                // visibility.
                if(VerificationUtil.validator(ed)){
                    img.setVisibility(View.VISIBLE);
                }else{
                    img.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * phone is final so the callback can store exactly the value that was submitted. The login
     * bean changes only in onNext, so a failed request leaves the stored number as it was.
     */
    private void modifyPhone(final String phone){
        HttpManager.modifyPhone(phone,
                new ProgressSubscriber<ResponseBean>(this, new SubscriberOnNextListener<ResponseBean>() {
                    @Override
                    public void onNext(ResponseBean responseBean) {
                        PurchaseUserUtils.getInstance().getLoginBean().setPhone(phone);
                        ShowToast.showToast(AcPhone.this,"手机号修改成功");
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
        finish();
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // If validation fails, the validator is passed the "number cannot be empty" message and no
        // request is sent.
        if(VerificationUtil.validator(this,ed_phone,"手机号不能为空")){
            modifyPhone(getTextView(ed_phone));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_clear:    //清除
                // Clearing the text fires the watcher, which re-evaluates the icon for the
                // now-empty field.
                ed_phone.setText("");
                break;
        }
    }


}
