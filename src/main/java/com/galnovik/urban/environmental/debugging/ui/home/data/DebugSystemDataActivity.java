/*
 * Shows the data screen layout with no view or data setup of its own. The right title-bar action
 * opens the question bank screen.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data;

import android.view.View;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.data.questionbank.DebugSystemQuestionBankActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;

public class DebugSystemDataActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_data;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onRightClick(View view) {
        startActivity(DebugSystemQuestionBankActivity.class);
    }
}
