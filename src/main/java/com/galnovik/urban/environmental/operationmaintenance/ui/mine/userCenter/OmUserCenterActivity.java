/*
 * Shows the signed-in user's profile (avatar, full name, phone, department, post names) and lets
 * the user change the avatar, name and phone. On start the rows are filled from the user info
 * cached in OmUserUtils, and a server request is sent whose response overwrites both the rows and
 * that cache; pull-to-refresh sends the same request again. An avatar change runs pick, then crop,
 * then compress and upload, then an edit request carrying the returned URL. Name and phone changes
 * go straight to the edit request. After a successful edit the cache is updated, the profile is
 * fetched again, and isChanged makes back navigation return RESULT_OK. One loading dialog and the
 * swipe spinner are shared by all requests and both are closed in showComplete.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.mine.userCenter;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.bean.om.UpdateUserInfoBean;
import com.mcxtzhang.indexlib.bean.om.UploadHeadImageBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBeanx;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.EditDialog;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.image.copy.ImageCropActivity;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.widget.RoundImageView;
import com.ts.widget.SettingBar;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Listens to its own views and to the swipe layout; onClick tells the views apart by reference.
 */
public class OmUserCenterActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout mSrlOmUserCenter;
    private SettingBar mSbOmUserCenterHead;
    private RoundImageView mRivOmUserCenterHead;
    private SettingBar mSbOmUserCenterName;
    private SettingBar mSbOmUserCenterPhone;
    private SettingBar mSbOmUserCenterDepartment;
    private SettingBar mSbOmUserCenterJobName;
    /**
     * Created on first use in showLoading and reused after that, so only one loading dialog exists
     * per activity.
     */
    private LoadingDialog.Builder loadingDialog;
    /**
     * Set to true only after the server accepts an edit; onBackPressed reads it to report
     * RESULT_OK.
     */
    private boolean isChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_user_center;
    }

    @Override
    protected void initView() {
        mSrlOmUserCenter = findViewById(R.id.srl_om_user_center);
        mSbOmUserCenterHead = findViewById(R.id.sb_om_user_center_head);
        mRivOmUserCenterHead = findViewById(R.id.riv_om_user_center_head);
        mSbOmUserCenterName = findViewById(R.id.sb_om_user_center_name);
        mSbOmUserCenterPhone = findViewById(R.id.sb_om_user_center_phone);
        mSbOmUserCenterDepartment = findViewById(R.id.sb_om_user_center_department);
        mSbOmUserCenterJobName = findViewById(R.id.sb_om_user_center_job_name);
    }

    @Override
    protected void initListener() {
        mSrlOmUserCenter.setOnRefreshListener(this);
        mRivOmUserCenterHead.setOnClickListener(this);
        mSbOmUserCenterHead.setOnClickListener(this);
        mSbOmUserCenterName.setOnClickListener(this);
        mSbOmUserCenterPhone.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The request starts before the cached values are shown below; when its response is
        // handled it replaces whatever the cache put in the rows.
        onRefresh();
        //加载信息
        UserInfoBean.DataBean userInfoBean = OmUserUtils.getUserInfo();
        // With no cached user the rows stay empty until the server response arrives.
        if (userInfoBean != null) {
            GlideUtils.loadHeadImg(userInfoBean.getAvatarUrl(), mRivOmUserCenterHead);
            mSbOmUserCenterName.setRightText(TextUtilsX.isNotEmpty(userInfoBean.getFullName()) ? userInfoBean.getFullName() : "");
            mSbOmUserCenterPhone.setRightText(TextUtilsX.isNotEmpty(userInfoBean.getPhone()) ? userInfoBean.getPhone() : "");
            // Department and post names are set as they are, without the empty-to-"" guard used
            // for name and phone.
            mSbOmUserCenterDepartment.setRightText(userInfoBean.getDepartmentNames());
            mSbOmUserCenterJobName.setRightText(userInfoBean.getPostNames());
        }
    }

    @Override
    public void onClick(View v) {
        // Only these four views are registered in initListener, so the department and job rows
        // never reach this method.
        if (v == mSbOmUserCenterHead) {
            changeUserHead();
        } else if (v == mSbOmUserCenterPhone) {
            changeUserPhone();
        } else if (v == mSbOmUserCenterName) {
            changeUserName();
        } else if (v == mRivOmUserCenterHead) {
            // Previews the avatar URL from the cache, which refreshUserInfo and updateUserInfo
            // keep current.
            ImagePreviewActivity.start(this, OmUserUtils.getUserInfo().getAvatarUrl());
        }
    }

    @Override
    public void onBackPressed() {
        // Finishing with RESULT_OK lets the calling screen see that profile data changed; with no
        // change the default back handling runs.
        if (isChanged) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void changeUserHead() {
        ImageSelectActivity.start(this, 1, new ImageSelectActivity.OnPhotoSelectListener() {
            @Override
            public void onSelected(List<String> data) {
                // Only the first selected path is used.
                if (data != null && data.size() > 0) {
                    // The picked image is shown at once, before cropping and upload; if the upload
                    // fails the view keeps this local image until the next refresh.
                    GlideUtils.loadHeadImg(data.get(0),
                            mRivOmUserCenterHead);
                    File file = new File(data.get(0));
                    cropImageFile(file);
                }
            }
        });
    }

    private void cropImageFile(File sourceFile) {
        // On success the cropped file is uploaded and marked for deletion afterwards; on error the
        // uncropped source is uploaded and left in place.
        ImageCropActivity.start(this, sourceFile, 1, 1, new ImageCropActivity.OnCropListener() {
            @Override
            public void onSucceed(Uri uri, String url) {
                File file = null;
                //这里要针对Android 10做特殊处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                    String afterFile = null;
                    if (null != cursor && cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        afterFile = cursor.getString(columnIndex);
                    }
                    // The cursor is closed whether or not a row was found.
                    if (null != cursor) {
                        cursor.close();
                    }
                    // If no path could be read, the original picked file is used.
                    if (afterFile == null) {
                        afterFile = sourceFile.getAbsolutePath();
                    }
                    file = new File(afterFile);
                } else {
                    try {
                        // Below Android 10 the URI string is parsed into a java.net.URI to build a
                        // File; if the string is not valid URI syntax, it is used as a plain path
                        // instead.
                        URI fileUri = new URI(uri.toString());
                        file = new File(fileUri);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        file = new File(uri.toString());
                    }
                }

                // The dialog shown here is closed by showComplete, either in the upload failure
                // branches or when the later edit request finishes.
                showLoading();
                uploadHeadImage(file, true);
            }

            @Override
            public void onError(String e) {
                showLoading();
                uploadHeadImage(sourceFile, false);
            }
        });
    }


    private void changeUserPhone() {
        // Auto-dismiss is off so the dialog stays open after invalid input; every branch that
        // should close it calls dismiss itself.
        new EditDialog.Builder(this)
                .setTitle("修改手机号")
                .setContent(OmUserUtils.getUserInfo().getPhone())
                .setAutoDismiss(false)
                .setListener(new EditDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String s) {
                        // An unchanged value closes the dialog without sending a request.
                        if (s.equals(OmUserUtils.getUserInfo().getPhone())) {
                            dialog.dismiss();
                            return;
                        }
                        // Accepts exactly 11 numeric characters: "12345678901" is sent, while
                        // "1234567890" (10 digits) shows a toast and keeps the dialog open.
                        if (TextUtilsX.isNumeric(s) && s.length() == 11) {
                            dialog.dismiss();
                            showLoading();
                            // Only the phone is passed; the null arguments are left out of the
                            // request body.
                            updateUserInfo(null, null, s);
                        } else {
                            toast("手机号有误");
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }


    private void changeUserName() {
        new EditDialog.Builder(this)
                .setTitle("修改用户名")
                .setContent(OmUserUtils.getUserInfo().getFullName())
                .setAutoDismiss(false)
                .setListener(new EditDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog, String s) {
                        // An unchanged name closes the dialog without sending a request.
                        if (s.equals(OmUserUtils.getUserInfo().getFullName())) {
                            dialog.dismiss();
                            return;
                        }
                        // An empty name is rejected and the dialog stays open.
                        if (TextUtilsX.isEmpty(s)) {
                            toast("用户名不能为空");
                        } else {
                            dialog.dismiss();
                            showLoading();
                            updateUserInfo(null, s, null);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void refreshUserInfo() {
        // The URL is USER_INFO followed by the cached userId, so this call depends on cached user
        // info being present.
        OmHttpUtils.get(OmHttpApi.USER_INFO + OmUserUtils.getUserInfo().getUserId(), new OmHttpCallBack<UserInfoBeanx>(UserInfoBeanx.class) {
            @Override
            public void onRequestSucceed(UserInfoBeanx userInfoJson) {
                // The activity may have closed while the request was pending; views are not
                // touched in that case.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // The whole response is ignored unless sysUser is present, so posts and department
                // are not updated either when it is missing.
                if (userInfoJson != null && userInfoJson.getData() != null && userInfoJson.getData().getSysUser() != null) {
                    UserInfoBeanx.DataBean dataBean = userInfoJson.getData();
                    UserInfoBean.DataBean userInfoBean = OmUserUtils.getUserInfo();
                    //SysUser
                    if (dataBean.getSysUser() != null) {
                        UserInfoBeanx.DataBean.SysUserBean sysUserBean = dataBean.getSysUser();
                        if (userInfoBean != null) {
                            String avatar = sysUserBean.getAvatar();
                            if (TextUtilsX.isNotEmpty(avatar)) {
                                // A relative avatar path gets the host prefix, with one leading
                                // slash removed first: "/img/a.png" becomes HOST + "img/a.png".
                                if (avatar.startsWith("/")) {
                                    avatar = avatar.substring(1);
                                    avatar = OmHttpApi.HOST + avatar;
                                } else {
                                    avatar = OmHttpApi.HOST + avatar;
                                }
                                userInfoBean.setAvatarUrl(avatar);
                            }
                            // Server values replace the cached ones; a null name or phone from the
                            // server shows as "" in the row.
                            userInfoBean.setUserId(sysUserBean.getUserId());
                            userInfoBean.setPhone(sysUserBean.getPhone());
                            userInfoBean.setFullName(sysUserBean.getFullName());
                            mSbOmUserCenterName.setRightText(TextUtilsX.isNotEmpty(userInfoBean.getFullName()) ? userInfoBean.getFullName() : "");
                            mSbOmUserCenterPhone.setRightText(TextUtilsX.isNotEmpty(userInfoBean.getPhone()) ? userInfoBean.getPhone() : "");
                            GlideUtils.loadHeadImg(userInfoBean.getAvatarUrl(), mRivOmUserCenterHead);
                        }
                    }
                    //岗位
                    if (dataBean.getPostInfoList() != null) {
                        // Post names are joined with "、": for names A and B the builder holds
                        // "A、B、" and the trailing separator is removed, giving "A、B". An empty
                        // list gives "".
                        StringBuilder stringBuilder = new StringBuilder();
                        for (UserInfoBeanx.DataBean.PostInfoListBean postInfoListBean : dataBean.getPostInfoList()) {
                            stringBuilder.append(postInfoListBean.getName()).append("、");
                        }
                        if (stringBuilder.length() > 0) {
                            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                        }
                        mSbOmUserCenterJobName.setRightText(stringBuilder.toString());
                        if (userInfoBean != null) {
                            userInfoBean.setPostNames(stringBuilder.toString());
                        }
                    } else {
                        // A missing post list clears the cached value but leaves the row's current
                        // text unchanged.
                        if (userInfoBean != null) {
                            userInfoBean.setPostNames(null);
                        }
                    }
                    //部门
                    if (dataBean.getDept() != null) {
                        mSbOmUserCenterDepartment.setRightText(dataBean.getDept().getName());
                        if (userInfoBean != null) {
                            userInfoBean.setDepartmentNames(dataBean.getDept().getName());
                        }
                    } else {
                        if (userInfoBean != null) {
                            userInfoBean.setDepartmentNames(null);
                        }
                    }
                    // The merged object is saved back as the cached user info, which later dialogs
                    // and previews read.
                    OmUserUtils.setUserInfo(userInfoBean);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                showComplete();
            }

            // A failed fetch shows nothing to the user.
            @Override
            public void onRequestFail(String reason) {

            }
        });
    }

    private void showLoading() {
        // Built on first use and kept for later calls.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this);
        }
        // The isShowing check keeps repeated calls from opening the dialog again.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Both indicators are cleared here because refreshes and edits share this one completion path;
     * each is touched only if it is active.
     */
    private void showComplete() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (mSrlOmUserCenter.isRefreshing()) {
            mSrlOmUserCenter.setRefreshing(false);
        }
    }

    private void uploadHeadImage(File sourceFile, boolean isNeedDelete) {
        //先压缩
        File file = BitmapUtils.compressByQuality(this, sourceFile.getAbsolutePath(), 50);
        HttpParams httpParams = new HttpParams();
        httpParams.put("file", file);
        OmHttpUtils.post(httpParams, OmHttpApi.UPLOAD_USER_HEAD_IMAGE_FILE, new OmHttpCallBack<UploadHeadImageBean>(UploadHeadImageBean.class) {
            @Override
            public void onRequestSucceed(UploadHeadImageBean uploadHeadImageBean) {
                // A response without a URL counts as a failure: a toast is shown, the indicators
                // close, and no edit request is sent.
                if (uploadHeadImageBean == null || uploadHeadImageBean.getData() == null || uploadHeadImageBean.getData().getUrl() == null) {
                    toast("用户头像上传失败");
                    showComplete();
                } else {
                    String imageUrl = uploadHeadImageBean.getData().getUrl();
                    // The loading dialog stays open here; updateUserInfo's onFinish closes it.
                    updateUserInfo(imageUrl, null, null);
                }
                // The cropped file is deleted only when the caller flagged it; the compressed copy
                // is deleted whenever it exists.
                if (isNeedDelete) {
                    sourceFile.delete();
                }
                if (file != null && file.exists()) {
                    file.delete();
                }
            }

            @Override
            public void onRequestFail(String reason) {
                // Closes the indicators and shows the failure reason as a toast.
                showComplete();
                toast(reason);
            }
        });
    }

    private void updateUserInfo(String url, String username, String phone) {
        // Read before the request is sent; on success this same object is changed and saved again.
        UserInfoBean.DataBean userInfo = OmUserUtils.getUserInfo();
        Map<String, String> map = new HashMap<>();
        // Only non-empty arguments go into the JSON, so each call changes only the given fields:
        // updateUserInfo(null, "abc", null) sends {"fullName":"abc"}.
        if (TextUtilsX.isNotEmpty(url)) {
            map.put("avatar", url);
        }
        if (TextUtilsX.isNotEmpty(username)) {
            map.put("fullName", username);
        }
        if (TextUtilsX.isNotEmpty(phone)) {
            map.put("phone", phone);
        }
        String postBody = new Gson().toJson(map);
        OmHttpUtils.put(postBody, OmHttpApi.EDIT_USER_INFO, new OmHttpCallBack<UpdateUserInfoBean>(UpdateUserInfoBean.class) {
            @Override
            public void onRequestSucceed(UpdateUserInfoBean updateUserInfoBean) {
                // The boolean data flag says whether the server applied the change.
                if (updateUserInfoBean.isData()) {
                    //数据存本地
                    isChanged = true;
                    toast("修改成功");
                    // The same host-prefix rule as in refreshUserInfo is used, so the cached
                    // avatar URL has the same form either way.
                    if (TextUtilsX.isNotEmpty(url)) {
                        String avatarUrl;
                        if (url.startsWith("/")) {
                            avatarUrl = OmHttpApi.HOST + url.substring(1);
                        } else {
                            avatarUrl = OmHttpApi.HOST + url;
                        }
                        userInfo.setAvatarUrl(avatarUrl);
                    }
                    if (TextUtilsX.isNotEmpty(username)) {
                        userInfo.setFullName(username);
                    }
                    if (TextUtilsX.isNotEmpty(phone)) {
                        userInfo.setPhone(phone);
                    }
                    OmUserUtils.setUserInfo(userInfo);
                    // Fetches the profile again so the other fields match the server; its onFinish
                    // calls showComplete again, which does nothing once the indicators are closed.
                    refreshUserInfo();
                } else {
                    toast("修改失败");
                }
            }

            @Override
            public void onRequestFail(String reason) {
                // A failed edit shows the reason; isChanged and the cache stay as they were.
                toast(reason);
            }

            @Override
            public void onFinish() {
                // Runs the superclass hook before closing the indicators.
                super.onFinish();
                showComplete();
            }
        });
    }

    @Override
    public void onRefresh() {
        refreshUserInfo();
    }
}
