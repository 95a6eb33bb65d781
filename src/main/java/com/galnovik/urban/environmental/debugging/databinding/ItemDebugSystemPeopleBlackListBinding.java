/*
 * Binds the item_debug_system_people_black_list layout, rooted in a RelativeLayout, to six typed
 * children: two ImageViews, a LinearLayout, two ProjectDebugInfoNewsView instances and a TextView.
 * Either inflate overload passes the new root to bind, which searches for each child by id in
 * declaration order. It builds the holder only when all six are found; otherwise it stops at the
 * first absent one and throws with that id's resource name, so a returned instance never holds a
 * null field.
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

public final class ItemDebugSystemPeopleBlackListBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot returns it with that narrower type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDebugSystemPeopleBlackListItemCall;

  @NonNull
  public final ImageView ivDebugSystemPeopleBlackListItemType;

  @NonNull
  public final LinearLayout llDebugSystemPeopleBlackListItemContent;

  @NonNull
  public final ProjectDebugInfoNewsView mvDebugSystemPeopleBlackListItemAtitle;

  @NonNull
  public final ProjectDebugInfoNewsView mvDebugSystemPeopleBlackListItemIncome;

  @NonNull
  public final TextView tvDebugSystemPeopleBlackListItemName;

  /**
   * Only bind calls this, after every child lookup has returned non-null.
   */
  private ItemDebugSystemPeopleBlackListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDebugSystemPeopleBlackListItemCall,
      @NonNull ImageView ivDebugSystemPeopleBlackListItemType,
      @NonNull LinearLayout llDebugSystemPeopleBlackListItemContent,
      @NonNull ProjectDebugInfoNewsView mvDebugSystemPeopleBlackListItemAtitle,
      @NonNull ProjectDebugInfoNewsView mvDebugSystemPeopleBlackListItemIncome,
      @NonNull TextView tvDebugSystemPeopleBlackListItemName) {
    this.rootView = rootView;
    this.ivDebugSystemPeopleBlackListItemCall = ivDebugSystemPeopleBlackListItemCall;
    this.ivDebugSystemPeopleBlackListItemType = ivDebugSystemPeopleBlackListItemType;
    this.llDebugSystemPeopleBlackListItemContent = llDebugSystemPeopleBlackListItemContent;
    this.mvDebugSystemPeopleBlackListItemAtitle = mvDebugSystemPeopleBlackListItemAtitle;
    this.mvDebugSystemPeopleBlackListItemIncome = mvDebugSystemPeopleBlackListItemIncome;
    this.tvDebugSystemPeopleBlackListItemName = tvDebugSystemPeopleBlackListItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemPeopleBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemPeopleBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. A given parent only supplies
    // layout params, and the addView call below attaches the view.
    View root = inflater.inflate(R.layout.item_debug_system_people_black_list, parent, false);
    // Requires a non-null parent here, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemPeopleBlackListBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id to report it.
    int id;
    missingId: {
      // Each step records its id before the lookup, so a break leaves id naming exactly the view
      // that was not found.
      id = R.id.iv_debug_system_people_black_list_item_call;
      ImageView ivDebugSystemPeopleBlackListItemCall = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemPeopleBlackListItemCall == null) {
        break missingId;
      }

      id = R.id.iv_debug_system_people_black_list_item_type;
      ImageView ivDebugSystemPeopleBlackListItemType = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSystemPeopleBlackListItemType == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_people_black_list_item_content;
      LinearLayout llDebugSystemPeopleBlackListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemPeopleBlackListItemContent == null) {
        break missingId;
      }

      id = R.id.mv_debug_system_people_black_list_item_atitle;
      // The generic lookup result is cast to ProjectDebugInfoNewsView at this assignment. A view
      // with this id but of another class throws ClassCastException rather than breaking out.
      ProjectDebugInfoNewsView mvDebugSystemPeopleBlackListItemAtitle = ViewBindings.findChildViewById(rootView, id);
      if (mvDebugSystemPeopleBlackListItemAtitle == null) {
        break missingId;
      }

      id = R.id.mv_debug_system_people_black_list_item_income;
      ProjectDebugInfoNewsView mvDebugSystemPeopleBlackListItemIncome = ViewBindings.findChildViewById(rootView, id);
      if (mvDebugSystemPeopleBlackListItemIncome == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_people_black_list_item_name;
      TextView tvDebugSystemPeopleBlackListItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleBlackListItemName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a view that is not a
      // RelativeLayout.
      return new ItemDebugSystemPeopleBlackListBinding((RelativeLayout) rootView,
          ivDebugSystemPeopleBlackListItemCall, ivDebugSystemPeopleBlackListItemType,
          llDebugSystemPeopleBlackListItemContent, mvDebugSystemPeopleBlackListItemAtitle,
          mvDebugSystemPeopleBlackListItemIncome, tvDebugSystemPeopleBlackListItemName);
    }
    // Reached only by a break; getResourceName gives the package:type/entry form of the failing id
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
