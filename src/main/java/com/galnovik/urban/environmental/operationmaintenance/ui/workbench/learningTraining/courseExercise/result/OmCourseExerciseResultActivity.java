/*
 * Shows the result of a finished chapter exercise and lets the user either go back or start the
 * same exercise again. initView looks up the views, and initListener wires the back and retry
 * views to onClick. initData reads the identifiers, names, elapsed time and result bean by key,
 * fills the views from them and loads the stored user's avatar. The course, ware and chapter
 * values are kept in fields so that onClick can pass them back under the same keys when the
 * exercise is retried.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.result;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main.CourseExerciseEnum;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.courseExercise.main.OmCourseExerciseActivity;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.bean.om.CourseWarePracticeResultBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.ts.titlebar.TitleBar;
import com.ts.widget.RoundImageView;

/**
 * 功能描述：章节练习结果
 */
public class OmCourseExerciseResultActivity extends BaseActivity implements View.OnClickListener {
    private TextView mTvOmCourseExerciseResultHint;
    private TextView mTvOmCourseExerciseResultRightNum;
    private FrameLayout mFlCourseExerciseResultJp;
    private TextView mTvOmCourseExerciseResultAccuracy;
    private TextView mTvOmCourseExerciseResultTitle;
    private TextView mTvOmCourseExerciseResultName;
    private TextView mTvOmCourseExerciseResultErrorNum;
    private TextView mTvOmCourseExerciseResultIntegral;
    private TextView mTvOmCourseExerciseResultUseTime;
    private RoundImageView mRivOmCourseExerciseResultHead;
    private LinearLayout mLlOmCourseExerciseResultButtonContainer;
    private TextView mTvOmCourseExerciseResultBack;
    private TextView mTvOmCourseExerciseResultAgain;
    private TitleBar mTbOmCourseExerciseResult;


    /**
     * These identifiers are only displayed or passed on; on retry they go out under the same keys
     * they were read with, so the next exercise opens for the same course, ware and chapter.
     */
    private String wareName;
    private String wareId;
    private CourseWarePracticeResultBean.DataBean resultBean;
    private String courseId;
    private String chapterName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_course_exercise_result;
    }

    @Override
    protected void initView() {
        // Every view field is assigned here, and initListener and initData call methods on these
        // fields, so this lookup has to run before either of them.
        mTbOmCourseExerciseResult = findViewById(R.id.tb_om_course_exercise_result);
        mTvOmCourseExerciseResultHint = findViewById(R.id.tv_om_course_exercise_result_hint);
        mTvOmCourseExerciseResultRightNum = findViewById(R.id.tv_om_course_exercise_result_right_num);
        mFlCourseExerciseResultJp = findViewById(R.id.fl_course_exercise_result_jp);
        mTvOmCourseExerciseResultAccuracy = findViewById(R.id.tv_om_course_exercise_result_accuracy);
        mTvOmCourseExerciseResultTitle = findViewById(R.id.tv_om_course_exercise_result_title);
        mTvOmCourseExerciseResultName = findViewById(R.id.tv_om_course_exercise_result_name);
        mTvOmCourseExerciseResultErrorNum = findViewById(R.id.tv_om_course_exercise_result_error_num);
        mTvOmCourseExerciseResultIntegral = findViewById(R.id.tv_om_course_exercise_result_integral);
        mTvOmCourseExerciseResultUseTime = findViewById(R.id.tv_om_course_exercise_result_use_time);
        mRivOmCourseExerciseResultHead = findViewById(R.id.riv_om_course_exercise_result_head);
        mLlOmCourseExerciseResultButtonContainer = findViewById(R.id.ll_om_course_exercise_result_button_container);
        mTvOmCourseExerciseResultBack = findViewById(R.id.tv_om_course_exercise_result_back);
        mTvOmCourseExerciseResultAgain = findViewById(R.id.tv_om_course_exercise_result_again);
    }

    @Override
    protected void initListener() {
        // Both views share this activity as their listener, and onClick tells them apart by
        // comparing references.
        mTvOmCourseExerciseResultBack.setOnClickListener(this);
        mTvOmCourseExerciseResultAgain.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        wareName = getString("TITLE_NAME");//微课名称
        courseId = getString("COURSE_ID");//课程id
        wareId = getString("WARE_ID");//微课id
        chapterName = getString("chapter_name");
        // The rest of initData calls methods on this bean without a null check, so the result has
        // to be supplied under exactly this key.
        resultBean = (CourseWarePracticeResultBean.DataBean) getParcelable("CourseWarePracticeResultBean");
        String time = getString("EXERCISE_TIME");

        // When the accuracy is empty, the accuracy view keeps whatever text the layout gives it.
        if (TextUtilsX.isNotEmpty(resultBean.getAccuracy())) {
            // The dot is escaped because split takes a regular expression, where a bare dot
            // matches any character. For example, "85.5" splits into "85" and "5", so the view
            // shows "85%"; a whole number such as "100" stays "100%".
            String[] split = resultBean.getAccuracy().split("\\.");
            TextUtilsX.setText(mTvOmCourseExerciseResultAccuracy, StringUtils.matcherSearchTextSize(16,
                    split[0] + "%", "%"));
        }

        // The correct count is joined straight into the sentence, so a null count would appear as
        // the text "null".
        TextUtilsX.setText(mTvOmCourseExerciseResultRightNum, "您本次共答对" + resultBean.getCorrect() + "题");
        TextUtilsX.setText(mTvOmCourseExerciseResultTitle, wareName);
        // With no chapter name, the name view is removed from the layout with GONE rather than
        // left as a blank line.
        if (TextUtilsX.isEmpty(chapterName)) {
            mTvOmCourseExerciseResultName.setVisibility(View.GONE);
        } else {
            TextUtilsX.setText(mTvOmCourseExerciseResultName, chapterName);
        }
        TextUtilsX.setText(mTvOmCourseExerciseResultErrorNum, resultBean.getError());
        TextUtilsX.setText(mTvOmCourseExerciseResultIntegral, "没有字段");
        TextUtilsX.setText(mTvOmCourseExerciseResultUseTime, time);

        // The avatar is loaded only when user info is available; otherwise the round image keeps
        // its layout default.
        UserInfoBean.DataBean bean = OmUserUtils.getUserInfo();
        if (bean != null) {
            GlideUtils.load(bean.getAvatarUrl(), mRivOmCourseExerciseResultHead);
        }
    }

    @Override
    public void onClick(View v) {
        // Back leaves the result screen the same way as the system back action.
        if (v == mTvOmCourseExerciseResultBack) {//返回
            onBackPressed();
        } else if (v == mTvOmCourseExerciseResultAgain) {//再次测试
            // The retry bundle repeats the keys read in initData, so the exercise screen receives
            // the same course, ware, title and chapter.
            Bundle bundle = new Bundle();
            bundle.putString("COURSE_ID", courseId);
            bundle.putString("WARE_ID", wareId);
            bundle.putString("TITLE_NAME", wareName);
            bundle.putString("chapter_name", chapterName);
            // The exercise type is always the chapter exercise here, whatever mode produced this
            // result.
            bundle.putSerializable("COURSE_TYPE", CourseExerciseEnum.CHAPTER_EXERCISE);
            startActivityFinish(OmCourseExerciseActivity.class, bundle);
        }
    }
}
