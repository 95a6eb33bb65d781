/*
 * Binds the three child views of the activity_tools_debug_maintain_location layout, a HintLayout,
 * a RecyclerView and a SwipeRefreshLayout, to final fields. The inflate overloads inflate the
 * layout and hand its root to bind. bind checks each id in turn and throws on the first missing
 * one, so any returned object has every field set. The root view must be a LinearLayout.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityToolsDebugMaintainLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlToolsDebugMaintainLocationList;

  @NonNull
  public final RecyclerView rcvToolsDebugMaintainLocationList;

  @NonNull
  public final SwipeRefreshLayout srlToolsDebugMaintainLocationList;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityToolsDebugMaintainLocationBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlToolsDebugMaintainLocationList,
      @NonNull RecyclerView rcvToolsDebugMaintainLocationList,
      @NonNull SwipeRefreshLayout srlToolsDebugMaintainLocationList) {
    this.rootView = rootView;
    this.hlToolsDebugMaintainLocationList = hlToolsDebugMaintainLocationList;
    this.rcvToolsDebugMaintainLocationList = rcvToolsDebugMaintainLocationList;
    this.srlToolsDebugMaintainLocationList = srlToolsDebugMaintainLocationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolsDebugMaintainLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolsDebugMaintainLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout
    // parameters, and the view returned is then the inflated root that bind expects.
    View root = inflater.inflate(R.layout.activity_tools_debug_maintain_location, parent, false);
    // If the flag is true and the parent is null, addView fails, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolsDebugMaintainLocationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.hl_tools_debug_maintain_location_list;
      HintLayout hlToolsDebugMaintainLocationList = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsDebugMaintainLocationList == null) {
        break missingId;
      }

      id = R.id.rcv_tools_debug_maintain_location_list;
      RecyclerView rcvToolsDebugMaintainLocationList = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsDebugMaintainLocationList == null) {
        break missingId;
      }

      id = R.id.srl_tools_debug_maintain_location_list;
      SwipeRefreshLayout srlToolsDebugMaintainLocationList = ViewBindings.findChildViewById(rootView, id);
      if (srlToolsDebugMaintainLocationList == null) {
        break missingId;
      }

      // All three children are found before the root is cast, so a missing child is reported ahead
      // of a wrong root type.
      return new ActivityToolsDebugMaintainLocationBinding((LinearLayout) rootView,
          hlToolsDebugMaintainLocationList, rcvToolsDebugMaintainLocationList,
          srlToolsDebugMaintainLocationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
