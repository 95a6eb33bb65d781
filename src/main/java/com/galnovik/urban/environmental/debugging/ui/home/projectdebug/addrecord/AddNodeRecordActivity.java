/*
 * Shows one debug-node record in one of two modes: read-only viewing of an existing record, or
 * entry of a new one. initData reads the "lookRecord" flag. View mode fills the images, remark and
 * location from passed-in values and hides every editing control. Add mode starts location
 * updates, shows the current address and a title with the node name and deadline, then creates
 * AddNodeRecordOperate to fetch common phrases. The remark is replaced by a chosen phrase or
 * extended by speech recognition, and picked images accumulate in the image view. The title bar's
 * right button hands images, location text and remark to AddNodeRecordOperate for validation and
 * upload.
 */
package com.galnovik.urban.environmental.debugging.ui.home.projectdebug.addrecord;

import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.location.LocationUtil;
import com.galnovik.bttenlibrary.util.VerificationUtil;
import com.galnovik.urban.environmental.debugging.R;
import com.iflytek.cloud.RecognizerResult;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.ui.image.select.ImageSelectActivity;
import com.mcxtzhang.indexlib.utils.ContextHelper;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.XunFeiUtil;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.toast.ToastUtils;
import com.ts.widget.SettingBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加节点记录，可以“新增”和“查看”，兼容两个模式
 */
public class AddNodeRecordActivity extends BaseActivity implements View.OnClickListener, ImageSelectView.ImageSelectListener, AddNodeRecordCallback, DialogCommonlyUsed.OnSelectItemListener, XunFeiUtil.XunFeiCallbackListener {

    private TextView mTvAddNodeRecordTitle;//底部标题
    private TextView mTvAddNodeRecordLocation;//头部，定位文字
    private TextView mTvAddNodeRecordCyy;//头部，常用语
    private View mVTipsTop;//头部，tips上方空白区域
    private LinearLayout mLlTipsTop;//头部，tips区域
    private ImageView mImgIknow;//头部，关闭按钮
    private EditText mEtAddNodeRecordRemark;//中部，备注编辑框
    private TextView mTvAddNodeRecordVoice;//中部，备注语音按钮
    private ImageSelectView mIsvAddNodeRecord;//中部，图片选择及展示
    private SettingBar mSbAddNodeRecord;//尾部，测点标签
    /**
     * Mode flag chosen once in initData; true means every field is filled from passed values and
     * nothing can be edited or saved.
     */
    private boolean isLookRecord = false;//查看记录
    /**
     * Working copy of the image paths, rebuilt from the image view before each pick and before
     * saving, so images removed in the view are not sent.
     */
    private ArrayList<String> currentImageList = new ArrayList<>();//当前图片List
    /**
     * Stays null until onResultUsuallyCommonData delivers the list fetched at startup.
     */
    private List<String> commons;//常用语
    /**
     * Created only in add mode; view mode never saves or fetches phrases.
     */
    private AddNodeRecordOperate addNodeRecordOperate;

