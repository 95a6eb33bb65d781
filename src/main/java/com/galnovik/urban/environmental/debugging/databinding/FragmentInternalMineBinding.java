/*
 * Keeps typed references to the views of the fragment_internal_mine layout, so callers reach them
 * without repeated lookups. A caller can inflate the layout through either inflate method, and
 * both end in bind, or it can pass an already inflated root straight to bind. bind resolves every
 * required child by id in a fixed order and only then calls the private constructor. As a result,
 * every instance has all fifteen view fields set, and none of them changes afterwards.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.RoundImageView;

public final class FragmentInternalMineBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the root it receives to LinearLayout only after all
   * child lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout aboutUs;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final FrameLayout flClear;

  @NonNull
  public final FrameLayout flCurrLevel;

  @NonNull
  public final FrameLayout flCurrPoint;

  /**
   * The view with id img_head must be a RoundImageView or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imgHead;

  @NonNull
  public final ImageView imgLevel;

  @NonNull
  public final ImageView imgUpdateImg;

  @NonNull
  public final ImageView ivToolbarMineRight;

  @NonNull
  public final Toolbar toolbarMine;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCurrLevel;

  @NonNull
  public final TextView tvCurrPoint;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPosition;

  /**
   * Private, so bind is the only way to create an instance, and each argument has come from a
   * lookup that was checked for null.
   */
  private FragmentInternalMineBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout aboutUs,
      @NonNull TextView btnLogout, @NonNull FrameLayout flClear, @NonNull FrameLayout flCurrLevel,
      @NonNull FrameLayout flCurrPoint, @NonNull RoundImageView imgHead,
      @NonNull ImageView imgLevel, @NonNull ImageView imgUpdateImg,
      @NonNull ImageView ivToolbarMineRight, @NonNull Toolbar toolbarMine, @NonNull TextView tvClear,
      @NonNull TextView tvCurrLevel, @NonNull TextView tvCurrPoint, @NonNull TextView tvName,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.btnLogout = btnLogout;
    this.flClear = flClear;
    this.flCurrLevel = flCurrLevel;
    this.flCurrPoint = flCurrPoint;
    this.imgHead = imgHead;
    this.imgLevel = imgLevel;
    this.imgUpdateImg = imgUpdateImg;
    this.ivToolbarMineRight = ivToolbarMineRight;
    this.toolbarMine = toolbarMine;
    this.tvClear = tvClear;
    this.tvCurrLevel = tvCurrLevel;
    this.tvCurrPoint = tvCurrPoint;
    this.tvName = tvName;
    this.tvPosition = tvPosition;
  }

  /**
   * Returns the view that was passed to bind, so the binding and the view hierarchy share that one
   * object.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root receives no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given. The parent only supplies layout
    // parameters for the root. Attaching happens separately below, so bind always receives the
    // layout's own root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.fragment_internal_mine, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching. On a break, id therefore names exactly the
    // first view that was not found, and views later in the order are never checked.
    missingId: {
      id = R.id.about_us;
      // findChildViewById searches the views below rootView and returns null when nothing matches.
      // The result is assigned to the declared local type, so a matching view of the wrong class
      // throws ClassCastException here instead of breaking out.
      FrameLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.fl_clear;
      FrameLayout flClear = ViewBindings.findChildViewById(rootView, id);
      if (flClear == null) {
        break missingId;
      }

      id = R.id.fl_curr_level;
      FrameLayout flCurrLevel = ViewBindings.findChildViewById(rootView, id);
      if (flCurrLevel == null) {
        break missingId;
      }

      id = R.id.fl_curr_point;
      FrameLayout flCurrPoint = ViewBindings.findChildViewById(rootView, id);
      if (flCurrPoint == null) {
        break missingId;
      }

      id = R.id.img_head;
      RoundImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_level;
      ImageView imgLevel = ViewBindings.findChildViewById(rootView, id);
      if (imgLevel == null) {
        break missingId;
      }

      id = R.id.img_update_img;
      ImageView imgUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateImg == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_mine_right;
      ImageView ivToolbarMineRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarMineRight == null) {
        break missingId;
      }

      id = R.id.toolbar_mine;
      Toolbar toolbarMine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMine == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      // Example: if the layout lacks tv_clear, the ten lookups above succeed and id is left as
      // R.id.tv_clear. The break then skips the constructor, and the thrown message ends with that
      // resource's name.
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_curr_level;
      TextView tvCurrLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrLevel == null) {
        break missingId;
      }

      id = R.id.tv_curr_point;
      TextView tvCurrPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrPoint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views. The root cast happens here,
      // after the children are found.
      return new FragmentInternalMineBinding((LinearLayout) rootView, aboutUs, btnLogout, flClear,
          flCurrLevel, flCurrPoint, imgHead, imgLevel, imgUpdateImg, ivToolbarMineRight,
          toolbarMine, tvClear, tvCurrLevel, tvCurrPoint, tvName, tvPosition);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning, so no binding with an unset field ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
