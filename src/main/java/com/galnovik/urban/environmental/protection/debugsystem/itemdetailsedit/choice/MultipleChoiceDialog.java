/*
 * Shows a bottom-anchored dialog listing MultipleChoiceBean rows that the user checks in multiple
 * or single mode, then reports the checked items on confirm. Callers set the title, data, choice
 * type and listener before showing it. onCreateDialog builds the views and adapter through
 * initView, and onShow copies the title and data into them. Taps on a row reach onItemChildClick,
 * which flips the beans' checked flags and refreshes the list. Confirm passes the checked tags and
 * names to the listener and then dismisses; cancel only dismisses.
 */
package com.galnovik.urban.environmental.protection.debugsystem.itemdetailsedit.choice;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.utils.TextUtilsX;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class MultipleChoiceDialog extends DialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, DialogInterface.OnShowListener {
    private TextView tvSeleectMultichoiceCancle;
    private TextView tvSeleectMultichoiceTitle;
    private TextView tvSeleectMultichoiceConfim;
    private MultipleChoiceAdapter multipleChoiceAdapter;
    private String title;
    /**
     * Held here until onShow hands it to the adapter, so setting it after the dialog has shown
     * does not refresh the list.
     */
    private ArrayList<MultipleChoiceBean> data;
    private OnChoiceConfirmListener onChoiceConfirmListener;
    //单选 多选
    private boolean isMultiple = true;

    public void setOnChoiceConfirmListener(OnChoiceConfirmListener onChoiceConfirmListener) {
        this.onChoiceConfirmListener = onChoiceConfirmListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_seleect_multichoice_cancle:
                dismiss();
                break;
            // Tags and names are added in the same pass, so index i in both lists refers to the
            // same checked bean, in list order; with nothing checked, both lists are empty but the
            // listener is still called.
            case R.id.tv_seleect_multichoice_confim:
                if (onChoiceConfirmListener != null) {
                    ArrayList<Object> tagList = new ArrayList<>();
                    ArrayList<String> nameList = new ArrayList<>();
                    for (int i=0;i<multipleChoiceAdapter.getData().size();i++){
                        MultipleChoiceBean multipleChoiceBean = multipleChoiceAdapter.getData().get(i);
                        if (multipleChoiceBean.isChecked()){
                            tagList.add(multipleChoiceBean.getTag());
                            nameList.add(multipleChoiceBean.getName());
                        }
                    }
                    onChoiceConfirmListener.onChoiceResult(tagList,nameList);
                }
                dismiss();
                break;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setData(ArrayList<MultipleChoiceBean> data) {
        this.data = data;
    }

    /**
     * true lets each tapped row toggle on its own; false makes taps behave as a single choice in
     * onItemChildClick.
     */
    public void setChoiceType(boolean isMultiple){
        this.isMultiple = isMultiple;
    }
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (isMultiple){
            MultipleChoiceBean multipleChoiceBean = multipleChoiceAdapter.getData().get(position);
            multipleChoiceBean.setChecked(!multipleChoiceBean.isChecked());
            multipleChoiceAdapter.notifyItemChanged(position);
        }else {
            // Every bean is cleared before the tapped one is toggled, so the tapped row always
            // ends up checked and is the only checked row, and tapping it again does not uncheck
            // it. The whole list is redrawn because an earlier checked row changed too.
            for (MultipleChoiceBean datum : multipleChoiceAdapter.getData()) {
                datum.setChecked(false);
            }
            MultipleChoiceBean multipleChoiceBean = multipleChoiceAdapter.getData().get(position);
            multipleChoiceBean.setChecked(!multipleChoiceBean.isChecked());
            multipleChoiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs each time the dialog is shown, so the list set through setData replaces whatever
        // the adapter held.
        TextUtilsX.setText(tvSeleectMultichoiceTitle,title);
        multipleChoiceAdapter.setNewData(data);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.BottomFragmentDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_select_multichoice, null);
        initView(view);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //获得dialog的window窗口
        Window window = dialog.getWindow();
        //设置dialog在屏幕底部
        window.setGravity(Gravity.BOTTOM);
        //获得window窗口的属性
        WindowManager.LayoutParams params = window.getAttributes();
        //设置窗口宽度为充满全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置窗口高度
        params.height = 1000;
        //将属性设置给窗体
        window.setAttributes(params);
        // The dialog fragment itself is the show listener, which is how title and data reach the
        // views that initView created above.
        dialog.setOnShowListener(this);
        return dialog;
    }

    protected void initView(View view) {
        tvSeleectMultichoiceCancle = view.findViewById(R.id.tv_seleect_multichoice_cancle);
        tvSeleectMultichoiceTitle = view.findViewById(R.id.tv_seleect_multichoice_title);
        tvSeleectMultichoiceConfim = view.findViewById(R.id.tv_seleect_multichoice_confim);
        RecyclerView rcvSeleectMultichoiceList = view.findViewById(R.id.rcv_seleect_multichoice_list);
        multipleChoiceAdapter = new MultipleChoiceAdapter();
        rcvSeleectMultichoiceList.setLayoutManager(new LinearLayoutManager(getContext()));
        multipleChoiceAdapter.bindToRecyclerView(rcvSeleectMultichoiceList);
        tvSeleectMultichoiceCancle.setOnClickListener(this);
        tvSeleectMultichoiceConfim.setOnClickListener(this);
        // Child clicks registered in the adapter's convert arrive at onItemChildClick.
        multipleChoiceAdapter.setOnItemChildClickListener(this);
    }

    public interface OnChoiceConfirmListener{
        void onChoiceResult(List<Object> tags,List<String> names);
    }
}
