/*
 * Wraps an inflated activity_add_node_record layout and gives typed, non-null references to its
 * LinearLayout root and ten views inside it. Both inflate overloads inflate the layout and pass
 * the root to bind, which finds each view by ID and then calls the private constructor. Because
 * bind either finds all ten views or throws, callers can use every field without null checks. The
 * instance holds only these final references and needs no call order beyond obtaining it from
 * inflate or bind.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.ImageSelectView;
import com.ts.widget.SettingBar;

/**
 * A view binding class for the layout file {@code activity_add_node_record.xml}.
 *
 * <p>This class provides type-safe access to each view ID in the corresponding layout file.
 *
 * <p>Generated classes implement the {@link ViewBinding} interface and provide an instance method
 * {@code getRoot()} to retrieve the root view.
 *
 * <pre>{@code
 * ActivityAddNodeRecordBinding binding = ActivityAddNodeRecordBinding.inflate(layoutInflater);
 * View rootView = binding.getRoot();
 *
 * // Access views using the binding object
 * binding.etAddNodeRecordRemark.setText("Hello, World!");
 * }</pre>
 *
 * @see ViewBinding
 * @see android.view.View
 * @see android.view.ViewGroup
 * @see android.view.LayoutInflater
 *
 * @see ActivityAddNodeRecordBinding#inflate(LayoutInflater)
 * @see ActivityAddNodeRecordBinding#inflate(LayoutInflater, ViewGroup, boolean)
 */
public final class ActivityAddNodeRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; it is the view passed to bind, not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAddNodeRecordRemark;

  @NonNull
  public final ImageView imgIknow;

  @NonNull
  public final ImageSelectView isvAddNodeRecord;

  @NonNull
  public final LinearLayout llTipsTop;

  @NonNull
  public final SettingBar sbAddNodeRecord;

  @NonNull
  public final TextView tvAddNodeRecordCyy;

  @NonNull
  public final TextView tvAddNodeRecordLocation;

  @NonNull
  public final TextView tvAddNodeRecordTitle;

  @NonNull
  public final TextView tvAddNodeRecordVoice;

  @NonNull
  public final View vTipsTop;

  /**
   * Reachable only through bind, so every instance holds ten views that were all found under one
   * root.
   */
  private ActivityAddNodeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAddNodeRecordRemark, @NonNull ImageView imgIknow,
      @NonNull ImageSelectView isvAddNodeRecord, @NonNull LinearLayout llTipsTop,
      @NonNull SettingBar sbAddNodeRecord, @NonNull TextView tvAddNodeRecordCyy,
      @NonNull TextView tvAddNodeRecordLocation, @NonNull TextView tvAddNodeRecordTitle,
      @NonNull TextView tvAddNodeRecordVoice, @NonNull View vTipsTop) {
    this.rootView = rootView;
    this.etAddNodeRecordRemark = etAddNodeRecordRemark;
    this.imgIknow = imgIknow;
    this.isvAddNodeRecord = isvAddNodeRecord;
    this.llTipsTop = llTipsTop;
    this.sbAddNodeRecord = sbAddNodeRecord;
    this.tvAddNodeRecordCyy = tvAddNodeRecordCyy;
    this.tvAddNodeRecordLocation = tvAddNodeRecordLocation;
    this.tvAddNodeRecordTitle = tvAddNodeRecordTitle;
    this.tvAddNodeRecordVoice = tvAddNodeRecordVoice;
    this.vTipsTop = vTipsTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddNodeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding; the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddNodeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout parameters from parent
    // while inflate still returns the root itself; attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.activity_add_node_record, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddNodeRecordBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing one can be reported.
    int id;
    // A missing view makes break jump past the return to the error code, with id still holding
    // that view's ID. For example, if only v_tips_top is absent, nine lookups succeed and the
    // tenth reports it.
    missingId: {
      id = R.id.et_add_node_record_remark;
      EditText etAddNodeRecordRemark = ViewBindings.findChildViewById(rootView, id);
      if (etAddNodeRecordRemark == null) {
        break missingId;
      }

      // img_iknow, ll_tips_top and v_tips_top are the same R.id constants that AcRecordBinding
      // looks up, so both layouts share these ID values.
      id = R.id.img_iknow;
      ImageView imgIknow = ViewBindings.findChildViewById(rootView, id);
      if (imgIknow == null) {
        break missingId;
      }

      id = R.id.isv_add_node_record;
      ImageSelectView isvAddNodeRecord = ViewBindings.findChildViewById(rootView, id);
      if (isvAddNodeRecord == null) {
        break missingId;
      }

      id = R.id.ll_tips_top;
      LinearLayout llTipsTop = ViewBindings.findChildViewById(rootView, id);
      if (llTipsTop == null) {
        break missingId;
      }

      id = R.id.sb_add_node_record;
      SettingBar sbAddNodeRecord = ViewBindings.findChildViewById(rootView, id);
      if (sbAddNodeRecord == null) {
        break missingId;
      }

      id = R.id.tv_add_node_record_cyy;
      TextView tvAddNodeRecordCyy = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNodeRecordCyy == null) {
        break missingId;
      }

      id = R.id.tv_add_node_record_location;
      TextView tvAddNodeRecordLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNodeRecordLocation == null) {
        break missingId;
      }

      id = R.id.tv_add_node_record_title;
      TextView tvAddNodeRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNodeRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_node_record_voice;
      TextView tvAddNodeRecordVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNodeRecordVoice == null) {
        break missingId;
      }

      id = R.id.v_tips_top;
      View vTipsTop = ViewBindings.findChildViewById(rootView, id);
      if (vTipsTop == null) {
        break missingId;
      }

      // The cast assumes the root of activity_add_node_record is a LinearLayout; a different root
      // class throws ClassCastException.
      return new ActivityAddNodeRecordBinding((LinearLayout) rootView, etAddNodeRecordRemark,
          imgIknow, isvAddNodeRecord, llTipsTop, sbAddNodeRecord, tvAddNodeRecordCyy,
          tvAddNodeRecordLocation, tvAddNodeRecordTitle, tvAddNodeRecordVoice, vTipsTop);
    }
    // getResources comes from rootView's context, and getResourceName maps id back to its name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
