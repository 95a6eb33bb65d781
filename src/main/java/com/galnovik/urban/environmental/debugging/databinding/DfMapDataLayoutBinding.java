/*
 * Gives typed access to the df_map_data_layout layout: a RelativeLayout root holding a
 * RecyclerView and two TextViews. Instances come only from bind, called directly or through
 * inflate. bind throws before construction if any of the three views is absent, so the public
 * fields are never null.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DfMapDataLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The list found at R.id.map_data_list; no adapter or layout manager is set here, so the caller
   * must supply them.
   */
  @NonNull
  public final RecyclerView mapDataList;

  @NonNull
  public final TextView people;

  @NonNull
  public final TextView position;

  private DfMapDataLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView mapDataList, @NonNull TextView people, @NonNull TextView position) {
    this.rootView = rootView;
    this.mapDataList = mapDataList;
    this.people = people;
    this.position = position;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DfMapDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for that container; the separate addView
   * step runs only when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static DfMapDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.df_map_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DfMapDataLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Lookups run in the order map_data_list, people, position; if both people and position are
    // missing, the break after people fires first, so only people is reported.
    missingId: {
      id = R.id.map_data_list;
      RecyclerView mapDataList = ViewBindings.findChildViewById(rootView, id);
      if (mapDataList == null) {
        break missingId;
      }

      id = R.id.people;
      TextView people = ViewBindings.findChildViewById(rootView, id);
      if (people == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout after all three lookups succeed; a different root class
      // throws ClassCastException.
      return new DfMapDataLayoutBinding((RelativeLayout) rootView, mapDataList, people, position);
    }
    // Turns the integer id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
