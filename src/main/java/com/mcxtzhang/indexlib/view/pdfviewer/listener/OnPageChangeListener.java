/*
 * Part of the stand-in for the PDF viewer library (an outside library copied into this package,
 * not served by any registry); see PDFView.
 */
package com.mcxtzhang.indexlib.view.pdfviewer.listener;

public interface OnPageChangeListener {

    /**
     * 当前页变化，page 从 0 开始
     */
    void onPageChanged(int page, int pageCount);
}
