/*
 * Binds R.layout.layout_load, whose root is a LoadRelativeLayout; inflate builds the tree and bind
 * fills eleven public fields. Ten of them are children found by resource ID: a Button, three
 * ImageViews, four LinearLayouts and two TextViews. layoutLoad is the root itself. bind throws a
 * NullPointerException naming the first ID it cannot find, and a ClassCastException if the root is
 * not a LoadRelativeLayout.
 */
package com.galnovik.urban.environmental.debugging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnovik.bttenlibrary.view.LoadRelativeLayout;
import com.galnovik.urban.environmental.debugging.R;

public final class LayoutLoadBinding implements ViewBinding {
  @NonNull
  private final LoadRelativeLayout rootView;

  @NonNull
  public final Button btnReload;

  @NonNull
  public final ImageView imgLoadEmpty;

  @NonNull
  public final ImageView imgLoadding;

  @NonNull
  public final ImageView imgNetworkError;

  /**
   * Refers to the same object as rootView; bind casts the root instead of looking it up, so
   * getRoot() and layoutLoad are interchangeable.
   */
  @NonNull
  public final LoadRelativeLayout layoutLoad;

  @NonNull
  public final LinearLayout linLoading;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLoadFail;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvLoadEmpty;

  @NonNull
  public final TextView tvLoadFail;

  /**
   * Parameter order must match the call in bind. The three ImageViews, the four LinearLayouts and
   * the two TextViews each share a type, so swapped arguments within a group would still compile.
   */
  private LayoutLoadBinding(@NonNull LoadRelativeLayout rootView, @NonNull Button btnReload,
      @NonNull ImageView imgLoadEmpty, @NonNull ImageView imgLoadding,
      @NonNull ImageView imgNetworkError, @NonNull LoadRelativeLayout layoutLoad,
      @NonNull LinearLayout linLoading, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llLoadFail, @NonNull LinearLayout llLoading,
      @NonNull TextView tvLoadEmpty, @NonNull TextView tvLoadFail) {
    this.rootView = rootView;
    this.btnReload = btnReload;
    this.imgLoadEmpty = imgLoadEmpty;
    this.imgLoadding = imgLoadding;
    this.imgNetworkError = imgNetworkError;
    this.layoutLoad = layoutLoad;
    this.linLoading = linLoading;
    this.llEmpty = llEmpty;
    this.llLoadFail = llLoadFail;
    this.llLoading = llLoading;
    this.tvLoadEmpty = tvLoadEmpty;
    this.tvLoadFail = tvLoadFail;
  }

  @Override
  @NonNull
  public LoadRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, not parent; if attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, and the root cast sits between the img_network_error and
   * lin_loading lookups, which fixes which error wins when several problems exist.
   */
  @NonNull
  public static LayoutLoadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_reload;
      Button btnReload = ViewBindings.findChildViewById(rootView, id);
      if (btnReload == null) {
        break missingId;
      }

      id = R.id.img_load_empty;
      ImageView imgLoadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadEmpty == null) {
        break missingId;
      }

      id = R.id.img_loadding;
      ImageView imgLoadding = ViewBindings.findChildViewById(rootView, id);
      if (imgLoadding == null) {
        break missingId;
      }

      id = R.id.img_network_error;
      ImageView imgNetworkError = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkError == null) {
        break missingId;
      }

      // Example of that order: a root of the wrong type that is also missing ll_empty fails here
      // with ClassCastException, since ll_empty is checked later; a missing btn_reload is still
      // reported first as a NullPointerException.
      LoadRelativeLayout layoutLoad = (LoadRelativeLayout) rootView;

      id = R.id.lin_loading;
      LinearLayout linLoading = ViewBindings.findChildViewById(rootView, id);
      if (linLoading == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.ll_load_fail;
      LinearLayout llLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (llLoadFail == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      // lin_loading and ll_loading are two distinct IDs, each bound to its own LinearLayout field.
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_load_empty;
      TextView tvLoadEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadEmpty == null) {
        break missingId;
      }

      id = R.id.tv_load_fail;
      TextView tvLoadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadFail == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; rootView is cast again here for the root
      // field, and layoutLoad holds the same object.
      return new LayoutLoadBinding((LoadRelativeLayout) rootView, btnReload, imgLoadEmpty,
          imgLoadding, imgNetworkError, layoutLoad, linLoading, llEmpty, llLoadFail, llLoading,
          tvLoadEmpty, tvLoadFail);
    }
    // Turns the failed integer ID into its package:type/entry name for the message; no binding is
    // returned on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
