/*
 * Shows the logged-in account's profile and lets the user replace the avatar image. Layout and
 * data setup branch on whether the account is a supplier: suppliers see the image-upload entry and
 * lose the position row, while other roles get a position label looked up from group_id. An avatar
 * pick returns through onActivityResult, which shows the chosen image and calls upload. upload
 * writes a thumbnail on an io thread and hands it to uploadImg on the main thread, and uploadImg
 * sends it with the device ID and stores the returned image on the login bean. The progress dialog
 * and thumbFile are shared across these steps, and finish posts UpdateUserInfoEvent so other
 * screens can refresh.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.galnovik.bttenlibrary.ui.img.MultiImageSelectorActivity;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.NativeImageLoader;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.bttenlibrary.view.CircularBeadView;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.UploadImgResp;
import com.galnovik.urban.environmental.purchase.eventbus.UpdateUserInfoEvent;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.ui.person.updataimg.BaseUpdataImgActivity;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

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
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

public class AcPersonData extends ToolbarActivity {
    private CircularBeadView img_head;
    private TextView tv_username,tv_position,tv_phone,tv_address,tv_phone_tips;
    private RelativeLayout rl_position,rl_phone,rela_updata_img;
    private View v_position;


    /**
     * Created in initData, so upload must not run before initData. It is shown in upload and
     * dismissed on each ending path: either thumbnail failure, the missing-permission return, a
     * request error, or a successful response.
     */
    private ProgressDialog dialog;

    /**
     * Set in upload's onNext just before uploadImg is called, and deleted only when the server
     * reports success. After a failed request the thumbnail file stays on disk.
     */
    private File thumbFile;

    private static final int MODIFY_PHONE = 0x001;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_person_data;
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
     * Only suppliers get the separate image-upload entry. Every other role has that row removed
     * from the layout with GONE.
     */
    private void initTypeLayout(){
        if(PurchaseUserUtils.getInstance().isSupplier()){  //供应商
            rela_updata_img.setVisibility(View.VISIBLE);
        }else {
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

        // The role's default picture is set first. The loadCircle call below then loads the
        // account's stored image into the same view.
        judgeSupplier();
        dialog = new ProgressDialog(this);
        // Both branches load the same image. The difference is that only non-suppliers get a
        // position label from setPosition.
        if(PurchaseUserUtils.getInstance().isSupplier()) {  // 供应商
            GlideUtils.loadCircle(this, PurchaseUserUtils.getInstance().getLoginBean().getImg(), img_head);
        } else { // 用户
            GlideUtils.loadCircle(this,PurchaseUserUtils.getInstance().getLoginBean().getImg(),img_head);
            setPosition();
        }

        VerificationUtil.setViewValue(tv_username, PurchaseUserUtils.getInstance().getLoginBean().getUsername());
        VerificationUtil.setViewValue(tv_address, PurchaseUserUtils.getInstance().getLoginBean().getAddress());

    }

    /**
     * 供应商和其它角色的页面设置
     */
    private void judgeSupplier(){
        if(PurchaseUserUtils.getInstance().isSupplier()){  //供应商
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
     * Maps group_id to an index in ac_login_character. "1" to "6" become 0 to 5 and "8" becomes 6,
     * so the array must hold at least seven entries. Any other value, "7" included, leaves index
     * at 0 and shows the first entry. Example: group_id "8" displays strs[6].
     */
    private void setPosition() {
        if (!PurchaseUserUtils.getInstance().isSupplier()) {
            String[] strs = getResources().getStringArray(R.array.ac_login_character);
            int index = 0;
            String group_id = PurchaseUserUtils.getInstance().getLoginBean().getGroup_id();
            switch (group_id){
                case "1":
                    index = 0;
                    break;
                case "2":
                    index = 1;
                    break;
                case "3":
                    index = 2;
                    break;
                case "4":
                    index = 3;
                    break;
                case "5":
                    index = 4;
                    break;
                case "6":
                    index = 5;
                    break;
                case "8":
                    index = 6;
                    break;
            }

            tv_position.setText(strs[index]);
        }
    }

    /**
     * 上传图片
     */
    private void upload(File file){
        dialog.setMessage("请稍候...");
        dialog.show();

        // The thumbnail is built on the io scheduler and the result is delivered on the main
        // thread. Example: /dcim/a.jpg becomes /dcim/thumb_a.jpg. An IOException yields null, and
        // onNext then reports the error instead of uploading.
        Observable.just(file).map(new Func1<File, File>() {
            @Override
            public File call(File file) {
                File imageFile = null;
                try {
                    byte[] bytes = NativeImageLoader.getInstance().getThumbBitmapForFile(file,true);
                    // createNewFile is only called when the thumbnail is missing. FileOutputStream
                    // truncates an existing file, so a thumbnail left over from an earlier pick of
                    // the same image is overwritten.
                    imageFile = new File(file.getParent(), "thumb_" + file.getName());
                    if(!imageFile.exists()){
                        imageFile.createNewFile();
                    }

                    FileOutputStream fosthumb = new FileOutputStream(imageFile);
                    // The finally block closes the stream even when write fails. The IOException
                    // still reaches the outer catch, which turns it into a null result.
                    try {
                        fosthumb.write(bytes);
                        fosthumb.flush();
                    } finally {
                        fosthumb.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    imageFile = null;
                }
                return imageFile;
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
                if(file != null) {
                    thumbFile = file;
                    uploadImg(file);
                } else {
                    ShowToast.showToast("上传错误，请重试");
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 接口上传图片
     */
    private void uploadImg(File file){
        // getDeviceId needs READ_PHONE_STATE, so without that grant the upload stops here. It
        // shows the same error toast as a thumbnail failure and closes the dialog.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ShowToast.showToast("上传错误，请重试");
            dialog.dismiss();
            return;
        }
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // The device ID is sent together with the file in the upload request.
        String imei = tm.getDeviceId();

        Subscriber subscriber = new Subscriber<UploadImgResp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                dialog.dismiss();
                ShowToast.showToast(AcPersonData.this,HttpManager.checkLoadError(e));
            }

            @Override
            public void onNext(UploadImgResp uploadImgResp) {
                dialog.dismiss();
                ShowToast.showToast(AcPersonData.this,"上传成功");
                // Only the in-memory login bean is updated. img_head already shows the local file
                // from onActivityResult, and finish tells other screens to reload.
                PurchaseUserUtils.getInstance().getLoginBean().setImg(uploadImgResp.getImg());
                // thumbFile was assigned in upload's onNext before uploadImg was called, so it is
                // non-null here.
                if(thumbFile.exists()){
                    thumbFile.delete();
                }

            }
        };
        // Registered with the base class's mCompositeSubscription alongside the request.
        mCompositeSubscription.add(subscriber);
        HttpManager.uploadImghead(file,imei,subscriber);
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
    protected void actionLeft(View view) {
        super.actionLeft(view);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.img_head:   //选择图片
                Bundle bundle = new Bundle();
                bundle.putInt("select_count_mode",0);
                // The selector's result comes back under REQUEST_CODE_HEAD_IMG, which is the code
                // onActivityResult checks for.
                jump(MultiImageSelectorActivity.class,bundle,RequestAndResultCode.REQUEST_CODE_HEAD_IMG);
                break;
            case R.id.rl_phone:    //修改电话
                // The phone row opens a different screen per role: suppliers edit contact details,
                // and other roles edit their phone number.
                if(PurchaseUserUtils.getInstance().isSupplier()){  // 供应商
                    jump(AcSupplierContact.class);
                }else{
                    jump(AcPhone.class);
                }
                break;
            case R.id.rela_updata_img: //图片上传界面
                jump(BaseUpdataImgActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful avatar pick is handled. A cancelled pick or any other request code is
        // ignored here.
        if(RequestAndResultCode.REQUEST_CODE_HEAD_IMG == requestCode && RESULT_OK == resultCode){
            if(data == null){
                return;
            }

            // Only the first selected path is used. The picture is shown straight from the local
            // path before the upload starts, so it stays on screen even if the upload later fails.
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            if (VerificationUtil.noEmpty(path)){

                RequestOptions requestOptions = GlideUtils.getDefaultOptions();
                Glide.with(this).asBitmap().load(path.get(0)).apply(requestOptions).into(img_head);

                upload(new File(path.get(0)));
            }

        }

    }

    /**
     * Overriding finish makes every exit, including the back arrow through actionLeft, post the
     * refresh event before the activity closes.
     */
    @Override
    public void finish() {
        // 刷新界面数据
        EventBus.getDefault().post(new UpdateUserInfoEvent());
        super.finish();

    }

}
