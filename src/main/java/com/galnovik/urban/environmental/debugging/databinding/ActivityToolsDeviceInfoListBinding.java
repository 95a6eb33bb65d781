/*
 * Binds the device info list screen's layout to typed view fields: inflate either creates the
 * layout or bind takes one already inflated, and bind looks up four required child views by ID and
 * wraps them with the root LinearLayout. The binding is built only once every lookup succeeds, so
 * its fields are never null afterwards.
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

public final class ActivityToolsDeviceInfoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlToolsDeviceInfoList;

  @NonNull
  public final RecyclerView rcvToolsDeviceInfoList;

  @NonNull
  public final SwipeRefreshLayout srlToolsDeviceInfoList;

  @NonNull
  public final TextView tvToolsDeviceInfoListStatistics;

  /**
   * Private so that bind is the only way to build an instance, which means each instance holds
   * every required view.
   */
  private ActivityToolsDeviceInfoListBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlToolsDeviceInfoList, @NonNull RecyclerView rcvToolsDeviceInfoList,
      @NonNull SwipeRefreshLayout srlToolsDeviceInfoList,
      @NonNull TextView tvToolsDeviceInfoListStatistics) {
    this.rootView = rootView;
    this.hlToolsDeviceInfoList = hlToolsDeviceInfoList;
    this.rcvToolsDeviceInfoList = rcvToolsDeviceInfoList;
    this.srlToolsDeviceInfoList = srlToolsDeviceInfoList;
    this.tvToolsDeviceInfoListStatistics = tvToolsDeviceInfoListStatistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsDeviceInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand. The parent is still passed so the
   * root gets layout params that fit it. With attachToParent true the parent must be non-null,
   * since addView is called on it.
   */
  @NonNull
  public static ActivityToolsDeviceInfoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tools_device_info_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsDeviceInfoListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      id = R.id.hl_tools_device_info_list;
      HintLayout hlToolsDeviceInfoList = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsDeviceInfoList == null) {
        break missingId;
      }

      id = R.id.rcv_tools_device_info_list;
      RecyclerView rcvToolsDeviceInfoList = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsDeviceInfoList == null) {
        break missingId;
      }

      id = R.id.srl_tools_device_info_list;
      SwipeRefreshLayout srlToolsDeviceInfoList = ViewBindings.findChildViewById(rootView, id);
      if (srlToolsDeviceInfoList == null) {
        break missingId;
      }

      id = R.id.tv_tools_device_info_list_statistics;
      TextView tvToolsDeviceInfoListStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDeviceInfoListStatistics == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root fails here
      // with ClassCastException.
      return new ActivityToolsDeviceInfoListBinding((LinearLayout) rootView, hlToolsDeviceInfoList,
          rcvToolsDeviceInfoList, srlToolsDeviceInfoList, tvToolsDeviceInfoListStatistics);
    }
    // Reached only by a break, so id still holds the lookup that failed. For example, if the
    // RecyclerView is absent, the hint layout found first is dropped and the message ends with
    // id/rcv_tools_device_info_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
