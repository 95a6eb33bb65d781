/*
 * Binds the fragment_tools_project_home layout, whose root is a RelativeLayout, to a HintLayout,
 * an add button image, a RecyclerView and a SwipeRefreshLayout. Here the HintLayout is a child
 * found by id like the others, not the root. The inflate methods produce the tree and call bind.
 * bind either fills all four fields or throws an exception naming the first absent id, so a
 * returned instance never holds a null field.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentToolsProjectHomeBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout only in the final return of bind, so a root of a different type fails
   * after the children have been found.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HintLayout hlToolsProjectHome;

  @NonNull
  public final ImageView ivToolsProjectHomeAdd;

  @NonNull
  public final RecyclerView rcvToolsProjectHome;

  @NonNull
  public final SwipeRefreshLayout srlToolsProjectHome;

  private FragmentToolsProjectHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull HintLayout hlToolsProjectHome, @NonNull ImageView ivToolsProjectHomeAdd,
      @NonNull RecyclerView rcvToolsProjectHome, @NonNull SwipeRefreshLayout srlToolsProjectHome) {
    this.rootView = rootView;
    this.hlToolsProjectHome = hlToolsProjectHome;
    this.ivToolsProjectHomeAdd = ivToolsProjectHomeAdd;
    this.rcvToolsProjectHome = rcvToolsProjectHome;
    this.srlToolsProjectHome = srlToolsProjectHome;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsProjectHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsProjectHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. The parent only provides layout parameters, which keeps the
    // returned view the RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_tools_project_home, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsProjectHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike a root HintLayout, this one must exist as a child with this id. findChildViewById
      // does not match the root itself.
      id = R.id.hl_tools_project_home;
      HintLayout hlToolsProjectHome = ViewBindings.findChildViewById(rootView, id);
      if (hlToolsProjectHome == null) {
        break missingId;
      }

      // Example: with hl_tools_project_home present but iv_tools_project_home_add absent, id is
      // R.id.iv_tools_project_home_add at the break, and the message names that entry.
      id = R.id.iv_tools_project_home_add;
      ImageView ivToolsProjectHomeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivToolsProjectHomeAdd == null) {
        break missingId;
      }

      id = R.id.rcv_tools_project_home;
      RecyclerView rcvToolsProjectHome = ViewBindings.findChildViewById(rootView, id);
      if (rcvToolsProjectHome == null) {
        break missingId;
      }

      id = R.id.srl_tools_project_home;
      SwipeRefreshLayout srlToolsProjectHome = ViewBindings.findChildViewById(rootView, id);
      if (srlToolsProjectHome == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the only failure left is the cast of a root that
      // is not a RelativeLayout.
      return new FragmentToolsProjectHomeBinding((RelativeLayout) rootView, hlToolsProjectHome,
          ivToolsProjectHomeAdd, rcvToolsProjectHome, srlToolsProjectHome);
    }
    // Resolves the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
