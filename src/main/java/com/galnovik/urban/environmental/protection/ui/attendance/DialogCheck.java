/*
 * Dialog that tells the user whether a typed name matched, and otherwise lists up to three
 * candidate names for them to pick. The constructor builds the dialog and binds its views, and
 * inputTv has to be called before setData because setData compares the single-result case against
 * the stored input. isDebugSystem picks one of two title wordings. A tapped candidate is reported
 * through the onItemClick callback with its text and its index in the list passed to setData, and
 * the dialog then closes.
 */
package com.galnovik.urban.environmental.protection.ui.attendance;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.protection.R;

import java.util.ArrayList;

/**
 * 输入名称匹配结果Dialog
 */

public class DialogCheck implements View.OnClickListener{

    private Context context;
    private Dialog dialog;
    private FrameLayout fram_close;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;
    private TextView tv_title;
    private LinearLayout lin_content;
    private LinearLayout lin_success;

    private String mInputTv;
    private onItemClick onItemClick;
    /**
     * When true the titles mention a debugging unit, otherwise an equipment supplier.
     */
    private boolean isDebugSystem;


    public void setDebugSystem(boolean debugSystem) {
        isDebugSystem = debugSystem;
    }

    public void setOnItemClick(DialogCheck.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public DialogCheck(Context context){
        this.context = context;
        dialog = createDialog(context);
    }

    private Dialog createDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_check, null);

        final Dialog loadingDialog = new Dialog(context, R.style.TranslucentNoTitle);
        // The dialog cannot be cancelled with back or outside taps, so it closes only through
        // dismiss, fram_close or a candidate tap.
        loadingDialog.setCancelable(false);
        // Width comes from a dimension resource, truncated from float pixels to int; height wraps
        // the content.
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams((int)context.getResources().getDimension(R.dimen.dialog_check_dialog_sign_content_h),ViewGroup.LayoutParams.WRAP_CONTENT));

        // Views are bound before listeners are attached, because initListener uses those fields.
        initView(v);
        initListener();

        return loadingDialog;
    }

    /**
     * Must be called before setData receives exactly one result; otherwise mInputTv is null and
     * the equals call throws NullPointerException.
     */
    public void inputTv(String inputtv){
        mInputTv = inputtv;
    }


    //1:输入正确 ; 2:输入错误，历史数据只有一个；3:输入错误,历史数据有两个 ；4,输入错误，历史数据有三个及以上(只显示前三个).
    public void setData(ArrayList<String> datas){
        // Empty or null input only logs, so the views keep whatever a previous setData left.
        if (datas==null || datas.size()==0){
            Log.e("datas","datas is null..");

        }else if(datas.size()==1){//输入正确和错误问题.
            // Exact, case-sensitive comparison: a match shows the success panel and no candidates.
            if (mInputTv.equals(datas.get(0))){
                lin_content.setVisibility(View.GONE);
                lin_success.setVisibility(View.VISIBLE);

            }else{
                // A single non-matching result is shown in the bottom slot tv_three with the other
                // two hidden.
                lin_content.setVisibility(View.VISIBLE);
                lin_success.setVisibility(View.GONE);
                tv_one.setVisibility(View.GONE);
                tv_two.setVisibility(View.GONE);
                tv_three.setVisibility(View.VISIBLE);
                tv_three.setText(datas.get(0));
                if (isDebugSystem) {
                    tv_title.setText("暂未搜索到该调试单位，为您筛选出以下1个相关结果");
                } else {
                    tv_title.setText("暂未搜索到该设备供应商，为您筛选出以下1个相关结果");
                }
            }

        }else if (datas.size()==2){
            // Two results go into tv_two and tv_three in list order, with tv_one hidden.
            lin_content.setVisibility(View.VISIBLE);
            lin_success.setVisibility(View.GONE);
            tv_one.setVisibility(View.GONE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            tv_two.setText(datas.get(0));
            tv_three.setText(datas.get(1));
            if (isDebugSystem) {
                tv_title.setText("暂未搜索到该调试单位，为您筛选出以下2个相关结果");
            } else {
                tv_title.setText("暂未搜索到该设备供应商，为您筛选出以下2个相关结果");
            }

        }else{
            // Only the first three entries are shown; with five results, indexes 3 and 4 are
            // ignored.
            lin_content.setVisibility(View.VISIBLE);
            lin_success.setVisibility(View.GONE);
            tv_one.setVisibility(View.VISIBLE);
            tv_two.setVisibility(View.VISIBLE);
            tv_three.setVisibility(View.VISIBLE);
            tv_one.setText(datas.get(0));
            tv_two.setText(datas.get(1));
            tv_three.setText(datas.get(2));
            if (isDebugSystem) {
                tv_title.setText("暂未搜索到该调试单位，为您筛选出以下3个相关结果");
            } else {
                tv_title.setText("暂未搜索到该设备供应商，为您筛选出以下3个相关结果");
            }

        }
    }



    private void initView(View v){
        fram_close = (FrameLayout) v.findViewById(R.id.fram_close);
        tv_one = (TextView) v.findViewById(R.id.tv_one);
        tv_two = (TextView) v.findViewById(R.id.tv_two);
        tv_three = (TextView) v.findViewById(R.id.tv_three);
        tv_title = (TextView) v.findViewById(R.id.tv_title);
        lin_content = (LinearLayout) v.findViewById(R.id.lin_content);
        lin_success = (LinearLayout) v.findViewById(R.id.lin_success);

    }

    private void initListener(){
        fram_close.setOnClickListener(this);
        tv_one.setOnClickListener(this);
        tv_two.setOnClickListener(this);
        tv_three.setOnClickListener(this);

    }


    public void show(){
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void dismiss(){
        if (dialog != null ){
            dialog.dismiss();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.fram_close:
                this.dismiss();
                break;
            case R.id.tv_one:
                // The listener is optional; the dialog closes whether or not one is set. Results
                // fill the slots from the bottom, so each slot passes the index of the result it
                // shows.
                if (onItemClick!=null){
                    onItemClick.check(tv_one.getText().toString(),0);
                }
                this.dismiss();
                break;
            case R.id.tv_two:
                if (onItemClick!=null){
                    // With two results tv_one is hidden and tv_two holds the first entry, so the
                    // index is 0; with three or more it is 1.
                    onItemClick.check(tv_two.getText().toString(),tv_one.getVisibility() == View.VISIBLE ? 1 : 0);
                }
                this.dismiss();
                break;
            case R.id.tv_three:
                if (onItemClick!=null){
                    // One result gives index 0, two give 1, and three or more give 2, matching the
                    // slot tv_three is filled from.
                    onItemClick.check(tv_three.getText().toString(),tv_one.getVisibility() == View.VISIBLE ? 2 : tv_two.getVisibility() == View.VISIBLE ? 1 : 0);
                }
                this.dismiss();
                break;
        }

    }

    /**
     * Callback for a chosen candidate; position is the index in the list last passed to setData.
     */
    public interface onItemClick{
        void check(String text, int position);
    }
}
