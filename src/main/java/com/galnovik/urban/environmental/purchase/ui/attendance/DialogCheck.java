/*
 * Shows a dialog that the back key and outside taps cannot close. It checks the text the user
 * typed against a list of search results. It then either shows a success panel or offers up to
 * three candidate names to pick from. The owner must call inputTv before setData, because setData
 * compares the results with the stored input. setDebugSystem only picks which of two title
 * wordings is used. A pick on a candidate row is reported through the onItemClick callback with
 * its text and its index in the results, and any pick or the close control dismisses the dialog.
 */
package com.galnovik.urban.environmental.purchase.ui.attendance;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.purchase.R;

import java.util.ArrayList;

public class DialogCheck implements View.OnClickListener {

    /**
     * Built once in the constructor and reused for every show; the view fields below let setData
     * change its content afterwards.
     */
    private Dialog dialog;
    private Context context;

    private FrameLayout fram_close;
    private TextView tv_title, tv_one, tv_two, tv_three;

    private LinearLayout lin_content, lin_success;
    /**
     * Typed text that setData compares with the single result when exactly one arrives; it must be
     * set before setData runs.
     */
    private String mInputTv;

    /**
     * Only switches the title wording in setData; which rows are shown does not depend on it.
     */
    private boolean isDebugSystem;

    public void setDebugSystem(boolean debugSystem) {
        isDebugSystem = debugSystem;
    }

    private onItemClick onItemClick;

    public void setOnItemClick(DialogCheck.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public DialogCheck(Context context) {
        this.context = context;
        // The dialog and its views are built eagerly, so setData can fill them before show is
        // called.
        dialog = createDialog(context);
    }

    private Dialog createDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check, null);
        Dialog dialog = new Dialog(context, R.style.TranslucentNoTitle);
        // With cancel turned off, only the close control or a row pick dismisses the dialog.
        dialog.setCancelable(false);
        // Width comes from a dimension resource converted to pixels; height wraps the content.
        dialog.setContentView(view, new LinearLayout.LayoutParams((int) context
                .getResources().getDimension(R.dimen.dialog_check_dialog_sign_content_h), LinearLayout.LayoutParams.WRAP_CONTENT));
        initView(view);
        initListener();
        return dialog;
    }

    public void inputTv(String inputTv) {
        mInputTv = inputTv;
    }

    /**
     * Fills the slots from the bottom: one result uses only tv_three, two use tv_two and tv_three,
     * and three or more put the first three in tv_one to tv_three and drop the rest. For example,
     * [A, B] leaves tv_one hidden, with tv_two = A and tv_three = B. A null or empty list only
     * logs and leaves the views unchanged.
     */
    public void setData(ArrayList<String> datas) {
        if (datas == null || datas.size() == 0) {
            Log.e("datas", "datas is null..");
            return;
        }
        if (datas.size() == 1) {
            // An exact, case-sensitive match of the one result with the input means the typed name
            // is already valid, so the candidate rows are hidden behind the success panel.
            if (mInputTv.equals(datas.get(0))) {
                //只有一个结果，且相等
                lin_content.setVisibility(View.GONE);
                lin_success.setVisibility(View.VISIBLE);
            } else {
                //不等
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
        } else if (datas.size() == 2) {
            //两个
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
        } else {
            //到这里，表示3或者大于3都规定为3；
            lin_content.setVisibility(View.VISIBLE);
            // From here on, any results past the third are never shown or selectable.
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
        // Skips the call when the dialog is already on screen, so repeated checks do not re-show
        // it.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // The index reported for a row is worked out from which rows are visible, because the same
        // row can hold different result positions.
        switch (view.getId()) {
            case R.id.fram_close:
                dismiss();
                break;
            case R.id.tv_one:
                if (onItemClick != null) {
                    // Each pick passes the clicked text and its index in the results to the
                    // callback, then closes the dialog. Results fill the slots from the bottom, so
                    // the index follows how many slots are shown. The callback may be unset.
                    onItemClick.check(tv_one.getText().toString(), 0);
                }
                dismiss();
                break;
            case R.id.tv_two:
                if (onItemClick != null) {
                    // tv_two is index 1 only when tv_one is visible (three or more results); in
                    // the two-result layout it holds the first result, index 0.
                    onItemClick.check(tv_two.getText().toString(), tv_one.getVisibility() == View.VISIBLE ? 1 : 0);
                }
                dismiss();
                break;
            case R.id.tv_three:
                if (onItemClick != null) {
                    // tv_three's index equals the number of visible rows above it. With [A, B],
                    // tv_one is hidden and tv_two is visible, so B reports 1; with three results
                    // it reports 2, with one it reports 0.
                    onItemClick.check(tv_three.getText().toString(), tv_one.getVisibility() == View.VISIBLE ? 2 : tv_two.getVisibility() == View.VISIBLE ? 1 : 0);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives a picked name and its position in the list given to setData; only positions 0 to 2
     * can occur.
     */
    public interface onItemClick {
        void check(String str, int pos);
    }
}
