/*
 * Network and dialog logic behind the edit screen; it holds the activity and reads and writes its
 * protected fields directly. getDebugManagement fetches the current assignments and fills the four
 * role fields from the first record, driving the activity's load view. getSystemContact fetches
 * the people for one role type and, when any exist, shows a choice dialog that writes the picked
 * names into the tapped field. commit asks for confirmation, then sends itemId and the text of all
 * six fields, closing the screen when the server reports success.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetailsedit;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.bttenlibrary.util.ShowToast;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.DebugManagementBean;
import com.galnovik.urban.environmental.protection.bean.SystemContactBean;
import com.galnovik.urban.environmental.protection.debugsystem.itemdetailsedit.choice.MultipleChoiceBean;
import com.galnovik.urban.environmental.protection.debugsystem.itemdetailsedit.choice.MultipleChoiceDialog;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailEditOperate {
    /**
     * The activity whose views and itemId every method here reads; only the load success path
     * checks isFinishing before touching views.
     */
    private final ItemDetailEditActivity itemDetailEditActivity;

    public ItemDetailEditOperate(ItemDetailEditActivity itemDetailEditActivity) {
        this.itemDetailEditActivity = itemDetailEditActivity;
    }

    //获取调试组织详情数据
    public void getDebugManagement() {
        HttpManager.getDebugManagement(itemDetailEditActivity.itemId, new RequestCallBack<DebugManagementBean>(DebugManagementBean.class) {
            @Override
            public void onStart(Request<DebugManagementBean, ? extends Request> request) {
                super.onStart(request);
                itemDetailEditActivity.mLoadManager.loadding();
            }

            @Override
            public void onRequestSucceed(DebugManagementBean debugManagementBean) {
                // Views are updated only while the activity is not finishing, since the response
                // can arrive after the user has left.
                if (!itemDetailEditActivity.isFinishing()) {
                    itemDetailEditActivity.mLoadManager.loadSuccess();
                    if (debugManagementBean != null) {
                        if (debugManagementBean.getData() != null && debugManagementBean.getData().size() > 0) {
                            // Only the first record is used; a null or empty list leaves the
                            // fields as they were.
                            DebugManagementBean.DataBean dataBean = debugManagementBean.getData().get(0);
                            TextUtilsX.setText(itemDetailEditActivity.mEtItemDetailEditZhuguan, dataBean.getDirectorName());
                            TextUtilsX.setText(itemDetailEditActivity.mEtItemDetailEditCarManager, dataBean.getDrivingManagerName());
                            TextUtilsX.setText(itemDetailEditActivity.mEtItemDetailEditDebugEngineer, dataBean.getEngineerName());
                            TextUtilsX.setText(itemDetailEditActivity.mEtItemDetailEditTechnicalStaff, dataBean.getArtisanName());
                        }
                    }
                }
            }

            // Per-request flag: each call to getDebugManagement creates a new callback, so a
            // reload starts again with failed false.
            private boolean failed;

            @Override
            public void onRequestFail(String errormsg) {
                failed = true;
                // The fail view offers a reload that repeats the whole request.
                itemDetailEditActivity.mLoadManager.loadFail(errormsg, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        getDebugManagement();
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Skipping loadSuccess after a failure keeps the error view and its reload
                // visible; after a success, loadSuccess simply runs a second time.
                if (!failed) {
                    itemDetailEditActivity.mLoadManager.loadSuccess();
                }
            }
        });
    }

    //获取系统联系人
    public void getSystemContact(boolean isMultiple, final String type, final TextView mTextView) {
        // No loading view is shown for this lookup; the result surfaces only as a dialog or a
        // toast.
        HttpManager.getSystemContact(type, new RequestCallBack<SystemContactBean>(SystemContactBean.class) {
            @Override
            public void onStart(Request<SystemContactBean, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onRequestSucceed(SystemContactBean systemContactBean) {
                // A null response, a null list and an empty list all end in a short toast with no
                // dialog.
                if (systemContactBean != null && systemContactBean.getData() != null && systemContactBean.getData().size() > 0) {
                    showContactPicker(isMultiple, mTextView, systemContactBean.getData());
                } else
                    Toast.makeText(itemDetailEditActivity, "暂无可选人员", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestFail(String errormsg) {
                Toast.makeText(itemDetailEditActivity, errormsg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    void showContactPicker(boolean isMultiple, final TextView textView, List<SystemContactBean.DataBean> beanList) {
        if (beanList != null) {
            ArrayList<MultipleChoiceBean> multipleChoiceBeans = new ArrayList();
            // Each contact becomes one choice entry with its name as the label and its id as the
            // tag, in the order the server sent them.
            for (SystemContactBean.DataBean dataBean : beanList) {
                multipleChoiceBeans.add(new MultipleChoiceBean(dataBean.getName(), dataBean.getId()));
            }
            MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog();
            multipleChoiceDialog.setData(multipleChoiceBeans);
            multipleChoiceDialog.setChoiceType(isMultiple);
            multipleChoiceDialog.setTitle("");
            multipleChoiceDialog.setOnChoiceConfirmListener(new MultipleChoiceDialog.OnChoiceConfirmListener() {
                @Override
                public void onChoiceResult(List<Object> tagList,List<String> nameList) {
                    // Confirming with nothing picked leaves the field's text and tag unchanged.
                    if (nameList.size() > 0) {
                        TextUtilsX.setText(textView, nameList);
                        // Only the first picked id is kept as the tag, even when several names are
                        // shown; commit sends the field text, not this tag.
                        textView.setTag(tagList.get(0));
                    }
                }
            });
            multipleChoiceDialog.show(itemDetailEditActivity.getSupportFragmentManager(), null);
        }
    }

    public void commit() {
        // Nothing is sent until the user confirms; the negative button only closes the dialog.
        new AlertDialog.Builder(itemDetailEditActivity).setMessage("确定保存编辑信息吗？").setPositiveButton(R.string.ac_person_dialog_logout_btn_positive, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                // Argument order is itemId, debug unit name, its contact, then the four role
                // fields, each read as the text the field shows at the moment of confirming.
                HttpManager.updateDebugManagement(itemDetailEditActivity.itemId, TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditDebugUnit),
                        TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditDebugUnitDjry), TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditZhuguan),
                        TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditCarManager), TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditDebugEngineer),
                        TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditTechnicalStaff), new RequestCallBack<BaseRequestBean>(BaseRequestBean.class) {
                            @Override
                            public void onStart(Request<BaseRequestBean, ? extends Request> request) {
                                super.onStart(request);
                                itemDetailEditActivity.mLoadManager.loadding();
                            }

                            @Override
                            public void onRequestSucceed(BaseRequestBean data) {
                                // On success the activity finishes and the screen closes; a false
                                // success flag keeps the user on the screen with a failure toast.
                                if (data.isSuccess()) {
                                    ShowToast.showToast("保存成功");
                                    itemDetailEditActivity.finish();
                                } else
                                    ShowToast.showToast("保存失败");
                            }

                            @Override
                            public void onRequestFail(String errorMsg) {
                                ShowToast.showToast("保存失败");
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // loadSuccess runs on every outcome, so after a failed save the
                                // loading view is cleared rather than turned into an error view,
                                // and the form stays on screen for another attempt.
                                itemDetailEditActivity.mLoadManager.loadSuccess();
                            }
                        });
            }
        }).setNegativeButton(R.string.ac_person_dialog_logout_btn_cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).show();
    }
}
