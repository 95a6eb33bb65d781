/*
 * Holds typed references to the eleven required child views of the business trip table fragment
 * layout, whose root is a LinearLayout. Inflation through either inflate method ends in bind,
 * which looks up every view by id in a fixed order. It builds an instance only when all of them
 * are present; otherwise it throws and names the first missing id. Fields are final and set once
 * by the private constructor, so a binding never changes which views it points to.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentDebugSystemBusinessTripTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDebugSystemBusinessTripTableSearch;

  /**
   * bind only checks that a view exists under this id and assigns it as a HintLayout, so a view of
   * another class under that id fails with ClassCastException during the lookup.
   */
  @NonNull
  public final HintLayout hlDebugSystemBusinessTripTable;

  @NonNull
  public final LinearLayout peopleNumberArea;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvIndoorTravel;

  @NonNull
  public final TextView tvIndoorTravel2;

  @NonNull
  public final TextView tvIndoorTravel3;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvPeopleNumber;

  /**
   * Filled from the constructor parameter named view, the last argument; bind passes the view
   * found under view_debug_system_business_trip_table_popup.
   */
  @NonNull
  public final View viewDebugSystemBusinessTripTablePopup;

  /**
   * Private, so it is reached only from bind, which passes views already checked for null in the
   * declared parameter order.
   */
  private FragmentDebugSystemBusinessTripTableBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDebugSystemBusinessTripTableSearch,
      @NonNull HintLayout hlDebugSystemBusinessTripTable,
      @NonNull LinearLayout peopleNumberArea, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvIndoorTravel,
      @NonNull TextView tvIndoorTravel2, @NonNull TextView tvIndoorTravel3,
      @NonNull TextView tvLeave, @NonNull TextView tvPeopleNumber, @NonNull View view) {
    this.rootView = rootView;
    this.flDebugSystemBusinessTripTableSearch = flDebugSystemBusinessTripTableSearch;
    this.hlDebugSystemBusinessTripTable = hlDebugSystemBusinessTripTable;
    this.peopleNumberArea = peopleNumberArea;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.tvIndoorTravel = tvIndoorTravel;
    this.tvIndoorTravel2 = tvIndoorTravel2;
    this.tvIndoorTravel3 = tvIndoorTravel3;
    this.tvLeave = tvLeave;
    this.tvPeopleNumber = tvPeopleNumber;
    this.viewDebugSystemBusinessTripTablePopup = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemBusinessTripTableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemBusinessTripTableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root; the parent, when present, only
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_debug_system_business_trip_table, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException; a root added here stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemBusinessTripTableBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block and skips the return, so the lines after it run
    // only when a view is missing, and id still holds that view's id.
    missingId: {
      id = R.id.fl_debug_system_business_trip_table_search;
      FrameLayout flDebugSystemBusinessTripTableSearch = ViewBindings.findChildViewById(rootView, id);
      if (flDebugSystemBusinessTripTableSearch == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_business_trip_table;
      HintLayout hlDebugSystemBusinessTripTable = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemBusinessTripTable == null) {
        break missingId;
      }

      id = R.id.people_number_area;
      LinearLayout peopleNumberArea = ViewBindings.findChildViewById(rootView, id);
      if (peopleNumberArea == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_indoor_travel;
      TextView tvIndoorTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvIndoorTravel == null) {
        break missingId;
      }

      id = R.id.tv_indoor_travel2;
      TextView tvIndoorTravel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndoorTravel2 == null) {
        break missingId;
      }

      id = R.id.tv_indoor_travel3;
      TextView tvIndoorTravel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvIndoorTravel3 == null) {
        break missingId;
      }

      id = R.id.tv_leave;
      TextView tvLeave = ViewBindings.findChildViewById(rootView, id);
      if (tvLeave == null) {
        break missingId;
      }

      id = R.id.tv_people_number;
      TextView tvPeopleNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNumber == null) {
        break missingId;
      }

      id = R.id.view_debug_system_business_trip_table_popup;
      View viewDebugSystemBusinessTripTablePopup = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSystemBusinessTripTablePopup == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root type throws ClassCastException here
      // after all lookups succeed.
      return new FragmentDebugSystemBusinessTripTableBinding((LinearLayout) rootView,
          flDebugSystemBusinessTripTableSearch, hlDebugSystemBusinessTripTable, peopleNumberArea,
          recyclerview, swipeRefresh, tvIndoorTravel, tvIndoorTravel2, tvIndoorTravel3, tvLeave,
          tvPeopleNumber, viewDebugSystemBusinessTripTablePopup);
    }
    // Turns the id into its resource name, which ends the exception message; for example, a
    // missing tv_leave gives a name ending in id/tv_leave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
