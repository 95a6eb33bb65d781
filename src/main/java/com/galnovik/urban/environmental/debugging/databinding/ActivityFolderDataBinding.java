/*
 * Holds typed references to the views of the activity_folder_data layout: a LinearLayout root plus
 * seven child views found by ID. Both inflate overloads build the root from that layout and pass
 * it to bind. bind looks up each child in a fixed order and either builds the binding or throws on
 * the first ID it cannot find. The constructor is private and only bind calls it, so every
 * instance has all of its fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityFolderDataBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDataListInfo;

  @NonNull
  public final EditText internalDataFolderTextSearch;

  @NonNull
  public final TextView internalHomeConditionSearch;

  @NonNull
  public final LinearLayout internalHomeSearchArea;

  @NonNull
  public final RecyclerView rcvDataListFile;

  @NonNull
  public final RecyclerView rcvDataListFolder;

  @NonNull
  public final View vSplit;

  private ActivityFolderDataBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDataListInfo, @NonNull EditText internalDataFolderTextSearch,
      @NonNull TextView internalHomeConditionSearch, @NonNull LinearLayout internalHomeSearchArea,
      @NonNull RecyclerView rcvDataListFile, @NonNull RecyclerView rcvDataListFolder,
      @NonNull View vSplit) {
    this.rootView = rootView;
    this.hlDataListInfo = hlDataListInfo;
    this.internalDataFolderTextSearch = internalDataFolderTextSearch;
    this.internalHomeConditionSearch = internalHomeConditionSearch;
    this.internalHomeSearchArea = internalHomeSearchArea;
    this.rcvDataListFile = rcvDataListFile;
    this.rcvDataListFolder = rcvDataListFolder;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFolderDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFolderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and the view is
    // added by hand below. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_folder_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout missing a required ID throws
    // even after addView has run.
    return bind(root);
  }

  @NonNull
  public static ActivityFolderDataBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Lookups run in the order below, and the first null leaves the block with id still holding
    // that view's ID, so later lookups are skipped. For example, if hl_data_list_info is found but
    // internal_data_folder_text_search is not, the error names internal_data_folder_text_search.
    missingId: {
      id = R.id.hl_data_list_info;
      HintLayout hlDataListInfo = ViewBindings.findChildViewById(rootView, id);
      if (hlDataListInfo == null) {
        break missingId;
      }

      id = R.id.internal_data_folder_text_search;
      EditText internalDataFolderTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (internalDataFolderTextSearch == null) {
        break missingId;
      }

      id = R.id.internal_home_condition_search;
      TextView internalHomeConditionSearch = ViewBindings.findChildViewById(rootView, id);
      if (internalHomeConditionSearch == null) {
        break missingId;
      }

      id = R.id.internal_home_search_area;
      LinearLayout internalHomeSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (internalHomeSearchArea == null) {
        break missingId;
      }

      id = R.id.rcv_data_list_file;
      RecyclerView rcvDataListFile = ViewBindings.findChildViewById(rootView, id);
      if (rcvDataListFile == null) {
        break missingId;
      }

      id = R.id.rcv_data_list_folder;
      RecyclerView rcvDataListFolder = ViewBindings.findChildViewById(rootView, id);
      if (rcvDataListFolder == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new ActivityFolderDataBinding((LinearLayout) rootView, hlDataListInfo,
          internalDataFolderTextSearch, internalHomeConditionSearch, internalHomeSearchArea,
          rcvDataListFile, rcvDataListFolder, vSplit);
    }
    // Runs only after a break. getResourceName turns the integer ID into a readable
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
