/*
 * Shows the signed-in user's personal center and handles its actions. initView binds the widgets
 * and picks which entries the user's role sees. initData fills them from the cached login bean,
 * then logs in again with the saved account so the profile is refreshed and rebound. onResume
 * reloads the avatar, the upload-image marker and the cache size. Clicks open other screens, clear
 * caches on a worker thread, or log out. Background results (cache clearing, update checks) return
 * through the shared handler, which onDestroy sets to null so late callbacks are dropped.
 */
package com.galnovik.urban.environmental.purchase.ui.person;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.SPUtils;
import com.galnovik.bttenlibrary.application.BtApplication;
import com.galnovik.bttenlibrary.ui.toolbar.ToolbarActivity;
import com.galnovik.bttenlibrary.util.GlideCacheUtil;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.bttenlibrary.util.glide.GlideUtils;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.EquipmentImgListBean;
import com.galnovik.urban.environmental.purchase.bean.LoginBean;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.ui.login.AcLogin;
import com.galnovik.urban.environmental.purchase.ui.person.point.AcPoint;
import com.galnovik.urban.environmental.purchase.ui.person.updataimg.BaseUpdataImgActivity;
import com.galnovik.urban.environmental.purchase.ui.person.updataimg.ImageSelectionActivity;
import com.galnovik.urban.environmental.purchase.ui.travelattendance.home.HomeTravelAttendanceActivity;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.TravelRecordsActivity;
import com.galnovik.urban.environmental.purchase.ui.travelrecords.downloadutil.FileUtils;
import com.galnovik.urban.environmental.purchase.utils.JPushSetAlias;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.utils.SupplierLevel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iflytek.autoupdate.IFlytekUpdate;
import com.iflytek.autoupdate.IFlytekUpdateListener;
import com.iflytek.autoupdate.UpdateInfo;
import com.iflytek.autoupdate.UpdateType;
import com.joooonho.SelectableRoundedImageView;
import com.mcxtzhang.indexlib.config.AppSystemConfig;
import com.mcxtzhang.indexlib.utils.ActivityCollectorUtils;
import com.netease.yunxin.kit.corekit.route.XKitRouter;

import java.io.File;
import java.util.List;

import rx.Subscriber;

/**
 * The toolbar base class supplies the lifecycle hooks (getLayoutResId, initView, initListener,
 * initData), findView, jump, the toolbar actions and mCompositeSubscription.
 */
public class AcPerson extends ToolbarActivity {
    private SelectableRoundedImageView img_head;//头像
    private TextView tv_name;//姓名
    private TextView tv_position;//角色
    private FrameLayout fl_curr_point;//积分
    private TextView tv_curr_point;
    private ImageView img_level;//星星等级
    private RelativeLayout rl_contract;//合同

    private RelativeLayout rl_device;//设备
    private TextView tv_contract_count, tv_device_count;//合同数量，设备数量
    private FrameLayout fl_clear, fl_change;//清理缓存，切换系统
    private TextView tv_clear;//缓存文件大小
    private TextView tv_about;//关于
    private TextView tv_update;//检查更新
    private Button btn_logout;//退出登录


    private TextView tv_attendance_record;//考勤记录
    private FrameLayout layout_ccjl, fram_attendance_record;//出差记录，考勤记录
    private TextView tv_ccjl;// 出差记录

    /**
     * Message codes sent to the handler by the cache-clearing thread and by updateListener;
     * handleMessage chooses its branch from these distinct values.
     */
    private final static int MSG_CLEAR = 1;//清理
    private final static int MSG_UPDATE = 2;//更新
    private final static int MSG_UPDATE_NEED = 3;//需要更新


    @Override
    protected int getLayoutResId() {
        return R.layout.ac_person;
    }

