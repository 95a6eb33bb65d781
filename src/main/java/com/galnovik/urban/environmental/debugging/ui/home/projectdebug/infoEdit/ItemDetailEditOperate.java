/*
 * Loads, picks and saves the debug-management staff for ItemDetailEditActivity, working directly
 * on its protected views and itemId. getDebugManagement shows the activity's loading state and
 * fills the four person fields from the first returned record. On failure it shows an error whose
 * retry runs the same request again. getSystemContact fetches the people for one type code and
 * opens a MultipleChoiceDialog that writes the chosen names into the tapped field. commit asks for
 * confirmation, posts the current text of all six fields, and closes the activity when its
 * LoadingDialog reports a true result.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.infoEdit;

import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.bean.DebugManagementBean;
import com.galnovik.urban.environmental.debugging.bean.SystemContactBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceBean;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceDialog;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailEditOperate {

    /**
     * The owning screen; all views read or written here belong to it, so this object should not
     * outlive it.
     */
    private final ItemDetailEditActivity itemDetailEditActivity;

    public ItemDetailEditOperate(ItemDetailEditActivity itemDetailEditActivity) {
        this.itemDetailEditActivity = itemDetailEditActivity;
    }


    public void getDebugManagement() {
        HttpManager.getDebugManagement(itemDetailEditActivity.itemId, new HttpCallBack<DebugManagementBean>(DebugManagementBean.class) {

            @Override
            public void onStart(Request<DebugManagementBean, ? extends Request> request) {
                super.onStart(request);
                itemDetailEditActivity.showLoading();
            }

            @Override
            public void onRequestSucceed(DebugManagementBean result) {
                // The response may arrive after the user has left; a finishing activity's views
                // are not updated.
                if (itemDetailEditActivity.isFinishing()) {
                    return;
                }
                itemDetailEditActivity.showComplete();
                // Only the first record is used; a null or empty list leaves the fields with their
                // current text.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    DebugManagementBean.DataBean data = result.getData().get(0);
                    TextUtilsX.setText(itemDetailEditActivity.mEtItemDetailEditZhuguan, data.getDirectorName());
                    TextUtilsX.setText(itemDetailEditActivity.mEtItemDetailEditCarManager, data.getDrivingManagerName());
                    TextUtilsX.setText(itemDetailEditActivity.mEtItemDetailEditDebugEngineer, data.getEngineerName());
                    TextUtilsX.setText(itemDetailEditActivity.mEtItemDetailEditTechnicalStaff, data.getArtisanName());
                }
            }

            @Override
            public void onRequestFail(String msg) {
                // The retry action calls getDebugManagement() again, which shows the loading state
                // again via onStart.
                itemDetailEditActivity.showError(listener -> getDebugManagement());
            }
        });
    }

    /**
     * 获取通讯录
     *
     * @param isMultiple  是否多选
     * @param type        1=主管项目负责人 2=车辆安全管理人员 3=调试工程师 4=技术工人
     * @param mTextView   控件
     */
    public void getSystemContact(boolean isMultiple, String type, TextView mTextView) {
        HttpManager.getSystemContact(type, new HttpCallBack<SystemContactBean>(SystemContactBean.class) {
            @Override
            public void onRequestSucceed(SystemContactBean result) {
                // A null or empty contact list gives a toast instead of an empty picker.
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    showContactPicker(isMultiple, mTextView, result.getData());
                } else {
                    ToastUtils.show("暂无可选人员");
                }
            }

            @Override
            public void onRequestFail(String msg) {
                // The server or network message is shown to the user as is.
                ToastUtils.show(msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Turns each contact into a MultipleChoiceBean of name and id in list order, so the dialog
     * returns ids as tags and display names as names.
     */
    void showContactPicker(boolean isMultiple, TextView mTextView, List<SystemContactBean.DataBean> data) {
        if (data == null) {
            return;
        }
        ArrayList<MultipleChoiceBean> mChoiceList = new ArrayList<>();
        for (SystemContactBean.DataBean bean : data) {
            mChoiceList.add(new MultipleChoiceBean(bean.getName(), bean.getId()));
        }
        MultipleChoiceDialog pDialog = new MultipleChoiceDialog();
        pDialog.setData(mChoiceList);
        // true allows several selections (types 3 and 4); false limits the picker to one.
        pDialog.setChoiceType(isMultiple);
        pDialog.setTitle("");
        pDialog.setListener((tags, names) -> {
            // Confirming with nothing selected leaves the field's text and tag as they were.
            if (names.size() > 0) {
                TextUtilsX.setText(mTextView, names);
                // The text receives the whole name list, but only the first entry of tags is kept
                // as the tag, even in multiple-choice mode.
                mTextView.setTag(tags.get(0));
            }
        });
        // Shown on the activity's support fragment manager with no fragment tag.
        pDialog.show(itemDetailEditActivity.getSupportFragmentManager(), null);
    }


    public void commit() {
        // Created before confirmation so its result listener is ready, but it is only shown once
        // the save request starts in onStart.
        LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(itemDetailEditActivity);
        loadingDialog.setListener(result -> {
            // The screen closes only when the loading dialog reports true; otherwise the user
            // stays on the form.
            if (result)
                itemDetailEditActivity.finish();
        });
        new MessageDialog.Builder(itemDetailEditActivity)
                .setMessage("确定保存编辑信息吗？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The six values are the fields' visible text at the moment of confirming,
                        // so the person fields send names, not the tags set by the picker.
                        HttpManager.updateDebugManagement(itemDetailEditActivity.itemId, TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditDebugUnit),
                                TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditDebugUnitDjry),
                                TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditZhuguan),
                                TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditCarManager),
                                TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditDebugEngineer),
                                TextUtilsX.getText(itemDetailEditActivity.mEtItemDetailEditTechnicalStaff), new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                                    @Override
                                    public void onStart(Request<BaseResultBean, ? extends Request> request) {
                                        super.onStart(request);
                                        loadingDialog.show();
                                    }

                                    @Override
                                    public void onRequestSucceed(BaseResultBean result) {
                                        // A response the server marks as unsuccessful gets the
                                        // same "save failed" message as a network failure.
                                        if (result.isSuccess()) {
                                            loadingDialog.showSuccess("保存成功");
                                        } else {
                                            loadingDialog.showError("保存失败");
                                        }
                                    }

                                    @Override
                                    public void onRequestFail(String msg) {
                                        // The failure message is not shown; the user only sees the
                                        // fixed "save failed" text.
                                        loadingDialog.showError("保存失败");
                                    }
                                });
                    }
                })
                .show();


    }
}
