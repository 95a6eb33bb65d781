/*
 * Binds the dialog_cycle_time layout, whose root RelativeLayout is exposed twice: as getRoot and
 * as the background field. The other fields are four text views for confirm, end time, reset and
 * start time. inflate builds the tree and passes its root to bind. bind first casts the root and
 * then looks up the four text views by id. It returns a binding only when all four are found, and
 * otherwise throws a NullPointerException naming the missing one.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogCycleTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rlDialogCycleTimeBg;

  @NonNull
  public final TextView tvPopDebugSystemSortConfim;

  @NonNull
  public final TextView tvPopDebugSystemSortEndtime;

  @NonNull
  public final TextView tvPopDebugSystemSortRest;

  @NonNull
  public final TextView tvPopDebugSystemSortStarttime;

  private DialogCycleTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlDialogCycleTimeBg,
      @NonNull TextView tvPopDebugSystemSortConfim,
      @NonNull TextView tvPopDebugSystemSortEndtime, @NonNull TextView tvPopDebugSystemSortRest,
      @NonNull TextView tvPopDebugSystemSortStarttime) {
    this.rootView = rootView;
    this.rlDialogCycleTimeBg = rlDialogCycleTimeBg;
    this.tvPopDebugSystemSortConfim = tvPopDebugSystemSortConfim;
    this.tvPopDebugSystemSortEndtime = tvPopDebugSystemSortEndtime;
    this.tvPopDebugSystemSortRest = tvPopDebugSystemSortRest;
    this.tvPopDebugSystemSortStarttime = tvPopDebugSystemSortStarttime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCycleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCycleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cycle_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root of another type fails with ClassCastException
   * before any missing child can be reported. A RelativeLayout root with, say, no end-time view
   * instead ends in the NullPointerException below.
   */
  @NonNull
  public static DialogCycleTimeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    RelativeLayout rlDialogCycleTimeBg = (RelativeLayout) rootView;

    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break, id names the view that was
      // not found.
      id = R.id.tv_pop_debug_system_sort_confim;
      TextView tvPopDebugSystemSortConfim = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemSortConfim == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_sort_endtime;
      TextView tvPopDebugSystemSortEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemSortEndtime == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_sort_rest;
      TextView tvPopDebugSystemSortRest = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemSortRest == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_sort_starttime;
      TextView tvPopDebugSystemSortStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemSortStarttime == null) {
        break missingId;
      }

      // The root is passed twice, once as the returned root and once as the background container.
      return new DialogCycleTimeBinding((RelativeLayout) rootView, rlDialogCycleTimeBg,
          tvPopDebugSystemSortConfim, tvPopDebugSystemSortEndtime, tvPopDebugSystemSortRest,
          tvPopDebugSystemSortStarttime);
    }
    // This is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
