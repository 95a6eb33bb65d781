/*
 * Holds the form logic for adding a knowledge share. Single-column pickers fill SettingBar fields,
 * and a project list fetched from the server backs both a picker and a choice dialog. A submit
 * step validates the fields and uploads them. The constructor starts the project fetch, and
 * getProjectList fills projectList and currentChoiceBean together; until a response with data has
 * arrived, both project selectors show a toast and refetch. Project selection writes the item name
 * to the bar's right text and the item id to its tag, which addKnowledgeSharing later reads back.
 * The upload result goes to the AddKnowledgeCallback given at construction.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share.add;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.utils.ConstantUtils;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceBean;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceDialog;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.BitmapUtils;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AddKnowledgeOperate {

    /**
     * Receives the submit result, called from the HTTP callbacks in addKnowledgeSharing with a
     * success flag and a message to show.
     */
    private AddKnowledgeCallback addKnowledgeCallback;
    /**
     * 知识点选择
     */
    private List<String> knowledgeDotOptionsItems;

    /**
     * 专业选择
     */
    private List<String> specializedOptionsItems;

    /**
     * 项目列表
     */
    private List<ProjectListBean.DataBean> projectList;

    /**
     * 当前选择的项目
     */
    private ProjectListBean.DataBean currentProject;

    /**
     * Holds the same projects as projectList, as name/id MultipleChoiceBean entries for the choice
     * dialog. It is created once in getProjectList and refilled in place on each successful fetch,
     * so the list object itself never changes after creation.
     */
    List<MultipleChoiceBean> currentChoiceBean;

    /**
     * Starts the project request at once, so it is already under way before any project selector
     * is opened.
     */
    public AddKnowledgeOperate(AddKnowledgeCallback addKnowledgeCallback) {
        this.addKnowledgeCallback = addKnowledgeCallback;
        getProjectList();
    }

    /**
     * 展示知识点选择
     *
     * @param context    上下文
     * @param settingBar 设置条
     */
    public void showKnowledgeDotPicker(Context context, SettingBar settingBar) {
        // Loaded lazily on first use and cached for later openings of the picker.
        if (knowledgeDotOptionsItems == null) {
            knowledgeDotOptionsItems = ConstantUtils.getInstance().getKnowledgeDotItems();
        }
        // The builder preselects the row whose text equals the bar's current right text, so
        // reopening the picker starts on the last choice.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                // Only the first column is used, so option1 indexes straight into the cached item
                // list.
                String resultDotText = knowledgeDotOptionsItems.get(option1);
                settingBar.setRightText(resultDotText);
            }
        })
                .setCancelColor(context.getColor(R.color.debug_system_picker_cancel_text_color))
                .setSubmitColor(context.getColor(R.color.debug_system_picker_confirm_text_color))
                .setLineSpacingMultiplier(2)
                .setSelectOptions(knowledgeDotOptionsItems.indexOf(settingBar.getRightText())).build();
        pvOptions.setPicker(knowledgeDotOptionsItems);
        pvOptions.show();
    }

    /**
     * 展示专业选择
     *
     * @param context    上下文
     * @param settingBar 设置条
     */
    public void showSpecializedPicker(Context context, SettingBar settingBar) {
        // Same lazy cache as the knowledge-point list, filled from ConstantUtils on the first call
        // only.
        if (specializedOptionsItems == null) {
            specializedOptionsItems = ConstantUtils.getInstance().getSpecializedItems();
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                String majorText = specializedOptionsItems.get(option1);
                settingBar.setRightText(majorText);
            }
        })
                .setCancelColor(context.getColor(R.color.debug_system_picker_cancel_text_color))
                .setSubmitColor(context.getColor(R.color.debug_system_picker_confirm_text_color))
                .setLineSpacingMultiplier(2)
                .setSelectOptions(specializedOptionsItems.indexOf(settingBar.getRightText())).build();
        pvOptions.setPicker(specializedOptionsItems);
        pvOptions.show();
    }

    /**
     * 展示项目选择
     *
     * @param context    上下文
     * @param settingBar 设置条
     */
    public void showProjectPicker(Context context, SettingBar settingBar) {
        // projectList stays null until a fetch succeeds with non-null data. In that case another
        // fetch is started and the user is told there is nothing to choose yet, instead of a
        // picker being built.
        if (projectList == null) {
            getProjectList();
            ToastUtils.show("暂无可选项目");
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(context, (option1, option2, option3, v) -> {
            // option1 is the row index into projectList. The chosen item's name becomes the
            // display text, and its id goes into the tag for submission. The item is also
            // remembered so the next opening starts on it.
            ProjectListBean.DataBean dataBean = projectList.get(option1);
            if (dataBean != null) {
                settingBar.setRightText(dataBean.getItemName());
                settingBar.setTag(dataBean.getItemId());
                currentProject = dataBean;
            }
        });
        // With no earlier choice the picker opens on row 0.
        int defaultPosition = 0;
        if (currentProject != null) {
            // Looks up the remembered project by id. The else branch moves defaultPosition along
            // with i, so when no id matches it ends on the last index; for example, 3 projects and
            // no match give 2.
            for (int i = 0; i < projectList.size(); i++) {
                if (projectList.get(i).getItemId().equals(currentProject.getItemId())) {
                    defaultPosition = i;
                    break;
                } else {
                    defaultPosition = i;
                }
            }
        }
        // Colors are read through the application context here, not the context passed in.
        builder.setCancelColor(ContextHelper.getAppContext().getColor(R.color.debug_system_picker_cancel_text_color))
                .setSubmitColor(ContextHelper.getAppContext().getColor(R.color.debug_system_picker_confirm_text_color))
                .setLineSpacingMultiplier(2)
                .setSelectOptions(defaultPosition);
        OptionsPickerView pvOptions = builder.build();

        pvOptions.setPicker(projectList);
        pvOptions.show();
    }

    /**
     * Dialog alternative to showProjectPicker, built from currentChoiceBean instead of
     * projectList. A missing or empty list triggers a refetch and the same toast as the picker.
     */
    public void showProjectSelectionMultipleDialog(BaseActivity baseActivity, SettingBar settingBar) {
        if (currentChoiceBean == null || currentChoiceBean.size() == 0) {
            getProjectList();
            ToastUtils.show("暂无可选项目");
            return;
        }

        MultipleChoiceDialog multipleChoiceDialog = new MultipleChoiceDialog();
        multipleChoiceDialog.setTitle("请选择项目");
        multipleChoiceDialog.setData(currentChoiceBean);
        multipleChoiceDialog.setChoiceType(false);
        multipleChoiceDialog.setListener(new MultipleChoiceDialog.OnChoiceConfirmListener() {
            @Override
            public void onChoiced(List<Object> listCode, List<String> listString) {
                // Only the first confirmed entry is used. Its name goes to the right text, and its
                // code, the project item id set in getProjectList, goes to the tag that
                // addKnowledgeSharing reads as projectId.
                if (listCode.size() > 0 && listString.size() > 0) {
                    settingBar.setRightText(listString.get(0));
                    settingBar.setTag(listCode.get(0));
                }
            }
        });
        multipleChoiceDialog.show(baseActivity.getSupportFragmentManager(), "project");
    }

    /**
     * 获取项目列表
     */
    public void getProjectList() {
        // Created before the request so that the dialog method and the success callback share one
        // list object.
        if (currentChoiceBean == null) {
            currentChoiceBean = new ArrayList<>();
        }
        HttpManager.getProjectList(new HttpCallBack<ProjectListBean>(ProjectListBean.class) {
            @Override
            public void onRequestSucceed(ProjectListBean projectListBean) {
                if (projectListBean != null) {
                    if (projectListBean.getData() != null) {
                        List<ProjectListBean.DataBean> dataBeanList = projectListBean.getData();
                        // Replaces the cached projects and rebuilds the dialog entries from the
                        // same data, so both selectors offer the same items. A null response or
                        // null data leaves the previous values untouched.
                        projectList = dataBeanList;
                        currentChoiceBean.clear();
                        for (ProjectListBean.DataBean bean : dataBeanList) {
                            currentChoiceBean.add(new MultipleChoiceBean(bean.getItemName(), bean.getItemId()));
                        }
                    }
                }
            }

            // Failures are ignored and the old lists remain. The selectors retry the fetch when
            // opened while their list is empty.
            @Override
            public void onRequestFail(String errMsg) {

            }
        });
    }

    /**
     * 添加知识分享
     *
     * @param files                  图片路径
     * @param speakFile              文件
     * @param accidentNameEditText   标题
     * @param occurDateBar           时间
     * @param projectBar             项目
     * @param knowPintBar            知识点
     * @param majorBar               专业
     * @param equipManuEditText      设备厂商
     * @param dealWithEditText       处理方案
     */
    public void addKnowledgeSharing(ArrayList<String> files,
                                    File speakFile,
                                    Context context,
                                    LoadingDialog.Builder loading,
                                    EditText accidentNameEditText,
                                    SettingBar occurDateBar,
                                    SettingBar projectBar,
                                    SettingBar knowPintBar,
                                    SettingBar majorBar,
                                    EditText equipManuEditText,
                                    EditText dealWithEditText) {
        // Reads every field first. Each picker bar yields an empty string when its right text is
        // empty.
        String accidentName = TextUtilsX.getText(accidentNameEditText);
        String occurDate = "";
        if(!TextUtilsX.isEmpty(occurDateBar.getRightText())){
            occurDate = occurDateBar.getRightText().toString();
        }
        // The tag holds the item id written by whichever project selector was used last.
        String projectId = (String) projectBar.getTag();
        String projectName = "";
        if(!TextUtilsX.isEmpty(projectBar.getRightText())){
            projectName = projectBar.getRightText().toString();
        }
        String knowPint = "";
        if(!TextUtilsX.isEmpty(knowPintBar.getRightText())){
            knowPint = knowPintBar.getRightText().toString();
        }
        String majorName = "";
        if(!TextUtilsX.isEmpty(majorBar.getRightText())){
            majorName = majorBar.getRightText().toString();
        }
        String equipManu = TextUtilsX.getText(equipManuEditText);
        String dealWithTxt = TextUtilsX.getText(dealWithEditText);

        // All seven text values must be non-empty before anything is compressed or sent; projectId
        // is not part of this check.
        if (TextUtilsX.isEmpty(accidentName)
                || TextUtilsX.isEmpty(occurDate)
                || TextUtilsX.isEmpty(projectName)
                || TextUtilsX.isEmpty(knowPint)
                || TextUtilsX.isEmpty(majorName)
                || TextUtilsX.isEmpty(equipManu)
                || TextUtilsX.isEmpty(dealWithTxt)) {
            ToastUtils.show("请填写完整后继续");
            return;
        }
        // Each image path is compressed at quality 50 into a new file before the confirmation
        // dialog appears, so compression runs even if the user then cancels. An empty list uploads
        // no images.
        List<File> fileList = new ArrayList<>();
        if (files.size() > 0) {
            for (String imgPath : files) {
                File compressFile = BitmapUtils.compressByQuality(ContextHelper.getAppContext(), imgPath, 50);
                fileList.add(compressFile);
            }
        }
        // Effectively final copies are needed because these locals were reassigned above, and the
        // anonymous listener below can only capture effectively final variables.
        String finalOccurDate = occurDate;
        String finalProjectName = projectName;
        String finalKnowPint = knowPint;
        String finalMajorName = majorName;
        new MessageDialog.Builder(context)
                .setMessage("确定提交吗？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The loading dialog is shown only after the user confirms, just before
                        // the request starts.
                        loading.show();
                        HttpManager.addKnowledgeSharing(fileList,
                                speakFile,
                                accidentName,
                                finalOccurDate,
                                projectId,
                                finalProjectName,
                                finalKnowPint,
                                finalMajorName,
                                equipManu,
                                dealWithTxt,
                                new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                                    @Override
                                    public void onRequestSucceed(BaseResultBean bean) {
                                        // Falls back to a default success text when the server
                                        // message is empty.
                                        addKnowledgeCallback.onResultAddKnowledge(true, TextUtilsX.isEmpty(bean.getMsg()) ? "操作成功" : bean.getMsg());
                                    }

                                    @Override
                                    public void onRequestFail(String errMsg) {
                                        // Falls back to a default failure text when no error
                                        // message is given.
                                        addKnowledgeCallback.onResultAddKnowledge(false, TextUtilsX.isEmpty(errMsg) ? "操作失败" : errMsg);
                                    }
                                });
                    }
                })
                .show();
    }
}
