/*
 * Loads and shows one person's profile, scores, work history and paged evaluation list, and lets
 * the user toggle that person's blacklist state, call them, or go write an evaluation. initData
 * reads the person id and the starting blacklist state from the launch extras. PeopleInfoOperate
 * then fires a profile request and a first-page evaluation request, and their answers come back
 * through the PeopleInfoCallback methods. The two answers share the page-level status view, so
 * peopleInfoFailed and pageHelper decide which one may clear or replace the loading state.
 * initData, retry and a successful return from the comment screen all start the same pair of
 * requests.
 */
package com.galnovik.urban.environmental.debugging.ui.people.info;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.PeopleEvaluationBean;
import com.galnovik.urban.environmental.debugging.bean.PeopleInfo;
import com.galnovik.urban.environmental.debugging.ui.people.commet.PeopleCommentActivity;
import com.galnovik.urban.environmental.debugging.ui.people.history.PeopleWorkHistoryActivity;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.galnovik.urban.environmental.debugging.view.ratingstar.RatingStarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.utils.PageHelper;
import com.mcxtzhang.indexlib.utils.StringUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.CustomLinearLayoutManager;
import com.mcxtzhang.indexlib.view.HintLayout;

import java.util.List;

public class PeopleInfoActivity extends BaseActivity implements PeopleInfoCallback, View.OnClickListener, StatusAction,
        HintLayout.OnRetryListener {
    private TextView mTvPeopleInfoName;
    private TextView mTvPeopleInfoAtitle;
    private ProjectDebugInfoNewsView mMvPeopleInfoType;
    private ProjectDebugInfoNewsView mMvPeopleInfoDob;
    private ProjectDebugInfoNewsView mMvPeopleInfoPhone;
    private ProjectDebugInfoNewsView mMvPeopleInfoElevel;
    private ProjectDebugInfoNewsView mMvPeopleInfoSex;
    private ProjectDebugInfoNewsView mMvPeopleInfoNativePlace;
    private ProjectDebugInfoNewsView mMvPeopleInfoEducation;
    private ProjectDebugInfoNewsView mMvPeopleInfoCondition;
    private ProjectDebugInfoNewsView mMvPeopleInfoZc;
    private ProjectDebugInfoNewsView mMvPeopleInfoWorkYear;
    private ProjectDebugInfoNewsView mMvPeopleInfoTsjzsl;
    private ProjectDebugInfoNewsView mMvPeopleInfoIncome;
    private ProjectDebugInfoNewsView mMvPeopleInfoCsyxjxnx;
    private RecyclerView mRcvPeopleInfoWorkHistory;
    private RatingStarView mRsPeopleInfoComprehensive;
    private RatingStarView mRsPeopleInfoWorkFwScore;
    private RatingStarView mRsPeopleInfoWorkJsScore;
    private RatingStarView mRsPeopleInfoChatScore;
    private RatingStarView mRsPeopleInfoHtlvScore;
    private TextView mTvPeopleInfoCommentCount;
    private RecyclerView mRcvPeopleInfoCommentList;
    private TextView mTvPeopleInfoGotoComment;
    private String peopleId; //人员id
    private PeopleInfoWorkHistoryAdapter peopleInfoWorkHistoryAdapter;
    private PeopleInfoCommentListAdapter peopleInfoCommentListAdapter;
    private PeopleInfoOperate peopleInfoOperate;
    /**
     * Filled from the profile response; until that arrives it is null, and that null is what the
     * call button passes to dialPhoneNumber.
     */
    private String phoneNumber;
    /**
     * Set only by the profile callbacks. The evaluation callback reads it so that a first-page
     * evaluation answer does not call showComplete over a profile error screen. It stays true
     * through a retry until a new profile answer succeeds.
     */
    private boolean peopleInfoFailed;
    private LoadingDialog.Builder loadingDialog;
    /**
     * Tracks the evaluation page. On page 1 a response replaces the list and decides the
     * page-level status; on any later page it appends rows or updates the load-more footer.
     */
    private PageHelper pageHelper;
    private LinearLayout mLlDebugSystemPeopleInfoJoinBlacklist;
    private TextView mTvDebugSystemPeopleInfoJoinBlacklist;
    /**
     * Mirrors the person's blacklist state: it is read from the launch extras, sent with each
     * toggle request and flipped in onResultJoinOrUnblock, and both the flag icon and the button
     * label are derived from it.
     */
    private boolean isBlacklist;
    private ImageView mIvDebugSystemPeopleInfoBlackListFlag;
    private LinearLayout mLlDebugSystemPeopleInfoCall;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_people_info;
    }

    @Override
    protected void initView() {
        mTvPeopleInfoName = findViewById(R.id.tv_people_info_name);
        mTvPeopleInfoAtitle = findViewById(R.id.tv_people_info_atitle);
        mMvPeopleInfoType = findViewById(R.id.mv_people_info_type);
        mMvPeopleInfoDob = findViewById(R.id.mv_people_info_dob);
        mMvPeopleInfoPhone = findViewById(R.id.mv_people_info_phone);
        mMvPeopleInfoElevel = findViewById(R.id.mv_people_info_elevel);
        mMvPeopleInfoSex = findViewById(R.id.mv_people_info_sex);
        mMvPeopleInfoNativePlace = findViewById(R.id.mv_people_info_native_place);
        mMvPeopleInfoEducation = findViewById(R.id.mv_people_info_education);
        mMvPeopleInfoCondition = findViewById(R.id.mv_people_info_condition);
        mMvPeopleInfoZc = findViewById(R.id.mv_people_info_zc);
        mMvPeopleInfoWorkYear = findViewById(R.id.mv_people_info_work_year);
        mMvPeopleInfoTsjzsl = findViewById(R.id.mv_people_info_tsjzsl);
        mMvPeopleInfoIncome = findViewById(R.id.mv_people_info_income);
        mMvPeopleInfoCsyxjxnx = findViewById(R.id.mv_people_info_csyxjxnx);
        mRcvPeopleInfoWorkHistory = findViewById(R.id.rcv_people_info_work_history);
        mRcvPeopleInfoWorkHistory.setLayoutManager(new CustomLinearLayoutManager(this));
        mRsPeopleInfoComprehensive = findViewById(R.id.rs_people_info_comprehensive);
        mRsPeopleInfoWorkFwScore = findViewById(R.id.rs_people_info_work_fw_score);
        mRsPeopleInfoWorkJsScore = findViewById(R.id.rs_people_info_work_js_score);
        mRsPeopleInfoChatScore = findViewById(R.id.rs_people_info_chat_score);
        mRsPeopleInfoHtlvScore = findViewById(R.id.rs_people_info_htlv_score);
        mTvPeopleInfoCommentCount = findViewById(R.id.tv_people_info_comment_count);
        mRcvPeopleInfoCommentList = findViewById(R.id.rcv_people_info_comment_list);
        mRcvPeopleInfoCommentList.setLayoutManager(new CustomLinearLayoutManager(this));
        mTvPeopleInfoGotoComment = findViewById(R.id.tv_people_info_goto_comment);
        // Each adapter is bound to its RecyclerView here so that later setNewData and addData
        // calls in the callbacks render into it; initListener and the callbacks both rely on these
        // adapters existing.
        peopleInfoWorkHistoryAdapter = new PeopleInfoWorkHistoryAdapter();
        peopleInfoWorkHistoryAdapter.bindToRecyclerView(mRcvPeopleInfoWorkHistory);
        peopleInfoCommentListAdapter = new PeopleInfoCommentListAdapter();
        peopleInfoCommentListAdapter.bindToRecyclerView(mRcvPeopleInfoCommentList);
        mLlDebugSystemPeopleInfoJoinBlacklist = findViewById(R.id.ll_debug_system_people_info_join_blacklist);
        mTvDebugSystemPeopleInfoJoinBlacklist = findViewById(R.id.tv_debug_system_people_info_join_blacklist);
        mLlDebugSystemPeopleInfoCall = findViewById(R.id.ll_debug_system_people_info_call);
        mIvDebugSystemPeopleInfoBlackListFlag = findViewById(R.id.iv_debug_system_people_info_black_list_flag);
    }

    @Override
    protected void initListener() {
        mTvPeopleInfoGotoComment.setOnClickListener(this);
        // Tapping a work-history row opens its detail page and hands over the row's bean as a
        // Parcelable under the key PeopleWorkHistoryActivity reads back.
        peopleInfoWorkHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            PeopleInfo.DataBean.ListdatajlBean workHistory = peopleInfoWorkHistoryAdapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("PEOPLE_INFo_WORK_HISTORY_DATA",workHistory);
            startActivity(PeopleWorkHistoryActivity.class,bundle);
        });
        mLlDebugSystemPeopleInfoJoinBlacklist.setOnClickListener(this);
        mLlDebugSystemPeopleInfoCall.setOnClickListener(this);
        peopleInfoCommentListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        // Both extras come from the launching screen. A missing blacklist extra defaults to false,
        // so the flag icon is hidden and the label offers to join.
        peopleId = getString("PEOPLE_INFO_ID_KEY");
        isBlacklist = getBoolean("IS_JOINED_BLACKLIST",false);
        mIvDebugSystemPeopleInfoBlackListFlag.setVisibility(isBlacklist ? View.VISIBLE : View.GONE);
        TextUtilsX.setText(mTvDebugSystemPeopleInfoJoinBlacklist,isBlacklist ? "移除黑名单" : "加入黑名单");
        peopleInfoOperate = new PeopleInfoOperate(PeopleInfoActivity.this);
        loadingDialog = new LoadingDialog.Builder(this);
        pageHelper = new PageHelper();
        // showLoading covers the page before the two requests go out; the callbacks below decide
        // which response finishes the page-level state.
        showLoading();
        peopleInfoOperate.getPeopleInfo(peopleId);
        peopleInfoOperate.getExternalPersonnelPjById(pageHelper.getPage(), peopleId);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvPeopleInfoGotoComment) {
            Bundle bundle = new Bundle();
            bundle.putString("PEOPLE_INFO_ID_KEY",peopleId);
            Intent intent = new Intent(this,PeopleCommentActivity.class);
            intent.putExtras(bundle);
            // The comment screen is started for a result. Only RESULT_OK resets paging to page 1
            // and reloads both the profile, whose scores are shown above, and the evaluations; any
            // other result leaves the page as it is.
            startActivityForResult(intent,((resultCode, data) -> {
                if (resultCode == RESULT_OK) {
                    showLoading();
                    pageHelper.reset();
                    peopleInfoOperate.getPeopleInfo(peopleId);
                    peopleInfoOperate.getExternalPersonnelPjById(pageHelper.getPage(), peopleId);
                }
            }));
        } else if (v == mLlDebugSystemPeopleInfoJoinBlacklist) {
            // The loading dialog stays up until onResultJoinOrUnblock replaces it with a success
            // or error message. The current isBlacklist value is passed along with the id.
            loadingDialog.show();
            peopleInfoOperate.joinOrUnblock(peopleId,isBlacklist);
        } else if (v == mLlDebugSystemPeopleInfoCall) {
            peopleInfoOperate.dialPhoneNumber(this,phoneNumber);
        }
    }

    @Override
    public void onResultPeopleListSuccess(PeopleInfo result) {
        peopleInfoFailed = false;
        showComplete();
        // Only the first element of the response list is used. A null or empty response still
        // clears the loading state but leaves every field as it was.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            PeopleInfo.DataBean data = result.getData().get(0);
            if (data != null) {
                TextUtilsX.setText(mTvPeopleInfoName,data.getName());
                mMvPeopleInfoType.setValueText(data.getHumanType());
                mMvPeopleInfoDob.setValueText(data.getBirthYears());
                mMvPeopleInfoPhone.setValueText(data.getMobile());
                phoneNumber = data.getMobile();
                mMvPeopleInfoElevel.setValueText(data.getEnglishLevel());
                mMvPeopleInfoSex.setValueText(data.getSex());
                mMvPeopleInfoNativePlace.setValueText(data.getNativePlace());
                mMvPeopleInfoEducation.setValueText(data.getEducation());
                mMvPeopleInfoCondition.setValueText(data.getPhysicalState());

                // The qualification fields come only from the first listdataqk entry; if that list
                // is null or empty, these five views keep their previous values.
                List<PeopleInfo.DataBean.ListdataqkBean> listdataqk = data.getListdataqk();
                if (listdataqk != null && listdataqk.size() > 0) {
                    PeopleInfo.DataBean.ListdataqkBean listdataqkBean = listdataqk.get(0);
                    mMvPeopleInfoZc.setValueText(listdataqkBean.getTitle());
                    mMvPeopleInfoWorkYear.setValueText(listdataqkBean.getDateOfWork());
                    mMvPeopleInfoTsjzsl.setValueText(listdataqkBean.getCommUnitCout());
                    mMvPeopleInfoIncome.setValueText(listdataqkBean.getAfterTaxIncome());
                    mMvPeopleInfoCsyxjxnx.setValueText(listdataqkBean.getOpandMaint());
                }

                List<PeopleInfo.DataBean.ListdatapjBean> listdatapj = data.getListdatapj();
                if (listdatapj != null && listdatapj.size() > 0) {
                    PeopleInfo.DataBean.ListdatapjBean listdatapjBean = listdatapj.get(0);
                    // Each score text is parsed to an int only when TextUtilsX.isNumeric accepts
                    // it, otherwise the star view gets 0. For example, a score of "4" gives 4
                    // stars, and a value isNumeric rejects gives 0.
                    mRsPeopleInfoComprehensive.setRating(TextUtilsX.isNumeric(listdatapjBean.getA1()) ? Integer.parseInt(listdatapjBean.getA1()) : 0);
                    mRsPeopleInfoWorkFwScore.setRating(TextUtilsX.isNumeric(listdatapjBean.getB1()) ? Integer.parseInt(listdatapjBean.getB1()) : 0);
                    mRsPeopleInfoWorkJsScore.setRating(TextUtilsX.isNumeric(listdatapjBean.getC1()) ? Integer.parseInt(listdatapjBean.getC1()) : 0);
                    mRsPeopleInfoChatScore.setRating(TextUtilsX.isNumeric(listdatapjBean.getD1()) ? Integer.parseInt(listdatapjBean.getD1()) : 0);
                    mRsPeopleInfoHtlvScore.setRating(TextUtilsX.isNumeric(listdatapjBean.getE1()) ? Integer.parseInt(listdatapjBean.getE1()) : 0);
                }

                List<PeopleInfo.DataBean.ListdatajlBean> listdatajl = data.getListdatajl();
                // The whole work-history list goes to the adapter, and the header subtitle is
                // taken from the first entry's post name, so the order the server sends decides
                // which job appears there.
                peopleInfoWorkHistoryAdapter.setNewData(listdatajl);
                if (listdatajl != null && listdatajl.size() > 0) {
                    PeopleInfo.DataBean.ListdatajlBean listdatajlBean = listdatajl.get(0);
                    TextUtilsX.setText(mTvPeopleInfoAtitle,listdatajlBean.getPostName());
                }
            }
        }
    }

    @Override
    public void onResultPeopleListFail(String errMsg) {
        // Marking the failure before showError lets the evaluation callback see it and skip
        // showComplete, so the error screen with its retry button stays visible.
        peopleInfoFailed = true;
        showError(this);
    }

    @Override
    public void onResultPeopleEvaluationSuccess(PeopleEvaluationBean result) {
        // Success with data requires a non-empty outer list, a non-null first item and a non-empty
        // inner list; anything less is handled as an empty page.
        if (result != null && result.getData() != null && result.getData().size() != 0 && result.getData().get(0) != null && result.getData().get(0).getData() != null && result.getData().get(0).getData().size() != 0) {
            PeopleEvaluationBean.DataBean data = result.getData().get(0);
            // The total count is formatted into the string resource, and the same digits are
            // passed to matcherSearchText with Color.BLACK. For a count of 12, both the inserted
            // value and the search text are "12".
            String raw = String.format(getResources().getString(R.string.debug_system_people_home_total),String.valueOf(data.getZcount()));
            CharSequence text = StringUtils.matcherSearchText(Color.BLACK, raw, String.valueOf(data.getZcount()));
            TextUtilsX.setText(mTvPeopleInfoCommentCount,text);
            // On page 1 the rows replace the list; on later pages they are appended and the footer
            // is told that loading finished.
            if (pageHelper.getPage() == 1) {
                if (!peopleInfoFailed) showComplete();
                peopleInfoCommentListAdapter.setNewData(data.getData());
            } else {
                peopleInfoCommentListAdapter.addData(data.getData());
                peopleInfoCommentListAdapter.loadMoreComplete();
            }
        } else {
            // With no rows, page 1 only clears the loading state and leaves the list untouched,
            // while a later page marks the end of the list so no further loading is offered.
            if (pageHelper.getPage() == 1) {
                if (!peopleInfoFailed) showComplete();
            } else {
                peopleInfoCommentListAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void onResultPeopleEvaluationFail(String errMsg) {
        // A first-page failure takes over the whole page with the error state even if the profile
        // loaded. A later-page failure only marks the footer as failed and calls pageHelper.last()
        // on the page counter.
        if (pageHelper.getPage() == 1) {
            showError(this);
        } else {
            peopleInfoCommentListAdapter.loadMoreFail();
            pageHelper.last();
        }
    }

    @Override
    public void onResultJoinOrUnblock(boolean isJoined, boolean success, String msg) {
        if (success) {
            // The code treats isJoined as the state before the toggle. With isJoined true, a
            // success sets isBlacklist to false, hides the flag icon and switches the label back
            // to the join text; a failure changes nothing but the dialog message.
            isBlacklist = !isJoined;
            mIvDebugSystemPeopleInfoBlackListFlag.setVisibility(isJoined ? View.GONE : View.VISIBLE);
            TextUtilsX.setText(mTvDebugSystemPeopleInfoJoinBlacklist,isBlacklist ? "移除黑名单" : "加入黑名单");
            loadingDialog.showSuccess(msg);
        } else {
            loadingDialog.showError(msg);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_system_people_info);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // Retry restarts from page 1 and repeats both requests, the same pair that initData sends.
        showLoading();
        pageHelper.reset();
        peopleInfoOperate.getPeopleInfo(peopleId);
        peopleInfoOperate.getExternalPersonnelPjById(pageHelper.getPage(), peopleId);
    }

    @Override
    public void onBackPressed() {
        // Every back press reports RESULT_OK to the caller, whether or not anything changed, and
        // then finishes.
        setResult(RESULT_OK);
        finish();
    }
}
