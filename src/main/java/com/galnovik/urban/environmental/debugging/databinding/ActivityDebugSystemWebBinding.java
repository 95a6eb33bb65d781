/*
 * Gives typed access to the activity_debug_system_web layout: a HintLayout, a LinearLayout
 * container and a TitleBar under a LinearLayout root. inflate creates the view tree and passes the
 * root to bind. bind checks all three children in a fixed order before building the instance. The
 * constructor is private, so each instance holds non-null references that cannot be reassigned.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;

public final class ActivityDebugSystemWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemWebView;

  /**
   * A nested LinearLayout, distinct from rootView even though both have the same class.
   */
  @NonNull
  public final LinearLayout llDebugSystemWebViewContainer;

  @NonNull
  public final TitleBar tbDebugSystemWebView;

  private ActivityDebugSystemWebBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemWebView,
      @NonNull LinearLayout llDebugSystemWebViewContainer, @NonNull TitleBar tbDebugSystemWebView) {
    this.rootView = rootView;
    this.hlDebugSystemWebView = hlDebugSystemWebView;
    this.llDebugSystemWebViewContainer = llDebugSystemWebViewContainer;
    this.tbDebugSystemWebView = tbDebugSystemWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are used during inflation; addView below attaches the root
    // on request, and a null parent there throws.
    View root = inflater.inflate(R.layout.activity_debug_system_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemWebBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // After a break, id names the failed lookup. With the order HintLayout, container, TitleBar,
    // the earliest missing view is the one reported.
    missingId: {
      id = R.id.hl_debug_system_web_view;
      HintLayout hlDebugSystemWebView = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemWebView == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_web_view_container;
      LinearLayout llDebugSystemWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemWebViewContainer == null) {
        break missingId;
      }

      id = R.id.tb_debug_system_web_view;
      // The generic result is cast on assignment, so a view with this ID that is not a TitleBar
      // throws a ClassCastException.
      TitleBar tbDebugSystemWebView = ViewBindings.findChildViewById(rootView, id);
      if (tbDebugSystemWebView == null) {
        break missingId;
      }

      // The root of the layout must be a LinearLayout for this cast to succeed.
      return new ActivityDebugSystemWebBinding((LinearLayout) rootView, hlDebugSystemWebView,
          llDebugSystemWebViewContainer, tbDebugSystemWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
