/*
 * Holds the inflated item_briefing_add_list root together with seven EditText and three TextView
 * children found by id. Both inflate overloads create the tree from the layout and pass it to
 * bind, and bind may also be called on a view inflated elsewhere. bind checks the ten ids in a
 * fixed order and either returns a binding whose public fields point at those views or throws
 * naming the first absent id. The binding keeps no other state, so its fields stay tied to that
 * one view tree.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

/**
 * A view binding class for the layout <code>item_briefing_add_list.xml</code>.
 */
public final class ItemBriefingAddListBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it, and bind casts it from the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public view fields are final and set once by the private constructor, so a binding always
   * refers to the views found in one tree; a new tree needs a new bind call.
   */
  @NonNull
  public final EditText etBriefingOperationAndMaintenanceCshg;

  @NonNull
  public final EditText etBriefingOperationAndMaintenanceDifficultPoint;

  @NonNull
  public final EditText etBriefingOperationAndMaintenanceDsd;

  @NonNull
  public final EditText etBriefingOperationAndMaintenanceGldh;

  @NonNull
  public final EditText etBriefingOperationAndMaintenanceScbw;

  @NonNull
  public final EditText etBriefingOperationAndMaintenanceSccz;

  @NonNull
  public final EditText etBriefingOperationAndMaintenanceSywc;

  @NonNull
  public final TextView tvBriefingOperationAndMaintenanceDriverManager;

  @NonNull
  public final TextView tvBriefingOperationAndMaintenancePackage;

  @NonNull
  public final TextView tvBriefingOperationAndMaintenanceProjectName;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, which is why all fields
   * can be marked non-null.
   */
  private ItemBriefingAddListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etBriefingOperationAndMaintenanceCshg,
      @NonNull EditText etBriefingOperationAndMaintenanceDifficultPoint,
      @NonNull EditText etBriefingOperationAndMaintenanceDsd,
      @NonNull EditText etBriefingOperationAndMaintenanceGldh,
      @NonNull EditText etBriefingOperationAndMaintenanceScbw,
      @NonNull EditText etBriefingOperationAndMaintenanceSccz,
      @NonNull EditText etBriefingOperationAndMaintenanceSywc,
      @NonNull TextView tvBriefingOperationAndMaintenanceDriverManager,
      @NonNull TextView tvBriefingOperationAndMaintenancePackage,
      @NonNull TextView tvBriefingOperationAndMaintenanceProjectName) {
    this.rootView = rootView;
    this.etBriefingOperationAndMaintenanceCshg = etBriefingOperationAndMaintenanceCshg;
    this.etBriefingOperationAndMaintenanceDifficultPoint = etBriefingOperationAndMaintenanceDifficultPoint;
    this.etBriefingOperationAndMaintenanceDsd = etBriefingOperationAndMaintenanceDsd;
    this.etBriefingOperationAndMaintenanceGldh = etBriefingOperationAndMaintenanceGldh;
    this.etBriefingOperationAndMaintenanceScbw = etBriefingOperationAndMaintenanceScbw;
    this.etBriefingOperationAndMaintenanceSccz = etBriefingOperationAndMaintenanceSccz;
    this.etBriefingOperationAndMaintenanceSywc = etBriefingOperationAndMaintenanceSywc;
    this.tvBriefingOperationAndMaintenanceDriverManager = tvBriefingOperationAndMaintenanceDriverManager;
    this.tvBriefingOperationAndMaintenancePackage = tvBriefingOperationAndMaintenancePackage;
    this.tvBriefingOperationAndMaintenanceProjectName = tvBriefingOperationAndMaintenanceProjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemBriefingAddListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBriefingAddListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent, and
    // bind would then search and cast the wrong view; parent still lets the root's layout
    // attributes become layout params.
    View root = inflater.inflate(R.layout.item_briefing_add_list, parent, false);
    // Attaching manually keeps the returned root as the new LinearLayout; with attachToParent
    // true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, not only one made by inflate; the root must be a
   * LinearLayout.
   */
  @NonNull
  public static ItemBriefingAddListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a jump: any null lookup breaks out with id still set to that
    // view's id, skipping the return.
    missingId: {
      id = R.id.et_briefing_operation_and_maintenance_cshg;
      // findChildViewById searches the views below rootView, not rootView itself, and gives null
      // when none has the id.
      EditText etBriefingOperationAndMaintenanceCshg = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingOperationAndMaintenanceCshg == null) {
        break missingId;
      }

      id = R.id.et_briefing_operation_and_maintenance_difficult_point;
      EditText etBriefingOperationAndMaintenanceDifficultPoint = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingOperationAndMaintenanceDifficultPoint == null) {
        break missingId;
      }

      id = R.id.et_briefing_operation_and_maintenance_dsd;
      EditText etBriefingOperationAndMaintenanceDsd = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingOperationAndMaintenanceDsd == null) {
        break missingId;
      }

      id = R.id.et_briefing_operation_and_maintenance_gldh;
      EditText etBriefingOperationAndMaintenanceGldh = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingOperationAndMaintenanceGldh == null) {
        break missingId;
      }

      id = R.id.et_briefing_operation_and_maintenance_scbw;
      EditText etBriefingOperationAndMaintenanceScbw = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingOperationAndMaintenanceScbw == null) {
        break missingId;
      }

      id = R.id.et_briefing_operation_and_maintenance_sccz;
      EditText etBriefingOperationAndMaintenanceSccz = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingOperationAndMaintenanceSccz == null) {
        break missingId;
      }

      id = R.id.et_briefing_operation_and_maintenance_sywc;
      EditText etBriefingOperationAndMaintenanceSywc = ViewBindings.findChildViewById(rootView, id);
      if (etBriefingOperationAndMaintenanceSywc == null) {
        break missingId;
      }

      // The three TextViews are checked after the seven EditTexts, so a layout missing both an
      // EditText and a TextView reports the EditText.
      id = R.id.tv_briefing_operation_and_maintenance_driver_manager;
      TextView tvBriefingOperationAndMaintenanceDriverManager = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingOperationAndMaintenanceDriverManager == null) {
        break missingId;
      }

      id = R.id.tv_briefing_operation_and_maintenance_package;
      TextView tvBriefingOperationAndMaintenancePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingOperationAndMaintenancePackage == null) {
        break missingId;
      }

      id = R.id.tv_briefing_operation_and_maintenance_project_name;
      TextView tvBriefingOperationAndMaintenanceProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvBriefingOperationAndMaintenanceProjectName == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views; the cast throws ClassCastException if
      // the root is another view type.
      return new ItemBriefingAddListBinding((LinearLayout) rootView,
          etBriefingOperationAndMaintenanceCshg, etBriefingOperationAndMaintenanceDifficultPoint,
          etBriefingOperationAndMaintenanceDsd, etBriefingOperationAndMaintenanceGldh,
          etBriefingOperationAndMaintenanceScbw, etBriefingOperationAndMaintenanceSccz,
          etBriefingOperationAndMaintenanceSywc, tvBriefingOperationAndMaintenanceDriverManager,
          tvBriefingOperationAndMaintenancePackage, tvBriefingOperationAndMaintenanceProjectName);
    }
    // getResourceName turns the int id into a readable package:type/entry name; a missing Sywc
    // view, for example, yields a name ending in id/et_briefing_operation_and_maintenance_sywc.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as NullPointerException instead of returning a partial binding, so
    // callers never see a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
