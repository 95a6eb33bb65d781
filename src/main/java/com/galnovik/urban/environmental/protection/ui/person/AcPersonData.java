/*
 * Shows the signed-in user's profile (head image, name, position, phone, address) and lets the
 * user change the head image and open the phone screens. When systemCode is 2, every value is read
 * from and written to SharePreferenceUtils keys prefixed "debugSystem", and the head image goes
 * through uploadHeadPhoto. Otherwise values come from MyApplication's login bean, and the image is
 * thumbnailed off the main thread by upload, then sent by uploadImg. Child screens report back
 * through onActivityResult, or through the login bean that onResume re-reads, and finish always
 * posts UpdateUserInfoEvent.
 */
package com.galnovik.urban.environmental.protection.ui.person;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.ui.img.MultiImageSelectorActivity;
import com.galnovik.bttenlibrary.util.NativeImageLoader;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.CircularBeadView;
import com.galnovik.mvparm.util.ShowDialogUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.UploadImgResp;
import com.galnovik.urban.environmental.protection.eventbus.UpdateUserInfoEvent;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.person.updataimg.BaseUpdataImgActivity;
import com.galnovik.urban.environmental.protection.utils.BitmapUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class AcPersonData extends ToolbarActivity {

    private CircularBeadView img_head;
    private TextView tv_username,tv_position,tv_phone,tv_phone_tips,tv_address;
    private RelativeLayout rl_phone,rl_position,rela_updata_img;
    private View v_position;


    /**
     * Created only in initData's non-2 branch; upload and uploadImg use it and are reached only on
     * that branch, so it is non-null whenever they run.
     */
    private ProgressDialog dialog;

    /**
     * Request code used only when systemCode is 2; AcPhone returns RESULT_OK on that path after
     * saving the new number to the debugSystemUserPhone preference.
     */
    private final static int MODIFY_PHONE = 1;
    @Override
    protected int getLayoutResId() {
        return R.layout.ac_person_data;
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
    protected void initView() {
        img_head = findView(R.id.img_head);
        tv_username = findView(R.id.tv_username);
        v_position = findView(R.id.v_position);
        rl_position = findView(R.id.rl_position);
        tv_position = findView(R.id.tv_position);
        rl_phone = findView(R.id.rl_phone);
        tv_phone = findView(R.id.tv_phone);
        tv_phone_tips = findView(R.id.tv_phone_tips);
        tv_address = findView(R.id.tv_address);
        rela_updata_img = findView(R.id.rela_updata_img);
        initTypeLayout();

    }

    /**
     * The image-upload row is shown only for suppliers; everyone else never sees it, so the
     * BaseUpdataImgActivity case in onClick is reachable only by suppliers.
     */
    private void initTypeLayout(){
            if(MyApplication.getInstance().isSupplier()){
            rela_updata_img.setVisibility(View.VISIBLE);
            }else{
                rela_updata_img.setVisibility(View.GONE);
            }
    }

    @Override
    protected void initListener(){
        img_head.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        rela_updata_img.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setToolTitle(getString(R.string.ac_person_data_title));
        setLeftImgResource(R.mipmap.ic_back);
        // In this branch no ProgressDialog is created, and the phone is set once here rather than
        // in onResume.
        if(systemCode ==2){
            GlideUtils.loadCircle(this,SharePreferenceUtils.getValueByString("debugSystemUserImage"),img_head);
            tv_username.setText(SharePreferenceUtils.getValueByString("debugSystemUserName"));
            // Post numbers map to R.array.group indexes: 2→1, 3→2, 4→3, 6→4; any other value, such
            // as 5 or an unset 0, falls to index 0.
            int postNumber = SharePreferenceUtils.getValueByint("debugSystemUserPost");
            switch (postNumber){
                case 2:
                    tv_position.setText(getResources().getStringArray(R.array.group)[1]);
                    break;
                case 3:
                    tv_position.setText(getResources().getStringArray(R.array.group)[2]);
                    break;
                case 4:
                    tv_position.setText(getResources().getStringArray(R.array.group)[3]);
                    break;
                case 6:
                    tv_position.setText(getResources().getStringArray(R.array.group)[4]);
                    break;
                default:
                    tv_position.setText(getResources().getStringArray(R.array.group)[0]);
                    break;
            }
            tv_phone.setText(SharePreferenceUtils.getValueByString("debugSystemUserPhone"));
            tv_address.setText(SharePreferenceUtils.getValueByString("debugSystemUserAddress"));
        }else{
            // Sets the default placeholder and hides supplier-only rows first, so the head view
            // shows the placeholder until the Glide load below replaces it.
            judgeSupplier();
            dialog = new ProgressDialog(this);
            if(MyApplication.getInstance().isSupplier()){
                GlideUtils.loadCircle(this,MyApplication.getInstance().getLoginBean().getImg(),img_head);
            }else{
                GlideUtils.loadCircle(this,MyApplication.getInstance().getLoginBean().getImg(),img_head);
                setPosition();
            }

            VerificationUtil.setViewValue(tv_username,MyApplication.getInstance().getLoginBean().getUsername());
            VerificationUtil.setViewValue(tv_address,MyApplication.getInstance().getLoginBean().getAddress());
        }

    }

    /**
     * Runs after initData and again on each return, so a phone saved by AcPhone into the login
     * bean shows up without a result code; suppliers keep the blank phone set by judgeSupplier.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(systemCode !=2 && !MyApplication.getInstance().isSupplier()){
            VerificationUtil.setViewValue(tv_phone, MyApplication.getInstance().getLoginBean().getPhone());
        }
    }

    /**
     * For suppliers, hides the position row, blanks the phone and swaps the tip text and
     * placeholder image; others only get the person placeholder.
     */
    private void judgeSupplier (){
        if(MyApplication.getInstance().isSupplier()){
            v_position.setVisibility(View.GONE);
            rl_position.setVisibility(View.GONE);
            tv_phone.setText("");
            tv_phone_tips.setText(getString(R.string.ac_person_data_phone_supplier_tips));
            img_head.setImageResource(R.mipmap.ic_supplier_default);
        }else{
            img_head.setImageResource(R.mipmap.ic_person_default);
        }
    }

    /**
     * Maps the login bean's group_id onto R.array.ac_login_character, for example "8"→6 and "6"→5;
     * an unknown id, or "7", shows index 0. The array needs at least seven entries.
     */
    private void setPosition(){
        if(!MyApplication.getInstance().isSupplier()){
            String group []= getResources().getStringArray(R.array.ac_login_character);
            int typePosition = 0;
            switch (MyApplication.getInstance().getLoginBean().getGroup_id()){
                    case "1":
                        typePosition =0;
                        break;
                    case "2":
                        typePosition =1;
                        break;
                    case "3":
                        typePosition =2;
                        break;
                    case "4":
                        typePosition =3;
                        break;
                    case "5":
                        typePosition =4;
                        break;
                    case "6":
                        typePosition =5;
                        break;
                    case "8":
                        typePosition =6;
                        break;
                    default:
                        typePosition =0;
                        break;
            }
            tv_position.setText(group[typePosition]);
        }
    }

    @Override
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.rela_updata_img:
                jump(BaseUpdataImgActivity.class);
                break;
            case R.id.img_head:
                // Opens the image picker with request code 145 in select_count_mode 0; systemCode
                // is passed only when it is 2.
                Bundle bundle = new Bundle();
                if(systemCode == 2){
                    bundle.putInt("systemCode",2);
                }
                bundle.putInt("select_count_mode",0);
                jump(MultiImageSelectorActivity.class, bundle,145);
                break;
            case R.id.rl_phone:
                // Only the systemCode-2 path waits for a result; the other paths rely on onResume
                // or the UpdateUserInfoEvent flow to refresh the phone.
                if (systemCode == 2) {
                    jump(AcPhone.class, MODIFY_PHONE);
                } else {
                    if (MyApplication.getInstance().isSupplier()) {
                        jump(AcSupplierContact.class);
                    } else {
                        jump(AcPhone.class);
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (145 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                // Only the first selected path is used; an empty or missing select_result list
                // does nothing.
                if (data != null) {
                    ArrayList<String> imglist = data.getStringArrayListExtra("select_result");
                    if (VerificationUtil.noEmpty(imglist)) {
                        if (systemCode == 2) {
                            uploadHeadPhoto(imglist.get(0));
                        } else {
                            // Shows the picked image right away, before the upload finishes, so a
                            // failed upload still leaves it displayed.
                            RequestOptions options = GlideUtils.getDefaultOptions();
                            Glide.with(this).asBitmap().load(imglist.get(0)).apply(options).into(img_head);
                            upload(new File(imglist.get(0)));
                        }
                    }
                }
            }
        }else if(requestCode ==MODIFY_PHONE && resultCode ==RESULT_OK){
            // Re-reads the preference that AcPhone's debug path wrote before it returned
            // RESULT_OK.
            tv_phone.setText(SharePreferenceUtils.getValueByString("debugSystemUserPhone"));
        }
    }



    /**
     * Set in upload's onNext so that uploadImg's success handler can delete the temporary
     * thumbnail afterwards.
     */
    private File thumbFile;
    /**
     * Shows the dialog, writes a thumbnail on the io scheduler, then hands it to uploadImg on the
     * main thread; every failure path dismisses the dialog.
     */
    private void upload(final File file){
        dialog.setMessage("请稍候...");
        dialog.show();
        Observable.just(file).map(new Func1<File, File>() {
            @Override
            public File call(File file) {
                // This local shadows the field of the same name; the field is only assigned later,
                // in onNext.
                File thumbFile = null;
                try {
                    byte[] btyeFiles = NativeImageLoader.getInstance().getThumbBitmapForFile(file, true);

                    // The thumbnail is written next to the source as "thumb_<name>"; an existing
                    // file of that name is overwritten.
                    thumbFile = new File(file.getParent(), "thumb_" + file.getName());
                    if (!thumbFile.exists()) {
                        thumbFile.createNewFile();
                    }
                    FileOutputStream fos = new FileOutputStream(thumbFile);
                    try {
                        fos.write(btyeFiles);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an IOException null is emitted, and onNext then reports the error instead
                    // of uploading.
                    thumbFile = null;
                }
                return thumbFile;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<File>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast("上传错误，请重试");
                dialog.dismiss();
            }

            @Override
            public void onNext(File file) {
                if (file != null) {
                    // The field is assigned before uploadImg starts, because uploadImg's success
                    // handler dereferences it.
                    thumbFile = file;
                    uploadImg(file);
                } else {
                    ShowToast.showToast("上传错误，请重试");
                    dialog.dismiss();
                }
            }
        });

    }

    private void uploadImg(File file) {
        // tm.getDeviceId needs READ_PHONE_STATE; without that grant the upload is dropped with an
        // error toast and the dialog is closed.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ShowToast.showToast("上传错误，请重试");
            dialog.dismiss();
            return;
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        @SuppressLint("MissingPermission") String imei = tm.getDeviceId();
        Subscriber<UploadImgResp> subscriber = new Subscriber<UploadImgResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                ShowToast.showToast(AcPersonData.this, HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(UploadImgResp responseBean) {
                dialog.dismiss();
                ShowToast.showToast(AcPersonData.this, "上传成功");
                // Only the in-memory login bean gets the new image URL; the on-screen image was
                // already set from the local file.
                MyApplication.getInstance().getLoginBean().setImg(responseBean.getImg());
                if (thumbFile.exists()) {
                    thumbFile.delete();
                }
            }
        };
        // Registered with the inherited mCompositeSubscription.
        mCompositeSubscription.add(subscriber);

        HttpManager.uploadImghead(file, imei, subscriber);
    }




    /**
     * Path used only when systemCode is 2: posts a compressed copy as multipart "headPhoto"
     * together with the stored uid, using OkGo.
     */
    private void uploadHeadPhoto(final String path){
        ShowDialogUtils.getInstance().showProgressDialog(this,"正在上传...");
        // compressImage returns the path of a separate compressed file; that copy is what gets
        // uploaded and then deleted on success.
        final File file = new File(BitmapUtil.compressImage(path));
        OkGo.<String>post("modifyHeadPhoto")
                .isMultipart(true)
                .params("uid", SharePreferenceUtils.getValueByString("debugSystemUId"))
                .params("headPhoto",file)
                .execute(new Callback<String>() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {

                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        ShowDialogUtils.getInstance().dismiss();
                        RequestOptions options = GlideUtils.getDefaultOptions();
                        // Loads the original path, not the compressed copy, which is deleted a few
                        // lines below; the same original path is saved as debugSystemUserImage for
                        // initData to load next time.
                        Glide.with(AcPersonData.this).asBitmap().load(new File(path)).apply(options).into(img_head);
                        SharePreferenceUtils.savePreferences("debugSystemUserImage",path);
                        if(file.delete()){
                            Log.e("mx","临时图片文件删除成功");
                        }
                        com.galnovik.mvparm.util.ShowToast.showToast("修改成功");
                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {

                    }

                    @Override
                    public void onError(Response<String> response) {
                        ShowDialogUtils.getInstance().dismiss();
                        com.galnovik.mvparm.util.ShowToast.showToast("修改失败");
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

                    // No body is converted, and onSuccess reads nothing from the response.
                    @Override
                    public String convertResponse(okhttp3.Response response) throws Throwable {
                        return null;
                    }
                });

    }


    /**
     * Every exit, including the toolbar back action, goes through here, so listeners for
     * UpdateUserInfoEvent are notified before the activity closes.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        super.finish();
    }
}
