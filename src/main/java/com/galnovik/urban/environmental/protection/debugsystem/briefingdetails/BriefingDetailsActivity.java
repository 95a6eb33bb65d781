/*
 * Shows the details of one weekly briefing in one of two layouts, chosen by a boolean Intent
 * extra: a fixed set of debug fields, or a list of per-project rows with an editable text box that
 * can be published. startIntent packs the extras. initData reads them and calls
 * getBriefingDetailsData, which reveals one container and starts the matching HttpManager request.
 * Both requests drive the shared LoadManager through its loading, success and fail states, and a
 * failure offers a reload that repeats the same request. briefingId and isDebugBriefing are set in
 * initData and then read by every request and by both navigation actions, so initData must run
 * after initView has bound the views.
 */
package com.galnovik.urban.environmental.protection.debugsystem.briefingdetails;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galnovik.bttenlibrary.base.load.LoadManager;
import com.galnovik.bttenlibrary.base.load.OnReloadListener;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.WeeklyDetailedBean;
import com.galnovik.urban.environmental.protection.bean.WeeklyDetailedYWBean;
import com.galnovik.urban.environmental.protection.debugsystem.briefingadd.BriefingAddActivity;
import com.galnovik.urban.environmental.protection.debugsystem.briefinghistory.BriefingHistoryActivity;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity built on ToolbarActivity's hooks: layout id, view binding, listeners, data loading,
 * toolbar actions and empty permission arrays. The two briefing kinds share one screen and differ
 * only in which container is shown and which request fills it.
 */
public class BriefingDetailsActivity extends ToolbarActivity {
    /**
     * Root layout, made visible before any request; its root view hosts the LoadManager's loading
     * and failure states.
     */
    private CoordinatorLayout mCoordinatorLayoutBriefingDetails;
    private TextView mTvBriefingDetailsTitle;
    /**
     * Holds the upload user and upload time from the Intent, joined by a tab character.
     */
    private TextView mTvBriefingDetailsUserAndTime;
    /**
     * Clickable link to the history screen, hidden when this page was opened from the history
     * list.
     */
    private TextView mTvBriefingDetailsHistory;
    /**
     * 调试简报
     */
    private LinearLayout mLlDebugBriefingDetailsContainer;
    /**
     * The debug-briefing fields below are filled only from the first element of the debug
     * response; most fall back to the placeholder text when the value is empty.
     */
    private TextView mTvProjectDebugBriefingDetailsProjectName;
    private TextView mTvProjectDebugBriefingDetailsDriverManager;
    private TextView mTvProjectDebugBriefingDetailsDebugPackage;
    private TextView mTvProjectDebugBriefingDetailsGroupUserCount;
    private TextView mTvProjectDebugBriefingDetailsNy;
    private TextView mTvProjectDebugBriefingDetailsWeek;
    private TextView mTvProjectDebugBriefingDetailsWeekStart;
    private TextView mTvProjectDebugBriefingDetailsWeekEnd;
    private TextView mTvProjectDebugBriefingDetailsCshg;
    private TextView mTvProjectDebugBriefingDetailsDsd;
    private TextView mTvProjectDebugBriefingDetailsGldh;
    private TextView mTvProjectDebugBriefingDetailsSccz;
    private TextView mTvProjectDebugBriefingDetailsScbw;
    private TextView mTvProjectDebugBriefingDetailsSywc;
    private TextView mTvProjectDebugBriefingDetailsLastWeekZj;
    private TextView mTvProjectDebugBriefingDetailsNextWeekPlan;
    private TextView mTvProjectDebugBriefingDetailsXxtx;
    private TextView mTvProjectDebugBriefingDetailsSuggest;

