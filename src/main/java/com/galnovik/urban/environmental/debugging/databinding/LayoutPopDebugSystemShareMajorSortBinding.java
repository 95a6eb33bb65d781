/*
 * Binds a layout rooted in a LinearLayout to four TextViews and a FrameLayout. Both inflate
 * overloads hand the inflated root to bind, which resolves the five ids in order and throws a
 * NullPointerException naming the first one that is absent. The ids and field names match those of
 * the TextViews and background frame in LayoutPopDebugSystemPeopleHomeSortBinding. R.id values are
 * app-wide, so each bind call finds only the views inside the root it is given.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class LayoutPopDebugSystemShareMajorSortBinding implements ViewBinding {
  /**
   * Top element of this layout; bind casts to LinearLayout, so a layout whose top element changes
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopDebugSystemPeopleHomeSortConfim;

  @NonNull
  public final TextView tvPopDebugSystemPeopleHomeSortEndtime;

  @NonNull
  public final TextView tvPopDebugSystemPeopleHomeSortRest;

  @NonNull
  public final TextView tvPopDebugSystemPeopleHomeSortStarttime;

  @NonNull
  public final FrameLayout viewSortPopBg;

  private LayoutPopDebugSystemShareMajorSortBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPopDebugSystemPeopleHomeSortConfim,
      @NonNull TextView tvPopDebugSystemPeopleHomeSortEndtime,
      @NonNull TextView tvPopDebugSystemPeopleHomeSortRest,
      @NonNull TextView tvPopDebugSystemPeopleHomeSortStarttime,
      @NonNull FrameLayout viewSortPopBg) {
    this.rootView = rootView;
    this.tvPopDebugSystemPeopleHomeSortConfim = tvPopDebugSystemPeopleHomeSortConfim;
    this.tvPopDebugSystemPeopleHomeSortEndtime = tvPopDebugSystemPeopleHomeSortEndtime;
    this.tvPopDebugSystemPeopleHomeSortRest = tvPopDebugSystemPeopleHomeSortRest;
    this.tvPopDebugSystemPeopleHomeSortStarttime = tvPopDebugSystemPeopleHomeSortStarttime;
    this.viewSortPopBg = viewSortPopBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopDebugSystemShareMajorSortBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopDebugSystemShareMajorSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout params come from parent while the
    // returned view stays this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.layout_pop_debug_system_share_major_sort, parent, false);
    // A true flag with a null parent would fail on addView; callers that attach must pass the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopDebugSystemShareMajorSortBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view; only when all five
    // are found does control reach the return.
    missingId: {
      id = R.id.tv_pop_debug_system_people_home_sort_confim;
      TextView tvPopDebugSystemPeopleHomeSortConfim = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemPeopleHomeSortConfim == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_people_home_sort_endtime;
      TextView tvPopDebugSystemPeopleHomeSortEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemPeopleHomeSortEndtime == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_people_home_sort_rest;
      TextView tvPopDebugSystemPeopleHomeSortRest = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemPeopleHomeSortRest == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_people_home_sort_starttime;
      TextView tvPopDebugSystemPeopleHomeSortStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemPeopleHomeSortStarttime == null) {
        break missingId;
      }

      id = R.id.view_sort_pop_bg;
      FrameLayout viewSortPopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSortPopBg == null) {
        break missingId;
      }

      // The root cast comes after the child lookups, so a missing child is reported ahead of a
      // wrong root type.
      return new LayoutPopDebugSystemShareMajorSortBinding((LinearLayout) rootView,
          tvPopDebugSystemPeopleHomeSortConfim, tvPopDebugSystemPeopleHomeSortEndtime,
          tvPopDebugSystemPeopleHomeSortRest, tvPopDebugSystemPeopleHomeSortStarttime, viewSortPopBg);
    }
    // If, say, the first three TextViews are found and the starttime one is missing, id holds
    // R.id.tv_pop_debug_system_people_home_sort_starttime, and view_sort_pop_bg is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
