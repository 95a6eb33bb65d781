/*
 * Stores the logged-in user bean as one JSON string in a named preference file and reads it back
 * with Gson.
 */
package com.galnovik.urban.environmental.debugging.utils;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.urban.environmental.debugging.bean.HrSystemLoginBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class HrUserUtils {

    public static final String SP_NAME = "HR_USER_INFO";

    /**
     * 保存用户信息
     *
     * @param bean 用户实体基类信息
     */
    public static void saveUserInfo(HrSystemLoginBean.DataBean bean) {
        SPUtils.getInstance(SP_NAME).put("USER_INFO", new Gson().toJson(bean));
    }

    /**
     * 获取用户信息
     *
     * @return 基类实体
     */
    public static HrSystemLoginBean.DataBean getUserInfo() {
        String userInfo = SPUtils.getInstance(SP_NAME).getString("USER_INFO");
        Type type = new TypeToken<HrSystemLoginBean.DataBean>() {}.getType();
        HrSystemLoginBean.DataBean _bean = new Gson().fromJson(userInfo, type);
        // Never returns null: when nothing is stored Gson yields null and an empty bean is
        // returned instead, so callers must check fields rather than the reference.
        return _bean == null ? new HrSystemLoginBean.DataBean() : _bean;
    }
}
