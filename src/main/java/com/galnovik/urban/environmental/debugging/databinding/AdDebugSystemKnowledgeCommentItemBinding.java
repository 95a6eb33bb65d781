/*
 * Wraps one inflated comment row as a LinearLayout root plus seven typed child references: a
 * nested RecyclerView, a RoundImageView and five TextViews. Both inflate overloads lead into bind.
 * bind looks up each child by its resource id and builds the instance through the private
 * constructor, so a binding exists only when every lookup succeeded. Callers reach the children
 * through the public final fields and the root through getRoot, and none of these references
 * change after construction.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.RoundImageView;

public final class AdDebugSystemKnowledgeCommentItemBinding implements ViewBinding {
  /**
   * Holds the inflated layout's top view. bind casts it to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvKnowledgeCommentItemChild;

  @NonNull
  public final RoundImageView rivKnowledgeCommentItemUserhead;

  @NonNull
  public final TextView tvKnowledgeCommentItemCommentCount;

  @NonNull
  public final TextView tvKnowledgeCommentItemContent;

  @NonNull
  public final TextView tvKnowledgeCommentItemDate;

  @NonNull
  public final TextView tvKnowledgeCommentItemGoodsCount;

  @NonNull
  public final TextView tvKnowledgeCommentItemUser;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private AdDebugSystemKnowledgeCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvKnowledgeCommentItemChild,
      @NonNull RoundImageView rivKnowledgeCommentItemUserhead,
      @NonNull TextView tvKnowledgeCommentItemCommentCount,
      @NonNull TextView tvKnowledgeCommentItemContent, @NonNull TextView tvKnowledgeCommentItemDate,
      @NonNull TextView tvKnowledgeCommentItemGoodsCount,
      @NonNull TextView tvKnowledgeCommentItemUser) {
    this.rootView = rootView;
    this.rcvKnowledgeCommentItemChild = rcvKnowledgeCommentItemChild;
    this.rivKnowledgeCommentItemUserhead = rivKnowledgeCommentItemUserhead;
    this.tvKnowledgeCommentItemCommentCount = tvKnowledgeCommentItemCommentCount;
    this.tvKnowledgeCommentItemContent = tvKnowledgeCommentItemContent;
    this.tvKnowledgeCommentItemDate = tvKnowledgeCommentItemDate;
    this.tvKnowledgeCommentItemGoodsCount = tvKnowledgeCommentItemGoodsCount;
    this.tvKnowledgeCommentItemUser = tvKnowledgeCommentItemUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params derived from a parent and is not
   * added to any view.
   */
  @NonNull
  public static AdDebugSystemKnowledgeCommentItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdDebugSystemKnowledgeCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the layout's own root rather than the
    // parent, which bind needs. A non-null parent still supplies the root's layout params, and the
    // add happens by hand below.
    View root = inflater.inflate(R.layout.ad_debug_system_knowledge_comment_item, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdDebugSystemKnowledgeCommentItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so if both the date and the user
      // views were absent the exception names only the date id.
      id = R.id.rcv_knowledge_comment_item_child;
      // findChildViewById searches beneath the root and returns null instead of throwing when the
      // id is absent.
      RecyclerView rcvKnowledgeCommentItemChild = ViewBindings.findChildViewById(rootView, id);
      if (rcvKnowledgeCommentItemChild == null) {
        break missingId;
      }

      id = R.id.riv_knowledge_comment_item_userhead;
      RoundImageView rivKnowledgeCommentItemUserhead = ViewBindings.findChildViewById(rootView, id);
      if (rivKnowledgeCommentItemUserhead == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_comment_item_comment_count;
      TextView tvKnowledgeCommentItemCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeCommentItemCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_comment_item_content;
      TextView tvKnowledgeCommentItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeCommentItemContent == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_comment_item_date;
      TextView tvKnowledgeCommentItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeCommentItemDate == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_comment_item_goods_count;
      TextView tvKnowledgeCommentItemGoodsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeCommentItemGoodsCount == null) {
        break missingId;
      }

      id = R.id.tv_knowledge_comment_item_user;
      TextView tvKnowledgeCommentItemUser = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowledgeCommentItemUser == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The cast to LinearLayout is where a
      // mismatched root type would fail.
      return new AdDebugSystemKnowledgeCommentItemBinding((LinearLayout) rootView,
          rcvKnowledgeCommentItemChild, rivKnowledgeCommentItemUserhead,
          tvKnowledgeCommentItemCommentCount, tvKnowledgeCommentItemContent,
          tvKnowledgeCommentItemDate, tvKnowledgeCommentItemGoodsCount, tvKnowledgeCommentItemUser);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
