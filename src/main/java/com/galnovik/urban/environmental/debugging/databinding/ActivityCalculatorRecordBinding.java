/*
 * Holds typed references to the three child views of the activity_calculator_record layout, a
 * HintLayout, a RecyclerView and a SwipeRefreshLayout, under a LinearLayoutCompat root. Both
 * inflate methods inflate that layout and pass the result to bind. bind looks the three ids up in
 * order and either returns a new instance or throws when one is missing.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class ActivityCalculatorRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final HintLayout hlCalculatorRecord;

  @NonNull
  public final RecyclerView rcvCalculatorRecord;

  @NonNull
  public final SwipeRefreshLayout srlCalculatorRecord;

  private ActivityCalculatorRecordBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull HintLayout hlCalculatorRecord, @NonNull RecyclerView rcvCalculatorRecord,
      @NonNull SwipeRefreshLayout srlCalculatorRecord) {
    this.rootView = rootView;
    this.hlCalculatorRecord = hlCalculatorRecord;
    this.rcvCalculatorRecord = rcvCalculatorRecord;
    this.srlCalculatorRecord = srlCalculatorRecord;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculatorRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculatorRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so bind always receives
    // the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_calculator_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculatorRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookup order is hl_calculator_record, rcv_calculator_record, then srl_calculator_record; the
    // first null stops the search, so only one missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.hl_calculator_record;
      HintLayout hlCalculatorRecord = ViewBindings.findChildViewById(rootView, id);
      if (hlCalculatorRecord == null) {
        break missingId;
      }

      id = R.id.rcv_calculator_record;
      RecyclerView rcvCalculatorRecord = ViewBindings.findChildViewById(rootView, id);
      if (rcvCalculatorRecord == null) {
        break missingId;
      }

      id = R.id.srl_calculator_record;
      SwipeRefreshLayout srlCalculatorRecord = ViewBindings.findChildViewById(rootView, id);
      if (srlCalculatorRecord == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast requires the root to be a
      // LinearLayoutCompat.
      return new ActivityCalculatorRecordBinding((LinearLayoutCompat) rootView, hlCalculatorRecord,
          rcvCalculatorRecord, srlCalculatorRecord);
    }
    // id holds the id whose lookup failed, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
