/*
 * Builds a screen for adding or viewing a work record made of a remark, a location text, an
 * optional expected-finish date and up to nine photos. The stored systemCode picks the flow. When
 * it is 2, bundle extras drive a debug-step flow that posts a multipart request through OkGo.
 * Otherwise the "activity_num" intent extra selects an add, finish, delay or view mode, and the
 * record goes through HttpManager. initView must run before initListener and initData, because
 * both read systemCode and isLookRecord, which are set there. Saving runs actionRight, then
 * upload, which compresses photos on an IO thread. It then calls submit or addDebugStepNodeRecord,
 * and finally deleteThumbFile, which dismisses the progress dialog and finishes with RESULT_OK.
 */
package com.galnovik.urban.environmental.protection.ui.record;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.ui.img.MultiImagePreviewActivity;
import com.galnovik.bttenlibrary.ui.img.MultiImageSelectorActivity;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.bttenlibrary.util.DisplayUtil;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.NativeImageLoader;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.application.MyApplication;
import com.galnovik.urban.environmental.protection.bean.CommonBean;
import com.galnovik.urban.environmental.protection.bean.ItemHostPartDetail;
import com.galnovik.urban.environmental.protection.debugsystem.debugstepdetail.DebugStepMultiItemBean2;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.location.LocationUtil;
import com.galnovik.urban.environmental.protection.ui.record.adapter.AdImage;
import com.galnovik.urban.environmental.protection.view.wheel.picker.DatePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Acts as the click and grid-item listener for its own views, and receives phrase picks from
 * DialogCommonlyUsed and date picks from DatePicker.
 */
public class AcRecord extends ActivitySupport implements DialogCommonlyUsed.OnSelectItemListener, DatePicker.OnYearMonthDayPickListener {

    /**
     * The two FrameLayouts are the real click targets for back and save; the set* helpers below
     * make them visible before filling the icon or text inside.
     */
    protected Toolbar mToolbar;
    protected FrameLayout fl_toolbar_left;
    protected FrameLayout fl_toolbar_right;
    protected ImageView img_toolbar_left;
    protected ImageView img_toolbar_right;
    protected TextView tv_toolbar_left;
    protected TextView tv_toolbar_right;
    protected TextView tv_toolbar_title;
    protected View v_bottom;

    /**
     * Holds items of type 0, which are a local path or server URL of a photo, and type 1, which is
     * the "add picture" placeholder that opens the selector.
     */
    private AdImage adapter;
    /**
     * Stays null until getUsuallyCommon receives a non-empty list, and the tv_common click checks
     * its size before opening the phrase dialog.
     */
    private List<String> commons;

    private EditText ed_remark;
    private FrameLayout fl_pre_finish;
    private TextView tv_pre_finish;
    private TextView tv_pre_finish_label;
    private TextView tv_location;
    /**
     * Created only in editable modes by initData, so read-only modes rely on the date row being
     * disabled or unlistened.
     */
    private DatePicker picker;
    /**
     * Created only in editable modes; upload shows it and every end path of a save dismisses it.
     */
    private ProgressDialog dialog;
    /**
     * Read from preferences with default 0. The value 2 selects the debug-step flow, and
     * actionRight also treats the value 1 specially for the photo requirement.
     */
    private int systemCode;

    /**
     * Last result list returned by the image selector under request code 129.
     */
    private ArrayList<String> imgList;
    /**
     * Rebuilt empty at each upload call, then filled only with thumbnails that were written
     * successfully.
     */
    private ArrayList<File> thumbFiles;//保存压缩后的临时文件对象

    private View v_split;

    private TextView tv_common;

    private LinearLayout ll_tips_top;
    private View v_tips_top;
    private ImageView img_iknow;

    private GridView gridView;

