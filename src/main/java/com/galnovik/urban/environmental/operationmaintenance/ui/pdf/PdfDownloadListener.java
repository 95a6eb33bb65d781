/*
 * Callback contract for PDF loading; the page-scroll and page-change callbacks default to doing
 * nothing.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.pdf;

/**
 * 说明：pdf下载回调接口
 */
public interface PdfDownloadListener {

    void onSuccess();

    void onError(Throwable e);

    default void onPageScrolled(int page,float positionOffset){}

    default void onPageChanged(int page, int pageCount){}
}
