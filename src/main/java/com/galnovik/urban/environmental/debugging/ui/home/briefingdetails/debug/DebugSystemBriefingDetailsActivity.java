/*
 * Shows the details of one briefing in one of two modes, picked by the boolean extra that
 * startIntent writes: a debug-system briefing, filled into fixed views, or an
 * operation-maintenance briefing, with one inflated row per entry. initData reads the extras,
 * stores briefingId and isDebugBriefing, fills the header and calls getBriefingDetailsData. That
 * method shows the matching container and fires a single request. The two state fields are then
 * read by the click handlers: the history link, the confirm-then-revoke flow in unPublish, and
 * commitMonthRemark, which sends the edited coordination text. Both of those last two close the
 * screen on success.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefingdetails.debug;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.galnovik.bttenlibrary.view.LoadRelativeLayout;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.WeeklyDetailedBean;
import com.galnovik.urban.environmental.debugging.bean.WeeklyDetailedYWBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.ui.home.briefingadd.DebugSystemBriefingAddActivity;
import com.galnovik.urban.environmental.debugging.ui.home.briefinghistory.DebugSystemBriefingHistoryActivity;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.base.Request;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.util.List;

/**
 * @Description: 项目简报详情
 */
public class DebugSystemBriefingDetailsActivity extends BaseActivity implements View.OnClickListener, StatusAction {

    /***************************************************** header *****************************************************/
    private TextView mTvBriefingDetailsTitle;
    private TextView mTvBriefingDetailsUserAndTime;
    /**
     * Link to the history screen; initData hides it when this screen was itself opened from the
     * history list.
     */
    private TextView mTvBriefingDetailsHistory;

    /***************************************************** header *****************************************************/

    /****************************************************** 调试系统 ******************************************************/
    private LinearLayout mLlDebugBriefingDetailsContainer;

    // header 部分
    private TextView mTvProjectDebugBriefingDetailsProjectName;
    private TextView mTvProjectDebugBriefingDetailsDriverManager;
    private TextView mTvProjectDebugBriefingDetailsDebugPackage;
    private TextView mTvProjectDebugBriefingDetailsGroupUserCount;
    private TextView mTvProjectDebugBriefingDetailsNy;
    private TextView mTvProjectDebugBriefingDetailsWeek;
    private TextView mTvProjectDebugBriefingDetailsWeekStart;
    private TextView mTvProjectDebugBriefingDetailsWeekEnd;

    // 本周工作事项 部分
    private TextView mTvProjectDebugBriefingDetailsCshg;
    private TextView mTvProjectDebugBriefingDetailsGldh;
    private TextView mTvProjectDebugBriefingDetailsScbw;
    private TextView mTvProjectDebugBriefingDetailsDsd;
    private TextView mTvProjectDebugBriefingDetailsSccz;
    private TextView mTvProjectDebugBriefingDetailsSywc;

    // 下周工作计划 部分
    private TextView mTvProjectDebugBriefingDetailsLastWeekZj;
    private TextView mTvProjectDebugBriefingDetailsNextWeekPlan;
    private TextView mTvProjectDebugBriefingDetailsXxtx;
    private TextView mTvProjectDebugBriefingDetailsRemark;

    // 建议 部分
    private TextView mTvProjectDebugBriefingDetailsSuggest;

    // 数据部分
    private SettingBar mSbDebugSystemBriefingDetailsData;


    /**
     * Clickable frame that starts the revoke flow; a click asks for confirmation first, and only
     * the confirm button reaches unPublish.
     */
    private FrameLayout mFlDebugSystemBriefingDetailsUnpublish;

    private TextView mTvDebugSystemBriefingDetailsUnpublish;

    /****************************************************** 调试系统 ******************************************************/

    /****************************************************** 运维 ******************************************************/
    private LinearLayout mLlOperationMaintenanceBriefingDetailsContainer;

    // header 部分
    private TextView mTvDebugProjectName;
    private TextView mTvDebugDriverManager;
    private TextView mTvDebugPackage;
    private TextView mTvDebugGroupUserCount;


    private RecyclerView mRcvOperationMaintenanceBriefingDetailsList;

