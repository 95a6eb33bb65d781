/*
 * Holds typed references to the root LinearLayout of the activity_question_item layout and one
 * nested LinearLayout found by id. Callers get an instance from inflate, which builds the view
 * tree first, or from bind, which works on a tree that already exists. Both paths end in bind,
 * which throws a NullPointerException naming the id when the view is absent.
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

public final class ActivityQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestionWebContainer;

  private ActivityQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llQuestionWebContainer) {
    this.rootView = rootView;
    this.llQuestionWebContainer = llQuestionWebContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout parameters
    // from the parent without adding the view. Attaching is done by hand below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ll_question_web_container;
      LinearLayout llQuestionWebContainer = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionWebContainer == null) {
        break missingId;
      }

      return new ActivityQuestionItemBinding((LinearLayout) rootView, llQuestionWebContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
