/*
 * Exposes the views of travel_schedule_details_layout, a LinearLayout root, through a holder with
 * eleven final fields: a SelectableRoundedImageView, a RecyclerView, a SwipeRefreshLayout, a
 * RelativeLayout and seven TextViews. Either inflate overload produces the root and calls bind.
 * bind finds the eleven ids in declaration order and passes them, with the cast root, to the
 * private constructor. A missing id stops the search at that point and raises a
 * NullPointerException naming it, so a partly filled holder is never returned.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.joooonho.SelectableRoundedImageView;

/**
 * A holder is a snapshot of the views found at bind time; all of its fields are final.
 */
public final class TravelScheduleDetailsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SelectableRoundedImageView imgHeard;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RelativeLayout topArea;

  @NonNull
  public final TextView tvIndoorTravel;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvLeave;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTadaySize;

  @NonNull
  public final TextView tvType;

  private TravelScheduleDetailsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableRoundedImageView imgHeard, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RelativeLayout topArea,
      @NonNull TextView tvIndoorTravel, @NonNull TextView tvJob, @NonNull TextView tvLeave,
      @NonNull TextView tvName, @NonNull TextView tvSearch, @NonNull TextView tvTadaySize,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgHeard = imgHeard;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.topArea = topArea;
    this.tvIndoorTravel = tvIndoorTravel;
    this.tvJob = tvJob;
    this.tvLeave = tvLeave;
    this.tvName = tvName;
    this.tvSearch = tvSearch;
    this.tvTadaySize = tvTadaySize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelScheduleDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelScheduleDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than the parent, and the root is the
    // view bind must cast and search.
    View root = inflater.inflate(R.layout.travel_schedule_details_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent. The returned binding is the same whether or not the root was
      // attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelScheduleDetailsLayoutBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      // The result is assigned to a SelectableRoundedImageView, so a view of another type under
      // img_heard throws ClassCastException, not the missing-id error.
      SelectableRoundedImageView imgHeard = ViewBindings.findChildViewById(rootView, R.id.img_heard);
      if (imgHeard == null) {
        id = R.id.img_heard;
        break missingId;
      }

      // R.id.recyclerview is also used by ProjectNamelistLayoutBinding. The search is limited to
      // rootView's descendants, so the two layouts do not interfere.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, R.id.recyclerview);
      if (recyclerview == null) {
        id = R.id.recyclerview;
        break missingId;
      }

      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeRefresh);
      if (swipeRefresh == null) {
        id = R.id.swipeRefresh;
        break missingId;
      }

      RelativeLayout topArea = ViewBindings.findChildViewById(rootView, R.id.top_area);
      if (topArea == null) {
        id = R.id.top_area;
        break missingId;
      }

      TextView tvIndoorTravel = ViewBindings.findChildViewById(rootView, R.id.tv_indoor_travel);
      if (tvIndoorTravel == null) {
        id = R.id.tv_indoor_travel;
        break missingId;
      }

      TextView tvJob = ViewBindings.findChildViewById(rootView, R.id.tv_job);
      if (tvJob == null) {
        id = R.id.tv_job;
        break missingId;
      }

      TextView tvLeave = ViewBindings.findChildViewById(rootView, R.id.tv_leave);
      if (tvLeave == null) {
        id = R.id.tv_leave;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvSearch = ViewBindings.findChildViewById(rootView, R.id.tv_search);
      if (tvSearch == null) {
        id = R.id.tv_search;
        break missingId;
      }

      TextView tvTadaySize = ViewBindings.findChildViewById(rootView, R.id.tv_taday_size);
      if (tvTadaySize == null) {
        id = R.id.tv_taday_size;
        break missingId;
      }

      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        id = R.id.tv_type;
        break missingId;
      }

      // Seven TextView parameters sit side by side in the constructor, so swapping two arguments
      // here would compile yet bind the wrong text view.
      return new TravelScheduleDetailsLayoutBinding((LinearLayout) rootView, imgHeard, recyclerview,
          swipeRefresh, topArea, tvIndoorTravel, tvJob, tvLeave, tvName, tvSearch, tvTadaySize,
          tvType);
    }
    // For example, if tv_job and tv_type are both absent, tv_job is checked first, so its name
    // goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
