/*
 * Privacy-policy dialog that the user must answer before the app continues. The constructor
 * inflates the layout, binds the buttons and builds the tip text with SpannableText, where the
 * 《隐私政策》 part is styled and tapping it reaches onClickText. Confirm reports agreement to the
 * listener and dismisses. The cancel button has two stages chosen by its label: "不同意" switches to
 * the second text and labels, then "放弃使用" reports refusal and dismisses.
 */
package com.galnovik.urban.environmental.protection.welcome;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.galnovik.urban.environmental.protection.R;
import com.mcxtzhang.indexlib.base.BaseDialog;
import com.mcxtzhang.indexlib.ui.privacy.PrivacyAgreementActivity;

/**
 * @ClassName: PersonInformationDialog
 * @Description: 隐私政策
 */
public class PersonInformationDialog extends BaseDialog implements ITextListener, View.OnClickListener {

    private OnTipsDialogButtonClickListener listener;
    private LinearLayout mLlUiContainer;
    private AppCompatTextView mTvPersonalInformationProtectionTips;
    private TextView mTvUiCancel;
    private View mVUiLine;
    private TextView mTvUiConfirm;

    public PersonInformationDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_person_information);
        // Not cancelable, so back or an outside tap cannot close the dialog without a choice.
        setCancelable(false);
        initView();
    }

    public void setListener(OnTipsDialogButtonClickListener listener) {
        this.listener = listener;
    }

    private void initView() {
        mLlUiContainer = findViewById(R.id.ll_ui_container);
        mTvPersonalInformationProtectionTips = findViewById(R.id.tv_personal_information_protection_tips);
        mTvUiCancel = findViewById(R.id.tv_ui_cancel);
        mVUiLine = findViewById(R.id.v_ui_line);
        mTvUiConfirm = findViewById(R.id.tv_ui_confirm);

        mTvUiCancel.setOnClickListener(this);
        mTvUiConfirm.setOnClickListener(this);
        // true selects R.string.person_information; changeShowContent rebuilds with false for the
        // second-stage text.
        initSpannableText(true);
    }

    private void initSpannableText(boolean isShowTip) {
        SpannableText spannableText = new SpannableText(getContext(), this);
        spannableText.setParam(getContext().getString(isShowTip ? R.string.person_information : R.string.dialog_personal_information_content), "《隐私政策》", PrivacyAgreementActivity.URL);
        spannableText.setTargetStyle(R.color.map_marker_blue, false);
        spannableText.setTextView(mTvPersonalInformationProtectionTips);
    }

    @Override
    public void onClickText(String content) {
        PrivacyAgreementActivity.start(getContext());
    }

    @Override
    public void onClick(View view) {
        // Only the two TextView buttons registered in initView reach here, so the cast holds.
        TextView tv = (TextView) view;
        if (view == mTvUiConfirm) {
            // The listener is optional; without one the dialog still dismisses.
            if (listener != null) {
                listener.onAgreeClickListener();
            }
            PersonInformationDialog.this.dismiss();
            return;
        } else if ("不同意".contentEquals(tv.getText())) {
            changeShowContent();
        } else if ("放弃使用".contentEquals(tv.getText())) {
            if (listener != null) {
                listener.onDisagreeClickListener();
            }
            PersonInformationDialog.this.dismiss();
        }
    }

    private void changeShowContent() {
        mTvUiConfirm.setText("同意并继续");
        mTvUiCancel.setText("放弃使用");
        initSpannableText(false);
    }

    public interface OnTipsDialogButtonClickListener {
        void onAgreeClickListener();

        void onDisagreeClickListener();
    }
}
