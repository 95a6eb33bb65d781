/*
 * Binds the fragment_debug_system_people_home_child layout, a LinearLayout root with nine required
 * child views: a HintLayout, a RecyclerView, a RelativeLayout, a SwipeRefreshLayout, four
 * TextViews and one plain View. Both inflate overloads end in bind, which resolves the views one
 * by one in a fixed order. On the first null it stops and throws a NullPointerException carrying
 * that view's resource name. Only after every lookup succeeds does it call the private
 * constructor, so an instance never holds a null reference. The binding keeps no other state and
 * can be read from any time after creation.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentDebugSystemPeopleHomeChildBinding implements ViewBinding {
  /**
   * Root view, obtained by casting the view handed to bind; a top element of another class fails
   * with ClassCastException before any field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemPeopleHome;

  @NonNull
  public final RecyclerView rcvDebugSystemPeopleHomeList;

  @NonNull
  public final RelativeLayout rlDebugSystemPeopleHomeSortBg;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemPeopleHome;

  @NonNull
  public final TextView tvDebugSystemPeopleHomeProjectScreen;

  @NonNull
  public final TextView tvDebugSystemPeopleHomeScoreScreen;

  @NonNull
  public final TextView tvDebugSystemPeopleHomeScoreSort;

  @NonNull
  public final TextView tvDebugSystemPeopleHomeTotalCount;

  /**
   * Typed as plain View, so any widget class carrying this id is accepted. The other fields
   * require their exact types.
   */
  @NonNull
  public final View viewDebugSystemPeopleList;

  /**
   * Only bind calls this, after checking every argument; the assignments store the references
   * without copying or re-checking them.
   */
  private FragmentDebugSystemPeopleHomeChildBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemPeopleHome,
      @NonNull RecyclerView rcvDebugSystemPeopleHomeList,
      @NonNull RelativeLayout rlDebugSystemPeopleHomeSortBg,
      @NonNull SwipeRefreshLayout srlDebugSystemPeopleHome,
      @NonNull TextView tvDebugSystemPeopleHomeProjectScreen,
      @NonNull TextView tvDebugSystemPeopleHomeScoreScreen,
      @NonNull TextView tvDebugSystemPeopleHomeScoreSort,
      @NonNull TextView tvDebugSystemPeopleHomeTotalCount,
      @NonNull View viewDebugSystemPeopleList) {
    this.rootView = rootView;
    this.hlDebugSystemPeopleHome = hlDebugSystemPeopleHome;
    this.rcvDebugSystemPeopleHomeList = rcvDebugSystemPeopleHomeList;
    this.rlDebugSystemPeopleHomeSortBg = rlDebugSystemPeopleHomeSortBg;
    this.srlDebugSystemPeopleHome = srlDebugSystemPeopleHome;
    this.tvDebugSystemPeopleHomeProjectScreen = tvDebugSystemPeopleHomeProjectScreen;
    this.tvDebugSystemPeopleHomeScoreScreen = tvDebugSystemPeopleHomeScoreScreen;
    this.tvDebugSystemPeopleHomeScoreSort = tvDebugSystemPeopleHomeScoreSort;
    this.tvDebugSystemPeopleHomeTotalCount = tvDebugSystemPeopleHomeTotalCount;
    this.viewDebugSystemPeopleList = viewDebugSystemPeopleList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemPeopleHomeChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root gets no parent-derived layout params,
    // and the caller is responsible for adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemPeopleHomeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params; attachToRoot
    // stays false so the returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_debug_system_people_home_child, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemPeopleHomeChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order of these nine checks decides which id the exception reports. With both the list and
      // the counter missing, for example, the RecyclerView check comes second and fails first.
      id = R.id.hl_debug_system_people_home;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view with the right id but a different class throws ClassCastException here rather than
      // the missing-view message.
      HintLayout hlDebugSystemPeopleHome = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemPeopleHome == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_people_home_list;
      RecyclerView rcvDebugSystemPeopleHomeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemPeopleHomeList == null) {
        break missingId;
      }

      id = R.id.rl_debug_system_people_home_sort_bg;
      RelativeLayout rlDebugSystemPeopleHomeSortBg = ViewBindings.findChildViewById(rootView, id);
      if (rlDebugSystemPeopleHomeSortBg == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_people_home;
      SwipeRefreshLayout srlDebugSystemPeopleHome = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemPeopleHome == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_people_home_project_screen;
      TextView tvDebugSystemPeopleHomeProjectScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleHomeProjectScreen == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_people_home_score_screen;
      TextView tvDebugSystemPeopleHomeScoreScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleHomeScoreScreen == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_people_home_score_sort;
      TextView tvDebugSystemPeopleHomeScoreSort = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleHomeScoreSort == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_people_home_total_count;
      TextView tvDebugSystemPeopleHomeTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleHomeTotalCount == null) {
        break missingId;
      }

      id = R.id.view_debug_system_people_list;
      // Last check: once it passes, every local holds a non-null view.
      View viewDebugSystemPeopleList = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSystemPeopleList == null) {
        break missingId;
      }

      // Casting rootView here is safe only because the layout's top element is a LinearLayout; the
      // same cast guards the field type used by getRoot.
      return new FragmentDebugSystemPeopleHomeChildBinding((LinearLayout) rootView,
          hlDebugSystemPeopleHome, rcvDebugSystemPeopleHomeList, rlDebugSystemPeopleHomeSortBg,
          srlDebugSystemPeopleHome, tvDebugSystemPeopleHomeProjectScreen,
          tvDebugSystemPeopleHomeScoreScreen, tvDebugSystemPeopleHomeScoreSort,
          tvDebugSystemPeopleHomeTotalCount, viewDebugSystemPeopleList);
    }
    // id holds the failing id at this point. If only the total count text is absent, the first
    // seven checks pass and the message ends with ":id/tv_debug_system_people_home_total_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
