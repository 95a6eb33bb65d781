/*
 * Shows a PDF either from a URL, downloaded first, or from a local path, chosen by the isLocalFile
 * extra that the two start methods set. initData reads the extras, sets the title and hands the
 * work to a PdfDownloadModule with this activity as its listener. The hint layout shows loading
 * until onSuccess shows the content or onError shows an error view with retry.
 */
package com.galnovik.urban.environmental.debugging.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galnovik.urban.environmental.debugging.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.pdfviewer.PDFView;

import java.io.File;

/*
 * 线上PDF
 */
public class DebugPdfActivity extends BaseActivity implements StatusAction, PdfDownloadListener, HintLayout.OnRetryListener {

    private PDFView mPdfViewOm;
    private PdfDownloadModule downloadModule;

    private String pdfUrl, pdfName;
    private boolean isLocalFile;

    /**
     * The URL and name travel as extras with isLocalFile false; initData reads them back under the
     * same keys, so the keys here and there must match.
     */
    public static void start(Context context, String url, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("pdf_url", url);
        bundle.putString("pdf_name", name);
        bundle.putBoolean("isLocalFile", false);
        Intent intent = new Intent(context, DebugPdfActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /*
     * 启动并打开本地PDF
     */
    public static void startWithLocalFile(Context context, String path, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("pdf_url", path);
        bundle.putString("pdf_name", name);
        bundle.putBoolean("isLocalFile", true);
        Intent intent = new Intent(context, DebugPdfActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debug_pdf;
    }

    @Override
    protected void initView() {
        mPdfViewOm = findViewById(R.id.pdf_view_debug);
    }

    @Override
    protected void initData() {

        pdfUrl = getString("pdf_url");
        pdfName = getString("pdf_name");
        isLocalFile = getBoolean("isLocalFile");

        setTitle(pdfName);

        downloadModule = new PdfDownloadModule(mPdfViewOm, this);
        // Loading is shown before either load starts; onSuccess or onError then replaces it with
        // the content or with an error view that offers retry.
        showLoading();
        if (isLocalFile) {
            downloadModule.loadLocalFile(new File(pdfUrl));
        } else {
            downloadModule.load(pdfUrl, pdfName);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_debug_pdf);
    }

    @Override
    public void onSuccess() {
        showComplete();
    }

    @Override
    public void onError(Throwable t) {
        showError(this);
    }

    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        // A retry repeats whichever branch initData took, using the saved pdfUrl, pdfName and
        // isLocalFile.
        showLoading();
        if (isLocalFile) {
            downloadModule.loadLocalFile(new File(pdfUrl));
        } else {
            downloadModule.load(pdfUrl, pdfName);
        }
    }
}
