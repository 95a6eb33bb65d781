/*
 * Wraps three server requests for the node record screen: loading the record list for a debug
 * step, changing a node's status and deleting a record. Each request reports both success and
 * failure to the NodeRecordCallback given at construction. The status change shows a loading
 * dialog for the request, and deletion asks for confirmation before showing one; the list load
 * shows no dialog. The context is used only to build these dialogs.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.record;

import android.content.Context;

import com.galnovik.urban.environmental.debugging.bean.DebugStepRecordListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;

public class NodeRecordOperate {
    private Context context;
    private NodeRecordCallback nodeRecordCallback;

    public NodeRecordOperate(Context context, NodeRecordCallback nodeRecordCallback) {
        this.context = context;
        this.nodeRecordCallback = nodeRecordCallback;
    }

    /**
     * 得到记录列表
     *
     * @param debugstepid
     */
    public void getNodeRecordList(String debugstepid) {
        // The parsed bean is forwarded to the callback without a loading dialog or any change.
        HttpManager.getDebugStepRecordList(debugstepid, new HttpCallBack<DebugStepRecordListBean>(DebugStepRecordListBean.class) {
            @Override
            public void onRequestSucceed(DebugStepRecordListBean debugStepRecordListBean) {
                nodeRecordCallback.onResultNodeRecordListSuccess(debugStepRecordListBean);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                nodeRecordCallback.onResultNodeRecordListFail(errorMsg);
            }
        });
    }

    /**
     * 修改调试节点状态
     *
     * @param stepid           调试id
     * @param debugsteplistid  节点id
     * @param status           改变后的状态
     * @param debugsteprecord0 父节点备注
     */
    public void updateDebugStepNodeStatus(String stepid, String debugsteplistid, String status, String debugsteprecord0) {
        // The dialog is shown before the request; success or failure then replaces its text with a
        // result message.
        LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(context).setMessage("请稍后...");
        loadingDialog.show();
        HttpManager.updateDebugStepNodeStatus(stepid, debugsteplistid, status, debugsteprecord0, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean baseResultBean) {
                loadingDialog.showSuccess("操作成功");
                // The callback gets only a boolean, so the response body is not passed on.
                nodeRecordCallback.onResultUpdateDebugStepNodeStatus(true);
            }

            @Override
            public void onRequestFail(String errorMsg) {
                loadingDialog.showError(errorMsg);
                nodeRecordCallback.onResultUpdateDebugStepNodeStatus(false);
            }
        });
    }

    /**
     * 删除当前记录
     *
     * @param nodeid
     */
    public void deleteDebugNodeRecord(BaseQuickAdapter adapter, int index, String nodeid) {
        // The delete request is sent only from the confirmation dialog's listener, so nothing
        // reaches the server unless the user confirms.
        MessageDialog.Builder builder = new MessageDialog.Builder(context);
        builder.setMessage("确定删除该条记录吗?")
                .setListener(dialog -> {
                    LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(context).setMessage("请稍后...");
                    loadingDialog.show();
                    HttpManager.deleteDebugNodeRecord(nodeid, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                        @Override
                        public void onRequestSucceed(BaseResultBean baseResultBean) {
                            loadingDialog.showSuccess("操作成功");
                            // The adapter and index given by the caller come back unchanged with
                            // the outcome, letting the callback find the row that was deleted.
                            nodeRecordCallback.onResultDeleteDebugNodeRecord(adapter, index, true);
                        }

                        @Override
                        public void onRequestFail(String errorMsg) {
                            loadingDialog.showError(errorMsg);
                            // On failure the same adapter and index are reported with false, after
                            // the dialog shows the error message.
                            nodeRecordCallback.onResultDeleteDebugNodeRecord(adapter, index, false);
                        }
                    });
                })
                .show();
    }
}
