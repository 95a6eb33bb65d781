/*
 * Binds one ranking row layout whose LinearLayout root must contain six children: an ImageView, a
 * RoundImageView and four TextViews. inflate creates the tree and passes it to bind. bind looks up
 * each child by id, stops at the first one it cannot find, and throws with that child's name;
 * otherwise it builds a binding whose fields are all non-null.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.RoundImageView;

public final class AdDebugSystemRankingPeopleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once by the constructor from a non-null lookup result, like every other view field here.
   */
  @NonNull
  public final ImageView ivAdRankingPeopleRemark;

  @NonNull
  public final RoundImageView rivAdRankingPeopleHead;

  @NonNull
  public final TextView tvAdRankingPeopleAtitle;

  @NonNull
  public final TextView tvAdRankingPeopleDays;

  @NonNull
  public final TextView tvAdRankingPeopleName;

  @NonNull
  public final TextView tvAdRankingPeopleRemark;

  /**
   * Only bind constructs a binding, and only after all six lookups have succeeded.
   */
  private AdDebugSystemRankingPeopleItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAdRankingPeopleRemark,
      @NonNull RoundImageView rivAdRankingPeopleHead,
      @NonNull TextView tvAdRankingPeopleAtitle, @NonNull TextView tvAdRankingPeopleDays,
      @NonNull TextView tvAdRankingPeopleName, @NonNull TextView tvAdRankingPeopleRemark) {
    this.rootView = rootView;
    this.ivAdRankingPeopleRemark = ivAdRankingPeopleRemark;
    this.rivAdRankingPeopleHead = rivAdRankingPeopleHead;
    this.tvAdRankingPeopleAtitle = tvAdRankingPeopleAtitle;
    this.tvAdRankingPeopleDays = tvAdRankingPeopleDays;
    this.tvAdRankingPeopleName = tvAdRankingPeopleName;
    this.tvAdRankingPeopleRemark = tvAdRankingPeopleRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdDebugSystemRankingPeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDebugSystemRankingPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the row's root, and parent serves only for layout
    // params. Attaching, when requested, happens next with addView.
    View root = inflater.inflate(R.layout.ad_debug_system_ranking_people_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDebugSystemRankingPeopleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are checked in this order. If both rivAdRankingPeopleHead's id and
      // tv_ad_ranking_people_name are absent, the block breaks at riv_ad_ranking_people_head,
      // since it comes second, and only that id is reported.
      id = R.id.iv_ad_ranking_people_remark;
      ImageView ivAdRankingPeopleRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivAdRankingPeopleRemark == null) {
        break missingId;
      }

      id = R.id.riv_ad_ranking_people_head;
      RoundImageView rivAdRankingPeopleHead = ViewBindings.findChildViewById(rootView, id);
      if (rivAdRankingPeopleHead == null) {
        break missingId;
      }

      id = R.id.tv_ad_ranking_people_atitle;
      TextView tvAdRankingPeopleAtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRankingPeopleAtitle == null) {
        break missingId;
      }

      id = R.id.tv_ad_ranking_people_days;
      TextView tvAdRankingPeopleDays = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRankingPeopleDays == null) {
        break missingId;
      }

      id = R.id.tv_ad_ranking_people_name;
      TextView tvAdRankingPeopleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRankingPeopleName == null) {
        break missingId;
      }

      id = R.id.tv_ad_ranking_people_remark;
      TextView tvAdRankingPeopleRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvAdRankingPeopleRemark == null) {
        break missingId;
      }

      // The cast requires the row root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new AdDebugSystemRankingPeopleItemBinding((LinearLayout) rootView,
          ivAdRankingPeopleRemark, rivAdRankingPeopleHead, tvAdRankingPeopleAtitle,
          tvAdRankingPeopleDays, tvAdRankingPeopleName, tvAdRankingPeopleRemark);
    }
    // Reached only by a break, with id holding the first child not found. Its resource name makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
