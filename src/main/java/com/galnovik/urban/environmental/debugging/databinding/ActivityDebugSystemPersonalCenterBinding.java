/*
 * Holds typed references to the personal-center layout: a LinearLayout root, one RoundImageView
 * and six SettingBar rows. inflate builds the view tree and passes its root to bind. bind looks up
 * the seven children by id, in declaration order, and either returns a binding whose fields are
 * all non-null or throws with the name of the first id not found. The fields are final and are set
 * only by the private constructor.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.RoundImageView;
import com.ts.widget.SettingBar;

public final class ActivityDebugSystemPersonalCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from sbDebugSystemPersonalCenterUserImage below: this is a RoundImageView with its
   * own id, while that one is a SettingBar row.
   */
  @NonNull
  public final RoundImageView ivDebugSystemPersonalCenterUserImage;

  @NonNull
  public final SettingBar sbDebugSystemPersonalCenterContactInformation;

  @NonNull
  public final SettingBar sbDebugSystemPersonalCenterUserAddress;

  @NonNull
  public final SettingBar sbDebugSystemPersonalCenterUserImage;

  @NonNull
  public final SettingBar sbDebugSystemPersonalCenterUserJob;

  @NonNull
  public final SettingBar sbDebugSystemPersonalCenterUserName;

  @NonNull
  public final SettingBar sbDebugSystemPersonalCenterUserPhone;

  /**
   * Takes references that bind has already null-checked; nothing here validates them again.
   */
  private ActivityDebugSystemPersonalCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView ivDebugSystemPersonalCenterUserImage,
      @NonNull SettingBar sbDebugSystemPersonalCenterContactInformation,
      @NonNull SettingBar sbDebugSystemPersonalCenterUserAddress,
      @NonNull SettingBar sbDebugSystemPersonalCenterUserImage,
      @NonNull SettingBar sbDebugSystemPersonalCenterUserJob,
      @NonNull SettingBar sbDebugSystemPersonalCenterUserName,
      @NonNull SettingBar sbDebugSystemPersonalCenterUserPhone) {
    this.rootView = rootView;
    this.ivDebugSystemPersonalCenterUserImage = ivDebugSystemPersonalCenterUserImage;
    this.sbDebugSystemPersonalCenterContactInformation = sbDebugSystemPersonalCenterContactInformation;
    this.sbDebugSystemPersonalCenterUserAddress = sbDebugSystemPersonalCenterUserAddress;
    this.sbDebugSystemPersonalCenterUserImage = sbDebugSystemPersonalCenterUserImage;
    this.sbDebugSystemPersonalCenterUserJob = sbDebugSystemPersonalCenterUserJob;
    this.sbDebugSystemPersonalCenterUserName = sbDebugSystemPersonalCenterUserName;
    this.sbDebugSystemPersonalCenterUserPhone = sbDebugSystemPersonalCenterUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind received, not any of the children found by id.
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemPersonalCenterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the caller decides
    // where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemPersonalCenterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attaching to
    // parent, when asked, happens below and still leaves root as the value that bind casts.
    View root = inflater.inflate(R.layout.activity_debug_system_personal_center, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemPersonalCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Each step writes id before searching, so when a break leaves this block, id is the one that
    // failed. The user_image wording appears in two ids, iv_ and sb_. They are separate ids and
    // are checked separately, the image view first.
    missingId: {
      id = R.id.iv_debug_system_personal_center_user_image;
      RoundImageView ivDebugSystemPersonalCenterUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemPersonalCenterUserImage == null) {
        break missingId;
      }

      id = R.id.sb_debug_system_personal_center_contact_information;
      SettingBar sbDebugSystemPersonalCenterContactInformation = ViewBindings.findChildViewById(rootView, id);
      if (sbDebugSystemPersonalCenterContactInformation == null) {
        break missingId;
      }

      id = R.id.sb_debug_system_personal_center_user_address;
      SettingBar sbDebugSystemPersonalCenterUserAddress = ViewBindings.findChildViewById(rootView, id);
      if (sbDebugSystemPersonalCenterUserAddress == null) {
        break missingId;
      }

      id = R.id.sb_debug_system_personal_center_user_image;
      SettingBar sbDebugSystemPersonalCenterUserImage = ViewBindings.findChildViewById(rootView, id);
      if (sbDebugSystemPersonalCenterUserImage == null) {
        break missingId;
      }

      id = R.id.sb_debug_system_personal_center_user_job;
      SettingBar sbDebugSystemPersonalCenterUserJob = ViewBindings.findChildViewById(rootView, id);
      if (sbDebugSystemPersonalCenterUserJob == null) {
        break missingId;
      }

      id = R.id.sb_debug_system_personal_center_user_name;
      SettingBar sbDebugSystemPersonalCenterUserName = ViewBindings.findChildViewById(rootView, id);
      if (sbDebugSystemPersonalCenterUserName == null) {
        break missingId;
      }

      id = R.id.sb_debug_system_personal_center_user_phone;
      SettingBar sbDebugSystemPersonalCenterUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (sbDebugSystemPersonalCenterUserPhone == null) {
        break missingId;
      }

      // All seven children were found; the cast holds only if the inflated layout's root element
      // is a LinearLayout.
      return new ActivityDebugSystemPersonalCenterBinding((LinearLayout) rootView,
          ivDebugSystemPersonalCenterUserImage, sbDebugSystemPersonalCenterContactInformation,
          sbDebugSystemPersonalCenterUserAddress, sbDebugSystemPersonalCenterUserImage,
          sbDebugSystemPersonalCenterUserJob, sbDebugSystemPersonalCenterUserName,
          sbDebugSystemPersonalCenterUserPhone);
    }
    // Looked up only on failure, so resolving the resource name costs nothing on the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
