/*
 * Binds the project debug training list layout, exposing its LinearLayout root and six required
 * views: a DrawableEditText, a HintLayout, a LinearLayout, a RecyclerView, a SwipeRefreshLayout
 * and a TextView. inflate creates the view tree and hands its root to bind, which resolves each
 * view by id in turn and throws as soon as one is missing. A returned instance therefore has every
 * field non-null and pointing into the tree from getRoot().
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

import com.galnovik.bttenlibrary.view.DrawableEditText;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityProjectDebugTrainingBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableEditText dtvDebugSystemProdebugTrainingSearch;

  @NonNull
  public final HintLayout hlDebugSystemTraining;

  @NonNull
  public final LinearLayout llDebugSystemProdebugTrainingSortBg;

  @NonNull
  public final RecyclerView rcvDebugSystemTrainingList;

  @NonNull
  public final SwipeRefreshLayout srlDebugTrainingList;

  @NonNull
  public final TextView tvDebugSystemProdebugTrainingTotal;

  /**
   * Private; bind is the only caller and invokes it only once all six views were found.
   */
  private ActivityProjectDebugTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableEditText dtvDebugSystemProdebugTrainingSearch,
      @NonNull HintLayout hlDebugSystemTraining,
      @NonNull LinearLayout llDebugSystemProdebugTrainingSortBg,
      @NonNull RecyclerView rcvDebugSystemTrainingList,
      @NonNull SwipeRefreshLayout srlDebugTrainingList,
      @NonNull TextView tvDebugSystemProdebugTrainingTotal) {
    this.rootView = rootView;
    this.dtvDebugSystemProdebugTrainingSearch = dtvDebugSystemProdebugTrainingSearch;
    this.hlDebugSystemTraining = hlDebugSystemTraining;
    this.llDebugSystemProdebugTrainingSortBg = llDebugSystemProdebugTrainingSortBg;
    this.rcvDebugSystemTrainingList = rcvDebugSystemTrainingList;
    this.srlDebugTrainingList = srlDebugTrainingList;
    this.tvDebugSystemProdebugTrainingTotal = tvDebugSystemProdebugTrainingTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDebugTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDebugTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params for the root, while false makes inflate return the root
    // itself instead of parent.
    View root = inflater.inflate(R.layout.activity_project_debug_training, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDebugTrainingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported.
    int id;
    // Each null result jumps past the return to the throw below, carrying in id the id of the view
    // that was not found.
    missingId: {
      id = R.id.dtv_debug_system_prodebug_training_search;
      DrawableEditText dtvDebugSystemProdebugTrainingSearch = ViewBindings.findChildViewById(rootView, id);
      if (dtvDebugSystemProdebugTrainingSearch == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_training;
      HintLayout hlDebugSystemTraining = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemTraining == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_prodebug_training_sort_bg;
      LinearLayout llDebugSystemProdebugTrainingSortBg = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemProdebugTrainingSortBg == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_training_list;
      RecyclerView rcvDebugSystemTrainingList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemTrainingList == null) {
        break missingId;
      }

      id = R.id.srl_debug_training_list;
      SwipeRefreshLayout srlDebugTrainingList = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugTrainingList == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_prodebug_training_total;
      TextView tvDebugSystemProdebugTrainingTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemProdebugTrainingTotal == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityProjectDebugTrainingBinding((LinearLayout) rootView,
          dtvDebugSystemProdebugTrainingSearch, hlDebugSystemTraining,
          llDebugSystemProdebugTrainingSortBg, rcvDebugSystemTrainingList, srlDebugTrainingList,
          tvDebugSystemProdebugTrainingTotal);
    }
    // Example: if the SwipeRefreshLayout is absent but all earlier lookups succeed, id is
    // R.id.srl_debug_training_list and the message ends with its
    // package:id/srl_debug_training_list name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
