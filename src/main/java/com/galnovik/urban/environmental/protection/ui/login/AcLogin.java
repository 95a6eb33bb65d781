/*
 * Shows the purchasing-system login form, restores the last remembered account, role and agreement
 * choice from shared preferences, and submits credentials through HttpManager.login with system
 * code 1. The base class drives setup through initView, initListener and initData, and routes each
 * click to onClick. A login tap must pass three checks in order before login runs: required
 * fields, agreement ticked, and role chosen. The role picker writes currIndex, which
 * getCharacterId turns into the id sent to the server. On success the response is stored in
 * MyApplication and preferences are rewritten. The user is then sent to AcModifyPwd or to a
 * supplier or purchase item screen.
 */
package com.galnovik.urban.environmental.protection.ui.login;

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
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.agreement.AgreementActivity;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.LoginBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.http.subscriber.ProgressSubscriber;
import com.galnovik.urban.environmental.protection.http.subscriber.SubscriberOnNextListener;
import com.galnovik.urban.environmental.protection.ui.supplier.item.AcItemInfo;
import com.galnovik.urban.environmental.protection.utils.JPushSetAlias;
import com.galnovik.urban.environmental.protection.view.wheel.picker.OptionPicker;

/**
 * 采购系统登录页面
 */
public class AcLogin extends ActivitySupport {

    private ImageView back, img_logo;
    private TextView tv_character, tv_remember;
    private EditText ed_username, ed_pwd;
    private Button btn_login;

    /**
     * Built once in initData from the ac_login_character array; its pick listener keeps currIndex
     * in step with what the user chose.
     */
    private OptionPicker picker;
    /**
     * Index of the chosen role in ac_login_character, with -1 meaning none; login is blocked while
     * it stays -1, and it is saved under "login_character" only when remember is on.
     */
    private int currIndex = -1;

