package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.workbench;

import android.view.View;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.inspection.mainList.OmInspectionListActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.schedule.todo.list.ToDoActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.OmLearningTrainingActivity;
import com.mcxtzhang.indexlib.base.BaseFragment;

/**
 * Summary: 运维主页「工作台」标签：学习培训、巡检记录、待办事宜的入口
 */
public class OmWorkbenchFragment extends BaseFragment<OmMainActivity> implements View.OnClickListener {

    private View mTvOmWorkbenchLearningTraining;
    private View mTvOmWorkbenchInspection;
    private View mTvOmWorkbenchTodo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_workbench;
    }

    @Override
    protected void initView() {
        mTvOmWorkbenchLearningTraining = findViewById(R.id.tv_om_workbench_learning_training);
        mTvOmWorkbenchInspection = findViewById(R.id.tv_om_workbench_inspection);
        mTvOmWorkbenchTodo = findViewById(R.id.tv_om_workbench_todo);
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

    @Override
    public void onClick(View v) {
        if (v == mTvOmWorkbenchLearningTraining) {
            startActivity(OmLearningTrainingActivity.class);
        } else if (v == mTvOmWorkbenchInspection) {
            startActivity(OmInspectionListActivity.class);
        } else if (v == mTvOmWorkbenchTodo) {
            startActivity(ToDoActivity.class);
        }
    }
}
