/*
 * Binds the dialog_data_file_more_operate layout, where no child is exposed, so the binding only
 * wraps the root LinearLayout. inflate creates the tree and bind wraps its root after a null check
 * and a cast.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galnovik.urban.environmental.debugging.R;

public final class DialogDataFileMoreOperateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogDataFileMoreOperateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataFileMoreOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataFileMoreOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_data_file_more_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataFileMoreOperateBinding bind(@NonNull View rootView) {
    // The cast below would accept null, so without this check a null argument would yield a
    // binding whose getRoot returns null. Here it fails at once with a NullPointerException whose
    // message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new DialogDataFileMoreOperateBinding((LinearLayout) rootView);
  }
}
