/*
 * Binds the activity_debug_system_main_valve_valve_tightness_qualified_calculation layout to two
 * CalculatorItemView fields and one TextView under a LinearLayoutCompat root. inflate builds the
 * tree and passes its root to bind. bind finds the three views by id, constructs the binding only
 * when every lookup succeeds, and otherwise throws with the name of the first missing id.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.CalculatorItemView;

public final class ActivityDebugSystemMainValveValveTightnessQualifiedCalculationBinding implements ViewBinding {
  /**
   * Unlike a plain LinearLayout root, this root is typed LinearLayoutCompat; bind casts to it, so
   * the layout's top element must be that class or a subclass.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The lookup result is assigned to this type, so a view with this id but another class fails
   * with ClassCastException inside bind.
   */
  @NonNull
  public final CalculatorItemView civMainValveValveTightnessQualifiedEdyl;

  @NonNull
  public final CalculatorItemView civMainValveValveTightnessQualifiedSysyl;

  @NonNull
  public final TextView tvGasLeakRateCalculationResult;

  private ActivityDebugSystemMainValveValveTightnessQualifiedCalculationBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull CalculatorItemView civMainValveValveTightnessQualifiedEdyl,
      @NonNull CalculatorItemView civMainValveValveTightnessQualifiedSysyl,
      @NonNull TextView tvGasLeakRateCalculationResult) {
    this.rootView = rootView;
    this.civMainValveValveTightnessQualifiedEdyl = civMainValveValveTightnessQualifiedEdyl;
    this.civMainValveValveTightnessQualifiedSysyl = civMainValveValveTightnessQualifiedSysyl;
    this.tvGasLeakRateCalculationResult = tvGasLeakRateCalculationResult;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemMainValveValveTightnessQualifiedCalculationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemMainValveValveTightnessQualifiedCalculationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind expects; a supplied
    // parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_debug_system_main_valve_valve_tightness_qualified_calculation, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemMainValveValveTightnessQualifiedCalculationBinding bind(
      @NonNull View rootView) {
    int id;
    // Three lookups in order. For example, if the first CalculatorItemView is found but the second
    // is not, id holds the second one's id when the block is left.
    missingId: {
      id = R.id.civ_main_valve_valve_tightness_qualified_edyl;
      CalculatorItemView civMainValveValveTightnessQualifiedEdyl = ViewBindings.findChildViewById(rootView, id);
      if (civMainValveValveTightnessQualifiedEdyl == null) {
        break missingId;
      }

      id = R.id.civ_main_valve_valve_tightness_qualified_sysyl;
      CalculatorItemView civMainValveValveTightnessQualifiedSysyl = ViewBindings.findChildViewById(rootView, id);
      if (civMainValveValveTightnessQualifiedSysyl == null) {
        break missingId;
      }

      id = R.id.tv_gas_leak_rate_calculation_result;
      TextView tvGasLeakRateCalculationResult = ViewBindings.findChildViewById(rootView, id);
      if (tvGasLeakRateCalculationResult == null) {
        break missingId;
      }

      // Reached only with all three views present, which keeps the @NonNull fields valid.
      return new ActivityDebugSystemMainValveValveTightnessQualifiedCalculationBinding((LinearLayoutCompat) rootView,
          civMainValveValveTightnessQualifiedEdyl, civMainValveValveTightnessQualifiedSysyl,
          tvGasLeakRateCalculationResult);
    }
    // Resource name of the first missing id, used in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
