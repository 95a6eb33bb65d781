/*
 * Binds the fragment_tools_device_home layout to typed fields: its HintLayout root, a RecyclerView
 * inside a SwipeRefreshLayout, and three text views. The HintLayout field reuses the root object
 * and is not searched for, so it and getRoot() always return the same instance. Both inflate
 * methods funnel into bind. bind checks the five children in a fixed order and either returns a
 * fully populated binding or throws an exception naming the first id it could not find.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentToolsDeviceHomeBinding implements ViewBinding {
  @NonNull
  private final HintLayout rootView;

  /**
   * Holds the root view itself, identical to what getRoot() returns.
   */
  @NonNull
  public final HintLayout hlToolsDevice;

  @NonNull
  public final RecyclerView rcvToolsDevice;

  @NonNull
  public final SwipeRefreshLayout srlToolsDevice;

  @NonNull
  public final TextView tvToolsDeviceCurrentUs;

  @NonNull
  public final TextView tvToolsDeviceScheduling;

  @NonNull
  public final TextView tvToolsDeviceStatistics;

  private FragmentToolsDeviceHomeBinding(@NonNull HintLayout rootView,
      @NonNull HintLayout hlToolsDevice, @NonNull RecyclerView rcvToolsDevice,
      @NonNull SwipeRefreshLayout srlToolsDevice, @NonNull TextView tvToolsDeviceCurrentUs,
      @NonNull TextView tvToolsDeviceScheduling, @NonNull TextView tvToolsDeviceStatistics) {
    this.rootView = rootView;
    this.hlToolsDevice = hlToolsDevice;
    this.rcvToolsDevice = rcvToolsDevice;
    this.srlToolsDevice = srlToolsDevice;
    this.tvToolsDeviceCurrentUs = tvToolsDeviceCurrentUs;
    this.tvToolsDeviceScheduling = tvToolsDeviceScheduling;
    this.tvToolsDeviceStatistics = tvToolsDeviceStatistics;
  }

  @Override
  @NonNull
  public HintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsDeviceHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsDeviceHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters while keeping the
    // returned view equal to the HintLayout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_tools_device_home, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsDeviceHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast first, so a root of another class throws ClassCastException before any child lookup.
      // No id or null check is needed because this is the root passed in.
      HintLayout hlToolsDevice = (HintLayout) rootView;

      // id is written before each lookup so the exception below can name the exact view that
      // failed. Later ids are not examined after the first failure.
      id = R.id.rcv_tools_device;
      RecyclerView rcvToolsDevice = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsDevice == null) {
        break missingId;
      }

      id = R.id.srl_tools_device;
      SwipeRefreshLayout srlToolsDevice = ViewBindings.findChildViewById(rootView, id);
      if (srlToolsDevice == null) {
        break missingId;
      }

      // A view with this id that is not a TextView causes ClassCastException on this assignment
      // rather than a missing-view exception.
      id = R.id.tv_tools_device_current_us;
      TextView tvToolsDeviceCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceCurrentUs == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_scheduling;
      TextView tvToolsDeviceScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceScheduling == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_statistics;
      TextView tvToolsDeviceStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceStatistics == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views. hlToolsDevice and the cast root are the
      // same object, so the constructor receives one view for two parameters.
      return new FragmentToolsDeviceHomeBinding((HintLayout) rootView, hlToolsDevice,
          rcvToolsDevice, srlToolsDevice, tvToolsDeviceCurrentUs, tvToolsDeviceScheduling,
          tvToolsDeviceStatistics);
    }
    // Maps the last stored id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