    /**
     * 运维简报
     */
    private LinearLayout mLlOperationMaintenanceBriefingDetailsContainer;
    /**
     * Rebuilt from scratch on each successful maintenance response, with one inflated row view per
     * list entry.
     */
    private LinearLayout mLLContentContainer;
    /**
     * Its only data in this class is the two empty-string entries set in getBriefingDetailsData.
     */
    private RecyclerView mRcvOperationMaintenanceBriefingDetailsList;
    private BriefingDetailsAdapter mBriefingDetailsAdapter;
    /**
     * Despite the Tv prefix this is an EditText: the response pre-fills it, and commitMonthRemark
     * reads and sends its text.
     */
    private EditText mTvOperationMaintenanceBriefingDetailsXxtx;
    private TextView mTvBriefingDebugCommit;
    /**
     * Created in initView and shared by both fetch methods, so the loading and retry state always
     * belongs to whichever request ran last.
     */
    private LoadManager loadManager;
    /**
     * Taken from the Intent and used by both fetches, the history link, the add action and the
     * publish request.
     */
    private String briefingId;

    /**
     * Defaults to false when the extra is missing, which selects the maintenance layout and
     * request.
     */
    private boolean isDebugBriefing;

    /**
     * Builds the Intent whose keys initData reads back; any key renamed here must be renamed there
     * too. For example, passing isFromHistoryBriefing as true hides the history link on the opened
     * page.
     */
    public static void startIntent(Context context, boolean isDebugBriefing, boolean isFromHistoryBriefing, String id, String projectName, String uploadUser, String uploadTime) {
        Intent intent = new Intent();
        intent.putExtra("isDebugBriefing", isDebugBriefing);//是否是调试简报
        intent.putExtra("is_from_history_briefing", isFromHistoryBriefing);//是否来自历史简报
        intent.putExtra("briefing_id", id);
        intent.putExtra("upload_user", uploadUser);
        intent.putExtra("upload_time", uploadTime);
        intent.putExtra("project_name", projectName);
        intent.setClass(context, BriefingDetailsActivity.class);
        // No FLAG_ACTIVITY_NEW_TASK is added, so Android requires the given context to be an
        // Activity.
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_briefing_details;
    }

