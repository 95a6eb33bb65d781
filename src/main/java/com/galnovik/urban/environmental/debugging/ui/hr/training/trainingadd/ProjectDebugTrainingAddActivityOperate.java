/*
 * Backs a training-creation form: getOdChart loads the department list, showDepartmentPicker shows
 * it, and picking a department reports its id, empties the cached people lists and refetches that
 * department's people through getAddPeopleChart. The fetched people fill two choice lists, one for
 * the multi-select participant dialog and one for the single-select publisher dialog.
 * submitAddPeopleTraining checks the required fields, compresses the images and posts everything
 * while a loading dialog is shown. getOdChart must have succeeded before the department picker can
 * open, and a department id must exist before either people dialog opens. Each public entry point
 * replaces the stored callback, so every result goes to the last callback passed in.
 */
package com.galnovik.urban.environmental.debugging.ui.hr.training.trainingadd;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugGetOdBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectDebugTrainingAddPeopleBean;
import com.galnovik.urban.environmental.debugging.http.hr.HrHttpManager;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.hr.HrBaseResultBean;
import com.mcxtzhang.indexlib.http.hr.HrHttpCallBack;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceBean;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceDialog;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ProjectDebugTrainingAddActivityOperate {
    /**
     * Holds the department list from the last successful getOdChart call; it stays null until
     * then, and the department picker refuses to open while it is null.
     */
    private ProjectDebugGetOdBean mProjectDebugGetOdBean;
    private ProjectDebugTrainingAddPeopleBean mProjectDebugTrainingAddPeopleBean;
    private List<String> peopleOptionsItems;
    /**
     * Department names in the same order as the bean's list, so a picker index selects both the
     * name and the matching id.
     */
    private List<String> departmentOptionsItems;
    /**
     * Participant choices for the multi-select dialog. It is filled from the same response as the
     * publisher list but is a separate list object, so either can be cleared or changed without
     * touching the other.
     */
    private List<MultipleChoiceBean> currentChoiceJoinBean;
    private List<MultipleChoiceBean> currentChoicePublisherBean;
    private List<MultipleChoiceBean> currentChoiceIdBean;
    /**
     * Rebuilt on every confirmed participant selection and passed to onNameNodeSuccess; it holds
     * the toString of each chosen data item.
     */
    private ArrayList<String> addNameList;
    private String publishId;
    /**
     * Incremented for each people lookup; a response is applied only if its captured number still
     * equals this value.
     */
    private int peopleRequestSeq;
    /**
     * Overwritten by every public method, so asynchronous replies use whichever callback was set
     * most recently.
     */
    private DebugSystemHomeHrTrainingAddCallback callback;

    /**
     * @param context    上下文
     * @param settingBar 设置条
     * @param callback   选择结果监听器接口
     */
    public void showDepartmentPicker(Context context, SettingBar settingBar, DebugSystemHomeHrTrainingAddCallback callback) {
        this.callback = callback;
        if (mProjectDebugGetOdBean == null) {
            ToastUtils.show("无法查询到运营部");
            return;
        }

        // The names are built only on the first call and reused afterwards, so later getOdChart
        // results change the ids reported on selection but not the names shown.
        if (departmentOptionsItems == null) {
            if (mProjectDebugGetOdBean != null) {
                departmentOptionsItems = new ArrayList<String>();
                for (int i = 0; i < mProjectDebugGetOdBean.getData().getList().size(); i++) {
                    departmentOptionsItems.add(mProjectDebugGetOdBean.getData().getList().get(i).getDeptname());
                }
            }
        }

        // options1 indexes both departmentOptionsItems and the bean's list. The picker preselects
        // the entry whose name equals the bar's current right text.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = departmentOptionsItems.get(options1);
                settingBar.setRightText(tx);
                callback.onResultNodeSuccess(mProjectDebugGetOdBean.getData().getList().get(options1).getId());
                // Both choice lists are emptied before the new lookup, because getAddPeopleChart
                // appends to them instead of replacing them, and the dialogs must not offer the
                // previous department's people.
                peopleOptionsItems = new ArrayList<>();

                if (currentChoiceJoinBean != null) {
                    currentChoiceJoinBean.clear();
                }
                if (currentChoicePublisherBean != null) {
                    currentChoicePublisherBean.clear();
                }
                // 通过部门查询人员
                getAddPeopleChart(mProjectDebugGetOdBean.getData().getList().get(options1).getId());

            }
        }).setCancelColor(context.getColor(R.color.debug_system_picker_cancel_text_color)).setSubmitColor(context.getColor(R.color.debug_system_picker_confirm_text_color)).setLineSpacingMultiplier(2f)
                .setSelectOptions(departmentOptionsItems.indexOf(settingBar.getRightText())).build();
        // A single option list gives a one-level picker.
        pvOptions.setPicker(departmentOptionsItems);//一级选择器
        pvOptions.show();
    }

    public void showPeoplePicker(BaseActivity context, AppCompatTextView textView, String courseid, DebugSystemHomeHrTrainingAddCallback callback) {
        this.callback = callback;
        // A null id means no department has been picked yet, so the people list has not been
        // fetched.
        if (courseid == null) {
            ToastUtils.show("请先选择运营部");
            return;
        }
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog();

        multipleChoiceDialog.setTitle("请选择人员");//设置Dialog显示内容
        multipleChoiceDialog.setData(currentChoiceJoinBean);//设置选择数据
        multipleChoiceDialog.setChoiceType(true);
        multipleChoiceDialog.setListener(new MultipleChoiceDialog.OnChoiceConfirmListener() {
            @Override
            public void onChoiced(List<Object> choicedData, List<String> strings) {
                // Names are joined with commas and no trailing comma: picking A then B gives
                // "A,B". The id list is paired with the names by index. The callback runs only
                // when both lists are non-empty, so an empty confirmation leaves the text view as
                // it was.
                addNameList = new ArrayList<>();
                String names = "";
                if (choicedData.size() > 0 && strings.size() > 0) {
                    for (int i = 0; i < strings.size(); i++) {
                        if (i == strings.size() - 1) {
                            names += strings.get(i);
                        } else {
                            names += strings.get(i) + ",";
                        }

                        addNameList.add(choicedData.get(i).toString());
                        // Runs on every pass, so the view shows the growing string and ends with
                        // the full joined names.
                        TextUtilsX.setText(textView, names);
                    }

                    callback.onNameNodeSuccess(addNameList);
                }
            }
        });//选择结果响应
        multipleChoiceDialog.show(context.getSupportFragmentManager(), "people");//显示对话框
    }

    public void showPublisherPicker(BaseActivity context, SettingBar settingBar, String courseid, DebugSystemHomeHrTrainingAddCallback callback) {
        this.callback = callback;
        if (courseid == null) {
            ToastUtils.show("请先选择运营部");
            return;
        }
        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog();

        multipleChoiceDialog.setTitle("请选择人员");//设置Dialog显示内容
        multipleChoiceDialog.setData(currentChoicePublisherBean);//设置选择数据
        multipleChoiceDialog.setChoiceType(false);//单项选择
        multipleChoiceDialog.setListener(new MultipleChoiceDialog.OnChoiceConfirmListener() {
            @Override
            public void onChoiced(List<Object> choicedData, List<String> strings) {
                if (choicedData.size() > 0 && strings.size() > 0) {
                    // In single-choice mode only the first selected entry is used; its data gives
                    // the publisher id and its label is shown on the bar.
                    publishId = choicedData.get(0).toString();
                    settingBar.setRightText(strings.get(0));
                    callback.onPublisherNodeSuccess(publishId);
                }
            }
        });//单选结果响应
        multipleChoiceDialog.show(context.getSupportFragmentManager(), "people");//显示对话框
    }

    /**
     * 运营部门列表
     */
    public void getOdChart() {
        // Only success stores the result. A failure leaves the previous bean, or null, in place.
        HrHttpManager.getHrODChart(new HrHttpCallBack<ProjectDebugGetOdBean>(ProjectDebugGetOdBean.class) {
            @Override
            public void onRequestSucceed(ProjectDebugGetOdBean result) {
                mProjectDebugGetOdBean = result;
            }

            @Override
            public void onRequestFail(String errorMsg) {

            }
        });
    }

    /**
     * 查询部门下可选的人员列表
     *
     * @param courseid
     */
    public void getAddPeopleChart(String courseid) {
        // Created lazily so that the clear calls in showDepartmentPicker have lists to work on
        // after the first lookup.
        if (currentChoiceJoinBean == null) {
            currentChoiceJoinBean = new ArrayList<>();
        }

        if (currentChoicePublisherBean == null) {
            currentChoicePublisherBean = new ArrayList<>();
        }
        // For example, picking department A starts request 1 and picking B starts request 2; if
        // A's reply arrives last it carries 1, which no longer matches, and it is dropped.
        final int requestSeq = ++peopleRequestSeq;


        HrHttpManager.getHrDepartmentAddPeople(courseid, new HrHttpCallBack<ProjectDebugTrainingAddPeopleBean>(ProjectDebugTrainingAddPeopleBean.class) {
            @Override
            public void onRequestSucceed(ProjectDebugTrainingAddPeopleBean result) {
                // Only the response to the most recent department lookup is applied.
                if (requestSeq != peopleRequestSeq) {
                    return;
                }
                // A missing payload at any level empties both lists. Otherwise every person is
                // appended to both lists as a name-and-id choice.
                if (result == null || result.getData() == null || result.getData().getPsndoc() == null) {
                    currentChoiceJoinBean.clear();
                    currentChoicePublisherBean.clear();
                } else {
                    for (int i = 0; i < result.getData().getPsndoc().size(); i++) {
                        currentChoiceJoinBean.add(new MultipleChoiceBean(result.getData().getPsndoc().get(i).getName(), result.getData().getPsndoc().get(i).getId()));
                        currentChoicePublisherBean.add(new MultipleChoiceBean(result.getData().getPsndoc().get(i).getName(), result.getData().getPsndoc().get(i).getId()));
                    }
                }
            }

            // On failure both lists keep whatever they held, which after a department pick is the
            // empty state set by showDepartmentPicker.
            @Override
            public void onRequestFail(String errorMsg) {

            }
        });
    }

    /**
     * 提交新增培训
     *
     * @param context
     * @param trainingAddDepartmentId
     * @param trainingAddCampaignName
     * @param trainingAddCampaignContent
     * @param trainingAddCampaignStartTime
     * @param trainingAddCampaignEndTime
     * @param trainingAddCampaignPersistentTime
     * @param mCampaignPublisher
     * @param mTrainingAddJoinBean
     * @param imgPathList
     * @param callback
     */
    public void submitAddPeopleTraining(Context context, String trainingAddDepartmentId, String trainingAddCampaignName, String trainingAddCampaignContent, String trainingAddCampaignStartTime, String trainingAddCampaignEndTime, String trainingAddCampaignPersistentTime, String mCampaignPublisher, String mTrainingAddJoinBean, List<String> imgPathList, DebugSystemHomeHrTrainingAddCallback callback) {
        this.callback = callback;
        // All text fields except the participant string must be non-empty. The image list may be
        // empty but must not be null, since its size is read.
        if (TextUtilsX.isEmpty(trainingAddDepartmentId) || TextUtilsX.isEmpty(trainingAddCampaignName) || TextUtilsX.isEmpty(trainingAddCampaignStartTime) || TextUtilsX.isEmpty(trainingAddCampaignEndTime) || TextUtilsX.isEmpty(trainingAddCampaignPersistentTime) || TextUtilsX.isEmpty(mCampaignPublisher) || TextUtilsX.isEmpty(trainingAddCampaignContent)) {
            ToastUtils.show("请填写完整后继续");
            return;
        }

        // Each image is compressed with quality 50 and the results stay in the same order as the
        // paths; no images gives an empty file list.
        List<File> photoFiles = new ArrayList<>();
        if (imgPathList.size() > 0) {
            for (String photo : imgPathList) {
                // 质量压缩
                photoFiles.add(BitmapUtils.compressByQuality(ContextHelper.getAppContext(), photo, 50));
            }
        }

        //显示正在提交弹窗
        LoadingDialog.Builder dialog = new LoadingDialog.Builder(context).setMessage("正在提交");
        // The dialog is closed in onFinish, so it closes after both success and failure.
        dialog.show();

        HrHttpManager.submitHrDepartmentAdd(trainingAddDepartmentId, trainingAddCampaignName, trainingAddCampaignContent, trainingAddCampaignStartTime, trainingAddCampaignEndTime, trainingAddCampaignPersistentTime, mCampaignPublisher, mTrainingAddJoinBean, photoFiles, new HrHttpCallBack<HrBaseResultBean>(HrBaseResultBean.class) {
            @Override
            public void onRequestSucceed(HrBaseResultBean result) {
                // On success the caller is told through onAddSuccess. On failure the server's
                // message is shown as a toast and the form stays as it is.
                callback.onAddSuccess();
            }

            @Override
            public void onRequestFail(String errorMsg) {
                ToastUtils.show(errorMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dialog.dismiss();
            }
        });
    }
}
