package com.galnovik.urban.environmental.debugging.ui.home.share;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.galnovik.urban.environmental.debugging.Screens;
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
        StubServer.reset();
        // the phone plays sound files: each lasts 2 s
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void silence() {
        System.clearProperty("iflytek.recognizer.text");
    }

    private static AppDriver list() {
        AppDriver app = new AppDriver().signIn("tiaoshi");
        app.click("tv_home_share").waitFor(2000);
        assertEquals(DebugSystemShareActivity.class, app.top().getClass());
        return app;
    }

    /** J25: the knowledge list, newest first, narrowed by major and by a keyword. */
    @Test
    public void browseKnowledgeByMajorAndKeyword() {
        AppDriver app = list();
        assertTrue(Screens.rowText(app, "rcv_debug_system_share_home_child", 0).contains("给水泵汽轮机振动超标"));
        assertTrue(Screens.text(app, "tv_rcv_debug_system_share_home_count").contains("3"));

        Screens.click(app, "tv_debug_system_share_home_type_sort");
        Screens.click(app, "电气");
        app.waitFor(2000);
        assertTrue(Screens.text(app, "tv_rcv_debug_system_share_home_count").contains("1"));
        assertTrue(Screens.rowText(app, "rcv_debug_system_share_home_child", 0).contains("厂用电切换失败"));

        Screens.search(app, "dtv_debug_system_share_home_search", "振动");
        app.waitFor(2000);
        assertTrue(Screens.text(app, "tv_rcv_debug_system_share_home_count").contains("0"));
    }

    /** J26: reading an entry counts a read; a comment, a reply and a like show in the comments. */
    @Test
    public void readCommentReplyAndLike() {
        AppDriver app = list();
        Screens.item(app, "rcv_debug_system_share_home_child", 0);
        app.waitFor(2000);
        assertEquals(KnowledgeInfoActivity.class, app.top().getClass());
        assertEquals("给水泵汽轮机振动超标", Screens.text(app, "tv_knowledge_info_name"));
        assertTrue(StubServer.store().find("debug_knowledge", "Id", "1").get("LLS").getAsInt() > 12);
        assertTrue(Screens.text(app, "tv_knowledge_comment_count").contains("人评论"));

        Screens.click(app, "tv_knowledge_add_comment_commit");
        assertEquals("请输入评论内容", app.newToasts().get(0));

        ((TextView) Screens.find(app, "et_knowledge_add_comment")).setText("对中复测很关键");
        Screens.click(app, "tv_knowledge_add_comment_commit");
        app.waitFor(2000);
        assertTrue(Screens.rowText(app, "rcv_knowledge_comment", 0).contains("对中复测很关键"));

        Screens.clickInRow(app, "rcv_knowledge_comment", 1, "tv_knowledge_comment_item_comment_count");
        ((TextView) Screens.find(app, "et_knowledge_add_comment")).setText("补充：需要热态复测");
        Screens.click(app, "tv_knowledge_add_comment_commit");
        app.waitFor(2000);
        assertTrue(Screens.rowText(app, "rcv_knowledge_comment", 1).contains("补充：需要热态复测"));

        Screens.clickInRow(app, "rcv_knowledge_comment", 1, "tv_knowledge_comment_item_goods_count");
        app.waitFor(2000);
        assertEquals(2, StubServer.store().where("debug_knowledge_likes", "CommentId", "1").size());
        assertTrue(Screens.row(app, "rcv_knowledge_comment", 1).findViewById(
                app.top().getResources().getIdentifier("tv_knowledge_comment_item_goods_count", "id", app.top().getPackageName())).isSelected());
    }

    /** J26: the entry's voice note is fetched and plays to its end; its picture opens full screen. */
    @Test
    public void playVoiceAndOpenPicture() {
        AppDriver app = list();
        Screens.item(app, "rcv_debug_system_share_home_child", 0);
        app.waitFor(2000);
        VoiceContainerView voice = (VoiceContainerView) Screens.find(app, "vc_knowledge_voice");
        assertEquals("2\u2033", ((TextView) Screens.in(voice, "tv_second")).getText().toString());

        Screens.click(voice, "fl_main_voice_layout", app);
        assertTrue(voice.isPlaying());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertFalse(voice.isPlaying());
        assertFalse(app.newToasts().contains("播放失败"));

        Screens.item(app, "rcv_knowledge_info_pics", 0);
        assertEquals(ImagePreviewActivity.class, app.top().getClass());
        assertEquals(java.util.Arrays.asList("http://api.example:8083/files/debug_node_1.png"),
                app.top().getIntent().getStringArrayListExtra("image_picture"));
    }

    /**
     * J27: a new entry with a dictated title, a photo and a voice note held-to-record is published and heads the
     * list; an incomplete one is refused.
     */
    @Test
    public void addKnowledgeEntry() {
        Screens.galleryPicture();
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        AppDriver app = list();
        Screens.click(app, "添加");
        app.waitFor(2000);
        assertEquals(AddKnowledgeActivity.class, app.top().getClass());

        System.setProperty("iflytek.recognizer.text", "凝汽器真空低");   // what the user says
        Screens.click(app, "tv_add_knowledge_accident_name_voice");
        app.waitFor(500);
        assertEquals("凝汽器真空低", Screens.text(app, "et_add_knowledge_accident_name"));
        Screens.click(app, "发布");
        assertEquals("请填写完整后继续", app.newToasts().get(0));

        Screens.click(app, "sb_add_knowledge_time");
        Screens.click(app, "确定");
        Screens.click(app, "sb_add_knowledge_project");
        app.waitFor(1000);
        Screens.click(app, "华能某电厂2×660MW机组调试");
        Screens.click(app, "tv_seleect_multichoice_confim");
        Screens.click(app, "sb_add_knowledge_dot");
        Screens.click(app, "确定");
        Screens.click(app, "sb_add_knowledge_mjor");
        Screens.click(app, "确定");
        ((TextView) Screens.find(app, "et_add_knowledge_factory")).setText("某凝汽器厂");
        ((TextView) Screens.find(app, "et_add_knowledge_method")).setText("查漏后真空恢复正常。");
        Screens.listRow(Screens.find(app, "isv_add_knowledge"), 0).performClick();
        app.settle();
        Screens.pickFirstPicture(app);
        View hold = Screens.find(app, "tv_add_knowledge_method_voice");
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);   // the recording ends 0.5 s after release
        assertEquals("2\u2033", ((TextView) Screens.in(Screens.find(app, "vc_debug_system_method_add_knowledge"), "tv_second")).getText().toString());
        Screens.click(app, "发布");
        Screens.click(app, "tv_ui_confirm");
        app.waitFor(3000);

        assertEquals(DebugSystemShareActivity.class, app.top().getClass());
        assertTrue(Screens.rowText(app, "rcv_debug_system_share_home_child", 0).contains("凝汽器真空低"));
        JsonObject saved = StubServer.store().find("debug_knowledge", "AccidentName", "凝汽器真空低");
        assertEquals("1", Store.text(saved, "ProjectId"));
        assertEquals(1, saved.getAsJsonArray("imgs").size());
        assertEquals(1, saved.getAsJsonArray("voice").size());
    }
}