    private LinearLayout mLlOperationMaintenanceBriefingContentContainer;

    /**
     * Editable field for the operation-maintenance mode; getBriefingDetails prefills it from the
     * response and commitMonthRemark reads it back to send.
     */
    private EditText mTvOperationMaintenanceBriefingDetailsXxtx;


    /****************************************************** 运维 ******************************************************/

    private TextView mTvBriefingDebugCommit;

    /**
     * Made visible in getBriefingDetailsData before either mode's container is shown.
     */
    private CoordinatorLayout mCoordinatorLayoutBriefingDetails;


    private DebugSystemBriefingDetailsAdapter mDebugSystemBriefingDetailsAdapter;

    /**
     * Target container for the rows inflated in getBriefingDetails; it is looked up by the
     * operation-maintenance content container id.
     */
    private LinearLayout mLLContentContainer;

    // 加载状态
    private LoadRelativeLayout mLayoutLoad;
    private LinearLayout mLinLoading;
    private LinearLayout mLlLoading;
    private ImageView mImgLoadding;
    private LinearLayout mLlEmpty;
    private ImageView mImgLoadEmpty;
    private TextView mTvLoadEmpty;
    private LinearLayout mLlLoadFail;
    private ImageView mImgNetworkError;
    private TextView mTvLoadFail;
    private Button mBtnReload;


    /**
     * Taken from the "briefing_id" extra in initData and sent with every request and every screen
     * this one opens; it is null if the extra was not supplied.
     */
    private String briefingId;
    /**
     * Read from the "isDebugBriefing" extra, defaulting to false, so an Intent without it opens
     * the operation-maintenance mode.
     */
    private boolean isDebugBriefing;

