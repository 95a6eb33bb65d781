/*
 * Performs the network work for the add-record screen: submitting a new node record and loading
 * common phrases. addDebugStepNodeRecord rejects an empty image list or remark, then asks for
 * confirmation. After confirmation it shows a loading dialog, compresses each image and posts
 * everything through HttpManager. This object listens to that loading dialog, and onDismiss
 * finishes the activity with RESULT_OK only when the dialog reports success. getUsuallyCommon
 * turns the server reply into a list of names for the callback.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord;

import android.app.Activity;

import com.galnovik.urban.environmental.debugging.bean.CommonBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddNodeRecordOperate implements LoadingDialog.DismissListener {
    private AddNodeRecordActivity mActivity;
    private AddNodeRecordCallback callback;

    public AddNodeRecordOperate(AddNodeRecordActivity activity, AddNodeRecordCallback callback) {
        mActivity = activity;
        this.callback = callback;
    }

    /**
     * 添加专项步骤节点记录
     *
     * @param imageList         图片list
     * @param itemId            项目id
     * @param debugStepId       专项id
     * @param debugStepNodeId   节点id
     * @param location          位置
     * @param dailyAmbientUnit  测点
     * @param remark            备注
     */
    public void addDebugStepNodeRecord(ArrayList<String> imageList,//图片
                                       String itemId,//项目id
                                       String debugStepId,//专项id
                                       String debugStepNodeId,//节点id
                                       String location,//位置
                                       String dailyAmbientUnit,//测点
                                       String remark//备注
    ) {
        // Images are checked before the remark, so when both are missing only the image message is
        // shown.
        if (imageList.size() <= 0) {
            ToastUtils.show("请选择图片");
            return;
        }
        if (TextUtilsX.isEmpty(remark)) {
            ToastUtils.show("请填写备注");
            return;
        }

        // Nothing is compressed or sent until the user confirms in this dialog.
        new MessageDialog.Builder(mActivity)
                .setMessage("确定提交吗？")
                .setListener(v1 -> {
                    // 显示进度条对话框
                    LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(mActivity);
                    // Registering this object is what routes the dialog's dismissal to onDismiss,
                    // which closes the screen after a successful submit.
                    loadingDialog.setListener(this);
                    loadingDialog.setMessage("正在提交");
                    loadingDialog.show();

                    List<File> compressFileList = new ArrayList<>();
                    if (imageList.size() > 0) {
                        for (String imagePath : imageList) {
                            //图片地址转文件并压缩
                            File compressByQuality = BitmapUtils.compressByQuality(mActivity, imagePath, 50);
                            compressFileList.add(compressByQuality);
                        }
                    }
                    // The node id goes first here, in a different argument order from this
                    // method's own parameters.
                    HttpManager.addDebugStepNodeRecord(compressFileList, debugStepNodeId, itemId, debugStepId, location, dailyAmbientUnit, remark, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                        @Override
                        public void onRequestSucceed(BaseResultBean value) {
                            // Only the loading dialog is updated here; closing the activity waits
                            // for its dismissal in onDismiss.
                            loadingDialog.showSuccess("提交成功");
                        }

                        @Override
                        public void onRequestFail(String err) {
                            loadingDialog.showError(err);
                        }
                    });
                })
                .show();
    }

    public void getUsuallyCommon() {
        HttpManager.getUsuallyCommon(new HttpCallBack<CommonBean>(CommonBean.class) {
            @Override
            public void onRequestSucceed(CommonBean value) {
                // A null reply or null data still reaches the callback, as an empty list.
                List<String> commons = new ArrayList<>();
                if (value != null && value.getData()!=null) {
                    for (CommonBean.DataBean bean : value.getData()) {
                        commons.add(bean.getName());
                    }
                }
                callback.onResultUsuallyCommonData(commons);
            }

            // On failure the callback is not called, so the activity keeps whatever phrase list it
            // had before.
            @Override
            public void onRequestFail(String err) {
            }
        });
    }

    @Override
    public void onDismiss(boolean success) {
        // On a failed submit the screen stays open, so the user can retry with the same input.
        if (success) {
            mActivity.setResult(Activity.RESULT_OK);
            mActivity.finish();
        }
    }
}
