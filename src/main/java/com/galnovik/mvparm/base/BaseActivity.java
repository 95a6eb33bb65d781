package com.galnovik.mvparm.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类：onCreate 中 setContentView(getContentView()) → initView → initListener → initData，
 * 然后申请 getPermissionArrays 中未授予的权限
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private static final int REQUEST_PERMISSION = 0x200;

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    protected abstract String[] getPermissionArrays();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        initView();
        initListener();
        initData();
        String[] permissions = getPermissionArrays();
        if (permissions != null) {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (!denied.isEmpty()) {
                ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_PERMISSION);
            }
        }
    }

    public void jump(Class<?> cls) {
        jump(cls, false);
    }

    /**
     * 打开页面，isFinish 为 true 时关闭当前页
     */
    public void jump(Class<?> cls, boolean isFinish) {
        startActivity(new Intent(this, cls));
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
