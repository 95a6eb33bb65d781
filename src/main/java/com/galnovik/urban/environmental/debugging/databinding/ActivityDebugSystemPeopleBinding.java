/*
 * Binds R.layout.activity_debug_system_people, whose only required child is a NoScrollViewPager,
 * and exposes its RelativeLayout root. The inflate overloads create the layout and pass the root
 * to bind. bind looks up the pager by id and either builds the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.NoScrollViewPager;

public final class ActivityDebugSystemPeopleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NoScrollViewPager vpNewPeople;

  private ActivityDebugSystemPeopleBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollViewPager vpNewPeople) {
    this.rootView = rootView;
    this.vpNewPeople = vpNewPeople;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that the RelativeLayout root, not parent, comes back
    // for bind; addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_system_people, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemPeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only hold R.id.vp_new_people on the error path.
      id = R.id.vp_new_people;
      NoScrollViewPager vpNewPeople = ViewBindings.findChildViewById(rootView, id);
      if (vpNewPeople == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ActivityDebugSystemPeopleBinding((RelativeLayout) rootView, vpNewPeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
