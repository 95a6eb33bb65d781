/*
 * Binds the tv_travel_schedule_search layout, a RelativeLayout root holding a search field, a
 * clear icon, a TitleBar, a RecyclerView inside or beside a SwipeRefreshLayout, a cancel label and
 * a bottom view. inflate produces the tree and delegates to bind. bind resolves the seven ids one
 * after another and either returns a fully populated binding or throws naming the first id it
 * could not find. Callers then wire listeners and adapters through the public fields rather than
 * through findViewById.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.titlebar.TitleBar;

public final class TvTravelScheduleSearchBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final TitleBar llToolbar;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final View vBottom;

  /**
   * Receives views already proven non-null by bind; the constructor does no checks of its own.
   */
  private TvTravelScheduleSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edSearch, @NonNull ImageView imgClear, @NonNull TitleBar llToolbar,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvCancel, @NonNull View vBottom) {
    this.rootView = rootView;
    this.edSearch = edSearch;
    this.imgClear = imgClear;
    this.llToolbar = llToolbar;
    this.recyclerview = recyclerview;
    this.swipeRefresh = swipeRefresh;
    this.tvCancel = tvCancel;
    this.vBottom = vBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvTravelScheduleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvTravelScheduleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are computed against it, but attachToRoot
    // is false so that the inflater returns the root itself. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.tv_travel_schedule_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvTravelScheduleSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and a break leaves id at the failed lookup. If ed_search and
    // img_clear are found but ll_toolbar is not, the message names ll_toolbar.
    missingId: {
      id = R.id.ed_search;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // The lookup is generic, so the found view is cast to TitleBar on assignment; a view with
      // this id of another type would throw ClassCastException here.
      TitleBar llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      // Only reached when all seven views exist; the root cast requires a RelativeLayout.
      return new TvTravelScheduleSearchBinding((RelativeLayout) rootView, edSearch, imgClear,
          llToolbar, recyclerview, swipeRefresh, tvCancel, vBottom);
    }
    // Produces the package:id/name string of the missing view for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
