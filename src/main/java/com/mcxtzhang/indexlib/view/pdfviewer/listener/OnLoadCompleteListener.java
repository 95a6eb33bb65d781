/*
 * Part of the stand-in for the PDF viewer library (an outside library copied into this package,
 * not served by any registry); see PDFView.
 */
package com.mcxtzhang.indexlib.view.pdfviewer.listener;

public interface OnLoadCompleteListener {

    /**
     * 加载完成，nbPages 为总页数
     */
    void loadComplete(int nbPages);
}