    /**
     * The debug-step identifiers and the read-only flag come from getIntentData; isLookRecord
     * stays false when the extra is absent.
     */
    private String itemId;
    private String debugStepId;
    private String debugStepNodeId;
    private boolean isLookRecord;
    /**
     * Record shown in debug-flow view mode; bindDataInDebugSystem reads it without a null check.
     */
    private DebugStepMultiItemBean2 bean2;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_record;
    }

    @Override
    protected void initView() {
        // Must come first because isLookRecord, bean2 and the ids feed initListener, initData and
        // the debug upload.
        getIntentData();
        mToolbar = (Toolbar) findView(R.id.toolbar);
        // Default 0 means neither flow-specific branch below applies.
        systemCode = SharePreferenceUtils.getValueByint("systemCode", 0);

        img_toolbar_left = (ImageView) findView(R.id.img_toolbar_left);
        img_toolbar_right = (ImageView) findView(R.id.img_toolbar_right);

        tv_toolbar_left = (TextView) findView(R.id.tv_toolbar_left);
        tv_toolbar_title = (TextView) findView(R.id.tv_toolbar_title);
        fl_toolbar_right = (FrameLayout) findView(R.id.fl_toolbar_right);
        tv_toolbar_right = (TextView) findView(R.id.tv_toolbar_right);
        fl_toolbar_left = (FrameLayout) findView(R.id.fl_toolbar_left);
        v_bottom = findView(R.id.v_bottom);

        //顶部提示
        ll_tips_top = (LinearLayout) findView(R.id.ll_tips_top);
        v_tips_top = findView(R.id.v_tips_top);
        img_iknow = (ImageView) findView(R.id.img_iknow);

        gridView = (GridView) findView(R.id.gridView);
        tv_common = (TextView) findView(R.id.tv_common);
        ed_remark = (EditText) findView(R.id.ed_remark);
        tv_pre_finish_label = (TextView) findView(R.id.tv_pre_finish_label);
        tv_pre_finish = (TextView) findView(R.id.tv_pre_finish);
        fl_pre_finish = (FrameLayout) findView(R.id.fl_pre_finish);
        tv_location = (TextView) findView(R.id.tv_location);
        v_split = findView(R.id.v_split);
        // Debug flow uses its own fixed toolbar color instead of the layout's.
        if (systemCode == 2) {
            mToolbar.setBackgroundColor(0xFF5281A2);
        }
    }

    @Override
    protected void initListener() {
        // All of these route to onClick, which dispatches on view id.
        fl_toolbar_left.setOnClickListener(this);
        fl_toolbar_right.setOnClickListener(this);
        gridView.setOnItemClickListener(this);
        tv_common.setOnClickListener(this);
        // In debug view mode the date row gets no listener. The other flow always registers one
        // and relies on mode 3 disabling the row instead.
        if (systemCode == 2) {
            if (!isLookRecord) {
                fl_pre_finish.setOnClickListener(this);
            }
        } else {
            fl_pre_finish.setOnClickListener(this);
        }
        img_iknow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Status-bar padding is applied before any content is bound.
        initToolbar();

        setLeftImgResource(R.mipmap.ic_back);

        // Sets titles and visibility per mode and returns true when the screen must be read-only.
        boolean isLook = bindToolTitleText();

        //初始化适配器
        adapter = new AdImage(this);

        // Editable path: it enables deletion, adds the placeholder, builds the date picker, shows
        // the location, loads phrases and prepares the progress dialog.
        if (!isLook) {
            adapter.setEnableDel(true);

            //添加选择图片项
            adapter.add(new AdImage.Item(1, ""));

            //初始化可用日期
            picker = new DatePicker(this, 0);
            // The year range is set before bindDate picks the default day. bindDate registers the
            // pick listener in its finally block, so the listener is attached even if the date
            // parsing fails.
            setPickerStyle(picker);
            setYearRange();
            bindDate();
            // Shows the fallback text when LocationUtil has no current address.
            VerificationUtil.setViewValue(tv_location, LocationUtil.getCurrAddress(), "暂未获取到您的位置");
            // Starts the phrase request at retry 0.
            getUsuallyCommon(0);
            dialog = new ProgressDialog(this);
            dialog.setMessage("请稍候...");
        } else {
            // Read-only path: the debug flow fills from bean2, and the other flow fills from the
            // parcelable record extra.
            if (systemCode == 2) {
                bindDataInDebugSystem();
            } else {
                ItemHostPartDetail.RecordBean data = getIntent().getParcelableExtra("key_item_part_record_to_record_detail");
                bindData(data);
            }
        }

        // Attached after every branch has filled the adapter, so the first draw already has the
        // final items.
        gridView.setAdapter(adapter);
    }

    /**
     * On KITKAT and above, the toolbar is grown by the status bar height and padded at the top by
     * the same amount so its content sits below the bar. For example, a 56px toolbar with a 24px
     * status bar becomes 80px tall with 24px top padding. The toolbar's layout params must be
     * LinearLayout.LayoutParams or the cast throws.
     */
    private void initToolbar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mToolbar.getLayoutParams();
            int height = DisplayUtil.getStatusBarHeight(this);
            params.height = params.height + height;
            mToolbar.setPadding(0, height, 0, 0);
        }
    }

    /**
     * Starts as true, so debug view mode and non-debug mode 3 stay read-only. activity_num selects
     * the other modes: 0 is add, with a date row unless the group check hides it. 1 is finish and
     * has no date row. 2 is delay and shows the date row. 4 is add without a date row. Any other
     * value is editable and leaves the title unset.
     */
    private boolean bindToolTitleText() {
        boolean isLook = true;
        if (systemCode == 2) {
            tv_common.setVisibility(View.GONE);
            if (isLookRecord) {
                setToolTitle(getString(R.string.ac_record_title_look));
            } else {
                setToolTitle(getString(R.string.ac_record_title_add));
                setRightText(getString(R.string.ac_record_title_save));
                //新增记录 功能提示
                if (SharePreferenceUtils.getValueByBoolean("sp_key_record_tips", true)) {
                    fl_pre_finish.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    ll_tips_top.setVisibility(View.VISIBLE);
                                    int[] locals = new int[2];
                                    fl_pre_finish.getLocationOnScreen(locals);
                                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_tips_top.getLayoutParams();
                                    // The spacer height is the row's screen top minus 7dp, which
                                    // places the tip just above the date row. For example, a row
                                    // top of 600px at 3x density gives 600 - 21 = 579px.
                                    params.height = locals[1] - DensityUtil.dip2px(AcRecord.this, 7);
                                    LogUtil.e(Arrays.toString(locals));
                                    img_iknow.setVisibility(View.VISIBLE);
                                    // Removing the listener inside its callback stops it from
                                    // repeating on later layout passes, such as those caused by
                                    // the visibility changes above.
                                    fl_pre_finish.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    SharePreferenceUtils.savePreferences("sp_key_record_tips", false);
                                }
                            }
                    );
                }
                isLook = false;
            }
        } else {
            // getIntExtra defaults to 0, so a missing extra behaves as add mode.
            if (getIntent().getIntExtra("activity_num", 0) == 0) {
                setToolTitle(getString(R.string.ac_record_title_add));
                setRightText(getString(R.string.ac_record_title_save));
                // Group ids "5" and "6" get no date row; the divider is shown in its place so the
                // layout keeps a separator.
                if (dontHaveDelayAuthority()) {
                    fl_pre_finish.setVisibility(View.GONE);
                    v_split.setVisibility(View.VISIBLE);
                } else {
                    fl_pre_finish.setVisibility(View.VISIBLE);
                    v_split.setVisibility(View.GONE);
                    // Same one-time tip as the debug flow, shown only when the date row is
                    // visible.
                    if (SharePreferenceUtils.getValueByBoolean("sp_key_record_tips", true)) {
                        fl_pre_finish.getViewTreeObserver().addOnGlobalLayoutListener(
                                new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        ll_tips_top.setVisibility(View.VISIBLE);
                                        int[] locals = new int[2];
                                        fl_pre_finish.getLocationOnScreen(locals);
                                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v_tips_top.getLayoutParams();
                                        params.height = locals[1] - DensityUtil.dip2px(AcRecord.this, 7);
                                        LogUtil.e(Arrays.toString(locals));
                                        img_iknow.setVisibility(View.VISIBLE);
                                        fl_pre_finish.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        SharePreferenceUtils.savePreferences("sp_key_record_tips", false);
                                    }
                                }
                        );
                    }
                }
                // Add mode is editable whether or not the date row is shown.
                isLook = false;
            } else if (1 == getIntent().getIntExtra("activity_num", 0)) {
                setToolTitle(getString(R.string.ac_record_title_finish));
                setRightText(getString(R.string.ac_record_title_save));
                fl_pre_finish.setVisibility(View.GONE);
                v_split.setVisibility(View.VISIBLE);
                isLook = false;
            } else if (2 == getIntent().getIntExtra("activity_num", 0)) {
                setToolTitle(getString(R.string.ac_record_title_delay));
                setRightText(getString(R.string.ac_record_title_save));
                fl_pre_finish.setVisibility(View.VISIBLE);
                v_split.setVisibility(View.GONE);
                isLook = false;
            } else if (3 == getIntent().getIntExtra("activity_num", 0)) {
                setToolTitle(getString(R.string.ac_record_title_look));
                // Removes the row's arrow drawable, since the date cannot be changed in this mode.
                tv_pre_finish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                fl_pre_finish.setVisibility(View.VISIBLE);
                fl_pre_finish.setEnabled(false);
                v_split.setVisibility(View.GONE);
                tv_common.setVisibility(View.GONE);
                ed_remark.setEnabled(false);
                ed_remark.setHint("");
                isLook = true;
                // Reports the viewed record to the server as soon as the view mode is set up.
                initRaad();
            } else if (4 == getIntent().getIntExtra("activity_num", 0)) {
                setToolTitle(getString(R.string.ac_record_title_add));
                setRightText(getString(R.string.ac_record_title_save));
                fl_pre_finish.setVisibility(View.GONE);
                v_split.setVisibility(View.VISIBLE);
                isLook = false;
            } else {
                isLook = false;
            }
        }
        return isLook;
    }

    /**
     * Sends pid, eid and the record id from the intent to HttpManager.equRead. The response and
     * any error are ignored, so viewing works whether or not the report succeeds. The record extra
     * is expected to be present.
     */
    private void initRaad() {
        ItemHostPartDetail.RecordBean data = getIntent().getParcelableExtra("key_item_part_record_to_record_detail");
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(ResponseBean o) {
            }
        };
        HttpManager.equRead(getIntent().getStringExtra("pid"), getIntent().getStringExtra("eid"), data.getId(), subscriber);
    }

    /**
     * Shows the left container before setting its icon, because the layout may start with it
     * hidden.
     */
    protected void setLeftImgResource(@DrawableRes int resId) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        img_toolbar_left.setImageResource(resId);
    }

    protected void setRightImgResource(@DrawableRes int resId) {
        fl_toolbar_right.setVisibility(View.VISIBLE);
        img_toolbar_right.setImageResource(resId);
    }

    /**
     * Making the right container visible is what turns on saving, since its click calls
     * actionRight.
     */
    protected void setRightText(String value) {
        fl_toolbar_right.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_right, value);
    }

    protected void setLeftText(String value) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_left, value);
    }

    /**
     * The drawable goes to the left of the text; passing 0 for resId clears it.
     */
    protected void setLeftText(String value, @DrawableRes int resId) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_left, value);
        tv_toolbar_left.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    protected void setToolTitle(String value) {
        VerificationUtil.setViewValue(tv_toolbar_title, value);
    }

    //初始化查看记录界面
    private void bindData(ItemHostPartDetail.RecordBean data) {
        if (data != null) {
            adapter.setEnableDel(false);
            ArrayList<AdImage.Item> list = new ArrayList<>();
            //将服务器返回的为网络地址的照片加入到adapter
            if (VerificationUtil.noEmpty(data.getImg())) {
                for (int i = 0; i < data.getImg().size(); i++) {
                    list.add(new AdImage.Item(0, data.getImg().get(i)));
                }
            }
            adapter.addList(list, false);
            VerificationUtil.setViewValue(ed_remark, data.getTexts());
            if (TextUtils.isEmpty(data.getYtime())
                    || "0000-00-00".equals(data.getYtime())
                    || "暂无".equals(data.getYtime())) {
                fl_pre_finish.setVisibility(View.GONE);
                v_split.setVisibility(View.VISIBLE);
            } else {
                tv_pre_finish.setText(getFormatDate(data.getYtime()));
            }
            VerificationUtil.setViewValue(tv_location, data.getAddress());
        }
    }

    //初始化预计完成时间选择控件
    private void bindDate() {
        try {
            String dateStr = getIntent().getStringExtra("key_host_to_part_curr_part_etime");
            String[] date;
            if (TextUtils.isEmpty(dateStr)) {
                Date nowDate = new Date();
                date = DateUtils.DateToStr(nowDate).split("-");
            } else {
                dateStr = getFormatDate(dateStr);
                date = dateStr.split("/");
            }
            int day = Integer.parseInt(date[2]) + 1;
            Date newDate = DateUtils.StrToDate(date[0] + "-" + date[1] + "-" + day, "yyyy-MM-dd");
            String[] split = DateUtils.DateToStr(newDate).split("-");
            picker.setSelectedItem(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2]));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            picker.setOnDatePickListener(this);
        }
    }

    //通过时间字符串设置日期控件的年份数值区间
    private void setYearRange() {
        int start = getDelayStartYear();
        int end = getDelayMaxYear();
        picker.setRange(start, end);
    }

    //获取延期使用
    private int getDelayStartYear() {
        int delayStartYear;
        try {
            String startStrDate = getIntent().getStringExtra("key_host_to_part_curr_part_etime");

            String s = getFormatDate(startStrDate);
            String[] dates = s.split("/");
            delayStartYear = Integer.parseInt(dates[0]);
        } catch (Exception e) {
            e.printStackTrace();
            delayStartYear = Calendar.getInstance().get(Calendar.YEAR);
        }
        return delayStartYear;
    }

    /**
     * Same fallback as getDelayStartYear, but reads the next part's end time, which is also the
     * latest date onDatePicked accepts.
     */
    private int getDelayMaxYear() {
        int delayMaxYear;
        try {
            String endDateStr = getIntent().getStringExtra("key_host_to_part_next_part_etime");
            endDateStr = getFormatDate(endDateStr);
            String[] split = endDateStr.split("/");
            delayMaxYear = Integer.parseInt(split[0]);
        } catch (Exception e) {
            e.printStackTrace();
            delayMaxYear = Calendar.getInstance().get(Calendar.YEAR);
        }
        return delayMaxYear;
    }

    /**
     * Normalizes to yyyy/MM/dd. Input that already contains "/" is returned unchanged, and dashed
     * input is parsed as yyyy-MM-dd and reformatted. Null, empty or unparsable input returns "",
     * which callers treat as no date.
     */
    private String getFormatDate(String dateStr) {
        if (TextUtils.isEmpty(dateStr)) {
            dateStr = "";
        } else {
            try {
                if (!dateStr.contains("/")) {
                    Date date = DateUtils.StrToDate(dateStr, "yyyy-MM-dd");
                    if (date == null) {
                        dateStr = "";
                    } else {
                        dateStr = DateUtils.DateToStr(date, "yyyy/MM/dd");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                dateStr = "";
            }
        }
        return dateStr;
    }

    /**
     * Returns true only for group ids "5" and "6". A null group id would throw
     * NullPointerException from the string switch.
     */
    private boolean dontHaveDelayAuthority() {
        switch (MyApplication.getInstance().getLoginBean().getGroup_id()) {
            case "5":
            case "6":
                return true;
            default:
                return false;
        }
    }

    /**
     * Empty cancel and title texts leave only the confirm action labelled.
     */
    private void setPickerStyle(DatePicker picker) {
        picker.setCancelVisible(true);
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getResources().getColor(R.color.picker_line));
        picker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        picker.setTextColor(getResources().getColor(R.color.picker_item_focus_font),
                getResources().getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
    }

    //获取常用语列表,失败时最多重试3次
    private void getUsuallyCommon(final int retry) {
        Subscriber<List<CommonBean>> subscriber = new Subscriber<List<CommonBean>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (retry < 3) {
                    getUsuallyCommon(retry + 1);
                }
            }

            @Override
            public void onNext(List<CommonBean> strings) {
                // Only the phrase names are kept, in server order.
                if (VerificationUtil.getSize(strings) > 0) {
                    commons = new ArrayList<>();
                    for (int i = 0; i < strings.size(); i++) {
                        commons.add(strings.get(i).getName());
                    }
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.getUsuallyCommon(subscriber);
    }


    /**
     * Compresses each photo on an IO thread and delivers the results on the main thread.
     * onCompleted then sends the collected thumbnails through the debug or normal path. An empty
     * file list completes at once, sending a record with no photos. The progress dialog is shown
     * here and dismissed by whichever path ends the save.
     */
    private void upload(final String partId,
                        final String sectionId,
                        final String address,
                        final String remark,
                        final String preFinishDate,
                        final String type,
                        final String bType,
                        ArrayList<File> files) {
        thumbFiles = new ArrayList<>();
        dialog.show();

        Observable.from(files)
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File file) {
                        Log.e("mx", "压缩前:" + file.getAbsolutePath());
                        byte[] data;
                        File thumbFile;
                        try {
                            // The second argument is passed as true; the returned bytes are
                            // written unchanged as the thumbnail content.
                            data = NativeImageLoader.getInstance().getThumbBitmapForFile(file, true);
                            // The thumbnail sits next to the original as "thumb_" plus its name.
                            // An existing file of that name is reused and overwritten by the
                            // stream below.
                            thumbFile = new File(file.getParent(), "thumb_" + file.getName());
                            if (!thumbFile.exists()) {
                                boolean newFile = thumbFile.createNewFile();
                                if (newFile) {
                                    Log.e("mx", "临时图片文件创建成功");
                                }
                            }
                            // Closed in finally so the file handle is released even when the write
                            // fails.
                            FileOutputStream fos = new FileOutputStream(thumbFile);
                            try {
                                fos.write(data);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A null return marks this photo as failed; onNext skips nulls, so the
                            // record is sent without it rather than aborting.
                            thumbFile = null;
                        }
                        return thumbFile;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    // Runs once after all files are processed, using whatever thumbnails
                    // succeeded.
                    @Override
                    public void onCompleted() {
                        if (systemCode == 2) {
                            addDebugStepNodeRecord(thumbFiles);
                        } else {
                            submit(partId, sectionId, address, remark, preFinishDate, type, bType, thumbFiles);
                        }
                    }

                    // Only errors outside the caught IOException reach here. Dismissing the dialog
                    // leaves the screen open for another try.
                    @Override
                    public void onError(Throwable e) {
                        ShowToast.showToast("上传错误，请重试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(File file) {
                        // Filters out photos whose compression failed.
                        if (file != null) {
                            thumbFiles.add(file);
                            Log.e("mx", "压缩后:" + file.getAbsolutePath());
                        }
                    }
                });
    }

    //多张图片
    private void submit(String partId,
                        String sectionId,
                        String address,
                        String remark,
                        String preFinishDate,
                        String type,
                        String bType,
                        List<File> data) {
        // Without READ_PHONE_STATE the dialog is dismissed and nothing is sent, with no message to
        // the user.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            dialog.dismiss();
            return;
        }
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is sent with the record as the imei parameter.
        String imei = tm.getDeviceId();
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {
                // Success shows the toast and then deleteThumbFile, which ends the screen with
                // RESULT_OK.
                ShowToast.showToast(AcRecord.this, "添加成功");
                deleteThumbFile();
            }

            @Override
            public void onError(Throwable e) {
                // On error the temporary files stay on disk and the screen stays open; a later
                // upload overwrites the same thumb_ names.
                ShowToast.showToast(AcRecord.this, HttpManager.checkLoadError(e));
                dialog.dismiss();
            }

            @Override
            public void onNext(ResponseBean o) {
            }
        };
        mCompositeSubscription.add(subscriber);
        // Arguments are passed in HttpManager's order, where type comes before preFinishDate,
        // unlike this method's own parameter order.
        HttpManager.submitRecord(partId, sectionId, address, remark, type, preFinishDate, imei, bType, data, subscriber);
    }

    @Override
    protected String[] getPermissionArrays() {
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE};
    }

    @Override
    protected int[] getPermissionInfoTips() {
        // The last three permissions share one tip string.
        return new int[]{R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips};
    }

    /**
     * Leaves without setting a result, so the caller sees the default result.
     */
    protected void actionLeft(View view) {
        finish();
    }

    /**
     * Photos are required in the debug flow, and in systemCode 1 except in finish mode
     * (activity_num 1). Fewer than 2 items means only the placeholder is left. A full grid of nine
     * has no placeholder and still passes.
     */
    protected void actionRight(View view) {
        boolean isDebugSystem = systemCode == 2;
        boolean isBuySystemAndRecordFinish = systemCode == 1 && 1 != getIntent().getIntExtra("activity_num", 0);
        boolean needUploadImg = isDebugSystem || isBuySystemAndRecordFinish;
        if (needUploadImg && adapter.getCount() < 2) {//图片必须有
            ShowToast.showToast(this, "请选择图片");
        } else if (VerificationUtil.validator(AcRecord.this, ed_remark, "请输入备注")) {

            // Maps the mode to the record type: delay (2) gives 1, finish (1) gives 2, and every
            // other mode gives 4.
            int type;
            if (getIntent().getIntExtra("activity_num", 0) == 2) {
                type = 1;
            } else if (getIntent().getIntExtra("activity_num", 0) == 1) {
                type = 2;
            } else {
                type = 4;
            }

            ArrayList<File> files = new ArrayList<>();

            // Only type 0 items are sent, so the placeholder is never turned into a file.
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i).type == 0) {
                    files.add(new File(adapter.getItem(i).img));
                }
            }
            //如果选择结束,但是还有预计完成日期,则型变为预计完成
            if (4 == type && !TextUtils.isEmpty(tv_pre_finish.getText())) {
                type = 1;
                //如果选择预计完成,但是又没有日期,则型变为验收.
            } else if (1 == type && TextUtils.isEmpty(tv_pre_finish.getText())) {
                type = 4;
            }

            // The location, remark and date are read from the views as displayed; the ids and
            // activity_str come from the intent.
            upload(getIntent().getStringExtra("key_host_part_id"),
                    getIntent().getStringExtra("key_host_part_section_id"),
                    getTextView(tv_location),
                    getTextView(ed_remark),
                    getTextView(tv_pre_finish),
                    String.valueOf(type),
                    getIntent().getStringExtra("activity_str"),
                    files);
        }
    }

    /**
     * Deletes the thumbnails on an IO thread. Completion and error both dismiss the dialog, set
     * RESULT_OK and finish, so a sent record always closes the screen whatever the delete results.
     * An empty or null list closes the screen directly.
     */
    private void deleteThumbFile() {
        if (VerificationUtil.noEmpty(thumbFiles)) {
            Observable.from(thumbFiles).map(new Func1<File, File>() {
                @Override
                public File call(File file) {
                    // A failed delete is only left unlogged; it does not stop the remaining
                    // deletions.
                    boolean delete = file.delete();
                    if (delete) {
                        Log.e("mx", "临时图片文件删除成功");
                    }
                    return file;
                }
            }).subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<File>() {
                        @Override
                        public void onCompleted() {
                            dialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e.toString());
                            dialog.dismiss();
                            setResult(RESULT_OK);
                            finish();
                        }

                        @Override
                        public void onNext(File file) {

                        }
                    });
        } else {
            dialog.dismiss();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then the switch handles this screen's ids.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.fl_toolbar_left:
                actionLeft(v);
                break;
            case R.id.fl_toolbar_right:
                actionRight(v);
                break;
            case R.id.fl_pre_finish:
                // The isShowing check stops a second tap from reopening an already visible picker.
                if (!picker.isShowing()) {
                    picker.show();
                }
                break;
            case R.id.tv_common:
                // The local dialog shadows the progress dialog field only inside this case.
                if (VerificationUtil.getSize(commons) > 0) {
                    DialogCommonlyUsed dialog = new DialogCommonlyUsed(this, commons);
                    dialog.setOnSelectItemListener(this);
                    dialog.show();
                } else {
                    ShowToast.showToast(this, "暂未获取到常用语");
                }
                break;
            case R.id.img_iknow:
                // Hides the one-time tip overlay; the preference was already cleared when the
                // overlay was laid out.
                ll_tips_top.setVisibility(View.GONE);
                img_iknow.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);

        ArrayList<String> data = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).type == 0) {
                data.add(adapter.getItem(i).img);
            }
        }

        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", 9);
        bundle.putStringArrayList("default_list", data);
        bundle.putInt("systemCode", systemCode);
        if (1 == adapter.getItem(position).type) {
            jump(MultiImageSelectorActivity.class, bundle, 129);
        } else {
            jump(MultiImagePreviewActivity.class, bundle, false);
        }
    }

    @Override
    public void onSelectItem(int tag, String value) {
        playDi();
        VerificationUtil.setViewValue(ed_remark, value);
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        playDi();
        try {
            String strMaxDate = getIntent().getStringExtra("key_host_to_part_next_part_etime");//延期最大值
            String strStartDate = getIntent().getStringExtra("key_host_to_part_curr_part_etime");

            strMaxDate = getFormatDate(strMaxDate);
            Date maxDate = DateUtils.StrToDate(strMaxDate, "yyyy/MM/dd");
            strStartDate = getFormatDate(strStartDate);
            Date startDate = DateUtils.StrToDate(strStartDate, "yyyy/MM/dd");

            StringBuilder sb = new StringBuilder(year);
            sb.append("/");
            sb.append(month);
            sb.append("/");
            sb.append(day);
            Date currDate = DateUtils.StrToDate(sb.toString(), "yyyy/MM/dd");

            if (startDate.getTime() < currDate.getTime()) {
                if (currDate.getTime() <= maxDate.getTime()) {
                    if (systemCode == 2) {
                        // The debug flow reads this key as a date string, while the other flow
                        // below reads the same key as a boolean.
                        String newestExtensionStr = getIntent().getStringExtra("key_host_to_part_delay_isfirst");
                        //如果有上次延期时间
                        if (!TextUtils.isEmpty(newestExtensionStr)) {
                            Date newestExtension = DateUtils.StrToDate(getFormatDate(newestExtensionStr), "yyyy/MM/dd");
                            if (currDate.getTime() <= newestExtension.getTime()) {
                                ShowToast.showToast(AcRecord.this, "不能早于上次延期时间");
                            } else {
                                tv_pre_finish.setText(sb.toString());
                            }
                        }
                        //如果上次延期时间为空,就是没有延期过.
                        else {
                            tv_pre_finish.setText(sb.toString());
                        }
                    } else {
                        tv_pre_finish.setText(sb.toString());
                    }
                } else {
                    ShowToast.showToast(AcRecord.this, "不能晚于下个节点规定完成时间");
                }
            } else {
                if (systemCode == 2) {
                    ShowToast.showToast(AcRecord.this, "不能早于该节点规定完成时间");
                } else {
                    // Only the toast wording depends on the flag; the pick is rejected either way.
                    if (getIntent().getBooleanExtra("key_host_to_part_delay_isfirst", false)) {
                        ShowToast.showToast(AcRecord.this, "不能早于上次延期时间");
                    } else {
                        ShowToast.showToast(AcRecord.this, "不能早于该节点规定完成时间");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (129 == requestCode && RESULT_OK == resultCode && data != null) {
            imgList = data.getStringArrayListExtra("select_result");
            if (VerificationUtil.noEmpty(imgList)) {
                adapter.clearList();
                for (int i = 0; i < imgList.size(); i++) {
                    adapter.add(new AdImage.Item(0, imgList.get(i)));
                }
                if (imgList.size() != 9) {
                    adapter.add(new AdImage.Item(1, ""));
                }
            }
        }
    }

    /**
     * Without extras every debug field keeps its default: null ids and isLookRecord false.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            itemId = bundle.getString("itemId");
            debugStepId = bundle.getString("debugStepId");
            debugStepNodeId = bundle.getString("debugStepNodeId");
            isLookRecord = bundle.getBoolean("lookRecord");
            bean2 = bundle.getParcelable("debugStepRecordBean");
        }
    }

    /**
     * Requires bean2 to be set. Photos appear as items without deletion, and the remark is locked.
     * An empty extension hides the date row; otherwise the row shows the extension text without
     * its drawables.
     */
    private void bindDataInDebugSystem() {
        adapter.setEnableDel(false);
        ArrayList<AdImage.Item> list = new ArrayList<>();
        //将服务器返回的为网络地址的照片加入到adapter
        if (VerificationUtil.noEmpty(bean2.getImgs())) {
            for (int i = 0; i < bean2.getImgs().size(); i++) {
                list.add(new AdImage.Item(0, bean2.getImgs().get(i)));
            }
        }
        adapter.addList(list, false);
        VerificationUtil.setViewValue(tv_location, bean2.getLocation());
        VerificationUtil.setViewValue(ed_remark, bean2.getContent());
        ed_remark.setEnabled(false);
        if (TextUtils.isEmpty(bean2.getExtension())) {
            fl_pre_finish.setVisibility(View.GONE);
        } else {
            tv_pre_finish.setText(bean2.getExtension());
            tv_pre_finish.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Sends one multipart POST with the debug ids, the location, date and remark as displayed, and
     * the stored uid. Success shows a toast and runs deleteThumbFile, which closes the screen.
     * Error dismisses the dialog and keeps the screen open. convertResponse returns null, so the
     * success body is never read.
     */
    private void addDebugStepNodeRecord(ArrayList<File> files) {
        String url = "https://records.example:8083/addDebugNodeRecord";
        PostRequest<String> postRequest = OkGo.
                <String>post(url)
                .isMultipart(true)
                .params("itemId", itemId)
                .params("debugId", debugStepId)
                .params("debugNodeId", debugStepNodeId)
                .params("debugLocation", tv_location.getText().toString())
                .params("debugTime", tv_pre_finish.getText().toString())
                .params("debugRemark", ed_remark.getText().toString())
                .params("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));
        // Each thumbnail gets its own indexed key; two files become debugImgs0 and debugImgs1.
        for (int i = 0; i < files.size(); i++) {
            Log.e("mx", "上传时:" + files.get(i).getName());
            postRequest.params("debugImgs" + i, files.get(i));
        }
        postRequest.execute(new Callback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                // Uses the ShowToast class from the mvparm package, which takes no context, unlike
                // the toasts elsewhere in this class.
                com.galnovik.mvparm.util.ShowToast.showToast("上传成功");
                deleteThumbFile();
            }

            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                dialog.dismiss();
                com.galnovik.mvparm.util.ShowToast.showToast("上传失败");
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
            public String convertResponse(okhttp3.Response response) {
                return null;
            }
        });
    }
}
