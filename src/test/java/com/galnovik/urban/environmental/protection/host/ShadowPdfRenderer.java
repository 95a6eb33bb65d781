package com.galnovik.urban.environmental.protection.host;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the host, not of the app: Robolectric has no PDF engine behind android.graphics.pdf.PdfRenderer (its native
 * calls fail). This shadow opens a PDF plainly: the file must start as a PDF does ("%PDF-", else IOException, as on a
 * device), the page count is the number of page objects in the file, each page has the size of the file's MediaBox
 * (else US letter size), and a page renders as a blank white sheet. Registered in robolectric.properties with
 * {@link ShadowPage}.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*]");

    @RealObject private PdfRenderer real;
    private int pageCount;
    private int pageWidth = 612;
    private int pageHeight = 792;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        // the descriptor stays the caller's to close
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) throw new IOException("file not in PDF format or corrupted");
        for (Matcher m = PAGE.matcher(text); m.find(); ) pageCount++;
        Matcher box = MEDIA_BOX.matcher(text);
        if (box.find()) {
            pageWidth = Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1)));
            pageHeight = Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)));
        }
    }

    @Implementation
    protected int getPageCount() {
        return pageCount;
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (index < 0 || index >= pageCount) throw new IllegalArgumentException("Invalid page index");
        PdfRenderer.Page page = ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        ShadowPage shadow = Shadow.extract(page);
        shadow.index = index;
        shadow.width = pageWidth;
        shadow.height = pageHeight;
        return page;
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void finalize() {
    }

    /** One page of {@link ShadowPdfRenderer}: its size, drawn blank. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int index;
        private int width;
        private int height;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return width;
        }

        @Implementation
        protected int getHeight() {
            return height;
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }

        @Implementation
        protected void finalize() {
        }
    }
}
