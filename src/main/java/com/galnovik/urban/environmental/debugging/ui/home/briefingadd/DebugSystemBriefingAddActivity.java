/*
 * Builds and submits a project briefing in one of two shapes: a debug-team weekly or monthly
 * report with milestone dates and free-text sections, or an operation-and-maintenance weekly
 * report with a list of project rows and a coordination item. initData reads the launch extras and
 * sets up the default shape through initDefaultConfig. When a briefing id is given, it also fills
 * the form from the server, and the type dialog can later switch shapes through onItemClick. The
 * isDebugBriefing flag decides which fields checkNull checks and which endpoint saving and sending
 * use. For the debug shape, saving posts the form once, while sending posts it and then publishes
 * the returned id; the operation-and-maintenance shape posts once on either button. A project
 * picked from the server list keeps its id in the view tag, and that tag is later sent as
 * ProjectId.
 */
package com.galnovik.urban.environmental.debugging.ui.home.briefingadd;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnovik.mvparm.util.DateUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.OperationAndMaintenanceBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklySaveBean;
import com.galnovik.urban.environmental.debugging.bean.ProjectWeeklyzationBean;
import com.galnovik.urban.environmental.debugging.bean.PurposeByItemNameBean;
import com.galnovik.urban.environmental.debugging.bean.SelectProjectNameBean;
import com.galnovik.urban.environmental.debugging.bean.WeeklyDetailedBean;
import com.galnovik.urban.environmental.debugging.http.HttpManager;
import com.galnovik.urban.environmental.debugging.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.iflytek.cloud.RecognizerResult;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.http.BaseResultBean;
import com.mcxtzhang.indexlib.http.HttpCallBack;
import com.mcxtzhang.indexlib.http.HttpUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.mcxtzhang.indexlib.utils.XunFeiUtil;
import com.mcxtzhang.indexlib.view.RequiredTextView;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 汇报填写
 */
public class DebugSystemBriefingAddActivity extends BaseActivity implements DebugSystemBriefingTypeDialog.ItemClickListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, XunFeiUtil.XunFeiCallbackListener {

    /**
     * Wraps every debug-report field; onItemClick and initDefaultConfig keep it visible for the
     * weekly and monthly types and gone for operation-and-maintenance, always the opposite of
     * mLlBriefingOperationAndMaintenanceContainer.
     */
    private LinearLayout mLlBriefingDebugContainer;
    private TextView mTvBriefingType;
    /**
     * Shows the chosen project name, and its tag holds the project id that commitProjectBriefing
     * and saveAndCommit send as ProjectId; it is clickable only for a new briefing.
     */
    private TextView mTvBriefingDebugProjectName;
    private TextView mTvBriefingDebugDriverManager;
    private TextView mTvBriefingDebugPackage;
    private EditText mEtBriefingDebugPeopleCount;
    private TextView mEtBriefingDebugNy;
    private TextView mEtBriefingDebugWeek;
    private TextView mEtBriefingDebugWeekStart;
    private TextView mEtBriefingDebugWeekEnd;
    private TextView mEtBriefingDebugCshg;
    private TextView mEtBriefingDebugDsd;
    private TextView mEtBriefingDebugGldh;
    private TextView mEtBriefingDebugSccz;
    private TextView mEtBriefingDebugScbw;
    private TextView mEtBriefingDebugSywc;
    /**
     * Label whose wording onItemClick switches between the week and month versions; its paired
     * EditText is one of the two free-text fields checkNull requires.
     */
    private RequiredTextView mTvBriefingDebugLastWeekWorkZj;
    private EditText mEtBriefingDebugLastWeekWorkZj;
    private RequiredTextView mTvBriefingDebugNextWeekPlan;
    private EditText mEtBriefingDebugNextWeekPlan;
    private EditText mEtBriefingDebugCoordinationProjectItem;
    private EditText mEtBriefingDebugSuggest;
    /**
     * Each of these four voice buttons points currentInputVoiceEditText at its paired EditText
     * before recognition starts, so onFinish knows where to put the text.
     */
    private TextView mTvBriefingDebugLastWeekWorkZjVoice;
    private TextView mTvBriefingDebugNextWeekPlanVoice;
    private TextView mTvBriefingDebugCoordinationProjectItemVoice;
    private TextView mTvBriefingDebugSuggestVoice;
    private LinearLayout mLlBriefingOperationAndMaintenanceContainer;
    private TextView mTvBriefingOperationAndMaintenanceProjectAdd;
    private RecyclerView mRcvBriefingOperationAndMaintenanceBriefingList;
    /**
     * Shows the operation-and-maintenance project rows; it receives mOperationAndMaintenanceBeans
     * through setNewData in initDefaultConfig or onItemClick, and row clicks reach
     * onItemChildClick.
     */
    private DebugSystemBriefingAddAdapter mAdapter;
    private EditText mEtBriefingOperationAndMaintenanceCoordinationItem;
    private TextView mTvBriefingSave;
    /**
     * The send control is a LinearLayout, not a TextView; onClick only compares it by identity, so
     * the type does not matter there.
     */
    private LinearLayout mTvBriefingSend;
    private EditText mEtBriefingDebugCoordinationReamrk;

    /**
     * Non-empty only when an existing briefing is opened: it triggers importBriefing, leaves the
     * project name without a click listener, and may be sent as Id on save.
     */
    private String briefingId;
    /**
     * Target of the next speech result; it stays null until a voice button is pressed, which is
     * why onFinish checks it.
     */
    private EditText currentInputVoiceEditText;
    /**
     * Current report type, handed to the type dialog so it can reflect the present choice; set by
     * initDefaultConfig and replaced by onItemClick.
     */
    private DebugSystemBriefingTypeDialog.TypeEnum typeEnum;

