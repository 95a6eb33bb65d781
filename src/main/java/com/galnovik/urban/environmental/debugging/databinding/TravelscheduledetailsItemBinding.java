/*
 * Holds typed references to twelve views inside a travelscheduledetails_item layout whose root is
 * a LinearLayout. The inflate overloads create the tree from the layout resource and pass the root
 * to bind. bind looks up each child by id in a fixed order and fails fast with the name of the
 * first absent id. Because every field is final and set once, the object can be kept alongside its
 * root view, for example by a list holder, and its fields read repeatedly without new lookups.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class TravelscheduledetailsItemBinding implements ViewBinding {
  /**
   * Same object that bind was given; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgLogoMd;

  @NonNull
  public final ImageView imgUpdateImg;

  @NonNull
  public final LinearLayout linGjob;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvSupplier;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any kind of view with id view_one satisfies the lookup.
   */
  @NonNull
  public final View viewOne;

  /**
   * Private so that instances come only from bind, which guarantees that every argument was found.
   */
  private TravelscheduledetailsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDel, @NonNull ImageView imgEdit, @NonNull ImageView imgLogoMd,
      @NonNull ImageView imgUpdateImg, @NonNull LinearLayout linGjob, @NonNull TextView tvAddress,
      @NonNull TextView tvContent, @NonNull TextView tvEndTime, @NonNull TextView tvStartTime,
      @NonNull TextView tvSupplier, @NonNull TextView tvTitle, @NonNull View viewOne) {
    this.rootView = rootView;
    this.imgDel = imgDel;
    this.imgEdit = imgEdit;
    this.imgLogoMd = imgLogoMd;
    this.imgUpdateImg = imgUpdateImg;
    this.linGjob = linGjob;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.tvSupplier = tvSupplier;
    this.tvTitle = tvTitle;
    this.viewOne = viewOne;
  }

  /**
   * Covariant override of ViewBinding.getRoot, giving callers the LinearLayout directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static TravelscheduledetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelscheduledetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root that bind expects.
    // Attaching, when requested, follows through addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.travelscheduledetails_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelscheduledetailsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is assigned before each lookup so that, after a break, it names exactly the
    // view that was missing. For example, if img_del and img_edit exist but img_logo_md does not,
    // id holds R.id.img_logo_md and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_logo_md;
      ImageView imgLogoMd = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoMd == null) {
        break missingId;
      }

      id = R.id.img_update_img;
      ImageView imgUpdateImg = ViewBindings.findChildViewById(rootView, id);
      if (imgUpdateImg == null) {
        break missingId;
      }

      id = R.id.lin_gjob;
      LinearLayout linGjob = ViewBindings.findChildViewById(rootView, id);
      if (linGjob == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_supplier;
      TextView tvSupplier = ViewBindings.findChildViewById(rootView, id);
      if (tvSupplier == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // All twelve lookups passed. The cast fails with ClassCastException if the bound root is not
      // a LinearLayout.
      return new TravelscheduledetailsItemBinding((LinearLayout) rootView, imgDel, imgEdit,
          imgLogoMd, imgUpdateImg, linGjob, tvAddress, tvContent, tvEndTime, tvStartTime,
          tvSupplier, tvTitle, viewOne);
    }
    // Converts the id to its resource name for the message, for example something ending in
    // id/tv_supplier. The exception type is NullPointerException even though nothing was
    // dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
