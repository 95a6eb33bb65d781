/*
 * Binds the plant electricity-rate calculation layout to two CalculatorItemView children and a
 * result TextView. Its root is a LinearLayoutCompat rather than a plain LinearLayout. The inflate
 * overloads produce the root, and bind looks up the three children by id in order. A binding
 * exists only when all three were found; otherwise bind throws, naming the first missing id.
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

public final class ActivityDebugSystemPlantElectricityRateCalculationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CalculatorItemView civSystemPlantElectricityRateCyfdl;

  @NonNull
  public final CalculatorItemView civSystemPlantElectricityRateFdl;

  @NonNull
  public final TextView tvGasLeakRateCalculationResult;

  private ActivityDebugSystemPlantElectricityRateCalculationBinding(
      @NonNull LinearLayoutCompat rootView,
      @NonNull CalculatorItemView civSystemPlantElectricityRateCyfdl,
      @NonNull CalculatorItemView civSystemPlantElectricityRateFdl,
      @NonNull TextView tvGasLeakRateCalculationResult) {
    this.rootView = rootView;
    this.civSystemPlantElectricityRateCyfdl = civSystemPlantElectricityRateCyfdl;
    this.civSystemPlantElectricityRateFdl = civSystemPlantElectricityRateFdl;
    this.tvGasLeakRateCalculationResult = tvGasLeakRateCalculationResult;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Typed as LinearLayoutCompat to match the cast in bind; changing the layout's root element
    // requires changing both.
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemPlantElectricityRateCalculationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemPlantElectricityRateCalculationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; any attaching to parent
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_debug_system_plant_electricity_rate_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemPlantElectricityRateCalculationBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Three lookups run in sequence, and id is set before each so a null result breaks out with
    // the failing id. If civ_system_plant_electricity_rate_fdl is absent, the first lookup has
    // already succeeded, and the message names the fdl id.
    missingId: {
      id = R.id.civ_system_plant_electricity_rate_cyfdl;
      CalculatorItemView civSystemPlantElectricityRateCyfdl = ViewBindings.findChildViewById(rootView, id);
      if (civSystemPlantElectricityRateCyfdl == null) {
        break missingId;
      }

      id = R.id.civ_system_plant_electricity_rate_fdl;
      CalculatorItemView civSystemPlantElectricityRateFdl = ViewBindings.findChildViewById(rootView, id);
      if (civSystemPlantElectricityRateFdl == null) {
        break missingId;
      }

      id = R.id.tv_gas_leak_rate_calculation_result;
      TextView tvGasLeakRateCalculationResult = ViewBindings.findChildViewById(rootView, id);
      if (tvGasLeakRateCalculationResult == null) {
        break missingId;
      }

      // Reached only when all three children are non-null; throws ClassCastException if the root
      // is not a LinearLayoutCompat.
      return new ActivityDebugSystemPlantElectricityRateCalculationBinding((LinearLayoutCompat) rootView,
          civSystemPlantElectricityRateCyfdl, civSystemPlantElectricityRateFdl,
          tvGasLeakRateCalculationResult);
    }
    // Resolves the failing numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
