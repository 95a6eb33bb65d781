/*
 * Binds a layout rooted in a RelativeLayout to three TextViews, a RelativeLayout and a
 * LinearLayout through final fields. inflate creates the tree, and bind resolves the five ids in
 * the order btn_back, btn_right, head, rl_mine_briefing_content, tv_head. bind returns the binding
 * only when all of them exist and otherwise throws a NullPointerException naming the first one
 * missing.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class PopViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnBack and btnRight are bound as TextViews; giving either id a non-TextView type in the
   * layout makes bind throw a ClassCastException.
   */
  @NonNull
  public final TextView btnBack;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final RelativeLayout head;

  /**
   * Typed LinearLayout; the view with id rl_mine_briefing_content must be one, or bind throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rlMineBriefingContent;

  @NonNull
  public final TextView tvHead;

  private PopViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBack,
      @NonNull TextView btnRight, @NonNull RelativeLayout head,
      @NonNull LinearLayout rlMineBriefingContent, @NonNull TextView tvHead) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.head = head;
    this.rlMineBriefingContent = rlMineBriefingContent;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root rather than parent,
    // which bind needs as its search root.
    View root = inflater.inflate(R.layout.pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_back;
      TextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so head must be a descendant; if the top
      // element itself carried this id, the lookup would still return null.
      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.rl_mine_briefing_content;
      LinearLayout rlMineBriefingContent = ViewBindings.findChildViewById(rootView, id);
      if (rlMineBriefingContent == null) {
        break missingId;
      }

      id = R.id.tv_head;
      TextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      return new PopViewBinding((RelativeLayout) rootView, btnBack, btnRight, head,
          rlMineBriefingContent, tvHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
