/*
 * Binds the views of R.layout.activity_debug_system_oven_energy_calculation to typed final fields,
 * so callers can reach fourteen child views without their own lookups. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up each required child by id in a
 * fixed order and builds the instance through the private constructor. A missing child stops the
 * lookup at once and ends in a NullPointerException naming that id, so an instance only exists
 * when every field is non-null. Fields are final and set once, so a different root view needs a
 * new bind call.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.ui.home.calculator.CalculatorItemView;

/**
 * Holds the root LinearLayout and its fourteen bound children; instances come only from bind,
 * because the constructor is private.
 */
public final class ActivityDebugSystemOvenEnergyCalculationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six CalculatorItemView fields follow, each found by its own R.id in bind; fields and lookups
   * both run in the alphabetical order of their id names.
   */
  @NonNull
  public final CalculatorItemView civOvenEnergyCalculationEdmql;

  @NonNull
  public final CalculatorItemView civOvenEnergyCalculationEdzfl;

  @NonNull
  public final CalculatorItemView civOvenEnergyCalculationGsbgl;

  @NonNull
  public final CalculatorItemView civOvenEnergyCalculationRsqsl;

  @NonNull
  public final CalculatorItemView civOvenEnergyCalculationSfjgl;

  @NonNull
  public final CalculatorItemView civOvenEnergyCalculationYfjgl;

  @NonNull
  public final LinearLayoutCompat llOvenEnergyCalculationContainer1;

  @NonNull
  public final LinearLayoutCompat llOvenEnergyCalculationContainer2;

  @NonNull
  public final LinearLayoutCompat llOvenEnergyCalculationContainer3;

  /**
   * The three RadioButtons are bound separately from rgOvenEnergyCalculation; bind finds each by
   * its own id and does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton rbOvenEnergyCalculation1;

  @NonNull
  public final RadioButton rbOvenEnergyCalculation2;

  @NonNull
  public final RadioButton rbOvenEnergyCalculation3;

  @NonNull
  public final RadioGroup rgOvenEnergyCalculation;

  @NonNull
  public final TextView tvDebugSystemOvenEnergyCalculationResult;

  /**
   * Private, so the only path to an instance is bind, which has already null-checked every
   * argument; it only stores references and does no lookups.
   */
  private ActivityDebugSystemOvenEnergyCalculationBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorItemView civOvenEnergyCalculationEdmql,
      @NonNull CalculatorItemView civOvenEnergyCalculationEdzfl,
      @NonNull CalculatorItemView civOvenEnergyCalculationGsbgl,
      @NonNull CalculatorItemView civOvenEnergyCalculationRsqsl,
      @NonNull CalculatorItemView civOvenEnergyCalculationSfjgl,
      @NonNull CalculatorItemView civOvenEnergyCalculationYfjgl,
      @NonNull LinearLayoutCompat llOvenEnergyCalculationContainer1,
      @NonNull LinearLayoutCompat llOvenEnergyCalculationContainer2,
      @NonNull LinearLayoutCompat llOvenEnergyCalculationContainer3,
      @NonNull RadioButton rbOvenEnergyCalculation1,
      @NonNull RadioButton rbOvenEnergyCalculation2,
      @NonNull RadioButton rbOvenEnergyCalculation3,
      @NonNull RadioGroup rgOvenEnergyCalculation,
      @NonNull TextView tvDebugSystemOvenEnergyCalculationResult) {
    this.rootView = rootView;
    this.civOvenEnergyCalculationEdmql = civOvenEnergyCalculationEdmql;
    this.civOvenEnergyCalculationEdzfl = civOvenEnergyCalculationEdzfl;
    this.civOvenEnergyCalculationGsbgl = civOvenEnergyCalculationGsbgl;
    this.civOvenEnergyCalculationRsqsl = civOvenEnergyCalculationRsqsl;
    this.civOvenEnergyCalculationSfjgl = civOvenEnergyCalculationSfjgl;
    this.civOvenEnergyCalculationYfjgl = civOvenEnergyCalculationYfjgl;
    this.llOvenEnergyCalculationContainer1 = llOvenEnergyCalculationContainer1;
    this.llOvenEnergyCalculationContainer2 = llOvenEnergyCalculationContainer2;
    this.llOvenEnergyCalculationContainer3 = llOvenEnergyCalculationContainer3;
    this.rbOvenEnergyCalculation1 = rbOvenEnergyCalculation1;
    this.rbOvenEnergyCalculation2 = rbOvenEnergyCalculation2;
    this.rbOvenEnergyCalculation3 = rbOvenEnergyCalculation3;
    this.rgOvenEnergyCalculation = rgOvenEnergyCalculation;
    this.tvDebugSystemOvenEnergyCalculationResult = tvDebugSystemOvenEnergyCalculationResult;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and is not attached; the
   * caller must add it, for example with setContentView.
   */
  @NonNull
  public static ActivityDebugSystemOvenEnergyCalculationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses parent for layout params but never lets the inflater attach; when attachToParent is true
   * it adds the root itself with addView, so parent must then be non-null or the call throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityDebugSystemOvenEnergyCalculationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's root rather than parent, which bind needs
    // in order to find the children.
    View root = inflater.inflate(R.layout.activity_debug_system_oven_energy_calculation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a missing view is reported even though the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view with this layout, such as one inflated elsewhere; it fails with
   * NullPointerException on the first absent id and with ClassCastException if rootView is not a
   * LinearLayout.
   */
  @NonNull
  public static ActivityDebugSystemOvenEnergyCalculationBinding bind(@NonNull View rootView) {
    // Holds the id last tried, so when control leaves the block early it still names the view that
    // was missing.
    int id;
    // Labelled block: any break jumps straight to the error path below, skipping the remaining
    // lookups and the constructor.
    missingId: {
      // Each step assigns id before its lookup so that a break reports this exact id; if only the
      // edzfl view is absent, the first lookup succeeds, the second breaks with id set to
      // R.id.civ_oven_energy_calculation_edzfl, and that name ends up in the message.
      id = R.id.civ_oven_energy_calculation_edmql;
      CalculatorItemView civOvenEnergyCalculationEdmql = ViewBindings.findChildViewById(rootView, id);
      if (civOvenEnergyCalculationEdmql == null) {
        break missingId;
      }

      id = R.id.civ_oven_energy_calculation_edzfl;
      CalculatorItemView civOvenEnergyCalculationEdzfl = ViewBindings.findChildViewById(rootView, id);
      if (civOvenEnergyCalculationEdzfl == null) {
        break missingId;
      }

      id = R.id.civ_oven_energy_calculation_gsbgl;
      CalculatorItemView civOvenEnergyCalculationGsbgl = ViewBindings.findChildViewById(rootView, id);
      if (civOvenEnergyCalculationGsbgl == null) {
        break missingId;
      }

      id = R.id.civ_oven_energy_calculation_rsqsl;
      CalculatorItemView civOvenEnergyCalculationRsqsl = ViewBindings.findChildViewById(rootView, id);
      if (civOvenEnergyCalculationRsqsl == null) {
        break missingId;
      }

      id = R.id.civ_oven_energy_calculation_sfjgl;
      CalculatorItemView civOvenEnergyCalculationSfjgl = ViewBindings.findChildViewById(rootView, id);
      if (civOvenEnergyCalculationSfjgl == null) {
        break missingId;
      }

      id = R.id.civ_oven_energy_calculation_yfjgl;
      CalculatorItemView civOvenEnergyCalculationYfjgl = ViewBindings.findChildViewById(rootView, id);
      if (civOvenEnergyCalculationYfjgl == null) {
        break missingId;
      }

      id = R.id.ll_oven_energy_calculation_container1;
      LinearLayoutCompat llOvenEnergyCalculationContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llOvenEnergyCalculationContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_oven_energy_calculation_container2;
      LinearLayoutCompat llOvenEnergyCalculationContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llOvenEnergyCalculationContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_oven_energy_calculation_container3;
      LinearLayoutCompat llOvenEnergyCalculationContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (llOvenEnergyCalculationContainer3 == null) {
        break missingId;
      }

      id = R.id.rb_oven_energy_calculation1;
      RadioButton rbOvenEnergyCalculation1 = ViewBindings.findChildViewById(rootView, id);
      if (rbOvenEnergyCalculation1 == null) {
        break missingId;
      }

      id = R.id.rb_oven_energy_calculation2;
      RadioButton rbOvenEnergyCalculation2 = ViewBindings.findChildViewById(rootView, id);
      if (rbOvenEnergyCalculation2 == null) {
        break missingId;
      }

      id = R.id.rb_oven_energy_calculation3;
      RadioButton rbOvenEnergyCalculation3 = ViewBindings.findChildViewById(rootView, id);
      if (rbOvenEnergyCalculation3 == null) {
        break missingId;
      }

      // The group is looked up after its buttons; the order only decides which missing id is
      // reported first.
      id = R.id.rg_oven_energy_calculation;
      RadioGroup rgOvenEnergyCalculation = ViewBindings.findChildViewById(rootView, id);
      if (rgOvenEnergyCalculation == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_oven_energy_calculation_result;
      TextView tvDebugSystemOvenEnergyCalculationResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemOvenEnergyCalculationResult == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast to LinearLayout is
      // checked only at runtime.
      return new ActivityDebugSystemOvenEnergyCalculationBinding((LinearLayout) rootView,
          civOvenEnergyCalculationEdmql, civOvenEnergyCalculationEdzfl, civOvenEnergyCalculationGsbgl,
          civOvenEnergyCalculationRsqsl, civOvenEnergyCalculationSfjgl, civOvenEnergyCalculationYfjgl,
          llOvenEnergyCalculationContainer1, llOvenEnergyCalculationContainer2,
          llOvenEnergyCalculationContainer3, rbOvenEnergyCalculation1, rbOvenEnergyCalculation2,
          rbOvenEnergyCalculation3, rgOvenEnergyCalculation, tvDebugSystemOvenEnergyCalculationResult);
    }
    // getResourceName turns the int id into its package:type/name string, so the error shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
