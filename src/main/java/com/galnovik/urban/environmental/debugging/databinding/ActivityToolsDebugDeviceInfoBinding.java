/*
 * Collects sixteen views of the activity_tools_debug_device_info layout into public final fields,
 * alongside the root LinearLayout returned by getRoot. inflate builds the tree from the layout
 * resource and hands it to bind, and bind can also be called directly on a tree built elsewhere.
 * bind looks up each id in a fixed order and either builds a complete instance or throws, so a
 * returned binding never holds a null field. Fields are set once in the private constructor, and
 * the binding keeps no other state.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityToolsDebugDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlToolsDeviceInfo;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoBydate;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoDeviceCode;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoMaintenanceFrequency;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoModel;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoScrapDate;

  @NonNull
  public final RecyclerView rcvToolsDebugDeviceInfoClassify;

  @NonNull
  public final RecyclerView rcvToolsDebugDeviceInfoHistory;

  @NonNull
  public final TextView tvToolsCurrentLocation;

  @NonNull
  public final LinearLayout tvToolsCurrentLocationLayout;

  @NonNull
  public final TextView tvToolsDebugDeviceInfoCurrentUs;

  @NonNull
  public final TextView tvToolsDebugDeviceInfoScheduling;

  @NonNull
  public final TextView tvToolsDebugDeviceInfoTime;

  @NonNull
  public final TextView tvToolsDebugMaintainSetting;

  @NonNull
  public final TextView tvToolsDeviceInfoName;

  @NonNull
  public final TextView tvToolsDeviceInfoState;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The argument order matches the call at the end of bind, and several parameters share a
   * type, so swapping two of them would compile but bind the wrong views.
   */
  private ActivityToolsDebugDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlToolsDeviceInfo,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoBydate,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoDeviceCode,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoMaintenanceFrequency,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoModel,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoScrapDate,
      @NonNull RecyclerView rcvToolsDebugDeviceInfoClassify,
      @NonNull RecyclerView rcvToolsDebugDeviceInfoHistory, @NonNull TextView tvToolsCurrentLocation,
      @NonNull LinearLayout tvToolsCurrentLocationLayout,
      @NonNull TextView tvToolsDebugDeviceInfoCurrentUs,
      @NonNull TextView tvToolsDebugDeviceInfoScheduling, @NonNull TextView tvToolsDebugDeviceInfoTime,
      @NonNull TextView tvToolsDebugMaintainSetting, @NonNull TextView tvToolsDeviceInfoName,
      @NonNull TextView tvToolsDeviceInfoState) {
    this.rootView = rootView;
    this.hlToolsDeviceInfo = hlToolsDeviceInfo;
    this.mvToolsDeviceInfoBydate = mvToolsDeviceInfoBydate;
    this.mvToolsDeviceInfoDeviceCode = mvToolsDeviceInfoDeviceCode;
    this.mvToolsDeviceInfoMaintenanceFrequency = mvToolsDeviceInfoMaintenanceFrequency;
    this.mvToolsDeviceInfoModel = mvToolsDeviceInfoModel;
    this.mvToolsDeviceInfoScrapDate = mvToolsDeviceInfoScrapDate;
    this.rcvToolsDebugDeviceInfoClassify = rcvToolsDebugDeviceInfoClassify;
    this.rcvToolsDebugDeviceInfoHistory = rcvToolsDebugDeviceInfoHistory;
    this.tvToolsCurrentLocation = tvToolsCurrentLocation;
    this.tvToolsCurrentLocationLayout = tvToolsCurrentLocationLayout;
    this.tvToolsDebugDeviceInfoCurrentUs = tvToolsDebugDeviceInfoCurrentUs;
    this.tvToolsDebugDeviceInfoScheduling = tvToolsDebugDeviceInfoScheduling;
    this.tvToolsDebugDeviceInfoTime = tvToolsDebugDeviceInfoTime;
    this.tvToolsDebugMaintainSetting = tvToolsDebugMaintainSetting;
    this.tvToolsDeviceInfoName = tvToolsDeviceInfoName;
    this.tvToolsDeviceInfoState = tvToolsDeviceInfoState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsDebugDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout parameters from, so layout
    // attributes on the layout's root element are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsDebugDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies layout parameters. Attaching
    // happens in the next step so that bind receives the inflated root rather than the parent,
    // which the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.activity_tools_debug_device_info, parent, false);
    // Requires a non-null parent; with attachToParent true and parent null, addView throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsDebugDeviceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for every failed lookup: break skips the constructor
    // call and lands on the error path, where id still holds the identifier of the lookup that
    // failed. The String local declared after the block reuses the label's name, which Java allows
    // because labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in this order and stop at the first miss, so if this view and a later one are
      // both absent, only this one is reported. findChildViewById searches the descendants of
      // rootView, and the result is cast to the declared type on assignment, so a view with this
      // id but a different class throws ClassCastException.
      id = R.id.hl_tools_device_info;
      HintLayout hlToolsDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsDeviceInfo == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_bydate;
      ProjectDebugInfoNewsView mvToolsDeviceInfoBydate = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoBydate == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_device_code;
      ProjectDebugInfoNewsView mvToolsDeviceInfoDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoDeviceCode == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_maintenance_frequency;
      ProjectDebugInfoNewsView mvToolsDeviceInfoMaintenanceFrequency = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoMaintenanceFrequency == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_model;
      ProjectDebugInfoNewsView mvToolsDeviceInfoModel = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoModel == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_scrap_date;
      ProjectDebugInfoNewsView mvToolsDeviceInfoScrapDate = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoScrapDate == null) {
        break missingId;
      }

      id = R.id.rcv_tools_debug_device_info_classify;
      RecyclerView rcvToolsDebugDeviceInfoClassify = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsDebugDeviceInfoClassify == null) {
        break missingId;
      }

      id = R.id.rcv_tools_debug_device_info_history;
      RecyclerView rcvToolsDebugDeviceInfoHistory = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsDebugDeviceInfoHistory == null) {
        break missingId;
      }

      id = R.id.tv_tools_current_location;
      TextView tvToolsCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsCurrentLocation == null) {
        break missingId;
      }

      id = R.id.tv_tools_current_location_layout;
      LinearLayout tvToolsCurrentLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsCurrentLocationLayout == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_device_info_current_us;
      TextView tvToolsDebugDeviceInfoCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugDeviceInfoCurrentUs == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_device_info_scheduling;
      TextView tvToolsDebugDeviceInfoScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugDeviceInfoScheduling == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_device_info_time;
      TextView tvToolsDebugDeviceInfoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugDeviceInfoTime == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_maintain_setting;
      TextView tvToolsDebugMaintainSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugMaintainSetting == null) {
        break missingId;
      }

      // Example: if tv_tools_device_info_name is absent, id is set to its identifier here, the
      // lookup returns null and the break runs. The thrown message then reads Missing required
      // view with ID: followed by the package:id/tv_tools_device_info_name resource name, and the
      // last remaining lookup is never attempted.
      id = R.id.tv_tools_device_info_name;
      TextView tvToolsDeviceInfoName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoName == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_state;
      TextView tvToolsDeviceInfoState = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoState == null) {
        break missingId;
      }

      // The cast assumes the root itself is a LinearLayout; any other root type throws
      // ClassCastException here, after all sixteen lookups have passed.
      return new ActivityToolsDebugDeviceInfoBinding((LinearLayout) rootView, hlToolsDeviceInfo,
          mvToolsDeviceInfoBydate, mvToolsDeviceInfoDeviceCode,
          mvToolsDeviceInfoMaintenanceFrequency, mvToolsDeviceInfoModel, mvToolsDeviceInfoScrapDate,
          rcvToolsDebugDeviceInfoClassify, rcvToolsDebugDeviceInfoHistory, tvToolsCurrentLocation,
          tvToolsCurrentLocationLayout, tvToolsDebugDeviceInfoCurrentUs,
          tvToolsDebugDeviceInfoScheduling, tvToolsDebugDeviceInfoTime, tvToolsDebugMaintainSetting,
          tvToolsDeviceInfoName, tvToolsDeviceInfoState);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
