/*
 * Part of the stand-in for the PDF viewer library (an outside library copied into this package,
 * not served by any registry); see PDFView.
 */
package com.mcxtzhang.indexlib.view.pdfviewer.listener;

public interface OnPageScrollListener {

    /**
     * 滚动时回调，positionOffset 为已滚过的比例(0-1)
     */
    void onPageScrolled(int page, float positionOffset);
}
