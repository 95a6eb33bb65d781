/*
 * Wraps the inflated dialog_hr_share_we_chat layout, a LinearLayoutCompat root holding a close
 * AppCompatImageView and two AppCompatTextViews, tvHrShareWeChat and tvHrShareWeChatMoments. Each
 * inflate method funnels into bind, which resolves the three children by id in declaration order.
 * It constructs the binding only after all are found, and otherwise throws naming the first id
 * that was absent.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogHrShareWeChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivHrShareWeChatClose;

  @NonNull
  public final AppCompatTextView tvHrShareWeChat;

  @NonNull
  public final AppCompatTextView tvHrShareWeChatMoments;

  private DialogHrShareWeChatBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivHrShareWeChatClose,
      @NonNull AppCompatTextView tvHrShareWeChat,
      @NonNull AppCompatTextView tvHrShareWeChatMoments) {
    this.rootView = rootView;
    this.ivHrShareWeChatClose = ivHrShareWeChatClose;
    this.tvHrShareWeChat = tvHrShareWeChat;
    this.tvHrShareWeChatMoments = tvHrShareWeChatMoments;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHrShareWeChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from the layout file are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHrShareWeChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout itself. addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_hr_share_we_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHrShareWeChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_hr_share_we_chat_close;
      AppCompatImageView ivHrShareWeChatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivHrShareWeChatClose == null) {
        break missingId;
      }

      // Reached only once the close icon is found. A layout missing both the close icon and this
      // view reports the close icon's id, since lookups stop at the first gap.
      id = R.id.tv_hr_share_we_chat;
      AppCompatTextView tvHrShareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (tvHrShareWeChat == null) {
        break missingId;
      }

      id = R.id.tv_hr_share_we_chat_moments;
      AppCompatTextView tvHrShareWeChatMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvHrShareWeChatMoments == null) {
        break missingId;
      }

      return new DialogHrShareWeChatBinding((LinearLayoutCompat) rootView, ivHrShareWeChatClose,
          tvHrShareWeChat, tvHrShareWeChatMoments);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
