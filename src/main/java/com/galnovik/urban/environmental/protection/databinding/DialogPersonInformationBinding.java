/*
 * Wraps the inflated personal-information dialog layout, whose root is a CardView, and keeps
 * direct references to its container, tips text, cancel and confirm texts and divider view.
 * Callers go through inflate, which builds the view tree and hands its root to bind. bind looks up
 * each child once and either returns a fully populated instance or throws, so every public field
 * is non-null on any returned instance.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.protection.R;

public final class DialogPersonInformationBinding implements ViewBinding {
    private final CardView rootView;
    public final LinearLayout llUiContainer;
    public final AppCompatTextView tvPersonalInformationProtectionTips;
    public final TextView tvUiCancel;
    public final TextView tvUiConfirm;
    public final View vUiLine;

    private DialogPersonInformationBinding(CardView rootView, LinearLayout llUiContainer, AppCompatTextView tvPersonalInformationProtectionTips, TextView tvUiCancel, TextView tvUiConfirm, View vUiLine) {
        this.rootView = rootView;
        this.llUiContainer = llUiContainer;
        this.tvPersonalInformationProtectionTips = tvPersonalInformationProtectionTips;
        this.tvUiCancel = tvUiCancel;
        this.tvUiConfirm = tvUiConfirm;
        this.vUiLine = vUiLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CardView getRoot() {
        return this.rootView;
    }

    public static DialogPersonInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root gets layout params for it. Attaching
     * is done separately with addView, so parent must be non-null whenever attachToParent is true.
     */
    public static DialogPersonInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_person_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogPersonInformationBinding bind(View rootView) {
        // id always holds the view currently being looked up, so when a lookup fails the exception
        // below names that view. For example, if the container is found but the tips text is
        // missing, id still equals the tips id when the chain falls through.
        int id = R.id.ll_ui_container;
        LinearLayout llUiContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_ui_container);
        if (llUiContainer != null) {
            id = R.id.tv_personal_information_protection_tips;
            AppCompatTextView tvPersonalInformationProtectionTips = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_personal_information_protection_tips);
            if (tvPersonalInformationProtectionTips != null) {
                id = R.id.tv_ui_cancel;
                TextView tvUiCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ui_cancel);
                if (tvUiCancel != null) {
                    id = R.id.tv_ui_confirm;
                    TextView tvUiConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_ui_confirm);
                    if (tvUiConfirm != null) {
                        id = R.id.v_ui_line;
                        View vUiLine = ViewBindings.findChildViewById(rootView, R.id.v_ui_line);
                        if (vUiLine != null) {
                            // The root itself is cast to CardView, so binding a view of another
                            // type fails with a ClassCastException rather than the missing-view
                            // error.
                            return new DialogPersonInformationBinding((CardView) rootView, llUiContainer, tvPersonalInformationProtectionTips, tvUiCancel, tvUiConfirm, vUiLine);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
