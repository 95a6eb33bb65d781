/*
 * Binds the small upda_travel_list_details_img_item layout: a FrameLayout root with a close icon
 * and a rounded content image. inflate builds the tree and calls bind, which looks up both ids and
 * throws naming the first one that is absent.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.joooonho.SelectableRoundedImageView;

public final class UpdaTravelListDetailsImgItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final SelectableRoundedImageView imgContent;

  /**
   * Called only from bind once both views are found.
   */
  private UpdaTravelListDetailsImgItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgClose, @NonNull SelectableRoundedImageView imgContent) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgContent = imgContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdaTravelListDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdaTravelListDetailsImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout root; attaching to parent
    // afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.upda_travel_list_details_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdaTravelListDetailsImgItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // img_close is checked first, so if both views are missing the message names img_close, not
    // img_content.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_content;
      SelectableRoundedImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new UpdaTravelListDetailsImgItemBinding((FrameLayout) rootView, imgClose, imgContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
