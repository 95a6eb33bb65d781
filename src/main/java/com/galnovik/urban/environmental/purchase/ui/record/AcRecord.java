/*
 * Lets the user enter a record against a part, or view a saved one read-only, depending on the
 * integer intent extra "activity_num". initData calls bindToolTitleText to set the title and
 * decide which date rows show. In editable modes it then prepares two date pickers, the location
 * text and a retried fetch of common phrases. Mode 3 instead binds a parcelable record and calls
 * HttpManager.equRead. Saving runs actionRight, then upload, which writes a compressed "thumb_"
 * copy of each picked image on an io thread. Then submit reads the device id, posts the record,
 * and deleteThumbFile removes the copies before finishing with RESULT_OK.
 */
package com.galnovik.urban.environmental.purchase.ui.record;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.base.bean.ResponseBean;
import com.galnovik.bttenlibrary.location.LocationUtil;
import com.galnovik.bttenlibrary.ui.img.MultiImagePreviewActivity;
import com.galnovik.bttenlibrary.ui.img.MultiImageSelectorActivity;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.NativeImageLoader;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.bean.CommonBean;
import com.galnovik.urban.environmental.purchase.bean.ItemHostPartDetail;
import com.galnovik.urban.environmental.purchase.http.HttpManager;
import com.galnovik.urban.environmental.purchase.ui.record.adapter.AdImage;
import com.galnovik.urban.environmental.purchase.utils.PurchaseUserUtils;
import com.galnovik.urban.environmental.purchase.view.wheel.picker.DatePicker;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.immersionbar.ImmersionBar;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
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
import com.galnovik.urban.environmental.purchase.utils.RequestAndResultCode;

/**
 * Serves as the listener for the common-phrase dialog (onSelectItem fills the remark) and for the
 * expected-finish picker (onDatePicked). View clicks and grid taps arrive through the onClick and
 * onItemClick overrides, which call the ActivitySupport versions first.
 */
public class AcRecord extends ActivitySupport implements DialogCommonlyUsed.OnSelectItemListener, DatePicker.OnYearMonthDayPickListener {
    protected Toolbar mToolbar;
    protected ImageView img_toolbar_left;
    protected FrameLayout fl_toolbar_left;
    protected ImageView img_toolbar_right;
    protected FrameLayout fl_toolbar_right;
    protected TextView tv_toolbar_left;
    protected TextView tv_toolbar_title;
    protected TextView tv_toolbar_right;
    protected View v_bottom;
    /**
     * The tips overlay: the ll_tips_top container, a spacer sized at runtime so the overlay lines
     * up with the expected-finish row, and the dismiss image.
     */
    private LinearLayout ll_tips_top;
    private View v_tips_top;
    private ImageView img_iknow;

    private GridView gridView;
    private TextView tv_common;
    private EditText ed_remark;
    private TextView tv_pre_finish;
    private TextView tv_pre_finish_label;// 预计完成
    private FrameLayout fl_pre_finish;// 预计完成
    private TextView tv_pre_actual_finish;// 实际完成
    private FrameLayout fl_pre_actual_finish;// 实际完成

    private TextView tv_location;
    private View v_split;

    /**
     * Shared by the grid, onActivityResult, onItemClick and actionRight. Items of type 0 carry an
     * image path, and type 1 is the add tile with an empty path.
     */
    private AdImage adapter;
    private ArrayList<String> imgList;
    /**
     * Stays null until getUsuallyCommon receives a non-empty list; onClick checks its size before
     * opening the phrase dialog.
     */
    private List<String> commons;// 常用语
    /**
     * Created only in editable modes; upload shows it, and submit, upload's error path and
     * deleteThumbFile dismiss it.
     */
    private ProgressDialog dialog;
    /**
     * Created only in editable modes, so onClick relies on the date rows being disabled or hidden
     * in read mode.
     */
    private DatePicker picker;
    private DatePicker actualPicker;// 实际结束时间选择器

    /**
     * Rebuilt by each upload call with the compressed copies; deleteThumbFile removes them from
     * disk after a successful submit.
     */
    private ArrayList<File> thumbFiles;
    private boolean isLookRecord;
    private int systemCode;

