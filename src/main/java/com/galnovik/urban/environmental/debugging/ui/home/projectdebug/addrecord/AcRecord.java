/*
 * Screen for one debug-node record: when the "lookRecord" extra is false the user picks up to
 * AdImage.MAXCOUNT images, writes a remark and may choose a delayed finish date, then uploads;
 * when it is true an existing record is shown read-only. initView reads the extras, and
 * initListener and initData then branch on isLookRecord. Saving runs onRightClick, then upload,
 * which compresses each image into a "thumb_" file on an io thread, then addDebugStepNodeRecord,
 * which posts a multipart request. On success deleteThumbFile removes the thumbnails and finishes
 * with RESULT_OK. The date picker's bounds come from intent extras for the current and next node
 * end dates.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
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

import com.galnovik.bttenlibrary.location.LocationUtil;
import com.galnovik.bttenlibrary.ui.img.MultiImagePreviewActivity;
import com.galnovik.bttenlibrary.util.DateUtils;
import com.galnovik.bttenlibrary.util.DensityUtil;
import com.galnovik.bttenlibrary.util.LogUtil;
import com.galnovik.bttenlibrary.util.NativeImageLoader;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.CommonBean;
import com.galnovik.urban.environmental.debugging.bean.DebugStepMultiItemBean2;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord.adapter.AdImage;
import com.galnovik.urban.environmental.debugging.view.wheel.picker.DatePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectListener;
import com.mcxtzhang.indexlib.utils.RequestPermissionsUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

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

public class AcRecord extends BaseActivity implements DialogCommonlyUsed.OnSelectItemListener, DatePicker.OnYearMonthDayPickListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Tip overlay: ll_tips_top is the overlay, v_tips_top is a spacer whose height is set from the
     * screen position of fl_pre_finish, and img_iknow dismisses both.
     */
    private LinearLayout ll_tips_top;
    private View v_tips_top;
    private ImageView img_iknow;
    private GridView gridView;
    private TextView tv_common;
    private EditText ed_remark;
    private TextView tv_pre_finish_label;
    private TextView tv_pre_finish;
    private FrameLayout fl_pre_finish;
    private TextView tv_location;
    private View v_split;

    /**
     * Grid adapter holding TYPE_IMG items, plus a trailing TYPE_BTN add tile in add mode whenever
     * fewer than MAXCOUNT images are chosen.
     */
    private AdImage adapter;
    /**
     * Built only in add mode and stays null in view mode.
     */
    private DatePicker picker;

    /**
     * Phrases loaded by getUsuallyCommon; stays null until that request succeeds with data, and
     * onClick checks its size before opening the phrase dialog.
     */
    private List<String> commons;

    //上传的图片
    private ArrayList<String> imgList;
    /**
     * Created only in add mode; shown at the start of upload and dismissed on compression error,
     * on post error, or just before the screen finishes.
     */
    private ProgressDialog dialog;

    /**
     * Compressed copies written next to the originals; rebuilt on each upload call, filled in
     * onNext, posted by addDebugStepNodeRecord and deleted by deleteThumbFile.
     */
    private ArrayList<File> thumbFiles;

    /**
     * Intent keys: the int under KEY picks the record type in onRightClick, and the string under
     * KEY_STR is handed to upload.
     */
    protected static final String KEY = "activity_num";
    protected static final String KEY_STR = "activity_str";

    //调试系统传递过来的参数
    private String itemId;
    /**
     * These ids are sent as the itemId, debugId and debugNodeId form fields.
     */
    private String debugStepId;
    private String debugStepNodeId;
    /**
     * Record shown in view mode, read from the "debugStepRecordBean" parcelable extra.
     */
    private DebugStepMultiItemBean2 debugStepRecordBean;
    //是否为查看记录
    private boolean isLookRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_record;
    }

    @Override
    protected void initView() {
        // Reads isLookRecord and debugStepRecordBean first; initListener and initData branch on
        // them.
        getIntentData();
        ll_tips_top = findViewById(R.id.ll_tips_top);
        v_tips_top = findViewById(R.id.v_tips_top);
        img_iknow = findViewById(R.id.img_iknow);
        gridView = findViewById(R.id.gridView);
        tv_common = findViewById(R.id.tv_common);
        ed_remark = findViewById(R.id.ed_remark);
        tv_pre_finish_label = findViewById(R.id.tv_pre_finish_label);
        tv_pre_finish = findViewById(R.id.tv_pre_finish);
        fl_pre_finish = findViewById(R.id.fl_pre_finish);
        tv_location = findViewById(R.id.tv_location);
        v_split = findViewById(R.id.v_split);

    }

    @Override
    protected void initListener() {
        gridView.setOnItemClickListener(this);
        tv_common.setOnClickListener(this);
        // The picker exists only in add mode, so the date row is made clickable only then.
        if (!isLookRecord) {
            fl_pre_finish.setOnClickListener(this);
        }
        img_iknow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //运行时权限
        RequestPermissionsUtils.with(this)
                .permission(getPermissionArrays())
                .request(new RequestPermissionsUtils.RequestListener() {
                    @Override
                    public void onRequestSuccess() {

                    }
                });
        // bindToolTitleText also sets the titles and the one-time tip; its result is true in view
        // mode.
        boolean isViewingRecord = bindToolTitleText();
        adapter = new AdImage(this);
        if (!isViewingRecord) {
            //拍照或添加
            adapter.setEnableDel(true);
            // TYPE_BTN with an empty path is the add tile; TYPE_IMG items carry image paths.
            adapter.add(new AdImage.Item(AdImage.TYPE_BTN, ""));

            // Order matters: the picker is styled, its year range is set, and then bindDate picks
            // the default date and registers this activity as the pick listener.
            picker = new DatePicker(this, 0);
            setPickerStyle(picker);
            setYearRange();
            bindDate();

            //地址
            VerificationUtil.setViewValue(tv_location, LocationUtil.getCurrAddress(), "暂未获取到您的位置");
            //加载常用语
            getUsuallyCommon();

            dialog = new ProgressDialog(this);
            dialog.setMessage("请稍候...");
        } else {
            bindDataInDebugSystem();
        }

        // Set after filling in both modes, so the grid starts with either the add tile or the
        // record's images.
        gridView.setAdapter(adapter);
    }

    /**
     * Hides the phrase button in both modes and sets the title. In add mode it also adds the save
     * action and may schedule the tip overlay, then returns false; in view mode it returns true.
     */
    private boolean bindToolTitleText() {
        tv_common.setVisibility(View.GONE);
        if (isLookRecord) {
            setTitle(getString(R.string.ac_record_title_look));
            return true;
        } else {
            setTitle(getString(R.string.ac_record_title_add));
            setRightTitle(getString(R.string.ac_record_title_save));
            //功能流程提示
            if (SharePreferenceUtils.getValueByBoolean("sp_key_record_tips", true)) {
                // Waits for a layout pass, because getLocationOnScreen reports zeros before the
                // row has been laid out.
                fl_pre_finish.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ll_tips_top.setVisibility(View.VISIBLE);
                        int[] location = new int[2];//数值2：xy轴的坐标  x location[0]  y location[1]
                        fl_pre_finish.getLocationOnScreen(location);//返回的是控件距离屏幕左（上）的坐标
                        LinearLayout.LayoutParams params_v = (LinearLayout.LayoutParams) v_tips_top.getLayoutParams();
                        //7为偏移量
                        params_v.height = location[1] - DensityUtil.dip2px(AcRecord.this, 7);
                        LogUtil.e(Arrays.toString(location));

                        img_iknow.setVisibility(View.VISIBLE);
                        //监听完 删除
                        fl_pre_finish.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                        SharePreferenceUtils.savePreferences("sp_key_record_tips", false);
                    }
                });
            }
            return false;
        }
    }

    /**
     * 设置选择器默认选中的年月日
     */
    private void bindDate() {
        // The default pick is the day after the current node's end date, or the day after today
        // when that extra is empty. The day part is incremented as a number and the date is
        // reparsed, so a value such as day 32 is resolved by DateUtils.StrToDate.
        try {
            String currPartETime = getIntent().getStringExtra("key_host_to_part_curr_part_etime");
            String[] dateStrings;
            // Today is split on "-" as DateUtils.DateToStr formats it, while the extra is first
            // normalised to slashes by getFormatDate.
            if (TextUtils.isEmpty(currPartETime)) {
                dateStrings = DateUtils.DateToStr(new Date()).split("-");
            } else {
                dateStrings = getFormatDate(currPartETime).split("/");
            }
            int delayDay = Integer.parseInt(dateStrings[2]);

            Date date = DateUtils.StrToDate(dateStrings[0] + "-" + dateStrings[1] + "-" + (delayDay + 1), "yyyy-MM-dd");
            // Re-splitting the reparsed date gives the picker the normalised year, month and day.
            dateStrings = DateUtils.DateToStr(date).split("-");
            picker.setSelectedItem(Integer.parseInt(dateStrings[0]), Integer.parseInt(dateStrings[1]), Integer.parseInt(dateStrings[2]));

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            picker.setOnDatePickListener(this);
        }
    }


    /**
     * 选择器的年份范围
     */
    private void setYearRange() {
        // The start year comes from the current node end date and the end year from the next node
        // end date; each falls back to the current calendar year.
        picker.setRange(getDelayStartYear(), getDelayMaxYear());
    }

    /**
     * 获取起始年份
     *
     * @return
     */
    private int getDelayStartYear() {
        try {
            String currAStartDate = getIntent().getStringExtra("key_host_to_part_curr_part_etime");
            // A missing extra makes getFormatDate return "", the split yields a single empty part
            // and parseInt throws, so the catch returns the current year.
            String[] dateStrings = getFormatDate(currAStartDate).split("/");
            return Integer.parseInt(dateStrings[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return Calendar.getInstance().get(Calendar.YEAR);
        }
    }

    /**
     * 获取截止年份
     *
     * @return
     */
    private int getDelayMaxYear() {
        try {
            String nextAEndDate = getIntent().getStringExtra("key_host_to_part_next_part_etime");
            String[] dateStrings = getFormatDate(nextAEndDate).split("/");
            return Integer.parseInt(dateStrings[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return Calendar.getInstance().get(Calendar.YEAR);
        }
    }

    /**
     * 获取基本符合格式的时间
     *
     * @return
     */
    private String getFormatDate(String formatDate) {
        // Normalises to "yyyy/MM/dd". Input containing "/" is returned as is without checking;
        // other input is parsed as "yyyy-MM-dd". Empty, null or unparsable input gives "", which
        // callers turn into a parse failure.
        if (TextUtils.isEmpty(formatDate)) {
            return "";
        }
        try {
            //日期为符合格式的情况
            if (formatDate.contains("/")) {
                return formatDate;
            } else {
                Date date = DateUtils.StrToDate(formatDate, "yyyy-MM-dd");
                if (date == null) {
                    return "";
                }
                return DateUtils.DateToStr(date, "yyyy/MM/dd");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void setPickerStyle(DatePicker picker) {
        //wheelview 的颜色
        picker.setCancelVisible(true);
        // Empty cancel and title texts leave only the wheel and submit button styled below.
        picker.setCancelText("");
        picker.setTitleText("");
        picker.setLineColor(getColor(R.color.picker_line));
        picker.setTopLineColor(getColor(R.color.picker_top_line));
        picker.setTopBackgroundColor(getColor(R.color.picker_top_bg));
        picker.setSubmitTextColor(getColor(R.color.picker_confirm_font));
        picker.setTextColor(getColor(R.color.picker_item_focus_font), getColor(R.color.picker_item_normal_font));
        picker.setTextSize(13);
    }

    /**
     * 获取常用语
     */
    private void getUsuallyCommon() {
        // Asynchronous. commons is replaced only on success with non-null data; a failure leaves
        // it unchanged, so the phrase dialog then shows a toast instead of opening.
        HttpManager.getUsuallyCommon(new HttpCallBack<CommonBean>(CommonBean.class) {
            @Override
            public void onRequestSucceed(CommonBean data) {
                if (data != null && data.getData() != null) {
                    commons = new ArrayList<>();
                    for (CommonBean.DataBean bean : data.getData()) {
                        commons.add(bean.getName());
                    }
                }
            }

            @Override
            public void onRequestFail(String error) {

            }
        });
    }

    /**
     * 先压缩图片，再上传
     *
     * @param partId
     * @param sectionId
     * @param location
     * @param remark
     * @param finishTime
     * @param recordType
     * @param activity_str
     * @param imgs
     */
    private void upload(String partId, String sectionId, String location, String remark, final String finishTime, final String recordType,
                        String activity_str, final ArrayList<File> imgs) {

        // A fresh list on every call keeps a retry from resending thumbnails from an earlier
        // attempt.
        thumbFiles = new ArrayList<>();
        dialog.show();
        //同时压缩多张图片
        Observable.from(imgs)
                .map(new Func1<File, File>() {
                    @Override
                    public File call(File file) {
                        Log.e("mx", "压缩前:" + file.getAbsolutePath());
                        try {
                            byte[] bytes = NativeImageLoader.getInstance()
                                    .getThumbBitmapForFile(file, true);
                            // The thumbnail sits next to the original with a "thumb_" prefix; an
                            // existing file with that name is overwritten by the stream below.
                            File thumbFile = new File(file.getParent(), "thumb_" + file.getName());
                            if (!thumbFile.exists()) {
                                if (thumbFile.createNewFile()) {
                                    Log.e("mx", "临时图片文件创建成功");
                                }
                            }
                            FileOutputStream fos = new FileOutputStream(thumbFile);
                            // The stream is closed even if the write fails; that IOException is
                            // caught below and the file maps to null.
                            try {
                                fos.write(bytes);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                            return thumbFile;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return null;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        addDebugStepNodeRecord(thumbFiles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("上传错误，请重试");
                        dialog.dismiss();
                    }

                    @Override
                    public void onNext(File file) {
                        if (file != null) {
                            thumbFiles.add(file);
                            Log.e("mx", "压缩后:" + file.getAbsolutePath());
                        }

                    }
                });

    }

    /**
     * Requested in initData with an empty success callback, so the screen does not wait on the
     * answer.
     */
    protected String[] getPermissionArrays() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    protected int[] getPermissionInfoTips() {
        return new int[]{
                R.string.permission_write_external_storage_tips,
                R.string.permission_read_phone_state_tips,
                R.string.permission_get_task_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips,
                R.string.permission_access_network_state_tips};
    }

    @Override
    public void onRightClick(View v) {
        // A count of 2 or more means at least one image, because with no images the grid holds
        // only the add tile (count 1). A full grid of MAXCOUNT images has no tile and still
        // passes.
        if (adapter.getCount() >= 2) {
            if (VerificationUtil.validator(this, ed_remark, "请输入备注")) {

                // Base mapping: KEY 2 gives type 1, KEY 1 gives type 2, and any other value,
                // including a missing extra (0), gives type 4.
                int recordType = 2;
                if (getIntent().getIntExtra(KEY, 0) == 2) {
                    recordType = 1;
                } else if (getIntent().getIntExtra(KEY, 0) != 1) {
                    recordType = 4;
                }

                ArrayList<File> imgs = new ArrayList<>();
                for (int i = 0; i < adapter.getCount(); i++) {
                    // Only TYPE_IMG items are real images; the add tile is left out.
                    if (((AdImage.Item) adapter.getItem(i)).type == AdImage.TYPE_IMG)
                        imgs.add(new File(((AdImage.Item) adapter.getItem(i)).img));
                }

                // Adjusts for the date row: type 4 with a picked date becomes 1, and type 1
                // without one becomes 4. Example: KEY 0 plus a date gives 4 then 1; KEY 2 with no
                // date gives 1 then 4; KEY 1 stays 2 either way.
                if (4 == recordType && !TextUtils.isEmpty(tv_pre_finish.getText())) {
                    recordType = 1;
                } else if (1 == recordType && TextUtils.isEmpty(tv_pre_finish.getText())) {
                    recordType = 4;
                }

                // The request built after compression reads its form fields from the views and the
                // ids stored by getIntentData.
                upload(getIntent().getStringExtra("key_host_part_id")
                        , getIntent().getStringExtra("key_host_part_section_id")
                        , TextUtilsX.getText(tv_location)
                        , TextUtilsX.getText(ed_remark)
                        , TextUtilsX.getText(tv_pre_finish)
                        , String.valueOf(recordType)
                        , getIntent().getStringExtra(KEY_STR)
                        , imgs);
            }
        } else {
            ToastUtils.show("请选择图片");
        }

    }

    /**
     * Runs after a successful post. Each thumbnail is deleted on an io thread; File.delete reports
     * failure by returning false rather than throwing. Both completion and error close the dialog,
     * return RESULT_OK and finish, so the screen closes once the server accepted the record. With
     * no thumbnails it finishes directly.
     */
    private void deleteThumbFile() {
        if (VerificationUtil.noEmpty(thumbFiles)) {
            Observable.from(thumbFiles)
                    .map(new Func1<File, File>() {
                        @Override
                        public File call(File file) {
                            boolean isSuccess = file.delete();
                            if (isSuccess) {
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
            dialog.dismiss();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The chosen phrase comes back through onSelectItem, which writes it into the remark
            // field.
            case R.id.tv_common:
                if (VerificationUtil.getSize(commons) > 0) {
                    DialogCommonlyUsed dialog = new DialogCommonlyUsed(this, commons);
                    dialog.setOnSelectItemListener(this);
                    dialog.show();
                } else {
                    ToastUtils.show("暂未获取到常用语");
                }
                break;
            case R.id.fl_pre_finish:
                // Prevents stacking a second picker on repeated taps.
                if (!picker.isShowing()) {
                    picker.show();
                }

                break;
            case R.id.img_iknow:
                // Hides the overlay only for this screen; the preference was already set to false
                // when it was shown.
                ll_tips_top.setVisibility(View.GONE);
                img_iknow.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Collects the current image paths for the preview; the add tile is left out.
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((AdImage.Item) adapter.getItem(i)).type == AdImage.TYPE_IMG)
                imgs.add(((AdImage.Item) adapter.getItem(i)).img);
        }
        Bundle bundle = new Bundle();
        //需要控制选择图片的张数
        bundle.putInt("max_select_count", AdImage.MAXCOUNT);
        bundle.putStringArrayList("default_list", imgs);

        // TYPE_BTN is the add tile and opens the selector, limited to 9 images; any other tile opens
        // the preview with all current image paths.
        if (AdImage.TYPE_BTN == ((AdImage.Item) adapter.getItem(position)).type) {
            ImageSelectActivity.start(this, AdImage.MAXCOUNT, new ImageSelectListener() {
                @Override
                public void onImageSelected(ArrayList<String> imageList) {
                    // A null result is ignored, and an empty list also leaves the grid untouched.
                    // Otherwise the whole grid is replaced by the returned paths.
                    if (imageList == null) return;
                    imgList = imageList;
                    if (VerificationUtil.noEmpty(imgList)) {
                        adapter.clearList();
                        for (int i = 0; i < imgList.size(); i++) {
                            adapter.add(new AdImage.Item(AdImage.TYPE_IMG, imgList.get(i)));
                        }
                        // Example with 9 as the limit: picking 3 gives 3 images plus the tile
                        // (count 4); picking 9 gives 9 images and no tile.
                        if (imgList.size() != AdImage.MAXCOUNT) {
                            adapter.add(new AdImage.Item(AdImage.TYPE_BTN, ""));
                        }
                    }
                }
            });

        } else {
            // The preview gets the bundle with the limit and every current image path.
            startActivity(MultiImagePreviewActivity.class, bundle);
        }
    }

    @Override
    public void onSelectItem(int position, String content) {
        // Replaces, rather than appends to, the remark text.
        VerificationUtil.setViewValue(ed_remark, content);
    }


    @Override
    public void onDatePicked(String year, String month, String day) {
        // A pick is accepted only if it is strictly after the current node end date and not after
        // the next node end date, and, when a previous delay date extra is present, strictly after
        // that date too. If parsing throws, or yields null so getTime throws, the pick is dropped
        // without a toast.
        try {
            String nextAEndDate = getIntent().getStringExtra("key_host_to_part_next_part_etime");
            String currAEndDate = getIntent().getStringExtra("key_host_to_part_curr_part_etime");
            Date nextEndDate = DateUtils.StrToDate(getFormatDate(nextAEndDate), "yyyy/MM/dd");
            Date endDate = DateUtils.StrToDate(getFormatDate(currAEndDate), "yyyy/MM/dd");

            StringBuilder sb = new StringBuilder();
            sb.append(year).append("/").append(month).append("/").append(day);
            Date delayDate = DateUtils.StrToDate(sb.toString(), "yyyy/MM/dd");

            //延迟的时间不能小于该节点规定的完成时间，不能大于下一个节点的规定的完成的时间
            if (endDate.getTime() < delayDate.getTime()) {
                if (delayDate.getTime() > nextEndDate.getTime()) {
                    ToastUtils.show("不能晚于下个节点规定完成时间");
                } else {
                    //上次延期时间
                    String currAStartDate = getIntent().getStringExtra("key_host_to_part_delay_isfirst");

                    if (!TextUtils.isEmpty(currAStartDate)) {
                        Date startDate = DateUtils.StrToDate(getFormatDate(currAStartDate), "yyyy/MM/dd");
                        // A pick equal to the previous delay date is rejected, as is any earlier
                        // one.
                        if (delayDate.getTime() <= startDate.getTime()) {
                            ToastUtils.show("不能早于上次延期时间");
                        } else {
                            // Stored as the picker's strings joined by "/", the same text later
                            // sent as debugTime.
                            tv_pre_finish.setText(sb.toString());
                        }
                    } else {
                        tv_pre_finish.setText(sb.toString());
                    }

                }
            } else {
                ToastUtils.show("不能早于该节点规定完成时间");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getIntentData() {
        // With no extras every field keeps its default, so isLookRecord is false and the screen
        // opens in add mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            itemId = bundle.getString("itemId");
            debugStepId = bundle.getString("debugStepId");
            debugStepNodeId = bundle.getString("debugStepNodeId");
            isLookRecord = bundle.getBoolean("lookRecord");
            debugStepRecordBean = bundle.getParcelable("debugStepRecordBean");
        }
    }

    /**
     * 给调试系统绑定数据
     */
    private void bindDataInDebugSystem() {
        // debugStepRecordBean must be non-null in view mode. No add tile is added and deleting is
        // disabled, so the grid only previews images.
        adapter.setEnableDel(false);
        ArrayList<AdImage.Item> items = new ArrayList<>();
        if (VerificationUtil.noEmpty(debugStepRecordBean.getImgs())) {
            for (int i = 0; i < debugStepRecordBean.getImgs().size(); i++) {
                items.add(new AdImage.Item(AdImage.TYPE_IMG, debugStepRecordBean.getImgs().get(i)));
            }
        }
        // View mode adds no add tile, so every grid item is an image that opens the preview.
        adapter.addList(items, false);
        VerificationUtil.setViewValue(tv_location, debugStepRecordBean.getLocation());
        VerificationUtil.setViewValue(ed_remark, debugStepRecordBean.getContent());
        // Disabled so the shown remark cannot be edited.
        ed_remark.setEnabled(false);
        // The date row is hidden when the record has no extension; otherwise it shows the value
        // with its drawables removed.
        if (TextUtils.isEmpty(debugStepRecordBean.getExtension())) {
            fl_pre_finish.setVisibility(View.GONE);
        } else {
            tv_pre_finish.setText(debugStepRecordBean.getExtension());
            tv_pre_finish.setCompoundDrawables(null, null, null, null);
        }
    }



    private void addDebugStepNodeRecord(ArrayList<File> thumbFiles) {

        // Multipart POST carrying the ids, the location, date and remark view texts, and the uid
        // from preferences.
        PostRequest<String> params = OkGo.<String>post("http://server.example:8083/addDebugNodeRecord")
                .isMultipart(true)
                .params("itemId", itemId)
                .params("debugId", debugStepId)
                .params("debugNodeId", debugStepNodeId)
                .params("debugLocation", tv_location.getText().toString())
                .params("debugTime", tv_pre_finish.getText().toString())
                .params("debugRemark", ed_remark.getText().toString())
                .params("uid", SharePreferenceUtils.getValueByString("debugSystemUId"));

        // An index suffix gives each thumbnail its own part name (debugImgs0, debugImgs1, ...) in
        // the order compression delivered them.
        for (int i = 0; i < thumbFiles.size(); i++) {
            Log.e("mx", "上传时:" + thumbFiles.get(i).getName());
            params.params("debugImgs" + i, thumbFiles.get(i));
        }
        // onSuccess shows a toast and hands off to deleteThumbFile, which closes the dialog and
        // finishes. onError closes the dialog but keeps the screen and its thumbnails.
        // convertResponse returns null, so the response body is not read.
        params.execute(new Callback<String>() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {

            }

            @Override
            public void onSuccess(Response<String> response) {
                ToastUtils.show("上传成功");
                deleteThumbFile();
            }

            @Override
            public void onCacheSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                dialog.dismiss();
                ToastUtils.show("上传失败");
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
