/*
 * Binds the activity_guide layout: a RelativeLayout root holding the imgGulide image and the
 * tvJump text view. inflate creates the view tree and delegates to bind. bind looks up each child
 * by ID in a fixed order and stops at the first one absent. The exception names that ID's resource
 * name, so a layout edit that removes or renames a view fails when bind runs rather than when the
 * field is later used.
 */
package com.galnovik.urban.environmental.protection.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.protection.R;

/**
 * 引导页
 * <p>
 */
public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGulide;

  @NonNull
  public final TextView tvJump;

  private ActivityGuideBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGulide,
      @NonNull TextView tvJump) {
    this.rootView = rootView;
    this.imgGulide = imgGulide;
    this.tvJump = tvJump;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so bind always gets the layout's own
    // root and not parent.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the ID that was not
    // found, for the message below.
    missingId: {
      id = R.id.img_gulide;
      ImageView imgGulide = ViewBindings.findChildViewById(rootView, id);
      if (imgGulide == null) {
        break missingId;
      }

      id = R.id.tv_jump;
      TextView tvJump = ViewBindings.findChildViewById(rootView, id);
      if (tvJump == null) {
        break missingId;
      }

      return new ActivityGuideBinding((RelativeLayout) rootView, imgGulide, tvJump);
    }
    // Reached only through a break. getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
