/*
 * Binds the ad_tools_device_info_list_item layout: two ProjectDebugInfoNewsView children, a
 * RoundedImageView from the roundedimageview library and two TextViews, all under a RelativeLayout
 * root. inflate creates the tree and bind resolves the five children by id before building the
 * binding. The first child that bind cannot find ends bind with a NullPointerException that names
 * it.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdToolsDeviceInfoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoListItemModle;

  @NonNull
  public final ProjectDebugInfoNewsView mvToolsDeviceInfoListItemValiditydate;

  /**
   * Typed as the library's RoundedImageView, so a view of another class under this id makes bind
   * throw ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RoundedImageView rivToolsDeviceInfoListItem;

  @NonNull
  public final TextView tvToolsDeviceInfoListItemName;

  @NonNull
  public final TextView tvToolsDeviceInfoListItemState;

  private AdToolsDeviceInfoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoListItemModle,
      @NonNull ProjectDebugInfoNewsView mvToolsDeviceInfoListItemValiditydate,
      @NonNull RoundedImageView rivToolsDeviceInfoListItem,
      @NonNull TextView tvToolsDeviceInfoListItemName,
      @NonNull TextView tvToolsDeviceInfoListItemState) {
    this.rootView = rootView;
    this.mvToolsDeviceInfoListItemModle = mvToolsDeviceInfoListItemModle;
    this.mvToolsDeviceInfoListItemValiditydate = mvToolsDeviceInfoListItemValiditydate;
    this.rivToolsDeviceInfoListItem = rivToolsDeviceInfoListItem;
    this.tvToolsDeviceInfoListItemName = tvToolsDeviceInfoListItemName;
    this.tvToolsDeviceInfoListItemState = tvToolsDeviceInfoListItemState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdToolsDeviceInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdToolsDeviceInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the returned view the layout's root, which bind requires; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.ad_tools_device_info_list_item, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so on a missing child the root is already in the parent
      // when the exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdToolsDeviceInfoListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Five lookups in field order; any null breaks out of the block with id still holding the
    // failing lookup's id, e.g. R.id.riv_tools_device_info_list_item if only the rounded image is
    // absent.
    missingId: {
      id = R.id.mv_tools_device_info_list_item_modle;
      ProjectDebugInfoNewsView mvToolsDeviceInfoListItemModle = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoListItemModle == null) {
        break missingId;
      }

      id = R.id.mv_tools_device_info_list_item_validitydate;
      ProjectDebugInfoNewsView mvToolsDeviceInfoListItemValiditydate = ViewBindings.findChildViewById(rootView, id);
      if (mvToolsDeviceInfoListItemValiditydate == null) {
        break missingId;
      }

      id = R.id.riv_tools_device_info_list_item;
      RoundedImageView rivToolsDeviceInfoListItem = ViewBindings.findChildViewById(rootView, id);
      if (rivToolsDeviceInfoListItem == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_list_item_name;
      TextView tvToolsDeviceInfoListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoListItemName == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_list_item_state;
      TextView tvToolsDeviceInfoListItemState = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoListItemState == null) {
        break missingId;
      }

      // Reached only when all five children exist; the RelativeLayout cast is checked here and
      // throws ClassCastException for any other root type.
      return new AdToolsDeviceInfoListItemBinding((RelativeLayout) rootView,
          mvToolsDeviceInfoListItemModle, mvToolsDeviceInfoListItemValiditydate,
          rivToolsDeviceInfoListItem, tvToolsDeviceInfoListItemName, tvToolsDeviceInfoListItemState);
    }
    // Resolves the failing int id to its resource name for the message; an id these resources do
    // not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