    /**
     * 隐私协议
     */
    private TextView tvAgreementCkb;//是否同意隐私协议
    private TextView tvAgreement;//隐私协议

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_login;
    }

    @Override
    protected void initView() {
        back = (ImageView) findViewById(R.id.iv_back);
        img_logo = (ImageView) findView(R.id.img_logo);
        tv_character = (TextView) findView(R.id.tv_character);
        ed_username = (EditText) findView(R.id.ed_username);
        ed_pwd = (EditText) findView(R.id.ed_pwd);
        tv_remember = (TextView) findView(R.id.tv_remember);
        btn_login = (Button) findView(R.id.btn_login);
        tvAgreementCkb = (TextView) findViewById(R.id.tv_agreement_ckb);
        tvAgreement = (TextView) findViewById(R.id.tv_agreement);
        // Runs after the lookups above because it reads the back button's layout params.
        initTopMargin();
    }

    @Override
    protected void initListener() {
        back.setOnClickListener(this);
        btn_login.setOnClickListener(this);
        tv_character.setOnClickListener(this);
        tv_remember.setOnClickListener(this);
        tvAgreementCkb.setOnClickListener(this);
        tvAgreement.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        BtApplication.createRootDir();
        // On KITKAT and above the status bar height is added to the logo's existing top margin, as
        // initTopMargin does for the back button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) img_logo
                    .getLayoutParams();

            int statusBar = DisplayUtil.getStatusBarHeight(this);
            param.topMargin += statusBar;

        }

        picker = new OptionPicker(this, getResources().getStringArray(
                R.array.ac_login_character));
        setPickerStyle(picker);
        // A saved index restores both the picker selection and the label text; -1 leaves the label
        // at its layout default and keeps login blocked until a role is picked.
        currIndex = SharePreferenceUtils.getValueByint("login_character", -1);
        if (currIndex != -1) {
            picker.setSelectedIndex(currIndex);
            tv_character.setText(getResources().getStringArray(R.array.ac_login_character)[currIndex]);
        }
        // The fields are filled only when noEmpty accepts the saved pair, with strings[0] as the
        // username and strings[1] as the password.
        String[] strings = SharePreferenceUtils.getAccount();
        if (VerificationUtil.noEmpty(strings)) {
            VerificationUtil.setViewValue(ed_username, strings[0]);
            VerificationUtil.setViewValue(ed_pwd, strings[1]);
        }

        // The remember and agreement states are held as the selected flag on plain TextViews,
        // restored from their preference keys with false as the default.
        tv_remember.setSelected(SharePreferenceUtils.getValueByBoolean("login_remember", false));

        tvAgreementCkb.setSelected(SharePreferenceUtils.getValueByBoolean("login_remember_agreement", false));
        // Underlined text that opens AgreementActivity when tapped, handled in onClick.
        tvAgreement.setText(Html.fromHtml("<u>《隐私协议》</u>"));
    }

    private void initTopMargin() {
        // Adds the status bar height to the back button's top margin on KITKAT and above; on older
        // versions the layout margin is left as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) back
                    .getLayoutParams();

            int statusBarHeight = DisplayUtil.getStatusBarHeight(this);
            param.topMargin += statusBarHeight;

        }
    }

    /**
     * 设置picker样式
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

        // Each pick stores the index in currIndex, shows the item text on tv_character and then
        // calls playDi.
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                currIndex = index;
                tv_character.setText(item);
                playDi();
            }
        });
    }


    /**
     * 采购系统登录
     *
     * @param userName    用户名
     * @param password    密码
     * @param characterId 角色id
     */

    private void login(final String userName, final String password, final String characterId) {
        // Always sends system code 1; only the success callback is supplied here, wrapped in a
        // ProgressSubscriber bound to this activity.
        HttpManager.login(userName, password, characterId, 1,
                new ProgressSubscriber<LoginBean>(this, new SubscriberOnNextListener<LoginBean>() {
                    @Override
                    public void onNext(final LoginBean loginBean) {
                        // Stored first because the alias service extra and the later isSupplier
                        // check both read the bean back from MyApplication.
                        MyApplication.getInstance().setLoginBean(loginBean);

                        // Starts the JPushSetAlias service with the user's uid under the
                        // "activity_str" extra.
                        Intent intent1 = new Intent(AcLogin.this, JPushSetAlias.class);
                        intent1.putExtra("activity_str", MyApplication.getInstance().getLoginBean().getUid());
                        AcLogin.this.startService(intent1);

                        // With remember on, the account, role index and password are saved; with
                        // it off they are cleared (role -1, empty password), so the next initData
                        // starts blank. The "password" key is what AcModifyPwd later sends as the
                        // old password.
                        if (tv_remember.isSelected()) {
                            SharePreferenceUtils.saveAccount(getTextView(ed_username), getTextView(ed_pwd));
                            SharePreferenceUtils.savePreferences("login_character", currIndex);
                            SharePreferenceUtils.savePreferences("login_remember", true);
                            SharePreferenceUtils.savePreferences("password", getTextView(ed_pwd));
                        } else {
                            SharePreferenceUtils.logOutAccount();
                            SharePreferenceUtils.savePreferences("login_character", -1);
                            SharePreferenceUtils.savePreferences("login_remember", false);
                            SharePreferenceUtils.savePreferences("password", "");
                        }

                        // The agreement choice is saved whatever the remember state is, and
                        // login_auto, systemCode and lastLoginSystem are set for this system, code
                        // 1.
                        SharePreferenceUtils.savePreferences("login_remember_agreement", tvAgreementCkb.isSelected());
                        SharePreferenceUtils.savePreferences("login_auto", true);
                        SharePreferenceUtils.savePreferences("systemCode", 1);
                        SharePreferenceUtils.savePreferences("lastLoginSystem", 1);

                        // An is_pass of "0" sends the user to AcModifyPwd first; any other value,
                        // null included, goes straight to the item screen chosen by isSupplier.
                        if ("0".equals(loginBean.getIs_pass())) {
                            jump(AcModifyPwd.class);
                        } else {
                            if (MyApplication.getInstance().isSupplier()) {
                                jump(AcItemInfo.class);
                            } else {
                                jump(com.galnovik.urban.environmental.protection.ui.purchase.item.AcItemInfo.class);
                            }

                        }


                    }
                }));
    }


    /**
     * 根据角色下标获取角色id
     */
    private String getCharacterId(int position) {
        // Maps the picker index to the id sent to the server: indexes 0 to 5 give "1" to "6",
        // index 6 gives "8", and any other index falls back to "1". For example index 3 yields
        // "4".
        String characterId;
        switch (position) {
            case 0:
                characterId = "1";
                break;
            case 1:
                characterId = "2";
                break;
            case 2:
                characterId = "3";
                break;
            case 3:
                characterId = "4";
                break;
            case 4:
                characterId = "5";
                break;
            case 5:
                characterId = "6";
                break;
            case 6:
                characterId = "8";
                break;
            default:
                characterId = "1";
                break;

        }
        return characterId;
    }

    @Override
    protected String[] getPermissionArrays() {
        // No runtime permissions are requested for this screen, so the matching tips array is
        // empty too.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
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
                // Only flips the selected state; the value is read when a login succeeds.
                tv_remember.setSelected(!tv_remember.isSelected());
                break;
            case R.id.btn_login:
                // An empty username or password stops here with the matching prompt; then an
                // unticked agreement shows a toast and returns; then a missing role shows a toast.
                // Login runs with the field text and the mapped role id only when all three pass.
                if (VerificationUtil.requiredFieldValidator(AcLogin.this,
                        new TextView[]{ed_username, ed_pwd}, new String[]{"请输入用户名", "请输入密码"})) {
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

                break;
            case R.id.tv_agreement_ckb:
                // Toggles agreement consent; the login branch above refuses to proceed while it is
                // unselected.
                tvAgreementCkb.setSelected(!tvAgreementCkb.isSelected());
                break;
            case R.id.tv_agreement://隐私协议
                jump(AgreementActivity.class);
                break;

            default:
                break;
        }
    }

}
