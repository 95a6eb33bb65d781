/*
 * Shows a PDF from a local file path in a PDFView and lets the user share that same file. launch()
 * puts the path and display name into the Intent extras, and initData() reads them back under the
 * same keys, sets the title and hands a File to the viewer's builder. The File is kept in a field
 * so the right title-bar action shares exactly the document on screen. The HintLayout is exposed
 * through StatusAction.
 */
package com.mcxtzhang.indexlib.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mcxtzhang.indexlib.R;
import com.mcxtzhang.indexlib.base.BaseActivity;
import com.mcxtzhang.indexlib.base.action.StatusAction;
import com.mcxtzhang.indexlib.ui.dialog.ImFileShareDialog;
import com.mcxtzhang.indexlib.view.HintLayout;
import com.mcxtzhang.indexlib.view.pdfviewer.PDFView;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnErrorListener;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnLoadCompleteListener;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnPageChangeListener;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnPageScrollListener;
import com.ts.immersionbar.ImmersionBar;

import java.io.File;

public class PdfPreviewActivity extends BaseActivity implements StatusAction {

    private PDFView mPdfPreviewView;
    private HintLayout mHlPdfPreview;
    /**
     * Set in initData() and read by onRightClick(); it stays null until initData() has run.
     */
    private File file;

    /**
     * The keys "file_path" and "pdf_name" must match the ones initData() reads, or the title and
     * path come back missing.
     */
    public static void launch(Context context, String filePath, String fileName) {
        Bundle bundle = new Bundle();
        bundle.putString("file_path", filePath);
        bundle.putString("pdf_name", fileName);
        Intent intent = new Intent(context, PdfPreviewActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_preview;
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        // Light grey status bar; the auto dark mode picks status-bar icon contrast from that
        // color.
        return ImmersionBar.with(this)
                .statusBarColor("#EDEDED")
                .autoStatusBarDarkModeEnable(true);
    }

    @Override
    protected void initView() {
        mPdfPreviewView = findViewById(R.id.pdf_preview_view);
        mHlPdfPreview = findViewById(R.id.hl_pdf_preview);
    }

    @Override
    protected void initData() {
        String name = getString("pdf_name");
        String path = getString("file_path");
        setTitle(name);
        file = new File(path);
        // Every listener below is empty, so load completion, page scrolls, page changes and load
        // errors are all ignored; load() starts rendering with annotations drawn.
        mPdfPreviewView.fromFile(file)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                    }
                })
                .onPageScroll(new OnPageScrollListener() {
                    @Override
                    public void onPageScrolled(int page, float positionOffset) {

                    }
                })
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {

                    }
                })
                .onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                    }
                })
                .enableAnnotationRendering(true)
                .load();
    }

    @Override
    public void onRightClick(View view) {
        // Shares the File built in initData(), not a re-read of the extras.
        new ImFileShareDialog.Builder(this)
                .setFile(file)
                .show();
    }

    @Override
    public HintLayout getHintLayout() {
        // Gives StatusAction the layout declared as hl_pdf_preview.
        return mHlPdfPreview;
    }
}
