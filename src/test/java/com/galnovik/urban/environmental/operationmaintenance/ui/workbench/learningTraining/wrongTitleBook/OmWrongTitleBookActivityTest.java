package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.wrongTitleBook;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.LearningApp;
import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OmWrongTitleBookActivityTest {

    /** J109: a wrong question answered right again leaves the book (no answer chosen is refused first). */
    @Test
    public void aWrongQuestionAnsweredRightLeavesTheBook() {
        AppDriver app = LearningApp.centre().click("lctv_om_learning_center_ctb").waitFor(1500);
        assertEquals(OmWrongTitleBookActivity.class, app.top().getClass());
        app.click("tv_om_wrong_title_book_current_next");
        assertTrue(app.newToasts().contains("请选择答案后提交"));
        app.click("√");
        app.click("tv_om_wrong_title_book_current_next").waitFor(1500);
        assertTrue(StubServer.store().find("om_wrong_book", "id", "1").get("corrected").getAsBoolean());
    }
}
