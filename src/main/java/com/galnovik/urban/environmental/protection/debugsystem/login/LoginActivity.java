/*
 * Drives the debug system's login screen. It restores remembered account details and toggle states
 * from shared preferences, lets the user pick a post from a wheel picker, validates the form and
 * posts a login request. The two toggles, remember password and accept agreement, are plain
 * TextViews whose selected state serves as the checked flag. On a successful response it stores
 * the returned user profile in preferences and registers a push alias for the user id. It then
 * opens either the password-change screen or one of two home screens chosen by the stored
 * peopleFrom value.
 */
package com.galnovik.urban.environmental.protection.debugsystem.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.base.BaseActivity;
import com.galnovik.mvparm.http.interf.ICallBackData;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.agreement.AgreementActivity;
import com.galnovik.urban.environmental.protection.debugsystem.externalhome.ExternalHomeActivity;
import com.galnovik.urban.environmental.protection.debugsystem.http.HttpUtil;
import com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.InternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.protection.ui.login.AcModifyPwd;
import com.galnovik.urban.environmental.protection.utils.JPushSetAlias;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {
    /**
     * Picker position of the chosen post, or -1 when none has been picked or restored; getGroupId
     * maps it to the post code sent to the server.
     */
    private int currIndex;
    // 返回按钮
    private ImageView back;
    //编辑用户
    private EditText userName, userPwd;
    //是否记住密码
    private TextView rememberPwd;
    //岗位
    private TextView unit;
    private OptionPicker picker;
    //用户协议
    private TextView tvAgreementCkb, tvAgreement;

    @Override
    protected void initView() {
        back = findViewById(R.id.iv_back);
        unit = findViewById(R.id.tv_character);
        rememberPwd = findViewById(R.id.tv_remember);
        userName = findViewById(R.id.ed_username);
        userPwd = findViewById(R.id.ed_pwd);
        tvAgreementCkb = findViewById(R.id.tv_agreement_ckb);
        tvAgreement = findViewById(R.id.tv_agreement);

        initTopMargin();

        initPicker();

    }

    @Override
    protected void initListener() {
        unit.setOnClickListener(this);
        rememberPwd.setOnClickListener(this);
        findViewById(R.id.btn_login).setOnClickListener(this);
        tvAgreementCkb.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);

        back.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Written on every load, whether or not a login later succeeds.
        SharePreferenceUtils.savePreferences("systemCode", 2);
        // Relies on initView having already built picker. A saved index restores both the picker
        // selection and the label from the same group array the picker was built with.
        currIndex = SharePreferenceUtils.getValueByint("debugSystemCurrentPostIndex",-1);
        if (currIndex!=-1){
            picker.setSelectedIndex(currIndex);
            unit.setText(getResources().getStringArray(R.array.group)[currIndex]);

        }
        VerificationUtil.setViewValue(userName, SharePreferenceUtils.getValueByString("debugSystemAccount"));
        VerificationUtil.setViewValue(userPwd, SharePreferenceUtils.getValueByString("debugSystemPassword"));
        rememberPwd.setSelected(SharePreferenceUtils.getValueByBoolean("debugSystemRemember",false));
        tvAgreementCkb.setSelected(SharePreferenceUtils.getValueByBoolean("debugSystemRememberAgreement",false));

        // Underlines the agreement label through HTML markup so it reads as a link to
        // AgreementActivity.
        tvAgreement.setText(Html.fromHtml("<u>" + "《隐私协议》" + "</u>"));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected String[] getPermissionArrays() {
        // Permission list handed to BaseActivity through this override.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_character:
                picker.show();
                break;
            case R.id.tv_remember:
                // Toggle state lives only in the view's selected flag, which login and saveAccount
                // read back.
                rememberPwd.setSelected(!rememberPwd.isSelected());
                break;
            case R.id.btn_login:
                login();
                break;
            case R.id.tv_agreement_ckb:
                tvAgreementCkb.setSelected(!tvAgreementCkb.isSelected());
                break;
            case R.id.tv_agreement:
                jump(AgreementActivity.class);
                break;
        }
    }

    private void initTopMargin() {
        // Pushes the back button down by the status-bar height; the LayoutParams object is changed
        // in place rather than reassigned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) back.getLayoutParams();
            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            params.topMargin += statusBarHeight;
        }
    }

    private void initPicker() {
        picker = new OptionPicker(this, getResources().getStringArray(R.array.group));
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
        // Only this callback and initData set currIndex, so the post sent at login is the last one
        // picked or the one restored on load.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, String option) {
                currIndex = position;
                unit.setText(option);
                playDi();
            }
        });
    }

    private void login() {
        // Checks run in a fixed order: empty user name, then empty password, then unchecked
        // agreement. Only the first failure is toasted, and no request is sent until all three
        // pass.
        if (TextUtils.isEmpty(userName.getText().toString())) {
            ShowToast.showToast(getString(R.string.login_check_tip_1));
        } else if (TextUtils.isEmpty(userPwd.getText().toString())) {
            ShowToast.showToast(getString(R.string.login_check_tip_2));
        } else if (!tvAgreementCkb.isSelected()) {
            ShowToast.showToast("请阅读并同意《隐私协议》");
        } else {
            ShowDialogUtils.getInstance().showProgressDialog(this, "请稍候...");
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userName", userName.getText().toString());
            hashMap.put("userPwd", userPwd.getText().toString());
            hashMap.put("post", getGroupId());
            // The progress dialog shown above is dismissed in each of the two callbacks.
            HttpUtil.doPost(LoginBean.class, "login", hashMap, new ICallBackData<LoginBean>() {
                @Override
                public void onSuccess(LoginBean body) {
                    ShowDialogUtils.getInstance().dismiss();
                    // Only the first data entry is used. With a null or empty list nothing is
                    // saved, and jumpHome routes on whatever peopleFrom an earlier login stored,
                    // or 1 by default.
                    if (body.getData() != null && body.getData().size() > 0) {
                        LoginBean.DataBean dataBean = body.getData().get(0);
                        saveAccount(dataBean);
                        setJPushAlias(dataBean.getUid());
                        // A modifyPwd of 0 sends the user to the password-change screen instead of
                        // home, after the profile and push alias have already been saved.
                        if (dataBean.getModifyPwd() == 0) {
                            jump(AcModifyPwd.class, true);
                            return;
                        }
                    }
                    jumpHome();
                }

                @Override
                public void onError(String err) {
                    ShowDialogUtils.getInstance().dismiss();
                    ShowToast.showToast(err);
                }
            });
        }
    }

    private void setJPushAlias(String uid) {
        Intent intent = new Intent(this, JPushSetAlias.class);
        // The user id goes to the JPushSetAlias service under the activity_str extra.
        intent.putExtra("activity_str", uid);
        startService(intent);
    }

    /**
     * Maps picker positions to post codes: positions 0 to 3 give "1" to "4", position 4 gives "6",
     * and -1 or any other index falls back to "1". For example, currIndex 4 sends post "6".
     */
    private String getGroupId() {
        String unit = "1";
        switch (currIndex) {
            case 0:
                unit = "1";
                break;
            case 1:
                unit = "2";
                break;
            case 2:
                unit = "3";
                break;
            case 3:
                unit = "4";
                break;
            case 4:
                unit = "6";
                break;
            default:
                unit = "1";
                break;
        }
        return unit;
    }

    private void saveAccount(LoginBean.DataBean dataBean) {
        // With remember off, the stored index, account and password are reset to -1 and empty
        // strings, so initData shows a blank form with no post the next time.
        if (rememberPwd.isSelected()) {
            SharePreferenceUtils.savePreferences("debugSystemCurrentPostIndex",currIndex);
            SharePreferenceUtils.savePreferences("debugSystemAccount", userName.getText().toString());
            SharePreferenceUtils.savePreferences("debugSystemPassword", userPwd.getText().toString());
        } else {
            SharePreferenceUtils.savePreferences("debugSystemCurrentPostIndex",-1);
            SharePreferenceUtils.savePreferences("debugSystemAccount", "");
            SharePreferenceUtils.savePreferences("debugSystemPassword", "");
        }
        // The keys from here on are written whether or not remember is on, including both toggle
        // states that initData reads back.
        SharePreferenceUtils.savePreferences("lastLoginSystem", 2);
        SharePreferenceUtils.savePreferences("debugSystemRemember", rememberPwd.isSelected());
        SharePreferenceUtils.savePreferences("debugSystemRememberAgreement", tvAgreementCkb.isSelected());
        SharePreferenceUtils.savePreferences("debugSystemUId", dataBean.getUid());
        SharePreferenceUtils.savePreferences("debugSystemUserImage", dataBean.getImg());
        SharePreferenceUtils.savePreferences("debugSystemUserName", dataBean.getName());
        SharePreferenceUtils.savePreferences("debugSystemUserPost", dataBean.getPost());
        SharePreferenceUtils.savePreferences("debugSystemUserPhone", dataBean.getPhone());
        SharePreferenceUtils.savePreferences("debugSystemUserAddress", dataBean.getAddress());
        SharePreferenceUtils.savePreferences("debugSystemUnitLevel", dataBean.getUnitLevel());
        SharePreferenceUtils.savePreferences("debugSystemUnitScore", dataBean.getScore());

        SharePreferenceUtils.savePreferences("beOut", dataBean.getBeOut());
        SharePreferenceUtils.savePreferences("sign", dataBean.getSign());

        SharePreferenceUtils.savePreferences("debugSystemAutoLogin", true);
        // An internal value of 0 is stored as peopleFrom 1 and any other value as 2; jumpHome
        // reads this key to pick the home screen.
        SharePreferenceUtils.savePreferences("peopleFrom", dataBean.getInternal() == 0 ? 1 : 2);
    }

    private void jumpHome() {
        // A value of 1 opens InternalHomePhaseIIActivity and 2 opens ExternalHomeActivity; any
        // other stored value matches no case, so no screen is opened.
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
