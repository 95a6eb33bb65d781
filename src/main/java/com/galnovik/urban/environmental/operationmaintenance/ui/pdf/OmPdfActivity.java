/*
 * Shows a PDF in a viewer, either by opening a local file path or by downloading it from a URL
 * first. The static starters put the path or URL, a display name and a local-file flag into the
 * intent extras. initData reads these back, sets the title and hands the viewer to a
 * PdfDownloadModule, with this activity as the listener. Loading switches the hint layout to its
 * loading state, the module's callbacks switch it to complete or error, and retry repeats the same
 * kind of load.
 */
package com.galnovik.urban.environmental.operationmaintenance.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.galnovik.urban.environmental.operationmaintenance.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.pdfviewer.PDFView;

import java.io.File;

/**
 * 说明：运维通过url或者本地文件加载pdf activity
 */
public class OmPdfActivity extends BaseActivity implements StatusAction, PdfDownloadListener,
        HintLayout.OnRetryListener {

    private PDFView mPdfViewOm;
    private String pdfUrl;
    private String pdfName;
    private PdfDownloadModule downloadModule;
    private boolean isLocalFile;


    /**
     * Here pdfUrl is a network address that is downloaded before display; the extra keys must
     * match those read in initData.
     */
    public static void start(Context context, String pdfUrl, String pdfName) {
        Bundle bundle = new Bundle();
        bundle.putString("pdf_url", pdfUrl);
        bundle.putString("pdf_name", pdfName);
        bundle.putBoolean("isLocalFile", false);
        Intent intent = new Intent(context, OmPdfActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Here the pdfUrl argument is a local file system path, which is opened directly without any
     * download.
     */
    public static void startWithLocalFile(Context context, String pdfUrl, String pdfName) {
        Bundle bundle = new Bundle();
        bundle.putString("pdf_url", pdfUrl);
        bundle.putString("pdf_name", pdfName);
        bundle.putBoolean("isLocalFile", true);
        Intent intent = new Intent(context, OmPdfActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_om_pdf;
    }

    @Override
    protected void initView() {
        mPdfViewOm = findViewById(R.id.pdf_view_om);
    }

    @Override
    protected void initData() {
        pdfUrl = getString("pdf_url");
        pdfName = getString("pdf_name");
        isLocalFile = getBoolean("isLocalFile");
        setTitle(pdfName);
        downloadModule = new PdfDownloadModule(mPdfViewOm, this);
        showLoading();
        // For a local file, the stored url string is used as the file path.
        if (isLocalFile) {
            downloadModule.loadLocalFile(new File(pdfUrl));
        } else {
            downloadModule.load(pdfUrl, pdfName);
        }
    }

    @Override
    public HintLayout getHintLayout() {
        return findViewById(R.id.hl_om_pdf);
    }

    @Override
    public void onSuccess() {
        showComplete();
    }


    @Override
    public void onError(Throwable e) {
        showError(this);
    }


    /**
     * Retry reuses the same module and repeats whichever load initData chose.
     */
    @Override
    public void onHintLayoutRetryClick(HintLayout layout) {
        showLoading();
        if (isLocalFile) {
            downloadModule.loadLocalFile(new File(pdfUrl));
        } else {
            downloadModule.load(pdfUrl, pdfName);
        }
    }
}