    @Override
    protected void initView() {
        img_head = findView(R.id.img_head);
        tv_name = findView(R.id.tv_name);
        tv_position = findView(R.id.tv_position);
        fl_curr_point = findView(R.id.fl_curr_point);
        tv_curr_point = findView(R.id.tv_curr_point);
        img_level = findView(R.id.img_level);
        rl_contract = findView(R.id.rl_contract);

        rl_device = findView(R.id.rl_device);
        tv_contract_count = findView(R.id.tv_contract_count);
        tv_device_count = findView(R.id.tv_device_count);
        fl_clear = findView(R.id.fl_clear);
        fl_change = findView(R.id.fl_change);
        tv_clear = findView(R.id.tv_clear);
        tv_about = findView(R.id.tv_about);
        tv_update = findView(R.id.tv_update);
        btn_logout = findView(R.id.btn_logout);

        tv_attendance_record = findView(R.id.tv_attendance_record);
        layout_ccjl = findView(R.id.layout_ccjl);
        fram_attendance_record = findView(R.id.fram_attendance_record);
        tv_ccjl = findView(R.id.tv_ccjl);
        //初始化类型布局
        initTypeLayout();
        setToolbarBackground(getColor(R.color.main_blue));
    }

    /**
     * 初始化类型布局
     */
    private void initTypeLayout() {
        // Suppliers get neither the travel-record nor the attendance entry, and instead get the
        // image-upload toolbar item, whose target actionRightUpdata picks.
        if (PurchaseUserUtils.getInstance().isSupplier()) {//供应商
            layout_ccjl.setVisibility(View.GONE);
            fram_attendance_record.setVisibility(View.GONE);
            setUpdataImg(R.mipmap.ic_uodata_img, R.drawable.drawable_red_real);
        } else {//合同签订
            // Group ids "1" and "2" are the first two roles in setPosition's mapping, and only
            // they see the business-travel record entry.
            if (PurchaseUserUtils.getInstance().getLoginBean().getGroup_id().equals("1") ||
                    PurchaseUserUtils.getInstance().getLoginBean().getGroup_id().equals("2")) {
                layout_ccjl.setVisibility(View.VISIBLE);
            } else {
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
        fl_change.setOnClickListener(this);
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
        // The cached login bean is shown at once; login below may replace it and call bindData
        // again when the server answers.
        bindData();
        String[] strings = SharePreferenceUtils.getAccount();
        SPUtils spUtils = SPUtils.getInstance("LOGIN");
        // The switch-system entry is only ever made visible here, never hidden, so without the
        // flag the layout's own visibility applies.
        boolean visiable = spUtils.getBoolean("MODULE_VISIABLE");
        if (visiable) {
            fl_change.setVisibility(View.VISIBLE);
        }
        // strings[0] is used as the user name and strings[1] as the password. The saved role index
        // defaults to -1, which getCharacterId turns into group id "1".
        if (VerificationUtil.noEmpty(strings)) {
            int value_character = SharePreferenceUtils.getValueByint("login_character", -1);
            String character = getCharacterId(value_character);
            login(strings[0], strings[1], character);
        }
        // The progress dialog must exist before checkUpdate calls show on it, and the handler
        // dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍候...");
        // The marker starts hidden; getImgData in onResume shows it when the server returns no
        // images.
        isVisUpdataRead(false);
    }

    /**
     * 绑定数据
     */
    private void bindData() {
        // Counts come from the current login bean, so running bindData again after a re-login
        // refreshes them.
        setSelectCount(tv_contract_count, PurchaseUserUtils.getInstance().getLoginBean().getContract_count());
        setSelectCount(tv_device_count, PurchaseUserUtils.getInstance().getLoginBean().getAlarm_count());
        VerificationUtil.setViewValue(tv_name, PurchaseUserUtils.getInstance().getLoginBean().getUsername());
        //角色
        if (PurchaseUserUtils.getInstance().isSupplier()) {//供应商
            tv_position.setVisibility(View.GONE);
            fl_curr_point.setVisibility(View.VISIBLE);
            img_level.setVisibility(View.VISIBLE);
            // The score is placed into a format string resource; the star image is chosen by
            // SupplierLevel from the level value.
            tv_curr_point.setText(String.format(getString(R.string.ac_person_curr_point), PurchaseUserUtils.getInstance().getLoginBean().getScore()));
            img_level.setImageResource(SupplierLevel.getMarkMipmap(PurchaseUserUtils.getInstance().getLoginBean().getLevel()));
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
        // Both refreshes run on every resume, so returning from the upload screen or finishing a
        // cache clear updates the marker and the size label.
        getImgData();
        calCacheSize();
        //头像
        if (PurchaseUserUtils.getInstance().isSupplier()) {//供应商
            // Suppliers and other users get different placeholder and error images while the
            // avatar URL loads or if it fails.
            Glide.with(this)
                    .asBitmap()
                    .load(PurchaseUserUtils.getInstance().getLoginBean().getImg())
                    .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_supplier_default).error(R.mipmap.ic_supplier_default))
                    .into(img_head);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(PurchaseUserUtils.getInstance().getLoginBean().getImg())
                    .apply(GlideUtils.getDefaultOptions().placeholder(R.mipmap.ic_person_default).error(R.mipmap.ic_person_default))
                    .into(img_head);
        }

    }

    /**
     * 计算缓存大小
     */
    private void calCacheSize() {
        // If the app folder in external storage does not exist, the label shows the Glide cache
        // size from GlideCacheUtil. Otherwise it shows the formatted size of that folder alone. An
        // exception leaves the previous text on screen.
        File file = new File(Environment.getExternalStorageDirectory() + "/galnovik_dshb");
        if (!file.exists()) {
            tv_clear.setText(GlideCacheUtil.getInstance().getCacheSize());
        } else {
            try {
                FileUtils.getFolderSize(Glide.getPhotoCacheDir(BtApplication.getApplication()));
                long fileSize = FileUtils.getFolderSize(file);
                tv_clear.setText(String.valueOf(FileUtils.getFormatSize(fileSize)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param tv    ，需要设置样式的TextView
     * @param value ，需要设置的样式的值
     */
    private void setSelectCount(TextView tv, String value) {
        // An empty value shows as "0". The blue span runs from index 0 up to the last "个". For
        // example, "12个" gives lastIndexOf 2, so only "12" is coloured. The formatted resource
        // must therefore contain "个".
        String text = String.format(getString(R.string.ac_person_item_contract_value), VerificationUtil.verifyDefault(value, "0"));
        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan spanColor = new ForegroundColorSpan(getResources().getColor(R.color.main_blue));
        spannableString.setSpan(spanColor, 0, text.lastIndexOf("个"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spannableString);
    }

    private void setPosition() {
        if (PurchaseUserUtils.getInstance().isSupplier()) return;
        String[] positions = getResources().getStringArray(R.array.ac_login_character);
        String group_id = PurchaseUserUtils.getInstance().getLoginBean().getGroup_id();
        // The group id picks an index in the role array. "8" maps to index 6, and "1", "7" and any
        // unknown id all fall to index 0. getCharacterId holds the reverse mapping.
        switch (group_id) {
            case "1":
            default:
                tv_position.setText(positions[0]);
                break;
            case "2":
                tv_position.setText(positions[1]);
                break;
            case "3":
                tv_position.setText(positions[2]);
                break;
            case "4":
                tv_position.setText(positions[3]);
                break;
            case "5":
                tv_position.setText(positions[4]);
                break;
            case "6":
                tv_position.setText(positions[5]);
                break;
            case "8":
                tv_position.setText(positions[6]);
                break;
        }
    }

    /**
     * Set by getImgData: true when the server lists no images, in which case actionRightUpdata
     * opens the selection screen instead of the upload screen.
     */
    private boolean isJumpUpdaImg = false;
    /**
     * 更新接口
     */
    private IFlytekUpdate updManager;
    private ProgressDialog dialog;

    /**
     * Configures the update check to run off Wi-Fi too and to use a dialog style. autoUpdate
     * reports to updateListener, which posts to the handler, and the handler dismisses the
     * progress dialog shown here.
     */
    private void checkUpdate() {
        updManager = IFlytekUpdate.getInstance(this);
        updManager.setDebugMode(false);
        updManager.setParameter("update_wifi", "false");
        updManager.setParameter("update_icon", "true");
        updManager.setParameter("update_style", "dialog");
        updManager.autoUpdate(this, updateListener);
        dialog.show();
    }


    /**
     * Re-authenticates silently with the stored credentials. Any error sends the user to the login
     * screen; success replaces the shared login bean and rebinds the views. The subscriber is
     * added to mCompositeSubscription, which the base class holds.
     */
    private void login(String userName, String pwd, String loginCharacter) {
        Subscriber subscriber = new Subscriber<LoginBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                jump(AcLogin.class);
            }

            @Override
            public void onNext(LoginBean loginBean) {
                PurchaseUserUtils.getInstance().setLoginBean(loginBean);
                bindData();
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.login(userName, pwd, loginCharacter, 0, subscriber);
    }


    private IFlytekUpdateListener updateListener = new IFlytekUpdateListener() {
        @Override
        public void onResult(int errorCode, UpdateInfo result) {
            // The handler is null once onDestroy has run, so a result that arrives after the
            // screen is gone is ignored.
            if (handler == null) return;
            if (0 == errorCode && null != result) {
                // "No update needed" and a failed request (non-zero code or null result) both post
                // MSG_UPDATE, so the dialog closes and the same "no update" toast appears.
                if (result.getUpdateType() == UpdateType.NoNeed) {
                    handler.sendEmptyMessage(MSG_UPDATE);
                    LogUtil.e("update", "暂无更新");
                    return;
                }
                // The UpdateInfo travels in msg.obj so the handler can pass it to showUpdateInfo
                // on the handler's thread.
                if (!isDestroy()) {
                    Message msg = handler.obtainMessage();
                    msg.obj = result;
                    msg.what = MSG_UPDATE_NEED;
                    handler.sendMessage(msg);
                }
            } else {
                handler.sendEmptyMessage(MSG_UPDATE);
                LogUtil.e("update", "请求更新失败,错误码：" + errorCode);
            }

        }
    };

    @Override
    protected void actionLeft(View v) {
        super.actionLeft(v);
        finish();
    }

    @Override
    protected void actionRight(View v) {
        super.actionRight(v);
        jump(AcPersonData.class);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img_head:
                jump(AcPersonData.class);
                break;
            case R.id.tv_position://不能切换角色
                break;
            case R.id.fl_curr_point:
                jump(AcPoint.class);
                break;
            case R.id.rl_contract:
                jump(AcSignContract.class);
                break;
            case R.id.rl_device:
                // The device entry opens no screen: it returns RESULT_OK to the caller and closes
                // this one.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.fl_clear:
                // Every Aria download task is removed first, with true as the argument, and then
                // the Glide disk caches are cleared off the main thread.
                Aria.download(this).removeAllTask(true);
                // The guard only sees a completion message still waiting in the queue; a clearing
                // thread that is still running is not detected.
                if (!handler.hasMessages(MSG_CLEAR)) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            GlideCacheUtil.getInstance().clearCacheDiskSelf();
                            GlideCacheUtil.getInstance().cleanCatchDisk();
                            // The field is copied to a local first, because onDestroy may set it
                            // to null between the null check and the send.
                            Handler h = handler;
                            if (h != null) {
                                h.sendEmptyMessage(MSG_CLEAR);
                            }
                        }
                    }).start();
                } else {
                    LogUtil.e("handler has msg");
                }
                // The label shows "0.00M" straight away; when MSG_CLEAR arrives, calCacheSize
                // replaces it with the measured size.
                tv_clear.setText("0.00M");
                break;
            case R.id.tv_update:
                break;
            case R.id.tv_about:
                jump(AcAbout.class);
                break;
            case R.id.fl_change: {
                // Opens the routed system-entrance screen with a flag asking it to switch systems.
                XKitRouter.withKey("PATH_SYSTEM_ENTRANCE_ACTIVITY")
                        .withContext(this)
                        .withParam("KEY_NEED_CHANGE_SYSTEM", true)
                        .navigate();
            }
            break;
            case R.id.btn_logout:
                new AlertDialog.Builder(this)
                        .setMessage(R.string.ac_person_dialog_logout_tips)
                        .setPositiveButton(R.string.ac_person_dialog_logout_btn_positive, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Logout order: reset the push alias through the service with an
                                // empty activity_str, store false under the user's uid, clear the
                                // shared bean, reset the first-login, auto-login and record-tips
                                // flags, then open the configured login class and finish every
                                // other activity.
                                playDi();
                                Intent intent = new Intent(AcPerson.this, JPushSetAlias.class);
                                intent.putExtra("activity_str", "");
                                startService(intent);
                                // The uid must be read here, before the next line sets the login
                                // bean to null.
                                SharePreferenceUtils.savePreferences(PurchaseUserUtils.getInstance().getLoginBean().getUid(), false);
                                PurchaseUserUtils.getInstance().setLoginBean(null);
                                SharePreferenceUtils.savePreferences("sp_key_supplier_first_login", true);
                                SharePreferenceUtils.savePreferences("login_auto", false);
                                SharePreferenceUtils.savePreferences("sp_key_record_tips", true);
                                try {
                                    // If the configured class name cannot be found, the exception
                                    // is only printed, and the user stays on this screen with the
                                    // login bean already cleared.
                                    final Class<?> clazz = Class.forName(AppSystemConfig.getInstance().getLoginPackageClassName());
                                    startActivity(new Intent(AcPerson.this, clazz));
                                    ActivityCollectorUtils.finishOther(clazz);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).setNegativeButton(R.string.ac_person_dialog_logout_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        playDi();
                    }
                }).show();

                break;
            case R.id.tv_attendance_record://考勤记录 打卡
                jump(HomeTravelAttendanceActivity.class);
                break;
            case R.id.tv_ccjl://出差记录
                jump(TravelRecordsActivity.class);
                break;
        }
    }

    @Override
    protected void actionRightUpdata(View v) {
        super.actionRightUpdata(v);
        // With no uploaded images the selection screen opens; otherwise the upload screen opens.
        if (isJumpUpdaImg) {
            jump(ImageSelectionActivity.class);
        } else {
            jump(BaseUpdataImgActivity.class);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The handler is created while the activity is being built, so it handles messages on
            // that thread's looper and can touch views and dialogs.
            if (MSG_CLEAR == msg.what) {
                calCacheSize();
                ShowToast.showToast(AcPerson.this, "清理完成");
            } else if (MSG_UPDATE == msg.what) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ShowToast.showToast(AcPerson.this, "暂无更新");
            } else if (MSG_UPDATE_NEED == msg.what) {
                try {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Only MSG_UPDATE_NEED messages carry an UpdateInfo in obj. An exception while
                    // showing the update dialog is printed and the message is dropped.
                    UpdateInfo updateInfo = (UpdateInfo) msg.obj;
                    updManager.showUpdateInfo(AcPerson.this, updateInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void getImgData() {
        Subscriber subscriber = new Subscriber<List<EquipmentImgListBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<EquipmentImgListBean> equipmentImgListBeans) {
                // A non-empty list hides the marker and makes the toolbar item open the upload
                // screen. An empty or null list shows the marker and makes it open the selection
                // screen. On error nothing changes.
                if (VerificationUtil.getSize(equipmentImgListBeans) > 0) {
                    isVisUpdataRead(false);
                    isJumpUpdaImg = false;
                } else {
                    isVisUpdataRead(true);
                    isJumpUpdaImg = true;
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        // The request uses the current user's uid. If it fails, isJumpUpdaImg keeps its previous
        // value, which starts as false.
        HttpManager.getEquipmentImgList(PurchaseUserUtils.getInstance().getLoginBean().getUid(), "1", "1", subscriber);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting these to null after the base teardown makes the update listener and the clearing
        // thread drop their results instead of posting to a destroyed screen.
        updateListener = null;
        handler = null;
    }

    /**
     * Turns the saved role index into the group id sent to login. Index 6 gives "8", indices 1 to
     * 5 give "2" to "6", and 0, -1 or any other index give "1".
     */
    private String getCharacterId(int position) {
        String character;
        switch (position) {
            case 1:
                character = "2";
                break;
            case 2:
                character = "3";
                break;
            case 3:
                character = "4";
                break;
            case 4:
                character = "5";
                break;
            case 5:
                character = "6";
                break;
            case 6:
                character = "8";
                break;
            case 0:
            default:
                character = "1";
        }
        return character;
    }

    @Override
    protected String[] getPermissionArrays() {
        // No permission list is given to the base class for this screen.
        return null;
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // No permission tips are given either, matching the null permission list above.
        return null;
    }
}
