/*
 * Loads a PDF into a PDFView, either straight from a file or after downloading it with OkGo into
 * the PDF directory, and forwards the results to a PdfDownloadListener. The download path ends by
 * calling loadLocalFile on the saved file, so success is reported once the view has loaded the
 * document, not when the download ends. Each download is tagged with this module, the view's
 * detach listener cancels by that tag, and cancelled requests are not reported as errors.
 */
package com.galnovik.urban.environmental.debugging.ui.pdf;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.utils.DataCacheUtils;
import com.mcxtzhang.indexlib.utils.FilesDirUtils;
import com.mcxtzhang.indexlib.view.pdfviewer.PDFView;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnErrorListener;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnLoadCompleteListener;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnPageChangeListener;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnPageScrollListener;

import android.view.View;

import java.io.File;

public class PdfDownloadModule {
    private PDFView mPdfView;
    private PdfDownloadListener listener;

    public PdfDownloadModule(PDFView pdfView, PdfDownloadListener listener) {
        this.mPdfView = pdfView;
        this.listener = listener;
        // Leaving the screen cancels its download (the request carries this module as its tag).
        mPdfView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                OkGo.getInstance().cancelTag(PdfDownloadModule.this);
            }
        });
    }

    /**
     * 加载本地pdf文件
     *
     * @param file 本地文件
     */
    public void loadLocalFile(File file) {
        // Each render callback checks listener for null before forwarding; load() at the end of
        // the chain starts rendering, with annotations drawn.
        mPdfView.fromFile(file).onLoad(new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                if (listener != null)
                    listener.onSuccess();
            }
        }).onPageScroll(new OnPageScrollListener() {
            @Override
            public void onPageScrolled(int page, float positionOffset) {
                if (listener != null)
                    listener.onPageScrolled(page, positionOffset);
            }
        }).onPageChange(new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                if (listener != null)
                    listener.onPageChanged(page, pageCount);
            }
        }).onError(new OnErrorListener() {
            @Override
            public void onError(Throwable t) {
                if (listener != null)
                    listener.onError(t);
            }
        }).enableAnnotationRendering(true).load();
    }

    /**
     * 在线加载pdf文件
     *
     * @param url  文件地址
     * @param name 文件名
     */
    public void load(String url, String name) {
        // Deletes the whole PDF directory before each download, so every earlier download is
        // removed, not just one with the same name.
        clearPdfFile(new File(FilesDirUtils.getPdfDir()));
        // Tagging with this module lets the detach listener set in the constructor cancel this
        // request; the callback saves the body into the PDF directory under the given name.
        OkGo.<File>get(url).tag(this).execute(new FileCallback(FilesDirUtils.getPdfDir(), name) {

            @Override
            public void onSuccess(Response<File> response) {
                //处理本地数据
                loadLocalFile(response.body());
            }

            @Override
            public void onError(Response<File> response) {
                // A cancelled call, such as one stopped when the view detaches, returns silently
                // instead of reporting an error.
                if (response.getRawCall() != null && response.getRawCall().isCanceled())
                    return;
                listener.onError(response.getException());
            }
        });
    }

    private void clearPdfFile(File parentFile) {
        DataCacheUtils.deleteDir(parentFile);
    }
}
