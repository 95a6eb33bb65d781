/*
 * Records one inspection check result, a typed value and an optional photo, and sends it to the
 * server, keeping a local cache entry when sending fails. getInstance stores the item details in
 * the fragment arguments, and initView reads them back into fields. The camera is opened through
 * CheckResultListener, and the photo comes back through setImageFile. Save runs uploadImageFile,
 * which uploads the photo first if there is one. It then calls submitCheckResult with the stored
 * file name, or with null when there is no photo, the upload failed or the server returned no
 * name. The two fields fileUploadSuccess and isNeedUploadFile decide what gets cached on each
 * failure path. Whether sending succeeds or fails, the dialog reports completion to the listener
 * and closes.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.checkResultDialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.utils.InspectionDataCacheUtils;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.bean.om.CheckResultBean;
import com.mcxtzhang.indexlib.bean.om.CheckResultDataCacheBean;
import com.mcxtzhang.indexlib.bean.om.UploadFileBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.netease.yunxin.kit.alog.ALog;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OmPerformInspectionCheckResultDialog extends BaseDialogFragment implements OnTitleBarListener, View.OnClickListener {

    private TitleBar mTitleBarOmPerformInspectionCheckResult;

    private TextView mTvOmPerformInspectionCheckResultSave;
    private RecyclerView mRcvOmPerformInspectionCheckResult;
    private EditText mValueView;
    private ImageView mPictureView;
    private ImageView mPictureSelectView;
    private ImageView mPictureDeleteView;

    /**
     * Not stored in the arguments, so after the dialog is recreated it is null and the camera and
     * completion calls are skipped.
     */
    private CheckResultListener listener;

    private String checkItemId;
    private String taskId;
    private String checkItemName;
    private boolean isLastOne;
    private File pictureFile;
    private String areaId;
    private String deviceId;
    private LoadingDialog.Builder loading;
    private String type;
    /**
     * Set by the upload callback before submitCheckResult runs. It tells the submit-failure path
     * whether the photo is already on the server.
     */
    private boolean fileUploadSuccess;
    /**
     * True when a photo was attached at save time. It selects which cache rule applies if the
     * result post fails.
     */
    private boolean isNeedUploadFile;

    /**
     * Everything goes into arguments rather than fields, so initView can read it back after the
     * system recreates the fragment.
     */
    public static OmPerformInspectionCheckResultDialog getInstance(String name, String standardValue, String type, String taskId, String checkItemsId, String checkItemsName, boolean isLastOne, String areaId, String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("STANDARD_VALUE", standardValue);
        bundle.putString("NAME_UNIT", name);
        bundle.putString("TYPE", type);
        bundle.putString("TASK_ID", taskId);
        bundle.putString("CHECK_ITEMS_ID", checkItemsId);
        bundle.putString("CHECK_ITEMS_NAME", checkItemsName);
        bundle.putBoolean("isLastOne", isLastOne);
        bundle.putString("AREA_ID", areaId);
        bundle.putString("DEVICE_ID", deviceId);
        OmPerformInspectionCheckResultDialog fragment = new OmPerformInspectionCheckResultDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns this so the listener can be chained onto getInstance.
     */
    public OmPerformInspectionCheckResultDialog setListener(CheckResultListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_perform_inspection_check_result;
    }


    @Override
    protected void initDialog() {
        setGravity(Gravity.BOTTOM);
        setWindowAnimations(AnimAction.ANIM_BOTTOM);
        setFullScreen(true, false);
    }

    @Override
    protected void initView() {

        mTitleBarOmPerformInspectionCheckResult = findViewById(R.id.title_bar_om_perform_inspection_abnormal_alarm);
        mTvOmPerformInspectionCheckResultSave = findViewById(R.id.tv_om_perform_inspection_check_result_save);
        mRcvOmPerformInspectionCheckResult = findViewById(R.id.rcv_om_perform_inspection_check_result);
        OmPerformInspectionCheckResultAdapter adapter = new OmPerformInspectionCheckResultAdapter();
        // The adapter is attached without data, so the list stays empty unless items are added
        // elsewhere.
        adapter.bindToRecyclerView(mRcvOmPerformInspectionCheckResult);
        TextView tvName = findViewById(R.id.tv_om_perform_inspection_check_result_name);
        mValueView = findViewById(R.id.et_om_perform_inspection_check_result_value);
        mPictureView = findViewById(R.id.iv_om_perform_inspection_check_result_pic);
        mPictureSelectView = findViewById(R.id.iv_om_perform_inspection_check_result_select);
        mPictureDeleteView = findViewById(R.id.iv_om_perform_inspection_check_result_pic_delete);
        TextView tvStandardValue = findViewById(R.id.tv_om_perform_inspection_check_result_standard_value);
        mTitleBarOmPerformInspectionCheckResult.setOnTitleBarListener(this);
        mTvOmPerformInspectionCheckResultSave.setOnClickListener(this);

        mPictureView.setOnClickListener(this);
        mPictureSelectView.setOnClickListener(this);
        mPictureDeleteView.setOnClickListener(this);


        // Requires creation through getInstance. Without arguments, getArguments returns null.
        String name_unit = getArguments().getString("NAME_UNIT");
        String standard_value = getArguments().getString("STANDARD_VALUE");
        if (TextUtilsX.isNotEmpty(name_unit)) {
            tvName.setVisibility(View.VISIBLE);
            TextUtilsX.setText(tvName, name_unit);
        }

        // Hidden when there is no standard value. Otherwise it is shown after a fixed label
        // prefix.
        if (TextUtilsX.isNotEmpty(standard_value)) {
            tvStandardValue.setVisibility(View.VISIBLE);
            TextUtilsX.setText(tvStandardValue, "标准值：" + standard_value);
        } else {
            tvStandardValue.setVisibility(View.GONE);
        }

        type = getArguments().getString("TYPE");
        checkItemId = getArguments().getString("CHECK_ITEMS_ID");
        checkItemName = getArguments().getString("CHECK_ITEMS_NAME");
        taskId = getArguments().getString("TASK_ID");
        isLastOne = getArguments().getBoolean("isLastOne");
        areaId = getArguments().getString("AREA_ID");
        deviceId = getArguments().getString("DEVICE_ID");
        // The check item name from the arguments becomes the title.
        mTitleBarOmPerformInspectionCheckResult.setTitle(checkItemName);

    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == mTvOmPerformInspectionCheckResultSave) {
            uploadImageFile();

        } else if (v == mPictureSelectView) {
            if (listener != null) {
                // Taking the photo is left to the listener, which is expected to hand the file
                // back through setImageFile.
                listener.onOpenCameraListener();
            }

        } else if (v == mPictureView) {
            // Preview opens only while a photo is shown. setImageFile hides the select view, which
            // also ensures pictureFile is set.
            if (mPictureSelectView.getVisibility() == View.GONE) {
                ImagePreviewActivity.start(getContext(), pictureFile.getAbsolutePath());

            }
        } else if (v == mPictureDeleteView) {
            // Clearing pictureFile means the next save sends the result without a photo.
            pictureFile = null;
            mPictureView.setVisibility(View.GONE);
            mPictureDeleteView.setVisibility(View.GONE);
            mPictureSelectView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onResume() {
        super.onResume();

        // Loads the held photo into the view again whenever the dialog resumes.
        if (pictureFile != null) {
            setImageFile(pictureFile);
        }


    }

    /**
     * Needs initView to have run, because it writes to mPictureView and the other views directly.
     */
    public void setImageFile(File file) {
        pictureFile = file;
        GlideUtils.load(file.getAbsolutePath(), mPictureView);
        mPictureView.setVisibility(View.VISIBLE);
        mPictureDeleteView.setVisibility(View.VISIBLE);
        mPictureSelectView.setVisibility(View.GONE);
    }


    private void uploadImageFile() {
        // 上传图片


        if (TextUtilsX.isContentEmpty(mValueView)) {
            toast("请输入检查结果");
            return;
        }

        // The only dismiss for this is in submitCheckResult's onFinish. It therefore stays up
        // across both the upload and the result post.
        loading = new LoadingDialog.Builder(getContext())
                .setMessage("正在提交中...");
        loading.show();

        // Captured before the upload starts, so the submit-failure path knows a photo was involved
        // even after pictureFile changes.
        isNeedUploadFile = pictureFile != null;

        if (pictureFile != null) {
            List<File> files = new ArrayList<>();
            files.add(pictureFile);
            OmHttpUtils.uploadFiles(files, OmHttpApi.FILE_UPLOAD, new OmHttpCallBack<UploadFileBean>(UploadFileBean.class) {
                @Override
                public void onRequestSucceed(UploadFileBean bean) {
                    // Marked true even when no name comes back. In that case the result is still
                    // posted with no file.
                    fileUploadSuccess = true;
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        // Only the first returned name is used, since only one file is uploaded.
                        submitCheckResult(bean.getData().get(0));
                    } else {
                        submitCheckResult(null);
                    }
                }

                @Override
                public void onRequestFail(String message) {
                    // 文件上传失败了，缓存数据
                    fileUploadSuccess = false;
                    // The cache entry keeps the local file path, because no server name exists
                    // yet.
                    CheckResultDataCacheBean cacheBean = new CheckResultDataCacheBean();
                    cacheBean.setTaskId(taskId);
                    cacheBean.setCheckItemId(checkItemId);
                    cacheBean.setIsLastOne(isLastOne ? 1 : 0);
                    cacheBean.setOriginalFilePath(pictureFile.getAbsolutePath());
                    cacheBean.setType(type);
                    cacheBean.setAreaId(areaId);
                    cacheBean.setDeviceId(deviceId);
                    cacheBean.setValue(TextUtilsX.getText(mValueView));

                    // 缓存数据
                    InspectionDataCacheUtils.addCommitResultItemData(taskId, cacheBean);
                    ALog.i("TAG", "onRequestFail: 文件上传失败了，缓存数据");
                    // The result is still posted without the photo. fileUploadSuccess is false, so
                    // a failure there adds no second cache entry.
                    submitCheckResult(null);

                }
            });


        } else {
            submitCheckResult(null);


        }

    }

    /**
     * A null or empty fileName leaves out the file parameter. All other fields come from the
     * arguments and the current value text.
     */
    private void submitCheckResult(String fileName) {
        HttpParams params = new HttpParams();
        if (TextUtilsX.isNotEmpty(fileName)) {
            params.put("file", fileName);
        }
        params.put("id", checkItemId);
        params.put("type", type);
        params.put("areaId", areaId);
        params.put("deviceId", deviceId);
        // The boolean is sent as 1 or 0, the same encoding the cache entries use.
        params.put("isLastOne", isLastOne ? 1 : 0);
        params.put("taskId", taskId);
        params.put("value", TextUtilsX.getText(mValueView));

        OmHttpUtils.post(params, OmHttpApi.INSPECTION_RESULT, new OmHttpCallBack<CheckResultBean>(CheckResultBean.class) {
            @Override
            public void onRequestSucceed(CheckResultBean bean) {
                // The listener hears completion first, then the dialog closes.
                if (listener != null) {
                    listener.onCommitCheckResultSuccess();
                }
                dismiss();
            }


            @Override
            public void onRequestFail(String message) {

                // With a photo there are two cases. If the upload failed, this post carries no
                // file, and the earlier upload-failure entry already holds the local path. For
                // example, upload fail and post fail gives one entry with the local path. Upload
                // success and post fail gives one entry with the server file name.
                if (isNeedUploadFile) {//里面有文件
                    //文件上传成功了，但是检查结果上传失败了
                    if (fileUploadSuccess) {
                        // Reached only when the photo was stored. The entry keeps the server file
                        // name, so it need not be uploaded again.
                        CheckResultDataCacheBean cacheBean = new CheckResultDataCacheBean();
                        cacheBean.setTaskId(taskId);
                        cacheBean.setCheckItemId(checkItemId);
                        cacheBean.setIsLastOne(isLastOne ? 1 : 0);
                        cacheBean.setFileName(fileName);
                        cacheBean.setType(type);
                        cacheBean.setAreaId(areaId);
                        cacheBean.setDeviceId(deviceId);
                        cacheBean.setValue(TextUtilsX.getText(mValueView));

                        // 缓存数据
                        InspectionDataCacheUtils.addCommitResultItemData(taskId, cacheBean);
                        ALog.i("TAG", "onRequestFail: 文件上传成功了，但是检查结果上传失败了，缓存数据");
                    }

                } else {//没文件
                    //上传检查结果失败了
                    CheckResultDataCacheBean cacheBean = new CheckResultDataCacheBean();
                    // With no photo, every failed post is cached with the value and item
                    // identifiers only.
                    cacheBean.setTaskId(taskId);
                    cacheBean.setCheckItemId(checkItemId);
                    cacheBean.setIsLastOne(isLastOne ? 1 : 0);
                    cacheBean.setType(type);
                    cacheBean.setAreaId(areaId);
                    cacheBean.setDeviceId(deviceId);
                    cacheBean.setValue(TextUtilsX.getText(mValueView));

                    // 缓存数据
                    InspectionDataCacheUtils.addCommitResultItemData(taskId, cacheBean);
                    ALog.i("TAG", "onRequestFail: 不需要上传文件，上传检查结果失败了，缓存数据");
                }
                // The listener is told the commit succeeded even here, because the data is now
                // cached locally and the dialog closes anyway.
                if (listener != null) {
                    listener.onCommitCheckResultSuccess();
                }
                dismiss();


            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the loading dialog opened in uploadImageFile once the result post has
                // finished.
                loading.dismiss();
            }
        });

    }

    /**
     * Implemented by the host. onOpenCameraListener should deliver a photo through setImageFile,
     * and onCommitCheckResultSuccess fires after every completed save, including ones that were
     * cached.
     */
    public interface CheckResultListener {


        void onOpenCameraListener();

        void onCommitCheckResultSuccess();
    }
}
