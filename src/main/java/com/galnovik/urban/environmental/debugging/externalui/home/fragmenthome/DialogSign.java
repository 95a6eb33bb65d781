/*
 * Builds a sign-in prompt dialog once in the constructor, binding its views and click listeners
 * while creating it. show and dismiss act only on that single dialog instance. The close icon just
 * dismisses it. The sign button opens a check-in activity found by class name at runtime and then
 * dismisses the dialog.
 */
package com.galnovik.urban.environmental.debugging.externalui.home.fragmenthome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.bttenlibrary.base.Constant;

public class DialogSign implements View.OnClickListener {

    private Dialog dialog;
    private Context context;
    private ImageView img_close;
    private TextView btn_sign;

    public DialogSign(Context context) {
        this.context = context;
        dialog = createDialog(context);
    }

    private Dialog createDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
        Dialog dialog = new Dialog(context, R.style.TranslucentNoTitle);
        // Not cancelable, so back presses do not close the dialog; only the two buttons in onClick
        // do.
        dialog.setCancelable(false);

        // The width comes from a dimension resource and the height wraps the content.
        dialog.setContentView(view, new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dialog_sign_content_h), LinearLayout.LayoutParams.WRAP_CONTENT));

        initView(view);
        initListener();
        return dialog;
    }

    private void initView(View view) {
        ImageView img_level = view.findViewById(R.id.img_level);
        img_close = view.findViewById(R.id.img_close);
        btn_sign = view.findViewById(R.id.btn_sign);

        // The stored login-system code defaults to 0. Only the debug system swaps in its level
        // image and button background; any other code keeps the layout's defaults.
        int code = SharePreferenceUtils.getValueByint("lastLoginSystem", 0);
        if (code == Constant.DEBUG_SYSTEM) {
            img_level.setImageResource(R.mipmap.debug_unit_sign_level_1);
            btn_sign.setBackgroundResource(R.drawable.debug_unit_sign_bg);
        }
    }

    private void initListener() {
        img_close.setOnClickListener(this);
        btn_sign.setOnClickListener(this);
    }

    public void show() {
        // The guard stops a second show call from acting on a dialog that is already visible.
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
    public void onClick(View v) {
        // A click sound plays on every click, but only when the dialog was built with an
        // ActivitySupport context.
        if (context instanceof ActivitySupport) {
            ((ActivitySupport) context).playDi();
        }

        int id = v.getId();
        if (id == R.id.img_close) {
            dialog.dismiss();
        } else if (id == R.id.btn_sign) {
            try {
                // The target is looked up by name. If the class is absent, the exception is only
                // printed and the dialog still closes below.
                Class aClass = Class.forName("com.galnovik.urban.environmental.purchase.ui.supplier.check.AcCheckIn");
                Intent intent = new Intent(context, aClass);
                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
        }
    }
}
