/*
 * Shows a non-cancelable sign dialog with a close icon and a sign button; the sign button opens
 * AcCheckIn with a slide transition and then dismisses the dialog. The constructor builds the
 * dialog once. While building it, a stored systemCode setting picks the level image and button
 * background. Callers then use show and dismiss.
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

import com.galnovik.bttenlibrary.base.ActivitySupport;
import com.galnovik.bttenlibrary.util.SharePreferenceUtils;
import com.galnovik.urban.environmental.protection.R;
import com.galnovik.urban.environmental.protection.ui.supplier.check.AcCheckIn;

public class DialogSign implements View.OnClickListener{
    private Context context;

    private Dialog dialog;
    private ImageView img_close;
    private Button btn_sign;

    public DialogSign(Context context) {
        this.context = context;
        dialog = createDialog(context);
    }


    /**
     * The content view takes its width from the dialog_sign_content_h dimension and wraps its
     * height. initView has to look up the buttons before initListener attaches this object to
     * them.
     */
    private Dialog createDialog(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
        Dialog loadingDialog = new Dialog(context, R.style.TranslucentNoTitle);// 创建自定义样式dialog
        loadingDialog.setCancelable(false);// 不可以用“返回键”取消
        loadingDialog.setContentView(v, new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.dialog_sign_content_h),
                ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局
        initView(v);
        initListener();
        return loadingDialog;
    }


    private void initView(View view){

        // This image view is only needed for the systemCode swap below, so it is kept as a local
        // variable rather than a field.
        ImageView imageView = (ImageView) view.findViewById(R.id.img_level);
        img_close = (ImageView) view.findViewById(R.id.img_close);
        btn_sign = (Button) view.findViewById(R.id.btn_sign);

        // 系统类型为 2 时使用调试单位的图标和按钮背景
        if (SharePreferenceUtils.getValueByint("systemCode",0) == 2) {
            imageView.setImageResource(R.mipmap.debug_unit_sign_level_1);
            btn_sign.setBackgroundResource(R.drawable.debug_unit_sign_bg);
        }
    }

    private void initListener(){
        img_close.setOnClickListener(this);
        btn_sign.setOnClickListener(this);
    }

    public void show() {
        // The visibility check makes a repeated show a no-op.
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
        // The feedback sound plays before the switch, so it sounds for every click, including ids
        // the switch ignores, but only when the host context is an ActivitySupport.
        if (context instanceof ActivitySupport) {
            ((ActivitySupport)context).playDi();
        }
        switch (v.getId()){
            case R.id.img_close:
                dialog.dismiss();
                break;
            case R.id.btn_sign:
                Intent intent = new Intent(context, AcCheckIn.class);
                context.startActivity(intent);
                // The transition override is applied straight after startActivity so that it
                // affects this launch; contexts that are not ActivitySupport keep the default
                // transition.
                if (context instanceof ActivitySupport) {
                    ((ActivitySupport)context).overridePendingTransition(R.anim.right_in_anim, R.anim.left_out_anim);
                }
                // The dialog is dismissed after navigation on the sign path and on its own on the
                // close path; any other id leaves it open.
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
