/*
 * Binds the item_view2 layout: a LinearLayout root holding two RecyclerViews, two ImageViews, a
 * TextView and an AppCompatImageView. inflate builds the tree and passes it to bind, which
 * resolves the six children in a fixed order and only then calls the private constructor. A failed
 * lookup throws a NullPointerException that names the id. This layout has the same item_arrow,
 * item_file, item_name and item_round ids as item_view, plus separate children_recycler_view_dept
 * and children_recycler_view_person lists in place of one list.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.urban.environmental.debugging.R;

/**
 * Every field is set once by bind and never reassigned, so a binding can be kept per row and
 * reused.
 */
public final class ItemView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView childrenRecyclerViewDept;

  @NonNull
  public final RecyclerView childrenRecyclerViewPerson;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final ImageView itemFile;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final AppCompatImageView itemRound;

  private ItemView2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView childrenRecyclerViewDept,
      @NonNull RecyclerView childrenRecyclerViewPerson, @NonNull ImageView itemArrow,
      @NonNull ImageView itemFile, @NonNull TextView itemName,
      @NonNull AppCompatImageView itemRound) {
    this.rootView = rootView;
    this.childrenRecyclerViewDept = childrenRecyclerViewDept;
    this.childrenRecyclerViewPerson = childrenRecyclerViewPerson;
    this.itemArrow = itemArrow;
    this.itemFile = itemFile;
    this.itemName = itemName;
    this.itemRound = itemRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemView2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the return value is the layout root. parent, if given,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_view2, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass both or neither.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemView2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Both RecyclerViews are required. If the dept list is missing, the lookup stops here and
      // the person list is not checked at all.
      id = R.id.children_recycler_view_dept;
      RecyclerView childrenRecyclerViewDept = ViewBindings.findChildViewById(rootView, id);
      if (childrenRecyclerViewDept == null) {
        break missingId;
      }

      id = R.id.children_recycler_view_person;
      RecyclerView childrenRecyclerViewPerson = ViewBindings.findChildViewById(rootView, id);
      if (childrenRecyclerViewPerson == null) {
        break missingId;
      }

      id = R.id.item_arrow;
      ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemArrow == null) {
        break missingId;
      }

      id = R.id.item_file;
      ImageView itemFile = ViewBindings.findChildViewById(rootView, id);
      if (itemFile == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_round;
      // itemRound is looked up as an AppCompatImageView, while item_arrow and item_file are looked
      // up as plain ImageViews.
      AppCompatImageView itemRound = ViewBindings.findChildViewById(rootView, id);
      if (itemRound == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast needs the layout root to be
      // a LinearLayout.
      return new ItemView2Binding((LinearLayout) rootView, childrenRecyclerViewDept,
          childrenRecyclerViewPerson, itemArrow, itemFile, itemName, itemRound);
    }
    // id still holds the value from the failed step. For example, a missing item_name leaves id
    // equal to R.id.item_name, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
