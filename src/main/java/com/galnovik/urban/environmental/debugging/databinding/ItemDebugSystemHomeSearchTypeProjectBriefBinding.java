/*
 * Binds the item_debug_system_home_search_type_project_brief layout: a LinearLayout root holding a
 * nested LinearLayout, a RoundImageView, five TextViews and a plain View. Both inflate overloads
 * end in bind. bind checks eight child ids in a fixed order and throws NullPointerException naming
 * the first missing one. Six of those ids are the same as in the knowledge binding. Only the date
 * and user text views use ids of their own, so the two layouts can share view-filling code for the
 * common fields.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.RoundImageView;

public final class ItemDebugSystemHomeSearchTypeProjectBriefBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout llDebugSysteSerachType;

  @NonNull
  public final RoundImageView rivDebugSysteSerachHead;

  /**
   * Looked up by tv_debug_syste_serach_project_brief_date, an id that neither of the other two
   * search-type bindings uses.
   */
  @NonNull
  public final TextView tvDebugSysteSerachProjectBriefDate;

  @NonNull
  public final TextView tvDebugSysteSerachProjectBriefUser;

  @NonNull
  public final TextView tvDebugSysteSerachTitle;

  @NonNull
  public final TextView tvDebugSysteSerachType;

  @NonNull
  public final TextView tvDebugSysteSerachTypeMore;

  /**
   * Declared only as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View viewDebugSysteSerachLine;

  /**
   * Private. Arguments arrive in the same order bind finds them, each already checked for null.
   */
  private ItemDebugSystemHomeSearchTypeProjectBriefBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDebugSysteSerachType,
      @NonNull RoundImageView rivDebugSysteSerachHead,
      @NonNull TextView tvDebugSysteSerachProjectBriefDate,
      @NonNull TextView tvDebugSysteSerachProjectBriefUser,
      @NonNull TextView tvDebugSysteSerachTitle, @NonNull TextView tvDebugSysteSerachType,
      @NonNull TextView tvDebugSysteSerachTypeMore, @NonNull View viewDebugSysteSerachLine) {
    this.rootView = rootView;
    this.llDebugSysteSerachType = llDebugSysteSerachType;
    this.rivDebugSysteSerachHead = rivDebugSysteSerachHead;
    this.tvDebugSysteSerachProjectBriefDate = tvDebugSysteSerachProjectBriefDate;
    this.tvDebugSysteSerachProjectBriefUser = tvDebugSysteSerachProjectBriefUser;
    this.tvDebugSysteSerachTitle = tvDebugSysteSerachTitle;
    this.tvDebugSysteSerachType = tvDebugSysteSerachType;
    this.tvDebugSysteSerachTypeMore = tvDebugSysteSerachTypeMore;
    this.viewDebugSysteSerachLine = viewDebugSysteSerachLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectBriefBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectBriefBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the view by hand. A non-null
    // parent only supplies layout params. true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_debug_system_home_search_type_project_brief, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectBriefBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups stop at the first miss. For example, if tv_debug_syste_serach_project_brief_user is
    // missing, the first three lookups succeed, id stays at that id, and the last four are
    // skipped.
    missingId: {
      id = R.id.ll_debug_syste_serach_type;
      LinearLayout llDebugSysteSerachType = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSysteSerachType == null) {
        break missingId;
      }

      id = R.id.riv_debug_syste_serach_head;
      // Must be a RoundImageView or a subclass, or the assignment throws ClassCastException before
      // the null check.
      RoundImageView rivDebugSysteSerachHead = ViewBindings.findChildViewById(rootView, id);
      if (rivDebugSysteSerachHead == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_project_brief_date;
      TextView tvDebugSysteSerachProjectBriefDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachProjectBriefDate == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_project_brief_user;
      TextView tvDebugSysteSerachProjectBriefUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachProjectBriefUser == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_title;
      TextView tvDebugSysteSerachTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachTitle == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_type;
      TextView tvDebugSysteSerachType = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachType == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_type_more;
      TextView tvDebugSysteSerachTypeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachTypeMore == null) {
        break missingId;
      }

      id = R.id.view_debug_syste_serach_line;
      View viewDebugSysteSerachLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSysteSerachLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, even after all eight
      // children were found.
      return new ItemDebugSystemHomeSearchTypeProjectBriefBinding((LinearLayout) rootView,
          llDebugSysteSerachType, rivDebugSysteSerachHead, tvDebugSysteSerachProjectBriefDate,
          tvDebugSysteSerachProjectBriefUser, tvDebugSysteSerachTitle, tvDebugSysteSerachType,
          tvDebugSysteSerachTypeMore, viewDebugSysteSerachLine);
    }
    // The resource name is built only on failure, so a successful bind never reads the id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
