/*
 * Binds the fragment_tools_debug_home layout, whose root is a HintLayout, to typed fields for a
 * list, a pull-to-refresh container and three text views. The HintLayout field is not looked up by
 * id: it is filled with the root itself, so hlToolsDebugHome and getRoot() return the same object.
 * The inflate methods create the view tree and pass its root to bind. bind finds the five
 * remaining children by id and throws an exception naming the first one that is absent.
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

public final class FragmentToolsDebugHomeBinding implements ViewBinding {
  @NonNull
  private final HintLayout rootView;

  /**
   * The same instance as rootView, not a separate child, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final HintLayout hlToolsDebugHome;

  @NonNull
  public final RecyclerView rcvToolsDebugHome;

  @NonNull
  public final SwipeRefreshLayout srlToolsDebugHome;

  @NonNull
  public final TextView tvToolsDebugHomeCurrentUs;

  @NonNull
  public final TextView tvToolsDebugHomeScheduling;

  @NonNull
  public final TextView tvToolsDebugHomeStatistics;

  private FragmentToolsDebugHomeBinding(@NonNull HintLayout rootView,
      @NonNull HintLayout hlToolsDebugHome, @NonNull RecyclerView rcvToolsDebugHome,
      @NonNull SwipeRefreshLayout srlToolsDebugHome, @NonNull TextView tvToolsDebugHomeCurrentUs,
      @NonNull TextView tvToolsDebugHomeScheduling, @NonNull TextView tvToolsDebugHomeStatistics) {
    this.rootView = rootView;
    this.hlToolsDebugHome = hlToolsDebugHome;
    this.rcvToolsDebugHome = rcvToolsDebugHome;
    this.srlToolsDebugHome = srlToolsDebugHome;
    this.tvToolsDebugHomeCurrentUs = tvToolsDebugHomeCurrentUs;
    this.tvToolsDebugHomeScheduling = tvToolsDebugHomeScheduling;
    this.tvToolsDebugHomeStatistics = tvToolsDebugHomeStatistics;
  }

  @Override
  @NonNull
  public HintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsDebugHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsDebugHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent, if any, only shapes the root's layout parameters,
    // so bind gets the HintLayout root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_tools_debug_home, parent, false);
    // attachToParent set to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsDebugHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a HintLayout fails with
      // ClassCastException at once. It needs no null check because it is the argument itself and
      // not the result of a search below the root.
      HintLayout hlToolsDebugHome = (HintLayout) rootView;

      // Example: if srl_tools_debug_home is absent, the list lookup succeeds, id becomes
      // R.id.srl_tools_debug_home, and the break leads to an exception naming that id.
      id = R.id.rcv_tools_debug_home;
      RecyclerView rcvToolsDebugHome = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsDebugHome == null) {
        break missingId;
      }

      id = R.id.srl_tools_debug_home;
      SwipeRefreshLayout srlToolsDebugHome = ViewBindings.findChildViewById(rootView, id);
      if (srlToolsDebugHome == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_home_current_us;
      TextView tvToolsDebugHomeCurrentUs = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugHomeCurrentUs == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_home_scheduling;
      TextView tvToolsDebugHomeScheduling = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugHomeScheduling == null) {
        break missingId;
      }

      id = R.id.tv_tools_debug_home_statistics;
      TextView tvToolsDebugHomeStatistics = ViewBindings.findChildViewById(rootView, id);
      if (tvToolsDebugHomeStatistics == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so the constructor receives the same view
      // twice.
      return new FragmentToolsDebugHomeBinding((HintLayout) rootView, hlToolsDebugHome,
          rcvToolsDebugHome, srlToolsDebugHome, tvToolsDebugHomeCurrentUs,
          tvToolsDebugHomeScheduling, tvToolsDebugHomeStatistics);
    }
    // Only a break leads here, and every break follows an assignment to id. The HintLayout step
    // never assigns id, so it can never be the view reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
