/*
 * Shows a dialog that cannot be cancelled and lists up to three suggested names when a typed name
 * has no exact match, then reports the name the user taps through a callback. The constructor
 * inflates the layout, binds the views and registers this object as their click listener, so the
 * dialog exists before any data arrives. Callers must call inputTv, and setDebugSystem if needed,
 * before setData. setData compares results against that text and picks the title wording from the
 * flag. show and dismiss do nothing when there is no dialog, and show also does nothing when it is
 * already showing.
 */
package com.galnovik.urban.environmental.debugging.ui.mine.businessTripRecord.attendance;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.R;

import java.util.ArrayList;

public class DialogCheck implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private FrameLayout fram_close;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private TextView tv_title;
    private LinearLayout lin_content;
    private LinearLayout lin_success;
    /**
     * Receives the picked name and its index in the list passed to setData; while it is null a tap
     * only dismisses the dialog.
     */
    private onItemClick onItemClick;
    /**
     * Read by setData when exactly one result comes back, so it must be set before setData is
     * called.
     */
    private String mInputTv;
    private boolean isDebugSystem;

    public void setDebugSystem(boolean debugSystem) {
        isDebugSystem = debugSystem;
    }

    public void setOnItemClick(DialogCheck.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void check(String key, int pos);
    }

    public DialogCheck(Context context) {
        this.context = context;
        dialog = createDialog(context);
    }

    /**
     * setCancelable(false) stops the back key from closing the dialog, so the close frame or a tap
     * on a suggestion is the only way out; the width comes from a dimension resource and the
     * height wraps the content.
     */
    private Dialog createDialog(Context context) {
        //加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check, null);
        Dialog dialog = new Dialog(context, R.style.TranslucentNoTitle);
        dialog.setCancelable(false);
        dialog.setContentView(view,

                new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dialog_check_dialog_sign_content_h), LinearLayout.LayoutParams.WRAP_CONTENT));
        //初始化控件
        initView(view);
        // Runs after initView because it attaches listeners to the fields that initView fills.
        initListener();
        return dialog;
    }

    public void inputTv(String tv) {
        this.mInputTv = tv;
    }

    /**
     * Choices fill the slots from the bottom up, so the last result always lands in tv_three; for
     * example, two results show tv_two and tv_three and hide tv_one. With more than three results
     * only the first three are shown, and an empty or null list only logs and leaves the views as
     * they were.
     */
    public void setData(ArrayList<String> datas) {
        if (datas == null || datas.size() == 0) {
            Log.e("datas", "datas is null..");
        } else if (datas.size() == 1) {
            // A single result equal to the typed text counts as a verified match, so the success
            // panel replaces the list of choices.
            if(mInputTv.equals(datas.get(0))){
                lin_content.setVisibility(View.GONE);
                lin_success.setVisibility(View.VISIBLE);
            }else{
                lin_content.setVisibility(View.VISIBLE);
                lin_success.setVisibility(View.GONE);
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.GONE);
                tv_three.setVisibility(View.VISIBLE);
                tv_three.setText(datas.get(0));
                if(isDebugSystem){
                    tv_title.setText("暂未搜索到该调试单位，为您筛选出以下1个相关结果");
                }else{
                    tv_title.setText("暂未搜索到该设备供应商，为您筛选出以下1个相关结果");
                }
            }
        } else if (datas.size() == 2) {
            lin_content.setVisibility(View.VISIBLE);
            lin_success.setVisibility(View.GONE);
            tv_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            tv_two.setText(datas.get(0));
            tv_three.setText(datas.get(1));
            if(isDebugSystem){
                tv_title.setText("暂未搜索到该调试单位，为您筛选出以下2个相关结果");
            }else{
                tv_title.setText("暂未搜索到该设备供应商，为您筛选出以下2个相关结果");
            }
        } else {
            lin_content.setVisibility(View.VISIBLE);
            lin_success.setVisibility(View.GONE);
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            tv_one.setText(datas.get(0));
            tv_two.setText(datas.get(1));
            tv_three.setText(datas.get(2));
            if(isDebugSystem){
                tv_title.setText("暂未搜索到该调试单位，为您筛选出以下3个相关结果");
            }else{
                tv_title.setText("暂未搜索到该设备供应商，为您筛选出以下3个相关结果");
            }
        }
    }

    private void initView(View view) {
        fram_close = view.findViewById(R.id.fram_close);
        tv_one = view.findViewById(R.id.tv_one);
        tv_two = view.findViewById(R.id.tv_two);
        tv_three = view.findViewById(R.id.tv_three);
        tv_title = view.findViewById(R.id.tv_title);
        lin_content = view.findViewById(R.id.lin_content);
        lin_success = view.findViewById(R.id.lin_success);
    }

    private void initListener() {
        fram_close.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.fram_close) {
            dismiss();
        } else if (id == R.id.tv_one) {
            if(onItemClick!=null){
                onItemClick.check(tv_one.getText().toString(),0);
            }
            dismiss();
        } else if (id == R.id.tv_two) {
            if(onItemClick!=null){
                // Recovers the index in the original list from which slots are visible: with three
                // results tv_two is entry 1, and with two results tv_two is entry 0.
                onItemClick.check(tv_two.getText().toString(),tv_one.getVisibility() == View.VISIBLE ? 1 : 0);
            }
            dismiss();
        } else if (id == R.id.tv_three) {
            if(onItemClick!=null){
                // tv_three is entry 2 of three results, entry 1 of two and entry 0 of one,
                // matching how setData filled the slots.
                onItemClick.check(tv_three.getText().toString(),tv_one.getVisibility() == View.VISIBLE ? 2 : tv_two.getVisibility() == View.VISIBLE ? 1 : 0);
            }
            dismiss();
        }
    }
}
