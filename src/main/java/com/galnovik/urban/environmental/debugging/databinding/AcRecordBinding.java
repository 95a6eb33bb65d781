/*
 * Wraps an inflated ac_record layout and gives typed, non-null references to its FrameLayout root
 * and the eleven views inside it. The one-argument inflate delegates to the three-argument
 * inflate, which inflates the layout and hands the root to bind. bind can also be called directly
 * on a view tree that is already inflated. bind looks every view up in a fixed order and builds an
 * instance only once all eleven are found, so every object of this class has every field set. The
 * fields are final and assigned once in the private constructor.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

/**
 * A view binding class for the layout file {@code ac_record.xml}.
 *
 * <p>This class provides type-safe access to each view ID in the corresponding layout file.
 *
 * <p>Generated classes implement the {@link ViewBinding} interface and provide an instance method
 * {@code getRoot()} to retrieve the root view.
 *
 * <pre>{@code
 * AcRecordBinding binding = AcRecordBinding.inflate(layoutInflater);
 * View rootView = binding.getRoot();
 *
 * // Access views using the binding object
 * binding.edRemark.setText("Hello, World!");
 * }</pre>
 *
 * @see ViewBinding
 * @see android.view.View
 * @see android.view.ViewGroup
 * @see android.view.LayoutInflater
 *
 * @see AcRecordBinding#inflate(LayoutInflater)
 * @see AcRecordBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class AcRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText edRemark;

  @NonNull
  public final FrameLayout flPreFinish;

  @NonNull
  public final GridView gridView;

  @NonNull
  public final ImageView imgIknow;

  @NonNull
  public final LinearLayout llTipsTop;

  @NonNull
  public final TextView tvCommon;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPreFinish;

  @NonNull
  public final TextView tvPreFinishLabel;

  @NonNull
  public final View vSplit;

  @NonNull
  public final View vTipsTop;

  private AcRecordBinding(@NonNull FrameLayout rootView, @NonNull EditText edRemark,
      @NonNull FrameLayout flPreFinish, @NonNull GridView gridView, @NonNull ImageView imgIknow,
      @NonNull LinearLayout llTipsTop, @NonNull TextView tvCommon, @NonNull TextView tvLocation,
      @NonNull TextView tvPreFinish, @NonNull TextView tvPreFinishLabel, @NonNull View vSplit,
      @NonNull View vTipsTop) {
    this.rootView = rootView;
    this.edRemark = edRemark;
    this.flPreFinish = flPreFinish;
    this.gridView = gridView;
    this.imgIknow = imgIknow;
    this.llTipsTop = llTipsTop;
    this.tvCommon = tvCommon;
    this.tvLocation = tvLocation;
    this.tvPreFinish = tvPreFinish;
    this.tvPreFinishLabel = tvPreFinishLabel;
    this.vSplit = vSplit;
    this.vTipsTop = vTipsTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout is inflated without parent-derived layout parameters and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout parameters; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.ac_record, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // Breaking out of this block skips the return and leaves id at the first view not found. For
    // example, if tv_location is absent, the six views before it were found and the error names
    // tv_location.
    missingId: {
      id = R.id.ed_remark;
      EditText edRemark = ViewBindings.findChildViewById(rootView, id);
      if (edRemark == null) {
        break missingId;
      }

      id = R.id.fl_pre_finish;
      FrameLayout flPreFinish = ViewBindings.findChildViewById(rootView, id);
      if (flPreFinish == null) {
        break missingId;
      }

      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.img_iknow;
      ImageView imgIknow = ViewBindings.findChildViewById(rootView, id);
      if (imgIknow == null) {
        break missingId;
      }

      id = R.id.ll_tips_top;
      LinearLayout llTipsTop = ViewBindings.findChildViewById(rootView, id);
      if (llTipsTop == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_pre_finish;
      TextView tvPreFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvPreFinish == null) {
        break missingId;
      }

      id = R.id.tv_pre_finish_label;
      TextView tvPreFinishLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPreFinishLabel == null) {
        break missingId;
      }

      id = R.id.v_split;
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      id = R.id.v_tips_top;
      View vTipsTop = ViewBindings.findChildViewById(rootView, id);
      if (vTipsTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other view type fails here with
      // a ClassCastException.
      return new AcRecordBinding((FrameLayout) rootView, edRemark, flPreFinish, gridView, imgIknow,
          llTipsTop, tvCommon, tvLocation, tvPreFinish, tvPreFinishLabel, vSplit, vTipsTop);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
