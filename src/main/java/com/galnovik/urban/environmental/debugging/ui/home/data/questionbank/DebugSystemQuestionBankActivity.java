/*
 * Screen for the question bank: it supplies only its layout id to BaseActivity, and its view and
 * data hooks do nothing.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.questionbank;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseActivity;

/**
 * @Description： 题库
 */
public class DebugSystemQuestionBankActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_system_question_bank;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
    }
}
