/*
 * Keeps login session data and user preferences in a SharedPreferences store named by SP_NAME,
 * accessed through SPUtils. Beans and lists are written as Gson JSON strings and parsed back on
 * read, so each setter and getter pair must use the same type for its key. If nothing was saved,
 * SPUtils returns an empty string, and Gson parses that to null, so object getters can return
 * null. Two methods reach other stores: cleanUserInfo removes a key from
 * "galnovik_sharepreference", and setUiWorkerMode also writes "pattern" in "setting".
 */
package com.mcxtzhang.indexlib.utils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.indexlib.bean.om.LoginInfoBean;
import com.mcxtzhang.indexlib.bean.om.ProjectListBean;
import com.mcxtzhang.indexlib.bean.system.SystemLoginBean;

import java.util.List;

public class SystemUserUtils {
    /**
     * Store that holds every key written here, except the two keys in other stores named in
     * cleanUserInfo and setUiWorkerMode.
     */
    public static final String SP_NAME = "SYSTEM_MAINTENANCE_USER_INFO";

    /**
     * 设置用户信息
     */
    public static void setUserInfo(SystemLoginBean.ObjectBean objectBean) {
        // The whole bean is written under "USER_INFO" as one JSON string; getUserInfo parses it
        // back.
        SPUtils.getInstance(SP_NAME)
                .put("USER_INFO", new Gson().toJson(objectBean));
    }

    /**
     * 获取用户信息
     */
    public static SystemLoginBean.ObjectBean getUserInfo() {
        String userInfo = SPUtils.getInstance(SP_NAME)
                .getString("USER_INFO");

        // The anonymous TypeToken subclass carries the bean type to Gson; the result is null when
        // no user info was saved or after cleanUserInfo removed it.
        SystemLoginBean.ObjectBean result = new Gson().fromJson(userInfo, new TypeToken<SystemLoginBean.ObjectBean>() {
        }.getType());

        return result;
    }

    /**
     * 设置用户token
     *
     * @param token 用户token
     */
    public static void setUserToken(String token) {
        // Stored as a plain string with no encoding and returned unchanged by getUserToken.
        SPUtils.getInstance(SP_NAME)
                .put("USER_TOKEN", token);
    }

    /**
     * 获取用户token
     */
    public static String getUserToken() {
        return SPUtils.getInstance(SP_NAME)
                .getString("USER_TOKEN");
    }

    /**
     * 设置用户RefreshToken
     *
     * @param refreshToken 用户RefreshToken
     */
    public static void setUserRefreshToken(String refreshToken) {
        SPUtils.getInstance(SP_NAME)
                .put("USER_REFRESH_TOKEN", refreshToken);
    }

    /**
     * 获取用户RefreshToken
     */
    public static String getUserRefreshToken() {
        return SPUtils.getInstance(SP_NAME)
                .getString("USER_REFRESH_TOKEN");
    }

    /**
     * 是否记住密码
     *
     * @param isRemember 是否记住密码
     */
    public static void setIsRememberPassword(boolean isRemember) {
        SPUtils.getInstance(SP_NAME)
                .put("IS_REMEMBER_PASSWORD", isRemember);
    }

    /**
     * 是否记住密码
     *
     * @return 是否记住密码
     */
    public static boolean getIsRememberPassword() {
        // No default is passed here, so an unset flag reads as SPUtils's default of false.
        return SPUtils.getInstance(SP_NAME)
                .getBoolean("IS_REMEMBER_PASSWORD");
    }

    /**
     * 记住用户已同意隐私协议
     *
     * @param isRemember 是否记住
     */
    public static void setIsRememberPrivacyAgreement(boolean isRemember) {
        SPUtils.getInstance(SP_NAME)
                .put("IS_REMEMBER_PRIVACY_AGREEMENT", isRemember);
    }

    /**
     * 是否记住隐私协议
     *
     * @return 是否记住隐私协议
     */
    public static boolean getRememberPrivacyAgreement() {
        // Also reads false until setIsRememberPrivacyAgreement(true) has been called.
        return SPUtils.getInstance(SP_NAME)
                .getBoolean("IS_REMEMBER_PRIVACY_AGREEMENT");
    }

    /**
     * 是否以验证码登陆
     *
     * @param loginWithCode 是否以验证码登陆
     */
    public static void setIsLoginWithCode(boolean loginWithCode) {
        SPUtils.getInstance(SP_NAME)
                .put("IS_LOGIN_WITH_CODE", loginWithCode);
    }

    /**
     * 是否以验证码登陆
     *
     * @return 是否以验证码登陆
     */
    public static boolean getIsLoginWithCode() {
        return SPUtils.getInstance(SP_NAME)
                .getBoolean("IS_LOGIN_WITH_CODE", false);
    }

    /**
     * 退出登录
     */
    public static void cleanUserInfo() {
        // Logout removes lastLoginSystem from a separate store and USER_INFO from this one;
        // tokens, LOGIN_INFO and project keys remain, and cleanLoginInfo is the method that
        // removes LOGIN_INFO.
        SPUtils.getInstance("galnovik_sharepreference")
                .remove("lastLoginSystem");
        SPUtils.getInstance(SP_NAME)
                .remove("USER_INFO");
    }

