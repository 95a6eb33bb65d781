/*
 * Callback for PDF loading: success and error must be implemented, while page scroll and page
 * change default to doing nothing.
 */
package com.galnovik.urban.environmental.debugging.ui.pdf;

public interface PdfDownloadListener {

    void onSuccess();

    void onError(Throwable t);

    default void onPageScrolled(int page, float positionOffset) {
    }

    default void onPageChanged(int page, int pageCount) {
    }
}
