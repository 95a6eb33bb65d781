/*
 * Wraps three maintenance-address requests (fetching a page, deleting one and toggling the isCy
 * flag) and reports each outcome through the callback given to the constructor. Fetching forwards
 * the raw success bean or error string and shows no progress UI. Deleting asks the user to confirm
 * first, then shows a loading dialog from request start to finish. Toggling shows the same loading
 * dialog without a confirmation step. Both write operations tell the callback only when that
 * loading dialog is dismissed with success, and pass back the caller's row index so the list can
 * update that row.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.debug.maintain.location;

import android.content.Context;

import com.galnovik.urban.environmental.debugging.bean.MaintAddressListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;

//处理工具调试保养地址
public class ToolsDebugMaintainLocationOperate {

    /**
     * Used in every response handler without a null check, so it must be non-null.
     */
    private ToolsDebugMaintainLocationCallback toolsDebugMaintainLocationCallback;

    public ToolsDebugMaintainLocationOperate(ToolsDebugMaintainLocationCallback toolsDebugMaintainLocationCallback) {
        this.toolsDebugMaintainLocationCallback = toolsDebugMaintainLocationCallback;
    }

    //获取工具调试保养地址
    public void getToolsDebugMaintainLocation(int page) {
        // The page number is passed straight through, and both outcomes are forwarded unchanged,
        // so the caller handles paging, loading state and empty results.
        HttpManager.getMaintAddress(page, new HttpCallBack<MaintAddressListBean>(MaintAddressListBean.class) {
            @Override
            public void onRequestSucceed(MaintAddressListBean maintAddressListBean) {
                toolsDebugMaintainLocationCallback.onResultToolsDebugMaintainLocationSuccess(maintAddressListBean);
            }

            @Override
            public void onRequestFail(String error) {
                toolsDebugMaintainLocationCallback.onResultToolsDebugMaintainLocationFail(error);
            }
        });
    }

    //删除保养地址
    public void delMaintAddress(Context context,String id, int deleteIndex) {
        // No request is sent until the user confirms, so cancelling the dialog leaves the address
        // and the callback untouched.
        new MessageDialog.Builder(context)
                .setMessage("确定删除该保养地址吗？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // A new loading dialog is built on each confirm; the dismiss listener and
                        // the HTTP callback below both capture it, so it links the request outcome
                        // to the callback notification.
                        LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(context);
                        loadingDialog.setListener(new LoadingDialog.DismissListener() {
                            @Override
                            public void onDismiss(boolean isSuccess) {
                                // Only a successful dismissal notifies the caller; after showError
                                // the list is left alone, and deleteIndex tells the caller which
                                // row to remove.
                                if (isSuccess) {
                                    toolsDebugMaintainLocationCallback.onResultDeleteAddressSuccess(deleteIndex);
                                }
                            }
                        });
                        HttpManager.delMaintAddress(id, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                            @Override
                            public void onStart(Request<BaseResultBean, ? extends Request> request) {
                                super.onStart(request);
                                // The dialog appears when the request actually starts, after the
                                // base class's own start handling.
                                loadingDialog.show();
                            }

                            @Override
                            public void onRequestSucceed(BaseResultBean baseResultBean) {
                                loadingDialog.showSuccess("删除成功");
                            }

                            @Override
                            public void onRequestFail(String error) {
                                loadingDialog.showError(error);
                            }
                        });
                    }
                })
                .show();
    }

    //设置和取消常用地址
    public void setMaintAddressIsCommonlyUsed(int position,Context context, String id, boolean isCy) {
        // Same loading-dialog pattern as the delete flow, but without a confirmation; position is
        // handed back so the caller can refresh that row.
        LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(context);
        loadingDialog.setListener(isSuccess -> {
            if (isSuccess) {
                toolsDebugMaintainLocationCallback.onSetMaintAddressIsCommonlyUsedSuccess(position);
            }
        });
        HttpManager.editMaintAddressIsCY(id, isCy, new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onStart(Request<BaseResultBean, ? extends Request> request) {
                super.onStart(request);
                loadingDialog.show();
            }

            @Override
            public void onRequestSucceed(BaseResultBean baseResultBean) {
                // The message follows the requested state, so isCy true shows the cancel message
                // and false shows the set message.
                loadingDialog.showSuccess(isCy?"取消成功":"设置成功");
            }

            @Override
            public void onRequestFail(String error) {
                loadingDialog.showError(error);
            }
        });

    }

}
