/*
 * Robolectric tests that drive the knowledge-sharing screens through AppDriver against a stub
 * server reset before each test: browsing and filtering the list, reading an entry and commenting,
 * replying and liking, playing its voice note and previewing its picture, and publishing a new
 * entry. Every test starts from list(), which signs in and opens the list screen, then checks both
 * what the screens show and what the stub store holds. The setup gives every played sound a 2 s
 * length so duration labels and playback ends are predictable, and the teardown clears the
 * property the add test sets for the dictated title.
 */
package com.galnovik.urban.environmental.debugging.ui.home.share;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.ui.home.Rows;
import com.galnovik.urban.environmental.debugging.ui.home.share.add.AddKnowledgeActivity;
import com.galnovik.urban.environmental.debugging.ui.home.share.info.KnowledgeInfoActivity;
import com.galnovik.urban.environmental.debugging.ui.home.share.list.DebugSystemShareActivity;
import com.galnovik.urban.environmental.protection.AppDriver;
import com.google.gson.JsonObject;
import com.mcxtzhang.indexlib.ui.image.preview.ImagePreviewActivity;
import com.mcxtzhang.indexlib.view.VoiceContainerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeSharingTest {

    @Before
    public void server() {
        StubServer.start();
        // Reset after start so each test begins from the same seeded records; the counts, ids and
        // first rows asserted below depend on it.
        StubServer.reset();
        // the phone plays sound files: each lasts 2 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void silence() {
        // System properties live for the whole JVM, so without this the dictated text set by one
        // test would carry into later tests.
        System.clearProperty("iflytek.recognizer.text");
    }

    /**
     * Signs in as the seeded debug user and opens the share list from the home; failing here,
     * rather than later, ties a broken start to this step and not to the test's own checks.
     */
    private static AppDriver list() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("tv_home_share").waitFor(2000);
        assertEquals(DebugSystemShareActivity.class, app.top().getClass());
        return app;
    }

    /** The knowledge list, newest first, narrowed by major and by a keyword. */
    @Test
    public void browseKnowledgeByMajorAndKeyword() {
        AppDriver app = list();
        assertTrue(Rows.text(app, "rcv_debug_system_share_home_child", 0).contains("给水泵汽轮机振动超标"));
        // The unfiltered list holds three entries, and its first row is the newest.
        assertTrue(Rows.text(app, "tv_rcv_debug_system_share_home_count").contains("3"));

        app.click("tv_debug_system_share_home_type_sort");
        app.click("电气");
        app.waitFor(2000);
        // Choosing the major 电气 leaves one entry, which is not the vibration entry shown first
        // before.
        assertTrue(Rows.text(app, "tv_rcv_debug_system_share_home_count").contains("1"));
        assertTrue(Rows.text(app, "rcv_debug_system_share_home_child", 0).contains("厂用电切换失败"));

        app.type("dtv_debug_system_share_home_search", "振动").enter("dtv_debug_system_share_home_search");
        app.waitFor(2000);
        // The keyword is applied on top of the major filter: the one 电气 entry doesn't mention 振动,
        // so the count drops to 0 although the unfiltered first entry does mention it.
        assertTrue(Rows.text(app, "tv_rcv_debug_system_share_home_count").contains("0"));
    }

    /** Reading an entry counts a read; my comment shows, and a reply and a like on it show too. */
    @Test
    public void readCommentReplyAndLike() {
        AppDriver app = list();
        app.item("rcv_debug_system_share_home_child", 0);
        app.waitFor(2000);
        assertEquals(KnowledgeInfoActivity.class, app.top().getClass());
        assertEquals("给水泵汽轮机振动超标", Rows.text(app, "tv_knowledge_info_name"));
        // Opening the entry raises its read count, LLS, in the store above 12.
        assertTrue(StubServer.store().find("debug_knowledge", "Id", "1").get("LLS").getAsInt() > 12);
        assertTrue(Rows.text(app, "tv_knowledge_comment_count").contains("人评论"));

        app.click("tv_knowledge_add_comment_commit");
        // An empty comment is refused with a toast.
        assertEquals("请输入评论内容", app.newToasts().get(0));

        app.type("et_knowledge_add_comment", "对中复测很关键");
        app.click("tv_knowledge_add_comment_commit");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_knowledge_comment", 0).contains("对中复测很关键"));

        // a reply to my comment and a like on it
        Rows.tap(app, Rows.row(app, "rcv_knowledge_comment", 0), "tv_knowledge_comment_item_comment_count");
        app.type("et_knowledge_add_comment", "补充：需要热态复测");
        app.click("tv_knowledge_add_comment_commit");
        app.waitFor(2000);
        assertTrue(Rows.text(app, "rcv_knowledge_comment", 0).contains("补充：需要热态复测"));

        Rows.tap(app, Rows.row(app, "rcv_knowledge_comment", 0), "tv_knowledge_comment_item_goods_count");
        app.waitFor(2000);
        // My comment's id is looked up by its text so the like is checked against that comment and
        // not against the reply.
        String mine = Store.text(StubServer.store().find("debug_knowledge_comments", "Title", "对中复测很关键"), "Id");
        assertEquals(1, StubServer.store().where("debug_knowledge_likes", "CommentId", mine).size());
        // Once the like is recorded, the like count on the row is shown selected.
        assertTrue(Rows.row(app, "rcv_knowledge_comment", 0).findViewById(
                app.top().getResources().getIdentifier("tv_knowledge_comment_item_goods_count", "id", app.top().getPackageName())).isSelected());
    }

    /** The entry's voice note is fetched and plays to its end; its picture opens full screen. */
    @Test
    public void playVoiceAndOpenPicture() {
        AppDriver app = list();
        app.item("rcv_debug_system_share_home_child", 0);
        app.waitFor(2000);
        VoiceContainerView voice = (VoiceContainerView) app.find("vc_knowledge_voice", 0);
        // The 2 s length from the setup's media provider shows as 2 followed by a double prime.
        assertEquals("2\u2033", Rows.text(app, "tv_second"));

        app.click("fl_main_voice_layout");
        assertTrue(voice.isPlaying());
        // Advancing the main looper 3 s, past the 2 s length, lets playback finish and the view
        // leave its playing state.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(voice.isPlaying());
        assertFalse(app.newToasts().contains("播放失败"));

        app.item("rcv_knowledge_info_pics", 0);
        assertEquals(ImagePreviewActivity.class, app.top().getClass());
        // The preview screen receives the entry's picture URLs as a list under image_picture.
        assertEquals(java.util.Arrays.asList("http://api.example:8083/files/debug_node_1.png"),
                app.top().getIntent().getStringArrayListExtra("image_picture"));
    }

    /**
     * A new entry with a dictated title, a photo and a voice note held-to-record is published and heads the
     * list; an incomplete one is refused.
     */
    @Test
    public void addKnowledgeEntry() {
        AppDriver app = list();
        app.click("添加");
        app.waitFor(2000);
        assertEquals(AddKnowledgeActivity.class, app.top().getClass());

        // The voice button's recognizer yields this property's value as the spoken text, which
        // then fills the title field.
        System.setProperty("iflytek.recognizer.text", "凝汽器真空低");   // what the user says
        app.click("tv_add_knowledge_accident_name_voice");
        app.waitFor(500);
        assertEquals("凝汽器真空低", Rows.text(app, "et_add_knowledge_accident_name"));
        app.click("发布");
        // A title alone is refused; the pickers and fields that follow fill the rest of the form.
        assertEquals("请填写完整后继续", app.newToasts().get(0));

        app.click("sb_add_knowledge_time");
        app.click("确定");
        app.click("sb_add_knowledge_project");
        app.waitFor(1000);
        app.click("华能某电厂2×660MW机组调试");
        app.click("tv_seleect_multichoice_confim");
        app.click("sb_add_knowledge_dot");
        app.click("确定");
        app.click("sb_add_knowledge_mjor");
        app.click("确定");
        app.type("et_add_knowledge_factory", "某凝汽器厂");
        app.type("et_add_knowledge_method", "查漏后真空恢复正常。");
        // Picks the first picture of the grid and confirms one of at most nine.
        app.click("tv_item_image_select_count");
        app.item("rv_image_select_grid", 0);
        app.click("确定(1/9)");
        View hold = app.find("tv_add_knowledge_method_voice", 0);
        // Holding the voice button records: a down event, 1.5 s of main-looper time, then an up
        // event at the same point.
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);   // the recording ends 0.5 s after release
        // The note reads 2 seconds: 1.5 s held plus the 0.5 s the recording runs on after release.
        assertEquals("2\u2033", Rows.text(app, "tv_second"));
        app.click("发布");
        app.click("tv_ui_confirm");
        app.waitFor(3000);

        assertEquals(DebugSystemShareActivity.class, app.top().getClass());
        assertTrue(Rows.text(app, "rcv_debug_system_share_home_child", 0).contains("凝汽器真空低"));
        JsonObject saved = StubServer.store().find("debug_knowledge", "AccidentName", "凝汽器真空低");
        // The project picked in the multi-choice list is stored as ProjectId 1.
        assertEquals("1", Store.text(saved, "ProjectId"));
        // One picture and one voice note were attached above, so each array holds one item.
        assertEquals(1, saved.getAsJsonArray("imgs").size());
        assertEquals(1, saved.getAsJsonArray("voice").size());
    }
}
