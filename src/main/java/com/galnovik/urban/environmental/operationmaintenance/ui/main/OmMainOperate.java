/*
 * Runs the home screen's network requests and checks and reports the results to an OmMainCallback.
 * The approval-flow and card-count checks show loading through onRequestStart and onRequestFinish,
 * turn an empty or zero result into an error message, and on success call
 * onCheckResultStartActivity with the menu type. The location permission check hands PUNCH back in
 * the same way. The refresh calls run on resume without loading feedback; two of them read the
 * cached user record from OmUserUtils, change fields and store it back, and they skip that work
 * once the activity is finishing or destroyed.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main;

import android.content.Context;

import com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog.OmHomeMenuEnum;
import com.google.gson.GsonBuilder;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.bean.om.AppCardNumBean;
import com.mcxtzhang.indexlib.bean.om.ApprovalFlowBean;
import com.mcxtzhang.indexlib.bean.om.PermissionsBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBeanx;
import com.mcxtzhang.indexlib.bean.om.UserPermissionBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OmMainOperate {

    /**
     * Used only to check whether the screen is finishing or destroyed before a response is
     * applied.
     */
    private OmMainActivity mActivity;
    private OmMainCallback callback;

    public OmMainOperate(OmMainActivity appCompatActivity, OmMainCallback callback) {
        this.mActivity = appCompatActivity;
        this.callback = callback;
    }

    /**
     * @Title: 保存文件
     */
    public void saveFile(String url, String name) {
        // Serialised with HTML escaping turned off, so characters such as <, > and & in the url or
        // name are sent as they are instead of as unicode escapes.
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("name", name);

        OmHttpUtils.post(new GsonBuilder().disableHtmlEscaping().create().toJson(params), OmHttpApi.SAVE_FILE, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestSucceed(OmBaseResultBean omBaseResultBean) {

            }

            @Override
            public void onRequestFail(String message) {

            }
        });

    }

    /**
     * Summary: 检测权限
     */
    void checkPermission(Context context) {
        // Asks for coarse and fine location, then hands PUNCH back to the activity from the
        // request callback; no loading dialog is shown for this check.
        RequestPermissionsUtils.with(context)
                .permission("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
                .request(() -> callback.onCheckResultStartActivity(OmHomeMenuEnum.PUNCH));
    }

    /**
     * Summary: 检测审批流程
     * @param type
     */
    void getApprovalFlow(OmHomeMenuEnum type) {
        HttpParams params = new HttpParams();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        //type:审批类型（1请假2调班）
        params.put("type", type == OmHomeMenuEnum.ASK_FOR_LEAVE ? 1 : 2);
        OmHttpUtils.get(params, OmHttpApi.APPROVAL_FLOW, new OmHttpCallBack<ApprovalFlowBean>(ApprovalFlowBean.class) {
            @Override
            public void onStart(Request<ApprovalFlowBean, ? extends Request> request) {
                // super runs first so the base callback keeps its own start handling, then the
                // loading dialog is shown; onFinish does the same in reverse to dismiss it.
                super.onStart(request);
                callback.onRequestStart();
            }

            @Override
            public void onRequestSucceed(ApprovalFlowBean bean) {
                // A null bean, a null list or an empty list all count as "no approval flow
                // configured" and produce the error message instead of opening the page.
                if (bean == null || bean.getData() == null || bean.getData().size() <= 0) {
                    callback.onRequestError("该项目下没有配置审批流程");
                    return;
                }
                callback.onCheckResultStartActivity(type);
            }

            @Override
            public void onRequestFail(String message) {
                callback.onRequestError(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onRequestFinish();
            }
        });
    }

    /**
     * Summary: 检测补卡次数
     */
    void checkCardReplacementNum(OmHomeMenuEnum type) {
        HttpParams params = new HttpParams();
        // Uses the same project scope and the same loading handling as getApprovalFlow.
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        OmHttpUtils.get(params, OmHttpApi.CARD_NUM, new OmHttpCallBack<AppCardNumBean>(AppCardNumBean.class) {
            @Override
            public void onStart(Request<AppCardNumBean, ? extends Request> request) {
                super.onStart(request);
                callback.onRequestStart();
            }

            @Override
            public void onRequestSucceed(AppCardNumBean bean) {
                // The returned number is compared with 0: for example, 2 lets
                // onCheckResultStartActivity open the card page, while 0, a negative value or a
                // null bean stops with the used-up message.
                if (bean == null || bean.getData() <= 0) {
                    callback.onRequestError("本月补卡次数已用完");
                    return;
                }
                callback.onCheckResultStartActivity(type);
            }

            @Override
            public void onRequestFail(String message) {
                callback.onRequestError(message);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                callback.onRequestFinish();
            }
        });
    }



    /**
     * Summary: 获取权限资源
     */
    public void getPermission() {
        // Shows no loading feedback and ignores failures; the stored permission data is replaced
        // only when the response holds a non-null permissions list.
        OmHttpUtils.get(OmHttpApi.GET_PERMIMSSION, new OmHttpCallBack<UserPermissionBean>(UserPermissionBean.class) {
            @Override
            public void onRequestSucceed(UserPermissionBean bean) {
                if (bean == null || bean.getData() == null
                        || bean.getData().getPermissions() == null) {
                    return;
                }
                OmUserUtils.setUserPermission(bean.getData());
            }

            @Override
            public void onRequestFail(String message) {

            }
        });
    }

    /**
     * Summary: 请求信息刷新
     */
    public void updateUserInfo() {
        // The URL is the user-info endpoint with the cached user's id appended, so a cached user
        // record must exist before this runs.
        OmHttpUtils.get(OmHttpApi.USER_INFO + OmUserUtils.getUserInfo().getUserId(),
                new OmHttpCallBack<UserInfoBeanx>(UserInfoBeanx.class) {
                    @Override
                    public void onRequestSucceed(UserInfoBeanx userInfoBean) {
                        // The screen may be gone when the response arrives; in that case the
                        // update is dropped.
                        if (mActivity.isDestroyed() || mActivity.isFinishing()) return;
                        if (userInfoBean == null || userInfoBean.getData() == null
                                || userInfoBean.getData().getSysUser() == null) return;
                        UserInfoBeanx.DataBean dataBean = userInfoBean.getData();
                        UserInfoBeanx.DataBean.SysUserBean sysUserBean = dataBean.getSysUser();
                        // Edits the cached record and saves it back at the end, so fields not
                        // covered by the response keep their old values.
                        UserInfoBean.DataBean userInfo = OmUserUtils.getUserInfo();

                        // A missing dept clears the stored department name instead of keeping the
                        // old one.
                        if (dataBean.getDept() != null) {
                            // 部门名称
                            userInfo.setDepartmentNames(dataBean.getDept().getName());
                        } else {
                            userInfo.setDepartmentNames(null);
                        }

                        //岗位
                        List<UserInfoBeanx.DataBean.PostInfoListBean> postInfoList = dataBean.getPostInfoList();
                        // Joins ids with commas and names with 、, then removes the trailing
                        // separator; posts (3, A) and (7, B) give "3,7" and "A、B". A null or empty
                        // post list leaves the stored post fields unchanged.
                        if (postInfoList != null && postInfoList.size() > 0) {
                            StringBuilder postIdBuffer = new StringBuilder();
                            StringBuilder postNameBuffer = new StringBuilder();
                            for (UserInfoBeanx.DataBean.PostInfoListBean postInfoListBean : postInfoList) {
                                postIdBuffer.append(postInfoListBean.getId()).append(",");
                                postNameBuffer.append(postInfoListBean.getName()).append("、");
                            }
                            if (postIdBuffer.length() > 0) {
                                userInfo.setPostIds(postIdBuffer.deleteCharAt(postIdBuffer.length() - 1).toString());
                            } else {
                                userInfo.setPostIds(null);
                            }

                            if (postNameBuffer.length() > 0) {
                                userInfo.setPostNames(postNameBuffer.deleteCharAt(postNameBuffer.length() - 1).toString());
                            } else {
                                userInfo.setPostNames(null);
                            }

                        }

                        if (userInfo != null) {

                            // Relative avatar paths become absolute by adding OmHttpApi.HOST in
                            // front, after one leading slash is removed; "/upload/a.png" becomes
                            // HOST + "upload/a.png". An empty avatar keeps the old URL.
                            String avatar = sysUserBean.getAvatar();
                            if (TextUtilsX.isNotEmpty(avatar)) {
                                if (avatar.startsWith("/")) {
                                    avatar = avatar.substring(1);
                                    avatar = OmHttpApi.HOST + avatar;
                                } else {
                                    avatar = OmHttpApi.HOST + avatar;
                                }
                                userInfo.setAvatarUrl(avatar);
                            }
                            userInfo.setUserId(sysUserBean.getUserId());
                            userInfo.setPhone(sysUserBean.getPhone());

                            userInfo.setFullName(sysUserBean.getFullName());
                        }
                        OmUserUtils.setUserInfo(userInfo);
                    }

                    @Override
                    public void onRequestFail(String message) {

                    }
                });
    }

    /**
     * Summary: 角色权限
     */
    protected void updatePermissions() {
        OmHttpUtils.get(OmHttpApi.PERMISSION, new OmHttpCallBack<PermissionsBean>(PermissionsBean.class) {
            @Override
            public void onRequestSucceed(PermissionsBean permissionsBean) {
                if (mActivity.isDestroyed() || mActivity.isFinishing()) return;
                if (permissionsBean == null || permissionsBean.getData() == null
                        || permissionsBean.getData().size() <= 0) {
                    return;
                }
                // Flattens only the second level of the tree: each child's permission string is
                // collected, parents without children are skipped, the parents' own values are
                // never added, and duplicates are kept.
                List<String> permissions = new ArrayList<>();
                for (PermissionsBean.DataBean dataBean : permissionsBean.getData()) {
                    if (dataBean.getChildren() == null || dataBean.getChildren().size() <= 0) {
                        continue;
                    }
                    for (PermissionsBean.DataBean.ChildrenBean childrenBean : dataBean.getChildren()) {
                        permissions.add(childrenBean.getPermission());
                    }
                }
                // If there is no cached user, the collected permissions are not saved.
                UserInfoBean.DataBean userInfo = OmUserUtils.getUserInfo();
                if (userInfo == null) return;
                // Replaces the whole permission list instead of merging it with the old one.
                userInfo.setPermissions(permissions);
                OmUserUtils.setUserInfo(userInfo);
            }

            @Override
            public void onRequestFail(String message) {

            }
        });
    }

}
