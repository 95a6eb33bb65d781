/*
 * Gives typed access to six views of the activity_tools_device_info layout: a HintLayout, a
 * RecyclerView, a SwipeRefreshLayout and three TextViews. Both inflate overloads build the view
 * tree and pass its root to bind, the only path to the private constructor. bind resolves the ids
 * in declaration order, stops at the first absent one, and puts that id's name into the exception
 * message.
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
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityToolsDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlToolsDeviceInfo;

  @NonNull
  public final RecyclerView rcvToolsDeviceInfo;

  @NonNull
  public final SwipeRefreshLayout srlToolsDeviceInfo;

  /**
   * Like the other view fields, final and non-null once bind has returned.
   */
  @NonNull
  public final TextView tvToolsDeviceInfoCurrentUs;

  @NonNull
  public final TextView tvToolsDeviceInfoScheduling;

  @NonNull
  public final TextView tvToolsDeviceInfoStatistics;

  private ActivityToolsDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlToolsDeviceInfo, @NonNull RecyclerView rcvToolsDeviceInfo,
      @NonNull SwipeRefreshLayout srlToolsDeviceInfo, @NonNull TextView tvToolsDeviceInfoCurrentUs,
      @NonNull TextView tvToolsDeviceInfoScheduling,
      @NonNull TextView tvToolsDeviceInfoStatistics) {
    this.rootView = rootView;
    this.hlToolsDeviceInfo = hlToolsDeviceInfo;
    this.rcvToolsDeviceInfo = rcvToolsDeviceInfo;
    this.srlToolsDeviceInfo = srlToolsDeviceInfo;
    this.tvToolsDeviceInfoCurrentUs = tvToolsDeviceInfoCurrentUs;
    this.tvToolsDeviceInfoScheduling = tvToolsDeviceInfoScheduling;
    this.tvToolsDeviceInfoStatistics = tvToolsDeviceInfoStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the return value the inflated root; attaching, when asked
    // for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_tools_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsDeviceInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check below breaks out of this block on null, skipping the return, so control reaches
    // the exception code only when a view is missing.
    missingId: {
      id = R.id.hl_tools_device_info;
      HintLayout hlToolsDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsDeviceInfo == null) {
        break missingId;
      }

      id = R.id.rcv_tools_device_info;
      RecyclerView rcvToolsDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsDeviceInfo == null) {
        break missingId;
      }

      id = R.id.srl_tools_device_info;
      SwipeRefreshLayout srlToolsDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (srlToolsDeviceInfo == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_current_us;
      TextView tvToolsDeviceInfoCurrentUs = ViewBindings.findChildViewById(rootView, id);
      // For instance, if the three TextView ids are all absent, the break comes at
      // tv_tools_device_info_current_us, the first of them, and the later ids are never looked up.
      if (tvToolsDeviceInfoCurrentUs == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_scheduling;
      TextView tvToolsDeviceInfoScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoScheduling == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_statistics;
      TextView tvToolsDeviceInfoStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoStatistics == null) {
        break missingId;
      }

      return new ActivityToolsDeviceInfoBinding((LinearLayout) rootView, hlToolsDeviceInfo,
          rcvToolsDeviceInfo, srlToolsDeviceInfo, tvToolsDeviceInfoCurrentUs,
          tvToolsDeviceInfoScheduling, tvToolsDeviceInfoStatistics);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message shows a
    // readable name such as id/srl_tools_device_info instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
