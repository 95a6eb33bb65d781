/*
 * Wraps one inflated list-item layout so callers can reach its nine required children through
 * typed fields instead of repeated id lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind finds each child by id and only then calls the
 * private constructor. If any child is absent, bind throws an exception that names it, so a
 * returned binding never holds a null field, and getRoot hands back the same RelativeLayout that
 * bind received.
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
import com.galnovik.urban.environmental.debugging.view.ProjectDebugInfoNewsView;
import com.galnovik.urban.environmental.debugging.view.ratingstar.RatingStarView;
import com.mcxtzhang.indexlib.view.flowlayout.FlowLayout;

public final class AdDebugSystemPeopleHomeListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor from a lookup that bind has already
   * checked for null, so callers can use it directly without a null test.
   */
  @NonNull
  public final FlowLayout flDebugSystemPeopleHomeListItemLable;

  @NonNull
  public final ImageView ivDebugSystemPeopleHomeListItemCall;

  @NonNull
  public final ImageView ivDebugSystemPeopleHomeListItemType;

  @NonNull
  public final LinearLayout llDebugSystemPeopleHomeListItemContent;

  @NonNull
  public final ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemAtitle;

  @NonNull
  public final ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemExperience;

  @NonNull
  public final ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemIncome;

  @NonNull
  public final RatingStarView rsvDebugSystemPeopleHomeListItemStart;

  @NonNull
  public final TextView tvDebugSystemPeopleHomeListItemName;

  /**
   * Private so that instances come only from bind, after every required child has been found.
   */
  private AdDebugSystemPeopleHomeListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout flDebugSystemPeopleHomeListItemLable,
      @NonNull ImageView ivDebugSystemPeopleHomeListItemCall,
      @NonNull ImageView ivDebugSystemPeopleHomeListItemType,
      @NonNull LinearLayout llDebugSystemPeopleHomeListItemContent,
      @NonNull ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemAtitle,
      @NonNull ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemExperience,
      @NonNull ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemIncome,
      @NonNull RatingStarView rsvDebugSystemPeopleHomeListItemStart,
      @NonNull TextView tvDebugSystemPeopleHomeListItemName) {
    this.rootView = rootView;
    this.flDebugSystemPeopleHomeListItemLable = flDebugSystemPeopleHomeListItemLable;
    this.ivDebugSystemPeopleHomeListItemCall = ivDebugSystemPeopleHomeListItemCall;
    this.ivDebugSystemPeopleHomeListItemType = ivDebugSystemPeopleHomeListItemType;
    this.llDebugSystemPeopleHomeListItemContent = llDebugSystemPeopleHomeListItemContent;
    this.mvDebugSystemPeopleHomeListItemAtitle = mvDebugSystemPeopleHomeListItemAtitle;
    this.mvDebugSystemPeopleHomeListItemExperience = mvDebugSystemPeopleHomeListItemExperience;
    this.mvDebugSystemPeopleHomeListItemIncome = mvDebugSystemPeopleHomeListItemIncome;
    this.rsvDebugSystemPeopleHomeListItemStart = rsvDebugSystemPeopleHomeListItemStart;
    this.tvDebugSystemPeopleHomeListItemName = tvDebugSystemPeopleHomeListItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact object passed to bind, typed as RelativeLayout because bind cast it to
    // that type.
    return rootView;
  }

  @NonNull
  public static AdDebugSystemPeopleHomeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, so whoever adds it to one
    // later must supply or accept default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDebugSystemPeopleHomeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params and the call returns the
    // layout's own root. Passing true would return parent instead, and bind would then search the
    // wrong view.
    View root = inflater.inflate(R.layout.ad_debug_system_people_home_list_item, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the same root object is both added to parent
      // and handed to bind.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root is already
    // in parent.
    return bind(root);
  }

  @NonNull
  public static AdDebugSystemPeopleHomeListItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first absent child
      // in this order is reported. For example, if both the call and the type images are absent,
      // the block breaks at iv_debug_system_people_home_list_item_call and the message names that
      // id.
      id = R.id.fl_debug_system_people_home_list_item_lable;
      FlowLayout flDebugSystemPeopleHomeListItemLable = ViewBindings.findChildViewById(rootView, id);
      if (flDebugSystemPeopleHomeListItemLable == null) {
        break missingId;
      }

      id = R.id.iv_debug_system_people_home_list_item_call;
      ImageView ivDebugSystemPeopleHomeListItemCall = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemPeopleHomeListItemCall == null) {
        break missingId;
      }

      id = R.id.iv_debug_system_people_home_list_item_type;
      ImageView ivDebugSystemPeopleHomeListItemType = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemPeopleHomeListItemType == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_people_home_list_item_content;
      LinearLayout llDebugSystemPeopleHomeListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemPeopleHomeListItemContent == null) {
        break missingId;
      }

      id = R.id.mv_debug_system_people_home_list_item_atitle;
      ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemAtitle = ViewBindings.findChildViewById(rootView, id);
      if (mvDebugSystemPeopleHomeListItemAtitle == null) {
        break missingId;
      }

      id = R.id.mv_debug_system_people_home_list_item_experience;
      ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemExperience = ViewBindings.findChildViewById(rootView, id);
      if (mvDebugSystemPeopleHomeListItemExperience == null) {
        break missingId;
      }

      id = R.id.mv_debug_system_people_home_list_item_income;
      ProjectDebugInfoNewsView mvDebugSystemPeopleHomeListItemIncome = ViewBindings.findChildViewById(rootView, id);
      if (mvDebugSystemPeopleHomeListItemIncome == null) {
        break missingId;
      }

      id = R.id.rsv_debug_system_people_home_list_item_start;
      RatingStarView rsvDebugSystemPeopleHomeListItemStart = ViewBindings.findChildViewById(rootView, id);
      if (rsvDebugSystemPeopleHomeListItemStart == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_people_home_list_item_name;
      TextView tvDebugSystemPeopleHomeListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleHomeListItemName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a different root type throws
      // ClassCastException here even when every child was found.
      return new AdDebugSystemPeopleHomeListItemBinding((RelativeLayout) rootView,
          flDebugSystemPeopleHomeListItemLable, ivDebugSystemPeopleHomeListItemCall,
          ivDebugSystemPeopleHomeListItemType, llDebugSystemPeopleHomeListItemContent,
          mvDebugSystemPeopleHomeListItemAtitle, mvDebugSystemPeopleHomeListItemExperience,
          mvDebugSystemPeopleHomeListItemIncome, rsvDebugSystemPeopleHomeListItemStart,
          tvDebugSystemPeopleHomeListItemName);
    }
    // Reached only through a break. getResourceName turns the int left in id into its full
    // resource name, so a missing name TextView yields a message ending with the resource name of
    // tv_debug_system_people_home_list_item_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
