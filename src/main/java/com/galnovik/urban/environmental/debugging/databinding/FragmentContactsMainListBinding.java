/*
 * Wraps the fragment_contacts_main_list layout, whose root is itself a HintLayout holding a
 * RecyclerView, in an object with direct references to both. inflate builds the view tree and
 * passes its root to bind, and bind on its own accepts a tree the caller already has; bind finds
 * each child once and throws a NullPointerException naming the missing id, so no instance is
 * created with a field unfilled.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.view.HintLayout;

public final class FragmentContactsMainListBinding implements ViewBinding {
  @NonNull
  private final HintLayout rootView;

  @NonNull
  public final HintLayout hlFragmentContactsMain;

  @NonNull
  public final RecyclerView rcvDsContactsMainList;

  private FragmentContactsMainListBinding(@NonNull HintLayout rootView,
      @NonNull HintLayout hlFragmentContactsMain, @NonNull RecyclerView rcvDsContactsMainList) {
    this.rootView = rootView;
    this.hlFragmentContactsMain = hlFragmentContactsMain;
    this.rcvDsContactsMainList = rcvDsContactsMainList;
  }

  @Override
  @NonNull
  public HintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsMainListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsMainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from parent's layout params, while false
    // keeps the root detached so inflate returns the layout root itself rather than parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_contacts_main_list, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsMainListBinding bind(@NonNull View rootView) {
    // The layout root is the HintLayout, so this field and rootView end up as the same object; a
    // root of any other type fails this cast with ClassCastException.
    HintLayout hlFragmentContactsMain = (HintLayout) rootView;

    int id = R.id.rcv_ds_contacts_main_list;
    RecyclerView rcvDsContactsMainList = ViewBindings.findChildViewById(rootView, id);
    // findChildViewById searches only beneath rootView; on a miss the message carries the
    // package-qualified resource name, e.g. "<package>:id/rcv_ds_contacts_main_list".
    if (rcvDsContactsMainList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentContactsMainListBinding((HintLayout) rootView, hlFragmentContactsMain,
        rcvDsContactsMainList);
  }
}
