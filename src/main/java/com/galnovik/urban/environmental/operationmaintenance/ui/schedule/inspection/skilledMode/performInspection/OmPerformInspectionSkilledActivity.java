/*
 * Runs an inspection one check item at a time. It loads measurement units first, then the task's
 * items, flattens them into projectList and shows one item through handlerInspectionItemData. Each
 * commit may upload a photo or video, then posts the result and caches any failed part through
 * InspectionDataCacheUtils. It moves to the next item from the post's onFinish. currentPosition
 * always points one past the item on screen, so the last item is detected as projectList.size() ==
 * currentPosition. The four status toggles, the text field and pictureFile hold the per-item state
 * that handlerInspectionItemData resets; after the last commit the report screen opens and this
 * one finishes.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.skilledMode.performInspection;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.OmPerformInspectionCallback;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.OmPerformInspectionOperate;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.abnormalAlarmDialog.OmPerformInspectionAbnormalAlarmDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.inspectionReport.OmInspectionReportActivity;
import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.bean.om.CheckResultBean;
import com.mcxtzhang.indexlib.bean.om.CheckResultDataCacheBean;
import com.mcxtzhang.indexlib.bean.om.InspectionProjectListBean;
import com.mcxtzhang.indexlib.bean.om.OmDeviceListBean;
import com.mcxtzhang.indexlib.bean.om.UnitMeasurementBean;
import com.mcxtzhang.indexlib.bean.om.UploadFileBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.camera.CameraActivity2;
import com.mcxtzhang.indexlib.ui.camera.CameraListener;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MenuDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.netease.yunxin.kit.alog.ALog;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * OM执行巡检(熟练模式界面)
 */

public class OmPerformInspectionSkilledActivity extends BaseActivity implements OmPerformInspectionCallback, StatusAction, HintLayout.OnRetryListener, View.OnClickListener, OmPerformInspectionAbnormalAlarmDialog.InspectionAbnormalAlarmListener {

    /**
     * Picker menu entries: index 0 takes a photo that gets a watermark, index 1 records video,
     * which is why callers pass position == 1 to CameraActivity2.start.
     */
    private final List<String> menus = Arrays.asList("拍照", "摄像");

    /**
     * Starts from the AREA_NAME extra and is overwritten with each item's outer area name; used in
     * watermarks and passed to the alarm dialog.
     */
    private String areaName;

    private TextView mTitleName;
    private TextView mTitleName2;
    private TextView mTvStandardValue;
    private TextView mTvItemNormal;

    private TextView mTvOmPerformInspectionSkilledMaintenance;
    private TextView mTvOmPerformInspectionSkilledSpare;
    private TextView mTvOmPerformInspectionSkilledDeactivate;

    private RecyclerView mRcvOmPerformInspectionSkilled;

    private FrameLayout mFlOmPerformInspectionSkilledAbnormalAlarm;
    private FrameLayout mFlOmPerformInspectionSkilledCheckReport;

    private Switch mSwitch;

    private TextView mTvOmPerformInspectionSkilledNext;

    private OmPerformInspectionSkilledAdapter performInspectionSkilledAdapter;
    private OmPerformInspectionOperate performInspectionOperate;

    private TextView mTvOmPerformInspectionSkilledAbnormalName;
    private EditText mEtOmPerformInspectionSkilledAbnormalValue;

    private ImageView mPictureView;
    private ImageView mPictureSelectView;
    private ImageView mPictureDeleteView;
    private OmPerformInspectionAbnormalAlarmDialog abnormalAlarmDialog;

    /**
     * id_2 holds the OBJECT_ID extra and is only forwarded to the alarm dialog. The currentCheck
     * fields are refreshed for every item shown. areaId and deviceId start from extras but are
     * replaced by the item's outer ids. currentCheckPhoto equal to "1" makes a picture mandatory
     * before commit.
     */
    private String type, routeId, taskId, id_2,
            currentCheckItemId, currentCheckItemName, areaId, deviceId, currentCheckPhoto;
    /**
     * Built on the first commit and reused; shown before the upload or post and dismissed at the
     * end of the result post's onFinish.
     */
    private LoadingDialog.Builder loading;

    /**
     * Stays null if the unit request returns null data, in which case item names get no unit
     * label.
     */
    private List<UnitMeasurementBean.DataBean> unitMeasurement;
    /**
     * Flattened items from every record of the device list, minus items awaiting resubmission;
     * replaced with a new list on each load.
     */
    private List<OmDeviceListBean.DataBean.RecordsBean.ProjectListBean> projectList = new ArrayList<>();

