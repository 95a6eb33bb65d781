package com.galnovik.urban.environmental.protection.host;

import android.view.ViewGroup;

import com.galnovik.urban.environmental.debugging.ui.pdf.DebugPdfActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.mcxtzhang.indexlib.view.pdfviewer.PDFView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A PDF that an HR web page opens shows its pages; a file that is no PDF shows the request error. */
@RunWith(RobolectricTestRunner.class)
public class PdfPagesTest {

    @Before
    public void setUp() {
        StubServer.start();
        StubServer.reset();
    }

    /** The HR page of people, whose script asks the app (its "android" object) to open a PDF. */
    private static AppDriver openPdf(String file) {
        AppDriver app = new AppDriver().signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        app.click("人员信息").waitFor(3000);
        Phone.callPage(app, "startPdf", "https://hr.example:9090/files/" + file, "调试手册");
        app.waitFor(2000);
        assertEquals(DebugPdfActivity.class, app.top().getClass());
        return app;
    }

    @Test
    public void aPdfShowsItsPage() {
        AppDriver app = openPdf("debug_doc_1.pdf");
        assertFalse(app.screenText().contains("请求失败，请重试"));
        PDFView pdf = Phone.find(app.top().getWindow().getDecorView(), PDFView.class, null);
        assertEquals(1, ((ViewGroup) pdf.getChildAt(0)).getChildCount());   // the file's one page
    }

    @Test
    public void aFileThatIsNoPdfShowsTheError() {
        AppDriver app = openPdf("debug_node_1.png");
        assertTrue(app.screenText().contains("请求失败，请重试"));
    }
}