    /**
     * Fixed list offered in the per-row project dialog of the operation-and-maintenance shape; it
     * is separate from the server list that chooseProject loads for the debug shape.
     */
    private List<SelectProjectNameBean.DataBean> selectProjectNames;

    // 是否是调试
    private boolean isDebugBriefing;

    // 是否是从详情跳转过来的
    private boolean isFromDetail;

    /**
     * The three extra keys written here must match the ones initData reads; isDebugBriefing false
     * opens the operation-and-maintenance shape, and a null or empty briefingId starts a new
     * briefing.
     */
    public static void startIntent(Context context, boolean isDebugBriefing, String briefingId, boolean isFromDetail) {
        Intent intent = new Intent();
        intent.putExtra("isDebugBriefing", isDebugBriefing);
        intent.putExtra("briefing_id", briefingId);
        intent.putExtra("is_from_detail_briefing", isFromDetail);
        intent.setClass(context, DebugSystemBriefingAddActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_briefing_add;
    }

    @Override
    protected void initView() {
        // Binds every view used later; initDefaultConfig and the listeners touch these fields, so
        // this binding has to happen before initListener and initData run.
        mLlBriefingDebugContainer = findViewById(R.id.ll_briefing_debug_container);
        mTvBriefingType = findViewById(R.id.tv_briefing_type);
        mTvBriefingDebugProjectName = findViewById(R.id.tv_briefing_debug_project_name);
        mTvBriefingDebugDriverManager = findViewById(R.id.tv_briefing_debug_driver_manager);
        mTvBriefingDebugPackage = findViewById(R.id.tv_briefing_debug_package);
        mEtBriefingDebugPeopleCount = findViewById(R.id.et_briefing_debug_people_count);
        mEtBriefingDebugNy = findViewById(R.id.et_briefing_debug_ny);
        mEtBriefingDebugWeek = findViewById(R.id.et_briefing_debug_week);
        mEtBriefingDebugWeekStart = findViewById(R.id.et_briefing_debug_week_start);
        mEtBriefingDebugWeekEnd = findViewById(R.id.et_briefing_debug_week_end);
        mEtBriefingDebugCshg = findViewById(R.id.et_briefing_debug_cshg);
        mEtBriefingDebugDsd = findViewById(R.id.et_briefing_debug_dsd);
        mEtBriefingDebugGldh = findViewById(R.id.et_briefing_debug_gldh);
        mEtBriefingDebugSccz = findViewById(R.id.et_briefing_debug_sccz);
        mEtBriefingDebugScbw = findViewById(R.id.et_briefing_debug_scbw);
        mEtBriefingDebugSywc = findViewById(R.id.et_briefing_debug_sywc);
        mTvBriefingDebugLastWeekWorkZj = findViewById(R.id.tv_briefing_debug_last_week_work_zj);
        mEtBriefingDebugLastWeekWorkZj = findViewById(R.id.et_briefing_debug_last_week_work_zj);
        mTvBriefingDebugNextWeekPlan = findViewById(R.id.tv_briefing_debug_next_week_plan);
        mEtBriefingDebugNextWeekPlan = findViewById(R.id.et_briefing_debug_next_week_plan);
        mEtBriefingDebugCoordinationProjectItem = findViewById(R.id.et_briefing_debug_coordination_project_item);
        mEtBriefingDebugSuggest = findViewById(R.id.et_briefing_debug_suggest);
        mTvBriefingDebugLastWeekWorkZjVoice = findViewById(R.id.tv_briefing_debug_last_week_work_zj_voice);
        mTvBriefingDebugNextWeekPlanVoice = findViewById(R.id.tv_briefing_debug_next_week_plan_voice);
        mTvBriefingDebugCoordinationProjectItemVoice = findViewById(R.id.tv_briefing_debug_coordination_project_item_voice);
        mTvBriefingDebugSuggestVoice = findViewById(R.id.tv_briefing_debug_suggest_voice);
        mLlBriefingOperationAndMaintenanceContainer = findViewById(R.id.ll_briefing_operation_and_maintenance_container);
        mTvBriefingOperationAndMaintenanceProjectAdd = findViewById(R.id.tv_briefing_operation_and_maintenance_project_add);
        mRcvBriefingOperationAndMaintenanceBriefingList = findViewById(R.id.rcv_briefing_operation_and_maintenance_briefing_list);
        // The adapter is created with no list of its own; the row list is attached later with
        // setNewData, so rows exist only after the operation-and-maintenance shape is set up.
        mAdapter = new DebugSystemBriefingAddAdapter();
        mAdapter.bindToRecyclerView(mRcvBriefingOperationAndMaintenanceBriefingList);
        mEtBriefingOperationAndMaintenanceCoordinationItem = findViewById(R.id.et_briefing_operation_and_maintenance_coordination_item);
        // These three SettingBar fields are declared further down the class but are bound here
        // with the other views.
        mTvBriefingOperationAndMaintenanceWriteUser = findViewById(R.id.tv_briefing_operation_and_maintenance_write_user);
        mTvBriefingOperationAndMaintenanceWriteTime = findViewById(R.id.tv_briefing_operation_and_maintenance_write_time);
        mTvBriefingSave = findViewById(R.id.tv_briefing_save);
        mTvBriefingSend = findViewById(R.id.tv_briefing_send);
        mTvBriefingOperationAndMaintenanceTszjyzl = findViewById(R.id.tv_briefing_operation_and_maintenance_tszjyzl);
        mEtBriefingDebugCoordinationReamrk = findViewById(R.id.et_briefing_debug_coordination_reamrk);
    }

    @Override
    protected void initListener() {
        // The project-name view is left out on purpose; initData adds its listener only when no
        // briefingId was passed.
        mTvBriefingType.setOnClickListener(this);
        mTvBriefingOperationAndMaintenanceProjectAdd.setOnClickListener(this);
        // Child clicks inside the project rows are routed to onItemChildClick on this activity.
        mAdapter.setOnItemChildClickListener(this);
        mEtBriefingDebugWeekStart.setOnClickListener(this);
        mEtBriefingDebugWeekEnd.setOnClickListener(this);
        mEtBriefingDebugCshg.setOnClickListener(this);
        mEtBriefingDebugDsd.setOnClickListener(this);
        mEtBriefingDebugGldh.setOnClickListener(this);
        mEtBriefingDebugSccz.setOnClickListener(this);
        mEtBriefingDebugScbw.setOnClickListener(this);
        mEtBriefingDebugSywc.setOnClickListener(this);
        mTvBriefingSave.setOnClickListener(this);
        mTvBriefingSend.setOnClickListener(this);
        mTvBriefingDebugLastWeekWorkZjVoice.setOnClickListener(this);
        mTvBriefingDebugNextWeekPlanVoice.setOnClickListener(this);
        mTvBriefingDebugCoordinationProjectItemVoice.setOnClickListener(this);
        mTvBriefingDebugSuggestVoice.setOnClickListener(this);
        mTvBriefingOperationAndMaintenanceTszjyzl.setOnClickListener(this);
    }

    private List<OperationAndMaintenanceBean.DataBean> mOperationAndMaintenanceBeans;

    @Override
    protected void initData() {
        // Must be created before initDefaultConfig runs, because that method appends the first
        // empty project row to this list.
        mOperationAndMaintenanceBeans = new ArrayList<>();
        briefingId = getIntent().getStringExtra("briefing_id");
        // A missing extra reads as false, so a launch without it opens the
        // operation-and-maintenance shape.
        isDebugBriefing = getIntent().getBooleanExtra("isDebugBriefing", false);
        isFromDetail = getIntent().getBooleanExtra("is_from_detail_briefing", false);
        // Runs before importBriefing so the shape, labels and writer fields are set before any
        // server data arrives.
        initDefaultConfig(isDebugBriefing);
        // With an id the form is filled from the server and the project cannot be re-picked;
        // without one the project name opens the server picker.
        if (!TextUtils.isEmpty(briefingId)) {
            importBriefing(briefingId, isDebugBriefing);
        } else {
            mTvBriefingDebugProjectName.setOnClickListener(this);
        }

        // Placeholder project names used only by the row dialog in onItemChildClick; nothing here
        // loads them from the server.
        selectProjectNames = new ArrayList<>();
        selectProjectNames.add(new SelectProjectNameBean.DataBean("都市环保调试管理项目"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("中众泰德项目"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("都市环保调试管理项目1"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("中众泰德项目1"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("都市环保调试管理项目2"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("中众泰德项目2"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("都市环保调试管理项目3"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("中众泰德项目3"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("都市环保调试管理项目4"));
        selectProjectNames.add(new SelectProjectNameBean.DataBean("中众泰德项目4"));
    }

    /**
     * 提交
     *
     * @param view
     */
    @Override
    public void onRightClick(View view) {
        // The send path: the user confirms in the commit dialog, and only then does commit
        // validate and post the briefing.
        DebugSystemCommitDialog.getInstance()
                .setClickListener(new DebugSystemCommitDialog.ClickListener() {
                    @Override
                    public void onCommit() {
                        // Runs only after confirmation; commit itself runs checkNull, so a
                        // validation failure shows a toast and sends nothing.
                        commit();
                    }
                })
                .show(getSupportFragmentManager(), null);
    }

    /**
     * Read-only rows in the operation-and-maintenance section: writer name and write time, filled
     * in by initDefaultConfig.
     */
    private SettingBar mTvBriefingOperationAndMaintenanceWriteUser;
    private SettingBar mTvBriefingOperationAndMaintenanceWriteTime;
    /**
     * Shows the upload state text; it opens showTszlyzjPicker, whose choice is stored in isUpload.
     */
    private SettingBar mTvBriefingOperationAndMaintenanceTszjyzl;


    @Override
    public void onClick(View v) {
        // Passing the current typeEnum lets the dialog reflect the active choice; the pick comes
        // back through onItemClick.
        if (v == mTvBriefingType) {
            DebugSystemBriefingTypeDialog.getInstance()
                    .setItemClickListener(this)
                    .setTypeEnum(typeEnum)
                    .show(getSupportFragmentManager(), null);
        } else if (v == mTvBriefingOperationAndMaintenanceProjectAdd) {
            // Appends an empty row to the shared list and redraws the adapter, which shows this
            // same list once setNewData has been called with it.
            mOperationAndMaintenanceBeans.add(new OperationAndMaintenanceBean.DataBean());
            mAdapter.notifyDataSetChanged();
        } else if (v == mTvBriefingDebugProjectName) {
            chooseProject();
        } else if (v == mEtBriefingDebugNy
                || v == mEtBriefingDebugWeekStart
                || v == mEtBriefingDebugWeekEnd
                || v == mEtBriefingDebugCshg
                || v == mEtBriefingDebugDsd
                || v == mEtBriefingDebugGldh
                || v == mEtBriefingDebugSccz
                || v == mEtBriefingDebugScbw
                || v == mEtBriefingDebugSywc) {
            // All these date fields share one picker; the picked date is written back into the
            // clicked view.
            showTimePicker((TextView) v);
        } else if (v == mTvBriefingSave) {
            // isSave only changes the toast wording in commitOperationBriefing; the debug path
            // picks its endpoint by the method called, not by this flag.
            isSave = true;
            save();
        } else if (v == mTvBriefingSend) {
            // Send clears isSave and goes through the same confirmation dialog as onRightClick.
            isSave = false;
            onRightClick(v);
        } else if (v == mTvBriefingDebugLastWeekWorkZjVoice) {
            // Remember which field should receive the recognized text before recognition starts;
            // onFinish appends to it.
            currentInputVoiceEditText = mEtBriefingDebugLastWeekWorkZj;
            XunFeiUtil.startVoice(this, this);
        } else if (v == mTvBriefingDebugNextWeekPlanVoice) {
            currentInputVoiceEditText = mEtBriefingDebugNextWeekPlan;
            XunFeiUtil.startVoice(this, this);
        } else if (v == mTvBriefingDebugCoordinationProjectItemVoice) {
            currentInputVoiceEditText = mEtBriefingDebugCoordinationProjectItem;
            XunFeiUtil.startVoice(this, this);
        } else if (v == mTvBriefingDebugSuggestVoice) {
            currentInputVoiceEditText = mEtBriefingDebugSuggest;
            XunFeiUtil.startVoice(this, this);
        } else if (v == mTvBriefingOperationAndMaintenanceTszjyzl) {
            showTszlyzjPicker(mTvBriefingOperationAndMaintenanceTszjyzl);
        }
    }

    @Override
    public void onItemClick(DebugSystemBriefingTypeDialog.TypeEnum type) {
        // Every type except OperationAndMaintenance counts as a debug briefing, so both DEBUG_WEEK
        // and DEBUG_MONTH turn validation and the debug endpoints on.
        this.typeEnum = type;
        this.isDebugBriefing = type != DebugSystemBriefingTypeDialog.TypeEnum.OperationAndMaintenance;
        switch (type) {
            case DEBUG_WEEK:
                // Visibility is changed only when it differs, so picking the same type twice
                // leaves the views as they are.
                if (mLlBriefingDebugContainer.getVisibility() != View.VISIBLE)
                    mLlBriefingDebugContainer.setVisibility(View.VISIBLE);
                if (mLlBriefingOperationAndMaintenanceContainer.getVisibility() != View.GONE)
                    mLlBriefingOperationAndMaintenanceContainer.setVisibility(View.GONE);
                // Week and month share the same fields; only the title and the two section labels
                // change, and the posted field names stay the same.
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
                // The list is attached only if the adapter is still empty, so rows added earlier
                // are not replaced when the user switches back to this type.
                if (mAdapter.getData().size() == 0)
                    mAdapter.setNewData(mOperationAndMaintenanceBeans);
                break;
        }
    }

    /**
     * Loads the selectable debug projects from the server each time the name is tapped; nothing is
     * cached between taps.
     */
    private void chooseProject() {

        HttpUtils.get("http://reports.example:8083/purposeByItemName", new HttpCallBack<PurposeByItemNameBean>(PurposeByItemNameBean.class) {

            @Override
            public void onRequestSucceed(PurposeByItemNameBean bean) {
                // A non-null bean may still carry a null or empty list; showProjectPicker handles
                // that case with its own toast.
                if (bean != null) {
                    showProjectPicker(mTvBriefingDebugProjectName, bean.getData());
                } else {
                    ToastUtils.show("获取项目信息失败");
                }
            }

            @Override
            public void onRequestFail(String msg) {
                ToastUtils.show(msg);
            }
        });

    }

    /**
     * 项目选择框
     */
    void showProjectPicker(TextView textView, List<PurposeByItemNameBean.DataBean> beanList) {
        // With no projects there is nothing to pick, so the user gets a toast and no picker is
        // shown.
        if (beanList == null || beanList.size() == 0) {
            ToastUtils.show("暂无项目信息");
            return;
        }

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The name goes into the view and the id into its tag, and then getInfo loads that
                // project's data into the rest of the form. The tag is read back as a String both
                // here and on save.
                TextUtilsX.setText(textView, beanList.get(options1).getItemName());
                textView.setTag(beanList.get(options1).getItemId());
                getInfo(((String) textView.getTag()));
            }
        }).setSubmitColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#000000"))
                .build();

        // Picker labels are built in the same order as beanList, so options1 indexes both lists
        // alike.
        List<String> datas = new ArrayList<>();
        for (PurposeByItemNameBean.DataBean data : beanList) {
            datas.add(data.getItemName());
        }
        pickerView.setPicker(datas);
        // Preselects the name already shown; indexOf gives -1 when the current text is not among
        // the names, for example when the field is still empty.
        pickerView.setSelectOptions(datas.indexOf(TextUtilsX.getText(textView)));
        pickerView.show();
    }


    /**
     * 上传状态选择框
     */
    void showTszlyzjPicker(SettingBar textView) {
        // The order of the two labels matters: the chosen index is stored directly as isUpload, so
        // index 0 means the first label and index 1 the second.
        final List<String> beanList = new ArrayList<>();
        beanList.add("未上传");
        beanList.add("已上传");

        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Index 1 (the second label) sets isUpload to 1, which commitProjectBriefing and
                // saveAndCommit then send as the isUpload parameter.
                textView.setRightText(beanList.get(options1));
                isUpload = options1;
            }
        }).setSubmitColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#000000"))
                .build();

        pickerView.setPicker(beanList);
        // The current label is looked up in the same two-item list; text outside it gives index
        // -1.
        pickerView.setSelectOptions(beanList.indexOf(TextUtilsX.getText(textView)));
        pickerView.show();
    }

    /**
     * Fills the form from the first record returned for the picked project; fields the response
     * lacks keep whatever they showed before.
     */
    private void getInfo(String ProjectId) {
        HttpParams params = new HttpParams();
        params.put("ProjectId", ProjectId);
        HttpUtils.get(params, "http://reports.example:8083/ProjectWeeklyzation", new HttpCallBack<ProjectWeeklyzationBean>(ProjectWeeklyzationBean.class) {

            @Override
            public void onRequestSucceed(ProjectWeeklyzationBean bean) {
                // Only the first record is used; a null bean, null data or an empty list leaves
                // the form untouched.
                if (bean != null
                        && bean.getData() != null
                        && bean.getData().size() > 0) {
                    ProjectWeeklyzationBean.DataBean data = bean.getData().get(0);
                    TextUtilsX.setText(mTvBriefingDebugDriverManager, data.getDrivingManager());
                    TextUtilsX.setText(mTvBriefingDebugPackage, data.getDebugSub());
                    // The people count is written only when positive, so a zero or negative value
                    // from the server does not replace what is in the field.
                    if (data.getHumanCount() > 0) {
                        TextUtilsX.setText(mEtBriefingDebugPeopleCount, data.getHumanCount());
                    }
                    // The year-month field is formatted with length 7 and the day fields with 10,
                    // the same values importBriefing uses for the same views.
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugNy, data.getYearAndMonth(), 7);
                    TextUtilsX.setText(mEtBriefingDebugWeek, data.getWeek());
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugWeekStart, data.getWeekSatr(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugWeekEnd, data.getWeekEnd(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugCshg, data.getCA(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugDsd, data.getCB(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugGldh, data.getCC(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugSccz, data.getCD(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugScbw, data.getCE(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugSywc, data.getCF(), 10);
                    // Only the last-period text is prefilled here, with a fallback text passed in;
                    // the plan, coordination and suggestion fields are left as they are.
                    TextUtilsX.setText(mEtBriefingDebugLastWeekWorkZj, data.getThisWeekFinish(), "暂无");
                }
            }

            @Override
            public void onRequestFail(String msg) {

            }
        });
    }

    /**
     * Fills the whole form from a saved briefing, including the project id tag, the free-text
     * sections, the upload state and the memo, so that saving again sends the same values back.
     */
    private void importBriefing(String briefingId, boolean isDebug) {
        HttpManager.getBriefing(briefingId, new HttpCallBack<WeeklyDetailedBean>(WeeklyDetailedBean.class) {
            @Override
            public void onRequestSucceed(WeeklyDetailedBean bean) {
                if (bean != null
                        && bean.getData() != null
                        && bean.getData().size() > 0) {
                    WeeklyDetailedBean.DataBean data = bean.getData().get(0);
                    TextUtilsX.setText(mTvBriefingDebugProjectName, data.getOwnProjName());
                    // Restoring the id into the tag is what lets an edited briefing keep its
                    // ProjectId on save, since the picker that normally sets it is not clickable
                    // in edit mode.
                    mTvBriefingDebugProjectName.setTag(data.getOwnProjId());
                    TextUtilsX.setText(mTvBriefingDebugDriverManager, data.getDrivingManager());
                    TextUtilsX.setText(mTvBriefingDebugPackage, data.getDebugSub());
                    // As in getInfo, a count of zero or less leaves the people-count field
                    // unchanged.
                    if (data.getHumanCount() > 0) {
                        TextUtilsX.setText(mEtBriefingDebugPeopleCount, data.getHumanCount());
                    }
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugNy, data.getYearAndMonth(), 7);
                    TextUtilsX.setText(mEtBriefingDebugWeek, data.getWeek());
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugWeekStart, data.getWeekSatr(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugWeekEnd, data.getWeekEnd(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugCshg, data.getCA(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugDsd, data.getCB(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugGldh, data.getCC(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugSccz, data.getCD(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugScbw, data.getCE(), 10);
                    TextUtilsX.setTextFormatTime(mEtBriefingDebugSywc, data.getCF(), 10);
                    TextUtilsX.setText(mEtBriefingDebugLastWeekWorkZj, data.getThisWeekFinish());
                    TextUtilsX.setText(mEtBriefingDebugNextWeekPlan, data.getNextWeekFinish());
                    TextUtilsX.setText(mEtBriefingDebugCoordinationProjectItem, data.getNeedCoordinate());
                    TextUtilsX.setText(mEtBriefingDebugSuggest, data.getDeveloprop());
                    // The label and the isUpload field are both restored here.
                    mTvBriefingOperationAndMaintenanceTszjyzl.setRightText(data.getIsUpload() == 0 ? "未上传" : "已上传");
                    // Any value other than 0 becomes 1; a stored value of 2, for example, sets
                    // isUpload to 1 and shows the second label.
                    isUpload = data.getIsUpload() == 0 ? 0 : 1;
                    TextUtilsX.setText(mEtBriefingDebugCoordinationReamrk, data.getMemo());
                }
            }

            @Override
            public void onRequestFail(String msg) {
            }
        });
    }

    /**
     * Entry point of the send path after confirmation; an invalid debug form stops here at
     * checkNull.
     */
    private void commit() {
        if (checkNull()) {
            // The debug branch calls saveAndCommit whether or not briefingId is set and whatever
            // isFromDetail is; the Id choice happens inside saveAndCommit.
            if (isDebugBriefing) {
                // 调试汇报
                if (!TextUtils.isEmpty(briefingId)) {
                    // 是修改
                    if (isFromDetail) {
                        saveAndCommit();
                    } else {
                        saveAndCommit();
                    }
                } else {
                    saveAndCommit();
                }
            } else {
                // 运维组周报
                commitOperationBriefing();
            }
        }
    }

    /**
     * Set by onClick just before the save or send path starts, and read later in
     * commitOperationBriefing's callback to choose between save and submit wording.
     */
    private boolean isSave;

    /**
     * Upload state sent with debug briefings: 0 or 1, set by the upload picker or by
     * importBriefing, and 0 until either runs.
     */
    private int isUpload;

    /**
     * Saving validates the same fields as publishing and asks for confirmation. It then only
     * stores the briefing (commitProjectBriefing, or commitOperationBriefing for an
     * operation-and-maintenance one), with no publish step.
     */
    private void save() {
        // Validation runs before the dialog, so the user is asked to confirm only a form that has
        // passed checkNull.
        if (checkNull()) {
            DebugSystemCommitDialog.getInstance()
                    .setClickListener(new DebugSystemCommitDialog.ClickListener() {
                @Override
                public void onCommit() {
                    // Read when the user confirms rather than when the dialog opens, so the
                    // routing follows the type in effect at that moment.
                    if (isDebugBriefing) {
                        commitProjectBriefing();
                    } else {
                        commitOperationBriefing();
                    }
                }
            }).show(getSupportFragmentManager(), null);
        }
    }

    /**
     * 发布
     *
     * @param id
     */
    private void announceWeeklyPersonal(String id) {
        // Second step of sending a debug briefing: it publishes the record id that the save call
        // in saveAndCommit returned.
        HttpParams params = new HttpParams();
        params.put("Id", id);
        params.put("IsType", 0);
        HttpUtils.get(params, "http://reports.example:8083/AnnounceWeeklyPersonal", new HttpCallBack<BaseResultBean>(BaseResultBean.class) {

            @Override
            public void onRequestSucceed(BaseResultBean bean) {
                // The screen closes only when publishing succeeds; on failure it stays open, even
                // though the record was already saved by the first request.
                if (bean != null && bean.isSuccess()) {
                    toast("发布成功");
                    finish();
                } else {
                    toast("发布失败");
                }
            }

            @Override
            public void onRequestFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    private boolean checkNull() {
        // Operation-and-maintenance briefings skip every check, so an empty coordination item can
        // still be posted.
        if (!isDebugBriefing) {
            return true;
        }
        // Checks run in a fixed order and stop at the first empty field, so only one toast shows
        // at a time.
        if (TextUtils.isEmpty(mTvBriefingDebugProjectName.getText())) {
            toast("请选择项目");
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugCshg.getText())) {
            toast("请选择出水合格日期");
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugDsd.getText())) {
            toast("请选择锅炉点火日期");
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugGldh.getText())) {
            toast("请选择吹管完成日期");
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugSccz.getText())) {
            toast("请选择首次冲转日期");
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugScbw.getText())) {
            toast("请选择首次并网日期");
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugSywc.getText())) {
            toast("请选择试运完成日期");
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugLastWeekWorkZj.getText())) {
            toast("请填写上周完成工作项");
            return false;
        }
        if (TextUtils.isEmpty(mEtBriefingDebugNextWeekPlan.getText())) {
            toast("请填写下周工作计划");
            return false;
        }
        return true;
    }

    /**
     * 调试组项目周报保存
     */
    private void commitProjectBriefing() {
        // Draft save for a debug briefing: one POST with every form field, with no publish step
        // after it.
        HttpParams params = new HttpParams();
        // 登录用户id
        params.put("HumanId", UserUtils.getUserInfo().getUid());
        // 登录用户名
        params.put("HumanName", UserUtils.getUserInfo().getName());
        // 调试汇报详情id
        if (!isFromDetail) {
            // The Id goes out only when editing from somewhere other than the detail screen; a new
            // briefing, or one opened from the detail screen, is posted without an Id.
            if (!TextUtils.isEmpty(briefingId))
                params.put("Id", briefingId);
        }
        // 驱动经埋
        params.put("DrivingManager", TextUtilsX.getText(mTvBriefingDebugDriverManager));
        // 调试分包
        params.put("DebugSub", TextUtilsX.getText(mTvBriefingDebugPackage));
        // 调试人数
        params.put("HumanCount", TextUtilsX.getText(mEtBriefingDebugPeopleCount));
        // 填写年月
        params.put("YearAndMonth", TextUtilsX.getText(mEtBriefingDebugNy));
        // 周
        params.put("Week", TextUtilsX.getText(mEtBriefingDebugWeek));
        // 本周日期起始开始时间
        params.put("WeekSatr", TextUtilsX.getText(mEtBriefingDebugWeekStart));
        // 本周日期起始结束时间
        params.put("WeekEnd", TextUtilsX.getText(mEtBriefingDebugWeekEnd));
        // 出水合格时间
        params.put("CA", TextUtilsX.getText(mEtBriefingDebugCshg));
        // 锅炉点火时间
        params.put("CB", TextUtilsX.getText(mEtBriefingDebugDsd));
        // 吹管完成时间
        params.put("CC", TextUtilsX.getText(mEtBriefingDebugGldh));
        // 首次冲转一抽时间
        params.put("CD", TextUtilsX.getText(mEtBriefingDebugSccz));
        // 首次并网时间
        params.put("CE", TextUtilsX.getText(mEtBriefingDebugScbw));
        // 试运完成时间
        params.put("CF", TextUtilsX.getText(mEtBriefingDebugSywc));
        // 上周完成工作项
        params.put("ThisWeekFinish", TextUtilsX.getText(mEtBriefingDebugLastWeekWorkZj));
        // 下周工作计划
        params.put("NextWeekFinish", TextUtilsX.getText(mEtBriefingDebugNextWeekPlan));
        // 需要调度统筹协调事项
        params.put("NeedCoordinate", TextUtilsX.getText(mEtBriefingDebugCoordinationProjectItem));
        // 研发管理员改进及合理化建议
        params.put("Developrop", TextUtilsX.getText(mEtBriefingDebugSuggest));
        // 调试项目名字id
        params.put("ProjectId", ((String) mTvBriefingDebugProjectName.getTag()));
        // 调试项目名字
        params.put("OwnProjName", TextUtilsX.getText(mTvBriefingDebugProjectName));

        // The memo and the upload state are added after the main field list, in the same way
        // saveAndCommit adds them.
        params.put("Memo", TextUtilsX.getText(mEtBriefingDebugCoordinationReamrk));

        // isUpload is added as an int; it is 0 unless the upload picker or importBriefing set it.
        params.put("isUpload", isUpload);

        // Logs the full parameter set, including user id and name, before posting.
        Log.i("paramsTag", "草稿: " + params);

        // Endpoint shared with saveAndCommit; the two differ only in what happens after a
        // successful reply.
        HttpUtils.post(params, "http://reports.example:8083/ProjectWeeklySave", new HttpCallBack<ProjectWeeklySaveBean>(ProjectWeeklySaveBean.class) {
            @Override
            public void onRequestSucceed(ProjectWeeklySaveBean bean) {
                if (bean != null && bean.isSuccess()) {
                    // A reply can report success and still carry this exact message; the screen
                    // then stays open with the message shown instead of closing.
                    if (!TextUtils.isEmpty(bean.getMsg()) && bean.getMsg().equals("此简报已存在！")) {
                        ToastUtils.show(bean.getMsg());
                    } else {
                        ToastUtils.show("保存成功");
                        // The screen closes only on a real save; every failure keeps it open so
                        // the user can retry.
                        finish();
                    }
                } else {
                    ToastUtils.show("保存失败");
                }
            }

            @Override
            public void onRequestFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 调试组项目周报提交
     */
    private void saveAndCommit() {
        // Builds the same fields as commitProjectBriefing in a String map first, then copies them
        // into the request; Memo and isUpload are added afterwards because isUpload is an int.
        Map<String, String> data = new HashMap<>();
        // 登录用户id
        data.put("HumanId", UserUtils.getUserInfo().getUid());
        // 登录用户名
        data.put("HumanName", UserUtils.getUserInfo().getName());
        // 调试汇报详情id
        if (!isFromDetail) {
            // Same Id rule as commitProjectBriefing: it is sent only when briefingId is set and
            // the screen was not opened from the detail screen.
            if (!TextUtils.isEmpty(briefingId))
                data.put("Id", briefingId);
        }
        // 驱动经埋
        data.put("DrivingManager", TextUtilsX.getText(mTvBriefingDebugDriverManager));
        // 调试分包
        data.put("DebugSub", TextUtilsX.getText(mTvBriefingDebugPackage));
        // 调试人数
        data.put("HumanCount", TextUtilsX.getText(mEtBriefingDebugPeopleCount));
        // 填写年月
        data.put("YearAndMonth", TextUtilsX.getText(mEtBriefingDebugNy));
        // 周
        data.put("Week", TextUtilsX.getText(mEtBriefingDebugWeek));
        // 本周日期起始开始时间
        data.put("WeekSatr", TextUtilsX.getText(mEtBriefingDebugWeekStart));
        // 本周日期起始结束时间
        data.put("WeekEnd", TextUtilsX.getText(mEtBriefingDebugWeekEnd));
        // 出水合格时间
        data.put("CA", TextUtilsX.getText(mEtBriefingDebugCshg));
        // 锅炉点火时间
        data.put("CB", TextUtilsX.getText(mEtBriefingDebugDsd));
        // 吹管完成时间
        data.put("CC", TextUtilsX.getText(mEtBriefingDebugGldh));
        // 首次冲转一抽时间
        data.put("CD", TextUtilsX.getText(mEtBriefingDebugSccz));
        // 首次并网时间
        data.put("CE", TextUtilsX.getText(mEtBriefingDebugScbw));
        // 试运完成时间
        data.put("CF", TextUtilsX.getText(mEtBriefingDebugSywc));
        // 上周完成工作项
        data.put("ThisWeekFinish", TextUtilsX.getText(mEtBriefingDebugLastWeekWorkZj));
        // 下周工作计划
        data.put("NextWeekFinish", TextUtilsX.getText(mEtBriefingDebugNextWeekPlan));
        // 需要调度统筹协调事项
        data.put("NeedCoordinate", TextUtilsX.getText(mEtBriefingDebugCoordinationProjectItem));
        // 研发管理员改进及合理化建议
        data.put("Developrop", TextUtilsX.getText(mEtBriefingDebugSuggest));
        // 调试项目名字id
        data.put("ProjectId", ((String) mTvBriefingDebugProjectName.getTag()));
        // 调试项目名字
        data.put("OwnProjName", TextUtilsX.getText(mTvBriefingDebugProjectName));

        // The map has no fixed order, so both the copy and the per-field log lines follow HashMap
        // iteration order.
        HttpParams params = new HttpParams();
        Set<Map.Entry<String, String>> entries = data.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            params.put(entry.getKey(), entry.getValue());
            Log.i("TAG_TS", entry.getKey() + ": " + entry.getValue());
        }
        params.put("Memo", TextUtilsX.getText(mEtBriefingDebugCoordinationReamrk));
        params.put("isUpload", isUpload);

        Log.i("paramsTag", "saveAndCommit: " + params);
        // Sending is two requests: this save, then announceWeeklyPersonal with the id the save
        // returns.
        HttpUtils.post(params, "http://reports.example:8083/ProjectWeeklySave", new HttpCallBack<ProjectWeeklySaveBean>(ProjectWeeklySaveBean.class) {
            @Override
            public void onRequestSucceed(ProjectWeeklySaveBean bean) {
                if (bean != null && bean.isSuccess()) {
                    // Same duplicate-message handling as commitProjectBriefing: the message is
                    // shown and nothing is published.
                    if (!TextUtils.isEmpty(bean.getMsg()) && bean.getMsg().equals("此简报已存在！")) {
                        ToastUtils.show(bean.getMsg());
                    } else {
                        // The id to publish comes from the first record in the reply; with no
                        // records the publish failed toast is shown, even though the save request
                        // itself succeeded.
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            announceWeeklyPersonal(bean.getData().get(0).getId());
                        } else {
                            ToastUtils.show("发布失败");
                        }
                    }
                } else {
                    // A null bean or an unsuccessful reply means nothing was saved, so the publish
                    // step is never reached.
                    ToastUtils.show("发布失败");
                }
            }

            @Override
            public void onRequestFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * The user's id and name and the coordination item are sent, plus the Id when an existing
     * briefing is being edited; the project rows are not. The activity closes only on success.
     */
    private void commitOperationBriefing() {
        // Operation-and-maintenance briefings use this one request for both save and send; only
        // isSave changes what the user is told.
        Map<String, String> data = new HashMap<>();
        data.put("HumanId", UserUtils.getUserInfo().getUid());
        data.put("HumanName", UserUtils.getUserInfo().getName());
        // 需要调度统筹协调事项
        data.put("NeedCoordinate", TextUtilsX.getText(mEtBriefingOperationAndMaintenanceCoordinationItem));
        // Unlike the debug paths, the Id is sent whenever briefingId is set, whatever isFromDetail
        // says.
        if (!TextUtils.isEmpty(briefingId)) {
            data.put("Id", briefingId);
        }
        HttpParams params = new HttpParams();
        Set<Map.Entry<String, String>> entries = data.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            params.put(entry.getKey(), entry.getValue());
        }
        // Posts to a different endpoint from the debug briefing, with a plain success flag as the
        // reply.
        HttpUtils.post(params, "http://reports.example:8083/DepartmentWeeklySave", new HttpCallBack<BaseResultBean>(BaseResultBean.class) {
            @Override
            public void onRequestSucceed(BaseResultBean bean) {
                if (bean != null && bean.isSuccess()) {
                    // isSave was set by the button that started this path, so the same request is
                    // reported as either saved or submitted.
                    if (isSave) {
                        ToastUtils.show("保存成功");
                    } else {
                        ToastUtils.show("提交成功");
                    }
                    // Closes only on success, so failed attempts keep the entered data on screen.
                    finish();
                } else {
                    if (isSave) {
                        ToastUtils.show("保存失败");
                    } else {
                        ToastUtils.show("提交失败");
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 日期选择框
     *
     * @param textView
     */
    private void showTimePicker(TextView textView) {
        // These three values are read only in the fallback branch below, when the field's text
        // does not split into three parts.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
        int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        // An empty field leaves currentDate at the present moment, so the picker opens on today.
        if (!TextUtilsX.isContentEmpty(textView)) {
            String[] times = TextUtilsX.getText(textView).split("/");
            // 显示已经选择的时间
            if (times.length == 3) {
                // Field text is expected as year/month/day, the same format onTimeSelect writes,
                // and Calendar months start at 0, so a middle part of 3 becomes month index 2
                // (March); if any part is not numeric, the picker opens on today.
                if (TextUtilsX.isNumeric(times[0]) && TextUtilsX.isNumeric(times[1]) && TextUtilsX.isNumeric(times[2])) {
                    currentDate.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]));
                }
            } else {
                // Text that does not split into three parts also opens the picker on today.
                currentDate.set(currentYear, currentMonth, currentDay);
            }
        }

        // Month indices 0 and 11 are January and December, so the range covers the whole of the
        // years 1990 through 2050.
        startDate.set(1990, 0, 1);
        endDate.set(2050, 11, 31);
        new TimePickerBuilder(DebugSystemBriefingAddActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes year/month/day with slashes, the format the split above reads back when
                // the picker is opened again on this field.
                textView.setText(DateUtils.DateToStr(date, "yyyy/MM/dd"));
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(currentDate)
                .setSubmitColor(Color.parseColor("#000000"))
                .setCancelColor(Color.parseColor("#000000"))
                .build()
                .show();
    }

    /**
     * Sets the initial shape from the launch flag; it needs the bound views and an already created
     * mOperationAndMaintenanceBeans.
     */
    private void initDefaultConfig(boolean isDebug) {
        // Every launch starts the row list with one empty row, so the operation-and-maintenance
        // table is never shown empty the first time.
        mOperationAndMaintenanceBeans.add(new OperationAndMaintenanceBean.DataBean());
        if (isDebug) {
            // A debug launch always starts as the weekly type; the monthly labels appear only
            // after a pick in the type dialog.
            typeEnum = DebugSystemBriefingTypeDialog.TypeEnum.DEBUG_WEEK;
        } else {
            typeEnum = DebugSystemBriefingTypeDialog.TypeEnum.OperationAndMaintenance;
            mLlBriefingDebugContainer.setVisibility(View.GONE);
            mLlBriefingOperationAndMaintenanceContainer.setVisibility(View.VISIBLE);
            mTvBriefingType.setText("运维组项目周报");
            // In debug mode the list is not attached yet; onItemClick attaches it later if the
            // user switches to operation-and-maintenance.
            mAdapter.setNewData(mOperationAndMaintenanceBeans);
        }
        // The writer name and time are set for both shapes, even though they sit in the
        // operation-and-maintenance section.
        mTvBriefingOperationAndMaintenanceWriteUser.setRightText(UserUtils.getUserName());
        mTvBriefingOperationAndMaintenanceWriteTime.setRightText(TimeUtils.getCurrentTime());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row object is taken from the adapter's own data at the clicked position, so edits
        // change the list that is shown.
        OperationAndMaintenanceBean.DataBean bean = (OperationAndMaintenanceBean.DataBean) adapter.getData().get(position);
        if (view.getId() == R.id.tv_briefing_operation_and_maintenance_project_name) {
            // 选择项目
            DebugSystemSelectProjectNameDialog.getInstance().setCurrentProjectName(bean.getProjectName())
                    .setListData(selectProjectNames)
                    .setProjectNameItemClick(selected -> {
                        // The chosen name is written into the row object and the whole list is
                        // redrawn to show it.
                        bean.setProjectName(selected.getName());
                        adapter.notifyDataSetChanged();
                    }).show(getSupportFragmentManager(), null);
        }
    }

    /**
     * 语音转为文字的回调
     * @param recognizerResult
     */
    @Override
    public void onFinish(RecognizerResult recognizerResult) {
        // Recognized text is appended, not assigned, so several dictations into the same field add
        // up; before any voice button is pressed there is no target and the result is dropped.
        if (currentInputVoiceEditText != null)
            currentInputVoiceEditText.append(XunFeiUtil.parseIatResult(recognizerResult.getResultString()));
    }
}
