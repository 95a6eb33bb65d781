/*
 * Collects an evaluation of one person, made of four ratings, a project and text, and submits it.
 * The person id comes from the launch extras, and the score block is shown only to users UserUtils
 * allows to score. PeopleCommentOperate supplies the project picker, which writes the project name
 * into a text view and its id into that view's tag. The title's right button checks the inputs,
 * asks for confirmation, then submits through the operate object. The result appears in a loading
 * dialog, and closing it after a success returns RESULT_OK and finishes the screen.
 */
package com.galnovik.urban.environmental.debugging.ui.people.commet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.galnovik.urban.environmental.debugging.view.ratingstar.RatingStarView;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;

/**
 * <p>描述：人员评价界面</p>
 */
public class PeopleCommentActivity extends BaseActivity implements View.OnClickListener, PeopleCommentCallback, LoadingDialog.DismissListener {

    /**
     * 评分模块容器
     */
    private LinearLayout mLlPeopleInfoCommentScore;
    /**
     * 服务评分
     */
    private RatingStarView mRsvPeopleInfoCommentWorkfwScore;
    /**
     * 技术评分
     */
    private RatingStarView mRsvPeopleInfoCommentWorkjsScore;
    /**
     * 沟通评分
     */
    private RatingStarView mRsvPeopleInfoCommentWorkchatScore;
    /**
     * Fourth rating bar, sent as the last score argument of evaluateExternalPersonnel.
     */
    private RatingStarView mRsvPeopleInfoCommentHtlvScore;
    /**
     * 项目
     */
    private TextView mTvPeopleInfoCommentProject;
    /**
     * 评价内容
     */
    private EditText mEtPeopleInfoCommentContent;

    /**
     * 加载中提示框
     */
    private LoadingDialog.Builder loadingDialog;
    /**
     * 人员评论界面操作类
     */
    private PeopleCommentOperate peopleCommentOperate;

    // 人员id
    private String peopleId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_comment;
    }

    @Override
    protected void initView() {
        mLlPeopleInfoCommentScore = findViewById(R.id.ll_people_info_comment_score);
        mRsvPeopleInfoCommentWorkfwScore = findViewById(R.id.rsv_people_info_comment_workfw_score);
        mRsvPeopleInfoCommentWorkjsScore = findViewById(R.id.rsv_people_info_comment_workjs_score);
        mRsvPeopleInfoCommentWorkchatScore = findViewById(R.id.rsv_people_info_comment_workchat_score);
        mRsvPeopleInfoCommentHtlvScore = findViewById(R.id.rsv_people_info_comment_htlv_score);
        mTvPeopleInfoCommentProject = findViewById(R.id.tv_people_info_comment_project);
        mEtPeopleInfoCommentContent = findViewById(R.id.et_people_info_comment_content);
    }

    @Override
    protected void initListener() {
        mTvPeopleInfoCommentProject.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Read under the same key the blacklist screen uses when it opens the person detail
        // screen.
        peopleId = getString("PEOPLE_INFO_ID_KEY");
        // 仅有评分权限的用户显示评分模块
        mLlPeopleInfoCommentScore.setVisibility(UserUtils.isCanPeopleCommentScore() ? View.VISIBLE : View.GONE);

        // Building the operate object already starts loading the project list, so it may be ready
        // before the first tap on the project field.
        peopleCommentOperate = new PeopleCommentOperate(this);

        // One builder serves the whole screen; setting this activity as its listener lets
        // onDismiss learn the outcome.
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the project text view has this listener, so every click here opens the project
        // picker.
        peopleCommentOperate.showProjectPicker(this, mTvPeopleInfoCommentProject);
    }

    @Override
    public void onRightClick(View view) {
        // Only the project and the text are required; the four ratings are sent whatever their
        // values or whether the score block is visible.
        if (TextUtilsX.isContentEmpty(mTvPeopleInfoCommentProject)) {
            toast("请选择项目");
            return;
        }

        if (TextUtilsX.isContentEmpty(mEtPeopleInfoCommentContent)) {
            toast("请填写评价");
            return;
        }

        new MessageDialog.Builder(this)
                .setMessage("确定提交吗？")
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        loadingDialog.show();
                        // The project id is the view tag set by the picker, and the project name
                        // is the view's text.
                        peopleCommentOperate.evaluateExternalPersonnel(
                                peopleId,
                                mRsvPeopleInfoCommentWorkfwScore,
                                mRsvPeopleInfoCommentWorkjsScore,
                                mRsvPeopleInfoCommentWorkchatScore,
                                mRsvPeopleInfoCommentHtlvScore,
                                (String) mTvPeopleInfoCommentProject.getTag(),
                                TextUtilsX.getText(mTvPeopleInfoCommentProject),
                                TextUtilsX.getText(mEtPeopleInfoCommentContent));
                    }
                })
                .show();
    }

    @Override
    public void onResultEvaluateExternalPersonnel(boolean success, String message) {
        if (success) {
            // An empty server message falls back to a fixed success or failure text.
            loadingDialog.showSuccess(TextUtilsX.isEmpty(message) ? "评价成功" : message);
        } else {
            loadingDialog.showError(TextUtilsX.isEmpty(message) ? "评价失败" : message);
        }
    }

    @Override
    public void onDismiss(boolean success) {
        // With success the screen returns RESULT_OK and closes; otherwise it stays open so the
        // user can submit again.
        if (success) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