    @Override
    protected void initView() {
        setToolTitle("简报详情");
        setLeftImgResource(R.drawable.icon_toolbar_back);
        // The right-hand icon is handled by actionRight, which opens the add-briefing screen.
        setRightImgResource(R.drawable.icon_toolbar_add);
        mCoordinatorLayoutBriefingDetails = (CoordinatorLayout) findViewById(R.id.coordinator_layout_briefing_details);
        mTvBriefingDetailsTitle = (TextView) findViewById(R.id.tv_briefing_details_title);
        mTvBriefingDetailsUserAndTime = (TextView) findViewById(R.id.tv_briefing_details_user_and_time);
        mTvBriefingDetailsHistory = (TextView) findViewById(R.id.tv_briefing_details_history);/*历史简报*/
        //初始化调试简报
        mLlDebugBriefingDetailsContainer = (LinearLayout) findViewById(R.id.ll_debug_briefing_details_container);
        mTvProjectDebugBriefingDetailsProjectName = (TextView) findViewById(R.id.tv_project_debug_briefing_details_project_name);
        mTvProjectDebugBriefingDetailsDriverManager = (TextView) findViewById(R.id.tv_project_debug_briefing_details_driver_manager);
        mTvProjectDebugBriefingDetailsDebugPackage = (TextView) findViewById(R.id.tv_project_debug_briefing_details_debug_package);
        mTvProjectDebugBriefingDetailsGroupUserCount = (TextView) findViewById(R.id.tv_project_debug_briefing_details_group_user_count);
        mTvProjectDebugBriefingDetailsNy = findView(R.id.tv_project_debug_briefing_details_ny);
        mTvProjectDebugBriefingDetailsWeek = findView(R.id.tv_project_debug_briefing_details_week);
        mTvProjectDebugBriefingDetailsWeekStart = findView(R.id.tv_project_debug_briefing_details_week_start);
        mTvProjectDebugBriefingDetailsWeekEnd = findView(R.id.tv_project_debug_briefing_details_week_end);
        mTvProjectDebugBriefingDetailsCshg = (TextView) findViewById(R.id.tv_project_debug_briefing_details_cshg);
        mTvProjectDebugBriefingDetailsGldh = (TextView) findViewById(R.id.tv_project_debug_briefing_details_gldh);
        mTvProjectDebugBriefingDetailsScbw = (TextView) findViewById(R.id.tv_project_debug_briefing_details_scbw);
        mTvProjectDebugBriefingDetailsDsd = (TextView) findViewById(R.id.tv_project_debug_briefing_details_dsd);
        mTvProjectDebugBriefingDetailsSccz = (TextView) findViewById(R.id.tv_project_debug_briefing_details_sccz);
        mTvProjectDebugBriefingDetailsSywc = (TextView) findViewById(R.id.tv_project_debug_briefing_details_sywc);
        mTvProjectDebugBriefingDetailsLastWeekZj = (TextView) findViewById(R.id.tv_project_debug_briefing_details_last_week_zj);
        mTvProjectDebugBriefingDetailsNextWeekPlan = (TextView) findViewById(R.id.tv_project_debug_briefing_details_next_week_plan);
        mTvProjectDebugBriefingDetailsXxtx = (TextView) findViewById(R.id.tv_project_debug_briefing_details_xxtx);
        mTvProjectDebugBriefingDetailsSuggest = (TextView) findViewById(R.id.tv_project_debug_briefing_details_suggest);

        //初始化运维简报
        mLlOperationMaintenanceBriefingDetailsContainer = (LinearLayout) findViewById(R.id.ll_operation_maintenance_briefing_details_container);
        mRcvOperationMaintenanceBriefingDetailsList = (RecyclerView) findViewById(R.id.rcv_operation_maintenance_briefing_details_list);
        // The adapter is bound to the RecyclerView once, here, and receives its data later in
        // getBriefingDetailsData.
        mBriefingDetailsAdapter = new BriefingDetailsAdapter();
        mBriefingDetailsAdapter.bindToRecyclerView(mRcvOperationMaintenanceBriefingDetailsList);
        mTvOperationMaintenanceBriefingDetailsXxtx = (EditText) findViewById(R.id.tv_operation_maintenance_briefing_details_xxtx);
        mTvBriefingDebugCommit = (TextView) findViewById(R.id.tv_briefing_debug_commit);
        mLLContentContainer = (LinearLayout) findViewById(R.id.ll_operation_maintenance_briefing_content_container);
        // Uses the root view of the coordinator layout, so loading and failure states are shown
        // over the whole screen.
        loadManager = new LoadManager(mCoordinatorLayoutBriefingDetails.getRootView());

    }

    @Override
    protected void initListener() {
        // Both views route to this activity's onClick, which tells them apart by reference.
        mTvBriefingDetailsHistory.setOnClickListener(this);
        mTvBriefingDebugCommit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        isDebugBriefing = getIntent().getBooleanExtra("isDebugBriefing", false);
        // Must be set before getBriefingDetailsData runs below, because both requests read this
        // field.
        briefingId = getIntent().getStringExtra("briefing_id");
        TextUtilsX.setText(mTvBriefingDetailsTitle, getIntent().getStringExtra("project_name"));
        // A missing extra becomes the text "null" through Java string concatenation, for example
        // "null\tnull" when both extras are absent.
        TextUtilsX.setText(mTvBriefingDetailsUserAndTime, getIntent().getStringExtra("upload_user") + "\t" + getIntent().getStringExtra("upload_time"));
        // Pages opened from the history list hide the link, so history cannot be opened again from
        // a history entry.
        mTvBriefingDetailsHistory.setVisibility(getIntent().getBooleanExtra("is_from_history_briefing", false) ? View.GONE : View.VISIBLE);


        // Passes the field just read, which decides both the visible container and the request
        // that is sent.
        getBriefingDetailsData(isDebugBriefing);
    }

    @Override
    protected void actionLeft(View view) {
        onBackPressed();
    }

