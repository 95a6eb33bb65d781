/*
 * Gives typed access to the RecyclerView, SwipeRefreshLayout and TextView inside
 * base_updata_img_layout, whose root must be a LinearLayout. Both inflate overloads inflate the
 * layout and pass the result to bind. bind resolves the three children in a fixed order and throws
 * a NullPointerException naming the first id that is absent.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class BaseUpdataImgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvBottom;

  private BaseUpdataImgLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUpdataImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUpdataImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that fit that
    // parent while keeping the returned view the layout root.
    View root = inflater.inflate(R.layout.base_updata_img_layout, parent, false);
    if (attachToParent) {
      // Because attachment happens here by hand, parent must be non-null whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUpdataImgLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so the failing id can be reported.
    int id;
    missingId: {
      id = R.id.recyclerview;
      // findChildViewById is generic, so a view with this id that is not a RecyclerView fails with
      // ClassCastException at this assignment instead of reaching the missing-id report.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // The cast adds one more requirement beyond the three children: the root of the layout
      // itself must be a LinearLayout.
      return new BaseUpdataImgLayoutBinding((LinearLayout) rootView, recyclerview, swipeRefresh,
          tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
