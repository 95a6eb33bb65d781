/*
 * Gives typed access to the calculator screen layout, whose root is a LinearLayoutCompat holding a
 * GridLayout. inflate builds the view tree and hands its root to bind. bind checks that the grid
 * is present before it wraps the root.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityDebugSystemCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final GridLayout glDebugSystemCalculator;

  private ActivityDebugSystemCalculatorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull GridLayout glDebugSystemCalculator) {
    this.rootView = rootView;
    this.glDebugSystemCalculator = glDebugSystemCalculator;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_debug_system_calculator, parent, false);
    // Attaching here and not inside inflate keeps root as the layout's own view. A null parent
    // with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemCalculatorBinding bind(@NonNull View rootView) {
    int id;
    // The only lookup is the grid. If it is absent, the break skips the return and the exception
    // reports its id.
    missingId: {
      id = R.id.gl_debug_system_calculator;
      GridLayout glDebugSystemCalculator = ViewBindings.findChildViewById(rootView, id);
      if (glDebugSystemCalculator == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new ActivityDebugSystemCalculatorBinding((LinearLayoutCompat) rootView,
          glDebugSystemCalculator);
    }
    // The numeric id is turned into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
