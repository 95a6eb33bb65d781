/*
 * Wraps one inflated briefing list item and exposes its fourteen child views as typed final
 * fields, so a screen or adapter can fill them without repeated lookups. Either inflate overload
 * builds the tree from R.layout.item_debug_system_briefing_list and hands the root to bind.
 * Callers that already hold the inflated view call bind directly. bind finds every required child
 * by id and only then calls the private constructor, or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.RoundImageView;

public final class ItemDebugSystemBriefingListBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it, and every public field
   * below is a view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view whose id matches its name; bind must find all fourteen before
   * constructing, so none of them is null in an instance.
   */
  @NonNull
  public final ImageView ivMineBriefingCg;

  @NonNull
  public final ImageView ivMineBriefingCgYw;

  @NonNull
  public final LinearLayout llDebugSystemBriefingItem;

  @NonNull
  public final LinearLayout llDebugSystemBriefingItemYw;

  /**
   * Typed as RoundImageView, so the layout element with this id must be that class or a subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView rivDebugSystemBriefingItemYw;

  @NonNull
  public final TextView tvBulletinItemFinish;

  @NonNull
  public final TextView tvBulletinItemStatus;

  @NonNull
  public final TextView tvBulletinItemTime;

  @NonNull
  public final TextView tvBulletinItemTimeYw;

  @NonNull
  public final TextView tvBulletinItemTitle;

  @NonNull
  public final TextView tvBulletinItemTitleYw;

  @NonNull
  public final TextView tvBulletinItemUploadUser;

  @NonNull
  public final TextView tvBulletinItemUploadUserYw;

  @NonNull
  public final TextView tvDebugSystemBriefingItemCount;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemDebugSystemBriefingListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivMineBriefingCg, @NonNull ImageView ivMineBriefingCgYw,
      @NonNull LinearLayout llDebugSystemBriefingItem, @NonNull LinearLayout llDebugSystemBriefingItemYw,
      @NonNull RoundImageView rivDebugSystemBriefingItemYw, @NonNull TextView tvBulletinItemFinish,
      @NonNull TextView tvBulletinItemStatus, @NonNull TextView tvBulletinItemTime,
      @NonNull TextView tvBulletinItemTimeYw, @NonNull TextView tvBulletinItemTitle,
      @NonNull TextView tvBulletinItemTitleYw, @NonNull TextView tvBulletinItemUploadUser,
      @NonNull TextView tvBulletinItemUploadUserYw, @NonNull TextView tvDebugSystemBriefingItemCount) {
    this.rootView = rootView;
    this.ivMineBriefingCg = ivMineBriefingCg;
    this.ivMineBriefingCgYw = ivMineBriefingCgYw;
    this.llDebugSystemBriefingItem = llDebugSystemBriefingItem;
    this.llDebugSystemBriefingItemYw = llDebugSystemBriefingItemYw;
    this.rivDebugSystemBriefingItemYw = rivDebugSystemBriefingItemYw;
    this.tvBulletinItemFinish = tvBulletinItemFinish;
    this.tvBulletinItemStatus = tvBulletinItemStatus;
    this.tvBulletinItemTime = tvBulletinItemTime;
    this.tvBulletinItemTimeYw = tvBulletinItemTimeYw;
    this.tvBulletinItemTitle = tvBulletinItemTitle;
    this.tvBulletinItemTitleYw = tvBulletinItemTitleYw;
    this.tvBulletinItemUploadUser = tvBulletinItemUploadUser;
    this.tvBulletinItemUploadUserYw = tvBulletinItemUploadUserYw;
    this.tvDebugSystemBriefingItemCount = tvDebugSystemBriefingItemCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root object on every call; this is the view to hand to a list or item
    // holder.
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemBriefingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated with no container to resolve its layout parameters
    // against and is not attached, so the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemBriefingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so the inflater returns this layout's root rather than
    // the parent; parent is still given so the root receives layout parameters for that parent
    // type.
    View root = inflater.inflate(R.layout.item_debug_system_briefing_list, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root is already inside parent when
    // the exception leaves.
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemBriefingListBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so it still holds the last id tried when a break leaves
    // the block.
    int id;
    // Each step stores its id, looks it up and breaks out on null; success returns from inside the
    // block, so reaching the code after it means a view was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first failure, so only one missing id is
      // reported even if several are absent.
      id = R.id.iv_mine_briefing_cg;
      ImageView ivMineBriefingCg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineBriefingCg == null) {
        break missingId;
      }

      id = R.id.iv_mine_briefing_cg_yw;
      ImageView ivMineBriefingCgYw = ViewBindings.findChildViewById(rootView, id);
      if (ivMineBriefingCgYw == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_briefing_item;
      LinearLayout llDebugSystemBriefingItem = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemBriefingItem == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_briefing_item_yw;
      LinearLayout llDebugSystemBriefingItemYw = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemBriefingItemYw == null) {
        break missingId;
      }

      id = R.id.riv_debug_system_briefing_item_yw;
      RoundImageView rivDebugSystemBriefingItemYw = ViewBindings.findChildViewById(rootView, id);
      if (rivDebugSystemBriefingItemYw == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_item_finish;
      TextView tvBulletinItemFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinItemFinish == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_item_status;
      TextView tvBulletinItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_item_time;
      TextView tvBulletinItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinItemTime == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_item_time_yw;
      TextView tvBulletinItemTimeYw = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinItemTimeYw == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_item_title;
      TextView tvBulletinItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_item_title_yw;
      TextView tvBulletinItemTitleYw = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinItemTitleYw == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_item_upload_user;
      TextView tvBulletinItemUploadUser = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinItemUploadUser == null) {
        break missingId;
      }

      id = R.id.tv_bulletin_item_upload_user_yw;
      TextView tvBulletinItemUploadUserYw = ViewBindings.findChildViewById(rootView, id);
      if (tvBulletinItemUploadUserYw == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_briefing_item_count;
      TextView tvDebugSystemBriefingItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemBriefingItemCount == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the cast requires the layout root to be a RelativeLayout
      // and throws ClassCastException otherwise.
      return new ItemDebugSystemBriefingListBinding((RelativeLayout) rootView, ivMineBriefingCg,
          ivMineBriefingCgYw, llDebugSystemBriefingItem, llDebugSystemBriefingItemYw,
          rivDebugSystemBriefingItemYw, tvBulletinItemFinish, tvBulletinItemStatus, tvBulletinItemTime,
          tvBulletinItemTimeYw, tvBulletinItemTitle, tvBulletinItemTitleYw, tvBulletinItemUploadUser,
          tvBulletinItemUploadUserYw, tvDebugSystemBriefingItemCount);
    }
    // Example: if every view except tv_bulletin_item_status is present, the first six lookups
    // succeed, id is left at R.id.tv_bulletin_item_status, and the message ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
