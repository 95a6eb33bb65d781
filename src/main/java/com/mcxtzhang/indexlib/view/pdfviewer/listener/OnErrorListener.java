/*
 * Part of the stand-in for the PDF viewer library (an outside library copied into this package,
 * not served by any registry); see PDFView.
 */
package com.mcxtzhang.indexlib.view.pdfviewer.listener;

public interface OnErrorListener {

    /**
     * 文件打不开或不是 PDF
     */
    void onError(Throwable t);
}
