/*
 * Wraps one inflated travel_schedule_item layout, whose root must be a RelativeLayout, and exposes
 * eleven of its descendant views as public final fields so callers skip repeated id lookups. Both
 * inflate overloads build the view tree and hand its root to bind, which finds every required
 * child by id and only then calls the private constructor. bind can also be called directly on a
 * view inflated elsewhere. A binding never changes after construction and holds only references,
 * so the views stay owned by whatever hierarchy contains them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.joooonho.SelectableRoundedImageView;

public final class TravelScheduleItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgDestType;

  @NonNull
  public final SelectableRoundedImageView imgHeard;

  @NonNull
  public final ImageView imgIsTaday;

  @NonNull
  public final ImageView imgLocationLogo;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDestName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTuneoffType;

  @NonNull
  public final TextView tvTypeSharp;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private TravelScheduleItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgDestType,
      @NonNull SelectableRoundedImageView imgHeard, @NonNull ImageView imgIsTaday,
      @NonNull ImageView imgLocationLogo, @NonNull LinearLayout linBottom,
      @NonNull TextView tvAddress, @NonNull TextView tvDestName, @NonNull TextView tvName,
      @NonNull TextView tvTimer, @NonNull TextView tvTuneoffType, @NonNull TextView tvTypeSharp) {
    this.rootView = rootView;
    this.imgDestType = imgDestType;
    this.imgHeard = imgHeard;
    this.imgIsTaday = imgIsTaday;
    this.imgLocationLogo = imgLocationLogo;
    this.linBottom = linBottom;
    this.tvAddress = tvAddress;
    this.tvDestName = tvDestName;
    this.tvName = tvName;
    this.tvTimer = tvTimer;
    this.tvTuneoffType = tvTuneoffType;
    this.tvTypeSharp = tvTypeSharp;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams, so the caller
   * must supply params if it adds the root to a container later.
   */
  @NonNull
  public static TravelScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent, while still returning the layout's own root rather than parent. Attaching is
    // done separately below. A true attachToParent therefore needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.travel_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelScheduleItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so a break out of this labeled block leaves id
    // at the first view not found, and later views are not searched.
    missingId: {
      id = R.id.img_dest_type;
      ImageView imgDestType = ViewBindings.findChildViewById(rootView, id);
      if (imgDestType == null) {
        break missingId;
      }

      id = R.id.img_heard;
      SelectableRoundedImageView imgHeard = ViewBindings.findChildViewById(rootView, id);
      if (imgHeard == null) {
        break missingId;
      }

      id = R.id.img_is_taday;
      ImageView imgIsTaday = ViewBindings.findChildViewById(rootView, id);
      if (imgIsTaday == null) {
        break missingId;
      }

      id = R.id.img_location_logo;
      ImageView imgLocationLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLocationLogo == null) {
        break missingId;
      }

      id = R.id.lin_bottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_dest_name;
      TextView tvDestName = ViewBindings.findChildViewById(rootView, id);
      if (tvDestName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_tuneoff_type;
      TextView tvTuneoffType = ViewBindings.findChildViewById(rootView, id);
      if (tvTuneoffType == null) {
        break missingId;
      }

      id = R.id.tv_type_sharp;
      TextView tvTypeSharp = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSharp == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new TravelScheduleItemBinding((RelativeLayout) rootView, imgDestType, imgHeard,
          imgIsTaday, imgLocationLogo, linBottom, tvAddress, tvDestName, tvName, tvTimer,
          tvTuneoffType, tvTypeSharp);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing tv_timer
    // gives a message ending in id/tv_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
