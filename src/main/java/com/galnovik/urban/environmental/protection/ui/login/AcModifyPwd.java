/*
 * Lets a user set a new password after login, or skip the change, and then sends them on to a home
 * screen. The systemCode field from the superclass chain picks the path. Code 2 posts to the debug
 * system through HttpUtil and then opens the home screen named by the "peopleFrom" preference. Any
 * other value calls HttpManager.modifyPwd and opens the supplier or purchase item screen chosen by
 * MyApplication.isSupplier. The toolbar's right action validates and submits, tv_jump skips the
 * change, and the left action closes the screen.
 */
package com.galnovik.urban.environmental.protection.ui.login;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.debugsystem.externalhome.ExternalHomeActivity;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.InternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.supplier.item.AcItemInfo;

import java.util.HashMap;

public class AcModifyPwd extends ToolbarActivity {

    private TextView tv_init_tips, tv_jump;

    private EditText ed_pwd, ed_pwd_again;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_modify_pwd;
    }

    @Override
    protected void initView() {

        tv_init_tips = (TextView) findView(R.id.tv_init_tips);
        tv_jump = (TextView) findView(R.id.tv_jump);
        ed_pwd = (EditText) findView(R.id.ed_pwd);
        ed_pwd_again = (EditText) findView(R.id.ed_pwd_again);
    }

    @Override
    protected void initListener() {

        tv_jump.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_modify_title));
        setRightText(getString(R.string.ac_modify_submit));

        setSelectCount(tv_init_tips);
    }


    /**
     * 设置高亮字体
     */
    private void setSelectCount(TextView textview) {
        // Colours the text from the character after the first "为" to the end; if "为" is absent,
        // indexOf gives -1, so the span starts at 0 and the whole text is coloured.
        String str = getString(R.string.ac_modify_pwd_tips);
        Spannable span = new SpannableString(str);

        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue)), str.indexOf("为") + 1,
                str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textview.setText(span);
    }

    /**
     * 修改密码
     */
    private void modifyPwd(final String newPwd) {
        // Shown for both paths; it is dismissed in the success callbacks and in the debug-system
        // error callback.
        ShowDialogUtils.getInstance().showProgressDialog(this, "请稍候...");
        if (systemCode == 2) {
            modifyPasswordInDebugSystem(newPwd);
        } else {
            // Sends the value AcLogin saved under "password" as the old password, together with
            // the new one.
            HttpManager.modifyPwd(SharePreferenceUtils.getValueByString("password"), newPwd, new ProgressSubscriber<>(this, new SubscriberOnNextListener<ResponseBean>() {
                @Override
                public void onNext(ResponseBean responseBean) {
                    ShowDialogUtils.getInstance().dismiss();
                    ShowToast.showToast(AcModifyPwd.this, "修改成功");
                    // The stored password is replaced only when remember is on, following the same
                    // rule AcLogin uses when it clears the key.
                    if (SharePreferenceUtils.getValueByBoolean("login_remember", false)) {
                        SharePreferenceUtils.savePreferences("password", newPwd);
                    }
                    if (MyApplication.getInstance().isSupplier()) {
                        jump(AcItemInfo.class);
                    } else {
                        jump(com.galnovik.urban.environmental.protection.ui.purchase.item.AcItemInfo.class);
                    }
                }
            }));
        }


    }

    /**
     * The skip path routes just as a successful change would, by systemCode and then isSupplier,
     * without calling the server.
     */
    private void jump() {
        if (systemCode == 2) {
            jumpHome();
        } else {
            if (MyApplication.getInstance().isSupplier()) {
                jump(AcItemInfo.class);
            } else {
                jump(com.galnovik.urban.environmental.protection.ui.purchase.item.AcItemInfo.class);
            }
        }
    }


    @Override
    protected String[] getPermissionArrays() {
        // Asks for storage read and write; each tip pairs with the permission at the same
        // position, and both use the write-storage tip.
        return new String[]{
                android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{
                R.string.permission_write_external_storage_tips,
                R.string.permission_write_external_storage_tips
        };
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    protected void actionRight(View view) {
        super.actionRight(view);
        // Both fields must be non-empty and then match exactly; only then is the second field's
        // text submitted.
        if (VerificationUtil.requiredFieldValidator(AcModifyPwd.this,
                new View[]{ed_pwd, ed_pwd_again},
                new String[]{"请输入新密码", "请再次输入新密码"})) {
            if (getTextView(ed_pwd).equals(getTextView(ed_pwd_again))) {
                modifyPwd(getTextView(ed_pwd_again));
            } else {
                ShowToast.showToast(this, "两次输入的密码不一致");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_jump://跳过
                jump();
                break;
        }
    }

    /**
     * 开发测试系统中修改密码
     */
    private void modifyPasswordInDebugSystem(final String newPwd) {

        // Takes the uid and old password from the debugSystem preference keys rather than from the
        // main login values.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        params.put("oldPwd", SharePreferenceUtils.getValueByString("debugSystemPassword"));
        params.put("newPwd", newPwd);
        HttpUtil.doPost(com.galnovik.mvparm.http.ResponseBean.class, "modifyPwd", params, new ICallBackData<com.galnovik.mvparm.http.ResponseBean>() {
            @Override
            public void onSuccess(com.galnovik.mvparm.http.ResponseBean responseBean) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(responseBean.getMsg());
                // Stores the new password so that a later change in the debug system sends it as
                // the old one.
                SharePreferenceUtils.savePreferences("debugSystemPassword", newPwd);
                jumpHome();
            }

            @Override
            public void onError(String error) {
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(error);
            }
        });
    }


    private void jumpHome() {
        // A peopleFrom of 1, the default, opens the internal home and 2 opens the external home;
        // any other value opens nothing and leaves this screen showing.
        int peopleFrom = SharePreferenceUtils.getValueByint("peopleFrom", 1);
        switch (peopleFrom) {
            case 1:
                jump(InternalHomePhaseIIActivity.class, true);
                break;
            case 2:
                jump(ExternalHomeActivity.class, true);
                break;
        }
    }
}
