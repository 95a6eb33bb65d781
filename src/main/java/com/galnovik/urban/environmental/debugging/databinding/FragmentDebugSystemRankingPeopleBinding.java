/*
 * Binds the fragment_debug_system_ranking_people layout to typed references for seven required
 * child views under a LinearLayout root. inflate builds the tree and forwards the root to bind.
 * bind resolves the views in a fixed order and jumps out of the labelled block on the first null.
 * It then throws a NullPointerException naming the missing id by its resource name. Only a
 * complete set of views reaches the private constructor, so every public field of a returned
 * binding is non-null.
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

public final class FragmentDebugSystemRankingPeopleBinding implements ViewBinding {
  /**
   * The root is cast to LinearLayout in bind; getRoot returns this same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugSystemRankingPeople;

  @NonNull
  public final RecyclerView rcvDebugSystemRankingPeople;

  @NonNull
  public final RelativeLayout rlDebugSystemRankingPeopleSortBg;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemRankingPeople;

  @NonNull
  public final TextView tvDebugSystemRankingPeopleCount;

  @NonNull
  public final TextView tvDebugSystemRankingPeopleProjectScreen;

  /**
   * Declared as plain View, so the lookup for this id accepts any widget class, unlike the typed
   * fields above.
   */
  @NonNull
  public final View viewDebugSystemRankingPeople;

  /**
   * Callers must go through bind, which guarantees the arguments are non-null before this runs.
   */
  private FragmentDebugSystemRankingPeopleBinding(@NonNull LinearLayout rootView,
      @NonNull HintLayout hlDebugSystemRankingPeople,
      @NonNull RecyclerView rcvDebugSystemRankingPeople,
      @NonNull RelativeLayout rlDebugSystemRankingPeopleSortBg,
      @NonNull SwipeRefreshLayout srlDebugSystemRankingPeople,
      @NonNull TextView tvDebugSystemRankingPeopleCount,
      @NonNull TextView tvDebugSystemRankingPeopleProjectScreen,
      @NonNull View viewDebugSystemRankingPeople) {
    this.rootView = rootView;
    this.hlDebugSystemRankingPeople = hlDebugSystemRankingPeople;
    this.rcvDebugSystemRankingPeople = rcvDebugSystemRankingPeople;
    this.rlDebugSystemRankingPeopleSortBg = rlDebugSystemRankingPeopleSortBg;
    this.srlDebugSystemRankingPeople = srlDebugSystemRankingPeople;
    this.tvDebugSystemRankingPeopleCount = tvDebugSystemRankingPeopleCount;
    this.tvDebugSystemRankingPeopleProjectScreen = tvDebugSystemRankingPeopleProjectScreen;
    this.viewDebugSystemRankingPeople = viewDebugSystemRankingPeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugSystemRankingPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugSystemRankingPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the inflater returns the layout root, not the parent, and
    // bind receives the view it expects. Attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_debug_system_ranking_people, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugSystemRankingPeopleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // These seven lookups run in order, and the first null ends binding; views already found are
      // dropped.
      id = R.id.hl_debug_system_ranking_people;
      // The generic lookup casts to HintLayout at this assignment, so a view with this id but
      // another class throws ClassCastException instead of the missing-view message.
      HintLayout hlDebugSystemRankingPeople = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemRankingPeople == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_ranking_people;
      RecyclerView rcvDebugSystemRankingPeople = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemRankingPeople == null) {
        break missingId;
      }

      id = R.id.rl_debug_system_ranking_people_sort_bg;
      RelativeLayout rlDebugSystemRankingPeopleSortBg = ViewBindings.findChildViewById(rootView, id);
      if (rlDebugSystemRankingPeopleSortBg == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_ranking_people;
      SwipeRefreshLayout srlDebugSystemRankingPeople = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemRankingPeople == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_ranking_people_count;
      TextView tvDebugSystemRankingPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemRankingPeopleCount == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_ranking_people_project_screen;
      TextView tvDebugSystemRankingPeopleProjectScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemRankingPeopleProjectScreen == null) {
        break missingId;
      }

      id = R.id.view_debug_system_ranking_people;
      View viewDebugSystemRankingPeople = ViewBindings.findChildViewById(rootView, id);
      if (viewDebugSystemRankingPeople == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root cast succeeds only if the
      // layout's top element is a LinearLayout.
      return new FragmentDebugSystemRankingPeopleBinding((LinearLayout) rootView,
          hlDebugSystemRankingPeople, rcvDebugSystemRankingPeople,
          rlDebugSystemRankingPeopleSortBg, srlDebugSystemRankingPeople,
          tvDebugSystemRankingPeopleCount, tvDebugSystemRankingPeopleProjectScreen,
          viewDebugSystemRankingPeople);
    }
    // id is left at the failing lookup. If only the count text is missing, the four earlier checks
    // pass, id is R.id.tv_debug_system_ranking_people_count, and the message ends with
    // ":id/tv_debug_system_ranking_people_count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
