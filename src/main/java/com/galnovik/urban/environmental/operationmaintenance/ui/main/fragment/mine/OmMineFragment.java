/*
 * Builds the "mine" tab, which shows the signed-in user's profile, score, attendance counts per
 * category, recent approval requests and a pending-announcement badge, and opens a web page or
 * activity for each entry. Network requests go through an OmMineOperate created in initData with
 * this fragment as its callback, and results come back through the OmMineCallback methods, which
 * fill the views and stop the pull-to-refresh spinner. initView must run before initListener and
 * initData, because both use the view fields it assigns. omMineOperate stays null until initData
 * runs, so clicks and refreshes depend on initData having run first. Cached user and project data
 * from OmUserUtils is rebound on every resume, separately from the network refresh.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.OmMainActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog.OmScanDialog;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.fragment.mine.selectproject.OmSelectProjectActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.mine.setting.OmSettingActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.mine.userCenter.OmUserCenterActivity;
import com.galnovik.urban.environmental.operationmaintenance.ui.webview.OmWebViewActivity;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.base.BaseFragment;
import com.mcxtzhang.indexlib.bean.om.AttendanceBean;
import com.mcxtzhang.indexlib.bean.om.OmApprovalBean;
import com.mcxtzhang.indexlib.bean.om.ProjectListBean;
import com.mcxtzhang.indexlib.bean.om.StringDataBean;
import com.mcxtzhang.indexlib.bean.om.UserInfoBean;
import com.mcxtzhang.indexlib.http.om.OmHttpApi;
import com.mcxtzhang.indexlib.http.om.OmHttpCallBack;
import com.mcxtzhang.indexlib.http.om.OmHttpUtils;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.utils.AppUtils;
import com.mcxtzhang.indexlib.utils.ConvertUtils;
import com.mcxtzhang.indexlib.utils.GlideUtils;
import com.mcxtzhang.indexlib.utils.OmUserUtils;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;
import com.ts.widget.RoundImageView;
import com.ts.widget.SettingBar;

/**
 * Plays three roles: click handler for every tappable view, receiver of OmMineOperate results, and
 * pull-to-refresh listener. All three are wired in initListener and initData.
 */
public class OmMineFragment extends BaseFragment<OmMainActivity> implements View.OnClickListener, OmMineCallback, SwipeRefreshLayout.OnRefreshListener {
    private RoundImageView mRivOmMineUserHead;
    private TextView mTvOmMineUserName;
    private TextView mTvOmMineUserPhone;
    private LinearLayout mLlOmMineScore;
    private TextView mTvOmMineScore;
    private ImageView mIvOmMineScoreStatus;
    private SettingBar mSbOmMineAttendance;
    private LinearLayout mLlOmMineBeLateContainer;
    private TextView mTvOmMineBeLateNum;
    private LinearLayout mLlOmMineLeaveEarlyContainer;
    private TextView mTvOmMineLeaveEarlyNum;
    private LinearLayout mLlOmMineMissingCardContainer;
    private TextView mTvOmMineMissingCardNum;
    private LinearLayout mLlOmMineBusinessTripContainer;
    private TextView mTvOmMineBusinessTripNum;
    private SettingBar mSbOmMineRequest;
    /**
     * Holds one inflated card per approval record. It is emptied and rebuilt on every successful
     * approval response.
     */
    private LinearLayout mLlOmMineRequest;
    private SettingBar mSbOmMineProject;
    private SettingBar mSbOmMineMoney;
    private SettingBar mSbOmMineNotice;
    private SettingBar mSbOmMineAnnouncement;
    private SettingBar mSbOmMineAnnouncementPending;
    /**
     * Red badge for the count of announcements waiting for approval. It is hidden when the count
     * is zero or less.
     */
    private TextView mTvAnnouncementPendingNum;
    private TextView mTvOmMineLoginOut;
    /**
     * Wraps the approval cards and is hidden entirely when the response has no records.
     */
    private HorizontalScrollView mHorizontalScrollView;
    private LinearLayout mLlOmMineNormalContainer;
    private TextView mTvOmMineNormalNum;

