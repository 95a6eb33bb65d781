/*
 * Shows the signed-in user's profile screen: name, role or supplier score and level, contract and
 * alarm counts, cache size, and entries to records, settings, updates and logout. The layout
 * depends on MyApplication's supplier flag and the login bean's group id. On start it binds the
 * cached login bean, then logs in again with the saved account and rebinds on success, or opens
 * the login screen on failure. Each resume reloads the avatar, rechecks the uploaded image list
 * that picks the toolbar upload target, and recomputes the cache size. Background work reports
 * back through one Handler, which onDestroy nulls so late results are dropped.
 */
package com.galnovik.urban.environmental.protection.ui.person;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arialyy.aria.core.Aria;
import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.util.GlideCacheUtil;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.protection.bean.LoginBean;
import com.galnovik.urban.environmental.protection.debugsystem.systementrance.SystemEntranceActivity;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.ui.login.AcLogin;
import com.galnovik.urban.environmental.protection.ui.person.point.AcPoint;
import com.galnovik.urban.environmental.protection.ui.person.updataimg.BaseUpdataImgActivity;
import com.galnovik.urban.environmental.protection.ui.person.updataimg.ImageSelectionActivity;
import com.galnovik.urban.environmental.protection.ui.travelattendance.home.HomeTravelAttendanceActivity;
import com.galnovik.urban.environmental.protection.ui.travelrecords.TravelRecordsActivity;
import com.galnovik.urban.environmental.protection.ui.travelrecords.downloadutil.FileUtils;
import com.galnovik.urban.environmental.protection.utils.JPushSetAlias;
import com.galnovik.urban.environmental.protection.utils.SupplierLevel;
import com.bumptech.glide.Glide;
import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.iflytek.autoupdate.UpdateInfo;
import com.iflytek.autoupdate.UpdateType;
import com.joooonho.SelectableRoundedImageView;
import com.tencent.bugly.beta.Beta;

import java.io.File;
import java.util.List;

import rx.Subscriber;

public class AcPerson extends ToolbarActivity {
    private SelectableRoundedImageView img_head;
    private TextView tv_name;
    private TextView tv_position;
    private FrameLayout fl_curr_point;
    private TextView tv_curr_point;
    private ImageView img_level;
    private RelativeLayout rl_contract;
    private RelativeLayout rl_device;
    private TextView tv_contract_count;
    private TextView tv_device_count;
    private FrameLayout fl_clear;
    private TextView tv_clear;
    private TextView tv_about;
    private TextView tv_update;
    private Button btn_logout;
    private TextView tv_attendance_record;

    private TextView tv_ccjl;

    private FrameLayout layout_ccjl;
    /**
     * Message codes for the handler: MSG_CLEAR follows a cache wipe, MSG_UPDATE means no update or
     * a failed check, and MSG_UPDATE_NEED carries the UpdateInfo in msg.obj.
     */
    private static final int MSG_CLEAR = 1;
    private static final int MSG_UPDATE = 2;
    private static final int MSG_UPDATE_NEED = 3;
    private FrameLayout fram_attendance_record;

