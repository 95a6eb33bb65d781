/*
 * Wraps a non-cancelable Android dialog that offers a close icon and a sign button, where the sign
 * button opens BaseAttendanceRecordActivity. The constructor builds the dialog once and wires both
 * views' clicks to this object, so show and dismiss only toggle that single instance.
 */
package com.galnovik.urban.environmental.purchase.ui.supplier.item;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.ui.attendance.BaseAttendanceRecordActivity;

public class DialogAttendanceRecord implements View.OnClickListener {
    private Context context;
    private Dialog dialog;

    private ImageView img_close;
    private TextView btn_sign;

    public DialogAttendanceRecord(Context context) {
        this.context=context;
        dialog =createDialog(context);
    }


    /**
     * Inflating with a null parent drops the layout root's own params, so setContentView supplies
     * explicit ones: width from the dialog_sign_content_h dimension and height wrapping the
     * content.
     */
    private Dialog createDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_attendance_record, null);
        @SuppressWarnings("ConstantConditions") Dialog dialog1 = new Dialog(context, R.style.TranslucentNoTitle);
        // Back presses and outside taps cannot close it, so the only exits are the close icon, the
        // sign button and dismiss.
        dialog1.setCancelable(false);
        dialog1.setContentView(view, new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dialog_sign_content_h), ViewGroup.LayoutParams.WRAP_CONTENT));
        initView(view);
        initListener();
        return dialog1;
    }

    private void initView(View view) {
        img_close = view.findViewById(R.id.img_close);
        btn_sign = view.findViewById(R.id.btn_sign);
    }


    private void initListener() {
        img_close.setOnClickListener(this);
        btn_sign.setOnClickListener(this);
    }

    public void show() {
        // Skipping the call while the dialog is already showing keeps repeated show calls from
        // showing the same window a second time.
        if (dialog!=null&&!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_close) {
            dialog.dismiss();
        } else if (v.getId() == R.id.btn_sign) {
            // The activity is started from the context passed in, which must be able to start
            // activities, and the dialog is dismissed afterwards.
            Intent intent=new Intent(context, BaseAttendanceRecordActivity.class);
            context.startActivity(intent);
            dialog.dismiss();
        }
    }
}
