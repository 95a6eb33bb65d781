/*
 * Binds the activity_debug_system_login layout: two FrameLayouts, a TextView and an untyped View,
 * held next to a LinearLayout root. inflate creates the tree and bind resolves each id in turn. A
 * missing id raises an exception instead of producing a binding.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityDebugSystemLoginBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout, so the layout root must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLoginBtn;

  @NonNull
  public final FrameLayout flLoginInputContainer;

  @NonNull
  public final TextView tvLoginChangeModel;

  /**
   * Typed only as View, so callers must cast it before using widget-specific methods.
   */
  @NonNull
  public final View viewHrChangeHost;

  private ActivityDebugSystemLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLoginBtn, @NonNull FrameLayout flLoginInputContainer,
      @NonNull TextView tvLoginChangeModel, @NonNull View viewHrChangeHost) {
    this.rootView = rootView;
    this.flLoginBtn = flLoginBtn;
    this.flLoginInputContainer = flLoginInputContainer;
    this.tvLoginChangeModel = tvLoginChangeModel;
    this.viewHrChangeHost = viewHrChangeHost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root itself, which bind needs; attaching,
    // if asked, follows explicitly.
    View root = inflater.inflate(R.layout.activity_debug_system_login, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before it runs, so when the block is left early, id names exactly
    // the first view that could not be found.
    missingId: {
      id = R.id.fl_login_btn;
      FrameLayout flLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (flLoginBtn == null) {
        break missingId;
      }

      id = R.id.fl_login_input_container;
      FrameLayout flLoginInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLoginInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_login_change_model;
      TextView tvLoginChangeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginChangeModel == null) {
        break missingId;
      }

      id = R.id.view_hr_change_host;
      View viewHrChangeHost = ViewBindings.findChildViewById(rootView, id);
      if (viewHrChangeHost == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed.
      return new ActivityDebugSystemLoginBinding((LinearLayout) rootView, flLoginBtn,
          flLoginInputContainer, tvLoginChangeModel, viewHrChangeHost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
