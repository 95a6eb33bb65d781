/*
 * Stand-in for the PDF viewer library's PDFView (an outside library copied into this package, not
 * served by any registry): a vertical scroll of the pages, each rendered to a bitmap at the view's
 * width by the platform's android.graphics.pdf.PdfRenderer. fromFile(...)...load() configures and
 * loads as the library did; annotation rendering is left to the platform renderer.
 */
package com.mcxtzhang.indexlib.view.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnErrorListener;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnLoadCompleteListener;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnPageChangeListener;
import com.mcxtzhang.indexlib.view.pdfviewer.listener.OnPageScrollListener;

import java.io.File;

/**
 * Holds one configured file at a time. Each Configurator from fromFile carries a file and its
 * listeners, and its load() makes it current, clears the old pages and renders the new ones.
 * Scrolling then maps the scroll position to a page index for the page-change and page-scroll
 * listeners.
 */
public class PDFView extends ScrollView {

    /**
     * The ScrollView's single child, holding one ImageView per page in page order.
     */
    private final LinearLayout mPages;
    private Configurator mConfigurator;
    /**
     * -1 means no page has been reported yet, so the first notifyPage(0) after a load always
     * reaches the listener.
     */
    private int mCurrentPage = -1;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPages = new LinearLayout(context);
        mPages.setOrientation(LinearLayout.VERTICAL);
        addView(mPages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.LTGRAY);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Renders every page once the view has a width; the listeners of the configurator are told
     * about the load, errors and scrolling.
     */
    private void load(Configurator configurator) {
        mConfigurator = configurator;
        mCurrentPage = -1;
        mPages.removeAllViews();
        // Before the first layout the width is 0, so rendering waits for a run posted after
        // layout.
        if (getWidth() > 0) {
            render(configurator);
        } else {
            post(() -> {
                // A later load replaces mConfigurator, so a posted render that is out of date is
                // skipped.
                if (mConfigurator == configurator) {
                    render(configurator);
                }
            });
        }
    }

    private void render(Configurator configurator) {
        // createBitmap rejects a zero width, hence the minimum of 1.
        int width = Math.max(getWidth(), 1);
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(configurator.file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd)) {
            int count = renderer.getPageCount();
            for (int i = 0; i < count; i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next one opens.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Scales the page to the view width and keeps its aspect ratio; for example, a
                    // 612 by 792 page at width 1080 gives 792 * 1080 / 612 = 1397 pixels, rounded
                    // down.
                    int height = Math.max(1, page.getHeight() * width / Math.max(page.getWidth(), 1));
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // Pages without a background of their own show white instead of the grey
                    // behind the view.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView imageView = new ImageView(getContext());
                    imageView.setAdjustViewBounds(true);
                    imageView.setImageBitmap(bitmap);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    params.bottomMargin = 8;
                    mPages.addView(imageView, params);
                }
            }
            if (configurator.onLoadCompleteListener != null) {
                configurator.onLoadCompleteListener.loadComplete(count);
            }
            notifyPage(0);
        } catch (Exception | LinkageError e) {
            if (configurator.onErrorListener != null) {
                configurator.onErrorListener.onError(e);
            }
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mConfigurator == null || mPages.getChildCount() == 0) {
            return;
        }
        // range is the scrollable distance, kept at 1 or more so the division below never divides
        // by zero.
        int range = Math.max(1, mPages.getHeight() - getHeight());
        int page = 0;
        for (int i = 0; i < mPages.getChildCount(); i++) {
            // The current page is the last one whose top is at or above the scroll position; tops
            // of 0, 1405 and 2810 with a scroll of 1500 give page 1.
            if (mPages.getChildAt(i).getTop() <= t) {
                page = i;
            }
        }
        if (mConfigurator.onPageScrollListener != null) {
            // The offset is the scrolled share of the whole document, capped at 1, not the
            // position within the page.
            mConfigurator.onPageScrollListener.onPageScrolled(page, Math.min(1f, (float) t / range));
        }
        notifyPage(page);
    }

    private void notifyPage(int page) {
        if (page != mCurrentPage) {
            mCurrentPage = page;
            if (mConfigurator.onPageChangeListener != null) {
                mConfigurator.onPageChangeListener.onPageChanged(page, mPages.getChildCount());
            }
        }
    }

    public class Configurator {
        private final File file;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageScrollListener onPageScrollListener;
        private OnPageChangeListener onPageChangeListener;
        private OnErrorListener onErrorListener;

        /**
         * Private, so only fromFile creates a Configurator and each one belongs to this view.
         */
        private Configurator(File file) {
            this.file = file;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener listener) {
            onPageScrollListener = listener;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onErrorListener = listener;
            return this;
        }

        /**
         * Annotations are drawn by the platform renderer as it does; the flag is kept for callers.
         */
        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public void load() {
            PDFView.this.load(this);
        }
    }
}
