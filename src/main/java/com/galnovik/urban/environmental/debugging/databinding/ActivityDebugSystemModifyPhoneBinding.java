/*
 * Binds the activity_debug_system_modify_phone layout to an EditText and an ImageView under a
 * LinearLayout root. inflate builds the tree, and bind finds both views by id or throws naming the
 * first one missing.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityDebugSystemModifyPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edPhone;

  @NonNull
  public final ImageView imgClear;

  private ActivityDebugSystemModifyPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edPhone, @NonNull ImageView imgClear) {
    this.rootView = rootView;
    this.edPhone = edPhone;
    this.imgClear = imgClear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemModifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; attaching happens below only on
    // request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_debug_system_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemModifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups. For example, if ed_phone is found and img_clear is not, id stays at img_clear's
    // id and the exception names it.
    missingId: {
      id = R.id.ed_phone;
      EditText edPhone = ViewBindings.findChildViewById(rootView, id);
      if (edPhone == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a different root type fails with
      // ClassCastException.
      return new ActivityDebugSystemModifyPhoneBinding((LinearLayout) rootView, edPhone,
          imgClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
