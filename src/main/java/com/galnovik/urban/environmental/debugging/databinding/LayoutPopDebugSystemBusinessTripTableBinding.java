/*
 * Binds R.layout.layout_pop_debug_system_business_trip_table, whose root is a FrameLayout, to six
 * child fields: one LinearLayout, four TextViews and a FrameLayout. inflate builds the tree and
 * passes its root to bind, which finds each child by ID in a fixed order. bind throws a
 * NullPointerException naming the first missing ID. Unlike the root-alias fields of the other
 * bindings, viewSortPopBg is looked up by its own ID, so it is a separate view inside the root.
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

public final class LayoutPopDebugSystemBusinessTripTableBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llDebugSystemPeopleHomeListPopup;

  @NonNull
  public final TextView tvPopDebugSystemBusinessTripTableConfim;

  @NonNull
  public final TextView tvPopDebugSystemBusinessTripTableEndtime;

  @NonNull
  public final TextView tvPopDebugSystemBusinessTripTableRest;

  @NonNull
  public final TextView tvPopDebugSystemBusinessTripTableStarttime;

  @NonNull
  public final FrameLayout viewSortPopBg;

  /**
   * The four TextView parameters come in alphabetical order (confim, endtime, rest, starttime) and
   * share one type. Swapping two of them, such as the start and end time views, would compile but
   * bind the wrong views.
   */
  private LayoutPopDebugSystemBusinessTripTableBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llDebugSystemPeopleHomeListPopup,
      @NonNull TextView tvPopDebugSystemBusinessTripTableConfim,
      @NonNull TextView tvPopDebugSystemBusinessTripTableEndtime,
      @NonNull TextView tvPopDebugSystemBusinessTripTableRest,
      @NonNull TextView tvPopDebugSystemBusinessTripTableStarttime,
      @NonNull FrameLayout viewSortPopBg) {
    this.rootView = rootView;
    this.llDebugSystemPeopleHomeListPopup = llDebugSystemPeopleHomeListPopup;
    this.tvPopDebugSystemBusinessTripTableConfim = tvPopDebugSystemBusinessTripTableConfim;
    this.tvPopDebugSystemBusinessTripTableEndtime = tvPopDebugSystemBusinessTripTableEndtime;
    this.tvPopDebugSystemBusinessTripTableRest = tvPopDebugSystemBusinessTripTableRest;
    this.tvPopDebugSystemBusinessTripTableStarttime = tvPopDebugSystemBusinessTripTableStarttime;
    this.viewSortPopBg = viewSortPopBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopDebugSystemBusinessTripTableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopDebugSystemBusinessTripTableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's own root instead of parent; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_pop_debug_system_business_trip_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to FrameLayout happens only at construction, after all six lookups, so a
   * root of the wrong type is reported as a ClassCastException only when every ID is present.
   */
  @NonNull
  public static LayoutPopDebugSystemBusinessTripTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    // break skips the return and falls through to the throw, with id left at the lookup that
    // failed. For example, if only the endtime view is missing, the first two lookups pass and the
    // message names tv_pop_debug_system_business_trip_table_endtime.
    missingId: {
      id = R.id.ll_debug_system_people_home_list_popup;
      LinearLayout llDebugSystemPeopleHomeListPopup = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemPeopleHomeListPopup == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_business_trip_table_confim;
      TextView tvPopDebugSystemBusinessTripTableConfim = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemBusinessTripTableConfim == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_business_trip_table_endtime;
      TextView tvPopDebugSystemBusinessTripTableEndtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemBusinessTripTableEndtime == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_business_trip_table_rest;
      TextView tvPopDebugSystemBusinessTripTableRest = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemBusinessTripTableRest == null) {
        break missingId;
      }

      id = R.id.tv_pop_debug_system_business_trip_table_starttime;
      TextView tvPopDebugSystemBusinessTripTableStarttime = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDebugSystemBusinessTripTableStarttime == null) {
        break missingId;
      }

      // Both the root and this child are FrameLayouts, but they are different objects: this one is
      // found by ID below the root.
      id = R.id.view_sort_pop_bg;
      FrameLayout viewSortPopBg = ViewBindings.findChildViewById(rootView, id);
      if (viewSortPopBg == null) {
        break missingId;
      }

      return new LayoutPopDebugSystemBusinessTripTableBinding((FrameLayout) rootView,
          llDebugSystemPeopleHomeListPopup, tvPopDebugSystemBusinessTripTableConfim,
          tvPopDebugSystemBusinessTripTableEndtime, tvPopDebugSystemBusinessTripTableRest,
          tvPopDebugSystemBusinessTripTableStarttime, viewSortPopBg);
    }
    // getResourceName gives the package:type/entry form of the failed ID; nothing is returned on
    // this path, so no binding ever has a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
