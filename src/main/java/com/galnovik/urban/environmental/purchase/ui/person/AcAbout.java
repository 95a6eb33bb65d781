/*
 * Shows an about screen with a toolbar title and back icon, puts the installed version name into a
 * format string, and opens another screen from each of two tappable rows. initView must run before
 * initListener and initData, because both use the views it looks up.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.purchase.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于
 */
public class AcAbout extends ToolbarActivity {

    private TextView tv_version;
    private FrameLayout fl_weibo;
    private FrameLayout fl_weixin;

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Each row opens its own screen through the base class's jump helper; other ids do nothing
        // here.
        switch (view.getId()) {
            case R.id.fl_weibo: {
                jump(AcWeibo.class);
            }
            break;
            case R.id.fl_weixin: {
                jump(AcWeixin.class);
            }
            break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_about;
    }

    @Override
    protected void initView() {
        tv_version = findView(R.id.tv_version);
        fl_weibo = findView(R.id.fl_weibo);
        fl_weixin = findView(R.id.fl_weixin);
    }

    @Override
    protected void initListener() {
        fl_weibo.setOnClickListener(this);
        fl_weixin.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_about_title));
        setLeftImgResource(R.mipmap.ic_back);
        // The version name fills the string resource's format placeholder, and a failed lookup
        // gives an empty string, so the text is still set.
        tv_version.setText(String.format(getString(R.string.ac_about_version), getAppVersionName(this)));
    }


    /**
     * 版本名
     */
    private String getAppVersionName(Context context) {
        // Starts empty so that a failed lookup returns an empty string rather than null.
        String versionName = "";
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            // A null or empty version name comes back as the empty string.
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            // Errors are logged, not rethrown, and the empty default is returned.
            Log.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * 检测是否安装某个app
     */
    private boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Every installed package name is collected, then checked with a linear contains; a
            // null list gives false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    @Override
    protected String[] getPermissionArrays() {
        // Both permission hooks return null; this screen declares no permissions.
        return null;
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return null;
    }
}
