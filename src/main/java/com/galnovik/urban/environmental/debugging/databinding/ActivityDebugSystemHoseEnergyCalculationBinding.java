/*
 * Binds the views of the activity_debug_system_hose_energy_calculation layout to typed final
 * fields so callers can reach them without their own lookups. Either inflate overload builds the
 * view tree from the layout and hands its root to bind. bind finds each required child by id in a
 * fixed order and passes them all to the private constructor. If any id is absent, bind stops at
 * that lookup and throws a NullPointerException naming it, so no instance ever exists with a
 * missing view. The instance holds only references and keeps no other state.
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

public final class ActivityDebugSystemHoseEnergyCalculationBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the passed root to LinearLayout, so a
   * layout whose top element is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * First of six CalculatorItemView fields, each found under its own civ_hose_energy_calculation_*
   * id; the order of the six here matches the lookup order in bind.
   */
  @NonNull
  public final CalculatorItemView civHoseEnergyCalculationEdmql;

  @NonNull
  public final CalculatorItemView civHoseEnergyCalculationEdzfl;

  @NonNull
  public final CalculatorItemView civHoseEnergyCalculationGsbgl;

  @NonNull
  public final CalculatorItemView civHoseEnergyCalculationRsqsl;

  @NonNull
  public final CalculatorItemView civHoseEnergyCalculationSfjgl;

  @NonNull
  public final CalculatorItemView civHoseEnergyCalculationYfjgl;

  /**
   * Three LinearLayoutCompat containers numbered 1 to 3, like the three radio buttons below; the
   * binding itself does not relate them to the buttons.
   */
  @NonNull
  public final LinearLayoutCompat llHoseEnergyCalculationContainer1;

  @NonNull
  public final LinearLayoutCompat llHoseEnergyCalculationContainer2;

  @NonNull
  public final LinearLayoutCompat llHoseEnergyCalculationContainer3;

  @NonNull
  public final RadioButton rbHoseEnergyCalculation1;

  @NonNull
  public final RadioButton rbHoseEnergyCalculation2;

  @NonNull
  public final RadioButton rbHoseEnergyCalculation3;

  /**
   * Looked up separately from the three buttons, so each button is reachable directly as well as
   * through the group.
   */
  @NonNull
  public final RadioGroup rgHoseEnergyCalculation;

  @NonNull
  public final TextView tvDebugSystemHoseEnergyCalculationResult;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * fourteen lookups returned non-null views.
   */
  private ActivityDebugSystemHoseEnergyCalculationBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorItemView civHoseEnergyCalculationEdmql,
      @NonNull CalculatorItemView civHoseEnergyCalculationEdzfl,
      @NonNull CalculatorItemView civHoseEnergyCalculationGsbgl,
      @NonNull CalculatorItemView civHoseEnergyCalculationRsqsl,
      @NonNull CalculatorItemView civHoseEnergyCalculationSfjgl,
      @NonNull CalculatorItemView civHoseEnergyCalculationYfjgl,
      @NonNull LinearLayoutCompat llHoseEnergyCalculationContainer1,
      @NonNull LinearLayoutCompat llHoseEnergyCalculationContainer2,
      @NonNull LinearLayoutCompat llHoseEnergyCalculationContainer3,
      @NonNull RadioButton rbHoseEnergyCalculation1, @NonNull RadioButton rbHoseEnergyCalculation2,
      @NonNull RadioButton rbHoseEnergyCalculation3, @NonNull RadioGroup rgHoseEnergyCalculation,
      @NonNull TextView tvDebugSystemHoseEnergyCalculationResult) {
    this.rootView = rootView;
    this.civHoseEnergyCalculationEdmql = civHoseEnergyCalculationEdmql;
    this.civHoseEnergyCalculationEdzfl = civHoseEnergyCalculationEdzfl;
    this.civHoseEnergyCalculationGsbgl = civHoseEnergyCalculationGsbgl;
    this.civHoseEnergyCalculationRsqsl = civHoseEnergyCalculationRsqsl;
    this.civHoseEnergyCalculationSfjgl = civHoseEnergyCalculationSfjgl;
    this.civHoseEnergyCalculationYfjgl = civHoseEnergyCalculationYfjgl;
    this.llHoseEnergyCalculationContainer1 = llHoseEnergyCalculationContainer1;
    this.llHoseEnergyCalculationContainer2 = llHoseEnergyCalculationContainer2;
    this.llHoseEnergyCalculationContainer3 = llHoseEnergyCalculationContainer3;
    this.rbHoseEnergyCalculation1 = rbHoseEnergyCalculation1;
    this.rbHoseEnergyCalculation2 = rbHoseEnergyCalculation2;
    this.rbHoseEnergyCalculation3 = rbHoseEnergyCalculation3;
    this.rgHoseEnergyCalculation = rgHoseEnergyCalculation;
    this.tvDebugSystemHoseEnergyCalculationResult = tvDebugSystemHoseEnergyCalculationResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemHoseEnergyCalculationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemHoseEnergyCalculationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // fit it, while the adding itself stays under the check below.
    View root = inflater.inflate(R.layout.activity_debug_system_hose_energy_calculation, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing an id still ends in the exception even
    // though the root was already added to the parent.
    return bind(root);
  }

  /**
   * Looks up each required view under the given root in declaration order and returns a binding
   * holding them, or throws NullPointerException for the first id not found; the root must be a
   * LinearLayout.
   */
  @NonNull
  public static ActivityDebugSystemHoseEnergyCalculationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block has a single way out to the throw below: any break skips the constructor
    // call and leaves id holding the view that was not found.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed.
      id = R.id.civ_hose_energy_calculation_edmql;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // rather than throwing when nothing matches.
      CalculatorItemView civHoseEnergyCalculationEdmql = ViewBindings.findChildViewById(rootView, id);
      if (civHoseEnergyCalculationEdmql == null) {
        break missingId;
      }

      id = R.id.civ_hose_energy_calculation_edzfl;
      CalculatorItemView civHoseEnergyCalculationEdzfl = ViewBindings.findChildViewById(rootView, id);
      if (civHoseEnergyCalculationEdzfl == null) {
        break missingId;
      }

      id = R.id.civ_hose_energy_calculation_gsbgl;
      CalculatorItemView civHoseEnergyCalculationGsbgl = ViewBindings.findChildViewById(rootView, id);
      if (civHoseEnergyCalculationGsbgl == null) {
        break missingId;
      }

      id = R.id.civ_hose_energy_calculation_rsqsl;
      CalculatorItemView civHoseEnergyCalculationRsqsl = ViewBindings.findChildViewById(rootView, id);
      if (civHoseEnergyCalculationRsqsl == null) {
        break missingId;
      }

      id = R.id.civ_hose_energy_calculation_sfjgl;
      CalculatorItemView civHoseEnergyCalculationSfjgl = ViewBindings.findChildViewById(rootView, id);
      if (civHoseEnergyCalculationSfjgl == null) {
        break missingId;
      }

      id = R.id.civ_hose_energy_calculation_yfjgl;
      CalculatorItemView civHoseEnergyCalculationYfjgl = ViewBindings.findChildViewById(rootView, id);
      if (civHoseEnergyCalculationYfjgl == null) {
        break missingId;
      }

      id = R.id.ll_hose_energy_calculation_container1;
      LinearLayoutCompat llHoseEnergyCalculationContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llHoseEnergyCalculationContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_hose_energy_calculation_container2;
      LinearLayoutCompat llHoseEnergyCalculationContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llHoseEnergyCalculationContainer2 == null) {
        break missingId;
      }

      id = R.id.ll_hose_energy_calculation_container3;
      LinearLayoutCompat llHoseEnergyCalculationContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (llHoseEnergyCalculationContainer3 == null) {
        break missingId;
      }

      id = R.id.rb_hose_energy_calculation1;
      RadioButton rbHoseEnergyCalculation1 = ViewBindings.findChildViewById(rootView, id);
      if (rbHoseEnergyCalculation1 == null) {
        break missingId;
      }

      id = R.id.rb_hose_energy_calculation2;
      RadioButton rbHoseEnergyCalculation2 = ViewBindings.findChildViewById(rootView, id);
      if (rbHoseEnergyCalculation2 == null) {
        break missingId;
      }

      id = R.id.rb_hose_energy_calculation3;
      RadioButton rbHoseEnergyCalculation3 = ViewBindings.findChildViewById(rootView, id);
      if (rbHoseEnergyCalculation3 == null) {
        break missingId;
      }

      id = R.id.rg_hose_energy_calculation;
      RadioGroup rgHoseEnergyCalculation = ViewBindings.findChildViewById(rootView, id);
      if (rgHoseEnergyCalculation == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_hose_energy_calculation_result;
      TextView tvDebugSystemHoseEnergyCalculationResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemHoseEnergyCalculationResult == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast raises ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityDebugSystemHoseEnergyCalculationBinding((LinearLayout) rootView,
          civHoseEnergyCalculationEdmql, civHoseEnergyCalculationEdzfl,
          civHoseEnergyCalculationGsbgl, civHoseEnergyCalculationRsqsl,
          civHoseEnergyCalculationSfjgl, civHoseEnergyCalculationYfjgl,
          llHoseEnergyCalculationContainer1, llHoseEnergyCalculationContainer2,
          llHoseEnergyCalculationContainer3, rbHoseEnergyCalculation1, rbHoseEnergyCalculation2,
          rbHoseEnergyCalculation3, rgHoseEnergyCalculation, tvDebugSystemHoseEnergyCalculationResult);
    }
    // Example: if edmql and edzfl are found but civ_hose_energy_calculation_gsbgl is absent, the
    // break leaves id at gsbgl, the later views are never looked up, and the package-qualified
    // name ends in id/civ_hose_energy_calculation_gsbgl.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate or bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
