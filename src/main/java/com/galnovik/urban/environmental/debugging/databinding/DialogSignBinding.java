/*
 * Wraps the inflated dialog_sign layout: a RelativeLayout root holding a sign button TextView, a
 * FrameLayout content area, close and level ImageViews, and a content TextView. Both inflate paths
 * end in bind, which checks the five ids one by one. It builds the binding only when every view is
 * present, so all five public fields are set on any returned instance.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogSignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSign;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final TextView tvContent;

  private DialogSignBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSign,
      @NonNull FrameLayout flContent, @NonNull ImageView imgClose, @NonNull ImageView imgLevel,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnSign = btnSign;
    this.flContent = flContent;
    this.imgClose = imgClose;
    this.imgLevel = imgLevel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached even when a parent is passed; the parent only shapes the root's layout
    // parameters. Attaching is left to addView, so the same root reaches bind either way.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this fixed order. With both btn_sign and img_close absent, the exception
      // names btn_sign, because the block is left at the first failure.
      id = R.id.btn_sign;
      TextView btnSign = ViewBindings.findChildViewById(rootView, id);
      if (btnSign == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_level;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Casting requires a RelativeLayout root. Any other root type ends in ClassCastException
      // after all lookups have passed.
      return new DialogSignBinding((RelativeLayout) rootView, btnSign, flContent, imgClose, imgLevel,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
