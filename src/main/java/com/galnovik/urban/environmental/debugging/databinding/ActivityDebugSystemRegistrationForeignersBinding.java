/*
 * Gives typed access to the views of the activity_debug_system_registration_foreigners layout: one
 * ImageView, one ProgressBar and two TextViews under a LinearLayout root. Callers get an instance
 * only through the static inflate or bind methods, because the constructor is private. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind finds each
 * required child by ID in a fixed order. If any child is absent, no binding is returned and a
 * NullPointerException names the first missing ID.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityDebugSystemRegistrationForeignersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDebugSystemRegistrationForeignersCode;

  @NonNull
  public final ProgressBar pbDebugSystemRegistrationForeignersLoading;

  @NonNull
  public final TextView tvDebugSystemRegistrationForeignersCopy;

  @NonNull
  public final TextView tvDebugSystemRegistrationForeignersLink;

  private ActivityDebugSystemRegistrationForeignersBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDebugSystemRegistrationForeignersCode,
      @NonNull ProgressBar pbDebugSystemRegistrationForeignersLoading,
      @NonNull TextView tvDebugSystemRegistrationForeignersCopy,
      @NonNull TextView tvDebugSystemRegistrationForeignersLink) {
    this.rootView = rootView;
    this.ivDebugSystemRegistrationForeignersCode = ivDebugSystemRegistrationForeignersCode;
    this.pbDebugSystemRegistrationForeignersLoading = pbDebugSystemRegistrationForeignersLoading;
    this.tvDebugSystemRegistrationForeignersCopy = tvDebugSystemRegistrationForeignersCopy;
    this.tvDebugSystemRegistrationForeignersLink = tvDebugSystemRegistrationForeignersLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemRegistrationForeignersBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root, and the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemRegistrationForeignersBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, even when parent is supplied, so it can size the root
    // from the parent without attaching it. addView then attaches it only on request, and that
    // call requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_system_registration_foreigners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the binding always wraps the same root that the caller
    // now holds.
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemRegistrationForeignersBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // id is reassigned before each lookup, so after a break it holds the ID that failed. The order
    // of the steps below decides which ID is reported when several are missing.
    missingId: {
      id = R.id.iv_debug_system_registration_foreigners_code;
      // The generic return is cast when assigned, so a view with this ID but another class throws
      // a ClassCastException instead of giving null.
      ImageView ivDebugSystemRegistrationForeignersCode = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemRegistrationForeignersCode == null) {
        break missingId;
      }

      id = R.id.pb_debug_system_registration_foreigners_loading;
      ProgressBar pbDebugSystemRegistrationForeignersLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbDebugSystemRegistrationForeignersLoading == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_registration_foreigners_copy;
      TextView tvDebugSystemRegistrationForeignersCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemRegistrationForeignersCopy == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_registration_foreigners_link;
      TextView tvDebugSystemRegistrationForeignersLink = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemRegistrationForeignersLink == null) {
        break missingId;
      }

      // All four children were found; the root must be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new ActivityDebugSystemRegistrationForeignersBinding((LinearLayout) rootView,
          ivDebugSystemRegistrationForeignersCode, pbDebugSystemRegistrationForeignersLoading,
          tvDebugSystemRegistrationForeignersCopy, tvDebugSystemRegistrationForeignersLink);
    }
    // Reached only through a break; the resource name replaces the bare integer in the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
