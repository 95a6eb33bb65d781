/*
 * Shows the workbench tab with three entries that open the learning-training, inspection-list and
 * to-do screens. initView looks up the entries and their container, and initListener routes clicks
 * to onClick, which picks the target screen by comparing view identity. onResume re-reads the
 * saved display pattern and lays out every child of the menu container again. As a result, a
 * change made on the settings screen shows up on return.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.workbench;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.mine.setting.OmSettingActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.OmInspectionListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list.ToDoActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.OmLearningTrainingActivity;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.utils.OmUserUtils;

/**
 * Summary: 运维主页「工作台」标签：学习培训、巡检记录、待办事宜的入口。
 * 设置页的显示模式决定入口的样式：简洁模式（操作员）一行一个入口，功能模式（领导）带图标排成一排。
 */
public class OmWorkbenchFragment extends BaseFragment<OmMainActivity> implements View.OnClickListener {

    private View mTvOmWorkbenchLearningTraining;
    private View mTvOmWorkbenchInspection;
    private View mTvOmWorkbenchTodo;
    /**
     * The container whose children onResume re-lays out and decorates with icons.
     */
    private LinearLayout mLlOmWorkbenchMenu;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_workbench;
    }

    @Override
    protected void initView() {
        mTvOmWorkbenchLearningTraining = findViewById(R.id.tv_om_workbench_learning_training);
        mTvOmWorkbenchInspection = findViewById(R.id.tv_om_workbench_inspection);
        mTvOmWorkbenchTodo = findViewById(R.id.tv_om_workbench_todo);
        mLlOmWorkbenchMenu = findViewById(R.id.ll_om_workbench_menu);
    }

    @Override
    protected void initListener() {
        mTvOmWorkbenchLearningTraining.setOnClickListener(this);
        mTvOmWorkbenchInspection.setOnClickListener(this);
        mTvOmWorkbenchTodo.setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * 每次回到工作台都按设置页保存的显示模式（未选过时按登录时定的操作员/领导模式）排列入口
     */
    @Override
    public void onResume() {
        super.onResume();
        // When no pattern has been saved under OmSettingActivity.SP_NAME, worker mode falls back
        // to 0 (simple) and any other mode to 1 (function).
        int pattern = SPUtils.getInstance(OmSettingActivity.SP_NAME).getInt(OmSettingActivity.PATTERN, OmUserUtils.getUiWorkerMode() ? 0 : 1);
        // Any saved value other than 1, including unexpected ones, is treated as simple mode.
        boolean functionMode = pattern == 1;
        mLlOmWorkbenchMenu.setOrientation(functionMode ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        // icons[i] is matched to child i, so the menu container is expected to hold at most three
        // children, each a TextView.
        int[] icons = {R.drawable.ic_om_chapter_exercise, R.drawable.ic_om_course_exam, R.drawable.ic_om_answer_sheet};
        for (int i = 0; i < mLlOmWorkbenchMenu.getChildCount(); i++) {
            TextView entry = (TextView) mLlOmWorkbenchMenu.getChildAt(i);
            // In function mode each entry gets width 0 and weight 1, so the row splits into equal
            // parts. In simple mode each entry spans the full width in a column.
            entry.setLayoutParams(functionMode ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Puts the icon on top in function mode. Passing 0 clears any icon set by an earlier
            // resume, so switching back to simple mode removes it.
            entry.setCompoundDrawablesWithIntrinsicBounds(0, functionMode ? icons[i] : 0, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        // Compares view references, so only the three views registered in initListener lead
        // anywhere.
        if (v == mTvOmWorkbenchLearningTraining) {
            startActivity(OmLearningTrainingActivity.class);
        } else if (v == mTvOmWorkbenchInspection) {
            startActivity(OmInspectionListActivity.class);
        } else if (v == mTvOmWorkbenchTodo) {
            startActivity(ToDoActivity.class);
        }
    }
}
