/*
 * Binds the activity_debug_system_instructions layout to four typed fields. inflate builds the
 * tree and hands its root to bind, which finds each view by id in order and fails on the first one
 * missing. The root is kept for getRoot and must be a LinearLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityDebugSystemInstructionsBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout before storing it here, so a layout with a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemInstructions;

  @NonNull
  public final RecyclerView rcvDebugSystemInstructionsList;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemInstructionsList;

  @NonNull
  public final TextView tvDebugSystemInstructionsCount;

  private ActivityDebugSystemInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemInstructions,
      @NonNull RecyclerView rcvDebugSystemInstructionsList,
      @NonNull SwipeRefreshLayout srlDebugSystemInstructionsList,
      @NonNull TextView tvDebugSystemInstructionsCount) {
    this.rootView = rootView;
    this.hlDebugSystemInstructions = hlDebugSystemInstructions;
    this.rcvDebugSystemInstructionsList = rcvDebugSystemInstructionsList;
    this.srlDebugSystemInstructionsList = srlDebugSystemInstructionsList;
    this.tvDebugSystemInstructionsCount = tvDebugSystemInstructionsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemInstructionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemInstructionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, not
    // the parent; any parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_debug_system_instructions, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first null jumps past the return to the throw, with id left
    // at the missing view's id.
    missingId: {
      id = R.id.hl_debug_system_instructions;
      HintLayout hlDebugSystemInstructions = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemInstructions == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_instructions_list;
      RecyclerView rcvDebugSystemInstructionsList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemInstructionsList == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_instructions_list;
      SwipeRefreshLayout srlDebugSystemInstructionsList = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemInstructionsList == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_instructions_count;
      TextView tvDebugSystemInstructionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemInstructionsCount == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what keeps the @NonNull
      // fields true.
      return new ActivityDebugSystemInstructionsBinding((LinearLayout) rootView,
          hlDebugSystemInstructions, rcvDebugSystemInstructionsList,
          srlDebugSystemInstructionsList, tvDebugSystemInstructionsCount);
    }
    // For example, if only the count TextView were absent, the message would end in
    // id/tv_debug_system_instructions_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
