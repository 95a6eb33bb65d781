/*
 * Holds typed references to the views of the item_debug_hr_system_home_child_onb row: one
 * ImageView, seven TextViews and the LinearLayout root. inflate builds the row and calls bind, and
 * bind can also wrap a row view built elsewhere. bind checks every required child in a fixed order
 * and stops at the first one that is absent. An instance therefore exists only when all eight
 * child views were found, and the public fields can be used without null checks.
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

public final class ItemDebugHrSystemHomeChildOnbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemDebugHrSystemHomeChildPhone;

  /**
   * This is the root view itself, assigned by bind from the same cast as rootView. Setting its
   * properties changes the whole row.
   */
  @NonNull
  public final LinearLayout llItemDebugChildRoot;

  @NonNull
  public final TextView tvItemDebugChildOnbDegree;

  @NonNull
  public final TextView tvItemDebugChildOnbJointime;

  @NonNull
  public final TextView tvItemDebugChildOnbName;

  @NonNull
  public final TextView tvItemDebugChildOnbPosts;

  @NonNull
  public final TextView tvItemDebugChildOnbSeniority;

  @NonNull
  public final TextView tvItemDebugChildOnbSex;

  @NonNull
  public final TextView tvItemDebugChildOnbYears;

  /**
   * Private, so bind is the only creator, and it has already confirmed that each argument is
   * present.
   */
  private ItemDebugHrSystemHomeChildOnbBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemDebugHrSystemHomeChildPhone,
      @NonNull LinearLayout llItemDebugChildRoot, @NonNull TextView tvItemDebugChildOnbDegree,
      @NonNull TextView tvItemDebugChildOnbJointime, @NonNull TextView tvItemDebugChildOnbName,
      @NonNull TextView tvItemDebugChildOnbPosts, @NonNull TextView tvItemDebugChildOnbSeniority,
      @NonNull TextView tvItemDebugChildOnbSex, @NonNull TextView tvItemDebugChildOnbYears) {
    this.rootView = rootView;
    this.itemDebugHrSystemHomeChildPhone = itemDebugHrSystemHomeChildPhone;
    this.llItemDebugChildRoot = llItemDebugChildRoot;
    this.tvItemDebugChildOnbDegree = tvItemDebugChildOnbDegree;
    this.tvItemDebugChildOnbJointime = tvItemDebugChildOnbJointime;
    this.tvItemDebugChildOnbName = tvItemDebugChildOnbName;
    this.tvItemDebugChildOnbPosts = tvItemDebugChildOnbPosts;
    this.tvItemDebugChildOnbSeniority = tvItemDebugChildOnbSeniority;
    this.tvItemDebugChildOnbSex = tvItemDebugChildOnbSex;
    this.tvItemDebugChildOnbYears = tvItemDebugChildOnbYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugHrSystemHomeChildOnbBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the row's root layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugHrSystemHomeChildOnbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here. When attachToParent is true, parent.addView runs afterwards,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_debug_hr_system_home_child_onb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugHrSystemHomeChildOnbBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the ID of the first view that was not
    // found. The error message is built from it.
    int id;
    missingId: {
      // Lookups run in this order: image, degree, jointime, name, posts, seniority, sex, years.
      // Only the first absent view is reported, even if several are absent.
      id = R.id.item_debug_hr_system_home_child_phone;
      ImageView itemDebugHrSystemHomeChildPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemDebugHrSystemHomeChildPhone == null) {
        break missingId;
      }

      // The root doubles as this field. The cast throws ClassCastException for a non-LinearLayout
      // root, but only after the image lookup has passed.
      LinearLayout llItemDebugChildRoot = (LinearLayout) rootView;

      id = R.id.tv_item_debug_child_onb_degree;
      TextView tvItemDebugChildOnbDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildOnbDegree == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_child_onb_jointime;
      TextView tvItemDebugChildOnbJointime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildOnbJointime == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_child_onb_name;
      TextView tvItemDebugChildOnbName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildOnbName == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_child_onb_posts;
      TextView tvItemDebugChildOnbPosts = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildOnbPosts == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_child_onb_seniority;
      TextView tvItemDebugChildOnbSeniority = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildOnbSeniority == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_child_onb_sex;
      TextView tvItemDebugChildOnbSex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildOnbSex == null) {
        break missingId;
      }

      id = R.id.tv_item_debug_child_onb_years;
      TextView tvItemDebugChildOnbYears = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDebugChildOnbYears == null) {
        break missingId;
      }

      // Reached only when all seven text lookups and the image lookup returned non-null views.
      return new ItemDebugHrSystemHomeChildOnbBinding((LinearLayout) rootView,
          itemDebugHrSystemHomeChildPhone, llItemDebugChildRoot, tvItemDebugChildOnbDegree,
          tvItemDebugChildOnbJointime, tvItemDebugChildOnbName, tvItemDebugChildOnbPosts,
          tvItemDebugChildOnbSeniority, tvItemDebugChildOnbSex, tvItemDebugChildOnbYears);
    }
    // Example: every view except tv_item_debug_child_onb_posts is present. The break happens with
    // id equal to R.id.tv_item_debug_child_onb_posts, so the message ends with
    // id/tv_item_debug_child_onb_posts, and the seniority, sex and years lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
