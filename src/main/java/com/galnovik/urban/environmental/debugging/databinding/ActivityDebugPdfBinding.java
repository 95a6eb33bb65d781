/*
 * Binds the activity_debug_pdf layout, exposing its HintLayout and PDFView children alongside the
 * LinearLayout root. inflate builds the view tree and defers to bind, which requires both ids to
 * resolve before it constructs the object.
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
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.pdfviewer.PDFView;

public final class ActivityDebugPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HintLayout hlDebugPdf;

  @NonNull
  public final PDFView pdfViewDebug;

  private ActivityDebugPdfBinding(@NonNull LinearLayout rootView, @NonNull HintLayout hlDebugPdf,
      @NonNull PDFView pdfViewDebug) {
    this.rootView = rootView;
    this.hlDebugPdf = hlDebugPdf;
    this.pdfViewDebug = pdfViewDebug;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDebugPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDebugPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only informs layout params here; addView below attaches the root when
    // requested.
    View root = inflater.inflate(R.layout.activity_debug_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDebugPdfBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // hl_debug_pdf is checked before pdf_view_debug; if the first is absent, the second is never
    // searched and the error names hl_debug_pdf.
    missingId: {
      id = R.id.hl_debug_pdf;
      HintLayout hlDebugPdf = ViewBindings.findChildViewById(rootView, id);
      if (hlDebugPdf == null) {
        break missingId;
      }

      id = R.id.pdf_view_debug;
      PDFView pdfViewDebug = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewDebug == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast directly, so the layout's top element
      // must be a LinearLayout.
      return new ActivityDebugPdfBinding((LinearLayout) rootView, hlDebugPdf, pdfViewDebug);
    }
    // Only reached after a break, with id set to the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
