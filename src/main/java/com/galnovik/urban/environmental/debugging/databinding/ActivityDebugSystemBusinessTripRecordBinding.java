/*
 * Gives typed access to the trip-record screen layout, whose root is a LinearLayout holding a
 * MagicIndicator and a NoScrollViewPager. Both inflate methods end in bind, which can also be
 * called with a root that was inflated elsewhere. bind finds each child by id in a fixed order and
 * throws NullPointerException naming the first id that is absent.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.ts.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityDebugSystemBusinessTripRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicDebugSystemBusinessTrip;

  @NonNull
  public final NoScrollViewPager vpDebugSystemBusinessTrip;

  private ActivityDebugSystemBusinessTripRecordBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicDebugSystemBusinessTrip,
      @NonNull NoScrollViewPager vpDebugSystemBusinessTrip) {
    this.rootView = rootView;
    this.magicDebugSystemBusinessTrip = magicDebugSystemBusinessTrip;
    this.vpDebugSystemBusinessTrip = vpDebugSystemBusinessTrip;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemBusinessTripRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemBusinessTripRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent still supplies layout params here, but attaching is done by hand below so that
    // bind gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_debug_system_business_trip_record, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemBusinessTripRecordBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view that was not found,
    // so the message below names that view.
    missingId: {
      id = R.id.magic_debug_system_business_trip;
      MagicIndicator magicDebugSystemBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (magicDebugSystemBusinessTrip == null) {
        break missingId;
      }

      id = R.id.vp_debug_system_business_trip;
      NoScrollViewPager vpDebugSystemBusinessTrip = ViewBindings.findChildViewById(rootView, id);
      if (vpDebugSystemBusinessTrip == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityDebugSystemBusinessTripRecordBinding((LinearLayout) rootView,
          magicDebugSystemBusinessTrip, vpDebugSystemBusinessTrip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