    /**
     * 启动当前 Activity
     *
     * @param context               context
     * @param isDebugBriefing       是否是 调试系统简报
     * @param isFromHistoryBriefing 是否是历史简报数据
     * @param briefingId            当前 简报 ID
     * @param projectName           工程名称
     * @param uploadUser            上传人名称
     * @param uploadTime            上传时间
     */
    public static void startIntent(Context context, boolean isDebugBriefing, boolean isFromHistoryBriefing,
                                   String briefingId, String projectName, String uploadUser, String uploadTime) {
        // The extra keys written here must match the ones initData reads; renaming a key on one
        // side silently falls back to the default there (false or null).
        Intent intent = new Intent();
        intent.putExtra("isDebugBriefing", isDebugBriefing);
        intent.putExtra("is_from_history_briefing", isFromHistoryBriefing);
        intent.putExtra("briefing_id", briefingId);
        intent.putExtra("upload_user", uploadUser);
        intent.putExtra("upload_time", uploadTime);
        intent.putExtra("project_name", projectName);
        // Targets this class explicitly, so the launch does not depend on any intent filter.
        intent.setClass(context, DebugSystemBriefingDetailsActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        // Every id looked up in initView must exist in this layout, or the field ends up null and
        // the first call on it fails.
        return R.layout.activity_briefing_details;
    }

    @Override
    protected void initView() {
        // Looks up every view of both modes regardless of which mode will be shown; initData later
        // only switches one container to visible.
        mCoordinatorLayoutBriefingDetails = findViewById(R.id.coordinator_layout_briefing_details);

        /***************************************************** header *****************************************************/
        this.mTvBriefingDetailsTitle = findViewById(R.id.tv_briefing_details_title);
        this.mTvBriefingDetailsUserAndTime = findViewById(R.id.tv_briefing_details_user_and_time);
        this.mTvBriefingDetailsHistory = findViewById(R.id.tv_briefing_details_history);


        /***************************************************** header *****************************************************/

        /****************************************************** 调试系统 ******************************************************/
        this.mLlDebugBriefingDetailsContainer = findViewById(R.id.ll_debug_briefing_details_container);

        // header 部分
        this.mTvProjectDebugBriefingDetailsProjectName = findViewById(R.id.tv_project_debug_briefing_details_project_name);
        this.mTvProjectDebugBriefingDetailsDriverManager = findViewById(R.id.tv_project_debug_briefing_details_driver_manager);
        this.mTvProjectDebugBriefingDetailsDebugPackage = findViewById(R.id.tv_project_debug_briefing_details_debug_package);
        this.mTvProjectDebugBriefingDetailsGroupUserCount = findViewById(R.id.tv_project_debug_briefing_details_group_user_count);
        this.mTvProjectDebugBriefingDetailsNy = findViewById(R.id.tv_project_debug_briefing_details_ny);
        this.mTvProjectDebugBriefingDetailsWeek = findViewById(R.id.tv_project_debug_briefing_details_week);
        this.mTvProjectDebugBriefingDetailsWeekStart = findViewById(R.id.tv_project_debug_briefing_details_week_start);
        this.mTvProjectDebugBriefingDetailsWeekEnd = findViewById(R.id.tv_project_debug_briefing_details_week_end);

        // 本周工作事项 部分
        this.mTvProjectDebugBriefingDetailsCshg = findViewById(R.id.tv_project_debug_briefing_details_cshg);
        this.mTvProjectDebugBriefingDetailsGldh = findViewById(R.id.tv_project_debug_briefing_details_gldh);
        this.mTvProjectDebugBriefingDetailsScbw = findViewById(R.id.tv_project_debug_briefing_details_scbw);
        this.mTvProjectDebugBriefingDetailsDsd = findViewById(R.id.tv_project_debug_briefing_details_dsd);
        this.mTvProjectDebugBriefingDetailsSccz = findViewById(R.id.tv_project_debug_briefing_details_sccz);
        this.mTvProjectDebugBriefingDetailsSywc = findViewById(R.id.tv_project_debug_briefing_details_sywc);

        // 下周工作计划 部分
        this.mTvProjectDebugBriefingDetailsLastWeekZj = findViewById(R.id.tv_project_debug_briefing_details_last_week_zj);
        this.mTvProjectDebugBriefingDetailsNextWeekPlan = findViewById(R.id.tv_project_debug_briefing_details_next_week_plan);
        this.mTvProjectDebugBriefingDetailsXxtx = findViewById(R.id.tv_project_debug_briefing_details_xxtx);

        // 建议 部分
        this.mTvProjectDebugBriefingDetailsSuggest = findViewById(R.id.tv_project_debug_briefing_details_suggest);

        /****************************************************** 调试系统 ******************************************************/

        /****************************************************** 运维 ******************************************************/
        this.mLlOperationMaintenanceBriefingDetailsContainer = findViewById(R.id.ll_operation_maintenance_briefing_details_container);

        this.mRcvOperationMaintenanceBriefingDetailsList = findViewById(R.id.rcv_operation_maintenance_briefing_details_list);
        this.mDebugSystemBriefingDetailsAdapter = new DebugSystemBriefingDetailsAdapter();
        // Binds the adapter to the list once here, so later code can work with the adapter without
        // touching the RecyclerView again.
        this.mDebugSystemBriefingDetailsAdapter.bindToRecyclerView(mRcvOperationMaintenanceBriefingDetailsList);

        // Despite its name this is the EditText that holds the coordination text sent by
        // commitMonthRemark.
        this.mTvOperationMaintenanceBriefingDetailsXxtx = findViewById(R.id.tv_operation_maintenance_briefing_details_xxtx);


        this.mTvBriefingDebugCommit = findViewById(R.id.tv_briefing_debug_commit);
        /****************************************************** 运维 ******************************************************/


        this.mLLContentContainer = findViewById(R.id.ll_operation_maintenance_briefing_content_container);

        // 数据部分
        this.mSbDebugSystemBriefingDetailsData = findViewById(R.id.sb_debug_system_briefing_details_data);

        // 备注部分
        this.mTvProjectDebugBriefingDetailsRemark = findViewById(R.id.tv_project_debug_briefing_details_remark);

        // 撤销发布
        this.mFlDebugSystemBriefingDetailsUnpublish = findViewById(R.id.fl_debug_system_briefing_details_unpublish);
        // The text inside the revoke frame; clicks are registered on the frame, not on this view.
        this.mTvDebugSystemBriefingDetailsUnpublish = findViewById(R.id.tv_debug_system_briefing_details_unpublish);
    }

    @Override
    protected void initListener() {
        // Only these three views get the listener, and onClick tells them apart by reference, so
        // any new clickable view needs both a registration here and a branch there.
        this.mTvBriefingDetailsHistory.setOnClickListener(this);
        this.mTvBriefingDebugCommit.setOnClickListener(this);
        this.mFlDebugSystemBriefingDetailsUnpublish.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The mode and id must be read before getBriefingDetailsData runs at the end of this
        // method, since that call and its requests use them.
        this.isDebugBriefing = getIntent().getBooleanExtra("isDebugBriefing", false);

        // 获取简报 id
        this.briefingId = getIntent().getStringExtra("briefing_id");

        // 设置 header
        TextUtilsX.setText(this.mTvBriefingDetailsTitle, getIntent().getStringExtra("project_name"));
        // Joins user and time with a tab; Java string concatenation turns a missing extra into the
        // literal text "null" here.
        TextUtilsX.setText(this.mTvBriefingDetailsUserAndTime, getIntent().getStringExtra("upload_user") + "\t" + getIntent().getStringExtra("upload_time"));
        // When is_from_history_briefing is true the history link is GONE, so the screen cannot
        // open history from within history; otherwise it is VISIBLE.
        this.mTvBriefingDetailsHistory.setVisibility(getIntent().getBooleanExtra("is_from_history_briefing", false) ? View.GONE : View.VISIBLE);

        // 设置其他内容
        getBriefingDetailsData(isDebugBriefing);
    }


    @Override
    public void onRightClick(View v) {
        // Opens the add/edit screen for this same briefing, passing briefingId together with two
        // true flags.
        DebugSystemBriefingAddActivity.startIntent(
                DebugSystemBriefingDetailsActivity.this,
                true,
                this.briefingId, true);
    }

    @Override
    public void onClick(View view) {
        // 历史简报数据
        if (view == this.mTvBriefingDetailsHistory) {
            // Passes on the current mode and id so the history screen lists briefings of the same
            // kind.
            DebugSystemBriefingHistoryActivity.startIntent(this, this.isDebugBriefing, this.briefingId);
        } else if (view == this.mTvBriefingDebugCommit) {
            // Sends the coordination text; the call does nothing if the field is empty.
            commitMonthRemark();
        } else if (view == this.mFlDebugSystemBriefingDetailsUnpublish) {
            // Only the confirm callback is overridden, so cancelling just closes the dialog and
            // nothing is sent.
            new MessageDialog.Builder(this)
                    .setMessage("确定撤销发布吗？")
                    .setListener(new MessageDialog.OnListener() {
                        @Override
                        public void onConfirm(BaseDialog dialog) {
                            unPublish();
                        }
                    }).show();
        }
    }


    private void unPublish() {
        // Shown before the request and dismissed in onFinish, so it closes on both success and
        // failure.
        LoadingDialog.Builder loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.show();
        // Sends briefingId together with the literal "0"; a null briefingId is passed through
        // unchanged.
        HttpManager.revokeAnnounceWeeklyPersonal(this.briefingId, "0", new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean resultBean) {
                toast("撤销成功");
                // A successful revoke closes this screen, since the details shown no longer match
                // the published state.
                finish();
            }

            @Override
            public void onRequestFail(String msg) {
                // On failure the server or network message is shown and the screen stays open, so
                // the user can try again.
                toast(msg);
            }

            @Override
            public void onFinish() {
                // Calls the parent first, then dismisses the dialog; onFinish is the single place
                // where it closes.
                super.onFinish();
                loadingDialog.dismiss();
            }
        });
    }


    /**
     * Shows the coordinator and, depending on the boolean argument, the debug-system container
     * loaded through getBriefingDetailsDebug or the operation-maintenance container loaded
     * through getBriefingDetails.
     */
    private void getBriefingDetailsData(boolean isDebugBriefing) {
        this.mCoordinatorLayoutBriefingDetails.setVisibility(View.VISIBLE);
        if (isDebugBriefing) {
            this.mLlDebugBriefingDetailsContainer.setVisibility(View.VISIBLE);
            getBriefingDetailsDebug();
        } else {
            this.mLlOperationMaintenanceBriefingDetailsContainer.setVisibility(View.VISIBLE);
            getBriefingDetails();
        }
    }

    public void getBriefingDetailsDebug() {
        // Requests the debug-system briefing for briefingId and writes its first record into the
        // fixed views; the hint layout shows loading, content or an error with a retry.
        HttpManager.getBriefing(this.briefingId, new HttpCallBack<WeeklyDetailedBean>(WeeklyDetailedBean.class) {

            @Override
            public void onStart(Request<WeeklyDetailedBean, ? extends Request> request) {
                super.onStart(request);
                // Shows the loading state before the response arrives; showComplete or showError
                // later replaces it.
                showLoading();
            }

            @Override
            public void onRequestSucceed(WeeklyDetailedBean bean) {

                // Content is switched on before the data is checked, so a response that is null or
                // has an empty data list leaves every view with its layout default and shows no
                // error.
                showComplete();

                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {

                    // Only the first element of the data list is shown; any further records are
                    // ignored.
                    WeeklyDetailedBean.DataBean dataBean = bean.getData().get(0);

                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsProjectName, dataBean.getOwnProjName(), "暂无");

                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsDriverManager, dataBean.getDrivingManager(), "暂无");

                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsDebugPackage, dataBean.getDebugSub(), "暂无");

                    // Unlike its neighbours this call passes no "暂无" fallback, so an empty value
                    // is handled by TextUtilsX's default.
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsGroupUserCount, dataBean.getHumanCount());

                    if (!TextUtils.isEmpty(dataBean.getYearAndMonth())) {
                        // Values longer than 7 characters are cut to their first 7, so a
                        // 10-character value shows as 7; shorter or equal values are shown
                        // unchanged, and an empty one becomes "暂无".
                        if (dataBean.getYearAndMonth().length() > 7) {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsNy, dataBean.getYearAndMonth().substring(0, 7));
                        } else {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsNy, dataBean.getYearAndMonth());
                        }
                    } else {
                        TextUtilsX.setText(mTvProjectDebugBriefingDetailsNy, "暂无");
                    }


                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeek, dataBean.getWeek(), "暂无");

                    if (!TextUtils.isEmpty(dataBean.getWeekSatr())) {
                        // Same truncation with a limit of 10: a 19-character value keeps its first
                        // 10 characters, while one of 10 or fewer is shown as it is.
                        if (dataBean.getWeekSatr().length() > 10) {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekStart, dataBean.getWeekSatr().substring(0, 10));
                        } else {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekStart, dataBean.getWeekSatr());
                        }
                    } else {
                        TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekStart, "暂无");
                    }

                    if (!TextUtils.isEmpty(dataBean.getWeekEnd())) {
                        // Mirrors the week-start handling: cut to 10 characters if longer, "暂无" if
                        // empty.
                        if (dataBean.getWeekEnd().length() > 10) {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekEnd, dataBean.getWeekEnd().substring(0, 10));
                        } else {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekEnd, dataBean.getWeekEnd());
                        }
                    } else {
                        TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekEnd, "暂无");
                    }


                    // The getters are not paired with views in field order: CA goes to Cshg, CB to
                    // Dsd, CC to Gldh, CD to Sccz, CE to Scbw and CF to Sywc. getBriefingDetails
                    // uses the same pairing, so a change has to be made in both places.
                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsCshg, dataBean.getCA(), 10);

                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsDsd, dataBean.getCB(), 10);

                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsGldh, dataBean.getCC(), 10);

                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsSccz, dataBean.getCD(), 10);

                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsScbw, dataBean.getCE(), 10);

                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsSywc, dataBean.getCF(), 10);


                    // The thisWeekFinish value fills the view named for last week's summary;
                    // nextWeekFinish fills the next-week plan view below.
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsLastWeekZj, dataBean.getThisWeekFinish(), "暂无");

                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsNextWeekPlan, dataBean.getNextWeekFinish(), "暂无");

                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsXxtx, dataBean.getNeedCoordinate(), "暂无");


                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsSuggest, dataBean.getDeveloprop(), "暂无");


                    // Only an isUpload of exactly 0 shows "未上传"; every other value, including
                    // negatives, shows "已上传".
                    mSbDebugSystemBriefingDetailsData.setRightText(dataBean.getIsUpload() == 0 ? "未上传" : "已上传");
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsRemark, dataBean.getMemo(), "暂无");

                }


            }

            @Override
            public void onRequestFail(String msg) {
                // On failure the error state offers a retry that simply calls this method again
                // with the same briefingId.
                showError(new HintLayout.OnRetryListener() {
                    @Override
                    public void onHintLayoutRetryClick(HintLayout hintLayout) {
                        getBriefingDetailsDebug();
                    }
                });
            }
        });
    }

    public void getBriefingDetails() {
        // Requests the operation-maintenance briefing with an empty string and "asc" as the two
        // extra arguments, then builds one row per entry of the first record's list.
        HttpManager.getOperationMaintenanceBriefing(
                this.briefingId,
                "", "asc",
                new HttpCallBack<WeeklyDetailedYWBean>(WeeklyDetailedYWBean.class) {

                    @Override
                    public void onStart(Request<WeeklyDetailedYWBean, ? extends Request> request) {
                        super.onStart(request);
                        // The loading state comes from the same hint layout used by the debug
                        // request.
                        showLoading();
                    }

                    @Override
                    public void onRequestSucceed(WeeklyDetailedYWBean bean) {
                        // As in the debug request, content is shown before the data check, so an
                        // empty response just leaves the container empty.
                        showComplete();
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            List<WeeklyDetailedYWBean.DataBean> dataBeans = bean.getData();
                            WeeklyDetailedYWBean.DataBean dataBean = dataBeans.get(0);

                            // Clears the rows of an earlier load first, so a retry or a second
                            // successful load does not append duplicates.
                            mLLContentContainer.removeAllViews();
                            if (dataBean.getList() != null && dataBean.getList().size() > 0) {

                                for (int i = 0; i < dataBean.getList().size(); i++) {

                                    // A fresh row view is inflated for every list entry and filled
                                    // before it is added, so each entry owns its own views.
                                    View view =
                                            LayoutInflater.from(DebugSystemBriefingDetailsActivity.this)
                                                    .inflate(R.layout.layout_briefing_item, null);

                                    TextView name = view.findViewById(R.id.tv_operation_maintenance_briefing_details_name);
                                    TextView carManager = view.findViewById(R.id.tv_operation_maintenance_briefing_details_car_manager);
                                    TextView tsfb = view.findViewById(R.id.tv_operation_maintenance_briefing_details_tsfb);
                                    TextView zrs = view.findViewById(R.id.tv_operation_maintenance_briefing_details_zrs);
                                    TextView fbr = view.findViewById(R.id.tv_operation_maintenance_briefing_details_fbr);
                                    TextView fbsj = view.findViewById(R.id.tv_operation_maintenance_briefing_details_fbsj);

                                    TextView ny = view.findViewById(R.id.tv_operation_maintenance_briefing_details_ny);
                                    TextView week = view.findViewById(R.id.tv_operation_maintenance_briefing_details_week);

                                    TextView weekStart = view.findViewById(R.id.tv_operation_maintenance_briefing_details_week_start);
                                    TextView weekEnd = view.findViewById(R.id.tv_operation_maintenance_briefing_details_week_end);

                                    TextView cshg = view.findViewById(R.id.tv_operation_maintenance_briefing_details_cshg);
                                    TextView dsd = view.findViewById(R.id.tv_operation_maintenance_briefing_details_dsd);
                                    TextView gldh = view.findViewById(R.id.tv_operation_maintenance_briefing_details_gldh);
                                    TextView sccz = view.findViewById(R.id.tv_operation_maintenance_briefing_details_sccz);
                                    TextView scbw = view.findViewById(R.id.tv_operation_maintenance_briefing_details_scbw);
                                    TextView sywc = view.findViewById(R.id.tv_operation_maintenance_briefing_details_sywc);

                                    // Uses the same getter-to-view pairing as the debug mode (CA
                                    // to Cshg, CB to Dsd, CC to Gldh, CD to Sccz, CE to Scbw, CF
                                    // to Sywc).
                                    TextUtilsX.setTextFormatTime(cshg, dataBean.getList().get(i).getCA(), 10);

                                    TextUtilsX.setTextFormatTime(dsd, dataBean.getList().get(i).getCB(), 10);

                                    TextUtilsX.setTextFormatTime(gldh, dataBean.getList().get(i).getCC(), 10);

                                    TextUtilsX.setTextFormatTime(sccz, dataBean.getList().get(i).getCD(), 10);

                                    TextUtilsX.setTextFormatTime(scbw, dataBean.getList().get(i).getCE(), 10);

                                    TextUtilsX.setTextFormatTime(sywc, dataBean.getList().get(i).getCF(), 10);


                                    TextUtilsX.setText(name, dataBean.getList().get(i).getOwnProjName());

                                    TextUtilsX.setText(carManager, dataBean.getList().get(i).getDrivingManager());

                                    TextUtilsX.setText(tsfb, dataBean.getList().get(i).getDebugSub());

                                    TextUtilsX.setText(zrs, dataBean.getList().get(i).getHumanCount());

                                    // The publisher name and, below it, the registration time come
                                    // from the list entry itself, not from the outer record.
                                    TextUtilsX.setText(fbr, dataBean.getList().get(i).getRegHumName());

                                    TextUtilsX.setTextFormatTime(fbsj, dataBean.getList().get(i).getRegDate(), 10);


                                    // Year-month, week, week start and week end come from the
                                    // outer record, not from the entry, so every row repeats the
                                    // same four values. Year-month is passed a limit of 7, the
                                    // others 10.
                                    TextUtilsX.setTextFormatTime(ny, dataBean.getYearMonth(), 7);
                                    TextUtilsX.setTextFormatTime(week,dataBean.getWeek(),10);

                                    TextUtilsX.setTextFormatTime(weekStart,dataBean.getWeekSatr(),10);
                                    TextUtilsX.setTextFormatTime(weekEnd,dataBean.getWeekEnd(),10);

                                    // Rows are appended in list order, which is the order the
                                    // server returned with the "asc" argument.
                                    mLLContentContainer.addView(view);
                                }


                                // The coordination field is filled only when the list is
                                // non-empty. With an empty list it keeps whatever it held before,
                                // and commitMonthRemark can still send that text.
                                TextUtilsX.setText(mTvOperationMaintenanceBriefingDetailsXxtx, dataBean.getNeedCoordinate(), "暂无");
                            }


                        }


                    }

                    @Override
                    public void onRequestFail(String msg) {
                        showError(new HintLayout.OnRetryListener() {
                            @Override
                            public void onHintLayoutRetryClick(HintLayout hintLayout) {
                                getBriefingDetails();
                            }
                        });
                    }
                });
    }


    /**
     * Sends the edited coordination text for briefingId and closes the screen on success. An empty
     * field returns immediately with no message and no request.
     */
    public void commitMonthRemark() {
        if (TextUtilsX.isContentEmpty(mTvOperationMaintenanceBriefingDetailsXxtx)) {
            return;
        }
        HttpParams httpParams = new HttpParams();
        // Two query parameters: the briefing id under "Id" and the field's current text under
        // "NeedCoordinate".
        httpParams.put("Id", this.briefingId);
        httpParams.put("NeedCoordinate", TextUtilsX.getText(mTvOperationMaintenanceBriefingDetailsXxtx));
        // Sent as a GET through HttpUtils to a fixed endpoint rather than through HttpManager, and
        // with no loading dialog, so nothing blocks repeated taps while the request is in flight.
        HttpUtils.get(httpParams, "http://api.example:8083/ReleaseWeeklyPersonal", new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean bean) {
                // A response that arrives but reports no success shows the same failure message as
                // a network error; only a success result closes the screen.
                if (bean.isSuccess()) {
                    ToastUtils.show("发布成功");
                    finish();
                } else {
                    ToastUtils.show("发布失败");
                }
            }

            @Override
            public void onRequestFail(String msg) {
                ToastUtils.show("发布失败");
            }
        });

    }

    @Override
    public HintLayout getHintLayout() {
        // Returns the hint layout that the StatusAction contract asks for. It is looked up by id
        // on every call instead of being cached in a field.
        return findViewById(R.id.hl_debug_system_briefing_details);
    }


}
