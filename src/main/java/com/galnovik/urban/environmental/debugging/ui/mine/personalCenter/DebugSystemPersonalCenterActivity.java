/*
 * Shows the signed-in user's cached profile and lets the user change the avatar, open the
 * phone-editing screen, view contacts or preview the avatar. An avatar change runs as a chain of
 * callbacks: changeUserImage picks one image, cropImageFile crops it and resolves the result to a
 * File, and uploadHeadImage compresses and uploads it. uploadHeadImage then writes the returned
 * photo address back into the cached user info. A successful upload sets isNeedRefreshUserInfo,
 * which onBackPressed turns into RESULT_OK for the caller. initData reads only the cached user
 * info from UserUtils, so it is rerun after the phone screen reports success.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.personalCenter;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.LoginResultBean;
import com.galnovik.urban.environmental.debugging.bean.ModifyHeadPhotoBean;
import com.galnovik.urban.environmental.debugging.externalui.debugunitcontact.ContactListActivity;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.mine.personalCenter.modifPhone.DebugSystemModifyPhoneActivity;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.image.copy.ImageCropActivity;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.ts.widget.RoundImageView;
import com.ts.widget.SettingBar;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

/**
 * 个人中心
 */
public class DebugSystemPersonalCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 用户头像
     */
    private SettingBar mSbDebugSystemPersonalCenterUserImage;
    /**
     * Shows the avatar itself; tapping it previews the image, while tapping the surrounding row
     * starts an avatar change.
     */
    private RoundImageView mIvDebugSystemPersonalCenterUserImage;
    /**
     * 用户名字
     */
    private SettingBar mSbDebugSystemPersonalCenterUserName;
    /**
     * 用户职位
     */
    private SettingBar mSbDebugSystemPersonalCenterUserJob;
    /**
     * 用户手机
     */
    private SettingBar mSbDebugSystemPersonalCenterUserPhone;
    /**
     * 用户地址
     */
    private SettingBar mSbDebugSystemPersonalCenterUserAddress;
    /**
     * 联系方式
     */
    private SettingBar mSbDebugSystemPersonalCenterContactInformation;
    /**
     * Set once an avatar upload succeeds and never cleared; onBackPressed reads it to decide
     * whether to report RESULT_OK.
     */
    private boolean isNeedRefreshUserInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_personal_center;
    }

    @Override
    protected void initView() {
        mSbDebugSystemPersonalCenterUserImage = findViewById(R.id.sb_debug_system_personal_center_user_image);
        mIvDebugSystemPersonalCenterUserImage = findViewById(R.id.iv_debug_system_personal_center_user_image);
        mSbDebugSystemPersonalCenterUserName = findViewById(R.id.sb_debug_system_personal_center_user_name);
        mSbDebugSystemPersonalCenterUserJob = findViewById(R.id.sb_debug_system_personal_center_user_job);
        mSbDebugSystemPersonalCenterUserPhone = findViewById(R.id.sb_debug_system_personal_center_user_phone);
        mSbDebugSystemPersonalCenterUserAddress = findViewById(R.id.sb_debug_system_personal_center_user_address);
        mSbDebugSystemPersonalCenterContactInformation = findViewById(R.id.sb_debug_system_personal_center_contact_information);
    }

    @Override
    protected void initListener() {
        // The name, job and address rows get no listener, so only the avatar, phone and contact
        // rows react to taps; these fields must already be set by initView.
        mSbDebugSystemPersonalCenterUserImage.setOnClickListener(this);
        mIvDebugSystemPersonalCenterUserImage.setOnClickListener(this);
        mSbDebugSystemPersonalCenterUserPhone.setOnClickListener(this);
        mSbDebugSystemPersonalCenterContactInformation.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //获取用户信息
        LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
        if (userInfo != null) {
            // Internal 0 reveals the job and phone rows, and 1 reveals the contact row; any other
            // value leaves all three as the layout defines them. Rows are only ever made visible
            // here, never hidden again, so rerunning this method does not undo an earlier choice.
            if (userInfo.getInternal() == 0) {
                //显示职业和手机
                mSbDebugSystemPersonalCenterUserJob.setVisibility(View.VISIBLE);
                mSbDebugSystemPersonalCenterUserPhone.setVisibility(View.VISIBLE);
            } else if (userInfo.getInternal() == 1) {
                mSbDebugSystemPersonalCenterContactInformation.setVisibility(View.VISIBLE);
            }
            //展示用户信息
            GlideUtils.load(this, userInfo.getImg(), mIvDebugSystemPersonalCenterUserImage);
            mSbDebugSystemPersonalCenterUserName.setRightText(userInfo.getName());
            mSbDebugSystemPersonalCenterUserPhone.setRightText(userInfo.getPhone());
            mSbDebugSystemPersonalCenterUserAddress.setRightText(userInfo.getAddress());
            mSbDebugSystemPersonalCenterUserJob.setRightText(userInfo.getPostname());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mSbDebugSystemPersonalCenterUserImage) { //修改用户头像
            changeUserImage();
        } else if (v == mSbDebugSystemPersonalCenterUserPhone) {//修改电话
            // The phone screen sets RESULT_OK only after saving the new number to the cached user
            // info, so rerunning initData then picks up that number.
            startActivityForResult(DebugSystemModifyPhoneActivity.class, (resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    initData();
                }
            });
        } else if (v == mSbDebugSystemPersonalCenterContactInformation) { //联系方式
            startActivity(ContactListActivity.class);
        } else if (v == mIvDebugSystemPersonalCenterUserImage) { //预览图片
            ImagePreviewActivity.start(this, UserUtils.getUserInfo().getImg());
        }
    }

    /**
     * 裁剪图片
     */
    private void cropImageFile(File sourceFile) {
        // Both callbacks end in uploadHeadImage: a crop result is uploaded and then deleted, while
        // a failed crop uploads the original picked image and keeps it.
        ImageCropActivity.start(this, sourceFile, 1, 1, new ImageCropActivity.OnCropListener() {
            @Override
            public void onSucceed(Uri uri, String imagePath) {

                File file = null;
                // From Android 10 the crop result's path is read from the media store DATA column;
                // when the query yields no row or a null path, the uncropped source file is
                // uploaded instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    String[] proj = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(uri, proj, null, null, null);
                    //如果游标不为空且能移动到第一行
                    if (cursor != null && cursor.moveToFirst()) {
                        //根据列索引（DATA）获取图片所在的绝对路径
                        String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        //关闭指针
                        cursor.close();
                        if (path == null) {
                            file = sourceFile;
                        } else {
                            file = new File(path);
                        }
                    } else {
                        if (cursor != null) {
                            cursor.close();
                        }
                        file = sourceFile;
                    }
                } else {
                    try {
                        // Before Android 10 the Uri string is parsed as a java.net.URI so a file
                        // Uri becomes its path; if the string does not parse, it is used directly
                        // as a path.
                        file = new File(new URI(uri.toString()));
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                        file = new File(uri.toString());
                    }
                }
                uploadHeadImage(file, true);
            }

            @Override
            public void onError(String msg) {
                //如果裁剪失败，继续上传原图
                uploadHeadImage(sourceFile, false);
            }
        });
    }

    /**
     * 选择图片
     */
    private void changeUserImage() {
        ImageSelectActivity.start(this, 1, images -> {
            // Only the first selected image is used; an empty or null selection does nothing.
            if (images != null && images.size() > 0) {
                File sourceFile = new File(images.get(0));
                cropImageFile(sourceFile);
            }
        });
    }


    private LoadingDialog.Builder loadingDialog;

    /**
     * 上传图片
     *
     * @param deleteFile 是否删除原始文件
     */
    private void uploadHeadImage(File sourceFile, boolean deleteFile) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog.Builder(this);
        }
        loadingDialog.show();
        // Quality 50 is passed to the compressor, and the file it returns is what gets uploaded;
        // that file is removed after a successful upload.
        File file = BitmapUtils.compressByQuality(this, sourceFile.getAbsolutePath(), 50);
        HttpManager.modifyHeadPhoto(file, new HttpCallBack<ModifyHeadPhotoBean>(ModifyHeadPhotoBean.class) {
            @Override
            public void onRequestSucceed(ModifyHeadPhotoBean bean) {
                // The flag is set even when the response carries no data, so the caller is told to
                // refresh after any successful request.
                isNeedRefreshUserInfo = true;
                // Only the first entry of the returned list is read; its head photo address
                // replaces the cached avatar and is loaded into the view.
                if (VerificationUtil.getSize(bean.getData()) > 0) {
                    String headimage = bean.getData().get(0).getHeadPhoto();
                    //获取用户信息
                    LoginResultBean.DataBean userInfo = UserUtils.getUserInfo();
                    userInfo.setImg(headimage);//重新设置头像
                    UserUtils.setUserInfo(userInfo);//更新用户信息
                    GlideUtils.load(DebugSystemPersonalCenterActivity.this, userInfo.getImg(), mIvDebugSystemPersonalCenterUserImage);
                }
                // deleteFile is true only for a crop result, so the picked original is not removed
                // here.
                if (deleteFile) {
                    sourceFile.delete();
                }
                if (file != null && file.exists()) {
                    file.delete();
                }
                loadingDialog.showSuccess("修改成功");
            }

            @Override
            public void onRequestFail(String msg) {
                // On failure neither the source nor the compressed file is deleted, and the
                // refresh flag is left unchanged.
                loadingDialog.showError("修改失败");
            }
        });
    }


    @Override
    public void onBackPressed() {
        // RESULT_OK is set only after a successful avatar upload, and finish is called directly
        // instead of the default back handling.
        if (isNeedRefreshUserInfo) {
            setResult(RESULT_OK);
        }
        finish();
    }

}
