/*
 * Binds activity_system_login: a RelativeLayout root with two FrameLayouts, a logo ImageView, four
 * TextViews and two plain Views, nine children in all. It shares five field names with
 * ActivityLoginBinding and adds ivLogo, tvIcpText and two views. The two are separate classes with
 * no common type beyond ViewBinding, so code written against one cannot take the other. inflate
 * inflates detached, optionally attaches, then calls bind, which checks all nine IDs in order and
 * either returns a complete binding or throws on the first missing one.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
public final class ActivitySystemLoginBinding implements ViewBinding {
  /**
   * Not public, so callers reach the root only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOmLoginBtn;

  @NonNull
  public final FrameLayout flOmLoginInputContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvIcpText;

  @NonNull
  public final TextView tvLoginPrivacy;

  @NonNull
  public final TextView tvOmLoginChangeModel;

  @NonNull
  public final TextView tvRead;

  /**
   * Plain View; only View methods are available without a cast, as for viewSystemChangeLogin
   * below.
   */
  @NonNull
  public final View viewSystemChangeHost;

  @NonNull
  public final View viewSystemChangeLogin;

  /**
   * Private, so instances come only from bind after all nine lookups have succeeded.
   */
  private ActivitySystemLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOmLoginBtn, @NonNull FrameLayout flOmLoginInputContainer,
      @NonNull ImageView ivLogo, @NonNull TextView tvIcpText, @NonNull TextView tvLoginPrivacy,
      @NonNull TextView tvOmLoginChangeModel, @NonNull TextView tvRead,
      @NonNull View viewSystemChangeHost, @NonNull View viewSystemChangeLogin) {
    this.rootView = rootView;
    this.flOmLoginBtn = flOmLoginBtn;
    this.flOmLoginInputContainer = flOmLoginInputContainer;
    this.ivLogo = ivLogo;
    this.tvIcpText = tvIcpText;
    this.tvLoginPrivacy = tvLoginPrivacy;
    this.tvOmLoginChangeModel = tvOmLoginChangeModel;
    this.tvRead = tvRead;
    this.viewSystemChangeHost = viewSystemChangeHost;
    this.viewSystemChangeLogin = viewSystemChangeLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySystemLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs for its cast
    // and lookups.
    View root = inflater.inflate(R.layout.activity_system_login, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySystemLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Nine lookups in field order. A layout missing only view_system_change_login runs eight
    // successful finds before the break, and the message names that last ID.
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

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_icp_text;
      TextView tvIcpText = ViewBindings.findChildViewById(rootView, id);
      if (tvIcpText == null) {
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

      id = R.id.view_system_change_host;
      View viewSystemChangeHost = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemChangeHost == null) {
        break missingId;
      }

      id = R.id.view_system_change_login;
      View viewSystemChangeLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewSystemChangeLogin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySystemLoginBinding((RelativeLayout) rootView, flOmLoginBtn,
          flOmLoginInputContainer, ivLogo, tvIcpText, tvLoginPrivacy, tvOmLoginChangeModel, tvRead,
          viewSystemChangeHost, viewSystemChangeLogin);
    }
    // Reached only through a break, so id is the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