    @Override
    protected int getLayoutResId() {
        return R.layout.ac_purchase_record;
    }


    /**
     * Looks up every view once; initListener and initData use these fields without null checks.
     */
    @Override
    protected void initView() {
        mToolbar = findView(R.id.toolbar);
        img_toolbar_left = findView(R.id.img_toolbar_left);
        img_toolbar_right = findView(R.id.img_toolbar_right);
        tv_toolbar_left = findView(R.id.tv_toolbar_left);
        tv_toolbar_title = findView(R.id.tv_toolbar_title);
        fl_toolbar_right = findView(R.id.fl_toolbar_right);
        tv_toolbar_right = findView(R.id.tv_toolbar_right);
        fl_toolbar_left = findView(R.id.fl_toolbar_left);
        v_bottom = findView(R.id.v_bottom);


        ll_tips_top = findView(R.id.ll_tips_top);
        v_tips_top = findView(R.id.v_tips_top);
        img_iknow = findView(R.id.img_iknow);

        gridView = findView(R.id.gridView);
        tv_common = findView(R.id.tv_common);
        ed_remark = findView(R.id.ed_remark);

        tv_pre_finish_label = findView(R.id.tv_pre_finish_label);
        tv_pre_finish = findView(R.id.tv_pre_finish);
        tv_pre_actual_finish = findView(R.id.tv_pre_actual_finish);
        fl_pre_finish = findView(R.id.fl_pre_finish);
        fl_pre_actual_finish = findView(R.id.fl_pre_actual_finish);

        tv_location = findView(R.id.tv_location);

        v_split = findView(R.id.v_split);


    }

    /**
     * Every click is routed through onClick(View) below by view id, and grid taps go to
     * onItemClick.
     */
    @Override
    protected void initListener() {
        fl_toolbar_left.setOnClickListener(this);
        fl_toolbar_right.setOnClickListener(this);

        gridView.setOnItemClickListener(this);
        tv_common.setOnClickListener(this);
        fl_pre_finish.setOnClickListener(this);
        fl_pre_actual_finish.setOnClickListener(this);
        img_iknow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initToolbar();
        setLeftImgResource(R.mipmap.ic_back);
        // Must run before the branch below, since it sets row visibility and, in mode 3, starts
        // the read request.
        boolean isReadMode = bindToolTitleText();
        // Created before either branch because bindData fills it in read mode.
        adapter = new AdImage(this);
        if (!isReadMode) {
            adapter.setEnableDel(true);
            // Editable modes start with a single add tile, type 1 with an empty path, which opens
            // the image selector when tapped.
            adapter.add(new AdImage.Item(1, ""));

            // Both pickers must exist before setYearRange and bindDate configure them, and before
            // any click on the date rows calls isShowing on them.
            picker = new DatePicker(this, 0);
            actualPicker = new DatePicker(this, 0);
            setPickerStyle(picker);
            setPickerStyle(actualPicker);


            setYearRange();
            bindDate();

            // Shows the cached current address from LocationUtil, or the fallback text when none
            // is available.
            VerificationUtil.setViewValue(tv_location, LocationUtil.getCurrAddress(), "暂未获取到您的位置");
            // Starts at attempt 0; the subscriber's onError raises the count so the fetch is
            // retried.
            getUsuallyCommon(0);
            dialog = new ProgressDialog(this);
            dialog.setMessage("请稍候...");
        }else {
            // Read mode takes the record from the same extra that initRaad uses, and bindData
            // returns early if it is absent.
            ItemHostPartDetail.RecordBean recordBean = getIntent().getParcelableExtra("key_item_part_record_to_record_detail");
            bindData(recordBean);
        }



        gridView.setAdapter(adapter);
    }

    private void initToolbar() {
        ImmersionBar.with(this)
                .titleBar(mToolbar)
                .init();
    }

