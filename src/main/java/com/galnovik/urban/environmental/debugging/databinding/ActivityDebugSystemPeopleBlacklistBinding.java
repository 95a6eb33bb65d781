/*
 * Binds R.layout.activity_debug_system_people_blacklist to four typed fields under a
 * LinearLayoutCompat root: a HintLayout, a RecyclerView, a SwipeRefreshLayout and a TextView. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order. The first missing
 * child aborts with a NullPointerException carrying that id's resource name. Instances exist only
 * when all four views are present, and the fields never change after construction.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityDebugSystemPeopleBlacklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HintLayout hlDebugSystemPeopleBlacklist;

  @NonNull
  public final RecyclerView rcvDebugSystemPeopleBlacklist;

  @NonNull
  public final SwipeRefreshLayout srlDebugSystemPeopleBlacklist;

  @NonNull
  public final TextView tvDebugSystemPeopleBlacklistNum;

  /**
   * Private, so instances come only from bind after every view has been checked non-null.
   */
  private ActivityDebugSystemPeopleBlacklistBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HintLayout hlDebugSystemPeopleBlacklist,
      @NonNull RecyclerView rcvDebugSystemPeopleBlacklist,
      @NonNull SwipeRefreshLayout srlDebugSystemPeopleBlacklist,
      @NonNull TextView tvDebugSystemPeopleBlacklistNum) {
    this.rootView = rootView;
    this.hlDebugSystemPeopleBlacklist = hlDebugSystemPeopleBlacklist;
    this.rcvDebugSystemPeopleBlacklist = rcvDebugSystemPeopleBlacklist;
    this.srlDebugSystemPeopleBlacklist = srlDebugSystemPeopleBlacklist;
    this.tvDebugSystemPeopleBlacklistNum = tvDebugSystemPeopleBlacklistNum;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemPeopleBlacklistBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemPeopleBlacklistBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root; the explicit addView below
    // attaches it when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_debug_system_people_blacklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemPeopleBlacklistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run HintLayout, RecyclerView, SwipeRefreshLayout, TextView; if both the RecyclerView
    // and the TextView are absent, the error names only rcv_debug_system_people_blacklist, because
    // the later break is never reached.
    missingId: {
      id = R.id.hl_debug_system_people_blacklist;
      HintLayout hlDebugSystemPeopleBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugSystemPeopleBlacklist == null) {
        break missingId;
      }

      id = R.id.rcv_debug_system_people_blacklist;
      RecyclerView rcvDebugSystemPeopleBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (rcvDebugSystemPeopleBlacklist == null) {
        break missingId;
      }

      id = R.id.srl_debug_system_people_blacklist;
      SwipeRefreshLayout srlDebugSystemPeopleBlacklist = ViewBindings.findChildViewById(rootView, id);
      if (srlDebugSystemPeopleBlacklist == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_people_blacklist_num;
      TextView tvDebugSystemPeopleBlacklistNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemPeopleBlacklistNum == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a LinearLayoutCompat.
      return new ActivityDebugSystemPeopleBlacklistBinding((LinearLayoutCompat) rootView,
          hlDebugSystemPeopleBlacklist, rcvDebugSystemPeopleBlacklist, srlDebugSystemPeopleBlacklist,
          tvDebugSystemPeopleBlacklistNum);
    }
    // id still holds the value set just before the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
