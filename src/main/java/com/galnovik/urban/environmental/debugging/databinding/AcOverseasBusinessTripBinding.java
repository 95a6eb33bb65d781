/*
 * Binds the ac_overseas_business_trip layout, whose LinearLayout root holds a FrameLayout, a
 * RecyclerView, an IndexBar from the indexlib library, a hint TextView and a plain View. bind
 * finds those five children by id and throws on the first one missing. Otherwise it returns an
 * instance whose relaTop and getRoot refer to the same root view.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public final class AcOverseasBusinessTripBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final IndexBar indexBar;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Unlike the other fields, this is never looked up by id; bind assigns the root view itself, so
   * relaTop and getRoot() are the same object.
   */
  @NonNull
  public final LinearLayout relaTop;

  @NonNull
  public final TextView tvSideBarHint;

  @NonNull
  public final View viewItem;

  /**
   * Private; only bind calls it, after every lookup succeeds, passing the root twice: once as
   * rootView and once as relaTop.
   */
  private AcOverseasBusinessTripBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameBottom, @NonNull IndexBar indexBar,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout relaTop,
      @NonNull TextView tvSideBarHint, @NonNull View viewItem) {
    this.rootView = rootView;
    this.frameBottom = frameBottom;
    this.indexBar = indexBar;
    this.recyclerview = recyclerview;
    this.relaTop = relaTop;
    this.tvSideBarHint = tvSideBarHint;
    this.viewItem = viewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcOverseasBusinessTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcOverseasBusinessTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; when attachToParent is true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.ac_overseas_business_trip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcOverseasBusinessTripBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.frame_bottom;
      FrameLayout frameBottom = ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.indexBar;
      IndexBar indexBar = ViewBindings.findChildViewById(rootView, id);
      if (indexBar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // This cast runs before tvSideBarHint and viewItem are checked. A root that is not a
      // LinearLayout therefore throws ClassCastException here rather than the missing-view
      // exception, even if those later views are also absent.
      LinearLayout relaTop = (LinearLayout) rootView;

      id = R.id.tvSideBarHint;
      TextView tvSideBarHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSideBarHint == null) {
        break missingId;
      }

      id = R.id.view_item;
      View viewItem = ViewBindings.findChildViewById(rootView, id);
      if (viewItem == null) {
        break missingId;
      }

      return new AcOverseasBusinessTripBinding((LinearLayout) rootView, frameBottom, indexBar,
          recyclerview, relaTop, tvSideBarHint, viewItem);
    }
    // Example: with frame_bottom, indexBar and recyclerview present but tvSideBarHint absent, id
    // stays R.id.tvSideBarHint and the message ends with id/tvSideBarHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
