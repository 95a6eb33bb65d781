/*
 * Wraps the question-bank layout and exposes only its LinearLayout root, with no child views, so
 * bind does no id lookups and fails only on a null root or a root of another type.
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

public final class ActivityDebugSystemQuestionBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityDebugSystemQuestionBankBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_system_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemQuestionBankBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit null check is the only validation; without it a
    // null would be wrapped, since casting null to LinearLayout succeeds in Java.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityDebugSystemQuestionBankBinding((LinearLayout) rootView);
  }
}
