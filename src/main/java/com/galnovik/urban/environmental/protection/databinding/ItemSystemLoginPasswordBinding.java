/*
 * Binds the password login item layout, a LinearLayout holding a ClearEditText for the account, a
 * PasswordEditText for the password, company-name and remember texts, and two plain views. inflate
 * produces the tree and delegates to bind. bind checks each child in turn and builds the holder
 * only when all six are found, so every public field is non-null on any returned instance.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.protection.R;
import com.ts.widget.ClearEditText;
import com.ts.widget.PasswordEditText;

public final class ItemSystemLoginPasswordBinding implements ViewBinding {
    /**
     * rootView is kept private and exposed through getRoot, which returns the narrower
     * LinearLayout type instead of View.
     */
    private final LinearLayout rootView;
    public final ClearEditText etOmLoginPasswordModeAccount;
    public final PasswordEditText etOmLoginPasswordModePassword;
    public final TextView tvOmLoginPasswordModeCompanyName;
    public final TextView tvOmLoginPasswordModeRemember;
    public final View viewAccount;
    public final View viewPassword;

    private ItemSystemLoginPasswordBinding(LinearLayout rootView, ClearEditText etOmLoginPasswordModeAccount, PasswordEditText etOmLoginPasswordModePassword, TextView tvOmLoginPasswordModeCompanyName, TextView tvOmLoginPasswordModeRemember, View viewAccount, View viewPassword) {
        this.rootView = rootView;
        this.etOmLoginPasswordModeAccount = etOmLoginPasswordModeAccount;
        this.etOmLoginPasswordModePassword = etOmLoginPasswordModePassword;
        this.tvOmLoginPasswordModeCompanyName = tvOmLoginPasswordModeCompanyName;
        this.tvOmLoginPasswordModeRemember = tvOmLoginPasswordModeRemember;
        this.viewAccount = viewAccount;
        this.viewPassword = viewPassword;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience overload: with no parent, the root gets no parent layout params and is never
     * attached.
     */
    public static ItemSystemLoginPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSystemLoginPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. Attaching is done by addView below, so bind receives
        // the root view rather than the parent.
        View root = inflater.inflate(R.layout.item_system_login_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSystemLoginPasswordBinding bind(View rootView) {
        // Each lookup casts to the declared field type, so a child with the right id but the wrong
        // class fails with ClassCastException. A missing child instead leaves the chain with id
        // pointing at it: if view_account is absent, id is R.id.view_account and view_password is
        // never looked up.
        int id = R.id.et_om_login_password_mode_account;
        ClearEditText etOmLoginPasswordModeAccount = (ClearEditText) ViewBindings.findChildViewById(rootView, R.id.et_om_login_password_mode_account);
        if (etOmLoginPasswordModeAccount != null) {
            id = R.id.et_om_login_password_mode_password;
            PasswordEditText etOmLoginPasswordModePassword = (PasswordEditText) ViewBindings.findChildViewById(rootView, R.id.et_om_login_password_mode_password);
            if (etOmLoginPasswordModePassword != null) {
                id = R.id.tv_om_login_password_mode_company_name;
                TextView tvOmLoginPasswordModeCompanyName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_om_login_password_mode_company_name);
                if (tvOmLoginPasswordModeCompanyName != null) {
                    id = R.id.tv_om_login_password_mode_remember;
                    TextView tvOmLoginPasswordModeRemember = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_om_login_password_mode_remember);
                    if (tvOmLoginPasswordModeRemember != null) {
                        id = R.id.view_account;
                        View viewAccount = ViewBindings.findChildViewById(rootView, R.id.view_account);
                        if (viewAccount != null) {
                            id = R.id.view_password;
                            View viewPassword = ViewBindings.findChildViewById(rootView, R.id.view_password);
                            if (viewPassword != null) {
                                return new ItemSystemLoginPasswordBinding((LinearLayout) rootView, etOmLoginPasswordModeAccount, etOmLoginPasswordModePassword, tvOmLoginPasswordModeCompanyName, tvOmLoginPasswordModeRemember, viewAccount, viewPassword);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The thrown NullPointerException names the
        // first missing view, and later views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
