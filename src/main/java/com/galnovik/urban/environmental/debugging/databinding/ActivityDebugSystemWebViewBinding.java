/*
 * Gives typed access to the activity_debug_system_web_view layout, whose root is itself a
 * HintLayout. That root is stored twice, as rootView and as hlDebugSystemWebView, so both fields
 * refer to the same object. The only lookup is the LinearLayout container below it, which makes
 * bind throw a NullPointerException naming that ID if the container is absent.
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

public final class ActivityDebugSystemWebViewBinding implements ViewBinding {
  @NonNull
  private final HintLayout rootView;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final HintLayout hlDebugSystemWebView;

  @NonNull
  public final LinearLayout llDebugSystemWebViewContainer;

  private ActivityDebugSystemWebViewBinding(@NonNull HintLayout rootView,
      @NonNull HintLayout hlDebugSystemWebView,
      @NonNull LinearLayout llDebugSystemWebViewContainer) {
    this.rootView = rootView;
    this.hlDebugSystemWebView = hlDebugSystemWebView;
    this.llDebugSystemWebViewContainer = llDebugSystemWebViewContainer;
  }

  @Override
  @NonNull
  public HintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach the returned HintLayout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_debug_system_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast comes before the lookup, so a root of the wrong type throws a ClassCastException
   * before the container is checked.
   */
  @NonNull
  public static ActivityDebugSystemWebViewBinding bind(@NonNull View rootView) {
    // The root layout itself is the hint layout.
    HintLayout hlDebugSystemWebView = (HintLayout) rootView;

    int id = R.id.ll_debug_system_web_view_container;
    // findChildViewById searches below the root, and the root itself is the HintLayout, so the
    // container must be a descendant.
    LinearLayout llDebugSystemWebViewContainer = ViewBindings.findChildViewById(rootView, id);
    if (llDebugSystemWebViewContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityDebugSystemWebViewBinding((HintLayout) rootView, hlDebugSystemWebView,
        llDebugSystemWebViewContainer);
  }
}
