/*
 * Shows one web page under a title. startIntent packs a name and an address into the Intent;
 * initView finds the container; initData sets the title and loads the address into an AgentWeb
 * view placed in that container.
 */
package com.galnovik.urban.environmental.debugging.ui.home.data.questionbank;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnovik.urban.environmental.debugging.R;
import com.just.agentweb.AgentWeb;
import com.mcxtzhang.indexlib.base.BaseActivity;

/**
 * One question-bank entry: its name as the title and the page at its address.
 */
public class DebugSystemQuestionItemActivity extends BaseActivity {

    /**
     * startIntent and initData must use the same keys, or getStringExtra returns null for the
     * title or the address.
     */
    private static final String QUESTION_NAME = "question_name";
    private static final String QUESTION_ADDRESS = "question_address";
    private LinearLayout mLlQuestionWebContainer;

    public static void startIntent(Context context, String name, String address) {
        Intent intent = new Intent(context, DebugSystemQuestionItemActivity.class);
        intent.putExtra(QUESTION_NAME, name);
        intent.putExtra(QUESTION_ADDRESS, address);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_item;
    }

    @Override
    protected void initView() {
        mLlQuestionWebContainer = findViewById(R.id.ll_question_web_container);
    }

    @Override
    protected void initData() {
        setTitle(getIntent().getStringExtra(QUESTION_NAME));
        // Fills the container at match-parent size, so mLlQuestionWebContainer must already be set
        // by initView. The default progress indicator gets a transparent color and a height of 0.
        // getColor(int, Theme) needs API level 23 or higher.
        AgentWeb agentWeb = AgentWeb
                .with(this)
                .setAgentWebParent(mLlQuestionWebContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator(getResources().getColor(R.color.transparent, null), 0)
                .createAgentWeb()
                .ready()
                .get();
        // The AgentWeb instance is kept only as a local, and the address is loaded once per start.
        agentWeb.getUrlLoader().loadUrl(getIntent().getStringExtra(QUESTION_ADDRESS));
    }
}
