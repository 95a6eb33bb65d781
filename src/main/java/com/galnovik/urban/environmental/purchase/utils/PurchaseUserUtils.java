/*
 * Keeps the logged-in user's LoginBean in one lazily created instance, copies it into the shared
 * preferences file, and answers role checks from its group id. setLoginBean updates memory and
 * writes all thirteen fields; null writes "" for each. getLoginBean rebuilds the bean from
 * preferences when memory is empty, filling a blank uid or score from the DEBUG_SYSTEM_USER_INFO
 * store. The is* checks read the field directly, so they return false until setLoginBean or
 * getLoginBean has filled it.
 */
package com.galnovik.urban.environmental.purchase.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

public class PurchaseUserUtils {

    private static PurchaseUserUtils purchaseUserUtils;

    /**
     * Creates the instance on the first call, and later calls return that same object.
     */
    public static PurchaseUserUtils getInstance() {
        if (null == purchaseUserUtils) {
            purchaseUserUtils = new PurchaseUserUtils();
        }
        return purchaseUserUtils;
    }

    private LoginBean mLoginBean;

    private PurchaseUserUtils() {
    }

    /**
     * @return 判断是否是供应商
     */
    public boolean isSupplier() {

        // The literal comes first in equals, so a null group id gives false instead of throwing.
        return mLoginBean != null && "4".equals(mLoginBean.getGroup_id());
    }



    /**
     * @return 判断是否是设备管理
     */
    public boolean isDevice() {

        return mLoginBean != null && "5".equals(mLoginBean.getGroup_id());
    }


    /**
     * @return 判断是否是采购 或 聘用人员
     */
    public boolean isUrgin() {

        return mLoginBean != null && ("8".equals(mLoginBean.getGroup_id()) || "3".equals(mLoginBean.getGroup_id()));
    }

    public void setLoginBean(LoginBean loginBean) {

        this.mLoginBean = loginBean;

        // saveLoginInfo commits with apply(), so the file is written in the background while
        // mLoginBean already holds the new value.
        saveLoginInfo(loginBean);
    }

    public LoginBean getLoginBean() {

        if (null == mLoginBean) {
            // Reloads only when memory is null, so after setLoginBean(null) this returns a bean
            // built from the "" values, not null.
            mLoginBean = getLoginInfo();;
        }

        return mLoginBean;
    }

    private void saveLoginInfo(LoginBean loginBean) {
        boolean noLogin = false;
        if (loginBean == null) {
            noLogin = true;
        }
        // Uses the same file name as getLoginInfo, and both methods must keep their key strings in
        // step.
        SharedPreferences sp = BtApplication.getApplication().getSharedPreferences(SharePreferenceUtils.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Each key must match the one read in getLoginInfo. A key renamed in only one method
        // leaves that field "" after the next reload.
        edit.putString("key_img", noLogin ? "" : loginBean.getImg());
        edit.putString("key_address", noLogin ? "" : loginBean.getAddress());
        edit.putString("key_alarmcount", noLogin ? "" : loginBean.getAlarm_count());
        edit.putString("key_contractcount", noLogin ? "" : loginBean.getContract_count());
        edit.putString("key_groupid", noLogin ? "" : loginBean.getGroup_id());
        edit.putString("key_ispass", noLogin ? "" : loginBean.getIs_pass());
        edit.putString("key_issign", noLogin ? "" : loginBean.getIs_sign());
        edit.putString("key_level", noLogin ? "" : loginBean.getLevel());
        edit.putString("key_phone", noLogin ? "" : loginBean.getPhone());
        edit.putString("key_score", noLogin ? "" : loginBean.getScore());
        edit.putString("key_token", noLogin ? "" : loginBean.getToken());
        edit.putString("key_uid", noLogin ? "" : loginBean.getUid());
        edit.putString("key_username", noLogin ? "" : loginBean.getUsername());
        edit.apply();
    }

    private LoginBean getLoginInfo() {
        SharedPreferences loginpreference = BtApplication.getApplication().getSharedPreferences(SharePreferenceUtils.SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);

        LoginBean loginBean = new LoginBean();
        loginBean.setPhone(loginpreference.getString("key_phone", ""));
        loginBean.setImg(loginpreference.getString("key_img", ""));
        loginBean.setIs_sign(loginpreference.getString("key_issign", ""));
        loginBean.setAddress(loginpreference.getString("key_address", ""));
        loginBean.setAlarm_count(loginpreference.getString("key_alarmcount", ""));
        loginBean.setContract_count(loginpreference.getString("key_contractcount", ""));
        loginBean.setGroup_id(loginpreference.getString("key_groupid", ""));
        loginBean.setIs_pass(loginpreference.getString("key_ispass", ""));
        loginBean.setLevel(loginpreference.getString("key_level", ""));
        loginBean.setScore(loginpreference.getString("key_score", ""));
        loginBean.setToken(loginpreference.getString("key_token", ""));
        loginBean.setUid(loginpreference.getString("key_uid", ""));
        loginBean.setUsername(loginpreference.getString("key_username", ""));

        //判断uid和score是否为空 ,如果为空则从debug信息中获取
        if(TextUtilsX.isEmpty(loginBean.getUid())){
            // SPUtils.getString returns "" when the key is absent in that store, so uid can still
            // end up empty.
            loginBean.setUid(SPUtils.getInstance("DEBUG_SYSTEM_USER_INFO").getString("uid"));
        }

        if(TextUtilsX.isEmpty(loginBean.getScore())){
            // SPUtils.getInt defaults to -1 for a missing key, so after this step the score is at
            // least "-1" and never empty.
            loginBean.setScore(String.valueOf(SPUtils.getInstance("DEBUG_SYSTEM_USER_INFO").getInt("debugSystemUnitScore")));
        }

        return loginBean;
    }
}
