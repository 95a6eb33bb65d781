/*
 * Binds the item_debug_system_login_msg_code layout, rooted in a LinearLayout, to typed fields: a
 * CountdownView, two EditTexts, a TextView, and the root again as llNewLoginMainContainer. inflate
 * funnels into bind, which looks up four children by id and either returns the holder or throws,
 * so no field is null.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.CountdownView;

public final class ItemDebugSystemLoginMsgCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CountdownView cvLoginSendCode;

  @NonNull
  public final EditText etLoginMsgCode;

  @NonNull
  public final EditText etLoginPhone;

  /**
   * Refers to the same view as rootView; bind takes it straight from the root instead of looking
   * it up.
   */
  @NonNull
  public final LinearLayout llNewLoginMainContainer;

  @NonNull
  public final TextView tvLoginPhoneOrWorkRole;

  private ItemDebugSystemLoginMsgCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CountdownView cvLoginSendCode, @NonNull EditText etLoginMsgCode,
      @NonNull EditText etLoginPhone, @NonNull LinearLayout llNewLoginMainContainer,
      @NonNull TextView tvLoginPhoneOrWorkRole) {
    this.rootView = rootView;
    this.cvLoginSendCode = cvLoginSendCode;
    this.etLoginMsgCode = etLoginMsgCode;
    this.etLoginPhone = etLoginPhone;
    this.llNewLoginMainContainer = llNewLoginMainContainer;
    this.tvLoginPhoneOrWorkRole = tvLoginPhoneOrWorkRole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemLoginMsgCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemLoginMsgCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; adding to it is left to the
    // attachToParent branch.
    View root = inflater.inflate(R.layout.item_debug_system_login_msg_code, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemLoginMsgCodeBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id to report it.
    int id;
    missingId: {
      // The first id in this sequence that finds no view is the one reported, even if later ones
      // are also absent.
      id = R.id.cv_login_send_code;
      CountdownView cvLoginSendCode = ViewBindings.findChildViewById(rootView, id);
      if (cvLoginSendCode == null) {
        break missingId;
      }

      id = R.id.et_login_msg_code;
      EditText etLoginMsgCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginMsgCode == null) {
        break missingId;
      }

      id = R.id.et_login_phone;
      EditText etLoginPhone = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhone == null) {
        break missingId;
      }

      // No lookup and no id change happen here. This is the root itself, so it can never be the
      // missing view, though the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout llNewLoginMainContainer = (LinearLayout) rootView;

      id = R.id.tv_login_phone_or_work_role;
      TextView tvLoginPhoneOrWorkRole = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhoneOrWorkRole == null) {
        break missingId;
      }

      return new ItemDebugSystemLoginMsgCodeBinding((LinearLayout) rootView, cvLoginSendCode,
          etLoginMsgCode, etLoginPhone, llNewLoginMainContainer, tvLoginPhoneOrWorkRole);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
