/*
 * Binds the item_debug_system_home_search_type_knowledge_searing layout: a LinearLayout root
 * holding a nested LinearLayout, a RoundImageView, nine TextViews and a plain View. bind checks
 * all twelve child ids in one fixed order. It builds the binding only when every one is found;
 * otherwise it throws NullPointerException with the resource name of the first missing id. R.id
 * values are global, so names shared with the project-brief and project-data bindings resolve to
 * the same ids. Each layout must still declare those ids itself for its own bind to succeed.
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

public final class ItemDebugSystemHomeSearchTypeKnowledgeSearingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout inside the root, found by id. It is a different object from getRoot(), unlike
   * the root-named field in the child-item binding.
   */
  @NonNull
  public final LinearLayout llDebugSysteSerachType;

  /**
   * Typed as RoundImageView, so the view carrying this id must be that class or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView rivDebugSysteSerachHead;

  @NonNull
  public final TextView tvDebugSysteSerachSharingDate;

  @NonNull
  public final TextView tvDebugSysteSerachSharingPrname;

  @NonNull
  public final TextView tvDebugSysteSerachTitle;

  @NonNull
  public final TextView tvDebugSysteSerachType;

  @NonNull
  public final TextView tvDebugSysteSerachTypeMore;

  @NonNull
  public final TextView tvDebugSysteSharingTypeOne;

  @NonNull
  public final TextView tvDebugSysteSharingTypeTwo;

  @NonNull
  public final TextView tvDebugSystemZsfxBrowse;

  @NonNull
  public final TextView tvDebugSystemZsfxComment;

  /**
   * Declared only as View, so bind accepts any view class for this id.
   */
  @NonNull
  public final View viewDebugSysteSerachLine;

  /**
   * Private. The parameters follow the order of the lookups in bind, and each has been checked for
   * null before this call.
   */
  private ItemDebugSystemHomeSearchTypeKnowledgeSearingBinding(
      @NonNull LinearLayout rootView, @NonNull LinearLayout llDebugSysteSerachType,
      @NonNull RoundImageView rivDebugSysteSerachHead,
      @NonNull TextView tvDebugSysteSerachSharingDate,
      @NonNull TextView tvDebugSysteSerachSharingPrname,
      @NonNull TextView tvDebugSysteSerachTitle, @NonNull TextView tvDebugSysteSerachType,
      @NonNull TextView tvDebugSysteSerachTypeMore, @NonNull TextView tvDebugSysteSharingTypeOne,
      @NonNull TextView tvDebugSysteSharingTypeTwo, @NonNull TextView tvDebugSystemZsfxBrowse,
      @NonNull TextView tvDebugSystemZsfxComment, @NonNull View viewDebugSysteSerachLine) {
    this.rootView = rootView;
    this.llDebugSysteSerachType = llDebugSysteSerachType;
    this.rivDebugSysteSerachHead = rivDebugSysteSerachHead;
    this.tvDebugSysteSerachSharingDate = tvDebugSysteSerachSharingDate;
    this.tvDebugSysteSerachSharingPrname = tvDebugSysteSerachSharingPrname;
    this.tvDebugSysteSerachTitle = tvDebugSysteSerachTitle;
    this.tvDebugSysteSerachType = tvDebugSysteSerachType;
    this.tvDebugSysteSerachTypeMore = tvDebugSysteSerachTypeMore;
    this.tvDebugSysteSharingTypeOne = tvDebugSysteSharingTypeOne;
    this.tvDebugSysteSharingTypeTwo = tvDebugSysteSharingTypeTwo;
    this.tvDebugSystemZsfxBrowse = tvDebugSystemZsfxBrowse;
    this.tvDebugSystemZsfxComment = tvDebugSystemZsfxComment;
    this.viewDebugSysteSerachLine = viewDebugSysteSerachLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeKnowledgeSearingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeKnowledgeSearingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the view by hand. A non-null
    // parent only supplies layout params. true with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_debug_system_home_search_type_knowledge_searing,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeKnowledgeSearingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each of the twelve lookups searches the root's descendants. For example, if
    // tv_debug_system_zsfx_browse is missing, the first nine lookups succeed, id is left at
    // R.id.tv_debug_system_zsfx_browse, and the comment and line lookups are never tried.
    missingId: {
      id = R.id.ll_debug_syste_serach_type;
      LinearLayout llDebugSysteSerachType = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSysteSerachType == null) {
        break missingId;
      }

      id = R.id.riv_debug_syste_serach_head;
      RoundImageView rivDebugSysteSerachHead = ViewBindings.findChildViewById(rootView, id);
      if (rivDebugSysteSerachHead == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_sharing_date;
      TextView tvDebugSysteSerachSharingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachSharingDate == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_sharing_prname;
      TextView tvDebugSysteSerachSharingPrname = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachSharingPrname == null) {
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

      id = R.id.tv_debug_syste_sharing_type_one;
      TextView tvDebugSysteSharingTypeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSharingTypeOne == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_sharing_type_two;
      TextView tvDebugSysteSharingTypeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSharingTypeTwo == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_zsfx_browse;
      TextView tvDebugSystemZsfxBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemZsfxBrowse == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_zsfx_comment;
      TextView tvDebugSystemZsfxComment = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemZsfxComment == null) {
        break missingId;
      }

      id = R.id.view_debug_syste_serach_line;
      // findChildViewById is generic in its return type, so this lookup needs no class of its own
      // and matches whatever view has the id.
      View viewDebugSysteSerachLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSysteSerachLine == null) {
        break missingId;
      }

      // The root cast is not checked in advance. A root that is not a LinearLayout throws
      // ClassCastException, but only after all twelve children were found.
      return new ItemDebugSystemHomeSearchTypeKnowledgeSearingBinding((LinearLayout) rootView,
          llDebugSysteSerachType, rivDebugSysteSerachHead, tvDebugSysteSerachSharingDate,
          tvDebugSysteSerachSharingPrname, tvDebugSysteSerachTitle, tvDebugSysteSerachType,
          tvDebugSysteSerachTypeMore, tvDebugSysteSharingTypeOne, tvDebugSysteSharingTypeTwo,
          tvDebugSystemZsfxBrowse, tvDebugSystemZsfxComment, viewDebugSysteSerachLine);
    }
    // Reached only through a break, so id names the single view that was missing, not the full
    // list of absent views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
