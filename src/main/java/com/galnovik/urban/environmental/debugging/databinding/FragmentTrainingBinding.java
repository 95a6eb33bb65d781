/*
 * Binds the fragment_training layout, a LinearLayout root, to two card views, a toolbar and the
 * toolbar's title text. Both inflate methods create the tree and pass its root to bind. bind finds
 * the four children by id in a fixed order and builds the instance only if all are found.
 * Otherwise it throws an exception that names the first missing id, so callers never see a binding
 * with a null field.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class FragmentTrainingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvTrainingTiku;

  @NonNull
  public final CardView cvTrainingZiliaoku;

  /**
   * Typed as the androidx.appcompat Toolbar, so the layout's toolbar_training view must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbarTraining;

  @NonNull
  public final TextView tvToolbarDataTitle;

  private FragmentTrainingBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvTrainingTiku, @NonNull CardView cvTrainingZiliaoku,
      @NonNull Toolbar toolbarTraining, @NonNull TextView tvToolbarDataTitle) {
    this.rootView = rootView;
    this.cvTrainingTiku = cvTrainingTiku;
    this.cvTrainingZiliaoku = cvTrainingZiliaoku;
    this.toolbarTraining = toolbarTraining;
    this.tvToolbarDataTitle = tvToolbarDataTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the returned view is the layout root. The parent, if
    // given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_training, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search. If cv_training_tiku is missing, the block exits immediately
      // and none of the other three ids are checked.
      id = R.id.cv_training_tiku;
      CardView cvTrainingTiku = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainingTiku == null) {
        break missingId;
      }

      id = R.id.cv_training_ziliaoku;
      CardView cvTrainingZiliaoku = ViewBindings.findChildViewById(rootView, id);
      if (cvTrainingZiliaoku == null) {
        break missingId;
      }

      id = R.id.toolbar_training;
      Toolbar toolbarTraining = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTraining == null) {
        break missingId;
      }

      // Example: with both cards and the toolbar present but no tv_toolbar_data_title, id ends as
      // that id, and the exception message reports its resource name.
      id = R.id.tv_toolbar_data_title;
      TextView tvToolbarDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarDataTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only now, after all four children were found.
      return new FragmentTrainingBinding((LinearLayout) rootView, cvTrainingTiku, cvTrainingZiliaoku,
          toolbarTraining, tvToolbarDataTitle);
    }
    // Turns the failing id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
