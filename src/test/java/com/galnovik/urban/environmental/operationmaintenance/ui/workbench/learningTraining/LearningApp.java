package com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining;

import com.galnovik.urban.environmental.operationmaintenance.OmApp;
import com.galnovik.urban.environmental.operationmaintenance.ui.workbench.learningTraining.main.OmLearningTrainingActivity;
import com.galnovik.urban.environmental.protection.AppDriver;

import static org.junit.Assert.assertEquals;

/** The way into learning and training the O&M tests share: sign in, workbench, learning and training. */
public final class LearningApp {
    private LearningApp() {
    }

    public static AppDriver open() {
        AppDriver app = OmApp.signIn().click("tv_om_home_menu_workbench").click("tv_om_workbench_learning_training").waitFor(2000);
        assertEquals(OmLearningTrainingActivity.class, app.top().getClass());
        return app;
    }

    /** Learning and training, then the learning centre (学习中心). */
    public static AppDriver centre() {
        return open().click("iv_om_learning_training_xxzx").waitFor(1500);
    }
}
