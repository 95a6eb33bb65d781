/*
 * Two-step forced attendance punch dialog: the first confirm tap swaps the title for a date field,
 * and a later tap hands the chosen date to the punch callback and closes. The date field opens a
 * nested choice dialog, built in initDialog from TimeUtils.getAgoTime(1, ...) and the current
 * time, both formatted as yyyy-MM-dd. Its listener writes the first picked description into the
 * field. isFirstClick carries the step between taps, and the field's text is the only place the
 * chosen date is kept.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.main.dialog;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.galnovik.urban.environmental.operationmaintenance.R;
import com.galnovik.urban.environmental.operationmaintenance.ui.main.startWork.OmStartWorkPunchCallBack;
import com.mcxtzhang.indexlib.base.BaseDialogFragment;
import com.mcxtzhang.indexlib.base.action.AnimAction;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceBean;
import com.mcxtzhang.indexlib.ui.choice.MultipleChoiceDialog;
import com.mcxtzhang.indexlib.utils.TextUtilsX;
import com.mcxtzhang.indexlib.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页考勤强制打卡
 *
 */
public class OmHomeCompulsionPunchDialog extends BaseDialogFragment implements View.OnClickListener {
    private OmStartWorkPunchCallBack omStartWorkPunchCallBack;
    private TextView mTvOmPunchCancel;
    private TextView mTvOmPunchConfirm;
    private TextView mTvOmPunchAgo;
    private TextView mTvOmPunchTitle;
    /**
     * True until the first confirm tap and never set back, so every later confirm tap on this
     * instance goes straight to the date check.
     */
    private boolean isFirstClick = true;
    private MultipleChoiceDialog multipleChoiceDialog;

    /**
     * Used by the system when the dialog is recreated; no callback is set then.
     */
    public OmHomeCompulsionPunchDialog() {
    }

    /**
     * A null callback is allowed; the second confirm then only closes the dialog.
     */
    public OmHomeCompulsionPunchDialog(OmStartWorkPunchCallBack omStartWorkPunchCallBack) {
        this.omStartWorkPunchCallBack = omStartWorkPunchCallBack;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_punch_complusion_outwork;
    }

    @Override
    protected void initDialog() {
        setWindowAnimations(AnimAction.ANIM_IOS);
        // Created once here; every tap on the date field shows this same instance.
        multipleChoiceDialog = new MultipleChoiceDialog();
        List<MultipleChoiceBean> list = new ArrayList<>();
        list.add(new MultipleChoiceBean(TimeUtils.getAgoTime(1,"yyyy-MM-dd")));
        list.add(new MultipleChoiceBean(TimeUtils.getCurrentTime("yyyy-MM-dd")));
        multipleChoiceDialog.setData(list);
        multipleChoiceDialog.setChoiceType(false);
        multipleChoiceDialog.setListener(new MultipleChoiceDialog.OnChoiceConfirmListener (){

            @Override
            public void onChoiced(List<Object> url, List<String> desc) {
                // Only the first description is used; a null or empty selection leaves the field's
                // text unchanged, so a date picked earlier stays.
                if(desc !=null && !desc.isEmpty()){
                    TextUtilsX.setText(mTvOmPunchAgo,desc.get(0));
                }
            }
        });

    }

    @Override
    protected void initView() {
        mTvOmPunchCancel = findViewById(R.id.tv_om_punch_cancel);
        mTvOmPunchConfirm = findViewById(R.id.tv_om_punch_confirm);

        mTvOmPunchAgo = findViewById(R.id.tv_punch_select_ago);
        mTvOmPunchTitle = findViewById(R.id.tv_punch_title);

        mTvOmPunchCancel.setOnClickListener(this);
        mTvOmPunchConfirm.setOnClickListener(this);
        mTvOmPunchAgo.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        if(view == mTvOmPunchConfirm){

           if(isFirstClick){
               // First tap only reveals the date field; nothing is sent yet.
               mTvOmPunchTitle.setVisibility(View.GONE);
               mTvOmPunchAgo.setVisibility(View.VISIBLE);
               isFirstClick = false;
           }else{
               // Confirm is refused with a toast while TextUtilsX reports the field's text as
               // empty, so the callback never gets a date the user could not see.
               if(!TextUtilsX.isNotEmpty(mTvOmPunchAgo.getText())){
                   ToastUtils.showShort("请选择日期后确认");
                   return;
               }
               if (omStartWorkPunchCallBack != null) {
                   omStartWorkPunchCallBack.onCompulisonConfirm(mTvOmPunchAgo.getText().toString());
               }
               dismiss();
           }

        }else if(view == mTvOmPunchCancel){

            dismiss();

        }else if (view == mTvOmPunchAgo){

            // A null tag adds the choice dialog to this dialog's child fragment manager without a
            // tag.
            multipleChoiceDialog.show(getChildFragmentManager(),null);

        }
    }
}
