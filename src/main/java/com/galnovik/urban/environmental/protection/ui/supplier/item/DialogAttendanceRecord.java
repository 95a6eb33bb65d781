/*
 * Shows a dialog that the Back key cannot dismiss, with a close icon and a sign button; the sign
 * button opens BaseAttendanceRecordActivity and then closes the dialog. The constructor builds the
 * dialog once and registers this object as the click listener for both views, so callers only need
 * show and dismiss afterwards.
 */
package com.galnovik.urban.environmental.protection.ui.supplier.item;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.ui.attendance.BaseAttendanceRecordActivity;

public class DialogAttendanceRecord implements View.OnClickListener{
    private Context context;

    private Dialog dialog;
    private ImageView img_close;
    private Button btn_sign;

    public DialogAttendanceRecord(Context context) {
        this.context = context;
        dialog = createDialog(context);
    }


    /**
     * The layout is inflated without a parent, so its width comes from the dialog_sign_content_h
     * dimension passed as layout params, and its height wraps the content. initView must run
     * before initListener, because the listeners are attached to the views that initView looks up.
     */
    private Dialog createDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_attendance_record, null);
        Dialog loadingDialog = new Dialog(context, R.style.TranslucentNoTitle);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dialog_sign_content_h),
                ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局
        initView(v);
        initListener();
        return loadingDialog;
    }


    private void initView(View view){
        img_close = (ImageView) view.findViewById(R.id.img_close);
        btn_sign = (Button) view.findViewById(R.id.btn_sign);
    }

    private void initListener(){
        img_close.setOnClickListener(this);
        btn_sign.setOnClickListener(this);
    }

    public void show() {
        // The isShowing check means calling show on a dialog that is already visible does nothing.
        if (dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close){
            // onClick only runs after the constructor has returned, so the dialog field is set by
            // the time either button is clicked.
            dialog.dismiss();
        }else if (v.getId() == R.id.btn_sign){
            Intent intent = new Intent(context, BaseAttendanceRecordActivity.class);
            // The activity is started first and the dialog is dismissed afterwards.
            context.startActivity(intent);
            dialog.dismiss();
        }
    }
}