    /**
     * 清空用户登录信息
     */
    public static void cleanLoginInfo() {
        SPUtils.getInstance(SP_NAME)
                .remove("LOGIN_INFO");
    }

    /**
     * 保存用户登录信息
     *
     * @param userName 用户名
     * @param password 密码
     */
    public static void setLoginInfo(String userName, String password) {

        // Username and password are stored together as one JSON bean under "LOGIN_INFO".
        LoginInfoBean loginInfoBean = new LoginInfoBean(userName, password);
        SPUtils.getInstance(SP_NAME)
                .put("LOGIN_INFO", new Gson().toJson(loginInfoBean));
    }

    /**
     * 获取用户登录信息
     *
     * @return 保存的登录信息
     */
    public static LoginInfoBean getLoginInfo() {
        String info = SPUtils.getInstance(SP_NAME)
                .getString("LOGIN_INFO");
        // Returns null when LOGIN_INFO was never saved or was removed by cleanLoginInfo.
        return new Gson().fromJson(info, LoginInfoBean.class);
    }
    /**
     * description:保存用户当前项目
     */
    public static void saveUserCurrentProject(ProjectListBean.DataBean dataBean) {
        SPUtils.getInstance(SP_NAME)
                .put("CURRENT_PROJECT_INFO", new Gson().toJson(dataBean));
    }

    /**
     * description:获取用户当前项目
     */
    public static ProjectListBean.DataBean getUserCurrentProject() {
        String currentProjectInfo = SPUtils.getInstance(SP_NAME)
                .getString("CURRENT_PROJECT_INFO");

        // Same pattern as getUserInfo: null when no current project has been saved.
        ProjectListBean.DataBean result = new Gson().fromJson(currentProjectInfo, new TypeToken<ProjectListBean.DataBean>() {
        }.getType());

        return result;
    }

    /**
     * 保存项目列表
     *
     * @param list 项目列表
     */
    public static void saveProjectList(List<ProjectListBean.DataBean> list){
        // The whole list is stored as one JSON array string, which keeps element order.
        SPUtils.getInstance(SP_NAME)
                .put("USER_PROJECTS", new Gson().toJson(list));
    }

    /**
     * 获取项目列表
     * @return 项目列表
     */
    public static List<ProjectListBean.DataBean> getProjectList(){
        String jsonStr = SPUtils.getInstance(SP_NAME)
                .getString("USER_PROJECTS");

        // getListType builds a List of DataBean type, so elements come back as DataBean objects
        // rather than generic maps.
        return GsonUtils.fromJson(jsonStr, GsonUtils.getListType(TypeToken.get(ProjectListBean.DataBean.class).getType()));
    }

    /**
     * 修改操作员/管理员UI模式
     *
     * @param uiWorkerMode 是否是操作员模式
     */
    public static void setUiWorkerMode(boolean uiWorkerMode) {
        // Also writes an inverted integer to the "setting" store, so worker mode true stores 0 and
        // false stores 1, and both stores are updated on every call.
        SPUtils.getInstance("setting")
                .put("pattern", !uiWorkerMode ? 1 : 0);
        SPUtils.getInstance(SP_NAME)
                .put("UI_MODE", uiWorkerMode);
    }

    /**
     * 获取UI模式模式
     *
     * @return true操作员模式，false领导模式
     */
    public static boolean getUiWorkerMode() {
        // Reads true (worker mode) until setUiWorkerMode has been called.
        return SPUtils.getInstance(SP_NAME)
                .getBoolean("UI_MODE", true);
    }

    /**
     * 修改是否需要关闭DeviceListActivity
     *
     * @param isFinishDeviceListActivity 是否需要关闭DeviceListActivity
     */
    public static void setFinishDeviceListActivity(boolean isFinishDeviceListActivity) {
        SPUtils.getInstance(SP_NAME)
                .put("NEED_FINISH_DEVICE_LIST_ACTIVITY", isFinishDeviceListActivity);
    }

    /**
     * 获取是否需要关闭DeviceListActivity
     *
     * @return 是否需要关闭DeviceListActivity
     */
    public static boolean isNeedFinishDeviceListActivity() {
        // Reads false until setFinishDeviceListActivity(true) has been called.
        return SPUtils.getInstance(SP_NAME)
                .getBoolean("NEED_FINISH_DEVICE_LIST_ACTIVITY", false);
    }


    /**
     * 获取Vue包调试状态
     *
     * @return 是否是release包
     */
    public static boolean getVuePackageIsRelease() {
        // Reads true until setVuePackageIsRelease(false) has been called.
        return SPUtils.getInstance(SP_NAME).getBoolean("VUE_PACKAGE_IS_RELEASE", true);
    }

    /**
     * 设置Vue包调试状态
     *
     * @param isRelease 是否是release包
     */
    public static void setVuePackageIsRelease(boolean isRelease) {
        SPUtils.getInstance(SP_NAME).put("VUE_PACKAGE_IS_RELEASE", isRelease);
    }
}
