/*
 * Drives a form that creates, edits, saves and publishes project briefings of two kinds. One is a
 * debug-group report, weekly or monthly, built from header, date and text fields. The other is an
 * operations-group weekly report built from a list of project rows plus a coordination note. The
 * launch intent picks the starting kind and may carry a briefing id, in which case importBriefing
 * fills the debug form from the server; otherwise choosing a project calls getInfo to prefill it.
 * The type held in typeEnum steers every later step: which container is visible, whether checkNull
 * runs, and which request is built. Save goes through save and a confirm dialog to a plain save,
 * while Send goes through actionRight and commit, which may publish an existing id directly or
 * save first and then publish the id the save returns.
 */
package com.galnovik.urban.environmental.protection.debugsystem.briefingadd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.bean.AnnounceWeeklyPersonalBean;
import com.galnovik.urban.environmental.protection.bean.OperationAndMaintenanceBean;
import com.galnovik.urban.environmental.protection.bean.ProjectWeeklySaveBean;
import com.galnovik.urban.environmental.protection.bean.ProjectWeeklyzationBean;
import com.galnovik.urban.environmental.protection.bean.PurposeByItemNameBean;
import com.galnovik.urban.environmental.protection.bean.SelectProjectNameBean;
import com.galnovik.urban.environmental.protection.bean.WeeklyDetailedBean;
import com.galnovik.urban.environmental.protection.http.HttpManager;
import com.galnovik.urban.environmental.protection.okgo.BaseRequestBean;
import com.galnovik.urban.environmental.protection.okgo.RequestCallBack;
import com.galnovik.urban.environmental.protection.toolbar.ToolbarActivity;
import com.galnovik.urban.environmental.protection.utils.CalendarUtil;
import com.galnovik.urban.environmental.protection.utils.DateUtils;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.galnovik.urban.environmental.protection.view.RequiredTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the click listener for its own views, for the type dialog through onItemClick and for
 * the row adapter's child views through onItemChildClick, so all user input arrives through those
 * three callbacks.
 */
