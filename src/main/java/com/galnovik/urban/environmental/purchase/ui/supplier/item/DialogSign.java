/*
 * Builds a fixed-width, non-cancelable dialog from dialog_sign_purchase with a close icon and a
 * sign button that opens AcCheckIn. This object handles the clicks. When the context is an
 * ActivitySupport, each click first calls playDi, and the sign path also applies a slide
 * transition.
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

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.urban.environmental.purchase.R;
import com.galnovik.urban.environmental.purchase.ui.supplier.check.AcCheckIn;

public class DialogSign implements View.OnClickListener {
    private Dialog dialog;
    private Context context;

    private TextView btn_sign;
    private ImageView img_close;

    public DialogSign(Context context) {
        this.context=context;
        dialog =createDialog(context);
    }

    private Dialog createDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_purchase, null);
        // The dialog is built the same way as the attendance dialog: TranslucentNoTitle style,
        // cancel disabled and width taken from dialog_sign_content_h.
        @SuppressWarnings("ConstantConditions") Dialog dialog1 = new Dialog(context, R.style.TranslucentNoTitle);
        dialog1.setCancelable(false);
        dialog1.setContentView(view, new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dialog_sign_content_h), ViewGroup.LayoutParams.WRAP_CONTENT));
        initView(view);
        initListener();
        return dialog1;
    }

    private void initView(View view) {
        ImageView img_level = view.findViewById(R.id.img_level);
        btn_sign = view.findViewById(R.id.btn_sign);
        img_close = view.findViewById(R.id.img_close);
    }


    private void initListener() {
        img_close.setOnClickListener(this);
        btn_sign.setOnClickListener(this);
    }

    public void show() {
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
        // Runs for every click, the close icon included, before the id is checked.
        if(context instanceof ActivitySupport){
            ((ActivitySupport)context).playDi();
        }
        int id = v.getId();
        if (id == R.id.img_close) {
            dialog.dismiss();
        } else if (id == R.id.btn_sign) {
            Intent intent=new Intent(context, AcCheckIn.class);
            context.startActivity(intent);
            // overridePendingTransition must come after startActivity so that right_in_anim
            // applies to the entering screen and left_out_anim to the leaving one; a plain Context
            // gets the default animation.
            if(context instanceof ActivitySupport){
                ((ActivitySupport)context).overridePendingTransition(com.galnovik.bttenlibrary.R.anim.right_in_anim,com.galnovik.bttenlibrary.R.anim.left_out_anim);
            }
            // The dialog is dismissed after the launch so it is closed whichever activity is in
            // front.
            dialog.dismiss();
        }
    }
}
