/*
 * Gives typed access to the search field, list and pull-to-refresh container of the
 * fragment_internal_question_bank layout, whose root is a LinearLayout. Both inflate methods
 * inflate without attaching, optionally add the root to the parent, and hand it to bind. bind
 * finds the three children by id and builds an instance only when all of them are present.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

public final class FragmentInternalQuestionBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edQuestionSearch;

  @NonNull
  public final RecyclerView rcvQuestionBank;

  @NonNull
  public final SwipeRefreshLayout srlQuestionBank;

  private FragmentInternalQuestionBankBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edQuestionSearch, @NonNull RecyclerView rcvQuestionBank,
      @NonNull SwipeRefreshLayout srlQuestionBank) {
    this.rootView = rootView;
    this.edQuestionSearch = edQuestionSearch;
    this.rcvQuestionBank = rcvQuestionBank;
    this.srlQuestionBank = srlQuestionBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInternalQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInternalQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout parameters. Attaching is done by hand below,
    // so bind sees the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_internal_question_bank, parent, false);
    // Passing true together with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInternalQuestionBankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this order, and the id stored just before a break is the one reported. With
      // both the list and the refresh layout missing, for example, only rcv_question_bank appears
      // in the message.
      id = R.id.ed_question_search;
      EditText edQuestionSearch = ViewBindings.findChildViewById(rootView, id);
      if (edQuestionSearch == null) {
        break missingId;
      }

      id = R.id.rcv_question_bank;
      RecyclerView rcvQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (rcvQuestionBank == null) {
        break missingId;
      }

      id = R.id.srl_question_bank;
      SwipeRefreshLayout srlQuestionBank = ViewBindings.findChildViewById(rootView, id);
      if (srlQuestionBank == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentInternalQuestionBankBinding((LinearLayout) rootView, edQuestionSearch,
          rcvQuestionBank, srlQuestionBank);
    }
    // Converts the stored id to its resource name so the exception message identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
