/*
 * Collects a written description and at least one picture for handling an abnormal inspection
 * alarm, then uploads the pictures and passes the result on. Tapping the image area opens a
 * picker. Each selection rebuilds the `files` list from every chosen image, compressing each one.
 * On submit, onClick checks the text first and then the images. It uploads `files` and, if the
 * server returns stored paths, gives those paths and the text to the OmProcessingSubmitCallback
 * before closing. A failed upload closes the dialog and shows the server message.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.bootMode.performInspection.abnormalAlarmDialog;

import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.bean.om.UploadFileBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.titlebar.OnTitleBarListener;
import com.ts.titlebar.TitleBar;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OmPerformInspectionAbnormalProcessingDialog extends BaseDialogFragment implements OnTitleBarListener, View.OnClickListener, ImageSelectView.ImageSelectListener {

    private TitleBar mTitleBar;
    private ImageSelectView mIsvAddKnowledge;
    /**
     * Reset to the image view's current list each time the picker opens, then extended with the
     * new picks, so it holds every image shown.
     */
    private ArrayList<String> currentImageList = new ArrayList<>();
    private BaseActivity mBaseActivity;
    private TextView mSubmitTextView;
    private EditText mEditText;
    /**
     * Null until the first pick. After each pick it is replaced with compressed copies of every
     * image in currentImageList, and submit needs it non-empty.
     */
    private List<File> files;

    private OmProcessingSubmitCallback mOmProcessingSubmitCallback;

    /**
     * Used by the system when the dialog is recreated; no callback is set then, so a submit only
     * uploads and closes.
     */
    public OmPerformInspectionAbnormalProcessingDialog() {
    }

    /**
     * The activity is used to launch the image picker. The callback receives the uploaded paths
     * and text after a successful upload.
     */
    public OmPerformInspectionAbnormalProcessingDialog(BaseActivity baseActivity, OmProcessingSubmitCallback omProcessingSubmitCallback) {
        mBaseActivity = baseActivity;
        mOmProcessingSubmitCallback = omProcessingSubmitCallback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_perform_inspection_abnormal_processing;
    }


    @Override
    protected void initDialog() {
        setGravity(Gravity.BOTTOM);
        setWindowAnimations(AnimAction.ANIM_BOTTOM);
        setFullScreen(true, false);
    }

    @Override
    protected void initView() {
        mIsvAddKnowledge = findViewById(R.id.isv_add_current_picture);
        mSubmitTextView = findViewById(R.id.tv_om_perform_inspection_abnormal_processing_commit);
        mEditText = findViewById(R.id.et_om_perform_inspection_abnormal_alarm_processing_title);
        mTitleBar = findViewById(R.id.title_bar_om_perform_inspection_abnormal_alarm);
        mIsvAddKnowledge.setImageSelectListener(this);
        mSubmitTextView.setOnClickListener(this);
        mTitleBar.setOnTitleBarListener(this);


    }

    @Override
    public void onLeftClick(View v) {
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onRightClick(View v) {
        // The right title button closes the dialog without uploading or calling the callback.
        dismiss();
    }

    @Override
    public void onClick(View v) {

        if (v == mSubmitTextView) {
            // Text is checked before images, so a submit with neither shows only the text prompt.
            if (TextUtilsX.isEmpty(mEditText.getText())) {
                ToastUtils.show("请输入处理过程或处理结果后提交");
                return;
            }

            if (files != null && files.size() > 0) {
                // Disabled while the upload is pending to block repeat submits. Both upload
                // callbacks enable it again.
                mSubmitTextView.setEnabled(false);
                OmHttpUtils.uploadFiles(files, OmHttpApi.FILE_UPLOAD, new OmHttpCallBack<UploadFileBean>(UploadFileBean.class) {
                    @Override
                    public void onRequestSucceed(UploadFileBean bean) {
                        mSubmitTextView.setEnabled(true);
                        // If the response carries no paths, the button is enabled again but the
                        // dialog stays open and no callback fires.
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            //上传图片成功
                            List<String> imageList = bean.getData();

                            if (mOmProcessingSubmitCallback != null) {
                                // The text is read when the response arrives, so edits made during
                                // the upload are included.
                                mOmProcessingSubmitCallback.onSubmitSuccess(imageList, mEditText.getText().toString());
                            }
                            dismiss();

                        }
                    }

                    @Override
                    public void onRequestFail(String message) {
                        mSubmitTextView.setEnabled(true);
                        // On failure the dialog closes first and then shows the server message.
                        // The callback is not invoked.
                        dismiss();
                        ToastUtils.show(message);
                    }
                });
            } else {
                ToastUtils.show("请上传图片后提交");
            }
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClickSelectImageListener(int currentMax, int currentPosition) {

        // Copies what the view currently shows before the picker adds to it.
        currentImageList.clear();
        currentImageList.addAll(mIsvAddKnowledge.getCurrentList());

        // 图片选择
        ImageSelectActivity.start(mBaseActivity != null ? mBaseActivity : (BaseActivity) getActivity(), currentMax - currentPosition,
                new com.mcxtzhang.indexlib.ui.image.select.ImageSelectListener() {
                    @Override
                    public void onImageSelected(ArrayList<String> list) {
                        // 回调选择的图片集合
                        currentImageList.addAll(list);
                        mIsvAddKnowledge.setNewImageList(currentImageList);


                        // Built fresh on every pick, so earlier compressed files are replaced
                        // rather than added to.
                        files = new ArrayList<>();

                        if (currentImageList.size() > 0) {

                            for (String filePath : currentImageList) {
                                // Each image is compressed at quality 50 before it is added to the
                                // upload list.
                                File compressImageFile = BitmapUtils.compressByQuality(ContextHelper
                                        .getAppContext(), filePath, 50);
                                files.add(compressImageFile);
                            }

                        }
                    }
                });


    }
}
