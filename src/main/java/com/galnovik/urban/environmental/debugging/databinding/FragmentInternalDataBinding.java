/*
 * Binds the fragment_internal_data layout, whose root is a LinearLayout, to ten typed fields: a
 * HintLayout, an EditText, a RecyclerView, a Toolbar, three TextViews, a plain View and two
 * LinearLayouts. inflate creates the views and passes the root to bind. bind finds nine of them by
 * id and takes llDataContainer from the root itself. It then either returns the filled binding or
 * throws a NullPointerException naming the first id it did not find.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentInternalDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDataList;

  @NonNull
  public final EditText internalDataTextSearch;

  @NonNull
  public final LinearLayout internalHomeSearchArea;

  /**
   * Refers to the same LinearLayout as rootView, because bind fills it from the root rather than
   * by id.
   */
  @NonNull
  public final LinearLayout llDataContainer;

  @NonNull
  public final RecyclerView rcvDataList;

  @NonNull
  public final Toolbar toolbarData;

  @NonNull
  public final TextView tvInternalDataFilterSort;

  @NonNull
  public final TextView tvInternalDataFilterType;

  @NonNull
  public final TextView tvToolbarDataTitle;

  @NonNull
  public final View vSplit;

  /**
   * Private, so instances come only from bind. The parameter order must match bind's constructor
   * call, where llContainer fills the llDataContainer slot.
   */
  private FragmentInternalDataBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDataList, @NonNull EditText internalDataTextSearch,
      @NonNull LinearLayout internalHomeSearchArea, @NonNull LinearLayout llDataContainer,
      @NonNull RecyclerView rcvDataList, @NonNull Toolbar toolbarData,
      @NonNull TextView tvInternalDataFilterSort, @NonNull TextView tvInternalDataFilterType,
      @NonNull TextView tvToolbarDataTitle, @NonNull View vSplit) {
    this.rootView = rootView;
    this.hlDataList = hlDataList;
    this.internalDataTextSearch = internalDataTextSearch;
    this.internalHomeSearchArea = internalHomeSearchArea;
    this.llDataContainer = llDataContainer;
    this.rcvDataList = rcvDataList;
    this.toolbarData = toolbarData;
    this.tvInternalDataFilterSort = tvInternalDataFilterSort;
    this.tvInternalDataFilterType = tvInternalDataFilterType;
    this.tvToolbarDataTitle = tvToolbarDataTitle;
    this.vSplit = vSplit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attach, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching stays false so the call returns the
    // new root, and the optional attach happens on the next lines, where a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_internal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup records its id before searching, so breaking out of this block leaves id naming
    // the view that was not found.
    missingId: {
      id = R.id.hl_data_list;
      HintLayout hlDataList = ViewBindings.findChildViewById(rootView, id);
      if (hlDataList == null) {
        break missingId;
      }

      id = R.id.internal_data_text_search;
      EditText internalDataTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (internalDataTextSearch == null) {
        break missingId;
      }

      id = R.id.internal_home_search_area;
      LinearLayout internalHomeSearchArea = ViewBindings.findChildViewById(rootView, id);
      if (internalHomeSearchArea == null) {
        break missingId;
      }

      // Taken from the root by a cast, with no id lookup and no null check, so this field never
      // triggers the missing-view exception. The cast throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout llContainer = (LinearLayout) rootView;

      id = R.id.rcv_data_list;
      RecyclerView rcvDataList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDataList == null) {
        break missingId;
      }

      id = R.id.toolbar_data;
      Toolbar toolbarData = ViewBindings.findChildViewById(rootView, id);
      if (toolbarData == null) {
        break missingId;
      }

      id = R.id.tv_internal_data_filter_sort;
      TextView tvInternalDataFilterSort = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalDataFilterSort == null) {
        break missingId;
      }

      id = R.id.tv_internal_data_filter_type;
      TextView tvInternalDataFilterType = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalDataFilterType == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_data_title;
      TextView tvToolbarDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarDataTitle == null) {
        break missingId;
      }

      id = R.id.v_split;
      // Typed as a plain View, so whatever widget carries v_split satisfies this final lookup.
      View vSplit = ViewBindings.findChildViewById(rootView, id);
      if (vSplit == null) {
        break missingId;
      }

      // Every argument here has passed its null check, or is the root itself, so all ten fields of
      // the returned binding are non-null.
      return new FragmentInternalDataBinding((LinearLayout) rootView, hlDataList,
          internalDataTextSearch, internalHomeSearchArea, llContainer, rcvDataList, toolbarData,
          tvInternalDataFilterSort, tvInternalDataFilterType, tvToolbarDataTitle, vSplit);
    }
    // Reached only via a break. getResourceName converts the remembered id, for example
    // R.id.toolbar_data when the Toolbar is absent, into a name ending in id/toolbar_data for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
