/*
 * Binds the activity_project_debug_home layout to typed final fields. Its LinearLayout root holds
 * an edit text, a linear layout, four text views, a RecyclerView, a SwipeRefreshLayout and a
 * HintLayout. Callers either start from inflate, which builds the tree and delegates to bind, or
 * call bind on a tree they already inflated. bind resolves the nine children by id in a fixed
 * order and builds the binding only once every one is found; otherwise it throws with the first
 * missing resource name.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * layout.
 */
public final class ActivityProjectDebugHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableEditText dtvDebugSystemProdebugHomeSearch;

  @NonNull
  public final HintLayout hlDebugSystemProjectList;

  @NonNull
  public final LinearLayout llDebugSystemProdebugHomeSortBg;

  @NonNull
  public final RecyclerView rcvDebugSystemProdebugHomeList;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemProjectList;

  @NonNull
  public final TextView tvDebugSystemProdebugHomeDateSort;

  @NonNull
  public final TextView tvDebugSystemProdebugHomeLocationSort;

  @NonNull
  public final TextView tvDebugSystemProdebugHomeTotal;

  @NonNull
  public final TextView tvDebugSystemProdebugHomeTypeSort;

  /**
   * Private, so instances come only from bind after every argument has been checked non-null.
   */
  private ActivityProjectDebugHomeBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableEditText dtvDebugSystemProdebugHomeSearch,
      @NonNull HintLayout hlDebugSystemProjectList,
      @NonNull LinearLayout llDebugSystemProdebugHomeSortBg,
      @NonNull RecyclerView rcvDebugSystemProdebugHomeList,
      @NonNull SwipeRefreshLayout srlDebugSystemProjectList,
      @NonNull TextView tvDebugSystemProdebugHomeDateSort,
      @NonNull TextView tvDebugSystemProdebugHomeLocationSort,
      @NonNull TextView tvDebugSystemProdebugHomeTotal,
      @NonNull TextView tvDebugSystemProdebugHomeTypeSort) {
    this.rootView = rootView;
    this.dtvDebugSystemProdebugHomeSearch = dtvDebugSystemProdebugHomeSearch;
    this.hlDebugSystemProjectList = hlDebugSystemProjectList;
    this.llDebugSystemProdebugHomeSortBg = llDebugSystemProdebugHomeSortBg;
    this.rcvDebugSystemProdebugHomeList = rcvDebugSystemProdebugHomeList;
    this.srlDebugSystemProjectList = srlDebugSystemProjectList;
    this.tvDebugSystemProdebugHomeDateSort = tvDebugSystemProdebugHomeDateSort;
    this.tvDebugSystemProdebugHomeLocationSort = tvDebugSystemProdebugHomeLocationSort;
    this.tvDebugSystemProdebugHomeTotal = tvDebugSystemProdebugHomeTotal;
    this.tvDebugSystemProdebugHomeTypeSort = tvDebugSystemProdebugHomeTypeSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectDebugHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the result is unattached, and the caller must
    // place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectDebugHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps the return value as the
    // inflated root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_project_debug_home, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectDebugHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The label marks the failure exit. Breaking here leaves id at the lookup that returned null;
    // for example, a missing list skips the remaining five lookups.
    missingId: {
      id = R.id.dtv_debug_system_prodebug_home_search;
      DrawableEditText dtvDebugSystemProdebugHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (dtvDebugSystemProdebugHomeSearch == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_project_list;
      HintLayout hlDebugSystemProjectList = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemProjectList == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_prodebug_home_sort_bg;
      LinearLayout llDebugSystemProdebugHomeSortBg = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemProdebugHomeSortBg == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_prodebug_home_list;
      RecyclerView rcvDebugSystemProdebugHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemProdebugHomeList == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_project_list;
      // Lookups go by id, not by position, so these views may sit at any depth under the root.
      SwipeRefreshLayout srlDebugSystemProjectList = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemProjectList == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_prodebug_home_date_sort;
      TextView tvDebugSystemProdebugHomeDateSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemProdebugHomeDateSort == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_prodebug_home_location_sort;
      TextView tvDebugSystemProdebugHomeLocationSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemProdebugHomeLocationSort == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_prodebug_home_total;
      TextView tvDebugSystemProdebugHomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemProdebugHomeTotal == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_prodebug_home_type_sort;
      TextView tvDebugSystemProdebugHomeTypeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemProdebugHomeTypeSort == null) {
        break missingId;
      }

      // The cast is checked only here, after all children are found. A root that is not a
      // LinearLayout therefore throws ClassCastException rather than the missing-view error.
      return new ActivityProjectDebugHomeBinding((LinearLayout) rootView,
          dtvDebugSystemProdebugHomeSearch, hlDebugSystemProjectList,
          llDebugSystemProdebugHomeSortBg, rcvDebugSystemProdebugHomeList,
          srlDebugSystemProjectList, tvDebugSystemProdebugHomeDateSort,
          tvDebugSystemProdebugHomeLocationSort, tvDebugSystemProdebugHomeTotal,
          tvDebugSystemProdebugHomeTypeSort);
    }
    // Reached only by a break; getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers catching that type also see
    // layout mismatches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
