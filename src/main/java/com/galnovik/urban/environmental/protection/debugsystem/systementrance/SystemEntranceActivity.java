/*
 * Entry screen for choosing between two systems, with one button opening AcLogin and the other
 * opening LoginActivity. The buttons respond only because initListener registers this activity as
 * their click listener, and onClick then routes by view id. Data setup asks the Bugly library for
 * an upgrade check each time initData runs.
 */
package com.galnovik.urban.environmental.protection.debugsystem.systementrance;

import android.view.View;

import com.galnovik.mvparm.base.BaseActivity;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.login.LoginActivity;
import com.galnovik.urban.environmental.protection.ui.login.AcLogin;
import com.tencent.bugly.beta.Beta;

public class SystemEntranceActivity extends BaseActivity {

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        findViewById(R.id.purchase_system_entrance).setOnClickListener(this);
        findViewById(R.id.debug_system_entrance).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //Bugly检查升级
        Beta.checkUpgrade();
    }

    @Override
    protected int getContentView() {
        return R.layout.ac_system_entrance;
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the switch routes by id. An id that matches
        // neither case does nothing.
        super.onClick(v);
        switch (v.getId()){
            case R.id.purchase_system_entrance:
                jump(AcLogin.class, false);
                break;
            case R.id.debug_system_entrance:
                jump(LoginActivity.class, false);
                break;
        }
    }
}
