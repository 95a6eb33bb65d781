/*
 * Binds the view_calculator_item layout, a LinearLayout root with one EditText and two TextViews.
 * inflate creates the tree and delegates to bind, which resolves the three ids in order and either
 * returns a binding holding all of them or throws naming the first missing one. Holding the
 * references lets code read the entered text and update the labels without searching the tree
 * again.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ViewCalculatorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etViewCalculatorItem;

  @NonNull
  public final TextView tvViewCalculatorItem;

  @NonNull
  public final TextView tvViewCalculatorItemTitle;

  /**
   * Reached only through bind, after every lookup has returned a view.
   */
  private ViewCalculatorItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etViewCalculatorItem, @NonNull TextView tvViewCalculatorItem,
      @NonNull TextView tvViewCalculatorItemTitle) {
    this.rootView = rootView;
    this.etViewCalculatorItem = etViewCalculatorItem;
    this.tvViewCalculatorItem = tvViewCalculatorItem;
    this.tvViewCalculatorItemTitle = tvViewCalculatorItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalculatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalculatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot false keeps the LinearLayout root as
    // the returned view. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_calculator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalculatorItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it holds the first missing view. If
    // et_view_calculator_item is present but tv_view_calculator_item is not, the title view is
    // never searched.
    missingId: {
      id = R.id.et_view_calculator_item;
      EditText etViewCalculatorItem = ViewBindings.findChildViewById(rootView, id);
      if (etViewCalculatorItem == null) {
        break missingId;
      }

      id = R.id.tv_view_calculator_item;
      TextView tvViewCalculatorItem = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCalculatorItem == null) {
        break missingId;
      }

      id = R.id.tv_view_calculator_item_title;
      TextView tvViewCalculatorItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvViewCalculatorItemTitle == null) {
        break missingId;
      }

      // All three views were found; the cast requires the root to be a LinearLayout.
      return new ViewCalculatorItemBinding((LinearLayout) rootView, etViewCalculatorItem,
          tvViewCalculatorItem, tvViewCalculatorItemTitle);
    }
    // getResourceName gives the id's full package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
