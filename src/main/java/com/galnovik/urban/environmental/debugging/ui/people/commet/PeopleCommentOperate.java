/*
 * Loads the list of projects when constructed and keeps it, together with the project last picked,
 * for the comment screen. showProjectPicker opens a single-column options picker over that cached
 * list, preselects the last pick, and writes the new choice into the given text view as name and
 * tag id. evaluateExternalPersonnel sends the four ratings as text along with the project and
 * content, then reports the outcome to the callback.
 */
package com.galnovik.urban.environmental.debugging.ui.people.commet;

import android.content.Context;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ProjectListBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.view.ratingstar.RatingStarView;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.toast.ToastUtils;

import java.util.List;

/**
 * <p>描述：人员评论界面操作类</p>
 */
public class PeopleCommentOperate {

    /**
     * Receives the submit result; in this code it is the comment activity.
     */
    private final PeopleCommentCallback callback;

    // 项目列表
    private List<ProjectListBean.DataBean> projectList;
    // 当前选中的项目
    private ProjectListBean.DataBean currentProject;


    public PeopleCommentOperate(PeopleCommentCallback callback) {
        this.callback = callback;
        // projectList stays null until this first response arrives.
        getProjectList();
    }

    /**
     * 项目选择弹框
     */
    public void showProjectPicker(Context context, TextView projectView) {
        // If nothing is loaded yet, the fetch is retried and the user is told there are no
        // projects; a later tap can then succeed.
        if (projectList == null || projectList.isEmpty()) {
            getProjectList();
            ToastUtils.show("暂无可选项目");
            return;
        }

        OptionsPickerBuilder optionsPickBuilder = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            // Only options1 is used, because setPicker gets a single list.
            ProjectListBean.DataBean dataBean = projectList.get(options1);
            if (dataBean != null) {
                TextUtilsX.setText(projectView, dataBean.getItemName());
                // The tag carries the id that the activity reads back on submit, and
                // currentProject is kept for preselection next time.
                projectView.setTag(dataBean.getItemId());
                currentProject = dataBean;
            }
        });

        // For example, with four projects and the current id at index 2 the picker opens on 2; if
        // the id is absent it opens on 3.
        int selectedPosition = 0;
        if (currentProject != null) {
            // 未找到当前项目时停在最后一项
            for (int i = 0; i < projectList.size(); i++) {
                selectedPosition = i;
                if (projectList.get(i).getItemId().equals(currentProject.getItemId())) {
                    break;
                }
            }
        }

        // Colors come from the application context, so they do not depend on the context passed
        // in.
        optionsPickBuilder
                .setCancelColor(ContextHelper.getAppContext().getColor(R.color.debug_system_picker_cancel_text_color))
                .setSubmitColor(ContextHelper.getAppContext().getColor(R.color.debug_system_picker_confirm_text_color))
                .setLineSpacingMultiplier(2)
                .setSelectOptions(selectedPosition);

        OptionsPickerView pickerView = optionsPickBuilder.build();
        pickerView.setPicker(projectList);
        pickerView.show();
    }

    /**
     * 获取项目列表
     */
    public void getProjectList() {
        HttpManager.getProjectList(new HttpCallBack<ProjectListBean>(ProjectListBean.class) {
            @Override
            public void onRequestSucceed(ProjectListBean projectBean) {
                // A null response or null data keeps the previous list, while an empty list
                // replaces it. Failures are ignored, so the cached list is also left unchanged
                // then.
                if (projectBean == null || projectBean.getData() == null) return;
                projectList = projectBean.getData();
            }

            @Override
            public void onRequestFail(String message) {

            }
        });
    }

    /**
     * 人员评论(并评分)
     */
    public void evaluateExternalPersonnel(String peopleId, RatingStarView rsvWorkfw, RatingStarView rsvWorkjs,
                                          RatingStarView rsvWorkchat, RatingStarView rsvHtlv, String projectId,
                                          String projectName, String content) {
        // Each rating is turned into text with String.valueOf before sending.
        HttpManager.evaluateExternalPersonnel(peopleId, String.valueOf(rsvWorkfw.getRating()),
                String.valueOf(rsvWorkjs.getRating()), String.valueOf(rsvWorkchat.getRating()),
                String.valueOf(rsvHtlv.getRating()), projectId, projectName, content,
                new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
                    @Override
                    public void onRequestSucceed(BaseResultBean baseResultBean) {
                        // The server's message is passed on as given; the activity substitutes a
                        // fixed text when it is empty.
                        callback.onResultEvaluateExternalPersonnel(true, baseResultBean.getMsg());
                    }

                    @Override
                    public void onRequestFail(String message) {
                        callback.onResultEvaluateExternalPersonnel(false, message);
                    }
                });
    }
}
