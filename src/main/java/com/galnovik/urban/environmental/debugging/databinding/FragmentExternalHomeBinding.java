/*
 * Binds the fragment_external_home layout, whose root is a LinearLayout, to fourteen typed fields:
 * an ImageView, a DrawableEditText, a HintLayout, a nested LinearLayout, a RecyclerView, a
 * SwipeRefreshLayout, a Toolbar and seven TextViews. inflate produces the view tree and passes its
 * root to bind, and bind can also be called directly on a view inflated elsewhere. bind resolves
 * every child by id in a fixed order, then either returns a binding whose fields are all non-null
 * or throws an exception naming the first id it could not find. Nothing is cached between calls,
 * so each bind repeats all fourteen lookups.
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
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.bttenlibrary.view.DrawableEditText;
import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentExternalHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView debugUnitSign;

  @NonNull
  public final DrawableEditText dtvDebugSystemProdebugHomeSearch;

  @NonNull
  public final HintLayout hlDebugSystemProjectList;

  @NonNull
  public final LinearLayout llDebugSystemProdebugHomeSortBg;

  @NonNull
  public final RecyclerView rcvDebugSystemProdebugHomeList;

  /**
   * Unlike the tools-project-info binding, the SwipeRefreshLayout here is a descendant found by
   * id, not the root itself.
   */
  @NonNull
  public final SwipeRefreshLayout srlDebugSystemProjectList;

  @NonNull
  public final Toolbar toolbarHome;

  @NonNull
  public final TextView tvDebugSystemProdebugHomeDateSort;

  @NonNull
  public final TextView tvDebugSystemProdebugHomeLocationSort;

  @NonNull
  public final TextView tvDebugSystemProdebugHomeTotal;

  @NonNull
  public final TextView tvDebugSystemProdebugHomeTypeSort;

  @NonNull
  public final TextView tvToolbarHomeLeft;

  @NonNull
  public final TextView tvToolbarHomeTitle;

  @NonNull
  public final TextView tvToolbarHomeXmjb;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found. The argument order must match the constructor call at the end of bind.
   */
  private FragmentExternalHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView debugUnitSign, @NonNull DrawableEditText dtvDebugSystemProdebugHomeSearch,
      @NonNull HintLayout hlDebugSystemProjectList, @NonNull LinearLayout llDebugSystemProdebugHomeSortBg,
      @NonNull RecyclerView rcvDebugSystemProdebugHomeList,
      @NonNull SwipeRefreshLayout srlDebugSystemProjectList, @NonNull Toolbar toolbarHome,
      @NonNull TextView tvDebugSystemProdebugHomeDateSort,
      @NonNull TextView tvDebugSystemProdebugHomeLocationSort,
      @NonNull TextView tvDebugSystemProdebugHomeTotal,
      @NonNull TextView tvDebugSystemProdebugHomeTypeSort, @NonNull TextView tvToolbarHomeLeft,
      @NonNull TextView tvToolbarHomeTitle, @NonNull TextView tvToolbarHomeXmjb) {
    this.rootView = rootView;
    this.debugUnitSign = debugUnitSign;
    this.dtvDebugSystemProdebugHomeSearch = dtvDebugSystemProdebugHomeSearch;
    this.hlDebugSystemProjectList = hlDebugSystemProjectList;
    this.llDebugSystemProdebugHomeSortBg = llDebugSystemProdebugHomeSortBg;
    this.rcvDebugSystemProdebugHomeList = rcvDebugSystemProdebugHomeList;
    this.srlDebugSystemProjectList = srlDebugSystemProjectList;
    this.toolbarHome = toolbarHome;
    this.tvDebugSystemProdebugHomeDateSort = tvDebugSystemProdebugHomeDateSort;
    this.tvDebugSystemProdebugHomeLocationSort = tvDebugSystemProdebugHomeLocationSort;
    this.tvDebugSystemProdebugHomeTotal = tvDebugSystemProdebugHomeTotal;
    this.tvDebugSystemProdebugHomeTypeSort = tvDebugSystemProdebugHomeTypeSort;
    this.tvToolbarHomeLeft = tvToolbarHomeLeft;
    this.tvToolbarHomeTitle = tvToolbarHomeTitle;
    this.tvToolbarHomeXmjb = tvToolbarHomeXmjb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExternalHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExternalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create fitting layout params. Passing false keeps the
    // return value the new root instead of the parent, so bind receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_external_home, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExternalHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id before searching, so any break out of this labeled block leaves id
    // pointing at the view that was missing.
    missingId: {
      id = R.id.debug_unit_sign;
      // findChildViewById searches the views beneath rootView, so an id placed on the root itself
      // would not be found by this lookup.
      ImageView debugUnitSign = ViewBindings.findChildViewById(rootView, id);
      if (debugUnitSign == null) {
        break missingId;
      }

      id = R.id.dtv_debug_system_prodebug_home_search;
      DrawableEditText dtvDebugSystemProdebugHomeSearch = ViewBindings.findChildViewById(rootView, id);
      if (dtvDebugSystemProdebugHomeSearch == null) {
        break missingId;
      }

      id = R.id.hl_debug_system_project_list;
      HintLayout hlDebugSystemProjectList = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemProjectList == null) {
        break missingId;
      }

      id = R.id.ll_debug_system_prodebug_home_sort_bg;
      LinearLayout llDebugSystemProdebugHomeSortBg = ViewBindings.findChildViewById(rootView, id);
      if (llDebugSystemProdebugHomeSortBg == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_prodebug_home_list;
      RecyclerView rcvDebugSystemProdebugHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemProdebugHomeList == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_project_list;
      SwipeRefreshLayout srlDebugSystemProjectList = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemProjectList == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first one
      // checked is reported. For example, if both toolbar_home and tv_toolbar_home_title are
      // absent, the exception names toolbar_home.
      id = R.id.toolbar_home;
      Toolbar toolbarHome = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHome == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_prodebug_home_date_sort;
      TextView tvDebugSystemProdebugHomeDateSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemProdebugHomeDateSort == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_prodebug_home_location_sort;
      TextView tvDebugSystemProdebugHomeLocationSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemProdebugHomeLocationSort == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_prodebug_home_total;
      TextView tvDebugSystemProdebugHomeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemProdebugHomeTotal == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_prodebug_home_type_sort;
      TextView tvDebugSystemProdebugHomeTypeSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemProdebugHomeTypeSort == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_home_left;
      TextView tvToolbarHomeLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarHomeLeft == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_home_title;
      TextView tvToolbarHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarHomeTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_home_xmjb;
      TextView tvToolbarHomeXmjb = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarHomeXmjb == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups succeed. If the layout's root is not a
      // LinearLayout, it throws ClassCastException rather than the missing-view
      // NullPointerException.
      return new FragmentExternalHomeBinding((LinearLayout) rootView, debugUnitSign,
          dtvDebugSystemProdebugHomeSearch, hlDebugSystemProjectList,
          llDebugSystemProdebugHomeSortBg, rcvDebugSystemProdebugHomeList,
          srlDebugSystemProjectList, toolbarHome, tvDebugSystemProdebugHomeDateSort,
          tvDebugSystemProdebugHomeLocationSort, tvDebugSystemProdebugHomeTotal,
          tvDebugSystemProdebugHomeTypeSort, tvToolbarHomeLeft, tvToolbarHomeTitle,
          tvToolbarHomeXmjb);
    }
    // Reached only through a break, so id holds the lookup that returned null. getResourceName
    // turns that id into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
