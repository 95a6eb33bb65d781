/*
 * Binds the item_list_item layout, rooted in a CardView, to nine typed children: an
 * AnimatedProgressBar, a ProgressBar, a RelativeLayout, two LinearLayouts, an ImageView and three
 * TextViews. Inflation always ends in bind, which finds every child by id in a fixed order. On the
 * first one not found, bind throws with that id's resource name instead of returning, so a
 * returned instance holds all nine views.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.bttenlibrary.view.progress.AnimatedProgressBar;
import com.galnovik.urban.environmental.debugging.R;

public final class ItemListItemBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot can return the card without a cast by callers.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AnimatedProgressBar apbListItemProgress;

  @NonNull
  public final LinearLayout itemCurrentStatus;

  @NonNull
  public final LinearLayout itemNode;

  @NonNull
  public final ImageView ivListItemProgressBarDot;

  @NonNull
  public final ProgressBar pbItemListItem;

  @NonNull
  public final RelativeLayout rlItemProgressContainer;

  @NonNull
  public final TextView textCurrentStatusContent;

  @NonNull
  public final TextView tvItemCurrentStatusCount;

  @NonNull
  public final TextView tvItemName;

  /**
   * Private; bind is the only caller and passes it views already checked for null.
   */
  private ItemListItemBinding(@NonNull CardView rootView,
      @NonNull AnimatedProgressBar apbListItemProgress,
      @NonNull LinearLayout itemCurrentStatus, @NonNull LinearLayout itemNode,
      @NonNull ImageView ivListItemProgressBarDot, @NonNull ProgressBar pbItemListItem,
      @NonNull RelativeLayout rlItemProgressContainer, @NonNull TextView textCurrentStatusContent,
      @NonNull TextView tvItemCurrentStatusCount, @NonNull TextView tvItemName) {
    this.rootView = rootView;
    this.apbListItemProgress = apbListItemProgress;
    this.itemCurrentStatus = itemCurrentStatus;
    this.itemNode = itemNode;
    this.ivListItemProgressBarDot = ivListItemProgressBarDot;
    this.pbItemListItem = pbItemListItem;
    this.rlItemProgressContainer = rlItemProgressContainer;
    this.textCurrentStatusContent = textCurrentStatusContent;
    this.tvItemCurrentStatusCount = tvItemCurrentStatusCount;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here; a non-null parent contributes layout params
    // only.
    View root = inflater.inflate(R.layout.item_list_item, parent, false);
    // parent has to be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, jump out with its id to report it.
    int id;
    missingId: {
      // id is updated before each lookup, so after a break it names the view that was not found.
      // With several missing, only the first in this order appears.
      id = R.id.apb_list_item_progress;
      // The lookup result is cast to AnimatedProgressBar on assignment. A view of another class
      // under this id throws ClassCastException instead of reaching the missing-view report.
      AnimatedProgressBar apbListItemProgress = ViewBindings.findChildViewById(rootView, id);
      if (apbListItemProgress == null) {
        break missingId;
      }

      id = R.id.item_current_status;
      LinearLayout itemCurrentStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemCurrentStatus == null) {
        break missingId;
      }

      id = R.id.item_node;
      LinearLayout itemNode = ViewBindings.findChildViewById(rootView, id);
      if (itemNode == null) {
        break missingId;
      }

      id = R.id.iv_list_item_progress_bar_dot;
      ImageView ivListItemProgressBarDot = ViewBindings.findChildViewById(rootView, id);
      if (ivListItemProgressBarDot == null) {
        break missingId;
      }

      id = R.id.pb_item_list_item;
      ProgressBar pbItemListItem = ViewBindings.findChildViewById(rootView, id);
      if (pbItemListItem == null) {
        break missingId;
      }

      id = R.id.rl_item_progress_container;
      RelativeLayout rlItemProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlItemProgressContainer == null) {
        break missingId;
      }

      id = R.id.text_current_status_content;
      TextView textCurrentStatusContent = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentStatusContent == null) {
        break missingId;
      }

      id = R.id.tv_item_current_status_count;
      TextView tvItemCurrentStatusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrentStatusCount == null) {
        break missingId;
      }

      id = R.id.tv_item_name;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      // Casting the root to CardView fails with ClassCastException when bind is given any other
      // kind of view.
      return new ItemListItemBinding((CardView) rootView, apbListItemProgress, itemCurrentStatus,
          itemNode, ivListItemProgressBarDot, pbItemListItem, rlItemProgressContainer,
          textCurrentStatusContent, tvItemCurrentStatusCount, tvItemName);
    }
    // getResourceName gives the id's package:type/entry name, which is appended to the message of
    // the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
