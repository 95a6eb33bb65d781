/*
 * Backs the actions of the "mine" screen. It reads the current project and user from OmUserUtils,
 * sends HTTP requests through OmHttpUtils and passes each parsed result to an OmMineCallback;
 * apart from toasts and one SettingBar label, it does not touch views itself. Most request methods
 * read the current project's id, so a current project must already be stored before they run.
 * showProjectPicker changes that project and notifies the callback. The constructor builds the
 * static QR config that qrScanStart uses, and a scanned "im-login" code leads to sendScanInfo,
 * which posts the user's RSA-encrypted phone number.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.mine;

import android.app.Activity;
import android.graphics.Color;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.QrManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.galnovik.urban.environmental.operationmaintenance.ui.mine.setting.OmLoginOutModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.bean.om.AttendanceBean;
import com.mcxtzhang.indexlib.bean.om.NoticePendingBean;
import com.mcxtzhang.indexlib.bean.om.OmApprovalBean;
import com.mcxtzhang.indexlib.bean.om.ProjectListBean;
import com.mcxtzhang.indexlib.bean.om.ScanSendUserInfoResultBean;
import com.mcxtzhang.indexlib.bean.om.ScoreBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBeanx;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.RsaTool;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Name: OmMineOperate
 */

public class OmMineOperate {
    /**
     * Serves as the context for the picker, the scanner and the loading dialog. Several response
     * handlers check isDestroyed and isFinishing on it, so results that arrive after the screen
     * closes are dropped.
     */
    private final Activity mActivity;
    /**
     * Receives every result this class produces, both successes and the failures it chooses to
     * report.
     */
    private final OmMineCallback callback;

    /**
     * Created lazily by the first scan-login request, then reused. It is shown in that request's
     * onStart and dismissed in its onFinish.
     */
    public LoadingDialog.Builder loading;
    // 退出操作
    private OmLoginOutModel omLoginOutModel;

    public OmMineOperate(Activity activity, OmMineCallback callback) {
        this.mActivity = activity;
        this.callback = callback;

        // Runs here so the static qrConfig is assigned before qrScanStart hands it to QrManager.
        // Each new instance rebuilds that shared value and replaces it.
        initQrConfig();
    }

    /**
     * 显示选择项目
     *
     */
    void showProjectPicker(SettingBar sbProject) {
        List<ProjectListBean.DataBean> projects = OmUserUtils.getProjectList();
        // Only a null list counts as having no projects: it shows a toast and no picker opens.
        if (projects == null) {
            ToastUtils.show("暂无可选项目");
            return;
        }
        // options1 is the row index in the single-column picker and indexes the same projects list
        // that is passed to setPicker below. The chosen project is saved as the current one, then
        // the callback is notified.
        OptionsPickerBuilder pv = new OptionsPickerBuilder(mActivity, (options1, options2, options3, v) -> {
            ProjectListBean.DataBean projectListBean = projects.get(options1);
            if (projectListBean != null) {
                sbProject.setRightText(projectListBean.getName());
                OmUserUtils.saveUserCurrentProject(projectListBean);
                callback.onCurrentProjectChanged();
            }
        });

        ProjectListBean.DataBean currentProjectData = OmUserUtils.getUserCurrentProject();
        // 未找到当前项目时选中最后一项
        int initPosition = 0;
        // initPosition is set before the id comparison. A match therefore stops at that index, and
        // no match leaves the last index. For example, with three projects and no matching id it
        // ends at 2, and with an empty list it stays 0.
        for (int i = 0; i < projects.size(); i++) {
            initPosition = i;
            if (projects.get(i).getId().equals(currentProjectData.getId())) {
                break;
            }
        }
        // Pre-selects the row found above. The colors and line spacing only affect how the picker
        // looks.
        pv.setTitleText("请选择项目")
                .setCancelColor(Color.parseColor("#F44336"))
                .setSubmitColor(Color.parseColor("#007AFF"))
                .setLineSpacingMultiplier(2.0f)
                .setSelectOptions(initPosition);

        OptionsPickerView build = pv.build();
        // 设置 item 数据
        build.setPicker(projects);

        build.show();
    }

    /**
     * 审批记录
     */
    public void getApprovalRecord() {
        // Asks for the first page of six records with status 5, which getStatusText labels "审批中",
        // for the current project. The map is sent as a JSON body.
        Map<String, Object> params = new HashMap<>(3);
        params.put("index", 1);
        params.put("size", 6);
        params.put("status", 5);
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        String json = new Gson().toJson(params);
        OmHttpUtils
                .post(json, OmHttpApi.APPROVAL_RECORD, new OmHttpCallBack<OmApprovalBean>(OmApprovalBean.class) {
                    @Override
                    public void onRequestSucceed(OmApprovalBean taskListBean) {
                        // Both outcomes go straight to the callback, so the caller decides how to
                        // show them.
                        callback.onResultApprovalDataSuccess(taskListBean);
                    }

                    @Override
                    public void onRequestFail(String message) {
                        callback.onResultApprovalDataFail(message);
                    }
                });
    }