    /**
     * Sends the profile, approval, attendance, score, pending-count, logout and scan requests, and
     * reports back through this fragment's callback methods. It is null until initData assigns it.
     */
    private OmMineOperate omMineOperate;
    /**
     * Turned on by hand before requests go out, and turned off by the result callbacks. The
     * user-info success callback does not turn it off.
     */
    private SwipeRefreshLayout mSrlOmMine;
    private TextView mTvOmMineVersion;
    private SettingBar sbOmMineSetting;
    private ImageView mIvScanMine;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_om_mine;
    }

    @Override
    protected void initView() {
        // Every view field is assigned here. A missing id in the layout would leave a null that
        // initListener dereferences.
        mRivOmMineUserHead = findViewById(R.id.riv_om_mine_user_head);
        mTvOmMineUserName = findViewById(R.id.tv_om_mine_user_name);
        mTvOmMineUserPhone = findViewById(R.id.tv_om_mine_user_phone);
        mLlOmMineScore = findViewById(R.id.ll_om_mine_score);
        mTvOmMineScore = findViewById(R.id.tv_om_mine_score);
        mIvOmMineScoreStatus = findViewById(R.id.iv_om_mine_score_status);
        mSbOmMineAttendance = findViewById(R.id.sb_om_mine_attendance);
        mLlOmMineBeLateContainer = findViewById(R.id.ll_om_mine_be_late_container);
        mTvOmMineBeLateNum = findViewById(R.id.tv_om_mine_be_late_num);
        mLlOmMineLeaveEarlyContainer = findViewById(R.id.ll_om_mine_leave_early_container);
        mTvOmMineLeaveEarlyNum = findViewById(R.id.tv_om_mine_leave_early_num);
        mLlOmMineMissingCardContainer = findViewById(R.id.ll_om_mine_missing_card_container);
        mTvOmMineMissingCardNum = findViewById(R.id.tv_om_mine_missing_card_num);
        mLlOmMineBusinessTripContainer = findViewById(R.id.ll_om_mine_business_trip_container);
        mTvOmMineBusinessTripNum = findViewById(R.id.tv_om_mine_business_trip_num);
        mSbOmMineRequest = findViewById(R.id.sb_om_mine_request);
        mLlOmMineRequest = findViewById(R.id.ll_om_mine_request_container);
        mSbOmMineProject = findViewById(R.id.sb_om_mine_project);
        mSbOmMineMoney = findViewById(R.id.sb_om_mine_money);
        mSbOmMineNotice = findViewById(R.id.sb_om_mine_notice);
        mSbOmMineAnnouncement = findViewById(R.id.sb_om_mine_announcement);
        mTvOmMineLoginOut = findViewById(R.id.tv_om_mine_login_out);
        mHorizontalScrollView = findViewById(R.id.hsv_om_mine_request);
        mLlOmMineNormalContainer = findViewById(R.id.ll_om_mine_normal_container);
        mTvOmMineNormalNum = findViewById(R.id.tv_om_mine_normal_num);
        mSrlOmMine = findViewById(R.id.srl_om_mine);
        mTvOmMineVersion = findViewById(R.id.tv_om_mine_version);
        mSbOmMineAnnouncementPending = findViewById(R.id.sb_om_mine_announcement_pending);
        mTvAnnouncementPendingNum = findViewById(R.id.tv_om_mine_announcement_pending_num);
        sbOmMineSetting = findViewById(R.id.sb_om_mine_setting);
        mIvScanMine = findViewById(R.id.iv_scan_mine);
    }

    @Override
    protected void initListener() {
        mRivOmMineUserHead.setOnClickListener(this);
        mTvOmMineUserName.setOnClickListener(this);
        mLlOmMineScore.setOnClickListener(this);
        mSbOmMineAttendance.setOnClickListener(this);
        mSbOmMineRequest.setOnClickListener(this);
        mSbOmMineProject.setOnClickListener(this);
        mSbOmMineMoney.setOnClickListener(this);
        mSbOmMineNotice.setOnClickListener(this);
        mSbOmMineAnnouncement.setOnClickListener(this);
        mTvOmMineLoginOut.setOnClickListener(this);
        mSbOmMineAnnouncementPending.setOnClickListener(this);
        mSrlOmMine.setOnRefreshListener(this);
        sbOmMineSetting.setOnClickListener(this);
        mLlOmMineNormalContainer.setOnClickListener(this);
        mLlOmMineBeLateContainer.setOnClickListener(this);
        mLlOmMineLeaveEarlyContainer.setOnClickListener(this);
        mLlOmMineMissingCardContainer.setOnClickListener(this);
        mLlOmMineBusinessTripContainer.setOnClickListener(this);
        mIvScanMine.setOnClickListener(this);

        // A long press on the project bar offers to sync the current project's schedule. The
        // prompt reads the project name, so a current project must be set in OmUserUtils.
        mSbOmMineProject.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                new MessageDialog.Builder(getAttachActivity())
                        .setMessage("确定要同步“" + OmUserUtils.getUserCurrentProject().getName() + "”的排班数据吗？")
                        .setListener(new MessageDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // The sync request goes out only after the user confirms the
                                // dialog.
                                synchronizeProjectScheduling();
                            }
                        })
                        .show();
                // Returning true consumes the long press, so the normal click, which opens project
                // selection, does not also fire.
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        TextUtilsX.setText(mTvOmMineVersion, "v" + AppUtils.getVersionName(getAttachActivity()));
        // Must be created before onResumeRefresh below, which sends its four requests through this
        // object.
        omMineOperate = new OmMineOperate(getAttachActivity(), this);

        ProjectListBean.DataBean userCurrentProject = OmUserUtils.getUserCurrentProject();
        // Shows the cached project name at once, before any network result arrives.
        mSbOmMineProject.setRightText(userCurrentProject.getName());
        
        // A refresh started in code does not show the spinner or call onRefresh, so the spinner is
        // switched on here. Only the four data requests are sent, without the user-info request.
        mSrlOmMine.setRefreshing(true);

        // 刷新网络请求
        onResumeRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds cached profile and project on each resume, so changes made in the user center or
        // project-selection screens appear without a network call.
        refreshUserInfo();
    }

    /**
     * Reads only the values cached in OmUserUtils. A null user info leaves the name, phone and
     * avatar untouched, but the current project is read without a null check.
     */
    private void refreshUserInfo(){
        UserInfoBean.DataBean userInfo = OmUserUtils.getUserInfo();
        if (userInfo != null) {
            TextUtilsX.setText(mTvOmMineUserName, userInfo.getFullName());
            TextUtilsX.setText(mTvOmMineUserPhone, userInfo.getPhone());
            GlideUtils.loadHeadImg(userInfo.getAvatarUrl(), mRivOmMineUserHead);
        }

        ProjectListBean.DataBean userCurrentProject = OmUserUtils.getUserCurrentProject();
        mSbOmMineProject.setRightText(userCurrentProject.getName());
    }

    @Override
    public void onClick(View v) {
        if (v == mRivOmMineUserHead || v == mTvOmMineUserName) {
            // A RESULT_OK from the user center triggers a full refresh, including the user-info
            // request.
            startActivityForResult(OmUserCenterActivity.class, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK) {
                    mSrlOmMine.setRefreshing(true);
                    // 刷新
                    onRefresh();
                }
            });

        } else if (v == mLlOmMineScore) {
            OmWebViewActivity.start(getAttachActivity(), "/score");

        } else if (v == mSbOmMineAttendance) {
            OmWebViewActivity.start(getAttachActivity(), "/newAttendance");

        } else if (v == mSbOmMineRequest) {
            OmWebViewActivity.start(getAttachActivity(), "/apply");

        } else if (v == mSbOmMineProject) {
            // After a new project is chosen, the main activity is switched to its home menu. The
            // cast relies on the attach activity being the OmMainActivity named in the class's
            // type parameter.
            startActivityForResult(OmSelectProjectActivity.class, (resultCode, data) -> {
                if (resultCode == Activity.RESULT_OK){
                    ((OmMainActivity)getAttachActivity()).changeToHomeMenu();
                }
            });
        } else if (v == mSbOmMineMoney) {

        } else if (v == mSbOmMineNotice) {
            OmWebViewActivity.start(getAttachActivity(), "/releaseAnnoun");
            

        } else if (v == mSbOmMineAnnouncement) {
            OmWebViewActivity.start(getAttachActivity(), "/announcement");

        } else if (v == mSbOmMineAnnouncementPending) {
            OmWebViewActivity.start(getAttachActivity(), "/approveAnnoun");

        } else if (v == mTvOmMineLoginOut) {
            // Logout is handled entirely by omMineOperate.
            omMineOperate.loginOut();

        } else if (v == sbOmMineSetting) {// 设置
            startActivity(OmSettingActivity.class);

        } else if (v == mLlOmMineNormalContainer) {// 正常出勤
            // The five attendance tiles open the same page, with type 1 to 5 matching the category
            // codes handled in onResultAttendanceDataSuccess: 1 normal, 2 late, 3 left early, 4
            // missing card, 5 business trip.
            OmWebViewActivity.start(getAttachActivity(), "/newAttendance?type=1");

        } else if (v == mLlOmMineBeLateContainer) {// 迟到
            OmWebViewActivity.start(getAttachActivity(), "/newAttendance?type=2");

        } else if (v == mLlOmMineLeaveEarlyContainer) {// 早退
            OmWebViewActivity.start(getAttachActivity(), "/newAttendance?type=3");

        } else if (v == mLlOmMineMissingCardContainer) {// 缺卡
            OmWebViewActivity.start(getAttachActivity(), "/newAttendance?type=4");

        } else if (v == mLlOmMineBusinessTripContainer) {// 出差
            OmWebViewActivity.start(getAttachActivity(), "/newAttendance?type=5");
        } else if (v == mIvScanMine){
            // A successful scan comes back through onScanLoginSendUserInfoSuccess.
            omMineOperate.qrScanStart();
        }
    }

    /**
     * A project change reloads everything, exactly like a pull-to-refresh.
     */
    @Override
    public void onCurrentProjectChanged() {
        mSrlOmMine.setRefreshing(true);
        // 刷新
        onRefresh();
    }

    @Override
    public void onResultApprovalDataSuccess(OmApprovalBean approvalBean) {
        // The response can arrive after the fragment has left its activity. In that case no view
        // is touched, and the spinner is not stopped either.
        if (isAdded() && !isDetached() && getActivity() != null) {
            mSrlOmMine.setRefreshing(false);
            // Clears the previous cards so repeated refreshes do not stack duplicates.
            mLlOmMineRequest.removeAllViews();
            // A null at any level, or an empty record list, hides the whole strip.
            if (approvalBean != null && approvalBean.getData() != null && approvalBean.getData().getRecords() != null && !approvalBean.getData().getRecords().isEmpty()) {
                mHorizontalScrollView.setVisibility(View.VISIBLE);

                for (OmApprovalBean.DataBean.RecordsBean recordsBean : approvalBean.getData().getRecords()) {
                    // Inflated with a null parent, so the layout's own root layout_ attributes are
                    // dropped. That is why explicit params are built and set below.
                    View view = getLayoutInflater().inflate(R.layout.item_om_mine_request_child, null);
                    LinearLayout.LayoutParams linearParam;
                    // Each card is 153dp wide and wraps its content height.
                    linearParam = new LinearLayout.LayoutParams(ConvertUtils.dp2px(153), ViewGroup.LayoutParams.WRAP_CONTENT);

                    LinearLayout llItemMineRequestMain = view.findViewById(R.id.ll_om_item_mine_request_main);
                    TextView tvItemMineRequestType = view.findViewById(R.id.tv_om_item_mine_request_type);
                    TextView tvItemMineRequestStatus = view.findViewById(R.id.tv_om_item_mine_request_status);
                    TextView tvItemMineRequestScope = view.findViewById(R.id.tv_om_item_mine_request_scope);
                    TextView tvItemMineRequestTime = view.findViewById(R.id.tv_om_item_mine_request_time);

                    // 设置 日期
                    TextUtilsX.setText(tvItemMineRequestScope
                            , TimeUtils.stringFormat(recordsBean.getStartTime(), "yyyy-MM-dd HH:mm:ss", "M/d H:mm")
                                    + " — "
                                    + TimeUtils.stringFormat(recordsBean.getEndTime(), "yyyy-MM-dd HH:mm:ss", "M/d H:mm"));
                    // Start, end and creation times are reparsed from "yyyy-MM-dd HH:mm:ss" into
                    // "M/d H:mm", which drops the year, seconds and leading zeros.
                    TextUtilsX.setText(tvItemMineRequestTime, TimeUtils.stringFormat(recordsBean.getCreateTime(), "yyyy-MM-dd HH:mm:ss", "M/d H:mm") + " 申请");
                    // 存储数据用于点击跳转到审批详情
                    llItemMineRequestMain.setTag(new Gson().toJson(recordsBean));
                    // The shared click listener reads back the record JSON stored in the tag just
                    // above.
                    llItemMineRequestMain.setOnClickListener(onApprovalClickListener);

                    // A record with a null type gets no type text and keeps the layout's default
                    // colours, but its status text is still set.
                    if (recordsBean.getType() != null) {
                        // 设置 类型
                        tvItemMineRequestType.setText(omMineOperate.getTypeText(recordsBean.getType()));

                        // 根据 类型设置背景和颜色
                        switch (recordsBean.getType()) {
                            // The type codes are the same request kinds opened in
                            // onApprovalClickListener. Type 1 keeps the default look, while 4 and
                            // 5 share the pink style.
                            case 1:
                                break;

                            case 2:
                                llItemMineRequestMain.setBackground(getDrawable(R.drawable.selector_om_mine_request_blue));
                                tvItemMineRequestStatus.setTextColor(getColor(R.color.color_ff63a3ff));
                                break;

                            case 3:
                                llItemMineRequestMain.setBackground(getDrawable(R.drawable.selector_om_mine_request_purple));
                                tvItemMineRequestStatus.setTextColor(getColor(R.color.color_ff7f4fff));
                                break;

                            case 4:
                            case 5:
                                llItemMineRequestMain.setBackground(getDrawable(R.drawable.selector_om_mine_request_pink));
                                tvItemMineRequestStatus.setTextColor(getColor(R.color.color_ffff4f98));
                                break;

                            default:
                                break;
                        }
                    }

                    // 状态
                    tvItemMineRequestStatus.setText(omMineOperate.getStatusText(recordsBean.getStatus()));

                    // An 8dp right margin separates neighbouring cards in the horizontal strip.
                    linearParam.setMargins(0, 0, ConvertUtils.dp2px(8), 0);

                    view.setLayoutParams(linearParam);

                    mLlOmMineRequest.addView(view);
                }


            } else {// 没有数据隐藏整个滚动父布局
                mHorizontalScrollView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResultApprovalDataFail(String message) {
        // On failure the existing cards and strip visibility are left as they were, and only a
        // toast is shown.
        mSrlOmMine.setRefreshing(false);
        toast(message);
    }

    @Override
    public void onResultAttendanceDataSuccess(AttendanceBean message) {
        // Any of the four data responses, whichever arrives first, stops the spinner.
        mSrlOmMine.setRefreshing(false);

        if (message != null && message.getData() != null) {
            // Each entry's type selects one counter. Types 1 to 3 count the work-record list,
            // types 4 and 5 count the business-and-leave list, and a null list counts as 0.
            // Unknown types are ignored, and counters whose type is absent from the response keep
            // their old value.
            for (AttendanceBean.DataBean dataBean : message.getData()) {
                switch (dataBean.getType()) {
                    case 1:// 1:正常
                        TextUtilsX.setText(mTvOmMineNormalNum, dataBean.getWorkRecordVoList() == null ? 0 : dataBean.getWorkRecordVoList().size());
                        break;

                    case 2:// 2:迟到
                        TextUtilsX.setText(mTvOmMineBeLateNum, dataBean.getWorkRecordVoList() == null ? 0 : dataBean.getWorkRecordVoList().size());
                        break;

                    case 3:// 3:早退
                        TextUtilsX.setText(mTvOmMineLeaveEarlyNum, dataBean.getWorkRecordVoList() == null ? 0 : dataBean.getWorkRecordVoList().size());
                        break;

                    case 4:// 4:缺卡
                        TextUtilsX.setText(mTvOmMineMissingCardNum, dataBean.getBusinessAndLeaveVoList() == null ? 0 : dataBean.getBusinessAndLeaveVoList().size());
                        break;

                    case 5:// 5:出差
                        TextUtilsX.setText(mTvOmMineBusinessTripNum, dataBean.getBusinessAndLeaveVoList() == null ? 0 : dataBean.getBusinessAndLeaveVoList().size());
                        break;

                    default:
                        break;
                }
            }
        } else {
            // A null response or null data resets all five counters to 0.
            TextUtilsX.setText(mTvOmMineNormalNum, 0);
            TextUtilsX.setText(mTvOmMineBeLateNum, 0);
            TextUtilsX.setText(mTvOmMineLeaveEarlyNum, 0);
            TextUtilsX.setText(mTvOmMineMissingCardNum, 0);
            TextUtilsX.setText(mTvOmMineBusinessTripNum, 0);
        }
    }

    @Override
    public void onResultUserInfoDataSuccess() {
        // Only rebinds the cached values. Presumably OmMineOperate has already stored the fresh
        // profile before calling back.
        refreshUserInfo();
    }

    @Override
    public void onResultUserScore(String message) {
        mSrlOmMine.setRefreshing(false);

        // The score text is shown exactly as the callback gives it.
        TextUtilsX.setText(mTvOmMineScore, message);
    }

    @Override
    public void onResultNoticePendingNum(int message) {
        // For example, a count of 0 hides the badge, while 3 shows it with the text "3".
        mSrlOmMine.setRefreshing(false);

        // 设置红标是否显示
        mTvAnnouncementPendingNum.setVisibility(message <= 0 ? View.GONE : View.VISIBLE);
        // 公告待审批数量
        TextUtilsX.setText(mTvAnnouncementPendingNum, message);
    }

    /**
     * A new dialog is built for each successful scan and shown without a tag.
     */
    @Override
    public void onScanLoginSendUserInfoSuccess(String s) {
        // 展示二维码扫码授权信息
        OmScanDialog.getInstance(s).show(getSupportFragmentManager(), null);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // 获取用户信息
        omMineOperate.getUserInfo();
        // 获取 出勤统计、审批记录、我的积分、公告待审批数量 的接口请求
        onResumeRefresh();
    }

    /**
     * 获取 出勤统计、审批记录、我的积分、公告待审批数量
     */
    private void onResumeRefresh() {
        // The four requests are sent together, with no ordering between their responses. Each
        // result callback handles only its own views.
        omMineOperate.getApprovalRecord();
        omMineOperate.getAttendance();
        omMineOperate.getMyScore();
        omMineOperate.getNoticePending();
    }

    /**
     * 审批项点击事件
     */
    private final View.OnClickListener onApprovalClickListener = (view) -> {
        // Only views carrying the record JSON set in onResultApprovalDataSuccess are handled.
        if (view.getTag() == null) {
            return;
        }

        // The cast assumes the tag is the JSON string stored when the card was built.
        String jsonStr = (String) view.getTag();
        OmApprovalBean.DataBean.RecordsBean recordsBean = new Gson().fromJson(jsonStr, OmApprovalBean.DataBean.RecordsBean.class);
        if (recordsBean == null) {
            return;
        }

        // The type chooses the detail page, and the record id is appended with type=1. For
        // example, id 42 of type 3 opens "/cardReplacement/detail?id=42&type=1". A null or unknown
        // type opens nothing.
        if (recordsBean.getType() != null) {
            switch (recordsBean.getType()) {
                case 1:// 请假
                    OmWebViewActivity.start(getAttachActivity(), "/newLeave?id=" + recordsBean.getId() + "&type=1");
                    break;

                case 2:// 出差
                    OmWebViewActivity.start(getAttachActivity(), "/newTraver?id=" + recordsBean.getId() + "&type=1");
                    break;

                case 3:// 补卡
                    OmWebViewActivity.start(getAttachActivity(), "/cardReplacement/detail?id=" + recordsBean.getId() + "&type=1");
                    break;

                case 4:// 调班
                    OmWebViewActivity.start(getAttachActivity(), "/shiftAdjustment/detail?id=" + recordsBean.getId() + "&type=1");
                    break;

                case 5:// 换岗
                    OmWebViewActivity.start(getAttachActivity(), "/exchange/detail?id=" + recordsBean.getId() + "&type=1");
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 同步当前项目排班数据
     */
    private void synchronizeProjectScheduling(){
        // The sync range runs from today through the last day of the current month, with the end
        // date formatted by TimeUtils.
        String startTime = TimeUtils.getCurrentTime("yyyy-MM-dd");
        String endTime = TimeUtils.getLastDayOfMonthFormat();

        HttpParams httpParams = new HttpParams();
        // The request carries the current project's id, the date range and the tenant id.
        httpParams.put("projectId",OmUserUtils.getUserCurrentProject().getId());
        httpParams.put("beginTime",startTime);
        httpParams.put("endTime",endTime);
        httpParams.put("tenantId", OmHttpUtils.getTenantId());

        // No spinner is shown during the request. Success toasts the returned data string only
        // when it is not empty, and failure toasts the error message.
        OmHttpUtils.get(httpParams, OmHttpApi.GET_WORK_RECORD_BY_PROJECT_ID, new OmHttpCallBack<StringDataBean>(StringDataBean.class) {
            @Override
            public void onRequestSucceed(StringDataBean stringDataBean) {
                if (stringDataBean != null && TextUtilsX.isNotEmpty(stringDataBean.getData())){
                    toast(stringDataBean.getData());
                }
            }

            @Override
            public void onRequestFail(String msg) {
                toast(msg);
            }
        });
    }
}
