/*
 * Gives typed access to the nine required children of the activity_debug_system_share layout under
 * its LinearLayout root. The children are a DrawableEditText, a HintLayout, a nested LinearLayout,
 * a RecyclerView, a SwipeRefreshLayout, three TextViews and a plain View. inflate builds the tree
 * from the layout resource and passes the root to bind. bind looks the children up one by one and
 * either returns a binding whose public fields are all non-null and final, or throws. The
 * constructor is private, so every instance has passed those lookups.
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

public final class ActivityDebugSystemShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableEditText dtvDebugSystemShareHomeSearch;

  @NonNull
  public final HintLayout hlDebugSystemShareList;

  /**
   * Separate from rootView: a LinearLayout nested inside the layout, found by its own ID.
   */
  @NonNull
  public final LinearLayout llDebugSystemShareHomeSortBg;

  @NonNull
  public final RecyclerView rcvDebugSystemShareHomeChild;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemShareList;

  @NonNull
  public final TextView tvDebugSystemShareHomeDateSort;

  @NonNull
  public final TextView tvDebugSystemShareHomeTypeSort;

  @NonNull
  public final TextView tvRcvDebugSystemShareHomeCount;

  /**
   * Declared as plain View, so any view class carrying this ID is accepted.
   */
  @NonNull
  public final View viewDebugSystemShareListLine;

  private ActivityDebugSystemShareBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableEditText dtvDebugSystemShareHomeSearch,
      @NonNull HintLayout hlDebugSystemShareList,
      @NonNull LinearLayout llDebugSystemShareHomeSortBg,
      @NonNull RecyclerView rcvDebugSystemShareHomeChild,
      @NonNull SwipeRefreshLayout srlDebugSystemShareList,
      @NonNull TextView tvDebugSystemShareHomeDateSort,
      @NonNull TextView tvDebugSystemShareHomeTypeSort,
      @NonNull TextView tvRcvDebugSystemShareHomeCount,
      @NonNull View viewDebugSystemShareListLine) {
    this.rootView = rootView;
    this.dtvDebugSystemShareHomeSearch = dtvDebugSystemShareHomeSearch;
    this.hlDebugSystemShareList = hlDebugSystemShareList;
    this.llDebugSystemShareHomeSortBg = llDebugSystemShareHomeSortBg;
    this.rcvDebugSystemShareHomeChild = rcvDebugSystemShareHomeChild;
    this.srlDebugSystemShareList = srlDebugSystemShareList;
    this.tvDebugSystemShareHomeDateSort = tvDebugSystemShareHomeDateSort;
    this.tvDebugSystemShareHomeTypeSort = tvDebugSystemShareHomeTypeSort;
    this.tvRcvDebugSystemShareHomeCount = tvRcvDebugSystemShareHomeCount;
    this.viewDebugSystemShareListLine = viewDebugSystemShareListLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which only uses parent to create the root's
    // layout params. The code below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_debug_system_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemShareBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // A labeled block stands in for nine nested checks. Each lookup first stores its ID in id and
    // breaks out on null, so the code after the block always sees the ID that failed. For example,
    // if the search field and the HintLayout are found but the sort row is not, id equals
    // R.id.ll_debug_system_share_home_sort_bg. Reordering these steps changes which ID is reported
    // when several are missing.
    missingId: {
      id = R.id.dtv_debug_system_share_home_search;
      // findChildViewById searches rootView's descendants, and its generic result is cast on
      // assignment. A view with this ID but of a different class therefore throws a
      // ClassCastException here.
      DrawableEditText dtvDebugSystemShareHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (dtvDebugSystemShareHomeSearch == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_share_list;
      HintLayout hlDebugSystemShareList = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemShareList == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_share_home_sort_bg;
      LinearLayout llDebugSystemShareHomeSortBg = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemShareHomeSortBg == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_share_home_child;
      RecyclerView rcvDebugSystemShareHomeChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemShareHomeChild == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_share_list;
      SwipeRefreshLayout srlDebugSystemShareList = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemShareList == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_share_home_date_sort;
      TextView tvDebugSystemShareHomeDateSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemShareHomeDateSort == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_share_home_type_sort;
      TextView tvDebugSystemShareHomeTypeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemShareHomeTypeSort == null) {
        break missingId;
      }

      id = R.id.tv_rcv_debug_system_share_home_count;
      TextView tvRcvDebugSystemShareHomeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRcvDebugSystemShareHomeCount == null) {
        break missingId;
      }

      // The last lookup; because its type is View, it can fail only by absence and never by class.
      id = R.id.view_debug_system_share_list_line;
      View viewDebugSystemShareListLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSystemShareListLine == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded. The root must itself be a LinearLayout, or the
      // cast throws a ClassCastException.
      return new ActivityDebugSystemShareBinding((LinearLayout) rootView,
          dtvDebugSystemShareHomeSearch, hlDebugSystemShareList, llDebugSystemShareHomeSortBg,
          rcvDebugSystemShareHomeChild, srlDebugSystemShareList, tvDebugSystemShareHomeDateSort,
          tvDebugSystemShareHomeTypeSort, tvRcvDebugSystemShareHomeCount,
          viewDebugSystemShareListLine);
    }
    // getResourceName maps the integer ID back to its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
