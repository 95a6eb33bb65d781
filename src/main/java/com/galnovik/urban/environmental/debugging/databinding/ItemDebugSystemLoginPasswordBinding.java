/*
 * Binds the item_debug_system_login_password layout, rooted in a LinearLayout, to two EditTexts,
 * two TextViews and the root itself under the name llNewLoginMainContainer. Callers either inflate
 * or pass an already-inflated view to bind. bind looks up the four children by id in a fixed order
 * and throws on the first one it cannot find, so a returned instance has every field set.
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

public final class ItemDebugSystemLoginPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etLoginPassword;

  @NonNull
  public final EditText etLoginPhoneOrWorkNumber;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout llNewLoginMainContainer;

  @NonNull
  public final TextView tvLoginPhoneOrWorkCompanyName;

  @NonNull
  public final TextView tvLoginRememberPassword;

  private ItemDebugSystemLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etLoginPassword, @NonNull EditText etLoginPhoneOrWorkNumber,
      @NonNull LinearLayout llNewLoginMainContainer,
      @NonNull TextView tvLoginPhoneOrWorkCompanyName, @NonNull TextView tvLoginRememberPassword) {
    this.rootView = rootView;
    this.etLoginPassword = etLoginPassword;
    this.etLoginPhoneOrWorkNumber = etLoginPhoneOrWorkNumber;
    this.llNewLoginMainContainer = llNewLoginMainContainer;
    this.tvLoginPhoneOrWorkCompanyName = tvLoginPhoneOrWorkCompanyName;
    this.tvLoginRememberPassword = tvLoginRememberPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and the caller must place it in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a non-null parent only lends layout params, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.item_debug_system_login_password, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemLoginPasswordBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id to report it.
    int id;
    missingId: {
      id = R.id.et_login_password;
      EditText etLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPassword == null) {
        break missingId;
      }

      id = R.id.et_login_phone_or_work_number;
      EditText etLoginPhoneOrWorkNumber = ViewBindings.findChildViewById(rootView, id);
      if (etLoginPhoneOrWorkNumber == null) {
        break missingId;
      }

      // Assigned from the root with no lookup, so this step can never break out of the block. At
      // this point id still holds the previous lookup's value.
      LinearLayout llNewLoginMainContainer = (LinearLayout) rootView;

      id = R.id.tv_login_phone_or_work_company_name;
      TextView tvLoginPhoneOrWorkCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPhoneOrWorkCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_login_remember_password;
      TextView tvLoginRememberPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginRememberPassword == null) {
        break missingId;
      }

      return new ItemDebugSystemLoginPasswordBinding((LinearLayout) rootView, etLoginPassword,
          etLoginPhoneOrWorkNumber, llNewLoginMainContainer, tvLoginPhoneOrWorkCompanyName,
          tvLoginRememberPassword);
    }
    // id is the one whose lookup just failed; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
