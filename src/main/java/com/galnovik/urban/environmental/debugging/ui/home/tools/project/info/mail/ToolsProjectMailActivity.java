/*
 * Shows one tool or device shipment record and, unless opened read-only, lets the user send or
 * receive it with an estimated distance, cost, remark and photos. initData reads the record id,
 * type and read-only flag from the launching extras. It then picks the title and which of the tool
 * or device panels is visible, and asks ToolsProjectMailOperate for the record; in read-only mode
 * it also asks for the entry that was already submitted. Results come back through the
 * ToolsProjectMailCallback methods, which fill the views and keep the record in dataBean and
 * currentMainId. The submit click reads that kept record, so the details request has to have
 * succeeded first; the loading dialog's dismissal then closes the screen with RESULT_OK on
 * success.
 */
package com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.mail;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galnovik.mvparm.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.bean.ReceiveOrIssueByDetailsBean;
import com.galnovik.urban.environmental.debugging.bean.ViewReceiveOrIssueBean;
import com.galnovik.urban.environmental.debugging.ui.home.tools.project.info.child.ToolsProjectInfoChildType;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.LoadingDialog;
import com.mcxtzhang.indexlib.ui.dialog.MessageDialog;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.widget.SettingBar;

import java.util.ArrayList;

public class ToolsProjectMailActivity extends BaseActivity implements
        ImageSelectView.ImageSelectListener, ToolsProjectMailCallback,
        StatusAction, HintLayout.OnRetryListener, View.OnClickListener, LoadingDialog.DismissListener {
    /**
     * Title and status texts shared by both kinds of record; handlerResult fills them according to
     * type.
     */
    private TextView mTvToolsProjectMailName;
    private TextView mTvToolsProjectMailState;
    /**
     * Filled only by setTypeToolsInfo, which handlerResult calls for TOOLS_ISSUE_TYPE and
     * TOOLS_RECEIVE_TYPE.
     */
    private ProjectDebugInfoNewsView mMvToolsProjectMailDeviceCode;
    private ProjectDebugInfoNewsView mMvToolsProjectMailMaintenanceFrequency;
    private ProjectDebugInfoNewsView mMvToolsProjectMailModel;
    private ProjectDebugInfoNewsView mMvToolsProjectMailBydate;
    private ProjectDebugInfoNewsView mMvToolsProjectMailScrapDate;
    /**
     * Receiving-side rows take the record's S fields and the send-out rows below take its F
     * fields, both in setBaseInfo.
     */
    private SettingBar mSbToolsProjectMailReceivingProname;
    private SettingBar mSbToolsProjectMailReceivingUser;
    private SettingBar mSbToolsProjectMailReceivingUserphone;
    private TextView mTvToolsProjectMailReceivingLocation;
    private SettingBar mSbToolsProjectMailSendoutProname;
    private SettingBar mSbToolsProjectMailSendoutUser;
    private SettingBar mSbToolsProjectMailSendoutUserphone;
    private TextView mTvToolsProjectMailSendoutLocation;
    private SettingBar mSbToolsProjectMailKilometre;
    /**
     * Inputs the user fills before submitting; initData disables them in read-only mode, and
     * onResultViewReceiveOrIssueSuccess fills them from the submitted entry.
     */
    private EditText mEtToolsProjectMailCosts;
    private EditText mEtToolsProjectMailKilometre;
    private ImageSelectView mIsvToolsProjectMailPics;
    private EditText mEtToolsProjectMailRemark;
    private TextView mTvToolsProjectMailSubmit;
    /**
     * initData makes one of these two panels visible according to type; for a type outside the
     * four known ones it makes neither visible.
     */
    private View mLlDeviceProjectMailContainer;
    private View mLlToolsProjectMailContainer;
    /**
     * Device-side views filled by setTypeDeviceInfo for the two device types; the model row is
     * also made visible only for those types.
     */
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoDeviceCode;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoCompany;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoLawfulDay;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoTestNumber;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoTestDate;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoProname;
    private ProjectDebugInfoNewsView mMvToolsDeviceInfoModel;
    /**
     * Label above the photo grid, hidden in read-only mode when the submitted entry has no files.
     */
    private TextView mTvToolsProjectMailPics;

    /**
     * 页面请求操作
     */
    private ToolsProjectMailOperate operate;
    /**
     * 当前扫码信息
     */
    private String itemId;
    /**
     * 当前页面请求接口type
     */
    private int type;
    /**
     * 当前选中图片
     */
    private ArrayList<String> currentImageList = new ArrayList<>();
    /**
     * 判断当前是否是详情页面
     */
    private boolean isLookDetail;
    /**
     * Main id of the loaded record, set by handlerResult and sent with the submission; it stays
     * null until the details request succeeds.
     */
    private String currentMainId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tools_project_mail;
    }

    /**
     * Binds the view fields; initListener dereferences the photo grid and the submit button, so
     * this binding has to happen before it.
     */
    @Override
    protected void initView() {
        this.mTvToolsProjectMailName = findViewById(R.id.tv_tools_project_mail_name);
        this.mTvToolsProjectMailState = findViewById(R.id.tv_tools_project_mail_state);
        this.mMvToolsProjectMailDeviceCode = findViewById(R.id.mv_tools_project_mail_device_code);
        this.mMvToolsProjectMailMaintenanceFrequency = findViewById(R.id.mv_tools_project_mail_maintenance_frequency);
        this.mMvToolsProjectMailModel = findViewById(R.id.mv_tools_project_mail_model);
        this.mMvToolsProjectMailBydate = findViewById(R.id.mv_tools_project_mail_bydate);
        this.mMvToolsProjectMailScrapDate = findViewById(R.id.mv_tools_project_mail_scrap_date);
        this.mSbToolsProjectMailReceivingProname = findViewById(R.id.sb_tools_project_mail_receiving_proname);
        this.mSbToolsProjectMailReceivingUser = findViewById(R.id.sb_tools_project_mail_receiving_user);
        this.mSbToolsProjectMailReceivingUserphone = findViewById(R.id.sb_tools_project_mail_receiving_userphone);
        this.mTvToolsProjectMailReceivingLocation = findViewById(R.id.tv_tools_project_mail_receiving_location);
        this.mSbToolsProjectMailSendoutProname = findViewById(R.id.sb_tools_project_mail_sendout_proname);
        this.mSbToolsProjectMailSendoutUser = findViewById(R.id.sb_tools_project_mail_sendout_user);
        this.mSbToolsProjectMailSendoutUserphone = findViewById(R.id.sb_tools_project_mail_sendout_userphone);
        this.mTvToolsProjectMailSendoutLocation = findViewById(R.id.tv_tools_project_mail_sendout_location);
        this.mSbToolsProjectMailKilometre = findViewById(R.id.sb_tools_project_mail_kilometre);
        this.mEtToolsProjectMailCosts = findViewById(R.id.et_tools_project_mail_costs);
        this.mEtToolsProjectMailKilometre = findViewById(R.id.et_tools_project_mail_kilometre);
        this.mIsvToolsProjectMailPics = findViewById(R.id.isv_tools_project_mail_pics);
        this.mEtToolsProjectMailRemark = findViewById(R.id.et_tools_project_mail_remark);
        this.mTvToolsProjectMailSubmit = findViewById(R.id.tv_tools_project_mail_submit);
        this.mLlToolsProjectMailContainer = findViewById(R.id.ll_tools_project_mail_container);
        this.mLlDeviceProjectMailContainer = findViewById(R.id.ll_device_project_mail_container);
        this.mMvToolsDeviceInfoDeviceCode = findViewById(R.id.mv_tools_device_info_device_code);
        this.mMvToolsDeviceInfoCompany = findViewById(R.id.mv_tools_device_info_company);
        this.mMvToolsDeviceInfoLawfulDay = findViewById(R.id.mv_tools_device_info_lawful_day);
        this.mMvToolsDeviceInfoTestNumber = findViewById(R.id.mv_tools_device_info_test_number);
        this.mMvToolsDeviceInfoTestDate = findViewById(R.id.mv_tools_device_info_test_date);
        this.mMvToolsDeviceInfoProname = findViewById(R.id.mv_tools_device_info_proname);
        this.mMvToolsDeviceInfoModel = findViewById(R.id.mv_tools_device_info_model);
        this.mTvToolsProjectMailPics = findViewById(R.id.tv_tools_project_mail_pics);
    }

    /**
     * Only the photo grid's add action and the submit button are wired; the other views are
     * display rows or plain inputs.
     */
    @Override
    protected void initListener() {
        mIsvToolsProjectMailPics.setImageSelectListener(this);
        mTvToolsProjectMailSubmit.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The operate keeps this activity as its callback, so every response arrives in the
        // on-result methods below.
        operate = new ToolsProjectMailOperate(this);
        // Extras are read by key through the base activity's getters; the read-only flag defaults
        // to false when absent, which opens the submit form.
        itemId = getString("TOOLS_PROJECT_INFO_CHILD_ITEM_ID");
        type = getInt("TOOLS_PROJECT_INFO_CHILD_TYPE");
        isLookDetail = getBoolean("TOOLS_PROJECT_INFO_CHILD_LOOK_DETAIL", false);
        if (isLookDetail) {
            setTitle("详情");
            mEtToolsProjectMailRemark.setEnabled(false);
            mIsvToolsProjectMailPics.setShowAdd(false);
            mEtToolsProjectMailKilometre.setEnabled(false);
            mEtToolsProjectMailCosts.setEnabled(false);
            mTvToolsProjectMailSubmit.setVisibility(View.GONE);
            // In read-only mode the submitted entry is requested with itemId passed as its main
            // id, alongside the details request below, and a failure of either one shows the error
            // state.
            operate.viewReceiveOrIssue(itemId, type);
            if (type == ToolsProjectInfoChildType.TOOLS_ISSUE_TYPE || type == ToolsProjectInfoChildType.TOOLS_RECEIVE_TYPE) {
                mLlToolsProjectMailContainer.setVisibility(View.VISIBLE);
            } else if (type == ToolsProjectInfoChildType.DEVICE_ISSUE_TYPE || type == ToolsProjectInfoChildType.DEVICE_RECEIVE_TYPE) {
                mLlDeviceProjectMailContainer.setVisibility(View.VISIBLE);
                mMvToolsDeviceInfoModel.setVisibility(View.VISIBLE);
            }
        } else {
            // Issue types share the 寄出 title and receive types get 接收; the device types also
            // reveal the model row. An unknown type leaves the title and panels as they are.
            switch (type) {
                case ToolsProjectInfoChildType.TOOLS_ISSUE_TYPE:
                case ToolsProjectInfoChildType.DEVICE_ISSUE_TYPE:
                    setTitle("寄出");
                    if (type == ToolsProjectInfoChildType.TOOLS_ISSUE_TYPE) {
                        mLlToolsProjectMailContainer.setVisibility(View.VISIBLE);
                    } else {
                        mLlDeviceProjectMailContainer.setVisibility(View.VISIBLE);
                        mMvToolsDeviceInfoModel.setVisibility(View.VISIBLE);
                    }
                    break;
                case ToolsProjectInfoChildType.TOOLS_RECEIVE_TYPE:
                    setTitle("接收");
                    mLlToolsProjectMailContainer.setVisibility(View.VISIBLE);
                    break;
                case ToolsProjectInfoChildType.DEVICE_RECEIVE_TYPE:
                    setTitle("接收");
                    mLlDeviceProjectMailContainer.setVisibility(View.VISIBLE);
                    mMvToolsDeviceInfoModel.setVisibility(View.VISIBLE);
                    break;
            }
        }
        // Both modes load the record itself; the callbacks end this loading state with
        // showComplete, showEmpty or showError.
        showLoading();
        operate.getReceiveOrIssueByDetailsId(itemId, type);
    }

    /**
     * 选择图片回调
     */
    @Override
    public void onClickSelectImageListener(int maxSelectCount, int size) {
        // The list is rebuilt from what the grid currently shows, so images removed in the grid
        // are dropped before new picks are appended.
        if (currentImageList != null && currentImageList.size() > 0) {
            currentImageList.clear();
        }
        currentImageList.addAll(mIsvToolsProjectMailPics.getCurrentList());
        // The picker allows only the remaining capacity: with maxSelectCount 9 and size 3 it
        // allows 6. The picked paths are appended, and the whole list is pushed back to the grid.
        ImageSelectActivity.start(this, maxSelectCount - size, list -> {
            currentImageList.addAll(list);
            mIsvToolsProjectMailPics.setNewImageList(currentImageList);
        });
    }

    /**
     * Supplies the HintLayout that the StatusAction calls in this class use.
     */
    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_tools_project_mail);
    }

    /**
     * 获取当前详情数据
     *
     * @param bean 当前详情数据
     */
    @Override
    public void onResultReceiveOrIssueDetailsDataSuccess(ReceiveOrIssueByDetailsBean bean) {
        // Only the first record is used; a null bean, a null or empty list, or a null first item
        // all count as empty.
        if (bean == null || bean.getData() == null || bean.getData().size() <= 0 || bean.getData().get(0) == null) {
            showEmpty();
        } else {
            showComplete();
            handlerResult(bean.getData().get(0));
        }
    }

    @Override
    public void onResultReceiveOrIssueDetailsDataFailed(String msg) {
        // The error state is shown with this activity as retry listener, which leads to
        // onHintLayoutRetryClick.
        showError(this);
    }

    @Override
    public void onResultSubmitReceiveOrIssue(boolean isSuccess) {
        // The dialog is created only on the first submit click, so a result that arrives without
        // it is dropped.
        if (loadingDialog == null) return;
        if (isSuccess) {
            loadingDialog.showSuccess("提交成功");
        } else {
            loadingDialog.showError("提交失败");
        }
    }

    @Override
    public void onResultViewReceiveOrIssueSuccess(ViewReceiveOrIssueBean bean) {
        // Only the first entry is read; every file's server URL replaces the current list so that
        // the grid shows the submitted photos, and with no files the photo label is hidden
        // instead.
        if (VerificationUtil.getSize(bean.getData()) > 0) {
            ViewReceiveOrIssueBean.DataBean data = bean.getData().get(0);
            if (VerificationUtil.getSize(data.getDatafiles()) > 0) {
                currentImageList.clear();
                for (ViewReceiveOrIssueBean.DataBean.DatafilesBean datafilesBean : data.getDatafiles()) {
                    currentImageList.add(datafilesBean.getServerUrl());
                }
                mIsvToolsProjectMailPics.setNewImageList(currentImageList);
            } else {
                mTvToolsProjectMailPics.setVisibility(View.GONE);
            }
            if (VerificationUtil.getSize(data.getData()) > 0) {
                ViewReceiveOrIssueBean.DataBean.DataBeanX infoBean = data.getData().get(0);
                // Distance, remark and cost go into the same inputs the user fills when
                // submitting, and only the first info item is read; only the remark passes 暂无 as
                // an extra argument.
                TextUtilsX.setText(mEtToolsProjectMailKilometre, infoBean.getEstkilom());
                TextUtilsX.setText(mEtToolsProjectMailRemark, infoBean.getMemo(), "暂无");
                TextUtilsX.setText(mEtToolsProjectMailCosts, infoBean.getEstCost());
            }
        }
    }

    @Override
    public void onResultViewReceiveOrIssueFail(String msg) {
        showError(this);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout hintLayout) {
        // Retry repeats initData's requests: the submitted entry again only in read-only mode, and
        // the record in both modes.
        showLoading();
        if (isLookDetail) {
            operate.viewReceiveOrIssue(itemId, type);
        }
        operate.getReceiveOrIssueByDetailsId(itemId, type);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvToolsProjectMailSubmit) {//提交
            // Checks run in the order distance, cost, photos, and the first missing value stops
            // the submit with its own toast; the remark may be empty.
            if (TextUtilsX.isContentEmpty(mEtToolsProjectMailKilometre)) {
                toast("请填写预计公里数");
                return;
            }
            if (TextUtilsX.isContentEmpty(mEtToolsProjectMailCosts)) {
                toast("请填写预计费用");
                return;
            }
            if (mIsvToolsProjectMailPics.getCurrentList().size() == 0) {
                toast("请上传凭证");
                return;
            }
            // Built once and reused by later submits; this activity is its dismiss listener, so
            // onDismiss handles the outcome.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog.Builder(this);
                loadingDialog.setMessage("正在提交");
                loadingDialog.setListener(this);
            }
            new MessageDialog.Builder(this)
                    .setMessage("确定提交吗？")
                    .setListener(dialog -> {
                        loadingDialog.show();
                        // On confirmation the photos, inputs, type and currentMainId are sent,
                        // followed by the F and S address, address id, contact, phone and location
                        // read from the dataBean kept by handlerResult; F matches the send-out
                        // rows and S the receiving rows.
                        operate.submitReceiveOrIssue(mIsvToolsProjectMailPics.getCurrentList(), TextUtilsX.getText(mEtToolsProjectMailKilometre)
                                , TextUtilsX.getText(mEtToolsProjectMailCosts), TextUtilsX.getText(mEtToolsProjectMailRemark)
                                , type, currentMainId, dataBean.getLocaAdressF(), dataBean.getLocaAdressIdF(), dataBean.getContactsF()
                                , dataBean.getContactNumF(), dataBean.getLogAddressF(), dataBean.getLocaAdressS(), dataBean.getLocaAdressIdS()
                                , dataBean.getContactsS(), dataBean.getContactNumS(), dataBean.getLogAddressS());
                    })
                    .show();
        }
    }

    /**
     * Last loaded record, read by the set*Info methods and by the submit action.
     */
    private ReceiveOrIssueByDetailsBean.DataBean dataBean;

    private void handlerResult(ReceiveOrIssueByDetailsBean.DataBean bean) {
        // Stored before the setters below run, because setBaseInfo and the type setters read
        // dataBean rather than the argument.
        this.currentMainId = bean.getMainId();
        this.dataBean = bean;
        setBaseInfo();
        // Issue types take their status from isEnd and receive types from isReceive, and 1 counts
        // as done; for example, TOOLS_RECEIVE_TYPE with isReceive 0 shows 待接收 and the tool fields.
        // Any other type gets only the base info.
        switch (type) {
            case ToolsProjectInfoChildType.TOOLS_ISSUE_TYPE:
                TextUtilsX.setText(mTvToolsProjectMailState, bean.getIsEnd() == 1 ? "已寄出" : "待寄出");
                setTypeToolsInfo();
                break;
            case ToolsProjectInfoChildType.DEVICE_ISSUE_TYPE:
                TextUtilsX.setText(mTvToolsProjectMailState, bean.getIsEnd() == 1 ? "已寄出" : "待寄出");
                setTypeDeviceInfo();
                break;
            case ToolsProjectInfoChildType.TOOLS_RECEIVE_TYPE:
                TextUtilsX.setText(mTvToolsProjectMailState, bean.getIsReceive() == 1 ? "已接收" : "待接收");
                setTypeToolsInfo();
                break;
            case ToolsProjectInfoChildType.DEVICE_RECEIVE_TYPE:
                TextUtilsX.setText(mTvToolsProjectMailState, bean.getIsReceive() == 1 ? "已接收" : "待接收");
                setTypeDeviceInfo();
                break;
        }
    }

    /**
     * 设置基本信息
     */
    private void setBaseInfo() {
        mSbToolsProjectMailReceivingProname.setRightText(dataBean.getLocaAdressS());
        mSbToolsProjectMailReceivingUser.setRightText(dataBean.getContactsS());
        mSbToolsProjectMailReceivingUserphone.setRightText(dataBean.getContactNumS());
        TextUtilsX.setText(mTvToolsProjectMailReceivingLocation, dataBean.getLogAddressS());
        mSbToolsProjectMailSendoutProname.setRightText(dataBean.getLocaAdressF());
        mSbToolsProjectMailSendoutUser.setRightText(dataBean.getContactsF());
        mSbToolsProjectMailSendoutUserphone.setRightText(dataBean.getContactNumF());
        TextUtilsX.setText(mTvToolsProjectMailSendoutLocation, dataBean.getLogAddressF());
        // The kilometre bar is only ever given an empty right text in this class.
        mSbToolsProjectMailKilometre.setRightText("");
    }

    /**
     * 设置工具信息
     */
    private void setTypeToolsInfo() {
        TextUtilsX.setText(mTvToolsProjectMailName, dataBean.getEquipName());
        mMvToolsProjectMailDeviceCode.setValueText(dataBean.getEquipCode());
        mMvToolsProjectMailBydate.setValueText(dataBean.getPurchaseDate());
        // The maintenance cycle gets a day suffix appended, so 30 is shown as 30天.
        mMvToolsProjectMailMaintenanceFrequency.setValueText(dataBean.getMaintCycle() + "天");
        mMvToolsProjectMailScrapDate.setValueText(dataBean.getScrapDate());
        mMvToolsProjectMailModel.setValueText(dataBean.getSpeciAndModel());
    }

    /**
     * 设置设备信息
     */
    private void setTypeDeviceInfo() {
        // Device records take their title from getName, whereas tool records use getEquipName.
        TextUtilsX.setText(mTvToolsProjectMailName, dataBean.getName());
        mMvToolsDeviceInfoDeviceCode.setValueText(dataBean.getEquipCode());
        mMvToolsDeviceInfoCompany.setValueText(dataBean.getTestCompany());
        mMvToolsDeviceInfoLawfulDay.setValueText(dataBean.getEffectiveDate());
        mMvToolsDeviceInfoTestNumber.setValueText(dataBean.getCheckCode());
        mMvToolsDeviceInfoTestDate.setValueText(dataBean.getTestDate());
        mMvToolsDeviceInfoProname.setValueText(dataBean.getNowProjName());
        mMvToolsDeviceInfoModel.setValueText(dataBean.getExplain());
    }

    /**
     * Created lazily on the first submit click; onResultSubmitReceiveOrIssue checks it for null.
     */
    private LoadingDialog.Builder loadingDialog;

    @Override
    public void onDismiss(boolean isSuccess) {
        // Only a dismissal reported as success returns RESULT_OK and closes the screen.
        if (isSuccess) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
