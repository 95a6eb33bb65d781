/*
 * Caches the maintenance user's session data in one SharedPreferences file. Beans are stored as
 * Gson JSON strings under fixed keys and parsed back on read, while flags are stored as booleans.
 * A few methods also write to other preference files, so clearing and mode changes reach beyond
 * this file.
 */
package com.mcxtzhang.indexlib.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.indexlib.bean.om.LoginInfoBean;
import com.mcxtzhang.indexlib.bean.om.ProjectListBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.bean.om.UserPermissionBean;

import java.util.List;

/**
 * desc   : 运维用户相关缓存
 */

public class OmUserUtils {
    public final static String SP_NAME = "OPERATION_MAINTENANCE_USER_INFO"; //自定义缓存文件名

    public static void setUserInfo(UserInfoBean.DataBean userInfo) {
        // Each setter overwrites the previous JSON for its key; passing null stores the JSON text
        // null.
        SPUtils.getInstance(SP_NAME).put("USER_INFO", new Gson().toJson(userInfo));
    }

    public static UserInfoBean.DataBean getUserInfo() {
        String jsonStr = SPUtils.getInstance(SP_NAME).getString("USER_INFO");
        // With nothing stored, the lookup yields an empty string, which Gson parses to null, so
        // callers get null before the first save.
        return new Gson().fromJson(jsonStr, new TypeToken<UserInfoBean.DataBean>() {
        }.getType());
    }

    public static void setUserPermission(UserPermissionBean.DataBean permission) {
        SPUtils.getInstance(SP_NAME).put("USER_PERMISSION", new Gson().toJson(permission));
    }

    public static UserPermissionBean.DataBean getUserPermission() {
        String jsonStr = SPUtils.getInstance(SP_NAME).getString("USER_PERMISSION");
        return new Gson().fromJson(jsonStr, new TypeToken<UserPermissionBean.DataBean>() {
        }.getType());
    }

    public static void setIsRememberPassword(boolean isRemember) {
        SPUtils.getInstance(SP_NAME).put("IS_REMEMBER_PASSWORD", isRemember);
    }

    public static boolean getIsRememberPassword() {
        // With no explicit default, this reads false when the flag was never set.
        return SPUtils.getInstance(SP_NAME).getBoolean("IS_REMEMBER_PASSWORD");
    }

    public static void setIsRememberPrivacyAgreement(boolean isRemember) {
        SPUtils.getInstance(SP_NAME).put("IS_REMEMBER_PRIVACY_AGREEMENT", isRemember);
    }

    public static boolean getRememberPrivacyAgreement() {
        return SPUtils.getInstance(SP_NAME).getBoolean("IS_REMEMBER_PRIVACY_AGREEMENT");
    }

    public static void setIsLoginWithCode(boolean isLoginWithCode) {
        SPUtils.getInstance(SP_NAME).put("IS_LOGIN_WITH_CODE", isLoginWithCode);
    }

    public static boolean getIsLoginWithCode() {
        return SPUtils.getInstance(SP_NAME).getBoolean("IS_LOGIN_WITH_CODE", false);
    }

    public static void cleanUserInfo() {
        // Also drops lastLoginSystem from a separate preferences file. Login info, permission,
        // projects and flags stay in place.
        SPUtils.getInstance("galnovik_sharepreference").remove("lastLoginSystem");
        SPUtils.getInstance(SP_NAME).remove("USER_INFO");
    }

    public static void cleanLoginInfo() {
        SPUtils.getInstance(SP_NAME).remove("LOGIN_INFO");
    }

    /**
     * Replaces any saved login pair; cleanLoginInfo removes it again, after which getLoginInfo
     * returns null.
     */
    public static void setLoginInfo(String loginName, String loginPassword) {
        LoginInfoBean loginInfoBean = new LoginInfoBean(loginName, loginPassword);
        SPUtils.getInstance(SP_NAME).put("LOGIN_INFO", new Gson().toJson(loginInfoBean));
    }

    public static LoginInfoBean getLoginInfo() {
        String jsonStr = SPUtils.getInstance(SP_NAME).getString("LOGIN_INFO");
        return new Gson().fromJson(jsonStr, LoginInfoBean.class);
    }


    public static void saveUserCurrentProject(ProjectListBean.DataBean project) {
        SPUtils.getInstance(SP_NAME).put("CURRENT_PROJECT_INFO", new Gson().toJson(project));
    }

    public static ProjectListBean.DataBean getUserCurrentProject() {
        String jsonStr = SPUtils.getInstance(SP_NAME).getString("CURRENT_PROJECT_INFO");
        return new Gson().fromJson(jsonStr, new TypeToken<ProjectListBean.DataBean>() {
        }.getType());
    }

    public static void saveProjectList(List<ProjectListBean.DataBean> projects) {
        SPUtils.getInstance(SP_NAME).put("USER_PROJECTS", new Gson().toJson(projects));
    }

    public static List<ProjectListBean.DataBean> getProjectList() {
        String jsonStr = SPUtils.getInstance(SP_NAME).getString("USER_PROJECTS");
        // The list is parsed through a List type built from the element class, so Gson yields data
        // beans rather than maps.
        return GsonUtils.fromJson(jsonStr, GsonUtils.getListType(TypeToken.get(ProjectListBean.DataBean.class).getType()));
    }

    public static void setUiWorkerMode(boolean isWorkerMode) {
        // Writes the mode to two stores that must agree: pattern in the setting file gets 0 for
        // worker mode and 1 otherwise, while UI_MODE here keeps the boolean.
        SPUtils.getInstance("setting").put("pattern", isWorkerMode ? 0 : 1);
        SPUtils.getInstance(SP_NAME).put("UI_MODE", isWorkerMode);
    }

    public static boolean getUiWorkerMode() {
        // Defaults to worker mode when the flag was never written.
        return SPUtils.getInstance(SP_NAME).getBoolean("UI_MODE", true);
    }

    /**
     * This flag is read and written as a pair and reads false until set.
     */
    public static boolean isNeedFinishDeviceListActivity() {
        return SPUtils.getInstance(SP_NAME)
                .getBoolean("NEED_FINISH_DEVICE_LIST_ACTIVITY", false);
    }

    public static void setFinishDeviceListActivity(boolean needFinished) {
        SPUtils.getInstance(SP_NAME).put("NEED_FINISH_DEVICE_LIST_ACTIVITY", needFinished);
    }

}