    /**
     * 考勤
     */
    public void getAttendance() {
        // The project id goes out as a query parameter of a GET. On failure the server message is
        // only toasted, and the callback is not called.
        HttpParams params = new HttpParams();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        OmHttpUtils
                .get(params, OmHttpApi.ATTENDANCE, new OmHttpCallBack<AttendanceBean>(AttendanceBean.class) {
                    @Override
                    public void onRequestSucceed(AttendanceBean attendanceBean) {
                        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                            return;
                        }
                        callback.onResultAttendanceDataSuccess(attendanceBean);
                    }

                    @Override
                    public void onRequestFail(String message) {
                        ToastUtils.show(message);
                    }
                });
    }

    /**
     * 获取用户详情
     */
    public void getUserInfo() {
        // A GET whose path is USER_INFO with the stored user's id appended directly.
        OmHttpUtils
                .get(OmHttpApi.USER_INFO + OmUserUtils.getUserInfo().getUserId(), new OmHttpCallBack<UserInfoBeanx>(UserInfoBeanx.class) {
                    @Override
                    public void onRequestSucceed(UserInfoBeanx userInfoBeanx) {
                        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                            return;
                        }

                        // A response without a sys user still reports success to the callback, and
                        // the stored user info stays unchanged.
                        if (userInfoBeanx == null || userInfoBeanx.getData() == null || userInfoBeanx.getData().getSysUser() == null) {
                            if (callback != null) {
                                callback.onResultUserInfoDataSuccess();
                            }
                            return;
                        }

                        UserInfoBeanx.DataBean data = userInfoBeanx.getData();
                        UserInfoBeanx.DataBean.SysUserBean bean = data.getSysUser();
                        // The locally stored user record is updated in place with the server
                        // fields and saved back at the end. Any field the response lacks keeps its
                        // stored value.
                        UserInfoBean.DataBean userInfoData = OmUserUtils.getUserInfo();

                        // 设置部门
                        if (data.getDept() != null)
                            userInfoData.setDepartmentNames(data.getDept().getName());

                        // 设置岗位信息
                        List<UserInfoBeanx.DataBean.PostInfoListBean> postInfoList = data.getPostInfoList();
                        // Joins post ids with "," and post names with "、", then deletes the one
                        // trailing separator. For example, posts (7, "A") and (9, "B") give "7,9"
                        // and "A、B". A null or empty list leaves the stored post ids and names as
                        // they were.
                        if (postInfoList != null && postInfoList.size() > 0) {
                            StringBuilder idsBuilder = new StringBuilder();
                            StringBuilder namesBuilder = new StringBuilder();
                            for (UserInfoBeanx.DataBean.PostInfoListBean postInfoListBean : postInfoList) {
                                idsBuilder.append(postInfoListBean.getId()).append(",");
                                namesBuilder.append(postInfoListBean.getName()).append("、");
                            }
                            if (idsBuilder.length() > 0) {
                                userInfoData.setPostIds(idsBuilder.deleteCharAt(idsBuilder.length() - 1).toString());
                            } else {
                                userInfoData.setPostIds(null);
                            }
                            if (namesBuilder.length() > 0) {
                                userInfoData.setPostNames(namesBuilder.deleteCharAt(namesBuilder.length() - 1).toString());
                            } else {
                                userInfoData.setPostNames(null);
                            }
                        }

                        if (userInfoData != null) {
                            String avatar = bean.getAvatar();
                            String avatarUrl;
                            if (TextUtilsX.isNotEmpty(avatar)) {
                                // Drops one leading slash before appending the path to HOST, so
                                // "/img/a.png" becomes HOST + "img/a.png". An empty avatar keeps
                                // the stored avatar URL.
                                if (avatar.startsWith("/")) {
                                    avatarUrl = OmHttpApi.HOST + avatar.substring(1);
                                } else {
                                    avatarUrl = OmHttpApi.HOST + avatar;
                                }
                                userInfoData.setAvatarUrl(avatarUrl);
                            }
                            // Id, phone and full name are overwritten from the sys user, even when
                            // the response carries null for them.
                            userInfoData.setUserId(bean.getUserId());
                            userInfoData.setPhone(bean.getPhone());
                            userInfoData.setFullName(bean.getFullName());
                        }

                        // Saves the merged record before notifying the callback, so a listener
                        // that reads OmUserUtils sees the new values.
                        OmUserUtils.setUserInfo(userInfoData);
                        if (callback != null) {
                            callback.onResultUserInfoDataSuccess();
                        }
                    }

                    // Failures are ignored, and the callback is not called.
                    @Override
                    public void onRequestFail(String message) {
                    }
                });
    }

    /**
     * 获取我的分数
     */
    public void getMyScore() {
        HttpParams params = new HttpParams();
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        // The score is requested for the current month, sent as a year-month string taken from the
        // device clock.
        params.put("taskDate", TimeUtils.getCurrentTime("yyyy-MM"));
        OmHttpUtils
                .get(params, OmHttpApi.MY_SCORE, new OmHttpCallBack<ScoreBean>(ScoreBean.class) {
                    @Override
                    public void onRequestSucceed(ScoreBean scoreBean) {
                        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                            return;
                        }
                        if (scoreBean == null || scoreBean.getData() == null) {
                            return;
                        }

                        String myScore = String.valueOf(scoreBean.getData().getMyScore());
                        String newString = "";
                        if (TextUtilsX.isNotEmpty(myScore)) {
                            // stripTrailingZeros removes padding zeros, and toPlainString avoids
                            // exponent form. For example, 85.50 becomes "85.5", and 100.0 becomes
                            // "100" rather than "1E+2".
                            BigDecimal b = new BigDecimal(myScore);
                            newString = b.stripTrailingZeros().toPlainString();
                            callback.onResultUserScore(newString);
                        }
                    }

                    // Failures are ignored, and no score is reported.
                    @Override
                    public void onRequestFail(String message) {
                    }
                });
    }

    /**
     * 退出登录
     */
    public void loginOut() {
        // One logout model is created on first use and reused by later calls.
        if (omLoginOutModel == null) {
            omLoginOutModel = new OmLoginOutModel(mActivity);
        }
        omLoginOutModel.loginOut();
    }

    /**
     * 我的消息
     */
    public void getNoticePending() {
        Map<String, Object> params = new HashMap<>();
        params.put("userType", 2);
        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        params.put("index", 1);
        // Requests every notice in a single page. Only the total count is read from the response.
        params.put("size", Integer.MAX_VALUE);
        String json = new Gson().toJson(params);
        OmHttpUtils
                .post(json, OmHttpApi.NOTICE_PENDING, new OmHttpCallBack<NoticePendingBean>(NoticePendingBean.class) {
                    @Override
                    public void onRequestSucceed(NoticePendingBean pendingBean) {
                        if (mActivity.isDestroyed() || mActivity.isFinishing()) {
                            return;
                        }
                        if (pendingBean != null && pendingBean.getData() != null) {
                            callback.onResultNoticePendingNum(pendingBean.getData().getTotal());
                        } else {
                            // Missing data reports a count of 0, the same value a failed request
                            // reports below.
                            callback.onResultNoticePendingNum(0);
                        }
                    }

                    @Override
                    public void onRequestFail(String message) {
                        callback.onResultNoticePendingNum(0);
                    }
                });
    }

    /**
     * 初始化扫码配置
     */
    private void initQrConfig() {
        // Hides the scanner's description, light button, title and album entry, uses white corners
        // and a white scan line, and turns on the sound and auto zoom. The numeric codes are
        // passed to QrConfig unchanged.
        qrConfig = new QrConfig.Builder()
                //扫描框下文字
                .setShowDes(false)
                //扫描框下灯光按钮
                .setShowLight(false)
                //标题
                .setShowTitle(false)
                //相册
                .setShowAlbum(false)
                //边角颜色
                .setCornerColor(Color.parseColor("#FFFFFF"))
                //线颜色
                .setLineColor(Color.parseColor("#FFFFFF"))
                //线速度
                .setLineSpeed(2 * 1000)
                //扫码类型
                .setScanType(0)
                //扫码框类型
                .setScanViewType(0)
                //设置条码识别格式
                .setCustombarcodeformat(57)
                //扫码提示音
                .setPlaySound(true)
                .setIsOnlyCenter(true)
                //题目背景色
                .setTitleBackgroudColor(Color.parseColor("#03A9F4"))
                //题目字体色
                .setTitleTextColor(Color.WHITE)
                //自动缩放
                .setAutoZoom(true)
                //屏幕方向
                .setScreenOrientation(1)
                .setOpenAlbumText("选择要识别的图片")
                //扫码线样式
                .setScanLineStyle(1)
                .create();
    }

    /**
     * Static, so all instances share it and each constructor call reassigns it.
     */
    public static QrConfig qrConfig;

    /**
     * 开始扫码
     */
    void qrScanStart() {
        QrManager.getInstance().init(qrConfig).startScan(mActivity, new QrManager.OnScanResultCallback() {
            @Override
            public void onScanSuccess(ScanResult result) {
                // A result without content shows a failure toast and stops. Otherwise the content
                // goes on to parsing.
                if (result == null || result.getContent() == null) {
                    ToastUtils.show("扫码失败：未读取到信息");
                    return;
                }

                onQrScanSuccess(result);
            }
        });
    }

    private void onQrScanSuccess(ScanResult result) {
        // 解析扫码内容，type 为 im-login 时发送登录信息
        String resultContent = result.getContent();

        // Content missing "type", "{" or "}" is dropped without any message. Only text that looks
        // like a JSON object gets parsed.
        if (resultContent.contains("type") && resultContent.contains("{") && resultContent.contains("}")) {
            Map postInfoBean;
            try {
                // Malformed JSON is caught and treated like a missing type, so it ends in the same
                // "未识别的操作" toast.
                postInfoBean = GsonUtils.fromJson(resultContent, Map.class);
            } catch (JsonParseException e) {
                postInfoBean = null;
            }

            Object typeValue = postInfoBean == null ? null : postInfoBean.get("type");
            // The instanceof test also rejects a null map and a missing key, because null is not a
            // String.
            if (!(typeValue instanceof String)) {
                ToastUtils.show("未识别的操作");
                return;
            }
            String type = (String) typeValue;

            // Only "im-login" is acted on. It needs both qrCode and publicKey as strings;
            // otherwise the same toast is shown.
            switch (type) {
                case "im-login":
                    Object qrCode = postInfoBean.get("qrCode");
                    Object publicKey = postInfoBean.get("publicKey");
                    if (!(qrCode instanceof String) || !(publicKey instanceof String)) {
                        ToastUtils.show("未识别的操作");
                        return;
                    }
                    sendScanInfo((String) qrCode, (String) publicKey);
                    break;
                default:
                    ToastUtils.show("未识别的操作");
                    break;
            }
        }

    }

    /**
     * 发送用户登录信息
     * 自带提取用户登录信息
     *
     * @param publicKey 用于加密手机号的RSA公钥
     */
    public void sendScanInfo(String qrCode, String publicKey) {
        // The stored user's phone is RSA-encrypted with the key taken from the scanned code. It is
        // sent as phoneBase64 next to the unchanged qrCode.
        String encryptPhone = RsaTool.encryptByPublicKey(OmUserUtils.getUserInfo().getPhone(), publicKey);
        HttpParams params = new HttpParams();
        params.put("qrCode", qrCode);
        params.put("phoneBase64", encryptPhone);

        String url = "https://app.example:9090/iam/login/app/qr/send/user-info";

        OmHttpUtils
                .post(params, url, new OmHttpCallBack<ScanSendUserInfoResultBean>(ScanSendUserInfoResultBean.class) {
                    @Override
                    public void onStart(Request<ScanSendUserInfoResultBean, ? extends Request> request) {
                        super.onStart(request);
                        // The dialog builder is created once per instance and reused by later
                        // requests.
                        if (loading == null) {
                            loading = new LoadingDialog.Builder(mActivity);
                        }
                        loading.show();
                    }

                    @Override
                    public void onRequestSucceed(ScanSendUserInfoResultBean resultBean) {
                        // Hands the scanned qrCode back to the callback. The response body is not
                        // inspected.
                        callback.onScanLoginSendUserInfoSuccess(qrCode);
                    }

                    @Override
                    public void onRequestFail(String message) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog that onStart showed.
                        loading.dismiss();
                    }
                });
    }

    /**
     * Codes 1 to 5 map to approval-state labels. Any other code returns an empty string, not null.
     */
    public String getStatusText(int status) {
        String statusText = "";
        switch (status) {
            case 1:
                statusText = "待审批";
                break;
            case 2:
                statusText = "通过";
                break;
            case 3:
                statusText = "拒绝";
                break;
            case 4:
                statusText = "已撤回";
                break;
            case 5:
                statusText = "审批中";
                break;
        }
        return statusText;
    }

    /**
     * Follows the same pattern as getStatusText: codes 1 to 5 map to request-type labels, and any
     * other code gives an empty string.
     */
    public String getTypeText(int type) {
        String typeText = "";
        switch (type) {
            case 1:
                typeText = "请假";
                break;
            case 2:
                typeText = "出差";
                break;
            case 3:
                typeText = "补卡";
                break;
            case 4:
                typeText = "换班";
                break;
            case 5:
                typeText = "调班";
                break;
        }
        return typeText;
    }
}
