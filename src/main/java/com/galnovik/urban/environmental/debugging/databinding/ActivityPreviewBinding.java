/*
 * Holds typed references to the views of the activity_preview layout, so callers need no repeated
 * lookups. The inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind finds each required child by id and only then calls the private constructor; if a
 * child is missing, it throws an exception naming that child. All fields are final and set once,
 * so a binding either has every view or is never created.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type follows from the cast in bind, so a root of
   * any other class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgToolbarLeft;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvPenEdit;

  @NonNull
  public final View vBottom;

  @NonNull
  public final ViewPager viewPager;

  private ActivityPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgToolbarLeft, @NonNull LinearLayout linEdit, @NonNull Toolbar toolbar,
      @NonNull TextView tvMark, @NonNull TextView tvPenEdit, @NonNull View vBottom,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imgToolbarLeft = imgToolbarLeft;
    this.linEdit = linEdit;
    this.toolbar = toolbar;
    this.tvMark = tvMark;
    this.tvPenEdit = tvPenEdit;
    this.vBottom = vBottom;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the new tree is not added anywhere and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater uses parent only for layout params.
    // Attaching happens on the next line, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup jumps out of this labeled block with id still set to that lookup. With both
    // tv_mark and v_bottom absent, the error names tv_mark.
    missingId: {
      id = R.id.img_toolbar_left;
      ImageView imgToolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgToolbarLeft == null) {
        break missingId;
      }

      id = R.id.lin_edit;
      LinearLayout linEdit = ViewBindings.findChildViewById(rootView, id);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = ViewBindings.findChildViewById(rootView, id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_pen_edit;
      TextView tvPenEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvPenEdit == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPreviewBinding((RelativeLayout) rootView, imgToolbarLeft, linEdit, toolbar,
          tvMark, tvPenEdit, vBottom, viewPager);
    }
    // Reached only through a break; the resource name turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
