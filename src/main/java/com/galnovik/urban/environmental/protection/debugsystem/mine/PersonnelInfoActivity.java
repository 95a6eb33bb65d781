/*
 * Profile screen for role 2 that shows the stored name, address and avatar and lets the user
 * replace the avatar. Tapping the avatar opens the image picker in single-select mode with request
 * code 145, and onActivityResult passes the first returned path to uploadHeadPhoto. There the
 * image is compressed and sent as a multipart post with the stored uid; success shows and stores
 * the new photo URL, and either outcome deletes the compressed file. finish posts an
 * UpdateUserInfoEvent so MineActivity re-reads the stored profile.
 */
package com.galnovik.urban.environmental.protection.debugsystem.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.ui.img.MultiImageSelectorActivity;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.CircularBeadView;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.mvparm.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.debugunitcontact.ContactListActivity;
import com.galnovik.urban.environmental.protection.eventbus.UpdateUserInfoEvent;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.utils.BitmapUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 现场　代表人
 */
public class PersonnelInfoActivity extends ToolbarActivity {

    private TextView tv_username, tv_address;
    private CircularBeadView img_head;
    private RelativeLayout rl_phone;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_personnel_info;
    }

    @Override
    protected void initView() {
        img_head = (CircularBeadView) findView(R.id.img_head);
        tv_username = (TextView) findView(R.id.tv_username);
        rl_phone = (RelativeLayout) findView(R.id.rl_phone);
        tv_address = (TextView) findView(R.id.tv_address);
    }

    @Override
    protected void initListener() {
        img_head.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_person_data_title));
        setLeftImgResource(R.mipmap.ic_back);
        tv_username.setText(SharePreferenceUtils.getValueByString("debugSystemUserName"));
        tv_address.setText(SharePreferenceUtils.getValueByString("debugSystemUserAddress"));
        GlideUtils.loadCircle(this, SharePreferenceUtils.getValueByString("debugSystemUserImage"), img_head);
    }


    @Override
    protected String[] getPermissionArrays() {
        return null;
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return null;
    }

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_head:
                Bundle bundle = new Bundle();
                bundle.putInt("systemCode", 2);
                //单选模式
                bundle.putInt("select_count_mode", 0);
                // Request code 145 must match the check in onActivityResult, or the picked image
                // is ignored.
                jump(MultiImageSelectorActivity.class, bundle, 145);
                break;
            case R.id.rl_phone:
                jump(ContactListActivity.class, false);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and a null intent all fall through without
        // uploading.
        if (145 == requestCode && RESULT_OK == resultCode && data != null) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("select_result");
            // Only the first path is used, which fits the single-select mode requested; an empty
            // or missing list does nothing.
            if (VerificationUtil.noEmpty(stringArrayListExtra)) {
                uploadHeadPhoto(stringArrayListExtra.get(0));
            }
        }
    }

    /**
     * 上传头像
     * @param headPhotoPath 选择的图片路径
     */
    private void uploadHeadPhoto(String headPhotoPath) {
        // The dialog stays up until onSuccess or onError dismisses it; the other callbacks leave
        // it alone.
        ShowDialogUtils.getInstance().showProgressDialog(this, "正在上传...");

        //压缩图片，　压缩完成后上传
        File file = new File(BitmapUtil.compressImage(headPhotoPath));

        String getUrl = "http://pms.example:8083/modifyHeadPhoto";
        // The compressed file is captured by the callback, so both onSuccess and onError can
        // delete it after the request ends.
        OkGo.<ModifyHeadPhotoBean>post(getUrl)
                .isMultipart(true)
                .params("uid", SharePreferenceUtils.getValueByString("debugSystemUId"))
                .params("headPhoto", file)
                .execute(new Callback<ModifyHeadPhotoBean>() {
                    @Override
                    public void onStart(Request<ModifyHeadPhotoBean, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<ModifyHeadPhotoBean> response) {
                        //关闭加载提示框
                        ShowDialogUtils.getInstance().dismiss();

                        RequestOptions requestOptions = GlideUtils.getDefaultOptions();
                        // The first data entry carries the new photo URL; it is loaded into the
                        // avatar with the default Glide options and saved as debugSystemUserImage,
                        // which MineActivity reads when the update event arrives.
                        Glide.with(PersonnelInfoActivity.this).asBitmap().load(response.body().getData().get(0).getHeadPhoto()).apply(requestOptions).into(img_head);

                        SharePreferenceUtils.savePreferences("debugSystemUserImage", response.body().getData().get(0).getHeadPhoto());

                        ShowToast.showToast("修改成功");
                        //删除上传的临时图片文件，　服务器已经上传成功，这里不用接收上传结果
                        if (file.exists() && file.delete()) {
                            // Logged only when the file existed and delete returned true.
                            Log.e("mx", "图片临时文件已删除");
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<ModifyHeadPhotoBean> response) {

                    }

                    @Override
                    public void onError(Response<ModifyHeadPhotoBean> response) {
                        //关闭加载提示框
                        ShowDialogUtils.getInstance().dismiss();

                        // On failure the avatar and the stored image key stay unchanged, and the
                        // compressed copy is still removed.
                        ShowToast.showToast("修改失败");
                        //删除上传的临时图片文件
                        if (file.exists() && file.delete()) {
                            Log.e("mx", "图片临时文件已删除");
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void uploadProgress(Progress progress) {

                    }

                    @Override
                    public void downloadProgress(Progress progress) {

                    }

                    @Override
                    public ModifyHeadPhotoBean convertResponse(okhttp3.Response response) {
                        return null;
                    }
                });
    }

    @Override
    public void finish() {
        // Posted before super.finish, so every exit through finish, including actionLeft, makes
        // MineActivity refresh its profile whether or not the photo changed.
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        super.finish();
    }
}
