/*
 * Collects and submits an abnormal-alarm report for one inspection check item, shown as a bottom
 * dialog with a title, exception item, preliminary judgment, one picture and an optional on-site
 * processing step. getInstance stores the task and item identifiers in the arguments, and initView
 * reads them back; the host must call setActivity before showing, and later passes in the picture
 * through setImageFile after its camera flow. Submitting checks the fields, uploads the picture,
 * then posts the report with the returned file name. If the post fails, the report goes to
 * InspectionDataCacheUtils under the task id. Turning the switch on opens a processing dialog
 * whose onSubmitSuccess fills in the processing files and result that commit requires.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.abnormalAlarmDialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.bean.om.ExceptionReportDataCacheBean;
import com.mcxtzhang.indexlib.bean.om.UploadFileBean;
import com.mcxtzhang.indexlib.http.om.OmBaseResultBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.netease.yunxin.kit.alog.ALog;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 开机模式巡检内页  -  异常预警弹窗
 */
public class OmPerformInspectionAbnormalAlarmDialog extends BaseDialogFragment implements OnTitleBarListener, View.OnClickListener, OmProcessingSubmitCallback {

    private TitleBar mTitleBarOmPerformInspectionAbnormalAlarm;
    private EditText mEtOmPerformInspectionAbnormalAlarmAlarmTitle;
    private EditText mEtOmPerformInspectionAbnormalAlarmExceptionItem;
    private EditText mEtOmPerformInspectionAbnormalAlarmPreliminaryJudgment;
    private TextView mTvOmPerformInspectionAbnormalAlarmCommit;
    private ImageView mPictureView;
    private ImageView mPictureSelectView;
    private ImageView mPictureDeleteView;
    private Switch mSwitch;
    /**
     * Picture chosen through the host; null blocks submission, and the field is kept so onResume
     * can draw it again.
     */
    private File pictureFile;
    private InspectionAbnormalAlarmListener listener;
    private String checkItemName;
    private String checkItemId;
    private String objectName;
    private String objectId;
    private String taskId;
    private String type;
    /**
     * Handed to the processing dialog in initDialog, so setActivity has to be called before the
     * dialog is shown.
     */
    private BaseActivity mActivity;
    /**
     * Read in the post-failure handler to choose which report to cache: one rebuilt with the
     * uploaded name, or mPendingCacheBean with the local path.
     */
    private boolean isFileUploadSuccess;//文件上传是否成功
    private String areaId;
    private String deviceId;

    /**
     * Replaced by onSubmitSuccess; while the switch is on, commit needs at least one entry and
     * sends them joined by commas.
     */
    private List<String> mProcessingFileNames = new ArrayList<>();
    private String mProceesingReuslt;
    private StringBuffer mStringBuffer = new StringBuffer();
    private OmPerformInspectionAbnormalProcessingDialog omPerformInspectionAbnormalProcessingDialog;
    /**
     * Report built on the upload-failure path, holding the local file path; it is cached only if
     * the following post also fails.
     */
    private ExceptionReportDataCacheBean mPendingCacheBean;
    /**
     * Created in uploadImageFile just before any request; commit and onFinish dismiss it, so
     * commit relies on uploadImageFile having set it first.
     */
    private LoadingDialog.Builder loading;

    /**
     * Puts the eight values into the arguments under fixed keys; objectName is stored under
     * "AREA_NAME", which initView reads back into objectName, not areaId.
     */
    public static OmPerformInspectionAbnormalAlarmDialog getInstance(String taskId, String type
            , String checkItemsName, String checkItemsId, String objectName, String objectId, String areaId, String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("TASK_ID", taskId);
        bundle.putString("TYPE", type);
        bundle.putString("CHECK_ITEMS_NAME", checkItemsName);
        bundle.putString("CHECK_ITEMS_ID", checkItemsId);
        bundle.putString("AREA_NAME", objectName);
        bundle.putString("OBJECT_ID", objectId);
        bundle.putString("AREA_ID", areaId);
        bundle.putString("DEVICE_ID", deviceId);
        OmPerformInspectionAbnormalAlarmDialog omPerformInspectionAbnormalAlarmDialog = new OmPerformInspectionAbnormalAlarmDialog();
        omPerformInspectionAbnormalAlarmDialog.setArguments(bundle);
        return omPerformInspectionAbnormalAlarmDialog;
    }

    /**
     * Returns this so the setters can be chained after getInstance.
     */
    public OmPerformInspectionAbnormalAlarmDialog setListener(InspectionAbnormalAlarmListener listener) {
        this.listener = listener;
        return this;
    }

