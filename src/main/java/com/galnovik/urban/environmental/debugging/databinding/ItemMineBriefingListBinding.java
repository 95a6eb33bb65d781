/*
 * Gives typed access to the views of the item_mine_briefing_list layout, whose root is an
 * EasySwipeMenuLayout. Both inflate overloads end in bind, and bind calls the private constructor
 * only after all nine child views are found. If one is missing, bind throws instead of returning a
 * partial binding. The object holds only final references to those views, so a caller can keep it
 * with the row view and reuse it without looking views up again.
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
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

/**
 * Only bind creates instances, through the private constructor, so every public field of an
 * existing binding refers to a view that was found in the layout.
 */
public final class ItemMineBriefingListBinding implements ViewBinding {
  /**
   * Typed as EasySwipeMenuLayout rather than View so that getRoot can return it and callers need
   * no cast.
   */
  @NonNull
  private final EasySwipeMenuLayout rootView;

  @NonNull
  public final ImageView ivIssueBriefReportDelete;

  @NonNull
  public final ImageView ivMineBriefingCg;

  @NonNull
  public final LinearLayout llMineBriefingRightContent;

  @NonNull
  public final RelativeLayout rlMineBriefingContent;

  @NonNull
  public final TextView tvMineBulletinItemFinish;

  @NonNull
  public final TextView tvMineBulletinItemStatus;

  @NonNull
  public final TextView tvMineBulletinItemTime;

  @NonNull
  public final TextView tvMineBulletinItemTitle;

  @NonNull
  public final TextView tvMineBulletinItemUploadUser;

  private ItemMineBriefingListBinding(@NonNull EasySwipeMenuLayout rootView,
      @NonNull ImageView ivIssueBriefReportDelete, @NonNull ImageView ivMineBriefingCg,
      @NonNull LinearLayout llMineBriefingRightContent,
      @NonNull RelativeLayout rlMineBriefingContent,
      @NonNull TextView tvMineBulletinItemFinish, @NonNull TextView tvMineBulletinItemStatus,
      @NonNull TextView tvMineBulletinItemTime, @NonNull TextView tvMineBulletinItemTitle,
      @NonNull TextView tvMineBulletinItemUploadUser) {
    this.rootView = rootView;
    this.ivIssueBriefReportDelete = ivIssueBriefReportDelete;
    this.ivMineBriefingCg = ivMineBriefingCg;
    this.llMineBriefingRightContent = llMineBriefingRightContent;
    this.rlMineBriefingContent = rlMineBriefingContent;
    this.tvMineBulletinItemFinish = tvMineBulletinItemFinish;
    this.tvMineBulletinItemStatus = tvMineBulletinItemStatus;
    this.tvMineBulletinItemTime = tvMineBulletinItemTime;
    this.tvMineBulletinItemTitle = tvMineBulletinItemTitle;
    this.tvMineBulletinItemUploadUser = tvMineBulletinItemUploadUser;
  }

  /**
   * Narrows the View return type of ViewBinding to EasySwipeMenuLayout and returns the same root
   * instance on every call.
   */
  @Override
  @NonNull
  public EasySwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineBriefingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the XML root get no LayoutParams from a
    // container, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineBriefingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that LayoutInflater uses parent only to build LayoutParams for the root.
    // LayoutInflater would return parent itself if this were true, so attaching is done below and
    // root is always the layout's own root.
    View root = inflater.inflate(R.layout.item_mine_briefing_list, parent, false);
    // parent must not be null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child id throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ItemMineBriefingListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in field order. For example, if both the status and title views are missing,
      // the exception names tv_mine_bulletin_item_status because that view is checked first.
      id = R.id.iv_issue_brief_report_delete;
      ImageView ivIssueBriefReportDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivIssueBriefReportDelete == null) {
        break missingId;
      }

      id = R.id.iv_mine_briefing_cg;
      ImageView ivMineBriefingCg = ViewBindings.findChildViewById(rootView, id);
      if (ivMineBriefingCg == null) {
        break missingId;
      }

      id = R.id.ll_mine_briefing_right_content;
      LinearLayout llMineBriefingRightContent = ViewBindings.findChildViewById(rootView, id);
      if (llMineBriefingRightContent == null) {
        break missingId;
      }

      id = R.id.rl_mine_briefing_content;
      RelativeLayout rlMineBriefingContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMineBriefingContent == null) {
        break missingId;
      }

      id = R.id.tv_mine_bulletin_item_finish;
      TextView tvMineBulletinItemFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBulletinItemFinish == null) {
        break missingId;
      }

      id = R.id.tv_mine_bulletin_item_status;
      TextView tvMineBulletinItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBulletinItemStatus == null) {
        break missingId;
      }

      id = R.id.tv_mine_bulletin_item_time;
      TextView tvMineBulletinItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBulletinItemTime == null) {
        break missingId;
      }

      id = R.id.tv_mine_bulletin_item_title;
      TextView tvMineBulletinItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBulletinItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_mine_bulletin_item_upload_user;
      TextView tvMineBulletinItemUploadUser = ViewBindings.findChildViewById(rootView, id);
      if (tvMineBulletinItemUploadUser == null) {
        break missingId;
      }

      // The cast needs the layout root to be an EasySwipeMenuLayout. Any other root type throws
      // ClassCastException here, and only after every child was found.
      return new ItemMineBriefingListBinding((EasySwipeMenuLayout) rootView,
          ivIssueBriefReportDelete, ivMineBriefingCg, llMineBriefingRightContent,
          rlMineBriefingContent, tvMineBulletinItemFinish, tvMineBulletinItemStatus,
          tvMineBulletinItemTime, tvMineBulletinItemTitle, tvMineBulletinItemUploadUser);
    }
    // getResourceName returns the id in package:type/entry form, so the message shows the id's
    // name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
