/*
 * Binds the project add screen's layout to eighteen typed view fields under a LinearLayout root:
 * six EditTexts, seven SettingBars, two LinearLayoutCompat containers, a HintLayout and two
 * TextViews. Callers either inflate the layout through one of the two inflate methods or pass an
 * existing view to bind. Both paths end in bind, which resolves every ID in turn and constructs
 * the binding only when all are present. By name, the views form a Device set and a Tools set,
 * each with location, user name and user phone inputs and date, device and location selectors.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.ts.widget.SettingBar;

public final class ActivityToolsProjectAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, and typed as LinearLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Text inputs for the Device set; each is found under its own ID in bind and is never null once
   * the binding exists.
   */
  @NonNull
  public final EditText etToolsProjectAddDeviceLocation;

  @NonNull
  public final EditText etToolsProjectAddDeviceUsername;

  @NonNull
  public final EditText etToolsProjectAddDeviceUserphone;

  /**
   * Text inputs for the Tools set, parallel to the three Device inputs above.
   */
  @NonNull
  public final EditText etToolsProjectAddToolsLocation;

  @NonNull
  public final EditText etToolsProjectAddToolsUsername;

  @NonNull
  public final EditText etToolsProjectAddToolsUserphone;

  @NonNull
  public final HintLayout hlToolsProjectAdd;

  /**
   * Two separate LinearLayoutCompat containers, one named for devices and one for tools.
   */
  @NonNull
  public final LinearLayoutCompat llDevicesProjectAddContainer;

  @NonNull
  public final LinearLayoutCompat llToolsProjectAddContainer;

  /**
   * Seven SettingBar rows: date, device and location for each of the Device and Tools sets, plus
   * the single project selector below.
   */
  @NonNull
  public final SettingBar sbToolsProjectAddDeviceSelectDate;

  @NonNull
  public final SettingBar sbToolsProjectAddDeviceSelectDevice;

  @NonNull
  public final SettingBar sbToolsProjectAddDeviceSelectLocation;

  @NonNull
  public final SettingBar sbToolsProjectAddSelectProject;

  @NonNull
  public final SettingBar sbToolsProjectAddToolsSelectDate;

  @NonNull
  public final SettingBar sbToolsProjectAddToolsSelectDevice;

  @NonNull
  public final SettingBar sbToolsProjectAddToolsSelectLocation;

  /**
   * The two TextViews come last because the fields follow the alphabetical order of their IDs.
   */
  @NonNull
  public final TextView tvToolsProjectAddSubmit;

  @NonNull
  public final TextView tvToolsProjectEditShowProject;

  /**
   * Parameter order must match the argument order in bind's constructor call, and both follow the
   * alphabetical order of the IDs. Private, so only bind can build an instance.
   */
  private ActivityToolsProjectAddBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etToolsProjectAddDeviceLocation,
      @NonNull EditText etToolsProjectAddDeviceUsername,
      @NonNull EditText etToolsProjectAddDeviceUserphone,
      @NonNull EditText etToolsProjectAddToolsLocation,
      @NonNull EditText etToolsProjectAddToolsUsername,
      @NonNull EditText etToolsProjectAddToolsUserphone, @NonNull HintLayout hlToolsProjectAdd,
      @NonNull LinearLayoutCompat llDevicesProjectAddContainer,
      @NonNull LinearLayoutCompat llToolsProjectAddContainer,
      @NonNull SettingBar sbToolsProjectAddDeviceSelectDate,
      @NonNull SettingBar sbToolsProjectAddDeviceSelectDevice,
      @NonNull SettingBar sbToolsProjectAddDeviceSelectLocation,
      @NonNull SettingBar sbToolsProjectAddSelectProject,
      @NonNull SettingBar sbToolsProjectAddToolsSelectDate,
      @NonNull SettingBar sbToolsProjectAddToolsSelectDevice,
      @NonNull SettingBar sbToolsProjectAddToolsSelectLocation,
      @NonNull TextView tvToolsProjectAddSubmit,
      @NonNull TextView tvToolsProjectEditShowProject) {
    this.rootView = rootView;
    this.etToolsProjectAddDeviceLocation = etToolsProjectAddDeviceLocation;
    this.etToolsProjectAddDeviceUsername = etToolsProjectAddDeviceUsername;
    this.etToolsProjectAddDeviceUserphone = etToolsProjectAddDeviceUserphone;
    this.etToolsProjectAddToolsLocation = etToolsProjectAddToolsLocation;
    this.etToolsProjectAddToolsUsername = etToolsProjectAddToolsUsername;
    this.etToolsProjectAddToolsUserphone = etToolsProjectAddToolsUserphone;
    this.hlToolsProjectAdd = hlToolsProjectAdd;
    this.llDevicesProjectAddContainer = llDevicesProjectAddContainer;
    this.llToolsProjectAddContainer = llToolsProjectAddContainer;
    this.sbToolsProjectAddDeviceSelectDate = sbToolsProjectAddDeviceSelectDate;
    this.sbToolsProjectAddDeviceSelectDevice = sbToolsProjectAddDeviceSelectDevice;
    this.sbToolsProjectAddDeviceSelectLocation = sbToolsProjectAddDeviceSelectLocation;
    this.sbToolsProjectAddSelectProject = sbToolsProjectAddSelectProject;
    this.sbToolsProjectAddToolsSelectDate = sbToolsProjectAddToolsSelectDate;
    this.sbToolsProjectAddToolsSelectDevice = sbToolsProjectAddToolsSelectDevice;
    this.sbToolsProjectAddToolsSelectLocation = sbToolsProjectAddToolsSelectLocation;
    this.tvToolsProjectAddSubmit = tvToolsProjectAddSubmit;
    this.tvToolsProjectEditShowProject = tvToolsProjectEditShowProject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsProjectAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsProjectAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the return value is the layout root itself
    // rather than the parent, which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_tools_project_add, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as long as all eighteen IDs are found under it. The lookups
   * run in a fixed order and the first one missing ends the search.
   */
  @NonNull
  public static ActivityToolsProjectAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.et_tools_project_add_device_location;
      // The typed local gives the generic lookup its target type, so a view under this ID of
      // another class fails with ClassCastException here instead of being reported as missing.
      EditText etToolsProjectAddDeviceLocation = ViewBindings.findChildViewById(rootView, id);
      if (etToolsProjectAddDeviceLocation == null) {
        break missingId;
      }

      id = R.id.et_tools_project_add_device_username;
      EditText etToolsProjectAddDeviceUsername = ViewBindings.findChildViewById(rootView, id);
      if (etToolsProjectAddDeviceUsername == null) {
        break missingId;
      }

      id = R.id.et_tools_project_add_device_userphone;
      EditText etToolsProjectAddDeviceUserphone = ViewBindings.findChildViewById(rootView, id);
      if (etToolsProjectAddDeviceUserphone == null) {
        break missingId;
      }

      id = R.id.et_tools_project_add_tools_location;
      EditText etToolsProjectAddToolsLocation = ViewBindings.findChildViewById(rootView, id);
      if (etToolsProjectAddToolsLocation == null) {
        break missingId;
      }

      id = R.id.et_tools_project_add_tools_username;
      EditText etToolsProjectAddToolsUsername = ViewBindings.findChildViewById(rootView, id);
      if (etToolsProjectAddToolsUsername == null) {
        break missingId;
      }

      id = R.id.et_tools_project_add_tools_userphone;
      EditText etToolsProjectAddToolsUserphone = ViewBindings.findChildViewById(rootView, id);
      if (etToolsProjectAddToolsUserphone == null) {
        break missingId;
      }

      id = R.id.hl_tools_project_add;
      HintLayout hlToolsProjectAdd = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsProjectAdd == null) {
        break missingId;
      }

      id = R.id.ll_devices_project_add_container;
      LinearLayoutCompat llDevicesProjectAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDevicesProjectAddContainer == null) {
        break missingId;
      }

      id = R.id.ll_tools_project_add_container;
      LinearLayoutCompat llToolsProjectAddContainer = ViewBindings.findChildViewById(rootView, id);
      if (llToolsProjectAddContainer == null) {
        break missingId;
      }

      id = R.id.sb_tools_project_add_device_select_date;
      SettingBar sbToolsProjectAddDeviceSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsProjectAddDeviceSelectDate == null) {
        break missingId;
      }

      id = R.id.sb_tools_project_add_device_select_device;
      SettingBar sbToolsProjectAddDeviceSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsProjectAddDeviceSelectDevice == null) {
        break missingId;
      }

      id = R.id.sb_tools_project_add_device_select_location;
      SettingBar sbToolsProjectAddDeviceSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsProjectAddDeviceSelectLocation == null) {
        break missingId;
      }

      // The project selector sits between the Device and Tools SettingBars only because of where
      // select_project falls alphabetically. Its position matters only in deciding which ID is
      // reported when several are missing.
      id = R.id.sb_tools_project_add_select_project;
      SettingBar sbToolsProjectAddSelectProject = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsProjectAddSelectProject == null) {
        break missingId;
      }

      id = R.id.sb_tools_project_add_tools_select_date;
      SettingBar sbToolsProjectAddToolsSelectDate = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsProjectAddToolsSelectDate == null) {
        break missingId;
      }

      id = R.id.sb_tools_project_add_tools_select_device;
      SettingBar sbToolsProjectAddToolsSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsProjectAddToolsSelectDevice == null) {
        break missingId;
      }

      id = R.id.sb_tools_project_add_tools_select_location;
      SettingBar sbToolsProjectAddToolsSelectLocation = ViewBindings.findChildViewById(rootView, id);
      if (sbToolsProjectAddToolsSelectLocation == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_add_submit;
      TextView tvToolsProjectAddSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectAddSubmit == null) {
        break missingId;
      }

      id = R.id.tv_tools_project_edit_show_project;
      TextView tvToolsProjectEditShowProject = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsProjectEditShowProject == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the root cast needs the layout's top
      // element to be a LinearLayout.
      return new ActivityToolsProjectAddBinding((LinearLayout) rootView,
          etToolsProjectAddDeviceLocation, etToolsProjectAddDeviceUsername,
          etToolsProjectAddDeviceUserphone, etToolsProjectAddToolsLocation,
          etToolsProjectAddToolsUsername, etToolsProjectAddToolsUserphone, hlToolsProjectAdd,
          llDevicesProjectAddContainer, llToolsProjectAddContainer,
          sbToolsProjectAddDeviceSelectDate, sbToolsProjectAddDeviceSelectDevice,
          sbToolsProjectAddDeviceSelectLocation, sbToolsProjectAddSelectProject,
          sbToolsProjectAddToolsSelectDate, sbToolsProjectAddToolsSelectDevice,
          sbToolsProjectAddToolsSelectLocation, tvToolsProjectAddSubmit,
          tvToolsProjectEditShowProject);
    }
    // Here id is the first ID that was not found. With both the submit and the show-project
    // TextViews absent, the block stops at tv_tools_project_add_submit, so only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the full resource name, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
