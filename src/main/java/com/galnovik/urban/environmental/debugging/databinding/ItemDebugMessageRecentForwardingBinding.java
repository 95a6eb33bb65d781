/*
 * Holds typed references to the item_debug_message_recent_forwarding row, which has an image and a
 * name text under a LinearLayoutCompat root. inflate creates the row and passes it to bind, and
 * bind can also wrap a row view built elsewhere. bind finds both children before building the
 * binding, so its two public fields are never null.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ItemDebugMessageRecentForwardingBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivDebugMessageRecentForwardingUserImage;

  @NonNull
  public final AppCompatTextView tvDebugMessageRecentForwardingUserName;

  /**
   * Private, so bind is the only creator, after both views have been found.
   */
  private ItemDebugMessageRecentForwardingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivDebugMessageRecentForwardingUserImage,
      @NonNull AppCompatTextView tvDebugMessageRecentForwardingUserName) {
    this.rootView = rootView;
    this.ivDebugMessageRecentForwardingUserImage = ivDebugMessageRecentForwardingUserImage;
    this.tvDebugMessageRecentForwardingUserName = tvDebugMessageRecentForwardingUserName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugMessageRecentForwardingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugMessageRecentForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; addView below does it on request. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_debug_message_recent_forwarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugMessageRecentForwardingBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_debug_message_recent_forwarding_user_image;
      AppCompatImageView ivDebugMessageRecentForwardingUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugMessageRecentForwardingUserImage == null) {
        break missingId;
      }

      id = R.id.tv_debug_message_recent_forwarding_user_name;
      AppCompatTextView tvDebugMessageRecentForwardingUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugMessageRecentForwardingUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat. That check
      // only happens after both lookups succeed.
      return new ItemDebugMessageRecentForwardingBinding((LinearLayoutCompat) rootView, ivDebugMessageRecentForwardingUserImage, tvDebugMessageRecentForwardingUserName);
    }
    // Example: the image is present but the name text is not. The break then leaves id equal to
    // R.id.tv_debug_message_recent_forwarding_user_name, and the message ends with
    // id/tv_debug_message_recent_forwarding_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
