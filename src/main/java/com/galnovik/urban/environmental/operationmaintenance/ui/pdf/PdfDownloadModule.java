/*
 * Loads a PDF into a given PDFView, either straight from a file or by downloading it into the
 * app's PDF directory and then opening the saved file. The viewer's load-complete, page-scroll,
 * page-change and error callbacks are forwarded to the listener. Downloads are tagged with this
 * module instance, so detaching the view from its window cancels any request still in flight.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.pdf;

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

/**
 * 说明：pdf加载器控制类控制类
 */
public class PdfDownloadModule {

    private PDFView mPdfView;

    private PdfDownloadListener listener;


    public PdfDownloadModule(PDFView pdfView, PdfDownloadListener downloadListener) {
        this.mPdfView = pdfView;
        this.listener = downloadListener;
        // Cancelling by this module's tag affects only the requests started by load, because they
        // are tagged with the same instance.
        this.mPdfView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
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
     * Configures the viewer with forwarding callbacks and starts rendering; each forward is
     * skipped when the listener is null.
     */
    public void loadLocalFile(File file) {
        mPdfView.fromFile(file)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int proof) {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }
                })
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float s) {
                        if (listener != null) {
                            listener.onPageScrolled(page,s);
                        }
                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        if (listener != null) {
                            listener.onPageChanged(page,pageCount);
                        }
                    }
                }).onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        if (listener != null) {
                            listener.onError(t);
                        }
                    }
                })
                .enableAnnotationRendering(true)
                .load();
    }


    /**
     * Each download first clears the PDF directory, so earlier downloads do not pile up. The file
     * is then saved there under the given name and rendered through loadLocalFile.
     */
    public void load(String url, final String name) {
        //先清除已下载的pdf文件
        clearPdfFile(new File(FilesDirUtils.getPdfDir()));
        OkGo.<File>get(url)
                .tag(this)
                .execute(new FileCallback(FilesDirUtils.getPdfDir(), name) {
                    // Rendering errors in the downloaded file reach the listener through the
                    // viewer's error callback, not through this one.
                    @Override
                    public void onSuccess(Response<File> response) {
                        loadLocalFile(response.body());
                    }

                    @Override
                    public void onError(Response<File> response) {
                        listener.onError(response.getException());
                    }
                });
    }

    /**
     * 删除指定文件夹下所有文件
     * param dir 文件夹
     */
    private void clearPdfFile(File dir) {
        // Deletion is delegated to the shared cache utility for the same directory path that the
        // download writes into.
        DataCacheUtils.deleteDir(dir);
    }
}
