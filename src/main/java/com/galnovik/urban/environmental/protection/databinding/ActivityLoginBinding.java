/*
 * Binds the activity_login layout: a RelativeLayout root with two FrameLayout containers, three
 * TextViews and a plain View. Callers get an instance from inflate or bind, use the public final
 * fields directly, and take getRoot for setContentView or a parent. bind requires all six IDs
 * under rootView, checks them in a fixed order, and throws on the first absent one. Its field
 * names and IDs overlap with ActivitySystemLoginBinding, which binds a different layout resource.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.protection.R;

/**
 * LoginActivity (系统选择/域名切换)。
 * <p>
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOmLoginBtn;

  @NonNull
  public final FrameLayout flOmLoginInputContainer;

  @NonNull
  public final TextView tvLoginPrivacy;

  @NonNull
  public final TextView tvOmLoginChangeModel;

  @NonNull
  public final TextView tvRead;

  /**
   * Typed as a plain View, so only View methods such as click listeners are usable without a cast.
   */
  @NonNull
  public final View viewOmChangeHost;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flOmLoginBtn,
      @NonNull FrameLayout flOmLoginInputContainer, @NonNull TextView tvLoginPrivacy,
      @NonNull TextView tvOmLoginChangeModel, @NonNull TextView tvRead,
      @NonNull View viewOmChangeHost) {
    this.rootView = rootView;
    this.flOmLoginBtn = flOmLoginBtn;
    this.flOmLoginInputContainer = flOmLoginInputContainer;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvOmLoginChangeModel = tvOmLoginChangeModel;
    this.tvRead = tvRead;
    this.viewOmChangeHost = viewOmChangeHost;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here because inflate would otherwise return parent. Attaching
    // separately lets bind always receive the inflated root, while parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if tv_read is absent, the first four lookups succeed, id becomes R.id.tv_read, and
    // the break skips the constructor. The exception then names tv_read, and view_om_change_host
    // is never checked.
    missingId: {
      id = R.id.fl_om_login_btn;
      FrameLayout flOmLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (flOmLoginBtn == null) {
        break missingId;
      }

      id = R.id.fl_om_login_input_container;
      FrameLayout flOmLoginInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOmLoginInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_login_privacy;
      TextView tvLoginPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_om_login_change_model;
      TextView tvOmLoginChangeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvOmLoginChangeModel == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.view_om_change_host;
      View viewOmChangeHost = ViewBindings.findChildViewById(rootView, id);
      if (viewOmChangeHost == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((RelativeLayout) rootView, flOmLoginBtn,
          flOmLoginInputContainer, tvLoginPrivacy, tvOmLoginChangeModel, tvRead, viewOmChangeHost);
    }
    // Runs only after a break from the block above, with id holding the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
