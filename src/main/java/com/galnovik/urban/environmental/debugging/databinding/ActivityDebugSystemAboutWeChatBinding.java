/*
 * Wraps the activity_debug_system_about_we_chat layout, whose binding carries only its
 * LinearLayout root and no child references.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityDebugSystemAboutWeChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDebugSystemAboutWeChatBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemAboutWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemAboutWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debug_system_about_we_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemAboutWeChatBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, the only check is this explicit null test, which fails with a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ActivityDebugSystemAboutWeChatBinding((LinearLayout) rootView);
  }
}