public class BriefingAddActivity extends ToolbarActivity implements BriefingTypeDialog.ItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Rows backing the operations list. initDefaultConfig seeds one empty row, the add button
     * appends more, and the adapter is pointed at this list with setNewData.
     */
    private List<OperationAndMaintenanceBean.DataBean> mOperationAndMaintenanceBeans;
    /**
     * Fixed project names offered by the row project dialog, built in initData rather than fetched
     * from the server.
     */
    private List<SelectProjectNameBean.DataBean> selectProjectNames;

    /**
     * The two containers hold the debug form and the operations form. onItemClick and the
     * operations start in initDefaultConfig show one and hide the other.
     */
    private LinearLayout mLlBriefingDebugContainer;
    private TextView mBriefingSend;
    private TextView mBriefingSave;
    private TextView mEtBriefingOperationAndMaintenanceWriteTime;
    private TextView mEtBriefingOperationAndMaintenanceWriteUser;
    private EditText mEtBriefingOperationAndMaintenanceCoordinationItem;
    private RecyclerView mRcvBriefingOperationAndMaintenanceBriefingList;
    private LinearLayout mLlBriefingOperationAndMaintenanceContainer;
    private TextView mTvBriefingOperationAndMaintenanceProjectAdd;
    private EditText mEtBriefingDebugSuggest;
    private EditText mEtBriefingDebugCoordinationProjectItem;
    private RequiredTextView mTvBriefingDebugNextWeekPlan;
    private EditText mEtBriefingDebugNextWeekPlan;
    private RequiredTextView mTvBriefingDebugLastWeekWorkZj;
    private EditText mEtBriefingDebugLastWeekWorkZj;
    private TextView mEtBriefingDebugSywc;
    private TextView mEtBriefingDebugScbw;
    private TextView mEtBriefingDebugSccz;
    private TextView mEtBriefingDebugGldh;
    private TextView mEtBriefingDebugDsd;
    private TextView mEtBriefingDebugCshg;
    private TextView mEtBriefingDebugWeekEnd;
    private TextView mEtBriefingDebugWeekStart;
    private TextView mEtBriefingDebugWeek;
    private TextView mEtBriefingDebugNy;
    private EditText mEtBriefingDebugPeopleCount;
    private TextView mTvBriefingDebugPackage;
    private TextView mTvBriefingDebugDriverManager;
    private TextView mTvBriefingDebugProjectName;
    private TextView mTvBriefingType;

    /**
     * Adapter for the operations rows. It is bound to its RecyclerView in initView and is given
     * mOperationAndMaintenanceBeans only once the operations type is active.
     */
    private BriefingAddAdapter mAdapter;

    /**
     * Currently chosen briefing kind. Any value other than OperationAndMaintenance is treated as a
     * debug report by commit and save, so weekly and monthly debug reports share one validation
     * and one request.
     */
    private BriefingTypeDialog.TypeEnum typeEnum;
    /**
     * Id from the launch intent. When it is non-empty, the debug form is loaded from the server
     * and, unless isFromDetail is set, the id is sent back under the Id key.
     */
    private String briefingId;
    /**
     * Launch flag that picks the starting type in initDefaultConfig.
     */
    private boolean isDebugBriefing;
    /**
     * When set, the requests built by commitProjectBriefing and saveAndCommit omit Id even if
     * briefingId is present, and commit routes through saveAndCommit instead of publishing
     * briefingId directly.
     */
    private boolean isFromDetail;

    /**
     * Chooses save or submit wording for the toasts in commitOperationBriefing. The Save and Send
     * buttons set it before their flows start.
     */
    private boolean isSave;

    /**
     * The extra keys written here must match the ones read back in initData. A null or empty
     * briefingId means a new briefing.
     */
    public static void startIntent(Context ctx, boolean isDebugBriefing, String briefingId, boolean isFromDetail) {
        Intent intent = new Intent();
        intent.putExtra("isDebugBriefing", isDebugBriefing);
        intent.putExtra("briefing_id", briefingId);
        intent.putExtra("is_from_detail_briefing", isFromDetail);
        intent.setClass(ctx, BriefingAddActivity.class);
        ctx.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_briefing_add;
    }

    /**
     * Looks up every view once. Later methods read and write these fields directly, so this must
     * run before initData, which already uses the adapter and both containers.
     */
    @Override
    protected void initView() {
        setToolTitle("新增项目简报");
        setLeftImgResource(R.drawable.icon_toolbar_back);
        mLlBriefingDebugContainer = (LinearLayout) findViewById(R.id.ll_briefing_debug_container);
        mTvBriefingType = (TextView) findViewById(R.id.tv_briefing_type);
        mTvBriefingDebugProjectName = (TextView) findViewById(R.id.tv_briefing_debug_project_name);
        mTvBriefingDebugDriverManager = (TextView) findViewById(R.id.tv_briefing_debug_driver_manager);
        mTvBriefingDebugPackage = (TextView) findViewById(R.id.tv_briefing_debug_package);
        mEtBriefingDebugPeopleCount = (EditText) findViewById(R.id.et_briefing_debug_people_count);
        mEtBriefingDebugNy = (TextView) findViewById(R.id.et_briefing_debug_ny);
        mEtBriefingDebugWeek = (TextView) findViewById(R.id.et_briefing_debug_week);
        mEtBriefingDebugWeekStart = (TextView) findViewById(R.id.et_briefing_debug_week_start);
        mEtBriefingDebugWeekEnd = (TextView) findViewById(R.id.et_briefing_debug_week_end);
        mEtBriefingDebugCshg = (TextView) findViewById(R.id.et_briefing_debug_cshg);
        mEtBriefingDebugDsd = (TextView) findViewById(R.id.et_briefing_debug_dsd);
        mEtBriefingDebugGldh = (TextView) findViewById(R.id.et_briefing_debug_gldh);
        mEtBriefingDebugSccz = (TextView) findViewById(R.id.et_briefing_debug_sccz);
        mEtBriefingDebugScbw = (TextView) findViewById(R.id.et_briefing_debug_scbw);
        mEtBriefingDebugSywc = (TextView) findViewById(R.id.et_briefing_debug_sywc);
        mTvBriefingDebugLastWeekWorkZj = (RequiredTextView) findViewById(R.id.tv_briefing_debug_last_week_work_zj);
        mEtBriefingDebugLastWeekWorkZj = (EditText) findViewById(R.id.et_briefing_debug_last_week_work_zj);
        mTvBriefingDebugNextWeekPlan = (RequiredTextView) findViewById(R.id.tv_briefing_debug_next_week_plan);
        mEtBriefingDebugNextWeekPlan = (EditText) findViewById(R.id.et_briefing_debug_next_week_plan);
        mEtBriefingDebugCoordinationProjectItem = (EditText) findViewById(R.id.et_briefing_debug_coordination_project_item);
        mEtBriefingDebugSuggest = (EditText) findViewById(R.id.et_briefing_debug_suggest);

        mLlBriefingOperationAndMaintenanceContainer = (LinearLayout) findViewById(R.id.ll_briefing_operation_and_maintenance_container);
        mTvBriefingOperationAndMaintenanceProjectAdd = (TextView) findViewById(R.id.tv_briefing_operation_and_maintenance_project_add);
        mRcvBriefingOperationAndMaintenanceBriefingList = (RecyclerView) findViewById(R.id.rcv_briefing_operation_and_maintenance_briefing_list);
        // The adapter is bound before initListener registers the child click listener on it.
        mAdapter = new BriefingAddAdapter();
        mAdapter.bindToRecyclerView(mRcvBriefingOperationAndMaintenanceBriefingList);
        mEtBriefingOperationAndMaintenanceCoordinationItem = (EditText) findViewById(R.id.et_briefing_operation_and_maintenance_coordination_item);
        mEtBriefingOperationAndMaintenanceWriteUser = (TextView) findViewById(R.id.tv_briefing_operation_and_maintenance_write_user);
        mEtBriefingOperationAndMaintenanceWriteTime = (TextView) findViewById(R.id.tv_briefing_operation_and_maintenance_write_time);


        mBriefingSave = (TextView) findViewById(R.id.tv_briefing_save);
        mBriefingSend = (TextView) findViewById(R.id.tv_briefing_send);
    }

    /**
     * Routes clicks from the type label, the add-row button, the date fields and both buttons to
     * onClick. The project name view is registered later in initData, and only for a new briefing.
     */
    @Override
    protected void initListener() {
        mTvBriefingType.setOnClickListener(this);
        mTvBriefingOperationAndMaintenanceProjectAdd.setOnClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mEtBriefingDebugWeekStart.setOnClickListener(this);
        mEtBriefingDebugWeekEnd.setOnClickListener(this);
        mEtBriefingDebugCshg.setOnClickListener(this);
        mEtBriefingDebugDsd.setOnClickListener(this);
        mEtBriefingDebugGldh.setOnClickListener(this);
        mEtBriefingDebugSccz.setOnClickListener(this);
        mEtBriefingDebugScbw.setOnClickListener(this);
        mEtBriefingDebugSywc.setOnClickListener(this);
        mBriefingSave.setOnClickListener(this);
        mBriefingSend.setOnClickListener(this);
    }

    /**
     * No runtime permissions are requested, so both arrays are empty.
     */
    @Override
    protected String[] getPermissionArrays() {
        return new String[0];
    }

    @Override
    protected int[] getPermissionInfoTips() {
        return new int[0];
    }

    @Override
    protected void initData() {
        // Must exist before initDefaultConfig, which seeds a first empty row into it.
        mOperationAndMaintenanceBeans = new ArrayList<>();

        // Reads the same extras that startIntent writes. Both booleans default to false when
        // absent.
        briefingId = getIntent().getStringExtra("briefing_id");
        isDebugBriefing = getIntent().getBooleanExtra("isDebugBriefing", false);
        isFromDetail = getIntent().getBooleanExtra("is_from_detail_briefing", false);

        initDefaultConfig(isDebugBriefing);
        // An imported briefing keeps its project: the name view gets no click listener, so its
        // name and tag come only from importBriefing. A new briefing lets the user pick a project
        // through chooseProject.
        if (!TextUtils.isEmpty(briefingId)) {
            importBriefing(briefingId, isDebugBriefing);
        } else {
            mTvBriefingDebugProjectName.setOnClickListener(this);
        }

        // The row dialog offers only these fixed entries, and onItemChildClick passes this list to
        // SelectProjectNameDialog.
        selectProjectNames = new ArrayList<>();
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例单位调试管理项目"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例乙方项目"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例单位调试管理项目1"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例乙方项目1"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例单位调试管理项目2"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例乙方项目2"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例单位调试管理项目3"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例乙方项目3"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例单位调试管理项目4"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("示例乙方项目4"));
    }

    @Override
    protected void actionLeft(View view) {
        onBackPressed();
    }

    /**
     * Shows the confirm dialog and runs commit only when the user confirms. The Send button
     * reaches this after clearing isSave.
     */
    @Override
    protected void actionRight(View view) {
        CommitDialog.getInstance().setClickListener(new CommitDialog.ClickListener() {
            @Override
            public void onCommit() {
                commit();
            }
        }).show(getSupportFragmentManager(), null);
    }

    /**
     * Calls the base handler first, then dispatches by view identity, comparing references to the
     * fields set in initView.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mTvBriefingType) {
            BriefingTypeDialog.getInstance().setItemClickListener(this).setTypeEnum(typeEnum).show(getSupportFragmentManager(), null);
        } else if (v == mTvBriefingOperationAndMaintenanceProjectAdd) {
            // Appending to the backing list and refreshing the whole adapter adds a blank row. The
            // row shows only once the adapter holds this list through setNewData.
            mOperationAndMaintenanceBeans.add(new OperationAndMaintenanceBean.DataBean());
            mAdapter.notifyDataSetChanged();
        } else if (v == mTvBriefingDebugProjectName) {
            chooseProject();
        } else if (v == mEtBriefingDebugNy || v == mEtBriefingDebugWeekStart || v == mEtBriefingDebugWeekEnd || v == mEtBriefingDebugCshg ||
                v == mEtBriefingDebugDsd || v == mEtBriefingDebugGldh || v == mEtBriefingDebugSccz || v == mEtBriefingDebugScbw || v == mEtBriefingDebugSywc) {
            // Every date view opens the same picker, which writes the chosen day back into the
            // view that was tapped.
            showTimePicker((TextView) v);
        } else if (v == mBriefingSave) {
            // isSave is set before save because the toasts in commitOperationBriefing run later,
            // in a network callback, and must use save wording.
            isSave = true;
            save();
        } else if (v == mBriefingSend) {
            // Clears isSave so that an operations report sent through commit shows submit wording.
            isSave = false;
            actionRight(mBriefingSend);
        }
    }

    /**
     * Switches only visibility and captions, so text already typed in either container is kept and
     * returns when the user switches back. Weekly and monthly debug reports use the same views and
     * the same request keys; only the two captions change.
     */
    @Override
    public void onItemClick(BriefingTypeDialog.TypeEnum type) {
        typeEnum = type;
        switch (type) {
            case DEBUG_WEEK:
                if (mLlBriefingDebugContainer.getVisibility() != View.VISIBLE)
                    mLlBriefingDebugContainer.setVisibility(View.VISIBLE);
                if (mLlBriefingOperationAndMaintenanceContainer.getVisibility() != View.GONE)
                    mLlBriefingOperationAndMaintenanceContainer.setVisibility(View.GONE);
                mTvBriefingType.setText("调试组项目周报");
                mTvBriefingDebugLastWeekWorkZj.setText("上周完成工作项");
                mTvBriefingDebugNextWeekPlan.setText("下周工作计划");
                break;
            case DEBUG_MONTH:
                if (mLlBriefingDebugContainer.getVisibility() != View.VISIBLE)
                    mLlBriefingDebugContainer.setVisibility(View.VISIBLE);
                if (mLlBriefingOperationAndMaintenanceContainer.getVisibility() != View.GONE)
                    mLlBriefingOperationAndMaintenanceContainer.setVisibility(View.GONE);
                mTvBriefingType.setText("调试组项目月报");
                mTvBriefingDebugLastWeekWorkZj.setText("上月完成工作项");
                mTvBriefingDebugNextWeekPlan.setText("下月工作计划");
                break;
            case OperationAndMaintenance:
                if (mLlBriefingDebugContainer.getVisibility() != View.GONE)
                    mLlBriefingDebugContainer.setVisibility(View.GONE);
                if (mLlBriefingOperationAndMaintenanceContainer.getVisibility() != View.VISIBLE)
                    mLlBriefingOperationAndMaintenanceContainer.setVisibility(View.VISIBLE);
                mTvBriefingType.setText("运维组项目周报");
                // The adapter is given the row list only when it has no data, so later switches
                // keep the existing rows.
                if (mAdapter.getData().size() == 0)
                    mAdapter.setNewData(mOperationAndMaintenanceBeans);
                break;
        }
    }

    /**
     * Fetches the selectable projects on each tap, so the picker reflects the current server list.
     * A null body shows a load-failed toast instead of a picker.
     */
    private void chooseProject() {
        HttpManager.purposeByItemName(new RequestCallBack<PurposeByItemNameBean>(PurposeByItemNameBean.class) {
            @Override
            public void onRequestSucceed(PurposeByItemNameBean data) {
                if (data != null) {
                    showProjectPicker(mTvBriefingDebugProjectName, data.getData());
                } else {
                    Toast.makeText(BriefingAddActivity.this, "获取项目信息失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRequestFail(String errorMsg) {
                Toast.makeText(BriefingAddActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows an options picker of item names. A null or empty list stops with a toast before any
     * picker is built.
     */
    void showProjectPicker(final TextView textView, final List<PurposeByItemNameBean.DataBean> beanList) {
        if (beanList == null || beanList.size() == 0) {
            Toast.makeText(BriefingAddActivity.this, "暂无项目信息", Toast.LENGTH_SHORT).show();
            return;
        }
        OptionsPickerView whetherOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The chosen name becomes the text and the item id becomes the tag.
                // commitProjectBriefing later sends that tag as ProjectId, and getInfo is called
                // with it to prefill the form for that project.
                TextUtilsX.setText(textView, beanList.get(options1).getItemName());
                textView.setTag(beanList.get(options1).getItemId());
                getInfo((String) textView.getTag());
            }
        }).setSubmitColor(Color.parseColor("#000000")).setCancelColor(Color.parseColor("#000000")).build();

        ArrayList<String> optionsWhetherItems = new ArrayList<>();
        for (PurposeByItemNameBean.DataBean dataBean : beanList) {
            optionsWhetherItems.add(dataBean.getItemName());
        }
        whetherOptions.setPicker(optionsWhetherItems);
        // Preselects the entry that matches the current text. For names A, B, C and current text
        // B, the picker opens on index 1. When nothing matches, indexOf gives -1.
        whetherOptions.setSelectOptions(optionsWhetherItems.indexOf(TextUtilsX.getText(textView)));
        whetherOptions.show();
    }

    /**
     * Prefills the header, dates and last-period work text for a project. Unlike importBriefing,
     * it leaves the project name, next-period plan, coordination and suggestion untouched.
     */
    private void getInfo(String projectID) {
        HttpManager.projectWeeklyzation(projectID, new RequestCallBack<ProjectWeeklyzationBean>(ProjectWeeklyzationBean.class) {
            @Override
            public void onRequestSucceed(ProjectWeeklyzationBean data) {
                // A null body or an empty data list leaves every field unchanged. Only the first
                // entry is used. A failure shows its message.
                if (data == null || data.getData() == null || data.getData().size() <= 0)
                    return;
                ProjectWeeklyzationBean.DataBean dataBean = data.getData().get(0);
                TextUtilsX.setText(mTvBriefingDebugDriverManager, dataBean.getDrivingManager());
                TextUtilsX.setText(mTvBriefingDebugPackage, dataBean.getDebugSub());
                // A count of zero or less is not written, so the people-count field keeps whatever
                // it already held.
                if (dataBean.getHumanCount() > 0)
                    TextUtilsX.setText(mEtBriefingDebugPeopleCount, dataBean.getHumanCount());
                TextUtilsX.setTextFormatTime(mEtBriefingDebugNy, dataBean.getYearAndMonth(), 7);
                TextUtilsX.setText(mEtBriefingDebugWeek, dataBean.getWeek());
                TextUtilsX.setTextFormatTime(mEtBriefingDebugWeekStart, dataBean.getWeekSatr(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugWeekEnd, dataBean.getWeekEnd(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugCshg, dataBean.getCA(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugDsd, dataBean.getCB(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugGldh, dataBean.getCC(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugSccz, dataBean.getCD(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugScbw, dataBean.getCE(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugSywc, dataBean.getCF(), 10);
                TextUtilsX.setText(mEtBriefingDebugLastWeekWorkZj, dataBean.getThisWeekFinish(), "暂无");
            }

            @Override
            public void onRequestFail(String errorMsg) {
                Toast.makeText(BriefingAddActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads a stored briefing into the debug form only; the operations container is not filled.
     */
    private void importBriefing(String briefingId, boolean isDebugBriefing) {
        HttpManager.getDebugWeeklyDetailed(briefingId, new RequestCallBack<WeeklyDetailedBean>(WeeklyDetailedBean.class) {
            @Override
            public void onRequestSucceed(WeeklyDetailedBean data) {
                // Same guard as getInfo. Only the first entry of the detail response fills the
                // form, and a failure leaves the form empty and shows its message.
                if (data == null || data.getData() == null || data.getData().size() <= 0)
                    return;
                WeeklyDetailedBean.DataBean dataBean = data.getData().get(0);
                // The name view gets both the name and the tag here. This is the only way an
                // imported briefing gets a project, and a later save sends the tag as ProjectId.
                TextUtilsX.setText(mTvBriefingDebugProjectName, dataBean.getOwnProjName());
                mTvBriefingDebugProjectName.setTag(dataBean.getOwnProjId());
                TextUtilsX.setText(mTvBriefingDebugDriverManager, dataBean.getDrivingManager());
                TextUtilsX.setText(mTvBriefingDebugPackage, dataBean.getDebugSub());
                if (dataBean.getHumanCount() > 0)
                    TextUtilsX.setText(mEtBriefingDebugPeopleCount, dataBean.getHumanCount());
                TextUtilsX.setTextFormatTime(mEtBriefingDebugNy, dataBean.getYearAndMonth(), 7);
                TextUtilsX.setText(mEtBriefingDebugWeek, dataBean.getWeek());
                TextUtilsX.setTextFormatTime(mEtBriefingDebugWeekStart, dataBean.getWeekSatr(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugWeekEnd, dataBean.getWeekEnd(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugCshg, dataBean.getCA(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugDsd, dataBean.getCB(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugGldh, dataBean.getCC(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugSccz, dataBean.getCD(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugScbw, dataBean.getCE(), 10);
                TextUtilsX.setTextFormatTime(mEtBriefingDebugSywc, dataBean.getCF(), 10);
                TextUtilsX.setText(mEtBriefingDebugLastWeekWorkZj, dataBean.getThisWeekFinish());
                TextUtilsX.setText(mEtBriefingDebugNextWeekPlan, dataBean.getNextWeekFinish());
                TextUtilsX.setText(mEtBriefingDebugCoordinationProjectItem, dataBean.getNeedCoordinate());
                TextUtilsX.setText(mEtBriefingDebugSuggest, dataBean.getDeveloprop());
            }

            @Override
            public void onRequestFail(String errorMsg) {
                Toast.makeText(BriefingAddActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Decides how Send completes. Debug reports must pass checkNull first. With a briefingId and
     * no isFromDetail flag, the stored briefing is published directly through
     * announceWeeklyPersonal with no save request. In every other debug case, saveAndCommit saves
     * the form and then publishes. Operations reports go straight to commitOperationBriefing.
     */
    private void commit() {
        boolean isDebug = typeEnum != BriefingTypeDialog.TypeEnum.OperationAndMaintenance;
        if (isDebug && !checkNull())
            return;
        if (isDebug) {
            if (!TextUtils.isEmpty(briefingId)) {
                if (isFromDetail) {
                    saveAndCommit();
                } else {
                    announceWeeklyPersonal(briefingId);
                }
            } else {
                saveAndCommit();
            }
        } else {
            commitOperationBriefing();
        }
    }

    /**
     * Validation runs before the dialog opens, so an incomplete debug form never reaches the
     * confirm step. isDebug is final so the dialog callback can read it.
     */
    private void save() {
        final boolean isDebug = typeEnum != BriefingTypeDialog.TypeEnum.OperationAndMaintenance;
        if (isDebug && !checkNull())
            return;
        CommitDialog.getInstance().setClickListener(new CommitDialog.ClickListener() {
            @Override
            public void onCommit() {
                if (isDebug)
                    commitProjectBriefing();
                else
                    commitOperationBriefing();
            }
        }).show(getSupportFragmentManager(), null);
    }

    /**
     * Publishes by id. Only a non-null body with isSuccess true closes the activity; any other
     * answer leaves the form open with a failure toast.
     */
    private void announceWeeklyPersonal(String briefingId) {
        HttpManager.announceWeeklyPersonal(briefingId, new RequestCallBack<AnnounceWeeklyPersonalBean>(AnnounceWeeklyPersonalBean.class) {
            @Override
            public void onRequestSucceed(AnnounceWeeklyPersonalBean data) {
                if (data != null && data.isSuccess()) {
                    Toast.makeText(BriefingAddActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(BriefingAddActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onRequestFail(String errorMsg) {
                Toast.makeText(BriefingAddActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the required debug fields in a fixed order and stops at the first empty one, so only
     * one toast appears. For example, with a project chosen but the first date empty, the user
     * sees only the date prompt. Driver manager, package, people count, year-month, week range,
     * coordination and suggestion are not checked.
     */
    private boolean checkNull() {
        if (TextUtils.isEmpty(mTvBriefingDebugProjectName.getText())) {
            Toast.makeText(this, "请选择项目", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugCshg.getText())) {
            Toast.makeText(this, "请选择出水合格日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugDsd.getText())) {
            Toast.makeText(this, "请选择锅炉点火日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugGldh.getText())) {
            Toast.makeText(this, "请选择吹管完成日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugSccz.getText())) {
            Toast.makeText(this, "请选择首次冲转日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugScbw.getText())) {
            Toast.makeText(this, "请选择首次并网日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugSywc.getText())) {
            Toast.makeText(this, "请选择试运完成日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugLastWeekWorkZj.getText())) {
            Toast.makeText(this, "请填写上周完成工作项", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugNextWeekPlan.getText())) {
            Toast.makeText(this, "请填写下周工作计划", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Builds the plain-save request for a debug report from the user stored in shared preferences
     * and the current text of every debug view. The six date views map in order to the keys CA
     * through CF.
     */
    private void commitProjectBriefing() {
        Map<String, String> paramsArgs = new HashMap<>();
        paramsArgs.put("HumanId", SharePreferenceUtils.getValueByString("debugSystemUId"));
        paramsArgs.put("HumanName", SharePreferenceUtils.getValueByString("debugSystemUserName"));
        // Id is sent only for a briefing that was opened for editing and not from the detail
        // screen.
        if (!isFromDetail && !TextUtils.isEmpty(briefingId))
            paramsArgs.put("Id", briefingId);
        paramsArgs.put("DrivingManager", TextUtilsX.getText(mTvBriefingDebugDriverManager));
        paramsArgs.put("DebugSub", TextUtilsX.getText(mTvBriefingDebugPackage));
        paramsArgs.put("HumanCount", TextUtilsX.getText(mEtBriefingDebugPeopleCount));
        paramsArgs.put("YearAndMonth", TextUtilsX.getText(mEtBriefingDebugNy));
        paramsArgs.put("Week", TextUtilsX.getText(mEtBriefingDebugWeek));
        paramsArgs.put("WeekSatr", TextUtilsX.getText(mEtBriefingDebugWeekStart));
        paramsArgs.put("WeekEnd", TextUtilsX.getText(mEtBriefingDebugWeekEnd));
        paramsArgs.put("CA", TextUtilsX.getText(mEtBriefingDebugCshg));
        paramsArgs.put("CB", TextUtilsX.getText(mEtBriefingDebugDsd));
        paramsArgs.put("CC", TextUtilsX.getText(mEtBriefingDebugGldh));
        paramsArgs.put("CD", TextUtilsX.getText(mEtBriefingDebugSccz));
        paramsArgs.put("CE", TextUtilsX.getText(mEtBriefingDebugScbw));
        paramsArgs.put("CF", TextUtilsX.getText(mEtBriefingDebugSywc));
        paramsArgs.put("ThisWeekFinish", TextUtilsX.getText(mEtBriefingDebugLastWeekWorkZj));
        paramsArgs.put("NextWeekFinish", TextUtilsX.getText(mEtBriefingDebugNextWeekPlan));
        paramsArgs.put("NeedCoordinate", TextUtilsX.getText(mEtBriefingDebugCoordinationProjectItem));
        paramsArgs.put("Developrop", TextUtilsX.getText(mEtBriefingDebugSuggest));
        // ProjectId comes from the tag set by showProjectPicker or importBriefing; the visible
        // name alone is not enough.
        paramsArgs.put("ProjectId", (String) mTvBriefingDebugProjectName.getTag());
        paramsArgs.put("OwnProjName", TextUtilsX.getText(mTvBriefingDebugProjectName));
        HttpManager.projectWeeklySave(paramsArgs, new RequestCallBack<ProjectWeeklySaveBean>(ProjectWeeklySaveBean.class) {
            @Override
            public void onRequestSucceed(ProjectWeeklySaveBean data) {
                // A null body or isSuccess false is a failure. A successful answer whose message
                // equals the already-exists text still counts as not saved: the message is shown
                // and the form stays open. Only the remaining case closes the activity.
                if (data == null || !data.isSuccess()) {
                    Toast.makeText(BriefingAddActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(data.getMsg()) && data.getMsg().equals("此简报已存在！")) {
                    Toast.makeText(BriefingAddActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(BriefingAddActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onRequestFail(String errorMsg) {
                Toast.makeText(BriefingAddActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Publishing path for debug reports. It builds the same map as commitProjectBriefing, saves
     * it, and then chains to announceWeeklyPersonal. The two requests run in sequence, and the
     * activity closes only when the second one succeeds.
     */
    private void saveAndCommit() {
        Map<String, String> paramsArgs = new HashMap<>();
        paramsArgs.put("HumanId", SharePreferenceUtils.getValueByString("debugSystemUId"));
        paramsArgs.put("HumanName", SharePreferenceUtils.getValueByString("debugSystemUserName"));
        if (!isFromDetail && !TextUtils.isEmpty(briefingId))
            paramsArgs.put("Id", briefingId);
        paramsArgs.put("DrivingManager", TextUtilsX.getText(mTvBriefingDebugDriverManager));
        paramsArgs.put("DebugSub", TextUtilsX.getText(mTvBriefingDebugPackage));
        paramsArgs.put("HumanCount", TextUtilsX.getText(mEtBriefingDebugPeopleCount));
        paramsArgs.put("YearAndMonth", TextUtilsX.getText(mEtBriefingDebugNy));
        paramsArgs.put("Week", TextUtilsX.getText(mEtBriefingDebugWeek));
        paramsArgs.put("WeekSatr", TextUtilsX.getText(mEtBriefingDebugWeekStart));
        paramsArgs.put("WeekEnd", TextUtilsX.getText(mEtBriefingDebugWeekEnd));
        paramsArgs.put("CA", TextUtilsX.getText(mEtBriefingDebugCshg));
        paramsArgs.put("CB", TextUtilsX.getText(mEtBriefingDebugDsd));
        paramsArgs.put("CC", TextUtilsX.getText(mEtBriefingDebugGldh));
        paramsArgs.put("CD", TextUtilsX.getText(mEtBriefingDebugSccz));
        paramsArgs.put("CE", TextUtilsX.getText(mEtBriefingDebugScbw));
        paramsArgs.put("CF", TextUtilsX.getText(mEtBriefingDebugSywc));
        paramsArgs.put("ThisWeekFinish", TextUtilsX.getText(mEtBriefingDebugLastWeekWorkZj));
        paramsArgs.put("NextWeekFinish", TextUtilsX.getText(mEtBriefingDebugNextWeekPlan));
        paramsArgs.put("NeedCoordinate", TextUtilsX.getText(mEtBriefingDebugCoordinationProjectItem));
        paramsArgs.put("Developrop", TextUtilsX.getText(mEtBriefingDebugSuggest));
        paramsArgs.put("ProjectId", (String) mTvBriefingDebugProjectName.getTag());
        paramsArgs.put("OwnProjName", TextUtilsX.getText(mTvBriefingDebugProjectName));
        HttpManager.projectWeeklySave(paramsArgs, new RequestCallBack<ProjectWeeklySaveBean>(ProjectWeeklySaveBean.class) {
            @Override
            public void onRequestSucceed(ProjectWeeklySaveBean data) {
                if (data == null || !data.isSuccess()) {
                    Toast.makeText(BriefingAddActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!TextUtils.isEmpty(data.getMsg()) && data.getMsg().equals("此简报已存在！")) {
                    Toast.makeText(BriefingAddActivity.this, data.getMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The publish step needs the saved briefing's id, taken from the first data entry.
                // A missing or empty list ends with a failure toast.
                if (data.getData() == null || data.getData().size() <= 0) {
                    Toast.makeText(BriefingAddActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The id returned by the save is published, not briefingId, so a briefing saved
                // without an Id can still be published.
                announceWeeklyPersonal(data.getData().get(0).getId());
            }

            @Override
            public void onRequestFail(String errorMsg) {
                Toast.makeText(BriefingAddActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Used by both Save and Send for operations reports. isSave, set by the button, is what tells
     * the two apart.
     */
    private void commitOperationBriefing() {
        Map<String, String> paramsArgs = new HashMap<>();
        // User id and name come from shared preferences under the same keys the debug requests
        // use.
        paramsArgs.put("HumanId", SharePreferenceUtils.getValueByString("debugSystemUId"));
        paramsArgs.put("HumanName", SharePreferenceUtils.getValueByString("debugSystemUserName"));
        paramsArgs.put("NeedCoordinate", TextUtilsX.getText(mEtBriefingOperationAndMaintenanceCoordinationItem));
        // This path sends the user, the coordination item and the optional Id, not the project
        // rows. The isSave flag chooses the message for both the success and the failure text.
        if (!TextUtils.isEmpty(briefingId))
            paramsArgs.put("Id", briefingId);
        HttpManager.departmentWeeklySave(paramsArgs, new RequestCallBack<BaseRequestBean>(BaseRequestBean.class) {
            @Override
            public void onRequestSucceed(BaseRequestBean data) {
                if (data == null || !data.isSuccess()) {
                    if (isSave)
                        Toast.makeText(BriefingAddActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(BriefingAddActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (isSave)
                    Toast.makeText(BriefingAddActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(BriefingAddActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                // With either wording, success closes the activity.
                finish();
            }

            @Override
            public void onRequestFail(String errorMsg) {
                Toast.makeText(BriefingAddActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens a day picker seeded from the view's current text and writes the chosen day back as
     * yyyy/MM/dd. That is the same slash format parsed here, so reopening the picker starts on the
     * last pick.
     */
    private void showTimePicker(final TextView textView) {
        int year = CalendarUtil.getYear();
        // Shifted down by one like the parsed month below, because Calendar counts months from
        // zero.
        int month = CalendarUtil.getMonth() - 1;
        int day = CalendarUtil.getCurrentDayOfMonth();
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Empty text leaves selectedDate at the current moment from Calendar.getInstance. Text
        // that does not split into three parts uses the CalendarUtil date. Three parts that are
        // not all numeric keep the current moment. For text Y/M/D of three numbers, the calendar
        // is set to year Y, month M minus one and day D.
        if (!TextUtilsX.isContentEmpty(textView)) {
            String[] split = TextUtilsX.getText(textView).split("/");
            if (split.length != 3) {
                selectedDate.set(year, month, day);
            } else if (TextUtilsX.isNumeric(split[0]) && TextUtilsX.isNumeric(split[1]) && TextUtilsX.isNumeric(split[2])) {
                selectedDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
        }
        // The range runs from January 1 of the first year through December 31 of the last, since
        // months 0 and 11 are Calendar's first and last.
        startDate.set(1990, 0, 1);
        endDate.set(2050, 11, 31);
        TimePickerView timePickerView = new TimePickerBuilder(BriefingAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The stored text is what commitProjectBriefing and saveAndCommit later send for
                // that date key.
                textView.setText(DateUtils.DateToStr(date, "yyyy/MM/dd"));
            }
        }).setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setSubmitColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#000000"))
                .build();
        timePickerView.show();
    }

    /**
     * Seeds one empty operations row and sets the starting type. A debug start changes only
     * typeEnum, so the container visibility stays as the layout declares it. An operations start
     * shows the operations container and gives the adapter the row list. Both paths fill in the
     * writer name and the current time. The lint suppression covers the SimpleDateFormat built
     * without a locale.
     */
    @SuppressLint("SimpleDateFormat")
    private void initDefaultConfig(boolean isDebugBriefing) {
        mOperationAndMaintenanceBeans.add(new OperationAndMaintenanceBean.DataBean());
        if (isDebugBriefing) {
            typeEnum = BriefingTypeDialog.TypeEnum.DEBUG_WEEK;
        } else {
            typeEnum = BriefingTypeDialog.TypeEnum.OperationAndMaintenance;
            mLlBriefingDebugContainer.setVisibility(View.GONE);
            mLlBriefingOperationAndMaintenanceContainer.setVisibility(View.VISIBLE);
            mTvBriefingType.setText("运维组项目周报");
            mAdapter.setNewData(mOperationAndMaintenanceBeans);
        }
        VerificationUtil.setViewValue(mEtBriefingOperationAndMaintenanceWriteUser, SharePreferenceUtils.getValueByString("debugSystemUserName"));
        // The write time is taken once, when the screen opens, not when the report is submitted.
        mEtBriefingOperationAndMaintenanceWriteTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis()));
    }

    /**
     * Handles taps inside an operations row, and only the project-name view reacts. The row bean
     * is read from the adapter's data at the tapped position and captured for the dialog callback.
     */
    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        final OperationAndMaintenanceBean.DataBean itemData = (OperationAndMaintenanceBean.DataBean) adapter.getData().get(position);
        if (view.getId() == R.id.tv_briefing_operation_and_maintenance_project_name) {
            SelectProjectNameDialog.getInstance().setCurrentProjectName(itemData.getProjectName())
                    .setListData(selectProjectNames)
                    .setProjectNameItemClick(new SelectProjectNameDialog.ProjectNameItemClick() {
                        @Override
                        public void onProjectNameItemClick(SelectProjectNameBean.DataBean item) {
                            // The choice is stored on the row bean itself, and then the whole
                            // adapter refreshes to show it.
                            itemData.setProjectName(item.getName());
                            adapter.notifyDataSetChanged();
                        }
                    }).show(getSupportFragmentManager(), null);
        }
    }

}