    /**
     * 绑定标题文字
     */
    private boolean bindToolTitleText() {
        // Reads the mode from "activity_num", defaulting to 0, and returns true only for mode 3,
        // the read-only one. Any other value, including an unknown one, falls through to false and
        // leaves the screen editable.
        int intExtra = getIntent().getIntExtra("activity_num", 0);
        if (intExtra==0) {
            // 节点记录
            setToolTitle(getString(R.string.ac_record_title_add));

            setRightText(getString(R.string.ac_record_title_save));
            // Login groups "5" and "6" hide the expected-finish row and show the split line
            // instead; other groups see the row.
            if (dontHaveDelayAuthority()) {
                fl_pre_finish.setVisibility(View.GONE);

                v_split.setVisibility(View.VISIBLE);
            }else {
                fl_pre_finish.setVisibility(View.VISIBLE);
                v_split.setVisibility(View.GONE);
                // 监听第一次进入该页面
                if (SharePreferenceUtils.getValueByBoolean("sp_key_record_tips", true)) {
                    // Waits for a global layout pass, because getLocationOnScreen reports zeros
                    // before the row has been laid out.
                    fl_pre_finish.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            ll_tips_top.setVisibility(View.VISIBLE);

                            int location[] = new int[2];
                            fl_pre_finish.getLocationOnScreen(location);
                            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) v_tips_top.getLayoutParams();
                            // The spacer height is the row's screen top minus 7dp. For example, a
                            // row at y=400 px on a density-3 screen, where 7dp is 21 px, gives a
                            // spacer height of 379 px.
                            layoutParams.height = location[1] - DensityUtil.dip2px(AcRecord.this, 7f);
                            LogUtil.e(Arrays.toString(location));
                            img_iknow.setVisibility(View.VISIBLE);
                            // Removing the listener here makes the measurement run once, since
                            // later layout passes would otherwise repeat it.
                            fl_pre_finish.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            SharePreferenceUtils.savePreferences("sp_key_record_tips", false);
                        }
                    });
                }
            }
        } else if (((Integer) 1).equals(getIntent().getIntExtra("activity_num", 0))) {
            setToolTitle(getString(R.string.ac_record_title_finish));
            setRightText(getString(R.string.ac_record_title_save));

            fl_pre_finish.setVisibility(View.GONE);
            v_split.setVisibility(View.VISIBLE);
            fl_pre_actual_finish.setVisibility(View.VISIBLE);

        } else if (((Integer) 2).equals(getIntent().getIntExtra("activity_num", 0))) {
            setToolTitle(getString(R.string.ac_record_title_delay));
            setRightText(getString(R.string.ac_record_title_save));
            fl_pre_finish.setVisibility(View.VISIBLE);
            v_split.setVisibility(View.GONE);

        }else if (((Integer) 3).equals(getIntent().getIntExtra("activity_num", 0))) {
            // 查看
            setToolTitle(getString(R.string.ac_record_title_look));
            // Mode 3 clears the row's compound drawables and disables the row, hides the phrase
            // button, and locks the remark. It never sets right-toolbar text.
            tv_pre_finish.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            fl_pre_finish.setVisibility(View.VISIBLE);
            fl_pre_finish.setEnabled(false);
            v_split.setVisibility(View.GONE);

            tv_common.setVisibility(View.GONE);
            ed_remark.setEnabled(false);
            ed_remark.setHint("");
            initRaad();
            return true;
        }else if (((Integer) 4).equals(getIntent().getIntExtra("activity_num", 0))) {
            setToolTitle(getString(R.string.ac_record_title_add));
            setRightText(getString(R.string.ac_record_title_save));
            fl_pre_finish.setVisibility(View.GONE);

            v_split.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Calls HttpManager.equRead with the "pid" and "eid" extras and the record's id; the
     * subscriber ignores every outcome.
     */
    private void initRaad() {
        ItemHostPartDetail.RecordBean recordBean = getIntent().getParcelableExtra("key_item_part_record_to_record_detail");
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBean responseBean) {

            }
        };
        HttpManager.equRead(getIntent().getStringExtra("pid"),getIntent().getStringExtra("eid"),recordBean.getId(),subscriber);

    }

    /**
     * 设置左侧 ImageView 图标
     *
     * @param resId 图标资源id
     */
    protected void setLeftImgResource(int resId) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        img_toolbar_left.setImageResource(resId);
    }

    /**
     * 设置右侧 ImageView 图标
     *
     * @param resId 图标资源id
     */
    protected void setRightImgResource(int resId) {
        fl_toolbar_right.setVisibility(View.VISIBLE);
        img_toolbar_right.setImageResource(resId);
    }

    /**
     * 设置右侧 TextView 文字
     *
     * @param text string
     */
    protected void setRightText(String text) {
        fl_toolbar_right.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_right, text);
    }

    /**
     * 设置左侧 TextView 文字
     *
     * @param text string
     */
    protected void setLeftText(String text) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_left, text);
    }

    /**
     * 设置左侧 TextView 图标和文字
     *
     * @param text       文字
     * @param drawableId 图标
     */
    protected void setLeftText(String text, int drawableId) {
        fl_toolbar_left.setVisibility(View.VISIBLE);
        VerificationUtil.setViewValue(tv_toolbar_left, text);
        tv_toolbar_left.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }


    /**
     * 设置中间 TextView 文字
     *
     * @param text string
     */
    protected void setToolTitle(String text) {
        VerificationUtil.setViewValue(tv_toolbar_title, text);
    }


    /**
     * Fills the read-only screen from a saved record; a null record leaves the grid empty and the
     * fields untouched.
     */
    private void bindData(ItemHostPartDetail.RecordBean recordBean) {
        if (null==recordBean){
            return;
        }
        // Read mode disables deletion and adds no add-tile item, so a grid tap can only open the
        // preview.
        adapter.setEnableDel(false);
        ArrayList<AdImage.Item> itemArray = new ArrayList<>();
        // Each image string becomes a type 0 item, keeping the record's order.
        if (VerificationUtil.noEmpty(recordBean.getImg())){
            for (int i=0;i<recordBean.getImg().size();i++){
                itemArray.add(new AdImage.Item(0, recordBean.getImg().get(i)));
            }
        }
        adapter.addList(itemArray,false);
        VerificationUtil.setViewValue(ed_remark,recordBean.getTexts());
        // An empty value, "0000-00-00" or "暂无" counts as no date, which hides the row and shows
        // the split line. Otherwise the value is shown in yyyy/MM/dd form via getFormatDate.
        if (TextUtils.isEmpty(recordBean.getYtime()) || "0000-00-00".equals(recordBean.getYtime()) || "暂无".equals(recordBean.getYtime())){
            fl_pre_finish.setVisibility(View.GONE);
            v_split.setVisibility(View.VISIBLE);
        }else {
            tv_pre_finish.setText(getFormatDate(recordBean.getYtime()));
        }
        if (TextUtils.isEmpty(recordBean.getFinishtime()) || "0000-00-00".equals(recordBean.getFinishtime()) || "暂无".equals(recordBean.getFinishtime())){
            fl_pre_actual_finish.setVisibility(View.GONE);
            v_split.setVisibility(View.VISIBLE);
        }else {
            fl_pre_actual_finish.setVisibility(View.VISIBLE);
            // The row is shown but disabled, so tapping it cannot reach onClick, where
            // actualPicker would be null in read mode.
            fl_pre_actual_finish.setEnabled(false);
            tv_pre_actual_finish.setText(getFormatDate(recordBean.getFinishtime()));
        }
        VerificationUtil.setViewValue(tv_location,recordBean.getAddress());
    }

    /**
     * 绑定日期
     */
    private void bindDate() {
        // 默认选中当前节点规定的完成时间+1天
        try {
            Date date;
            String[] split;
            // The current part's end time may arrive as yyyy-MM-dd or already slashed;
            // getFormatDate turns either into slashes. Without the extra, today's DateToStr output
            // is split on "-" instead.
            String etime = getIntent().getStringExtra("key_host_to_part_curr_part_etime");
            if (TextUtils.isEmpty(etime)){
                split = DateUtils.DateToStr(new Date()).split("-");
            }else {
                split = getFormatDate(etime).split("/");
            }

            // Adds one to the day number as text, so a day of 10 becomes 11, and rebuilds the date
            // in yyyy-MM-dd form. A parse failure jumps to the catch, which skips both
            // preselections.
            date = DateUtils.StrToDate(split[0] + "-" + split[1] + "-" + (Integer.parseInt(split[2]) + 1), "yyyy-MM-dd");
            String[] finishDate = DateUtils.DateToStr(date).split("-");
            // Preselects the expected-finish picker on the day after the current part's end time.
            picker.setSelectedItem(Integer.parseInt(finishDate[0]), Integer.parseInt(finishDate[1]), Integer.parseInt(finishDate[2]));


            // 实际完成时间默认当前时间
            String[] actualFinishDate = DateUtils.DateToStr(new Date()).split("-");
            actualPicker.setSelectedItem(Integer.parseInt(actualFinishDate[0]), Integer.parseInt(actualFinishDate[1]), Integer.parseInt(actualFinishDate[2]));
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Runs in finally so both pickers get their listeners even when the date parsing above
            // fails.
            picker.setOnDatePickListener(this);
            actualPicker.setOnDatePickListener((year, month, day) -> {
                // Formatting and reparsing today's Calendar time strips the clock part, so today
                // counts as midnight. Picking today passes the >= test, and any later day is
                // refused with a toast.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                Date today = DateUtils.StrToDate(format.format(calendar.getTime()),"yyyy/MM/dd");
                Date currDate = DateUtils.StrToDate(year + "/" + month + "/" + day,"yyyy/MM/dd");
                if (today.getTime()>=currDate.getTime()){
                    TextUtilsX.setText(tv_pre_actual_finish,year + "/" + month + "/" + day);
                }else {
                    ToastUtils.show("实际完成实际不能大于今天");
                }
            });
        }
    }


    /**
     * 设置延期选择区间
     */
    private void setYearRange() {
        // 当前节点完成时间至下个节点完成时间选择
        picker.setRange(getDelayStartYear(), getDelayMaxYear());
    }

    /**
     * 获取开始时间
     *
     * @return 从当前节点完成时间或者当前时间开始
     */
    private int getDelayStartYear() {
        // A missing extra becomes "" through getFormatDate, and splitting "" gives [""]. parseInt
        // then throws, and the catch falls back to the current year.
        try {
            String etime = getIntent().getStringExtra("key_host_to_part_curr_part_etime");
            etime = getFormatDate(etime);
            return Integer.parseInt(etime.split("/")[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return Calendar.getInstance().get(Calendar.YEAR);
        }
    }

    /**
     * 获取结束时间
     *
     * @return 下个节点的年份
     */
    private int getDelayMaxYear() {
        try {
            // Same fallback as getDelayStartYear: an absent or unparsable next-part end time
            // yields the current year, giving a single-year range when both fail.
            String etime = getIntent().getStringExtra("key_host_to_part_next_part_etime");
            etime = getFormatDate(etime);
            return Integer.parseInt(etime.split("/")[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return Calendar.getInstance().get(Calendar.YEAR);
        }
    }

    /**
     * 时间转换
     *
     * @param dateStripe 2000-00-00
     * @return 2000/00/00
     */
    private String getFormatDate(String dateStripe) {
        // Empty input gives "", and text already containing "/" is returned unchanged. Anything
        // else is parsed as yyyy-MM-dd and reformatted as yyyy/MM/dd, with "" when parsing returns
        // null or throws.
        try {
            if (TextUtils.isEmpty(dateStripe)) {
                return "";
            }
            if (dateStripe.contains("/")) {
                return dateStripe;
            } else {
                Date startDate = DateUtils.StrToDate(dateStripe, "yyyy-MM-dd");
                if (startDate == null) {
                    return "";
                } else {
                    return DateUtils.DateToStr(startDate, "yyyy/MM/dd");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return "";
    }

    /**
     * 判断是否有延期权限
     *
     * @return true 没有
     */
    private boolean dontHaveDelayAuthority() {
        // Returns true only for group ids "6" and "5", the groups that see no expected-finish row
        // in mode 0.
        String group_id = PurchaseUserUtils.getInstance().getLoginBean().getGroup_id();
        switch (group_id) {
            case "6":
            case "5":
                return true;
            default:
                return false;
        }
    }

    /**
     * 设置时间选择器的样式
     *
     * @param datePicker 选择器
     */
    private void setPickerStyle(DatePicker datePicker) {
        // Both pickers receive the same styling; the cancel button stays visible but has empty
        // text, and the title is blank.
        datePicker.setCancelVisible(true);
        datePicker.setCancelText("");
        datePicker.setTitleText("");
        datePicker.setLineColor(getResources().getColor(R.color.picker_line));
        datePicker.setTopLineColor(getResources().getColor(R.color.picker_top_line));
        datePicker.setTopBackgroundColor(getResources().getColor(R.color.picker_top_bg));
        datePicker.setSubmitTextColor(getResources().getColor(R.color.picker_confirm_font));
        datePicker.setTextColor(getResources().getColor(R.color.picker_item_focus_font), getResources().getColor(R.color.picker_item_normal_font));
        datePicker.setTextSize(13);
    }

    /**
     * The time argument counts attempts. On error the method calls itself with time+1 while time
     * is below 3, so the sequence 0, 1, 2, 3 allows at most four requests before giving up
     * silently.
     */
    private void getUsuallyCommon(int time) {
        Subscriber<List<CommonBean>> subscriber = new Subscriber<List<CommonBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (time < 3) {
                    getUsuallyCommon(time + 1);
                }

            }

            @Override
            public void onNext(List<CommonBean> commonConfigBeans) {

                // The list is replaced only when the response is non-empty, so an empty reply
                // keeps any earlier phrases or leaves commons null.
                if (VerificationUtil.getSize(commonConfigBeans) > 0) {
                    commons = new ArrayList<>();
                    for (int i = 0; i < commonConfigBeans.size(); i++) {
                        commons.add(commonConfigBeans.get(i).getName());
                    }
                }
            }
        };
        mCompositeSubscription.add(subscriber);
        HttpManager.getUsuallyCommon(subscriber);
    }

    private void upload(String bq, String jd, String dz, String remark, String yqTime, String status, String activityType, ArrayList<File> files, String actualFinishTime) {
        // Reset on every save, so thumbnails from an earlier attempt are no longer tracked.
        thumbFiles = new ArrayList<>();
        dialog.show();
        // Each picked file is compressed through NativeImageLoader on an io thread and written
        // beside the original as "thumb_" plus its name. Results are delivered on the main thread.
        Observable.from(files).map(new Func1<File, File>() {
            @Override
            public File call(File file) {
                Log.e("mx", "压缩前:" + file.getAbsolutePath());
                File thumbFile = null;
                try {
                    byte[] bytes = NativeImageLoader.getInstance().getThumbBitmapForFile(file, true);
                    thumbFile = new File(file.getParent(), "thumb_" + file.getName());
                    // createNewFile runs only when the copy is missing; opening the
                    // FileOutputStream truncates an existing copy anyway.
                    if (!thumbFile.exists()) {
                        if (thumbFile.createNewFile()) {
                            Log.e("mx", "临时图片文件创建成功");
                        }
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(thumbFile);
                    try {
                        fileOutputStream.write(bytes);
                        fileOutputStream.flush();
                    } finally {
                        // Closing in finally releases the stream even when write or flush throws.
                        fileOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // An IOException turns that image into null, which onNext skips, so a failed
                    // image is dropped without stopping the rest.
                    return null;
                }
                return thumbFile;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        // Called once after every file has been handled. With no images,
                        // thumbFiles is empty and the record is submitted without pictures.
                        submit(bq, jd, dz, remark, yqTime, status, activityType, thumbFiles, actualFinishTime);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowToast.showToast("上传错误，请重试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(File imgFile) {
                        if (imgFile != null) {
                            thumbFiles.add(imgFile);
                            Log.e("mx", "压缩后:" + imgFile.getAbsolutePath());
                        }
                    }
                });
    }

    /**
     * 提交
     *
     * @param dz         地址
     * @param remark     备注
     * @param yqTime     预计完成时间
     * @param status     状态
     * @param finishTime 实际完成时间
     */
    private void submit(String bq, String jd, String dz, String remark, String yqTime,
                        String status, String activityType, List<File> imgs, String finishTime) {
        // Without READ_PHONE_STATE the thumbnails are deleted, a tip is shown and the dialog
        // closes, so no request is made.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            for (File thumb : imgs) {
                thumb.delete();
            }
            ShowToast.showToast(this, getString(R.string.permission_read_phone_state_tips));
            dialog.dismiss();
            return;
        }
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is read only after the permission check above passes.
        @SuppressLint("MissingPermission")
        String imei = telephonyManager.getDeviceId();
        Subscriber<ResponseBean> subscriber = new Subscriber<ResponseBean>() {
            @Override
            public void onCompleted() {
                // Success goes through deleteThumbFile, which dismisses the dialog and finishes
                // the screen with RESULT_OK.
                ShowToast.showToast(AcRecord.this, "添加成功");
                deleteThumbFile();
            }

            @Override
            public void onError(Throwable e) {
                ShowToast.showToast(AcRecord.this, HttpManager.checkLoadError(e));
                dialog.dismiss();

            }

            @Override
            public void onNext(ResponseBean responseBean) {

            }
        };
        mCompositeSubscription.add(subscriber);
        // HttpManager.submitRecord takes status before yqTime, unlike this method's own parameter
        // order.
        HttpManager.submitRecord(bq, jd, dz, remark, status, yqTime, imei, activityType, imgs, finishTime, subscriber);
    }


    /**
     * Holds six permissions in the same order as the six tip strings in getPermissionInfoTips.
     */
    @Override
    protected String[] getPermissionArrays() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.GET_TASKS,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE
        };
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[]{
                R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
        };
    }

    protected void actionLeft(View v) {
        finish();
    }

    protected void actionRight(View v) {
        // Saving goes ahead only when VerificationUtil.validator accepts the remark field.
        if (VerificationUtil.validator(this, ed_remark, "请输入备注")) {
            // The local systemCode shadows the field of the same name. Mode 2 maps to 1, mode 1 to
            // 2, and every other mode to 4.
            int systemCode;

            int flag = getIntent().getIntExtra("activity_num", 0);
            if (((Integer) flag).equals(2)) {
                systemCode = 1;
            } else {
                systemCode = ((Integer) flag).equals(1) ? 2 : 4;
            }
            // 获取adpater的照片数量
            int count = adapter.getCount();
            ArrayList<File> files = new ArrayList<>();
            AdImage.Item item;
            for (int i = 0; i < count; i++) {
                item = (AdImage.Item) adapter.getItem(i);
                // Only type 0 items become files, so the add tile is never uploaded.
                if (item.type == 0) {
                    files.add(new File(item.img));
                }
            }

            // The code then follows the expected-finish text. For example, mode 0 with a picked
            // date turns 4 into 1, and mode 2 with no date turns 1 into 4. Mode 1's code 2 is
            // never changed.
            if (4 == systemCode && !TextUtils.isEmpty(tv_pre_finish.getText())) {
                systemCode = 1;
            } else if (1 == systemCode && TextUtils.isEmpty(tv_pre_finish.getText())) {
                systemCode = 4;
            }
            String actualFinishTime = getFormatDate(TextUtilsX.getText(tv_pre_actual_finish));

            // Passes the raw TextView texts; the expected-finish text is in the yyyy/MM/dd form
            // written by onDatePicked.
            upload(getIntent().getStringExtra("key_host_part_id"),
                    getIntent().getStringExtra("key_host_part_section_id"),
                    getTextView(tv_location),
                    getTextView(ed_remark),
                    getTextView(tv_pre_finish),
                    String.valueOf(systemCode), getIntent().getStringExtra("activity_str"), files, getTextView(tv_pre_actual_finish));
        }
    }

    /**
     * Deletes each thumbnail on an io thread, then dismisses the dialog, sets RESULT_OK and
     * finishes. It does this on completion and on error alike, so a successful submit always
     * returns RESULT_OK.
     */
    private void deleteThumbFile() {
        if (VerificationUtil.noEmpty(thumbFiles)) {
            Observable.from(thumbFiles).map(new Func1<File, File>() {
                @Override
                public File call(File file) {
                    if (file.delete()) {
                        Log.e("mx", "临时图片文件删除成功");
                    }
                    return file;
                }
            })
                    .subscribeOn(Schedulers.io())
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
            // With nothing to delete the screen finishes at once, with the same RESULT_OK result.
            dialog.dismiss();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int action = v.getId();
        if (action == R.id.fl_toolbar_left) {
            actionLeft(v);

        } else if (action == R.id.fl_toolbar_right) {
            actionRight(v);

        } else if (action == R.id.tv_common) {
            // Opens the phrase dialog only once a fetch has filled commons; otherwise it shows a
            // toast.
            if (VerificationUtil.getSize(commons) > 0) {
                DialogCommonlyUsed dialogCommonlyUsed = new DialogCommonlyUsed(this, commons);
                dialogCommonlyUsed.setOnSelectItemListener(this);
                dialogCommonlyUsed.show();
            } else {
                ShowToast.showToast(this, "暂未获取到常用语");
            }

        } else if (action == R.id.fl_pre_finish) {
            // The isShowing check keeps a second tap from showing a picker that is already open.
            if (!picker.isShowing()) {
                picker.show();
            }
        } else if (action == R.id.fl_pre_actual_finish) {
            if (!actualPicker.isShowing()) {
                actualPicker.show();
            }
        } else if (action == R.id.img_iknow) {
            // The tips preference was already cleared when the overlay first appeared, so hiding
            // the views here is enough.
            ll_tips_top.setVisibility(View.GONE);
            img_iknow.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Collects every type 0 path as the default list, which the selector and the preview both
        // receive.
        ArrayList<String> lastPageImg = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            AdImage.Item item = (AdImage.Item) adapter.getItem(i);
            if (item.type == 0) {
                lastPageImg.add(item.img);
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", 9);
        bundle.putStringArrayList("default_list", lastPageImg);
        // Tapping the add tile opens the selector with a limit of 9 and REQUEST_CODE_RECORD_IMG.
        // Tapping any image opens the preview with the whole list rather than the tapped position.
        if (1 == ((AdImage.Item) adapter.getItem(position)).type) {
            jump(MultiImageSelectorActivity.class, bundle, RequestAndResultCode.REQUEST_CODE_RECORD_IMG);
        } else {
            jump(MultiImagePreviewActivity.class, bundle, false);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RequestAndResultCode.REQUEST_CODE_RECORD_IMG == requestCode && RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            // The selector's "select_result" replaces the whole grid; a null or empty result keeps
            // the current items.
            imgList = data.getStringArrayListExtra("select_result");
            if (VerificationUtil.noEmpty(imgList)) {
                adapter.clearList();
                for (int i = 0; i < imgList.size(); i++) {
                    adapter.add(new AdImage.Item(0, imgList.get(i)));
                }
                // The add tile is appended unless exactly 9 images were chosen. For example, 3
                // picks give 3 image cells plus the add tile, 4 cells in all.
                if (!(imgList.size() == 9)) {
                    adapter.add(new AdImage.Item(1, ""));
                }
            }
        }
    }

    @Override
    public void onSelectItem(int select, String item) {
        playDi();
        VerificationUtil.setViewValue(ed_remark, item);
    }

    /**
     * Accepts a day strictly after the current part's end time and no later than the next part's
     * end time. With end days of 10 and 20, day 10 is refused, 11 to 20 are shown, and 21 is
     * refused.
     */
    @Override
    public void onDatePicked(String year, String month, String day) {
        playDi();
        try {
            String nextPartEtime = getIntent().getStringExtra("key_host_to_part_next_part_etime");
            String timeStr = getIntent().getStringExtra("key_host_to_part_curr_part_etime");
            Date nextDate = DateUtils.StrToDate(getFormatDate(nextPartEtime), "yyyy/MM/dd");
            Date currDate = DateUtils.StrToDate(getFormatDate(timeStr), "yyyy/MM/dd");
            Date thisDate = DateUtils.StrToDate(year + "/" + month + "/" + day, "yyyy/MM/dd");
            if (currDate.getTime() < thisDate.getTime()) {
                if (thisDate.getTime() <= nextDate.getTime()) {
                    tv_pre_finish.setText(year + "/" + month + "/" + day);
                } else {
                    ShowToast.showToast(this, "不能晚于下个节点规定完成时间");
                }
            } else {
                // The refusal text depends on the "key_host_to_part_delay_isfirst" extra: true
                // names the last delay time, false names the node's set finish time.
                if (getIntent().getBooleanExtra("key_host_to_part_delay_isfirst", false)) {
                    ShowToast.showToast(this, "不能早于上次延期时间");
                } else {
                    ShowToast.showToast(this, "不能早于该节点规定完成时间");
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
