/*
 * Persists the logged-in user's profile, IM settings, login preferences and a list of recent
 * forwarding accounts in a named SPUtils store, as JSON or as primitives, and reads them back.
 * Several setters also copy values into SharePreferenceUtils, so other readers of that store see
 * the same data. Getters parse the stored JSON again on every call instead of caching it, so each
 * read reflects the latest write. The role checks build on getUserInfo, so they return false until
 * a profile has been saved with setUserInfo.
 */
package com.galnovik.urban.environmental.debugging.utils;

import com.blankj.utilcode.util.SPUtils;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.debugging.bean.DebugImInfoBean;
import com.galnovik.urban.environmental.debugging.bean.LoginInfoBean;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.List;

public class UserUtils {

    /**
     * Evaluated once, when the class loads, from the default SPUtils store: a missing or zero
     * VERSION means release, and later changes to that key are not seen unless this field is
     * reassigned.
     */
    public static boolean IS_RELEASE =  SPUtils.getInstance().getInt("VERSION",0) == 0;
    private static final String SP_NAME = "DEBUG_SYSTEM_USER_INFO";

    /**
     * Stores the whole bean as JSON plus uid and score under their own keys, then copies uid, unit
     * level and score into SharePreferenceUtils; data must be non-null.
     */
    public static void setUserInfo(LoginResultBean.DataBean data) {
        SPUtils.getInstance(SP_NAME).put("USER_INFO", new Gson().toJson(data));
        SPUtils.getInstance(SP_NAME).put("uid", data.getUid());
        SPUtils.getInstance(SP_NAME).put("debugSystemUnitScore", data.getScore());

        SharePreferenceUtils.savePreferences("debugSystemUId",data.getUid());
        SharePreferenceUtils.savePreferences("debugSystemUnitLevel",data.getUnitLevel());
        SharePreferenceUtils.savePreferences("debugSystemUnitScore",data.getScore());
    }

    public static LoginResultBean.DataBean getUserInfo() {
        String userInfoString = SPUtils.getInstance(SP_NAME).getString("USER_INFO");
        // Yields null when no profile has been stored, which getUserName and the role checks guard
        // against.
        LoginResultBean.DataBean userInfo = new Gson().fromJson(userInfoString, new TypeToken<LoginResultBean.DataBean>() {
        }.getType());
        return userInfo;
    }

    public static void setImInfo(DebugImInfoBean.DataBean debugImInfoBean, String appKey) {
        // Writes appKey onto the first entry of the nested list before serializing, so that list
        // must hold at least one element; the bean passed in is modified in place.
        debugImInfoBean.getData().get(0).setAppKey(appKey);
        SPUtils.getInstance(SP_NAME).put("IM_INFO", new Gson().toJson(debugImInfoBean));
    }

    public static DebugImInfoBean.DataBean getImInfo() {
        String userInfoString = SPUtils.getInstance(SP_NAME).getString("IM_INFO");
        DebugImInfoBean.DataBean imInfo = new Gson().fromJson(userInfoString, new TypeToken<DebugImInfoBean.DataBean>() {
        }.getType());
        return imInfo;
    }

    public static String getUserName() {
        // Calls getUserInfo twice, so the store is read and parsed twice; an absent profile gives
        // an empty name.
        return getUserInfo() != null ? getUserInfo().getName() : "";
    }


    public static void setIsRememberPassword(boolean isRemember) {
        SPUtils.getInstance(SP_NAME).put("IS_REMEMBER_PASSWORD", isRemember);
        SharePreferenceUtils.savePreferences("debugSystemRemember",isRemember);
    }

    public static boolean getIsRememberPassword() {
        return SPUtils.getInstance(SP_NAME).getBoolean("IS_REMEMBER_PASSWORD");
    }

    /**
     * The parameter is stored as the login-with-code flag, whatever its name says.
     */
    public static void setIsLoginWithCode(boolean isRemember) {
        SPUtils.getInstance(SP_NAME).put("IS_LOGIN_WITH_CODE", isRemember);
    }

    public static boolean getIsLoginWithCode() {
        return SPUtils.getInstance(SP_NAME).getBoolean("IS_LOGIN_WITH_CODE", false);
    }

    /**
     * Removes the last-login-system key from a separate shared store and drops the IM info; the
     * user profile, the login info and the remember-password flag stay.
     */
    public static void cleanLoginInfo() {
        SPUtils.getInstance("galnovik_sharepreference").remove("lastLoginSystem");
        SPUtils.getInstance(SP_NAME).remove("IM_INFO");
    }

    /**
     * Saves login mode, credentials and role as one JSON object under LOGIN_INFO, replacing any
     * earlier entry.
     */
    public static void setLoginInfo(boolean passwordLoginModel, String account, String password, String roleName, String rolePosition) {
        LoginInfoBean loginInfoBean = new LoginInfoBean(passwordLoginModel, account, password, roleName, rolePosition);
        SPUtils.getInstance(SP_NAME).put("LOGIN_INFO", new Gson().toJson(loginInfoBean));
    }

    public static LoginInfoBean getLoginInfo() {
        String loginInfoString = SPUtils.getInstance(SP_NAME).getString("LOGIN_INFO");
        return new Gson().fromJson(loginInfoString, LoginInfoBean.class);
    }
    public static int getSystemCode() {
        // Read through SharePreferenceUtils, not through the SPUtils store used elsewhere in this
        // class.
        return SharePreferenceUtils.getValueByint("lastLoginSystem");
    }


    /**
     * 是否是管理员身份
     */
    public static boolean isManager() {
        LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
        // Amounts to userInfo != null && "TS1".equals(post): an empty or null post already fails
        // the equality test.
        return !(userInfo == null || !TextUtilsX.isNotEmpty(userInfo.getPost()) || !"TS1".equals(userInfo.getPost()));
    }

    /**
     * 是否可以人员评分
     * 调试管理专业人员有该权限
     */
    public static boolean isCanPeopleCommentScore() {
        LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
        // By De Morgan's law, true only when a profile exists, its major name equals the literal,
        // and its post is "TS1".
        return !(userInfo == null || !"调试管理专业".equals(userInfo.getMajorname()) || !"TS1".equals(userInfo.getPost()));

    }

    /**
     * Moves each given account to the end of the list. Removing before appending keeps entries
     * unique and ordered by last use; for example, stored [a, b, c] plus [b] becomes [a, c, b].
     */
    public static void addMessageRecentForwardingAccountList(List<String> imList) {
        List<String> messageRecentForwardingAccountList = getMessageRecentForwardingAccountList();
        messageRecentForwardingAccountList.removeAll(imList);
        messageRecentForwardingAccountList.addAll(imList);
        SPUtils.getInstance(SP_NAME).put("messageRecentForwardingList", new Gson().toJson(messageRecentForwardingAccountList));
    }

    /**
     * Starts from a fresh mutable list when nothing is stored, so the caller's removeAll and
     * addAll work on the result.
     */
    public static List<String> getMessageRecentForwardingAccountList() {
        List<String> messageRecentForwardingAccountList = new ArrayList<>();
        String list = SPUtils.getInstance(SP_NAME).getString("messageRecentForwardingList");
        if (TextUtilsX.isNotEmpty(list)) {
            messageRecentForwardingAccountList = new Gson().fromJson(list, new TypeToken<List<String>>() {
            }.getType());
        }
        return messageRecentForwardingAccountList;
    }
}
