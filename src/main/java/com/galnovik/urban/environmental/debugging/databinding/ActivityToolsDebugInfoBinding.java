/*
 * Gives typed access to eight views of the activity_tools_debug_info layout, among them a
 * SwipeRefreshLayout, a RecyclerView and two editable text fields, plus the root LinearLayout.
 * Both inflate overloads end in bind, which resolves every id before constructing the object. A
 * caller therefore gets either all eight references or an exception.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityToolsDebugInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableEditText dtvToolsDebugInfoSearch;

  @NonNull
  public final EditText etToolsDebugInfoSearch;

  @NonNull
  public final HintLayout hlToolsDebugInfo;

  @NonNull
  public final LinearLayout llToolsDebugInfoSortBg;

  @NonNull
  public final RecyclerView rcvToolsDebugInfo;

  @NonNull
  public final SwipeRefreshLayout srlToolsDebugInfo;

  @NonNull
  public final TextView tvToolsDebugInfoStateSort;

  @NonNull
  public final TextView tvToolsDebugInfoStatistics;

  /**
   * Reachable only from bind, which passes the eight views in the same order as its lookups; keep
   * both lists in step when adding or removing a view.
   */
  private ActivityToolsDebugInfoBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableEditText dtvToolsDebugInfoSearch, @NonNull EditText etToolsDebugInfoSearch,
      @NonNull HintLayout hlToolsDebugInfo, @NonNull LinearLayout llToolsDebugInfoSortBg,
      @NonNull RecyclerView rcvToolsDebugInfo, @NonNull SwipeRefreshLayout srlToolsDebugInfo,
      @NonNull TextView tvToolsDebugInfoStateSort, @NonNull TextView tvToolsDebugInfoStatistics) {
    this.rootView = rootView;
    this.dtvToolsDebugInfoSearch = dtvToolsDebugInfoSearch;
    this.etToolsDebugInfoSearch = etToolsDebugInfoSearch;
    this.hlToolsDebugInfo = hlToolsDebugInfo;
    this.llToolsDebugInfoSortBg = llToolsDebugInfoSortBg;
    this.rcvToolsDebugInfo = rcvToolsDebugInfo;
    this.srlToolsDebugInfo = srlToolsDebugInfo;
    this.tvToolsDebugInfoStateSort = tvToolsDebugInfoStateSort;
    this.tvToolsDebugInfoStatistics = tvToolsDebugInfoStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for callers that attach the root themselves, for example through setContentView;
    // the layout is inflated with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that inflate returns this layout's root instead of the parent,
    // which is what bind needs in order to find the children and cast the root as LinearLayout.
    View root = inflater.inflate(R.layout.activity_tools_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsDebugInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check below leaves id pointing at the view it just tried, so a break carries the
    // failing id out of the block to the exception code.
    missingId: {
      // Example: a layout missing only rcv_tools_debug_info passes the first four lookups and
      // stops at the fifth with id equal to that identifier. It never checks srl_tools_debug_info
      // or the two text views.
      id = R.id.dtv_tools_debug_info_search;
      DrawableEditText dtvToolsDebugInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (dtvToolsDebugInfoSearch == null) {
        break missingId;
      }

      id = R.id.et_tools_debug_info_search;
      EditText etToolsDebugInfoSearch = ViewBindings.findChildViewById(rootView, id);
      if (etToolsDebugInfoSearch == null) {
        break missingId;
      }

      id = R.id.hl_tools_debug_info;
      HintLayout hlToolsDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsDebugInfo == null) {
        break missingId;
      }

      id = R.id.ll_tools_debug_info_sort_bg;
      LinearLayout llToolsDebugInfoSortBg = ViewBindings.findChildViewById(rootView, id);
      if (llToolsDebugInfoSortBg == null) {
        break missingId;
      }

      id = R.id.rcv_tools_debug_info;
      RecyclerView rcvToolsDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsDebugInfo == null) {
        break missingId;
      }

      id = R.id.srl_tools_debug_info;
      SwipeRefreshLayout srlToolsDebugInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlToolsDebugInfo == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_info_state_sort;
      TextView tvToolsDebugInfoStateSort = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugInfoStateSort == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_info_statistics;
      TextView tvToolsDebugInfoStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugInfoStatistics == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned views; the root must itself be a LinearLayout
      // or the cast throws ClassCastException.
      return new ActivityToolsDebugInfoBinding((LinearLayout) rootView, dtvToolsDebugInfoSearch,
          etToolsDebugInfoSearch, hlToolsDebugInfo, llToolsDebugInfoSortBg, rcvToolsDebugInfo,
          srlToolsDebugInfo, tvToolsDebugInfoStateSort, tvToolsDebugInfoStatistics);
    }
    // The exception type is NullPointerException even though the cause is a missing view, so
    // callers catching failures from bind must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