    public OmPerformInspectionAbnormalAlarmDialog setActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_perform_inspection_abnormal_alarm;
    }

    @Override
    protected void initDialog() {
        setGravity(Gravity.BOTTOM);
        setWindowAnimations(AnimAction.ANIM_BOTTOM);
        setFullScreen(true, false);
        // Passes this as the submit callback, so results from the processing dialog arrive in
        // onSubmitSuccess; it uses mActivity, which must already be set.
        omPerformInspectionAbnormalProcessingDialog = new OmPerformInspectionAbnormalProcessingDialog(mActivity, this);
    }

    @Override
    protected void initView() {
        mTitleBarOmPerformInspectionAbnormalAlarm = findViewById(R.id.title_bar_om_perform_inspection_abnormal_alarm);
        mEtOmPerformInspectionAbnormalAlarmAlarmTitle = findViewById(R.id.et_om_perform_inspection_abnormal_alarm_alarm_title);
        mEtOmPerformInspectionAbnormalAlarmExceptionItem = findViewById(R.id.et_om_perform_inspection_abnormal_alarm_exception_item);
        mEtOmPerformInspectionAbnormalAlarmPreliminaryJudgment = findViewById(R.id.et_om_perform_inspection_abnormal_alarm_preliminary_judgment);
        mTvOmPerformInspectionAbnormalAlarmCommit = findViewById(R.id.tv_om_perform_inspection_abnormal_alarm_commit);
        mPictureView = findViewById(R.id.iv_om_perform_inspection_abnormal_alarm_pic);
        mPictureSelectView = findViewById(R.id.iv_om_perform_inspection_abnormal_alarm_select);
        mPictureDeleteView = findViewById(R.id.iv_om_perform_inspection_abnormal_alarm_pic_delete);
        mSwitch = findViewById(R.id.sw_inspection_skilled);

        mTitleBarOmPerformInspectionAbnormalAlarm.setOnTitleBarListener(this);
        mTvOmPerformInspectionAbnormalAlarmCommit.setOnClickListener(this);

        mPictureView.setOnClickListener(this);
        mPictureSelectView.setOnClickListener(this);
        mPictureDeleteView.setOnClickListener(this);


        // Only switching on opens the processing dialog. Switching off keeps any earlier
        // processing results, but commit skips them because it checks the switch state.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    omPerformInspectionAbnormalProcessingDialog.show(getActivity().getSupportFragmentManager(),null);
                }
            }
        });

        // getArguments is only non-null when the dialog was built through getInstance; a direct
        // constructor call would fail here.
        taskId = getArguments().getString("TASK_ID");
        type = getArguments().getString("TYPE");
        checkItemName = getArguments().getString("CHECK_ITEMS_NAME");
        checkItemId = getArguments().getString("CHECK_ITEMS_ID");
        objectName = getArguments().getString("AREA_NAME");
        objectId = getArguments().getString("OBJECT_ID");
        areaId = getArguments().getString("AREA_ID");
        deviceId = getArguments().getString("DEVICE_ID");
        mTitleBarOmPerformInspectionAbnormalAlarm.setTitle(checkItemName + "异常预警");
    }

    @Override
    public void onLeftClick(View view) {

    }

    @Override
    public void onTitleClick(View view) {

    }

    /**
     * The right title-bar action closes the dialog without submitting; the left and title clicks
     * do nothing.
     */
    @Override
    public void onRightClick(View view) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmPerformInspectionAbnormalAlarmCommit) {
            uploadImageFile();
        } else if (v == mPictureView) {
            // The delete icon is visible only while a picture is set, so its visibility keeps the
            // preview from opening on a null pictureFile.
            if (mPictureDeleteView.getVisibility() == View.VISIBLE) {
                ImagePreviewActivity.start(getContext(), pictureFile.getAbsolutePath());
            }
        } else if (v == mPictureSelectView) {
            // The host opens the camera and receives the current exception-item text as a title;
            // it is expected to hand the result back through setImageFile.
            if (listener != null)
                listener.onInspectionAbnormalAlarmOpenCameraListener(TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmExceptionItem));
        } else if(v==mPictureDeleteView){
            // Clears the picture and shows the select icon again, so submission is blocked until a
            // new picture is set.
            pictureFile =null;
            mPictureView.setVisibility(View.GONE);
            mPictureDeleteView.setVisibility(View.GONE);
            mPictureSelectView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Draws the stored picture on every resume, for example after coming back from the image
        // preview.
        if (pictureFile != null)
            setImageFile(pictureFile);
    }

    /**
     * Stores the file and switches the views to show the image with its delete icon; the views
     * must already be bound by initView.
     */
    public void setImageFile(File file) {
        pictureFile = file;
        GlideUtils.load(file.getAbsolutePath(), mPictureView);
        mPictureDeleteView.setVisibility(View.VISIBLE);
        mPictureSelectView.setVisibility(View.GONE);
        mPictureView.setVisibility(View.VISIBLE);
    }

    /**
     * 提交异常预警信息
     */
    private void uploadImageFile() {
        // The checks run in on-screen order, and the first empty field shows its toast and stops
        // the submit.
        if (TextUtilsX.isContentEmpty(mEtOmPerformInspectionAbnormalAlarmAlarmTitle)) {
            toast("请输入预警标题");
            return;
        }
        if (TextUtilsX.isContentEmpty(mEtOmPerformInspectionAbnormalAlarmExceptionItem)) {
            toast("请输入异常项");
            return;
        }
        if (TextUtilsX.isContentEmpty(mEtOmPerformInspectionAbnormalAlarmPreliminaryJudgment)) {
            toast("请输入初步判断");
            return;
        }
        if (pictureFile == null) {
            toast("请上传图片或者视频");
            return;
        }
        // The loading dialog stays up through upload and post; commit's early return and the
        // post's onFinish both close it.
        loading = new LoadingDialog.Builder(getContext()).setMessage("正在提交中...");
        loading.show();
        if (pictureFile == null) {
            commit(null);
            return;
        }
        // Only one picture is uploaded, so only the first returned name is used below.
        List<File> files = new ArrayList<>();
        files.add(pictureFile);
        OmHttpUtils.uploadFiles(files, OmHttpApi.FILE_UPLOAD, new OmHttpCallBack<UploadFileBean>(UploadFileBean.class) {
            @Override
            public void onRequestSucceed(UploadFileBean bean) {
                // Marks the upload as done even when the reply has no names; an empty or null data
                // list sends the report without a file.
                isFileUploadSuccess = true;
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    commit(bean.getData().get(0));
                } else {
                    commit(null);
                }

            }

            @Override
            public void onRequestFail(String message) {
                isFileUploadSuccess = false;
                // Captures the form and identifiers at this moment with the local path, ready to
                // cache if the later post fails too.
                ExceptionReportDataCacheBean bean = new ExceptionReportDataCacheBean();
                bean.setOriginalFilePath(pictureFile.getAbsolutePath());
                bean.setProjectId(OmUserUtils.getUserCurrentProject().getId());
                bean.setProjId(checkItemId);
                bean.setProjName(checkItemName);
                bean.setObjectName(objectName);
                bean.setObjectId(objectId);
                bean.setType(type);
                bean.setTaskId(taskId);
                bean.setAreaId(areaId);
                bean.setDeviceId(deviceId);
                bean.setUserId(OmUserUtils.getUserInfo().getUserId());
                bean.setUserName(OmUserUtils.getUserInfo().getUserName());
                bean.setValue1(TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmAlarmTitle));
                bean.setValue2(TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmExceptionItem));
                bean.setValue3(TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmPreliminaryJudgment));
                mPendingCacheBean = bean;
                // Upload failure still posts the alarm, without a file; if that post fails, the
                // cached entry keeps the original file path instead of an uploaded name.
                commit(null);
            }
        });
    }

    /**
     * Builds the alarm form and posts it. A null or empty fileName leaves out "file" and
     * "fileUrl".
     */
    private void commit(String fileName) {

        HttpParams params = new HttpParams();
        if (TextUtilsX.isNotEmpty(fileName)) {
            params.put("file", fileName);
            params.put("fileUrl", fileName);
        }
        // With processing on, both the processing files and the result text are required;
        // otherwise it toasts, closes the loading dialog and stops without posting, so the user
        // can fix this and submit again. Example: names ["a.jpg","b.jpg"] and result "done" send
        // processing=1, reserve2="a.jpg,b.jpg", reserve3="done".
        if (mSwitch.isChecked()){ //开启现场处理
            if (mProcessingFileNames.size() < 1 || TextUtilsX.isEmpty(mProceesingReuslt)) {
                ToastUtils.show("请先提交现场处理图片或取消现场处理");
                loading.dismiss();
                return;
            }
            params.put("processing", 1);
            params.put("reserve2", StringUtils.List2String(mProcessingFileNames, ","));
            params.put("reserve3", mProceesingReuslt);
        }else{
            params.put("processing", 0);
        }

        params.put("projectId", OmUserUtils.getUserCurrentProject().getId());
        // Sends the project id again as a Long when it is not empty, and null when it is.
        params.put("projectIds",TextUtilsX.isNotEmpty(OmUserUtils.getUserCurrentProject().getId()) ? Long.valueOf(OmUserUtils.getUserCurrentProject().getId()):null);
        params.put("projId", checkItemId);
        params.put("projName", checkItemName);
        params.put("objectName", objectName);
        params.put("objectId", objectId);
        params.put("type", type);
        params.put("taskId", taskId);
        params.put("userId", OmUserUtils.getUserInfo().getUserId());
        // Uses the full name here, while the cached reports use getUserName.
        params.put("userName", OmUserUtils.getUserInfo().getFullName());
        params.put("value1", TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmAlarmTitle));
        params.put("value2", TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmExceptionItem));
        params.put("value3", TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmPreliminaryJudgment));
        params.put("areaId", areaId);
        params.put("deviceId", deviceId);

        // Posted to the alarm endpoint; only the callback, not a return value, reports the
        // outcome.
        OmHttpUtils.post(params, OmHttpApi.ABNORMAL_ALARM, new OmHttpCallBack<OmBaseResultBean>(OmBaseResultBean.class) {
            @Override
            public void onRequestSucceed(OmBaseResultBean bean) {
                // On success the host is told to move on before the dialog closes.
                if (listener != null)
                    listener.onInspectionAbnormalAlarmCommitCheckResultSuccess();
                dismiss();
            }

            @Override
            public void onRequestFail(String message) {
                // When the upload worked, cache with the uploaded name; otherwise cache the report
                // prepared on the upload-failure path, with the local file path.
                if (isFileUploadSuccess) {
                    // The upload worked but the post failed, so the cached report holds the
                    // uploaded file name, which can be sent later without uploading again.
                    ExceptionReportDataCacheBean bean = new ExceptionReportDataCacheBean();
                    bean.setFileName(fileName);
                    bean.setProjectId(OmUserUtils.getUserCurrentProject().getId());
                    bean.setProjId(checkItemId);
                    bean.setProjName(checkItemName);
                    bean.setObjectName(objectName);
                    bean.setObjectId(objectId);
                    bean.setType(type);
                    bean.setTaskId(taskId);
                    bean.setAreaId(areaId);
                    bean.setDeviceId(deviceId);
                    bean.setUserId(OmUserUtils.getUserInfo().getUserId());
                    bean.setUserName(OmUserUtils.getUserInfo().getUserName());
                    bean.setValue1(TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmAlarmTitle));
                    bean.setValue2(TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmExceptionItem));
                    bean.setValue3(TextUtilsX.getText(mEtOmPerformInspectionAbnormalAlarmPreliminaryJudgment));
                    // Cached under the task id, so entries for the same task collect together.
                    InspectionDataCacheUtils.addCommitExceptionItemData(taskId, bean);
                    ALog.i("TAG", "异常文件上传成功了，但是异常结果上传失败了，缓存数据");
                } else if (mPendingCacheBean != null) {
                    InspectionDataCacheUtils.addCommitExceptionItemData(taskId, mPendingCacheBean);
                    ALog.i("TAG", "异常图片上传失败，数据缓存了");
                }
                // Even when the post fails, the listener gets the success callback and the dialog
                // closes, so the flow moves on; the report stays in the cache instead.
                if (listener != null)
                    listener.onInspectionAbnormalAlarmCommitCheckResultSuccess();
                dismiss();
            }

            // Runs after either success or failure and closes the loading dialog started in
            // uploadImageFile.
            @Override
            public void onFinish() {
                super.onFinish();
                loading.dismiss();
            }
        });
    }

    /**
     * Host callbacks: one for a finished submit, including one cached after a failed post, and one
     * to start the camera.
     */
    public interface InspectionAbnormalAlarmListener {
        void onInspectionAbnormalAlarmCommitCheckResultSuccess();

        void onInspectionAbnormalAlarmOpenCameraListener(String title);
    }


    /**
     * Called by the processing dialog; it replaces, rather than appends to, the earlier files and
     * result that commit checks while the switch is on.
     */
    @Override
    public void onSubmitSuccess(List<String> processingFileNames,String processingReuslt) {
        ToastUtils.show("图片上传成功，数据已保存");
        mProcessingFileNames = processingFileNames;
        mProceesingReuslt = processingReuslt;
    }
}
