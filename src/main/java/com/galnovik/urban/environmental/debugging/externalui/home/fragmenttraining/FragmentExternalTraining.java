/*
 * Shows the training tab of the external home screen. getLayoutId supplies the layout. initView
 * fits the toolbar under the status bar and registers this fragment as click listener for both
 * cards. onClick opens the question bank activity when the question bank card is tapped.
 */
package com.galnovik.urban.environmental.debugging.externalui.home.fragmenttraining;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.externalui.home.ExternalHomePhaseIIActivity;
import com.galnovik.urban.environmental.debugging.ui.home.data.questionbank.DebugSystemQuestionBankActivity;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.ts.immersionbar.ImmersionBar;

public class FragmentExternalTraining extends BaseFragment<ExternalHomePhaseIIActivity> implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training;
    }

    @Override
    protected void initView() {
        Toolbar toolbarTraining = findViewById(R.id.toolbar_training);
        // ImmersionBar treats the toolbar as its title bar so the status bar does not overlap it,
        // which is why the toolbar is looked up before init.
        ImmersionBar.with(this).titleBar(toolbarTraining).init();
        findViewById(R.id.cv_training_tiku).setOnClickListener(this);
        CardView cvZiliaoku = findViewById(R.id.cv_training_ziliaoku);
        cvZiliaoku.setOnClickListener(this);
        //隐藏资料库入口
        cvZiliaoku.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // The hidden card still has this fragment as listener, so making it visible again routes
        // its taps to this branch, which does nothing.
        if (v.getId() == R.id.cv_training_ziliaoku){
            // 资料库入口无操作
        }
        else if (v.getId() == R.id.cv_training_tiku){
            startActivity(DebugSystemQuestionBankActivity.class);
        }
    }
}
