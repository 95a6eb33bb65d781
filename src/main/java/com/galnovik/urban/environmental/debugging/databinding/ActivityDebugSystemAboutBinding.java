/*
 * Binds the activity_debug_system_about layout: two FrameLayout containers and three TextViews
 * under a LinearLayout root. Construction goes through bind, which is reached directly or through
 * either inflate method. bind resolves the five ids in declaration order and throws on the first
 * one it cannot find, so a returned instance always has every field set.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityDebugSystemAboutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it comes from casting the view handed to bind, so that view must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flDebugSystemAboutWeChat;

  @NonNull
  public final FrameLayout flDebugSystemAboutWebsite;

  @NonNull
  public final TextView tvDebugSystemAboutVersion;

  @NonNull
  public final TextView tvDebugSystemAboutWeChat;

  @NonNull
  public final TextView tvDebugSystemAboutWebsite;

  private ActivityDebugSystemAboutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flDebugSystemAboutWeChat, @NonNull FrameLayout flDebugSystemAboutWebsite,
      @NonNull TextView tvDebugSystemAboutVersion, @NonNull TextView tvDebugSystemAboutWeChat,
      @NonNull TextView tvDebugSystemAboutWebsite) {
    this.rootView = rootView;
    this.flDebugSystemAboutWeChat = flDebugSystemAboutWeChat;
    this.flDebugSystemAboutWebsite = flDebugSystemAboutWebsite;
    this.tvDebugSystemAboutVersion = tvDebugSystemAboutVersion;
    this.tvDebugSystemAboutWeChat = tvDebugSystemAboutWeChat;
    this.tvDebugSystemAboutWebsite = tvDebugSystemAboutWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attachToParent flag is applied by addView, so bind sees the inflated
    // root either way.
    View root = inflater.inflate(R.layout.activity_debug_system_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checks run fl_debug_system_about_we_chat, fl_debug_system_about_website, then the three
    // TextViews; if the first two are present but tv_debug_system_about_version is absent, id
    // equals that id at the break and the last two lookups are skipped.
    missingId: {
      id = R.id.fl_debug_system_about_we_chat;
      FrameLayout flDebugSystemAboutWeChat = ViewBindings.findChildViewById(rootView, id);
      if (flDebugSystemAboutWeChat == null) {
        break missingId;
      }

      id = R.id.fl_debug_system_about_website;
      FrameLayout flDebugSystemAboutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (flDebugSystemAboutWebsite == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_about_version;
      TextView tvDebugSystemAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemAboutVersion == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_about_we_chat;
      TextView tvDebugSystemAboutWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemAboutWeChat == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_about_website;
      TextView tvDebugSystemAboutWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemAboutWebsite == null) {
        break missingId;
      }

      // All five views were found; the constructor stores them unchanged.
      return new ActivityDebugSystemAboutBinding((LinearLayout) rootView, flDebugSystemAboutWeChat,
          flDebugSystemAboutWebsite, tvDebugSystemAboutVersion, tvDebugSystemAboutWeChat,
          tvDebugSystemAboutWebsite);
    }
    // Converts the failing id to its resource name so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