    /**
     * 填写简报
     *
     * @param view
     */
    @Override
    protected void actionRight(View view) {
        // Passes briefingId and two fixed true flags; isDebugBriefing is not forwarded, so both
        // briefing kinds open the add screen the same way.
        BriefingAddActivity.startIntent(this, true, briefingId, true);
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; the identity checks then pick out this screen's own two
        // views.
        super.onClick(v);
        if (v == mTvBriefingDetailsHistory) {//历史简报
            // Forwards the briefing kind so the history screen can match the page it came from.
            BriefingHistoryActivity.startIntent(this, isDebugBriefing, briefingId);
        } else if (v == mTvBriefingDebugCommit) {//发布运维简报
            commitMonthRemark();
        }
    }

    @Override
    protected String[] getPermissionArrays() {
        // Empty arrays tell the base class this screen declares no runtime permissions and no
        // permission tips.
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    //判断是调试还是运维，显示不同的UI
    private void getBriefingDetailsData(boolean isDebugBriefing) {
        mCoordinatorLayoutBriefingDetails.setVisibility(View.VISIBLE);
        if (isDebugBriefing) {//调试简报
            // Only the chosen container is set visible here; the other keeps the visibility it has
            // in the layout.
            mLlDebugBriefingDetailsContainer.setVisibility(View.VISIBLE);
            getBriefingDetailsDebug();
        } else {//运维简报
            mLlOperationMaintenanceBriefingDetailsContainer.setVisibility(View.VISIBLE);
            // Seeds the adapter with two empty-string entries before the request is sent; the
            // response does not touch the adapter afterwards.
            List<String> list = new ArrayList<>();
            list.add("");
            list.add("");
            mBriefingDetailsAdapter.setNewData(list);
            getBriefingDetails();
        }
    }

    /**
     * 周简报详情（调试）
     */
    public void getBriefingDetailsDebug() {
        // The callback is created per call; its onStart shows loading, and its success or fail
        // handler ends that state.
        HttpManager.getDebugWeeklyDetailed(briefingId, new RequestCallBack<WeeklyDetailedBean>(WeeklyDetailedBean.class) {
            @Override
            public void onStart(Request<WeeklyDetailedBean, ? extends Request> request) {
                super.onStart(request);
                loadManager.loadding();
            }

            @Override
            public void onRequestSucceed(WeeklyDetailedBean data) {
                // The success state is shown before the data check, so an empty or null response
                // leaves the fields as the layout had them while loading still ends.
                loadManager.loadSuccess();
                // Guards against a null body, a null list or an empty list; any elements after the
                // first are ignored.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    WeeklyDetailedBean.DataBean dataBean = data.getData().get(0);
                    //项目名称
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsProjectName, dataBean.getOwnProjName(), "暂无");
                    //驾驶人/管理人
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsDriverManager, dataBean.getDrivingManager(), "暂无");
                    //调试分包
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsDebugPackage, dataBean.getDebugSub(), "暂无");
                    //填报人数
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsGroupUserCount, dataBean.getHumanCount());
                    //年月
                    if (!TextUtils.isEmpty(dataBean.getYearAndMonth())) {
                        // Keeps at most seven characters: a 19-character value shows its first 7,
                        // and a value of exactly 7 characters is shown whole.
                        if (dataBean.getYearAndMonth().length() > 7) {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsNy, dataBean.getYearAndMonth().substring(0, 7));
                        } else {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsNy, dataBean.getYearAndMonth());
                        }
                    } else {
                        TextUtilsX.setText(mTvProjectDebugBriefingDetailsNy, "暂无");
                    }
                    //第几周
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeek, dataBean.getWeek(), "暂无");
                    //填报日期开始
                    if (!TextUtils.isEmpty(dataBean.getWeekSatr())) {
                        // Same cut at ten characters: a 19-character value keeps its first 10, and
                        // anything 10 characters or shorter is shown unchanged.
                        if (dataBean.getWeekSatr().length() > 10) {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekStart, dataBean.getWeekSatr().substring(0, 10));
                        } else {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekStart, dataBean.getWeekSatr());
                        }
                    } else {
                        TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekStart, "暂无");
                    }
                    //填报日期结束
                    if (!TextUtils.isEmpty(dataBean.getWeekEnd())) {
                        if (dataBean.getWeekEnd().length() > 10) {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekEnd, dataBean.getWeekEnd().substring(0, 10));
                        } else {
                            TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekEnd, dataBean.getWeekEnd());
                        }
                    } else {
                        TextUtilsX.setText(mTvProjectDebugBriefingDetailsWeekEnd, "暂无");
                    }
                    //场地划拨
                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsCshg, dataBean.getCA(), 10);
                    //调试队
                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsDsd, dataBean.getCB(), 10);
                    //管理单位
                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsGldh, dataBean.getCC(), 10);
                    //生产初始
                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsSccz, dataBean.getCD(), 10);
                    //生产保卫
                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsScbw, dataBean.getCE(), 10);
                    //试验完成
                    TextUtilsX.setTextFormatTime(mTvProjectDebugBriefingDetailsSywc, dataBean.getCF(), 10);
                    //上周完成情况
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsLastWeekZj, dataBean.getThisWeekFinish(), "暂无");
                    //本周计划
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsNextWeekPlan, dataBean.getNextWeekFinish(), "暂无");
                    //需协调情况
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsXxtx, dataBean.getNeedCoordinate(), "暂无");
                    //其他建议及需求
                    TextUtilsX.setText(mTvProjectDebugBriefingDetailsSuggest, dataBean.getDeveloprop(), "暂无");
                }

            }

            @Override
            public void onRequestFail(String errorMsg) {
                // The reload listener calls this same method again, so a retry creates a fresh
                // callback and shows the loading state again.
                loadManager.loadFail(errorMsg, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        getBriefingDetailsDebug();
                    }
                });
            }

        });
    }

    /**
     * 周简报详情（运维）
     */
    public void getBriefingDetails() {
        // Same callback pattern as the debug fetch, but the response carries a list of rows plus
        // shared week fields and coordination text.
        HttpManager.getWeeklyDetailedOfYW(briefingId, new RequestCallBack<WeeklyDetailedYWBean>(WeeklyDetailedYWBean.class) {
            @Override
            public void onStart(Request<WeeklyDetailedYWBean, ? extends Request> request) {
                super.onStart(request);
                loadManager.loadding();
            }

            @Override
            public void onRequestSucceed(WeeklyDetailedYWBean data) {
                // As in the debug fetch, the success state is shown even when the body turns out
                // to be empty.
                loadManager.loadSuccess();
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    WeeklyDetailedYWBean.DataBean dataBean = data.getData().get(0);
                    // Clearing first means a reload or a repeated success replaces the old rows
                    // instead of adding them a second time.
                    mLLContentContainer.removeAllViews();
                    // With a null or empty list no rows are added and the coordination text below
                    // is not filled either.
                    if (dataBean.getList() != null && dataBean.getList().size() > 0) {
                        for (int i = 0; i < dataBean.getList().size(); i++) {
                            // Inflating with a null parent makes Android ignore the layout_*
                            // attributes on the row's root view, so addView below applies the
                            // container's default layout params.
                            View view = LayoutInflater.from(BriefingDetailsActivity.this).inflate(R.layout.layout_briefing_item, null);
                            TextView mTvName = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_name);
                            TextView mTvCarManager = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_car_manager);
                            TextView mTvDebugSub = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_tsfb);
                            TextView mTvZrs = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_zrs);
                            TextView mTvFbr = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_fbr);
                            TextView mTvFbTime = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_fbsj);
                            TextView mTvNy = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_ny);
                            TextView mTvWeek = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_week);
                            TextView mTvWeekStart = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_week_start);
                            TextView mTvWeekEnd = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_week_end);
                            TextView mTvCshg = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_cshg);
                            TextView mTvDsd = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_dsd);
                            TextView mTvGldh = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_gldh);
                            TextView mTvSccz = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_sccz);
                            TextView mTvScbw = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_scbw);
                            TextView mTvSywc = (TextView) view.findViewById(R.id.tv_operation_maintenance_briefing_details_sywc);
                            //场地划拨
                            TextUtilsX.setTextFormatTime(mTvCshg, dataBean.getList().get(i).getCA(), 10);
                            //调试队
                            TextUtilsX.setTextFormatTime(mTvDsd, dataBean.getList().get(i).getCB(), 10);
                            //管理单位
                            TextUtilsX.setTextFormatTime(mTvGldh, dataBean.getList().get(i).getCC(), 10);
                            //生产初始
                            TextUtilsX.setTextFormatTime(mTvSccz, dataBean.getList().get(i).getCD(), 10);
                            //生产保卫
                            TextUtilsX.setTextFormatTime(mTvScbw, dataBean.getList().get(i).getCE(), 10);
                            //试验完成
                            TextUtilsX.setTextFormatTime(mTvSywc, dataBean.getList().get(i).getCF(), 10);
                            //项目名称
                            TextUtilsX.setText(mTvName, dataBean.getList().get(i).getOwnProjName());
                            //驾驶人/管理人
                            TextUtilsX.setText(mTvCarManager, dataBean.getList().get(i).getDrivingManager());
                            //调试分包
                            TextUtilsX.setText(mTvDebugSub, dataBean.getList().get(i).getDebugSub());
                            //填报人数
                            TextUtilsX.setText(mTvZrs, dataBean.getList().get(i).getHumanCount());
                            //填报人
                            TextUtilsX.setText(mTvFbr, dataBean.getList().get(i).getRegHumName());
                            //填报时间
                            TextUtilsX.setTextFormatTime(mTvFbTime, dataBean.getList().get(i).getRegDate(), 10);
                            //年月
                            TextUtilsX.setTextFormatTime(mTvNy, dataBean.getYearMonth(), 7);
                            //周
                            TextUtilsX.setTextFormatTime(mTvWeek, dataBean.getWeek(), 10);
                            //开始
                            TextUtilsX.setTextFormatTime(mTvWeekStart, dataBean.getWeekSatr(), 10);
                            //结束
                            TextUtilsX.setTextFormatTime(mTvWeekEnd, dataBean.getWeekEnd(), 10);
                            // Rows are appended in list order, so the response order is the
                            // display order.
                            mLLContentContainer.addView(view);
                        }
                        // Runs once, after all rows have been added, and fills the editable box
                        // that commitMonthRemark later reads.
                        TextUtilsX.setText(mTvOperationMaintenanceBriefingDetailsXxtx, dataBean.getNeedCoordinate(), "暂无");
                    }
                }
            }

            @Override
            public void onRequestFail(String errorMsg) {
                loadManager.loadFail(errorMsg, new OnReloadListener() {
                    @Override
                    public void onReload() {
                        // Retries only this request; the adapter seeding done in
                        // getBriefingDetailsData is not repeated.
                        getBriefingDetails();
                    }
                });
            }

        });
    }

    /**
     * 运维简报
     * 发布备注
     */
    public void commitMonthRemark() {
        // Returns without a request or a message when the box is empty.
        if (TextUtilsX.isContentEmpty(mTvOperationMaintenanceBriefingDetailsXxtx)) return;
        // Sends the briefing id together with the current text of the box.
        HttpManager.releaseWeeklyPersonal(briefingId, TextUtilsX.getText(mTvOperationMaintenanceBriefingDetailsXxtx), new RequestCallBack<BaseRequestBean>(BaseRequestBean.class) {
            @Override
            public void onRequestSucceed(BaseRequestBean data) {
                // The HTTP request can succeed while the server reports failure; isSuccess decides
                // which message is shown.
                if (data.isSuccess()) {
                    Toast.makeText(BriefingDetailsActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    // Closes this screen only after a successful publish; on failure the screen
                    // stays open so the user can try again.
                    finish();
                } else {
                    Toast.makeText(BriefingDetailsActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRequestFail(String errorMsg) {
                // Network or parse failures show the same message as a server-side failure, and
                // errorMsg is not shown.
                Toast.makeText(BriefingDetailsActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
