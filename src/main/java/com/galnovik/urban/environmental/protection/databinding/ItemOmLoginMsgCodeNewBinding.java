/*
 * Binds the verification-code login item layout, a LinearLayout holding a CountdownView, two
 * EditText fields for account and code, a company text and two plain views. inflate creates the
 * tree and passes its root to bind. bind resolves the six children in a fixed order and returns an
 * instance only if all are present. Otherwise it throws, so callers never see a partially filled
 * binding.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.protection.R;
import com.ts.widget.CountdownView;

/**
 * Instances are immutable holders: the constructor is private, and only bind creates them, after
 * every lookup has succeeded.
 */
public final class ItemOmLoginMsgCodeNewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final CountdownView cvOmLoginVerificationCodeModeSendCode;
    public final EditText etOmLoginVerificationCodeModeAccount;
    public final EditText etOmLoginVerificationCodeModeCode;
    public final TextView tvOmLoginVerificationCodeModeCompany;
    public final View viewCode;
    public final View viewPhone;

    private ItemOmLoginMsgCodeNewBinding(LinearLayout rootView, CountdownView cvOmLoginVerificationCodeModeSendCode, EditText etOmLoginVerificationCodeModeAccount, EditText etOmLoginVerificationCodeModeCode, TextView tvOmLoginVerificationCodeModeCompany, View viewCode, View viewPhone) {
        this.rootView = rootView;
        this.cvOmLoginVerificationCodeModeSendCode = cvOmLoginVerificationCodeModeSendCode;
        this.etOmLoginVerificationCodeModeAccount = etOmLoginVerificationCodeModeAccount;
        this.etOmLoginVerificationCodeModeCode = etOmLoginVerificationCodeModeCode;
        this.tvOmLoginVerificationCodeModeCompany = tvOmLoginVerificationCodeModeCompany;
        this.viewCode = viewCode;
        this.viewPhone = viewPhone;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemOmLoginMsgCodeNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false and then calling addView lets the root take layout params
     * from parent while keeping the returned view as the layout root. A null parent with
     * attachToParent true throws when addView is called.
     */
    public static ItemOmLoginMsgCodeNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_om_login_msg_code_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemOmLoginMsgCodeNewBinding bind(View rootView) {
        // Lookups are nested, so each one runs only after the previous child was found, and id is
        // updated before each lookup. The first null leaves id on that view: a missing view_code
        // leaves id equal to R.id.view_code, and the message names it.
        int id = R.id.cv_om_login_verification_code_mode_send_code;
        CountdownView cvOmLoginVerificationCodeModeSendCode = (CountdownView) ViewBindings.findChildViewById(rootView, R.id.cv_om_login_verification_code_mode_send_code);
        if (cvOmLoginVerificationCodeModeSendCode != null) {
            id = R.id.et_om_login_verification_code_mode_account;
            EditText etOmLoginVerificationCodeModeAccount = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_om_login_verification_code_mode_account);
            if (etOmLoginVerificationCodeModeAccount != null) {
                id = R.id.et_om_login_verification_code_mode_code;
                EditText etOmLoginVerificationCodeModeCode = (EditText) ViewBindings.findChildViewById(rootView, R.id.et_om_login_verification_code_mode_code);
                if (etOmLoginVerificationCodeModeCode != null) {
                    id = R.id.tv_om_login_verification_code_mode_company;
                    TextView tvOmLoginVerificationCodeModeCompany = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_om_login_verification_code_mode_company);
                    if (tvOmLoginVerificationCodeModeCompany != null) {
                        id = R.id.view_code;
                        View viewCode = ViewBindings.findChildViewById(rootView, R.id.view_code);
                        if (viewCode != null) {
                            id = R.id.view_phone;
                            View viewPhone = ViewBindings.findChildViewById(rootView, R.id.view_phone);
                            if (viewPhone != null) {
                                // The root must be a LinearLayout for this cast to succeed.
                                return new ItemOmLoginMsgCodeNewBinding((LinearLayout) rootView, cvOmLoginVerificationCodeModeSendCode, etOmLoginVerificationCodeModeAccount, etOmLoginVerificationCodeModeCode, tvOmLoginVerificationCodeModeCompany, viewCode, viewPhone);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the
        // NullPointerException message carries a readable view name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
