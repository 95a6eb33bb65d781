/*
 * Binds the project debug info check result layout, whose LinearLayout root holds a HintLayout, a
 * RecyclerView and a TitleBar that are exposed as final fields. Either inflate overload inflates
 * the layout and hands the root to bind, which resolves the three views by id and throws if any is
 * missing, so a returned instance never has a null field.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.titlebar.TitleBar;

public final class ActivityProjectDebugInfoCheckResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemDebugInfoCheckResult;

  @NonNull
  public final RecyclerView rcvProjectDebugInfoCheckResultContent;

  @NonNull
  public final TitleBar tbProjectDebugInfoCheckResult;

  /**
   * Only bind calls this, after all three lookups returned non-null views.
   */
  private ActivityProjectDebugInfoCheckResultBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemDebugInfoCheckResult,
      @NonNull RecyclerView rcvProjectDebugInfoCheckResultContent,
      @NonNull TitleBar tbProjectDebugInfoCheckResult) {
    this.rootView = rootView;
    this.hlDebugSystemDebugInfoCheckResult = hlDebugSystemDebugInfoCheckResult;
    this.rcvProjectDebugInfoCheckResultContent = rcvProjectDebugInfoCheckResultContent;
    this.tbProjectDebugInfoCheckResult = tbProjectDebugInfoCheckResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDebugInfoCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDebugInfoCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied for layout params only; with false the inflater returns the root
    // itself, and addView below attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_project_debug_info_check_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDebugInfoCheckResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    missingId: {
      // Lookups run in this order, so if both the HintLayout and the TitleBar are missing, only
      // the HintLayout's id is reported.
      id = R.id.hl_debug_system_debug_info_check_result;
      HintLayout hlDebugSystemDebugInfoCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemDebugInfoCheckResult == null) {
        break missingId;
      }

      id = R.id.rcv_project_debug_info_check_result_content;
      RecyclerView rcvProjectDebugInfoCheckResultContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvProjectDebugInfoCheckResultContent == null) {
        break missingId;
      }

      id = R.id.tb_project_debug_info_check_result;
      TitleBar tbProjectDebugInfoCheckResult = ViewBindings.findChildViewById(rootView, id);
      if (tbProjectDebugInfoCheckResult == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; the root must be a LinearLayout for this cast to
      // succeed.
      return new ActivityProjectDebugInfoCheckResultBinding((LinearLayout) rootView,
          hlDebugSystemDebugInfoCheckResult, rcvProjectDebugInfoCheckResultContent,
          tbProjectDebugInfoCheckResult);
    }
    // id still holds the id of the lookup that failed, and getResourceName turns it into a
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