    /**
     * These five values are read only in add mode and stay null in view mode.
     */
    private String itemId;
    private String debugStepId;
    private String debugStepNodeId;
    private String nodeName;
    private String planTime;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_node_record;
    }

    @Override
    protected void initView() {
        mTvAddNodeRecordTitle = findViewById(R.id.tv_add_node_record_title);
        mTvAddNodeRecordLocation = findViewById(R.id.tv_add_node_record_location);
        mTvAddNodeRecordCyy = findViewById(R.id.tv_add_node_record_cyy);
        mEtAddNodeRecordRemark = findViewById(R.id.et_add_node_record_remark);
        mTvAddNodeRecordVoice = findViewById(R.id.tv_add_node_record_voice);
        mIsvAddNodeRecord = findViewById(R.id.isv_add_node_record);
        mSbAddNodeRecord = findViewById(R.id.sb_add_node_record);
        mLlTipsTop = findViewById(R.id.ll_tips_top);
        mVTipsTop = findViewById(R.id.v_tips_top);
        mImgIknow = findViewById(R.id.img_iknow);
    }

    @Override
    protected void initListener() {
        mIsvAddNodeRecord.setImageSelectListener(this);
        mTvAddNodeRecordCyy.setOnClickListener(this);
        mImgIknow.setOnClickListener(this);
        mTvAddNodeRecordVoice.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // A missing flag defaults to false, so the screen opens in add mode unless view mode is
        // asked for.
        isLookRecord = getBoolean("lookRecord", false);
        // bindToolTitleText sets the title bar for the mode and returns the mode flag, so this
        // branch runs only for viewing.
        if (bindToolTitleText()) {//bindTitle
            mTvAddNodeRecordTitle.setVisibility(View.GONE);
            mEtAddNodeRecordRemark.setEnabled(false);
            mTvAddNodeRecordCyy.setVisibility(View.GONE);
            mTvAddNodeRecordVoice.setVisibility(View.GONE);
            mSbAddNodeRecord.setVisibility(View.GONE);
            mIsvAddNodeRecord.setShowAdd(false);

            ArrayList<String> lookImgList = getStringArrayList("DEBUG_NODE_RECORD_IMGS");//图片
            String lookEtText = getString("DEBUG_NODE_RECORD_REMARK");//备注
            String lookAddressText = getString("DEBUG_NODE_RECORD_LOCATION");//位置

            mIsvAddNodeRecord.setNewImageList(lookImgList);
            TextUtilsX.setText(mEtAddNodeRecordRemark, lookEtText);
            TextUtilsX.setText(mTvAddNodeRecordLocation, lookAddressText);
        } else {//addData
            // Location is started before the current address is read below, and it is stopped
            // again in onDestroy.
            LocationUtil.startLocation(ContextHelper.getAppContext());
            //获取传递的参数
            itemId = getString("itemId");
            debugStepId = getString("debugStepId");
            debugStepNodeId = getString("debugStepNodeId");
            nodeName = getString("DEBUG_FATHER_NODE_NAME");
            planTime = getString("DEBUG_NODE_FINISH_TIME");

            //显示位置
            TextUtilsX.setText(mTvAddNodeRecordLocation, LocationUtil.getCurrAddress(), "暂未获取到您的位置");
            //显示文字
            String msg = "当前 <font color='#000000'><big>" + nodeName + "</big></font> 节点，规定完成时间 <font color='#000000'><big>" + planTime + "</big></font>";
            // The font and big tags make the node name and deadline black and larger than the
            // rest of the line.
            TextUtilsX.setText(mTvAddNodeRecordTitle, Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));

            // The activity is passed twice: once as the host for dialogs and finishing, and once
            // as the callback that receives the phrase list.
            addNodeRecordOperate = new AddNodeRecordOperate(this, this);
            // The reply arrives later through onResultUsuallyCommonData, so the phrase button
            // shows a toast until it has arrived.
            addNodeRecordOperate.getUsuallyCommon();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add_node_record_cyy) {
            //常用语
            if (VerificationUtil.getSize(commons) > 0) {
                DialogCommonlyUsed dialogCommonlyUsed = new DialogCommonlyUsed(this, commons);
                dialogCommonlyUsed.setOnSelectItemListener(this);
                dialogCommonlyUsed.show();
            } else {
                ToastUtils.show("暂未获取到常用语");
            }
        } else if (v.getId() == R.id.img_iknow) {
            //关闭
            mLlTipsTop.setVisibility(View.GONE);
            mImgIknow.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_add_node_record_voice) {
            //语音
            XunFeiUtil.startVoice(this, this);
        }
    }

    /**
     * 绑定Title
     *
     * @return 是否查看
     */
    private boolean bindToolTitleText() {
        if (isLookRecord) {
            setTitle(getString(R.string.ac_record_title_look));
            // Hiding the save button in view mode keeps onRightClick from running while
            // addNodeRecordOperate is null.
            getTitleBar().getRightView().setVisibility(View.GONE);
            return true;
        } else {
            setTitle(getString(R.string.ac_record_title_add));
            setRightTitle(getString(R.string.ac_record_title_save));
            getTitleBar().getRightView().setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * 保存节点记录
     */
    @Override
    public void onRightClick(View v) {
        // Takes the images currently shown, which includes any deletions made in the view, as the
        // list to submit.
        ArrayList<String> shownImageList = new ArrayList<>(mIsvAddNodeRecord.getCurrentList());
        currentImageList.clear();
        currentImageList.addAll(shownImageList);
        // The measure point is always sent as an empty string. Missing images or remark are
        // rejected inside addDebugStepNodeRecord, not here.
        addNodeRecordOperate.addDebugStepNodeRecord(
                currentImageList,//图片
                itemId,//项目id
                debugStepId,//专项id
                debugStepNodeId,//节点id
                TextUtilsX.getText(mTvAddNodeRecordLocation),//位置
                "",//测点
                TextUtilsX.getText(mEtAddNodeRecordRemark));
    }

    @Override
    public void onClickSelectImageListener(int maxImgCount, int implementCount) {
        currentImageList.clear();
        currentImageList.addAll(mIsvAddNodeRecord.getCurrentList());
        // Asks only for the free slots. For example, with a limit of 9 and 3 counted, the picker
        // allows 6; the picked paths are appended after the existing ones and the view is reset to
        // the combined list.
        ImageSelectActivity.start(this, maxImgCount - implementCount, resultImageList -> {
            currentImageList.addAll(resultImageList);
            mIsvAddNodeRecord.setNewImageList(currentImageList);
        });
    }

    @Override
    public void onResultUsuallyCommonData(List<String> list) {
        // Replaces any earlier list; the phrase dialog reads this field each time it is opened.
        commons = list;
    }

    @Override
    public void onSelectItem(int index, String content) {
        // A chosen phrase overwrites the whole remark, unlike speech input, which appends.
        TextUtilsX.setText(mEtAddNodeRecordRemark, content);
    }

    @Override
    public void onFinish(RecognizerResult recognizerResult) {
        // Each recognition result is appended, so several dictations add up in the remark.
        mEtAddNodeRecordRemark.append(XunFeiUtil.parseIatResult(recognizerResult.getResultString()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Location updates are stopped in both modes, although only add mode starts them.
        LocationUtil.stopLocation();
    }
}
