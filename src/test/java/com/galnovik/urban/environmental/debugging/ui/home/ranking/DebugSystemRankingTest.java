/*
 * Robolectric tests of the ranking screen, with a project tab and a people tab. The first test
 * checks the order and values in both lists and that a project row opens its detail. The second
 * collects the fragments that answer the list requests, leaves the screen, and then calls their
 * success and failure callbacks directly, as answers arriving late would. It has no assertions
 * after leaving, so it passes only if none of the four calls throws on the destroyed screen.
 */
package com.galnovik.urban.environmental.debugging.ui.home.ranking;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.galnovik.urban.environmental.debugging.bean.DebugManagementRanking;
import com.galnovik.urban.environmental.debugging.bean.RankingPeople;
import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.projectdebug.info.ProjectDebugInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.people.FragmentDebugSystemRankingPeople;
import com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.project.FragmentDebugSystemRankingProject;
import com.galnovik.urban.environmental.debugging.ui.home.ranking.fragment.project.FragmentDebugSystemRankingProjectChild;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemRankingTest {

    /**
     * Reset before each test so both lists come from the same seed data.
     */
    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** Projects ranked by their debug days (shortest first), people by their trip days; a project opens. */
    @Test
    public void rankingsOfProjectsAndPeople() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("tv_home_ph").waitFor(2000);
        assertEquals(DebugSystemRankingActivity.class, app.top().getClass());
        String first = Rows.text(app, "rcv_debug_system_ranking_project_child", 0);
        // The shortest-first order puts the project with 19 debug days at the top, ahead of row
        // 1's 71.
        assertTrue(first, first.contains("某垃圾焚烧发电厂调试") && first.contains("19"));
        assertTrue(Rows.text(app, "rcv_debug_system_ranking_project_child", 1).contains("71"));

        // Switching tabs loads the people list, ranked by trip days.
        app.click("tv_debug_system_ranking_people");
        app.waitFor(2000);
        String top = Rows.text(app, "rcv_debug_system_ranking_people", 0);
        assertTrue(top, top.contains("周多岗"));
        String second = Rows.text(app, "rcv_debug_system_ranking_people", 1);
        assertTrue(second, second.contains("张调试") && second.contains("9天"));

        // Back on the project tab, row 1 is tapped to check that a ranked project opens its
        // detail.
        app.click("tv_debug_system_ranking_project");
        app.item("rcv_debug_system_ranking_project_child", 1);
        app.waitFor(2000);
        assertEquals(ProjectDebugInfoActivity.class, app.top().getClass());
    }

    /** Answers (rows or a failure) that come after the user has left the rankings are let go, the app carries on. */
    @Test
    public void answersAfterLeavingTheRankings() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("tv_home_ph").waitFor(2000);
        // The people tab is opened before collecting, so its fragment is present among the
        // activity's fragments.
        app.click("tv_debug_system_ranking_people").waitFor(2000);
        FragmentDebugSystemRankingProjectChild project = null;
        FragmentDebugSystemRankingPeople people = null;
        for (Fragment f : ((DebugSystemRankingActivity) app.top()).getSupportFragmentManager().getFragments()) {
            // The project tab holds the list in a child fragment; its first child receives the
            // project list answers.
            if (f instanceof FragmentDebugSystemRankingProject) project = (FragmentDebugSystemRankingProjectChild) f.getChildFragmentManager().getFragments().get(0);
            if (f instanceof FragmentDebugSystemRankingPeople) people = (FragmentDebugSystemRankingPeople) f;
        }
        Activity ranking = app.top();
        // Going back destroys the screen, while the fragment references collected above are kept.
        app.back().waitFor(1000);
        assertTrue(ranking.isDestroyed());

        // the answers of requests still on their way when the user left
        project.onResultRankingProjectListSuccess(new Gson().fromJson("{\"data\":[{\"zcount\":1,\"data\":[{\"ProjectName\":\"某垃圾焚烧发电厂调试\"}]}]}", DebugManagementRanking.class));
        project.onResultRankingProjectListFail("timeout");
        people.onResultRankingPeopleDataSuccess(new Gson().fromJson("{\"data\":[{\"zcount\":1,\"data\":[{\"RegHumName\":\"张调试\"}]}]}", RankingPeople.class));
        people.onResultRankingPeopleDataFail("timeout");
    }
}
