/*
 * Training tab: a lazily loaded fragment whose layout holds a toolbar and two cards. Tapping one
 * card opens DataActivity and tapping the other opens QuestionBankActivity.
 */
package com.galnovik.urban.environmental.protection.debugsystem.internalhomephaseii.fragmenttraining;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.debugsystem.data.DataActivity;
import com.galnovik.urban.environmental.protection.debugsystem.questionbank.QuestionBankActivity;
import com.galnovik.urban.environmental.protection.lazfragment.LazyFragment;

/**
 * 实训
 */

public class FragmentTraining extends LazyFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training;
    }

    @Override
    protected void initView() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_training);
        initToolbar(mToolbar);

        findViewById(R.id.cv_training_ziliaoku).setOnClickListener(this);
        findViewById(R.id.cv_training_tiku).setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Branches on the clicked view's id. Only the two cards registered in initView use this
        // listener, so each click matches one branch.
        if (view.getId()==R.id.cv_training_ziliaoku){
            jump(DataActivity.class);
        }else if (view.getId()==R.id.cv_training_tiku){
            jump(QuestionBankActivity.class);
        }

    }
}
