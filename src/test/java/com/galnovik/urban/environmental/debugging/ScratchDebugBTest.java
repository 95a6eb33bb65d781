package com.galnovik.urban.environmental.debugging;

import android.content.Intent;

import com.galnovik.urban.environmental.protection.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.StubServer;

/** Scratch exploration (temporary, deleted before hand-over). */
@RunWith(RobolectricTestRunner.class)
public class ScratchDebugBTest {
    static android.webkit.WebView find(android.view.View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView w = find(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    static android.widget.GridView grid(android.view.View v) {
        if (v instanceof android.widget.GridView) return (android.widget.GridView) v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.GridView w = grid(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    @Test
    public void run() throws Exception {
        StubServer.start();
        StubServer.reset();
        TopWindowDriver app = new TopWindowDriver();
        app.allow(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Gallery.with("stubs/server/data/files/debug_node_1.png");
        for (String line : Files.readAllLines(Paths.get("/tmp/debugB-cmds.txt"))) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "signin": app.signIn(w[1]); break;
                    case "launch": app.launch(); break;
                    case "start": app.start(new Intent(RuntimeEnvironment.getApplication(), Class.forName(w[1]))); break;
                    case "tree": System.out.print(app.dump()); continue;
                    case "click": app.click(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
                    case "longclick": app.longClick(w[1]); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "item": app.item(w[1], Integer.parseInt(w[2])); break;
                    case "back": app.back(); break;
                    case "wait": app.waitFor(w.length > 1 ? Long.parseLong(w[1]) : 2000); break;
                    case "quiet": continue;
                    case "grid": { android.widget.GridView g = grid(app.top().getWindow().getDecorView()); g.performItemClick(g.getAdapter().getView(Integer.parseInt(w[1]), null, g), Integer.parseInt(w[1]), 0); app.settle(); break; }
                    case "store": { System.out.println("  store " + StubServer.store().all(w[1])); continue; }
                    case "insert": { StubServer.store().insert(w[1], "id", com.google.gson.JsonParser.parseString(w[2]).getAsJsonObject()); continue; }
                    case "clickrow": { String[] a = w[2].split(" "); Screens.clickInRow(app, w[1], Integer.parseInt(a[0]), a[1]); break; }
                    case "wheel": app.turnWheel(Integer.parseInt(w[1]), Integer.parseInt(w[2])); break;
                    case "omh": { java.lang.reflect.Method m = com.mcxtzhang.indexlib.http.om.OmHttpUtils.class.getDeclaredMethod("getCommonHeaders"); m.setAccessible(true); String tok = ((com.lzy.okgo.model.HttpHeaders) m.invoke(null)).headersMap.get("Authorization").substring(7); com.google.gson.JsonObject ses = StubServer.store().granted("om", tok); System.out.println("  grant=" + ses + " user=" + (ses == null ? null : StubServer.store().find("om_users", "id", stubserver.Store.text(ses, "user")))); System.out.println("  omh=" + ((com.lzy.okgo.model.HttpHeaders) m.invoke(null)).headersMap + " okgo=" + com.lzy.okgo.OkGo.getInstance().getCommonHeaders().headersMap); continue; }
                    case "rows": { for (int i = 0; i < Integer.parseInt(w[2]); i++) System.out.println("  row" + i + ": " + Screens.rowText(app, w[1], i).replace('\n', '|')); continue; }
                    case "grant": org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(w[1].split(",")); continue;
                    case "prop": System.setProperty(w[1], w[2]); continue;
                    case "js": { android.webkit.WebView wv = find(app.top().getWindow().getDecorView()); Object o = org.robolectric.Shadows.shadowOf(wv).getJavascriptInterface("android"); o.getClass().getMethod(w[1], String.class).invoke(o, w[2]); app.settle(); break; }
                    case "web": { android.webkit.WebView wv = find(app.top().getWindow().getDecorView()); System.out.println("  web url=" + (wv == null ? null : org.robolectric.Shadows.shadowOf(wv).getLastLoadedUrl())); continue; }
                    default: continue;
                }
                System.out.println("  @ " + (app.top() == null ? null : app.top().getClass().getSimpleName()) + " toasts=" + app.newToasts());
            } catch (Throwable e) {
                System.out.println("! " + e);
                e.printStackTrace(System.out);
            }
        }
    }
}
