package com.galnovik.urban.environmental.debugging.ui.main.fragment.hr;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galnovik.urban.environmental.debugging.R;
import com.galnovik.urban.environmental.debugging.Screens;
import com.galnovik.urban.environmental.debugging.TopWindowDriver;
import com.galnovik.urban.environmental.debugging.ui.hr.training.trainingdetails.ProjectDebugTrainingDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugSystemHrFragmentTest {

    private final TopWindowDriver app = new TopWindowDriver();

    @Before
    public void server() {
        StubServer.start();
        StubServer.reset();
    }

    /** The HR tab's own page (its ids repeat the debug home's). */
    private View page() {
        View v = app.find("tb_debug_system_home_hr", 0);
        while (!(v.getParent() instanceof ViewPager)) v = (View) v.getParent();
        return v;
    }

    /** J53: the HR tab shows the business types as tabs, the pending approvals, the counts and each type's training records. */
    @Test
    public void hrHomeTypesApprovalsAndRecords() {
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        View page = page();
        String text = Screens.text(page);
        assertTrue(text.contains("调试") && text.contains("运维"));
        assertEquals("2", ((TextView) page.findViewById(R.id.ll_home_hr_approval_num)).getText().toString());
        assertEquals("6", ((TextView) page.findViewById(R.id.tv_home_hr_xmzs_num)).getText().toString());

        RecyclerView records = page.findViewById(R.id.rcv_home_debug_child);
        records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        records.layout(0, 0, 1080, records.getMeasuredHeight());
        View first = records.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(Screens.text(first).contains("春季安全培训"));
        first.performClick();
        app.waitFor(1500);
        assertEquals(ProjectDebugTrainingDetailActivity.class, app.top().getClass());
        assertTrue(app.screenText().contains("安全规程与应急演练"));
    }

    /** With nothing pending the approval badge stays hidden. */
    @Test
    public void noPendingApprovalHidesTheBadge() {
        StubServer.store().delete("hr_todos", "id", "1");
        StubServer.store().delete("hr_todos", "id", "2");
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        assertEquals(View.INVISIBLE, page().findViewById(R.id.ll_home_hr_approval_num).getVisibility());
    }

    /** J53: leaving the home while the count that the HR tab asks again on return is on its way ends calmly. */
    @Test
    public void leavingTheHomeWhileTheCountIsAskedDoesNotCrash() {
        app.signIn("renli");
        app.click("tv_home_menu_xx").waitFor(1500);
        app.click("tv_home_menu_mine").waitFor(1500);
        app.back();
        app.back();
        app.waitFor(1500);
        assertEquals(null, app.top());
    }
}
