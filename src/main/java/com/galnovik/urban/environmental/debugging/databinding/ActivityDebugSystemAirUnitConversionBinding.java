/*
 * Binds the activity_debug_system_air_unit_conversion layout under a LinearLayoutCompat root. It
 * collects three EditText inputs, two LinearLayoutCompat containers, a RadioGroup, two
 * RadioButtons and a result TextView. The static inflate methods create the tree and pass it to
 * bind. bind resolves all nine ids one after another and constructs the binding only when none is
 * missing; otherwise it throws, naming the first absent id.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class ActivityDebugSystemAirUnitConversionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etDebugSystemAirUnitConversionKqmd;

  @NonNull
  public final EditText etDebugSystemAirUnitConversionQtwd;

  @NonNull
  public final EditText etDebugSystemAirUnitConversionQtyq;

  @NonNull
  public final LinearLayoutCompat llAirUnitConversionContainer1;

  @NonNull
  public final LinearLayoutCompat llAirUnitConversionContainer2;

  @NonNull
  public final RadioButton rbAirUnitConversion1;

  @NonNull
  public final RadioButton rbAirUnitConversion2;

  @NonNull
  public final RadioGroup rgAirUnitConversion;

  @NonNull
  public final TextView tvDebugSystemAirUnitConversionResult;

  /**
   * Parameter order matches the field order and the lookup order in bind; swapping two arguments
   * of the same type, such as two of the EditTexts, would still compile but bind the wrong views.
   */
  private ActivityDebugSystemAirUnitConversionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etDebugSystemAirUnitConversionKqmd,
      @NonNull EditText etDebugSystemAirUnitConversionQtwd,
      @NonNull EditText etDebugSystemAirUnitConversionQtyq,
      @NonNull LinearLayoutCompat llAirUnitConversionContainer1,
      @NonNull LinearLayoutCompat llAirUnitConversionContainer2,
      @NonNull RadioButton rbAirUnitConversion1, @NonNull RadioButton rbAirUnitConversion2,
      @NonNull RadioGroup rgAirUnitConversion,
      @NonNull TextView tvDebugSystemAirUnitConversionResult) {
    this.rootView = rootView;
    this.etDebugSystemAirUnitConversionKqmd = etDebugSystemAirUnitConversionKqmd;
    this.etDebugSystemAirUnitConversionQtwd = etDebugSystemAirUnitConversionQtwd;
    this.etDebugSystemAirUnitConversionQtyq = etDebugSystemAirUnitConversionQtyq;
    this.llAirUnitConversionContainer1 = llAirUnitConversionContainer1;
    this.llAirUnitConversionContainer2 = llAirUnitConversionContainer2;
    this.rbAirUnitConversion1 = rbAirUnitConversion1;
    this.rbAirUnitConversion2 = rbAirUnitConversion2;
    this.rgAirUnitConversion = rgAirUnitConversion;
    this.tvDebugSystemAirUnitConversionResult = tvDebugSystemAirUnitConversionResult;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugSystemAirUnitConversionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugSystemAirUnitConversionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true, addView does it, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_debug_system_air_unit_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugSystemAirUnitConversionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Nine lookups run in field order; if, for example, the three EditTexts and both containers
    // resolve but rb_air_unit_conversion1 does not, id equals R.id.rb_air_unit_conversion1 at the
    // break, the remaining three lookups are skipped and the message names only that id.
    missingId: {
      id = R.id.et_debug_system_air_unit_conversion_kqmd;
      EditText etDebugSystemAirUnitConversionKqmd = ViewBindings.findChildViewById(rootView, id);
      if (etDebugSystemAirUnitConversionKqmd == null) {
        break missingId;
      }

      id = R.id.et_debug_system_air_unit_conversion_qtwd;
      EditText etDebugSystemAirUnitConversionQtwd = ViewBindings.findChildViewById(rootView, id);
      if (etDebugSystemAirUnitConversionQtwd == null) {
        break missingId;
      }

      id = R.id.et_debug_system_air_unit_conversion_qtyq;
      EditText etDebugSystemAirUnitConversionQtyq = ViewBindings.findChildViewById(rootView, id);
      if (etDebugSystemAirUnitConversionQtyq == null) {
        break missingId;
      }

      id = R.id.ll_air_unit_conversion_container1;
      // The containers are typed LinearLayoutCompat; if the layout declares a different view type
      // under this id, the generic result of findChildViewById fails its implicit cast here with
      // ClassCastException.
      LinearLayoutCompat llAirUnitConversionContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (llAirUnitConversionContainer1 == null) {
        break missingId;
      }

      id = R.id.ll_air_unit_conversion_container2;
      LinearLayoutCompat llAirUnitConversionContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (llAirUnitConversionContainer2 == null) {
        break missingId;
      }

      id = R.id.rb_air_unit_conversion1;
      RadioButton rbAirUnitConversion1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAirUnitConversion1 == null) {
        break missingId;
      }

      id = R.id.rb_air_unit_conversion2;
      RadioButton rbAirUnitConversion2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAirUnitConversion2 == null) {
        break missingId;
      }

      id = R.id.rg_air_unit_conversion;
      // The group is looked up after both RadioButtons; the order only affects which id is
      // reported when several are missing.
      RadioGroup rgAirUnitConversion = ViewBindings.findChildViewById(rootView, id);
      if (rgAirUnitConversion == null) {
        break missingId;
      }

      id = R.id.tv_debug_system_air_unit_conversion_result;
      TextView tvDebugSystemAirUnitConversionResult = ViewBindings.findChildViewById(rootView, id);
      if (tvDebugSystemAirUnitConversionResult == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; because the three EditTexts share a type, their
      // positions alone keep each field pointing at its own view.
      return new ActivityDebugSystemAirUnitConversionBinding((LinearLayoutCompat) rootView,
          etDebugSystemAirUnitConversionKqmd, etDebugSystemAirUnitConversionQtwd,
          etDebugSystemAirUnitConversionQtyq, llAirUnitConversionContainer1,
          llAirUnitConversionContainer2, rbAirUnitConversion1, rbAirUnitConversion2,
          rgAirUnitConversion, tvDebugSystemAirUnitConversionResult);
    }
    // id still holds the failed lookup's id, and it is turned into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
