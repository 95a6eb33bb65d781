/*
 * Inflates or wraps the item_debug_system_home_search_type_project_debug layout and holds direct
 * references to its LinearLayout root and eleven required child views. Callers either use an
 * inflate overload, which builds the view tree and passes it to bind, or call bind on a tree that
 * already exists. bind finds every child by id before anything is constructed, so an instance
 * exists only when all eleven views were found. The first missing view aborts with a
 * NullPointerException naming its id, and because the fields are final the tree is never searched
 * again.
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

/**
 * Implements ViewBinding so that generic code can reach the tree through getRoot without knowing
 * this concrete type.
 */
public final class ItemDebugSystemHomeSearchTypeProjectDebugBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object passed to bind; bind casts it to LinearLayout, so
   * a root of any other type is never stored.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDebugSysteSerachStageCurrent;

  @NonNull
  public final LinearLayout llDebugSysteSerachJournal;

  @NonNull
  public final LinearLayout llDebugSysteSerachType;

  @NonNull
  public final RoundImageView rivDebugSysteSerachHead;

  @NonNull
  public final TextView tvDebugSysteSerachBaselineCurrent;

  @NonNull
  public final TextView tvDebugSysteSerachBaselineTotal;

  @NonNull
  public final TextView tvDebugSysteSerachJournal;

  @NonNull
  public final TextView tvDebugSysteSerachTitle;

  @NonNull
  public final TextView tvDebugSysteSerachType;

  @NonNull
  public final TextView tvDebugSysteSerachTypeMore;

  @NonNull
  public final View viewDebugSysteSerachLine;

  private ItemDebugSystemHomeSearchTypeProjectDebugBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDebugSysteSerachStageCurrent,
      @NonNull LinearLayout llDebugSysteSerachJournal, @NonNull LinearLayout llDebugSysteSerachType,
      @NonNull RoundImageView rivDebugSysteSerachHead,
      @NonNull TextView tvDebugSysteSerachBaselineCurrent,
      @NonNull TextView tvDebugSysteSerachBaselineTotal,
      @NonNull TextView tvDebugSysteSerachJournal, @NonNull TextView tvDebugSysteSerachTitle,
      @NonNull TextView tvDebugSysteSerachType, @NonNull TextView tvDebugSysteSerachTypeMore,
      @NonNull View viewDebugSysteSerachLine) {
    this.rootView = rootView;
    this.ivDebugSysteSerachStageCurrent = ivDebugSysteSerachStageCurrent;
    this.llDebugSysteSerachJournal = llDebugSysteSerachJournal;
    this.llDebugSysteSerachType = llDebugSysteSerachType;
    this.rivDebugSysteSerachHead = rivDebugSysteSerachHead;
    this.tvDebugSysteSerachBaselineCurrent = tvDebugSysteSerachBaselineCurrent;
    this.tvDebugSysteSerachBaselineTotal = tvDebugSysteSerachBaselineTotal;
    this.tvDebugSysteSerachJournal = tvDebugSysteSerachJournal;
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
  public static ItemDebugSystemHomeSearchTypeProjectDebugBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectDebugBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // parent only supplies layout parameters for the root. When attachToParent is true the parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_debug_system_home_search_type_project_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child id is missing the exception is thrown even though
    // the root is already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static ItemDebugSystemHomeSearchTypeProjectDebugBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump to the shared error path below, with id still
    // holding the id that was just tried. Reaching the return inside the block means all eleven
    // views were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported even when several are absent.
      id = R.id.iv_debug_syste_serach_stage_current;
      ImageView ivDebugSysteSerachStageCurrent = ViewBindings.findChildViewById(rootView, id);
      if (ivDebugSysteSerachStageCurrent == null) {
        break missingId;
      }

      id = R.id.ll_debug_syste_serach_journal;
      LinearLayout llDebugSysteSerachJournal = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSysteSerachJournal == null) {
        break missingId;
      }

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

      id = R.id.tv_debug_syste_serach_baseline_current;
      TextView tvDebugSysteSerachBaselineCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachBaselineCurrent == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_baseline_total;
      TextView tvDebugSysteSerachBaselineTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachBaselineTotal == null) {
        break missingId;
      }

      id = R.id.tv_debug_syste_serach_journal;
      TextView tvDebugSysteSerachJournal = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSysteSerachJournal == null) {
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

      // The root is cast only here, after all children were found, so a layout that both lacks a
      // child and has a root that is not a LinearLayout reports the missing id first.
      return new ItemDebugSystemHomeSearchTypeProjectDebugBinding((LinearLayout) rootView,
          ivDebugSysteSerachStageCurrent, llDebugSysteSerachJournal, llDebugSysteSerachType,
          rivDebugSysteSerachHead, tvDebugSysteSerachBaselineCurrent,
          tvDebugSysteSerachBaselineTotal, tvDebugSysteSerachJournal, tvDebugSysteSerachTitle,
          tvDebugSysteSerachType, tvDebugSysteSerachTypeMore, viewDebugSysteSerachLine);
    }
    // For example, if the image view and the journal LinearLayout are found but
    // ll_debug_syste_serach_type returns null, the break leaves id at
    // R.id.ll_debug_syste_serach_type. This line then turns that integer into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
