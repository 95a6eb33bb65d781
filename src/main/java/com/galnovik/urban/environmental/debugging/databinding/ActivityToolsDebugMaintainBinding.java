/*
 * Holds typed references to the views of the activity_tools_debug_maintain layout so callers can
 * reach them without their own lookups. Instances come only from bind, which both inflate
 * overloads call after inflating the layout. bind looks up eleven child views by id in a fixed
 * order, then either builds the object or throws an exception naming the first id it could not
 * find. The root must be a LinearLayout, and getRoot hands that same view back.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SettingBar;

public final class ActivityToolsDebugMaintainBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, and bind null-checks each
   * view before passing it, so none of them is null on a built instance.
   */
  @NonNull
  public final EditText etToolsDebugMaintainInterval;

  @NonNull
  public final HintLayout hlToolsDebugMaintain;

  @NonNull
  public final SettingBar sbToolsDebugDeviceMaintainDuration;

  @NonNull
  public final SettingBar sbToolsDebugDeviceMaintainLocation;

  @NonNull
  public final SettingBar sbToolsDebugDeviceMaintainLocationChange;

  @NonNull
  public final SettingBar sbToolsDebugDeviceMaintainUser;

  @NonNull
  public final SettingBar sbToolsDebugDeviceMaintainUserphone;

  @NonNull
  public final TextView tvToolsDebugDeviceMaintainLocation;

  @NonNull
  public final TextView tvToolsDebugDeviceMaintainName;

  @NonNull
  public final TextView tvToolsDebugDeviceMaintainSubmit;

  @NonNull
  public final TextView tvToolsDebugMaintainIntervalUnit;

  /**
   * Private, so every instance comes from bind. The argument order must match the call in bind
   * exactly: several parameters share a type, so a swapped pair would still compile and bind the
   * wrong widgets.
   */
  private ActivityToolsDebugMaintainBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etToolsDebugMaintainInterval, @NonNull HintLayout hlToolsDebugMaintain,
      @NonNull SettingBar sbToolsDebugDeviceMaintainDuration,
      @NonNull SettingBar sbToolsDebugDeviceMaintainLocation,
      @NonNull SettingBar sbToolsDebugDeviceMaintainLocationChange,
      @NonNull SettingBar sbToolsDebugDeviceMaintainUser,
      @NonNull SettingBar sbToolsDebugDeviceMaintainUserphone,
      @NonNull TextView tvToolsDebugDeviceMaintainLocation,
      @NonNull TextView tvToolsDebugDeviceMaintainName,
      @NonNull TextView tvToolsDebugDeviceMaintainSubmit,
      @NonNull TextView tvToolsDebugMaintainIntervalUnit) {
    this.rootView = rootView;
    this.etToolsDebugMaintainInterval = etToolsDebugMaintainInterval;
    this.hlToolsDebugMaintain = hlToolsDebugMaintain;
    this.sbToolsDebugDeviceMaintainDuration = sbToolsDebugDeviceMaintainDuration;
    this.sbToolsDebugDeviceMaintainLocation = sbToolsDebugDeviceMaintainLocation;
    this.sbToolsDebugDeviceMaintainLocationChange = sbToolsDebugDeviceMaintainLocationChange;
    this.sbToolsDebugDeviceMaintainUser = sbToolsDebugDeviceMaintainUser;
    this.sbToolsDebugDeviceMaintainUserphone = sbToolsDebugDeviceMaintainUserphone;
    this.tvToolsDebugDeviceMaintainLocation = tvToolsDebugDeviceMaintainLocation;
    this.tvToolsDebugDeviceMaintainName = tvToolsDebugDeviceMaintainName;
    this.tvToolsDebugDeviceMaintainSubmit = tvToolsDebugDeviceMaintainSubmit;
    this.tvToolsDebugMaintainIntervalUnit = tvToolsDebugMaintainIntervalUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsDebugMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout parameters from a
    // parent and is attached nowhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsDebugMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root.
    // Attaching is always false here because inflate with attaching on returns the parent rather
    // than the inflated view, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_tools_debug_maintain, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent; the root
      // added here already carries layout parameters built from that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsDebugMaintainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that finds nothing leaves this labeled block by break, with id still holding
    // that lookup's id, so the code after the block knows which view was missing.
    missingId: {
      id = R.id.et_tools_debug_maintain_interval;
      // findChildViewById searches the views under rootView for the id. Its generic result takes
      // the variable's type, so a view with this id but of another class fails with a
      // ClassCastException at this assignment rather than yielding null.
      EditText etToolsDebugMaintainInterval = ViewBindings.findChildViewById(rootView, id);
      if (etToolsDebugMaintainInterval == null) {
        break missingId;
      }

      id = R.id.hl_tools_debug_maintain;
      HintLayout hlToolsDebugMaintain = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsDebugMaintain == null) {
        break missingId;
      }

      id = R.id.sb_tools_debug_device_maintain_duration;
      SettingBar sbToolsDebugDeviceMaintainDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsDebugDeviceMaintainDuration == null) {
        break missingId;
      }

      id = R.id.sb_tools_debug_device_maintain_location;
      SettingBar sbToolsDebugDeviceMaintainLocation = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsDebugDeviceMaintainLocation == null) {
        break missingId;
      }

      id = R.id.sb_tools_debug_device_maintain_location_change;
      SettingBar sbToolsDebugDeviceMaintainLocationChange = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsDebugDeviceMaintainLocationChange == null) {
        break missingId;
      }

      id = R.id.sb_tools_debug_device_maintain_user;
      SettingBar sbToolsDebugDeviceMaintainUser = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsDebugDeviceMaintainUser == null) {
        break missingId;
      }

      id = R.id.sb_tools_debug_device_maintain_userphone;
      SettingBar sbToolsDebugDeviceMaintainUserphone = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsDebugDeviceMaintainUserphone == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_device_maintain_location;
      TextView tvToolsDebugDeviceMaintainLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugDeviceMaintainLocation == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_device_maintain_name;
      TextView tvToolsDebugDeviceMaintainName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugDeviceMaintainName == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_device_maintain_submit;
      TextView tvToolsDebugDeviceMaintainSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugDeviceMaintainSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_maintain_interval_unit;
      TextView tvToolsDebugMaintainIntervalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugMaintainIntervalUnit == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the root itself to be a
      // LinearLayout, otherwise a ClassCastException is thrown here.
      return new ActivityToolsDebugMaintainBinding((LinearLayout) rootView,
          etToolsDebugMaintainInterval, hlToolsDebugMaintain, sbToolsDebugDeviceMaintainDuration,
          sbToolsDebugDeviceMaintainLocation, sbToolsDebugDeviceMaintainLocationChange,
          sbToolsDebugDeviceMaintainUser, sbToolsDebugDeviceMaintainUserphone,
          tvToolsDebugDeviceMaintainLocation, tvToolsDebugDeviceMaintainName,
          tvToolsDebugDeviceMaintainSubmit, tvToolsDebugMaintainIntervalUnit);
    }
    // Example: if the interval field and the HintLayout are found but no view has
    // sb_tools_debug_device_maintain_duration, the third check breaks, and getResourceName returns
    // a package:id/entry name ending in id/sb_tools_debug_device_maintain_duration.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
