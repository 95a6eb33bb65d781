/*
 * Binds the five required child views of the activity_tools_debug_maintain_add_location layout,
 * three EditText fields, one SettingBar and one TextView, to public final fields under a
 * LinearLayout root. Construction goes through bind alone, either directly on an existing tree or
 * via inflate. bind checks the views one at a time in declaration order before building the
 * object.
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
import com.ts.widget.SettingBar;

public final class ActivityToolsDebugMaintainAddLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etToolsDebugMaintainAddLocationDeviceLocation;

  @NonNull
  public final EditText etToolsDebugMaintainAddLocationDeviceUsername;

  @NonNull
  public final EditText etToolsDebugMaintainAddLocationDeviceUserphone;

  @NonNull
  public final SettingBar sbToolsDebugMaintainAddLocationDeviceSelectLocation;

  @NonNull
  public final TextView tvToolsDebugMaintainAddLocationSubmit;

  /**
   * Stores references only and does no lookups or checks of its own, which is why it is private
   * and fed solely by bind.
   */
  private ActivityToolsDebugMaintainAddLocationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etToolsDebugMaintainAddLocationDeviceLocation,
      @NonNull EditText etToolsDebugMaintainAddLocationDeviceUsername,
      @NonNull EditText etToolsDebugMaintainAddLocationDeviceUserphone,
      @NonNull SettingBar sbToolsDebugMaintainAddLocationDeviceSelectLocation,
      @NonNull TextView tvToolsDebugMaintainAddLocationSubmit) {
    this.rootView = rootView;
    this.etToolsDebugMaintainAddLocationDeviceLocation = etToolsDebugMaintainAddLocationDeviceLocation;
    this.etToolsDebugMaintainAddLocationDeviceUsername = etToolsDebugMaintainAddLocationDeviceUsername;
    this.etToolsDebugMaintainAddLocationDeviceUserphone = etToolsDebugMaintainAddLocationDeviceUserphone;
    this.sbToolsDebugMaintainAddLocationDeviceSelectLocation = sbToolsDebugMaintainAddLocationDeviceSelectLocation;
    this.tvToolsDebugMaintainAddLocationSubmit = tvToolsDebugMaintainAddLocationSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsDebugMaintainAddLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent, so no layout parameters
    // come from one and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsDebugMaintainAddLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says, because a true value would make
    // the inflater return the parent. The manual addView below gives the same attachment while
    // keeping the inflated root for bind.
    View root = inflater.inflate(R.layout.activity_tools_debug_maintain_add_location, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsDebugMaintainAddLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss at any of the five lookups breaks out with id set to that view's identifier. Full
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.et_tools_debug_maintain_add_location_device_location;
      EditText etToolsDebugMaintainAddLocationDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (etToolsDebugMaintainAddLocationDeviceLocation == null) {
        break missingId;
      }

      id = R.id.et_tools_debug_maintain_add_location_device_username;
      EditText etToolsDebugMaintainAddLocationDeviceUsername = ViewBindings.findChildViewById(rootView, id);
      if (etToolsDebugMaintainAddLocationDeviceUsername == null) {
        break missingId;
      }

      id = R.id.et_tools_debug_maintain_add_location_device_userphone;
      EditText etToolsDebugMaintainAddLocationDeviceUserphone = ViewBindings.findChildViewById(rootView, id);
      if (etToolsDebugMaintainAddLocationDeviceUserphone == null) {
        break missingId;
      }

      // The SettingBar lookup works like the EditText ones: findChildViewById matches by id among
      // descendants, and the result is cast to SettingBar on assignment, so a different view class
      // under this id throws ClassCastException.
      id = R.id.sb_tools_debug_maintain_add_location_device_select_location;
      SettingBar sbToolsDebugMaintainAddLocationDeviceSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsDebugMaintainAddLocationDeviceSelectLocation == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_maintain_add_location_submit;
      TextView tvToolsDebugMaintainAddLocationSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugMaintainAddLocationSubmit == null) {
        break missingId;
      }

      return new ActivityToolsDebugMaintainAddLocationBinding((LinearLayout) rootView,
          etToolsDebugMaintainAddLocationDeviceLocation,
          etToolsDebugMaintainAddLocationDeviceUsername,
          etToolsDebugMaintainAddLocationDeviceUserphone,
          sbToolsDebugMaintainAddLocationDeviceSelectLocation,
          tvToolsDebugMaintainAddLocationSubmit);
    }
    // Example: with sb_tools_debug_maintain_add_location_device_select_location absent, the three
    // EditText lookups pass, id holds that SettingBar identifier, and the message ends with its
    // resource name. The submit TextView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
