/*
 * Signs the user in with a user name, a password and a role chosen from a picker. The privacy
 * agreement flag must also be set. Saved preferences refill the fields, role and flags in
 * initData, and login writes them back according to the "remember" toggle. On success the login
 * bean is stored and a push-alias service is started with the user's uid. The server's is_pass
 * value and the user's supplier status then decide whether the password-change screen or one of
 * two home screens opens.
 */
package com.galnovik.urban.environmental.purchase.ui.login;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.ui.agreement.AgreementActivity;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.purchase.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.purchase.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.purchase.utils.JPushSetAlias;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.OptionPicker;
import com.mcxtzhang.indexlib.config.AppSystemConfig;
import com.mcxtzhang.indexlib.utils.ActivityCollectorUtils;
import com.ts.immersionbar.ImmersionBar;
import com.galnovik.bttenlibrary.base.Constant;

public class AcLogin extends ActivitySupport {

    private EditText ed_username, ed_pwd;
    private Button btn_login;
    private TextView tv_character, tv_remember;
    private TextView tvAgreementCkb;
    private TextView tvAgreement;

    private ImageView img_logo;
    private OptionPicker picker;
    /**
     * Index into the ac_login_character array, -1 until a role is picked or restored;
     * getCharacterId turns it into the role id sent to the server.
     */
    private int currIndex = -1;
    private ImageView back;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_login;
    }

    @Override
    protected void initView() {
        back = findViewById(R.id.iv_back);
        img_logo = findView(R.id.img_logo);
        tv_character = findView(R.id.tv_character);
        ed_username = findView(R.id.ed_username);
        ed_pwd = findView(R.id.ed_pwd);
        tv_remember = findView(R.id.tv_remember);
        btn_login = findView(R.id.btn_login);
        tvAgreementCkb = findViewById(R.id.tv_agreement_ckb);
        tvAgreement = findViewById(R.id.tv_agreement);
        ImmersionBar.with(this)
                .titleBar(back)
                .init();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_character.setOnClickListener(this);
        tv_remember.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        BtApplication.createRootDir();
        // On API 19 and up, the status bar height is added to the logo's top margin.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) img_logo.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            layoutParams.topMargin = layoutParams.topMargin + statusBarHeight;
        }

        picker = new OptionPicker(this, getResources().getStringArray(R.array.ac_login_character));
        setPickerStyle(picker);

        // A saved index of -1 means the last successful login had "remember" off. Any other value
        // is used directly as an array index.
        currIndex = SharePreferenceUtils.getValueByint("login_character", -1);
        if (currIndex != -1) {
            picker.setSelectedIndex(currIndex);
            tv_character.setText(getResources().getStringArray(R.array.ac_login_character)[currIndex]);
        }


        String[] account = SharePreferenceUtils.getAccount();//获取账号密码
        if (VerificationUtil.noEmpty(account)) {
            VerificationUtil.setViewValue(ed_username, account[0]);
            VerificationUtil.setViewValue(ed_pwd, account[1]);
        }

        // The remember and agreement text views use their selected state as a check flag.
        tv_remember.setSelected(SharePreferenceUtils.getValueByBoolean("login_remember", false));//保存密码

        tvAgreementCkb.setSelected(SharePreferenceUtils.getValueByBoolean("login_remember_agreement", false));
        tvAgreement.setText(Html.fromHtml("<u>《隐私协议》</u>"));
    }

    private void initTopMargin() {
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) back.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            layoutParams.topMargin = layoutParams.topMargin + statusBarHeight;
        }
    }

    /**
     * 设置picker样式
     *
     * @param picker
     */
    private void setPickerStyle(OptionPicker picker) {

        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        // A pick updates currIndex, which the login button needs to be non-negative before it will
        // submit.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                currIndex = index;
                tv_character.setText(item);
                playDi();
            }
        });

    }


    private void login(String username, String pwd, String type) {
        HttpManager.login(username, pwd, type, 1, new ProgressSubscriber<>(this, new SubscriberOnNextListener<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                // The bean is stored first because the next lines read its uid from
                // PurchaseUserUtils.
                PurchaseUserUtils.getInstance().setLoginBean(loginBean);

                Intent intentService = new Intent(AcLogin.this, JPushSetAlias.class);
                intentService.putExtra("activity_str", PurchaseUserUtils.getInstance().getLoginBean().getUid());
                AcLogin.this.startService(intentService);

                // With remember on, the account, role index, flag and password are saved.
                // Otherwise all of them are cleared.
                if (tv_remember.isSelected()) {
                    SharePreferenceUtils.saveAccount(getTextView(ed_username), getTextView(ed_pwd));
                    SharePreferenceUtils.savePreferences("login_character", currIndex);
                    SharePreferenceUtils.savePreferences("login_remember", true);
                    // AcModifyPwd sends this "password" value as the current password, so it is
                    // empty when remember was off.
                    SharePreferenceUtils.savePreferences("password", getTextView(ed_pwd));
                } else {
                    SharePreferenceUtils.logOutAccount();
                    SharePreferenceUtils.savePreferences("login_character", -1);
                    SharePreferenceUtils.savePreferences("login_remember", false);
                    SharePreferenceUtils.savePreferences("password", "");
                }

                // The agreement flag is saved on every successful login, whatever the remember
                // setting.
                SharePreferenceUtils.savePreferences("login_remember_agreement", AcLogin.this.tvAgreementCkb.isSelected());

                SharePreferenceUtils.savePreferences("login_auto", true);
                SharePreferenceUtils.savePreferences("systemCode", Constant.BUY_SYSTEM);
                SharePreferenceUtils.savePreferences("lastLoginSystem", Constant.BUY_SYSTEM);
                // An is_pass of "0" sends the user to change their password before reaching any
                // home screen.
                if ("0".equals(loginBean.getIs_pass())) {//跳转修改密码
                    jump(AcModifyPwd.class);
                } else {
                    if (PurchaseUserUtils.getInstance().isSupplier()) {
                        jump(AcItemInfo.class);
                    } else {
                        jump(com.galnovik.urban.environmental.purchase.ui.purchase.item.AcItemInfo.class);
                    }

                }
            }
        }));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            onBackPressed();
        } else if (viewId == R.id.btn_login) {
            // Checks run in order: both fields non-empty, then the agreement flag, then a chosen
            // role. The first failure shows its message and stops.
            if (VerificationUtil.requiredFieldValidator(this, new TextView[]{ed_username, ed_pwd}, new String[]{"请输入用户名", "请输入密码"})) {
                if (!tvAgreementCkb.isSelected()) {
                    ShowToast.showToast("请阅读并同意《隐私协议》");
                    return;
                }
                if (currIndex != -1) {
                    login(getTextView(ed_username), getTextView(ed_pwd), getCharacterId(currIndex));
                } else {
                    com.galnovik.bttenlibrary.util.ShowToast.showToast(this, "请选择登录角色");
                }
            }
        } else if (viewId == R.id.tv_character) {
            picker.show();
        } else if (viewId == R.id.tv_remember) {
            tv_remember.setSelected(!tv_remember.isSelected());
        } else if (viewId == R.id.tv_agreement_ckb) {
            tvAgreementCkb.setSelected(!tvAgreementCkb.isSelected());
        } else if (viewId == R.id.tv_agreement) {
            jump(AgreementActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // Opens the activity whose class name comes from AppSystemConfig and finishes every other
        // activity. super is not called, and if the class is not found the stack trace is printed
        // and this screen stays.
        Class loginClass = null;
        try {
            loginClass = Class.forName(AppSystemConfig.getInstance().getLoginPackageClassName());
            Intent intent = new Intent(this, loginClass);
            startActivity(intent);
            ActivityCollectorUtils.finishOther(loginClass);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private String getCharacterId(int index) {
        // Maps the picker index to a role id. Indexes 1 to 5 give index plus one, 6 gives "8", and
        // 0 or any other value gives "1". Example: index 3 returns "4".
        switch (index) {
            case 1:
                return "2";
            case 2:
                return "3";
            case 3:
                return "4";
            case 4:
                return "5";
            case 5:
                return "6";
            case 6:
                return "8";
        }
        return "1";
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }
}