    /**
     * Picture or video for the current item; null means the commit uploads nothing. Cleared when
     * an item is shown or the delete icon is tapped.
     */
    private File pictureFile;
    /**
     * Post-incremented whenever an item is shown, so it stays one past the displayed index. With 3
     * items, showing index 0 leaves 1 and showing index 2 leaves 3, and 3 == size marks the last
     * item.
     */
    private int currentPosition = 0;

    // 标记当前上传的检查结果中是否有图片文件需要上传
    private boolean isNeedUploadFile;
    // 标记当前上传的文件是否上传成功了
    private boolean fileUploadSuccess;
    /**
     * Text typed before a status toggle cleared the field, put back when that toggle is switched
     * off; one value is shared by all four toggles.
     */
    private String currentValueText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_perform_inspection_skilled_mode;
    }

    @Override
    protected void initView() {
        mRcvOmPerformInspectionSkilled = findViewById(R.id.rcv_om_perform_inspection_skilled);

        mSwitch = findViewById(R.id.sw_inspection_skilled);

        performInspectionSkilledAdapter = new OmPerformInspectionSkilledAdapter();
        performInspectionSkilledAdapter.bindToRecyclerView(mRcvOmPerformInspectionSkilled);

        mFlOmPerformInspectionSkilledAbnormalAlarm = findViewById(R.id.fl_om_perform_inspection_skilled_abnormal_alarm);
        mFlOmPerformInspectionSkilledCheckReport = findViewById(R.id.fl_om_perform_inspection_skilled_check_report);
        mTvOmPerformInspectionSkilledNext = findViewById(R.id.tv_om_perform_inspection_skilled_next);

        mTvOmPerformInspectionSkilledAbnormalName = findViewById(R.id.tv_om_perform_inspection_skilled_abnormal_name);
        mEtOmPerformInspectionSkilledAbnormalValue = findViewById(R.id.et_om_perform_inspection_skilled_abnormal_value);

        mPictureView = findViewById(R.id.iv_om_perform_inspection_skilled_abnormal_pic);
        mPictureSelectView = findViewById(R.id.iv_om_perform_inspection_skilled_abnormal_select);
        mPictureDeleteView = findViewById(R.id.iv_om_perform_inspection_skilled_abnormal_pic_delete);

        //标题1
        mTitleName = findViewById(R.id.tv_oom_perform_inspection_skilled_mode_title);
        //标题2
        mTitleName2 = findViewById(R.id.tv_oom_perform_inspection_skilled_mode_title2);

        mTvStandardValue = findViewById(R.id.tv_om_perform_inspection_skilled_abnormal_standard_value);
        //正常
        mTvItemNormal = findViewById(R.id.tv_om_perform_inspection_skilled_normal);

        //保养、备用、停用
        mTvOmPerformInspectionSkilledMaintenance = findViewById(R.id.tv_om_perform_inspection_skilled_maintenance);
        mTvOmPerformInspectionSkilledSpare = findViewById(R.id.tv_om_perform_inspection_skilled_spare);
        mTvOmPerformInspectionSkilledDeactivate = findViewById(R.id.tv_om_perform_inspection_skilled_deactivate);

    }

    @Override
    protected void initListener() {
        mTvOmPerformInspectionSkilledNext.setOnClickListener(this);
        mFlOmPerformInspectionSkilledAbnormalAlarm.setOnClickListener(this);
        mFlOmPerformInspectionSkilledCheckReport.setOnClickListener(this);
        mPictureView.setOnClickListener(this);
        mPictureDeleteView.setOnClickListener(this);
        mPictureSelectView.setOnClickListener(this);

        mTvItemNormal.setOnClickListener(this);

        mTvOmPerformInspectionSkilledMaintenance.setOnClickListener(this);
        mTvOmPerformInspectionSkilledSpare.setOnClickListener(this);
        mTvOmPerformInspectionSkilledDeactivate.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        areaName = getString("AREA_NAME");
        routeId = getString("ROUTE_ID");
        type = getString("TYPE");
        taskId = getString("TASK_ID");
        id_2 = getString("OBJECT_ID");
        areaId = getString("AREA_ID");
        deviceId = getString("DEVICE_ID");
        // The operate object is given this activity as its callback, and the chain starts with
        // units so unitMeasurement is ready before item names are labelled.
        performInspectionOperate = new OmPerformInspectionOperate(type, this);
        showLoading();
        performInspectionOperate.getUnitMeasurement();
        // Space-blocking filter for the result field.
        setEditTextInhibitInputSpace(mEtOmPerformInspectionSkilledAbnormalValue);
    }

    @Override
    public void onRightClick(View view) {
        // Title-bar right button acts like the Next button, with the same last-item test.
        boolean lastOneItem = projectList.size() == currentPosition;
        commitCurrentCheckItemData(lastOneItem);
    }

    @Override
    public void onResultUnitMeasurementSuccess(UnitMeasurementBean data) {
        if (data != null) {
            unitMeasurement = data.getData();
        }
        // The item list is requested even when data is null, so a missing unit dictionary only
        // costs the unit labels.
        performInspectionOperate.getPerformInspectionList(taskId, type);
    }

    @Override
    public void onResultUnitMeasurementFail(String errorMsg) {
        // The retry in onHintLayoutRetryClick requests only the item list, not the units again.
        showError(this);
    }

    /**
     * Items are taken from onResultDeviceListSuccess; this callback leaves the screen unchanged.
     */
    @Override
    public void onResultPerformInspectionListSuccess(List<InspectionProjectListBean.DataBean> dataBeans) {

    }

    @Override
    public void onResultPerformInspectionListFail(String errorMsg) {
        showError(this);
    }

    @Override
    public void onResultDeviceListSuccess(OmDeviceListBean bean) {
        // Empty state for a null bean, null data or records, or zero records.
        if (bean != null && bean.getData() != null && bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
            showComplete();
            List<OmDeviceListBean.DataBean.RecordsBean> recordsList = bean.getData().getRecords();
            // A fresh list, so a reload replaces items instead of appending to them.
            projectList = new ArrayList<>();
            for (OmDeviceListBean.DataBean.RecordsBean dataBean : recordsList) {
                if (dataBean.getProjectList() != null && dataBean.getProjectList().size() > 0) {
                    projectList.addAll(dataBean.getProjectList());
                }
            }

            // Ids of results that getNeedCommitAgainResultItemData returns for this task are
            // collected so those items are not asked for again.
            List<CheckResultDataCacheBean> needCommitAgainResultItemData = InspectionDataCacheUtils.getNeedCommitAgainResultItemData(taskId);
            List<String> ids = new ArrayList<>();
            for (CheckResultDataCacheBean needCommitAgainResultItemDatum : needCommitAgainResultItemData) {
                ids.add(needCommitAgainResultItemDatum.getCheckItemId());
            }
            if (needCommitAgainResultItemData.size() > 0) {
                projectList.removeIf(projectListBean -> ids.contains(projectListBean.getId()));
            }
            // If every item was removed as already cached, the empty state is shown instead of an
            // item.
            if (projectList.isEmpty()) {
                showEmpty();
                return;
            }

            // Shows the item at the current index (0 on first load) and moves currentPosition one
            // past it.
            handlerInspectionItemData(projectList, currentPosition++);
        } else {
            showEmpty();
        }
    }

    /**
     * Rejects an insertion only when the inserted text is exactly one space, and shows a toast. A
     * paste such as "a b" is not equal to " " and passes whole. setFilters replaces any filters
     * the field already had, such as a length limit from its layout.
     */
    private static void setEditTextInhibitInputSpace(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(" ")) {
                    ToastUtils.show("请勿输入空格");
                    // Returning "" discards the inserted text; returning null below keeps the
                    // input unchanged.
                    return "";
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});

    }

    @Override
    public void onResultDeviceListFail(String errorMsg) {
        showError(this);
    }

    @Override
    public HintLayout getHintLayout() {
        // Layout that StatusAction uses for the loading, empty and error states.
        return findViewById(R.id.hl_om_perform_inspection_skilled);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Reloads only the item list; unitMeasurement keeps whatever the first request set.
        showLoading();
        performInspectionOperate.getPerformInspectionList(taskId, type);
    }

    /**
     * 设置检查项数据
     *
     * @param projectList
     */
    private void handlerInspectionItemData(List<OmDeviceListBean.DataBean.RecordsBean.ProjectListBean> projectList, int position) {
        // Dropping the dialog makes onClick build a new one with this item's ids the next time the
        // alarm button is tapped.
        abnormalAlarmDialog = null;
        // On the last index the Next button and the title bar both read 完成检查. With 3 items,
        // position 2 matches 3 == 2 + 1.
        if (projectList.size() == position + 1) {
            // 最后一个
            TextUtilsX.setText(mTvOmPerformInspectionSkilledNext, "完成检查");
            setRightTitle("完成检查");
        }

        // After the final commit, onFinish passes position == size (3 of 3) and stops here, so the
        // last item's data stays on screen while the completed state is applied.
        if (position >= projectList.size()) return;
        OmDeviceListBean.DataBean.RecordsBean.ProjectListBean projectListBean = projectList.get(position);

        // When content is empty, the name view's visibility and text are left as they were.
        if (TextUtilsX.isNotEmpty(projectListBean.getContent())) {
            mTvOmPerformInspectionSkilledAbnormalName.setVisibility(View.VISIBLE);

            TextUtilsX.setText(mTvOmPerformInspectionSkilledAbnormalName, projectListBean.getContent());
            // The first unit whose value equals the item's measureUnit adds its label in
            // full-width parentheses. For example, content "Flow" with label "m3/h" shows
            // "Flow（m3/h）". Without a match only the content is shown.
            if (unitMeasurement != null && unitMeasurement.size() > 0 && TextUtilsX.isNotEmpty(projectListBean.getMeasureUnit())) {
                for (UnitMeasurementBean.DataBean datum : unitMeasurement) {
                    if (projectListBean.getMeasureUnit().equals(datum.getValue())) {
                        TextUtilsX.setText(mTvOmPerformInspectionSkilledAbnormalName, projectListBean.getContent() + "（" + datum.getLabel() + "）");
                        break;
                    }
                }
            }

        }
        // 输入框恢复
        mEtOmPerformInspectionSkilledAbnormalValue.setEnabled(true);
        // Field and all four toggles are reset so the previous item's status does not carry over.
        mEtOmPerformInspectionSkilledAbnormalValue.setHint("请输入");

        // 之前选择的正常，保养或者备用恢复
        mTvItemNormal.setSelected(false);
        mTvOmPerformInspectionSkilledMaintenance.setSelected(false);
        mTvOmPerformInspectionSkilledSpare.setSelected(false);
        mTvOmPerformInspectionSkilledDeactivate.setSelected(false);

        // 正常
        mTvItemNormal.setSelected(false);

        // 拍照镜头恢复
        mTvItemNormal.setSelected(false);
        // Picture state back to "none": thumbnail and delete icon hidden, picker shown, file
        // dropped.
        mPictureView.setVisibility(View.GONE);
        mPictureSelectView.setVisibility(View.VISIBLE);
        mPictureDeleteView.setVisibility(View.GONE);
        pictureFile = null;

        // 异常报警恢复
        mFlOmPerformInspectionSkilledAbnormalAlarm.setSelected(false);

        // 输入框恢复
        mEtOmPerformInspectionSkilledAbnormalValue.setText("");

        // Location follows the item, so watermarks, the alarm dialog and the submit params all use
        // this item's own area and device.
        areaName = projectListBean.getOuterAreaName();
        areaId = projectListBean.getOuterAreaId();
        deviceId = projectListBean.getOuterDeviceId();

        // 绑定数据
        TextUtilsX.setText(mTitleName, projectListBean.getOuterAreaName());
        TextUtilsX.setText(mTitleName2, projectListBean.getName());

        // Standard value line is hidden when the item has none.
        if (TextUtilsX.isNotEmpty(projectListBean.getStandardValue())) {
            mTvStandardValue.setVisibility(View.VISIBLE);
            TextUtilsX.setText(mTvStandardValue, "标准值：" + projectListBean.getStandardValue());
        } else {
            mTvStandardValue.setVisibility(View.GONE);
        }

        // Current name and id are read by the commit, the alarm dialog and the report screen.
        currentCheckItemName = projectListBean.getName();
        currentCheckItemId = projectListBean.getId();
        currentCheckPhoto=projectListBean.getForcePhotography();

    }

    @Override
    public void onClick(View v) {
        // Commits the item on screen, passing true when currentPosition equals size, which means
        // that item is the last.
        if (v == mTvOmPerformInspectionSkilledNext) {
            // 下一步（判断是否是最后一步）
            boolean lastOneItem = false;
            lastOneItem = projectList.size() == currentPosition;
            if (lastOneItem) {
                // 最后一步 调用提交接口
                commitCurrentCheckItemData(true);
            }else {
                commitCurrentCheckItemData(false);
            }

        } else if (v == mFlOmPerformInspectionSkilledAbnormalAlarm) {
            // Within one item the same dialog is reused, so reopening keeps its state until
            // handlerInspectionItemData clears it; listener and activity are reattached on every
            // open.
            if (abnormalAlarmDialog == null) {
                abnormalAlarmDialog = OmPerformInspectionAbnormalAlarmDialog.getInstance(taskId, type, currentCheckItemName, currentCheckItemId, areaName, id_2, areaId, deviceId);
            }
            abnormalAlarmDialog.setListener(OmPerformInspectionSkilledActivity.this);
            abnormalAlarmDialog.setActivity(this);
            abnormalAlarmDialog.show(getSupportFragmentManager(), null);

        } else if (v == mFlOmPerformInspectionSkilledCheckReport) {
            // Opens the report without finishing, so the user can return to the same item.
            startInspectionReportActivity(false);
        } else if (v == mPictureView) {
            // The delete icon is visible only while a picture is attached, so the preview opens
            // only when pictureFile is set.
            if (mPictureDeleteView.getVisibility() == View.VISIBLE) {
                ImagePreviewActivity.start(getContext(), pictureFile.getAbsolutePath());
            }

        } else if (v == mPictureSelectView) {
            // Menu position 0 takes a photo and position 1 a video; the callback gets the captured
            // file.
            new MenuDialog.Builder(this)
                    .setData(menus)
                    .setListener((position, item) -> CameraActivity2.start(this, position == 1, new CameraListener() {
                        @Override
                        public void onSelected(File file) {
                            mPictureDeleteView.setVisibility(View.VISIBLE);
                            // Photos are compressed at quality 50 into a new file. It is stamped
                            // with the area name, an item label (巡检名称 when type is "1", else
                            // 点检名称), the time and the user's full name, and written back over the
                            // compressed file. Videos are used as returned.
                            if (position == 0) {
                                String s = "1".equals(type)?
                                        "巡检名称:":"点检名称:";
                                //水印图片

                                pictureFile = BitmapUtils.compressByQuality(OmPerformInspectionSkilledActivity.this, file.getAbsolutePath(), 50);

                                Bitmap addTextWatermark = TextUtilsX.addTextWatermark(BitmapFactory.decodeFile(pictureFile.getAbsolutePath()),
                                        "设备名称:" + areaName
                                                + "\n" + s + currentCheckItemName
                                                + "\n时间:" + TimeUtils.getCurrentTime()
                                                + "\n执行人:" + OmUserUtils.getUserInfo().getFullName());
                                TextUtilsX.saveBitmapToFile(addTextWatermark, pictureFile);

                            } else  {
                                pictureFile = file;
                            }
                            // Swaps the picker for the thumbnail and loads the chosen file into
                            // it.
                            mPictureSelectView.setVisibility(View.GONE);
                            mPictureView.setVisibility(View.VISIBLE);
                            GlideUtils.load(pictureFile.getAbsolutePath(), mPictureView);
                        }
                    }))
                    .show();
        } else if (v == mPictureDeleteView) {
            // Hiding the delete icon also makes a forced-photo item block commit again, since that
            // check reads the icon's visibility.
            pictureFile = null;
            mPictureView.setVisibility(View.GONE);
            mPictureSelectView.setVisibility(View.VISIBLE);
            mPictureDeleteView.setVisibility(View.GONE);

        } else if (v == mTvItemNormal) {
            // 正常了

            mEtOmPerformInspectionSkilledAbnormalValue.setEnabled(mTvItemNormal.isSelected());
            // The field's enabled state was taken from the toggle before the flip, so selecting
            // disables input and deselecting enables it. Clearing the other three toggles keeps at
            // most one selected.
            mTvItemNormal.setSelected(!mTvItemNormal.isSelected());
            mTvOmPerformInspectionSkilledMaintenance.setSelected(false);
            mTvOmPerformInspectionSkilledSpare.setSelected(false);
            mTvOmPerformInspectionSkilledDeactivate.setSelected(false);
            if (mTvItemNormal.isSelected()) {
                // Saves the typed text before clearing, so switching the toggle off can put it
                // back.
                currentValueText = TextUtilsX.getText(mEtOmPerformInspectionSkilledAbnormalValue);
                mEtOmPerformInspectionSkilledAbnormalValue.setText("");
                mEtOmPerformInspectionSkilledAbnormalValue.setHint("正常");
                mEtOmPerformInspectionSkilledAbnormalValue.clearFocus();
            } else {
                // Restores the text saved when this toggle was switched on.
                TextUtilsX.setText(mEtOmPerformInspectionSkilledAbnormalValue, currentValueText);
                mEtOmPerformInspectionSkilledAbnormalValue.setHint("请输入");
            }
        } else {
            // Maintenance, spare and deactivate repeat the same toggle pattern with their own
            // hints; whichever is selected, getCheckResult submits 正常.
            if (v == mTvOmPerformInspectionSkilledMaintenance) {
                // 保养

                mEtOmPerformInspectionSkilledAbnormalValue.setEnabled(mTvOmPerformInspectionSkilledMaintenance.isSelected());
                // Flip maintenance and clear the other three toggles.
                mTvOmPerformInspectionSkilledMaintenance.setSelected(!mTvOmPerformInspectionSkilledMaintenance.isSelected());
                mTvItemNormal.setSelected(false);
                mTvOmPerformInspectionSkilledSpare.setSelected(false);
                mTvOmPerformInspectionSkilledDeactivate.setSelected(false);
                if (mTvOmPerformInspectionSkilledMaintenance.isSelected()) {
                    currentValueText = TextUtilsX.getText(mEtOmPerformInspectionSkilledAbnormalValue);
                    mEtOmPerformInspectionSkilledAbnormalValue.setText("");
                    mEtOmPerformInspectionSkilledAbnormalValue.setHint("维修");
                    mEtOmPerformInspectionSkilledAbnormalValue.clearFocus();
                } else {
                    TextUtilsX.setText(mEtOmPerformInspectionSkilledAbnormalValue, currentValueText);
                    mEtOmPerformInspectionSkilledAbnormalValue.setHint("请输入");
                }
            } else {
                if (v == mTvOmPerformInspectionSkilledSpare) {
                    // 备用

                    mEtOmPerformInspectionSkilledAbnormalValue.setEnabled(mTvOmPerformInspectionSkilledSpare.isSelected());
                    // Flip spare and clear the other three toggles.
                    mTvOmPerformInspectionSkilledSpare.setSelected(!mTvOmPerformInspectionSkilledSpare.isSelected());
                    mTvItemNormal.setSelected(false);
                    mTvOmPerformInspectionSkilledMaintenance.setSelected(false);
                    mTvOmPerformInspectionSkilledDeactivate.setSelected(false);
                    if (mTvOmPerformInspectionSkilledSpare.isSelected()) {
                        currentValueText = TextUtilsX.getText(mEtOmPerformInspectionSkilledAbnormalValue);
                        mEtOmPerformInspectionSkilledAbnormalValue.setText("");
                        mEtOmPerformInspectionSkilledAbnormalValue.setHint("备用");
                        mEtOmPerformInspectionSkilledAbnormalValue.clearFocus();
                    } else {
                        TextUtilsX.setText(mEtOmPerformInspectionSkilledAbnormalValue, currentValueText);
                        mEtOmPerformInspectionSkilledAbnormalValue.setHint("请输入");
                    }

                } else {
                    if (v == mTvOmPerformInspectionSkilledDeactivate) {
                        // 停用

                        mEtOmPerformInspectionSkilledAbnormalValue.setEnabled(mTvOmPerformInspectionSkilledDeactivate.isSelected());
                        // Flip deactivate and clear the other three toggles.
                        mTvOmPerformInspectionSkilledDeactivate.setSelected(!mTvOmPerformInspectionSkilledDeactivate.isSelected());
                        mTvItemNormal.setSelected(false);
                        mTvOmPerformInspectionSkilledMaintenance.setSelected(false);
                        mTvOmPerformInspectionSkilledSpare.setSelected(false);
                        if (mTvOmPerformInspectionSkilledDeactivate.isSelected()) {
                            currentValueText = TextUtilsX.getText(mEtOmPerformInspectionSkilledAbnormalValue);
                            mEtOmPerformInspectionSkilledAbnormalValue.setText("");
                            mEtOmPerformInspectionSkilledAbnormalValue.setHint("停用");
                            mEtOmPerformInspectionSkilledAbnormalValue.clearFocus();
                        } else {
                            TextUtilsX.setText(mEtOmPerformInspectionSkilledAbnormalValue, currentValueText);
                            mEtOmPerformInspectionSkilledAbnormalValue.setHint("请输入");
                        }
                    }
                }
            }
        }
    }

    private void startInspectionReportActivity(boolean isCommitReportNext) {
        // Report screen gets the task id, the current item id and the type.
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", taskId);
        bundle.putString("CHECK_ITEMS_ID", currentCheckItemId);
        bundle.putString("TYPE", type);
        if (isCommitReportNext) {
            // 完成检查跳转，需要关闭列表界面重新获取数据
            OmUserUtils.setFinishDeviceListActivity(true);
            // After the last commit this screen is finished behind the report; the report button
            // below keeps it open.
            startActivityFinish(OmInspectionReportActivity.class, bundle);
        } else {
            startActivity(OmInspectionReportActivity.class, bundle);

        }
    }

    @Override
    public void onInspectionAbnormalAlarmOpenCameraListener(String currentValueText) {
        // Camera for the alarm dialog: same menu and watermark as the main picker, plus an
        // abnormal-item line from the text the dialog passes in ("" when empty). The file, photo
        // or video, goes to the dialog through setImageFile and is not kept in pictureFile.
        new MenuDialog.Builder(this)
                .setData(menus)
                .setListener(new MenuDialog.MenuItemClick() {
                    @Override
                    public void onMenuItemClick(int position, String item) {
                        CameraActivity2.start(OmPerformInspectionSkilledActivity.this, position == 1, file -> {
                            if (position == 0) {

                                //水印图片
                                file = BitmapUtils.compressByQuality(OmPerformInspectionSkilledActivity.this, file.getAbsolutePath(), 50);
                                String s = "1".equals(type) ?
                                        "巡检名称:" : "点检名称:";
                                // 没有选择正常 保养 备用 停用
                                String abnormalText = !TextUtilsX.isNotEmpty(currentValueText) ? "" : currentValueText;
                                Bitmap addTextWatermark = TextUtilsX.addTextWatermark(BitmapFactory.decodeFile(file.getAbsolutePath()),
                                        "设备名称:" + areaName
                                                + "\n" + s + currentCheckItemName
                                                + "\n时间:" + TimeUtils.getCurrentTime()
                                                + "\n异常项:" + abnormalText
                                                + "\n执行人:" + OmUserUtils.getUserInfo().getFullName());
                                TextUtilsX.saveBitmapToFile(addTextWatermark, file);
                            }

                            // Uses the dialog that was opened for the current item.
                            abnormalAlarmDialog.setImageFile(file);
                        });
                    }
                })
                .show();
    }

    @Override
    public void onInspectionAbnormalAlarmCommitCheckResultSuccess() {
        // Marks the alarm as submitted for this item; handlerInspectionItemData clears the mark on
        // the next item.
        mFlOmPerformInspectionSkilledAbnormalAlarm.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        // Leaving needs confirmation; super.onBackPressed runs only from the dialog's confirm
        // listener.
        final String checkName = "1".equals(type) ? "巡检" : "点检";
        new MessageDialog.Builder(this)
                .setMessage("确定退出当前" + checkName + "任务吗？")
                .setListener(dialog -> {
                    OmPerformInspectionSkilledActivity.super.onBackPressed();
                })
                .show();

    }

    /**
     * 获取检查项目结果
     */
    private String getCheckResult() {
        String value;
        // Any selected toggle yields 正常, so maintenance, spare and deactivate are submitted with
        // the same value as normal; otherwise the raw field text is sent.
        if (mTvItemNormal.isSelected() || mTvOmPerformInspectionSkilledSpare.isSelected() || mTvOmPerformInspectionSkilledMaintenance.isSelected() || mTvOmPerformInspectionSkilledDeactivate.isSelected()) {
            value = "正常";
        } else {
            // 检查结果
            value = TextUtilsX.getText(mEtOmPerformInspectionSkilledAbnormalValue);
        }
        return value;
    }

    private void commitCurrentCheckItemData(boolean isLastOne) {
        // A commit needs either a selected toggle or content in the field, as judged by
        // TextUtilsX.isContentEmpty.
        if (!mTvItemNormal.isSelected() && !mTvOmPerformInspectionSkilledSpare.isSelected() && !mTvOmPerformInspectionSkilledMaintenance.isSelected() && !mTvOmPerformInspectionSkilledDeactivate.isSelected() &&
                TextUtilsX.isContentEmpty(mEtOmPerformInspectionSkilledAbnormalValue)) {
            toast("请输入检查结果");
            return;
        }

        // Items flagged "1" need a picture; the visible delete icon is the sign that one is
        // attached.
        if (currentCheckPhoto!=null && currentCheckPhoto.equals("1")&&mPictureDeleteView.getVisibility()!=View.VISIBLE) {
            toast("当前需要拍照，请拍照后进行下一步");
            return;
        }
        if (loading == null) {
            loading = new LoadingDialog.Builder(getContext())
                    .setMessage("正在提交中...");
        }
        loading.show();

        // Recorded so a failed result post can tell whether the upload-failure path has already
        // cached this commit.
        isNeedUploadFile = pictureFile != null;
        if (pictureFile != null) {
            List<File> files = new ArrayList<>();
            files.add(pictureFile);
            OmHttpUtils.uploadFiles(files, OmHttpApi.FILE_UPLOAD, new OmHttpCallBack<UploadFileBean>(UploadFileBean.class) {
                @Override
                public void onRequestSucceed(UploadFileBean bean) {
                    // Only the first returned file name is sent. An empty response posts the
                    // result without a file, though fileUploadSuccess is still true.
                    fileUploadSuccess = true;
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        String fileName = bean.getData().get(0);//文件名
                        submitCheckResult(fileName, isLastOne);

                    } else {
                        submitCheckResult(null, isLastOne);
                    }
                }

                @Override
                public void onRequestFail(String errorMsg) {
                    // Upload failure caches the result with the local file path, then still posts
                    // the result without a file. Because fileUploadSuccess is false, a later post
                    // failure caches nothing more, so each commit adds at most one cache entry.
                    fileUploadSuccess = false;
                    CheckResultDataCacheBean dataBean = new CheckResultDataCacheBean();
                    dataBean.setTaskId(taskId);
                    dataBean.setCheckItemId(currentCheckItemId);
                    dataBean.setIsLastOne(isLastOne ? 1 : 0);
                    dataBean.setOriginalFilePath(pictureFile.getAbsolutePath());
                    dataBean.setType(type);
                    dataBean.setAreaId(areaId);
                    dataBean.setDeviceId(deviceId);
                    dataBean.setValue(getCheckResult());
                    InspectionDataCacheUtils.addCommitResultItemData(taskId, dataBean);
                    ALog.i("TAG", "onRequestFail: 文件上传失败了，缓存数据");
                    submitCheckResult(null, isLastOne);
                }
            });
        } else {
            // No picture: the result is posted directly and isNeedUploadFile is false.
            submitCheckResult(null, isLastOne);
        }
    }

    private void submitCheckResult(String fileName, boolean isLastOne) {
        HttpParams httpParams = new HttpParams();
        // The file parameter is added only when a non-empty server file name exists.
        if (TextUtilsX.isNotEmpty(fileName)) {
            httpParams.put("file", fileName);
        }
        httpParams.put("id", currentCheckItemId);
        httpParams.put("type", type);
        httpParams.put("areaId", areaId);
        httpParams.put("deviceId", deviceId);
        // Flags are sent as 1 or 0.
        httpParams.put("isLastOne", isLastOne ? 1 : 0);
        httpParams.put("taskId", taskId);
        httpParams.put("value", getCheckResult());

        OmHttpUtils.post(httpParams, OmHttpApi.INSPECTION_RESULT, new OmHttpCallBack<CheckResultBean>(CheckResultBean.class) {
            @Override
            public void onRequestFail(String errorMsg) {
                // Three failure cases: the file uploaded, so cache with the server file name; the
                // upload failed, so cache nothing because it is already cached; no file, so cache
                // the result alone.
                if (isNeedUploadFile) {
                    if (fileUploadSuccess) {
                        CheckResultDataCacheBean dataBean = new CheckResultDataCacheBean();
                        dataBean.setTaskId(taskId);
                        dataBean.setCheckItemId(currentCheckItemId);
                        dataBean.setIsLastOne(isLastOne ? 1 : 0);
                        dataBean.setFileName(fileName);
                        dataBean.setType(type);
                        dataBean.setAreaId(areaId);
                        dataBean.setDeviceId(deviceId);
                        dataBean.setValue(getCheckResult());
                        InspectionDataCacheUtils.addCommitResultItemData(taskId, dataBean);
                        ALog.i("TAG", "onRequestFail: 文件上传成功了，但是检查结果上传失败了，缓存数据");
                    }
                } else {
                    CheckResultDataCacheBean dataBean = new CheckResultDataCacheBean();
                    dataBean.setTaskId(taskId);
                    dataBean.setCheckItemId(currentCheckItemId);
                    dataBean.setIsLastOne(isLastOne ? 1 : 0);
                    dataBean.setType(type);
                    dataBean.setAreaId(areaId);
                    dataBean.setDeviceId(deviceId);
                    dataBean.setValue(getCheckResult());
                    InspectionDataCacheUtils.addCommitResultItemData(taskId, dataBean);
                    ALog.i("TAG", "onRequestFail: 不需要上传文件，上传检查结果失败了，缓存数据");
                }
            }

            @Override
            public void onRequestSucceed(CheckResultBean data) {

            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Shows the item at currentPosition and post-increments it. On the last commit the
                // index equals size and handlerInspectionItemData returns early.
                handlerInspectionItemData(projectList, currentPosition++);
                if (isLastOne) {
                    // Completed state: hides the title-bar button, disables Next and the alarm,
                    // marks the report button and shows 已完成, then opens the report and finishes
                    // this screen.
                    getTitleBar().getRightView().setVisibility(View.GONE);
                    mTvOmPerformInspectionSkilledNext.setEnabled(false);
                    mFlOmPerformInspectionSkilledAbnormalAlarm.setEnabled(false);
                    mFlOmPerformInspectionSkilledCheckReport.setSelected(true);

                    mTvOmPerformInspectionSkilledNext.setText("已完成");

                    // 跳转检查报告界面
                    startInspectionReportActivity(true);
                }
                // The loading dialog is dismissed after any navigation has been started.
                loading.dismiss();
            }
        });
    }


}
