/*
 * Finds the twelve TextViews of the item_briefing_operate_details_list layout under its
 * LinearLayout root and keeps them in final public fields. The inflate overloads create the tree
 * and pass it on to bind, and bind can also be given a tree built elsewhere. bind checks ids one
 * by one in a fixed order and ends either with a complete binding or with an exception naming the
 * first id it could not find.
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

/**
 * A view binding class for the layout <code>item_briefing_operate_details_list.xml</code>.
 */
public final class ItemBriefingOperateDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is set once in the constructor and never reassigned, so it keeps pointing at the
   * view from the tree passed to bind.
   */
  @NonNull
  public final TextView tvItemOperateBriefingKcjl;

  @NonNull
  public final TextView tvItemOperateBriefingRemark;

  @NonNull
  public final TextView tvItemOperateBriefingSctcrq;

  @NonNull
  public final TextView tvItemOperateBriefingSyjsrq;

  @NonNull
  public final TextView tvItemOperateBriefingSyksrq;

  @NonNull
  public final TextView tvItemOperateBriefingTitle;

  @NonNull
  public final TextView tvItemOperateBriefingTsdw;

  @NonNull
  public final TextView tvItemOperateBriefingTsgcs;

  @NonNull
  public final TextView tvItemOperateBriefingTsgj;

  @NonNull
  public final TextView tvItemOperateBriefingTszjyzl;

  @NonNull
  public final TextView tvItemOperateBriefingTszt;

  @NonNull
  public final TextView tvItemOperateBriefingXtsx;

  /**
   * Twelve TextView parameters of the same type follow the root, so argument order alone decides
   * which field gets which view.
   */
  private ItemBriefingOperateDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemOperateBriefingKcjl, @NonNull TextView tvItemOperateBriefingRemark,
      @NonNull TextView tvItemOperateBriefingSctcrq, @NonNull TextView tvItemOperateBriefingSyjsrq,
      @NonNull TextView tvItemOperateBriefingSyksrq, @NonNull TextView tvItemOperateBriefingTitle,
      @NonNull TextView tvItemOperateBriefingTsdw, @NonNull TextView tvItemOperateBriefingTsgcs,
      @NonNull TextView tvItemOperateBriefingTsgj, @NonNull TextView tvItemOperateBriefingTszjyzl,
      @NonNull TextView tvItemOperateBriefingTszt, @NonNull TextView tvItemOperateBriefingXtsx) {
    this.rootView = rootView;
    this.tvItemOperateBriefingKcjl = tvItemOperateBriefingKcjl;
    this.tvItemOperateBriefingRemark = tvItemOperateBriefingRemark;
    this.tvItemOperateBriefingSctcrq = tvItemOperateBriefingSctcrq;
    this.tvItemOperateBriefingSyjsrq = tvItemOperateBriefingSyjsrq;
    this.tvItemOperateBriefingSyksrq = tvItemOperateBriefingSyksrq;
    this.tvItemOperateBriefingTitle = tvItemOperateBriefingTitle;
    this.tvItemOperateBriefingTsdw = tvItemOperateBriefingTsdw;
    this.tvItemOperateBriefingTsgcs = tvItemOperateBriefingTsgcs;
    this.tvItemOperateBriefingTsgj = tvItemOperateBriefingTsgj;
    this.tvItemOperateBriefingTszjyzl = tvItemOperateBriefingTszjyzl;
    this.tvItemOperateBriefingTszt = tvItemOperateBriefingTszt;
    this.tvItemOperateBriefingXtsx = tvItemOperateBriefingXtsx;
  }

  /**
   * Returns the stored root rather than doing a new lookup; it is the view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no layout params come from a container and nothing is attached.
   */
  @NonNull
  public static ItemBriefingOperateDetailsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBriefingOperateDetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make the inflater return parent,
    // breaking the cast in bind; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.item_briefing_operate_details_list, parent, false);
    // The root is added by hand so that bind still receives the inflated LinearLayout; parent must
    // be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any view whose tree contains all twelve ids, provided the view itself is a
   * LinearLayout.
   */
  @NonNull
  public static ItemBriefingOperateDetailsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, with id left on the
    // view that was not found.
    missingId: {
      id = R.id.tv_item_operate_briefing_kcjl;
      // findChildViewById looks only at views below rootView and returns null when no such view
      // has the id.
      TextView tvItemOperateBriefingKcjl = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingKcjl == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_remark;
      TextView tvItemOperateBriefingRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingRemark == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_sctcrq;
      TextView tvItemOperateBriefingSctcrq = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingSctcrq == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_syjsrq;
      TextView tvItemOperateBriefingSyjsrq = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingSyjsrq == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_syksrq;
      TextView tvItemOperateBriefingSyksrq = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingSyksrq == null) {
        break missingId;
      }

      // The title view is checked sixth; if only tv_item_operate_briefing_title and
      // tv_item_operate_briefing_xtsx are absent, the message names the title id, because xtsx is
      // never reached.
      id = R.id.tv_item_operate_briefing_title;
      TextView tvItemOperateBriefingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_tsdw;
      TextView tvItemOperateBriefingTsdw = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingTsdw == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_tsgcs;
      TextView tvItemOperateBriefingTsgcs = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingTsgcs == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_tsgj;
      TextView tvItemOperateBriefingTsgj = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingTsgj == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_tszjyzl;
      TextView tvItemOperateBriefingTszjyzl = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingTszjyzl == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_tszt;
      TextView tvItemOperateBriefingTszt = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingTszt == null) {
        break missingId;
      }

      id = R.id.tv_item_operate_briefing_xtsx;
      TextView tvItemOperateBriefingXtsx = ViewBindings.findChildViewById(rootView, id);
      if (tvItemOperateBriefingXtsx == null) {
        break missingId;
      }

      // Runs only after all twelve lookups returned views; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemBriefingOperateDetailsListBinding((LinearLayout) rootView,
          tvItemOperateBriefingKcjl, tvItemOperateBriefingRemark, tvItemOperateBriefingSctcrq,
          tvItemOperateBriefingSyjsrq, tvItemOperateBriefingSyksrq, tvItemOperateBriefingTitle,
          tvItemOperateBriefingTsdw, tvItemOperateBriefingTsgcs, tvItemOperateBriefingTsgj,
          tvItemOperateBriefingTszjyzl, tvItemOperateBriefingTszt, tvItemOperateBriefingXtsx);
    }
    // Looks up the full package:type/entry name of the failing id so the message shows a name and
    // not a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding with a null field is ever returned to a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
