/*
 * Inflates or wraps the project debug info check layout and exposes its LinearLayout root and five
 * required child views as final fields. Both inflate overloads end in bind, which looks up each
 * child by id in a fixed order and either builds the object or throws, naming the first id that
 * was not found. Because the fields are filled only through bind, every one of them is non-null
 * and refers to a view inside the tree returned by getRoot().
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityProjectDebugInfoCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemProjectInfoCheck;

  @NonNull
  public final LinearLayout llDebugSystemProjectInfoCheck;

  @NonNull
  public final RecyclerView rcvProjectDebugInfoCheckContent;

  @NonNull
  public final TextView tvProjectDebugInfoCheckSave;

  @NonNull
  public final TextView tvProjectDebugInfoCheckSubmit;

  /**
   * Private, so instances come only from bind, which passes only non-null views to this
   * constructor.
   */
  private ActivityProjectDebugInfoCheckBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemProjectInfoCheck,
      @NonNull LinearLayout llDebugSystemProjectInfoCheck,
      @NonNull RecyclerView rcvProjectDebugInfoCheckContent,
      @NonNull TextView tvProjectDebugInfoCheckSave,
      @NonNull TextView tvProjectDebugInfoCheckSubmit) {
    this.rootView = rootView;
    this.hlDebugSystemProjectInfoCheck = hlDebugSystemProjectInfoCheck;
    this.llDebugSystemProjectInfoCheck = llDebugSystemProjectInfoCheck;
    this.rcvProjectDebugInfoCheckContent = rcvProjectDebugInfoCheckContent;
    this.tvProjectDebugInfoCheckSave = tvProjectDebugInfoCheckSave;
    this.tvProjectDebugInfoCheckSubmit = tvProjectDebugInfoCheckSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDebugInfoCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDebugInfoCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive the root's layout params from parent
    // while still returning the root rather than parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_project_debug_info_check, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDebugInfoCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // Any null lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still set to the failed lookup's id.
    missingId: {
      id = R.id.hl_debug_system_project_info_check;
      HintLayout hlDebugSystemProjectInfoCheck = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemProjectInfoCheck == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_project_info_check;
      LinearLayout llDebugSystemProjectInfoCheck = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemProjectInfoCheck == null) {
        break missingId;
      }

      id = R.id.rcv_project_debug_info_check_content;
      RecyclerView rcvProjectDebugInfoCheckContent = ViewBindings.findChildViewById(rootView, id);
      if (rcvProjectDebugInfoCheckContent == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_check_save;
      TextView tvProjectDebugInfoCheckSave = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoCheckSave == null) {
        break missingId;
      }

      id = R.id.tv_project_debug_info_check_submit;
      TextView tvProjectDebugInfoCheckSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDebugInfoCheckSubmit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root element
      // to be a LinearLayout.
      return new ActivityProjectDebugInfoCheckBinding((LinearLayout) rootView,
          hlDebugSystemProjectInfoCheck, llDebugSystemProjectInfoCheck,
          rcvProjectDebugInfoCheckContent, tvProjectDebugInfoCheckSave,
          tvProjectDebugInfoCheckSubmit);
    }
    // For example, if only the save TextView is absent, id holds
    // R.id.tv_project_debug_info_check_save and getResourceName returns a name of the form
    // package:id/tv_project_debug_info_check_save for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