    /**
     * Set by getImgData: true when the server returned no images, false when it returned at least
     * one. actionRightUpdata reads it to choose the screen to open; it stays false until the first
     * response arrives.
     */
    private boolean isJumpUpdaImg=false;
    /**
     * Progress dialog built in initData; checkUpdate shows it and the handler dismisses it once a
     * result arrives.
     */
    private ProgressDialog dialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_person;
    }

    @Override
    protected void initView() {
        img_head = (SelectableRoundedImageView) findView(R.id.img_head);
        tv_name = (TextView) findView(R.id.tv_name);
        tv_position = (TextView) findView(R.id.tv_position);
        fl_curr_point = (FrameLayout) findView(R.id.fl_curr_point);
        tv_curr_point = (TextView) findView(R.id.tv_curr_point);
        img_level = (ImageView) findView(R.id.img_level);
        rl_contract = (RelativeLayout) findView(R.id.rl_contract);
        rl_device = (RelativeLayout) findView(R.id.rl_device);
        tv_contract_count = (TextView) findView(R.id.tv_contract_count);
        tv_device_count = (TextView) findView(R.id.tv_device_count);
        fl_clear = (FrameLayout) findView(R.id.fl_clear);
        tv_clear = (TextView) findView(R.id.tv_clear);
        tv_about = (TextView) findView(R.id.tv_about);
        tv_update = (TextView) findView(R.id.tv_update);
        btn_logout = (Button) findView(R.id.btn_logout);
        tv_attendance_record = (TextView) findView(R.id.tv_attendance_record);
        layout_ccjl = (FrameLayout) findView(R.id.layout_ccjl);
        fram_attendance_record = (FrameLayout) findView(R.id.fram_attendance_record);
        tv_ccjl=(TextView)findView(R.id.tv_ccjl);

     // Must run after the lookups above, because it sets visibility on layout_ccjl and
     // fram_attendance_record.
     initTypeLayout();
    }


    /**
     * Suppliers lose both the travel-record and attendance entries and get the toolbar
     * upload-image button; other users always see attendance.
     */
    private void initTypeLayout() {
        if (MyApplication.getInstance().isSupplier()){
            layout_ccjl.setVisibility(View.GONE);
            fram_attendance_record.setVisibility(View.GONE);
            setUpdataImg(R.mipmap.ic_uodata_img, R.drawable.drawable_red_real);
        }else {
            // Only group ids "1" and "2" see the travel-record entry; every other non-supplier id
            // hides it.
            if (MyApplication.getInstance().getLoginBean().getGroup_id().equals("1")||MyApplication.getInstance().getLoginBean().getGroup_id().equals("2")){
                layout_ccjl.setVisibility(View.VISIBLE);
            }else {
                layout_ccjl.setVisibility(View.GONE);
            }
            fram_attendance_record.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListener() {
        img_head.setOnClickListener(this);
        rl_contract.setOnClickListener(this);
        rl_device.setOnClickListener(this);
        fl_clear.setOnClickListener(this);
        tv_update.setOnClickListener(this);
        tv_about.setOnClickListener(this);
        btn_logout.setOnClickListener(this);
        tv_position.setOnClickListener(this);
        fl_curr_point.setOnClickListener(this);
        tv_attendance_record.setOnClickListener(this);
        tv_ccjl.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        setLeftImgResource(R.mipmap.ic_back);
        setRightImgResource(R.mipmap.ic_set);
        // Binds from the cached login bean first so the screen is filled before the network login
        // below returns.
        bindData();
        String[] s = SharePreferenceUtils.getAccount();
        if (VerificationUtil.noEmpty(s)) {
            // With no stored character the default -1 falls through getCharacterId and becomes
            // "1".
            int key = SharePreferenceUtils.getValueByint("login_character", -1);
            String characterId = getCharacterId(key);
            // Uses the first saved account element as the login name and the second as the
            // password, the order login() expects.
            login(s[0], s[1], characterId);
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
        isVisUpdataRead(false);
    }

    /**
     * Called from initData and again from login's onNext, so every view it touches must be reset
     * in both branches; that is why each branch sets all three visibilities.
     */
    private void bindData() {
        setSelectCount(tv_contract_count, MyApplication.getInstance().getLoginBean().getContract_count());
        setSelectCount(tv_device_count, MyApplication.getInstance().getLoginBean().getAlarm_count());
        VerificationUtil.setViewValue(tv_name, MyApplication.getInstance().getLoginBean().getUsername());
        if (MyApplication.getInstance().isSupplier()) {//供应商
            tv_position.setVisibility(View.GONE);
            fl_curr_point.setVisibility(View.VISIBLE);
            img_level.setVisibility(View.VISIBLE);
            // The score is inserted into the ac_person_curr_point format string.
            tv_curr_point.setText(String.format(getString(R.string.ac_person_curr_point), MyApplication.getInstance().getLoginBean().getScore()));
            // The supplier level is mapped to a badge drawable by SupplierLevel.
            img_level.setImageResource(SupplierLevel.getMarkMipmap(MyApplication.getInstance().getLoginBean().getLevel()));
        } else {
            tv_position.setVisibility(View.VISIBLE);
            fl_curr_point.setVisibility(View.GONE);
            img_level.setVisibility(View.GONE);
            setPosition();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from an upload screen refreshes isJumpUpdaImg and the
        // cache label.
        getImgData();
        calCacheSize();
        if (MyApplication.getInstance().isSupplier()){
            // Both branches load the same image URL; only the placeholder and error drawable
            // differ by user type.
            Glide.with(this)
                    .asBitmap()
                    .load(MyApplication.getInstance().getLoginBean().getImg())
                    .apply(GlideUtils.getDefaultOptions()
                            .placeholder(
                                    R.mipmap.ic_supplier_default)
                            .error(R.mipmap.ic_supplier_default)
                    )
                    .into(img_head);
        }else{
            Glide.with(this)
                    .asBitmap()
                    .load(MyApplication.getInstance().getLoginBean().getImg())
                    .apply(GlideUtils.getDefaultOptions()
                            .placeholder(
                                    R.mipmap.ic_person_default)
                            .error(R.mipmap.ic_person_default)
                    )
                    .into(img_head);
        }

    }

    /**
     * Updates the clear-cache label. Without the external galnovik_dshb folder it shows
     * GlideCacheUtil's cache size; with it, the label shows the formatted size of that folder.
     */
    private void calCacheSize() {
        File file=new File(Environment.getExternalStorageDirectory()+"/galnovik_dshb");
        if (!file.exists()){
            tv_clear.setText(GlideCacheUtil.getInstance().getCacheSize());

        }else {
            try {
                long glideCacheSize=FileUtils.getFolderSize(Glide.getPhotoCacheDir(BtApplication.getApplication()));
                long fileCacheSize=FileUtils.getFolderSize(file);
                long totalSize=glideCacheSize+fileCacheSize;
                tv_clear.setText(String.valueOf(FileUtils.getFormatSize( FileUtils.getFolderSize(file))));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
    }

    /**
     * Formats a count into the ac_person_item_contract_value string, with a null or empty value
     * shown as "0", and colours it main_blue.
     */
    private void setSelectCount(TextView textview, String value) {
        String count = String.format(getString(R.string.ac_person_item_contract_value), VerificationUtil.verifyDefault(value, "0"));
        Spannable spannable = new SpannableString(count);
        // Colours everything from the start up to, not including, the last "个"; e.g. "12个" colours
        // "12". The formatted resource must contain that character, or lastIndexOf gives -1 and
        // the span range is invalid.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_blue)), 0, count.lastIndexOf("个"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textview.setText(spannable);
    }

    /**
     * Maps the group id to an index into the ac_login_character array: ids "1" to "6" give 0 to 5
     * and "8" gives 6. Any other id keeps the default 0, so it shows the first role.
     */
    private void setPosition() {
        if (!MyApplication.getInstance().isSupplier()) {
            String[] items = getResources().getStringArray(R.array.ac_login_character);
            int index = 0;
            switch (MyApplication.getInstance().getLoginBean().getGroup_id()) {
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
            tv_position.setText(items[index]);
        }
    }

    /**
     * The reverse of setPosition's mapping, turning a stored list index into a group id for login.
     * For example key 6 gives "8", and -1 or any unmatched key gives "1".
     */
    private String getCharacterId(int key) {
        String characterId = "1";
        switch (key) {
            case 0:
                characterId = "1";
                break;
            case 1:
                characterId = "2";
                break;
            case 2:
                characterId = "3";
                break;
            case 3:
                characterId = "4";
                break;
            case 4:
                characterId = "5";
                break;
            case 5:
                characterId = "6";
                break;
            case 6:
                characterId = "8";
                break;
        }
        return characterId;
    }

    /**
     * Held in a field because the handler calls showUpdateInfo on it when MSG_UPDATE_NEED arrives.
     */
    private IFlytekUpdate updManager;

    /**
     * Sets up the iFlytek updater and starts an automatic check. Its result comes back through
     * updateListener, which posts to the handler.
     */
    private void checkUpdate() {
        updManager = IFlytekUpdate.getInstance(this);
        // 调试模式
        updManager.setDebugMode(MyApplication.getInstance().isDebug());
        updManager.setParameter("update_wifi", "false");
        updManager.setParameter("update_icon", "true");
        updManager.setParameter("update_style", "dialog");
        // 结果通过updateListener回调返回
        updManager.autoUpdate(this, updateListener);
        // The dialog stays up until the handler receives MSG_UPDATE or MSG_UPDATE_NEED.
        dialog.show();
    }

    /**
     * Logs in again with stored credentials. On success the fresh bean replaces the cached one and
     * the views are rebound. The subscriber is added to the activity's composite subscription.
     */
    private void login(final String loginName, final String pwd, final String characterId) {
        Subscriber<LoginBean> subscriber = new Subscriber<LoginBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any login error sends the user to the login screen rather than showing stale
                // data.
                jump(AcLogin.class);
            }

            @Override
            public void onNext(LoginBean loginBean) {
                MyApplication.getInstance().setLoginBean(loginBean);
                bindData();
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.login(loginName, pwd, characterId,0, subscriber);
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
        // Finishes the screen after the base class has handled the left toolbar action.
        finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        // The settings icon opens the same profile-data screen as tapping the avatar.
        jump(AcPersonData.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_head:
                jump(AcPersonData.class);
                break;
            case R.id.fl_curr_point:
                jump(AcPoint.class);
                break;
            case R.id.fl_clear:
                //下载取消
                Aria.download(this)
                        //取消存在的任务
                        .removeAllTask(true);

                //媒体文件
                if(!handler.hasMessages(MSG_CLEAR)){
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            GlideCacheUtil.getInstance().clearCacheDiskSelf();
                            GlideCacheUtil.getInstance().cleanCatchDisk();
                            // the activity may have been destroyed meanwhile
                            Handler currentHandler = handler;
                            if (currentHandler != null) {
                                currentHandler.sendEmptyMessage(MSG_CLEAR);
                            }
                        }
                    }).start();
                }else {
                    LogUtil.e("handler has msg");
                }
                // Shows zero right away; the real size replaces it when MSG_CLEAR is handled.
                tv_clear.setText("0.00M");
                break;
            case R.id.btn_logout:
                new AlertDialog.Builder(this).setMessage(R.string.ac_person_dialog_logout_tips).setPositiveButton(R.string.ac_person_dialog_logout_btn_positive, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        playDi();
                        Intent intent = new Intent(AcPerson.this, JPushSetAlias.class);
                        intent.putExtra("activity_str", "");
                        startService(intent);
                        // The uid must be read before the login bean is set to null on the next
                        // line, or getLoginBean() would no longer supply it.
                        SharePreferenceUtils.savePreferences(MyApplication.getInstance().getLoginBean().getUid(), false);
                        MyApplication.getInstance().setLoginBean(null);
                        SharePreferenceUtils.savePreferences("sp_key_supplier_first_login", true);
                        SharePreferenceUtils.savePreferences("login_auto", false);
                        SharePreferenceUtils.savePreferences("sp_key_record_tips",true);
                        // Resets the remembered system choice with -1, alongside the auto-login,
                        // first-login and record-tips flags above, before returning to the system
                        // entrance.
                        SharePreferenceUtils.savePreferences("lastLoginSystem", -1);
                        jump(SystemEntranceActivity.class, true);
                    }
                }).setNegativeButton(R.string.ac_person_dialog_logout_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        playDi();
                    }
                }).show();
                break;
            case R.id.rl_contract:
                jump(AcSignContract.class);
                break;
            case R.id.rl_device:
                // -1 is Activity.RESULT_OK; the device row closes this screen and lets the caller
                // handle the result.
                setResult(-1);
                finish();
                break;
            case R.id.tv_update:
                // Update checks from this row go through Bugly's Beta.
                Beta.checkUpgrade();// 检查升级
                break;
            case R.id.tv_attendance_record:
                jump(HomeTravelAttendanceActivity.class);
                break;
            case R.id.tv_ccjl:
                jump(TravelRecordsActivity.class);
                break;
            case R.id.tv_about:
                jump(AcAbout.class);
                break;
        }
    }

    @Override
    protected void actionRightUpdata(View view) {
        super.actionRightUpdata(view);
        if (isJumpUpdaImg){
            jump(ImageSelectionActivity.class);
        }else {
            jump(BaseUpdataImgActivity.class);
        }
    }

    /**
     * Sorts the update result into handler messages. A success with NoNeed, an error code other
     * than 0 or a null result all post MSG_UPDATE; an available update posts MSG_UPDATE_NEED. Once
     * onDestroy has nulled the handler, nothing is posted.
     */
    private IFlytekUpdateListener updateListener = new IFlytekUpdateListener() {
        @Override
        public void onResult(int errorcode, UpdateInfo result) {
            if (handler != null) {
                if (errorcode == 0 && result != null) {
                    if (result.getUpdateType() == UpdateType.NoNeed){
                        handler.sendEmptyMessage(MSG_UPDATE);
                        LogUtil.e("update", "暂无更新");
                    }else {
                        // The UpdateInfo is only passed on while the activity is not destroyed,
                        // because the handler shows a dialog with this activity as its context.
                        if (!isDestroy()){
                            Message message=handler.obtainMessage();
                            message.obj=result;
                            message.what=MSG_UPDATE_NEED;
                            handler.sendMessage(message);
                        }
                    }
                } else {
                    handler.sendEmptyMessage(MSG_UPDATE);
                    LogUtil.e("update", "请求更新失败,错误码：" + errorcode);
                }
            }
        }
    };

    /**
     * Runs on the main thread and turns background results into UI work.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (MSG_CLEAR == msg.what) {
                calCacheSize();
                ShowToast.showToast(AcPerson.this, "清理完成");
            }else  if (MSG_UPDATE == msg.what) {
                if (dialog!=null){
                    dialog.dismiss();
                }

                ShowToast.showToast(AcPerson.this, "暂无更新");
            }else  if (MSG_UPDATE_NEED == msg.what) {
                try {
                    // The dialog is closed before the update info is shown. Any exception from the
                    // cast or from showUpdateInfo is printed and the message is dropped.
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                    UpdateInfo result= (UpdateInfo) msg.obj;
                    updManager.showUpdateInfo(AcPerson.this, result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Asks the server for the user's uploaded images. The result only sets the upload badge and
     * isJumpUpdaImg; on error both keep their current values.
     */
    private void getImgData() {
        Subscriber<List<EquipmentImgListBean>> subscriber = new Subscriber<List<EquipmentImgListBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<EquipmentImgListBean> attendanceRecordFileBeans) {
                // A null list counts as empty here, as well as a list with no items.
                if (VerificationUtil.getSize(attendanceRecordFileBeans)>0){
                    isVisUpdataRead(false);
                    isJumpUpdaImg=false;
                }else {
                    isVisUpdataRead(true);
                    isJumpUpdaImg=true;
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.getEquipmentImgList(MyApplication.getInstance().getLoginBean().getUid(), String.valueOf(1),"1", subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        updateListener=null;
        handler=null;
    }
}
