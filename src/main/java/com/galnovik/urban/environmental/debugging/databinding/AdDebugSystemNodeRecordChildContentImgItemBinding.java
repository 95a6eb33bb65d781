/*
 * Binds a layout whose root view is itself the single RoundedImageView, so bind does no child
 * lookup and both getRoot and the one public field return the same object.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.debugging.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AdDebugSystemNodeRecordChildContentImgItemBinding implements ViewBinding {
  @NonNull
  private final RoundedImageView rootView;

  @NonNull
  public final RoundedImageView rivDebugSystemNodeRecordChildContentImg;

  private AdDebugSystemNodeRecordChildContentImgItemBinding(@NonNull RoundedImageView rootView,
      @NonNull RoundedImageView rivDebugSystemNodeRecordChildContentImg) {
    this.rootView = rootView;
    this.rivDebugSystemNodeRecordChildContentImg = rivDebugSystemNodeRecordChildContentImg;
  }

  @Override
  @NonNull
  public RoundedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDebugSystemNodeRecordChildContentImgItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDebugSystemNodeRecordChildContentImgItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation. When attachToParent is true it is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.ad_debug_system_node_record_child_content_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDebugSystemNodeRecordChildContentImgItemBinding bind(@NonNull View rootView) {
    // No id lookup happens here that could report a missing view, so a null root fails at once
    // with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A cast rather than a lookup, so a root that is not a RoundedImageView throws
    // ClassCastException here.
    RoundedImageView rivDebugSystemNodeRecordChildContentImg = (RoundedImageView) rootView;

    return new AdDebugSystemNodeRecordChildContentImgItemBinding((RoundedImageView) rootView,
        rivDebugSystemNodeRecordChildContentImg);
  }
}
