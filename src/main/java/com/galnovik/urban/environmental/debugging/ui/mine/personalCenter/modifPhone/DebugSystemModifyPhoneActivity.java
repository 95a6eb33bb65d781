/*
 * Edits the user's phone number. The field starts with the cached number, a clear button appears
 * only while the field has input, and the top-right action validates and submits the new number.
 * On a successful request the number is written into the cached user info, and once the loading
 * dialog reports success the screen closes with RESULT_OK.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.personalCenter.modifPhone;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * 修改手机号码页面
 */
public class DebugSystemModifyPhoneActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 手机号
     */
    private EditText ed_phone;
    /**
     * 手机号清空
     */
    private ImageView img_clear;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_modify_phone;
    }

    @Override
    protected void initView() {
        ed_phone = findViewById(R.id.ed_phone);
        img_clear = findViewById(R.id.img_clear);
        // Hides the clear button and attaches the watcher; text set later, including the cached
        // number shown by initData, fires the watcher and shows the button.
        bindWatcher(ed_phone, img_clear);
    }

    @Override
    protected void initListener() {
        img_clear.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //获取用户信息
        LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
        if (userInfo != null){
            //先展示当前的手机号
            TextUtilsX.setText(ed_phone, userInfo.getPhone());
        }
    }

    /**
     * 点击右上角修改
     */
    @Override
    public void onRightClick(View contentView) {
        //判断手机号码是否为空
        if (TextUtilsX.isContentEmpty(ed_phone)) {
            toast("手机号不能为空");
            return;
        }
        //判断手机号码是否正确
        if (TextUtilsX.length(ed_phone.getText()) != 11) {
            // Only the length is checked after the empty test, so a 10- or 12-character entry is
            // rejected here and no request is sent.
            toast("手机号不正确");
            return;
        }
        //是正确的手机号，修改手机号
        modifyPhoneInDebugSystem();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_clear) {
            // Clearing the text fires the watcher, which hides the clear button again.
            ed_phone.setText("");
        }
    }

    /**
     * 监听输入的手机号，点击清空
     *
     * @param ed  输入框
     * @param img 点击按钮
     */
    private void bindWatcher(final EditText ed, final ImageView img) {
        //默认隐藏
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
                //当输入的时候，判断是否有输入值，如果有，展示，否则隐藏
                if (VerificationUtil.validator(ed)) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 联网修改手机号
     */
    private void modifyPhoneInDebugSystem() {
        //创建loading
        LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setMessage("请稍等...");
        // A new dialog is built for each submission. Its listener receives a success flag, and on
        // true the screen returns RESULT_OK, which makes the personal center rerun its initData.
        loadingDialog.setListener(success -> {
            //如果修改成功，返回上一界面
            if (success) {
                setResult(RESULT_OK);
                finish();
            }
        });
        loadingDialog.show();

        //调用修改手机号的方法
        HttpManager.modifyPhone(ed_phone.getText().toString(), new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            // The cached user info is updated before the dialog shows success, so the caller's
            // refresh reads the new number.
            @Override
            public void onRequestSucceed(BaseResultBean bean) {
                //获取用户信息
                LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
                //设置手机号
                userInfo.setPhone(ed_phone.getText().toString());
                //重新写入用户信息
                UserUtils.setUserInfo(userInfo);
                //更新loading界面状态
                loadingDialog.showSuccess("修改成功");

            }

            // On failure the cache is untouched, no result is set, and the screen stays open for
            // another try.
            @Override
            public void onRequestFail(String msg) {
                //更新loading界面状态
                loadingDialog.showError("修改失败");
            }
        });

    }
}
