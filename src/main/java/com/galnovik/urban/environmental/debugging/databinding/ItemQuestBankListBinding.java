/*
 * Binds the three text views of the item_quest_bank_list layout, whose root is a LinearLayout.
 * inflate creates the view tree and hands it to bind, which looks up each child by id and then
 * builds the binding. A missing id ends in a NullPointerException naming that id, so no binding
 * ever holds a null field.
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

public final class ItemQuestBankListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQuestionItemCount;

  @NonNull
  public final TextView tvQuestionItemName;

  @NonNull
  public final TextView tvQuestionItemTime;

  private ItemQuestBankListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvQuestionItemCount, @NonNull TextView tvQuestionItemName,
      @NonNull TextView tvQuestionItemTime) {
    this.rootView = rootView;
    this.tvQuestionItemCount = tvQuestionItemCount;
    this.tvQuestionItemName = tvQuestionItemName;
    this.tvQuestionItemTime = tvQuestionItemTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps parent as the LayoutParams source only, so the returned root is this layout's
    // LinearLayout and not parent.
    View root = inflater.inflate(R.layout.item_quest_bank_list, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestBankListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checked in the order count, name, time. If both name and time are absent, the error
      // reports tv_question_item_name.
      id = R.id.tv_question_item_count;
      TextView tvQuestionItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionItemCount == null) {
        break missingId;
      }

      id = R.id.tv_question_item_name;
      TextView tvQuestionItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionItemName == null) {
        break missingId;
      }

      id = R.id.tv_question_item_time;
      TextView tvQuestionItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionItemTime == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; another root type causes a ClassCastException.
      return new ItemQuestBankListBinding((LinearLayout) rootView, tvQuestionItemCount,
          tvQuestionItemName, tvQuestionItemTime);
    }
    // Turns the integer id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
