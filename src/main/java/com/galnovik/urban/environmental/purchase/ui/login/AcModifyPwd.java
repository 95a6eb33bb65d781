/*
 * Lets the user set a new password after entering it twice, or skip straight to their home screen.
 * The right toolbar action validates both fields and sends the password saved at login together
 * with the new one. A success and the skip link both call jump(). jump() opens the supplier or
 * purchase home screen depending on the user's role and finishes every other activity.
 */
package com.galnovik.urban.environmental.purchase.ui.login;

import android.Manifest;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.mcxtzhang.indexlib.utils.ActivityCollectorUtils;

public class AcModifyPwd extends ToolbarActivity {

    private TextView tv_init_tips, tv_jump;
    private EditText ed_pwd, ed_pwd_again;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_modify_pwd;
    }

    @Override
    protected void initView() {
        tv_init_tips = findView(R.id.tv_init_tips);
        tv_jump = findView(R.id.tv_jump);
        ed_pwd = findView(R.id.ed_pwd);
        ed_pwd_again = findView(R.id.ed_pwd_again);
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
     * 将提示中“为”之后的文字标为蓝色
     *
     * @param tv
     */
    private void setSelectCount(TextView tv) {
        String s = getString(R.string.ac_modify_pwd_tips);
        SpannableString textSpan = new SpannableString(s);
        // indexOf returns -1 when "为" is absent, making the span start 0 and colouring the whole
        // tip. Otherwise only the text after "为" is coloured.
        textSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue)), s.indexOf("为") + 1, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(textSpan);
    }

    private void modifyPwd(String newPwd) {
        ShowDialogUtils.getInstance().showProgressDialog(this, "请稍候...");
        // The old password is the "password" preference AcLogin wrote, which is empty when
        // "remember" was off at login.
        String pwd = SharePreferenceUtils.getValueByString("password");
        HttpManager.modifyPwd(pwd, newPwd, new ProgressSubscriber<>(this, new SubscriberOnNextListener<ResponseBean>() {
            @Override
            public void onNext(ResponseBean response) {
                // The progress dialog shown above is dismissed only here, on success.
                ShowDialogUtils.getInstance().dismiss();
                ShowToast.showToast(AcModifyPwd.this, "修改成功");
                jump();
            }
        }));
    }

    private void jump() {
        // Finishing all other activities removes the login and this screen from the back stack.
        if (PurchaseUserUtils.getInstance().isSupplier()) {
            jump(AcItemInfo.class);
            ActivityCollectorUtils.finishOther(AcItemInfo.class);
        } else {
            jump(com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class);
            ActivityCollectorUtils.finishOther(com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class);
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        // Both storage permissions share the same tip string.
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{R.string.permission_write_external_storage_tips, R.string.permission_write_external_storage_tips};
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        this.finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        // Both fields must be non-empty, then must match exactly, and the comparison is
        // case-sensitive. Only then is the request sent.
        if (VerificationUtil.requiredFieldValidator(this, new View[]{ed_pwd, ed_pwd_again}, new String[]{"请输入新密码", "请再次输入新密码"})) {
            String pwd = getTextView(ed_pwd);
            String pwd_again = getTextView(ed_pwd_again);
            if (pwd.equals(pwd_again)) {
                modifyPwd(getTextView(ed_pwd_again));
            } else {
                ShowToast.showToast(this, "两次输入的密码不一致");
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Skipping leaves the password unchanged and goes straight to the home screen.
        if (v.getId() == R.id.tv_jump) {
            jump();
        }
    }
}
