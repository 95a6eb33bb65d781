/*
 * Maps the recycler_share_item layout, a LinearLayout root, to a holder that exposes its AppCompat
 * image and text views as final fields. The inflate overloads produce the root view and defer to
 * bind. bind finds both children by id and either returns the holder or throws, naming the first
 * id it failed to find.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class RecyclerShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivShareItemImage;

  @NonNull
  public final AppCompatTextView tvShareItemName;

  private RecyclerShareItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivShareItemImage, @NonNull AppCompatTextView tvShareItemName) {
    this.rootView = rootView;
    this.ivShareItemImage = ivShareItemImage;
    this.tvShareItemName = tvShareItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so bind receives the root rather than the
    // parent. Attaching follows only when the caller requests it.
    View root = inflater.inflate(R.layout.recycler_share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerShareItemBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      // iv_share_item_image is checked before tv_share_item_name, so a layout lacking both reports
      // the image id.
      AppCompatImageView ivShareItemImage = ViewBindings.findChildViewById(rootView, R.id.iv_share_item_image);
      if (ivShareItemImage == null) {
        id = R.id.iv_share_item_image;
        break missingId;
      }

      AppCompatTextView tvShareItemName = ViewBindings.findChildViewById(rootView, R.id.tv_share_item_name);
      if (tvShareItemName == null) {
        id = R.id.tv_share_item_name;
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new RecyclerShareItemBinding((LinearLayout) rootView, ivShareItemImage,
          tvShareItemName);
    }
    // The id is turned into its resource name only on failure, which puts a readable name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
