package com.galnovik.urban.environmental.protection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.galnovik.urban.environmental.protection.host.Phone;

import stubserver.StubServer;

/**
 * The start, run by {@link Start}: starts the server stand-in, launches the app and reads commands from standard
 * input until it ends. Not matched by surefire's includes.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConsole {
    static final String HELP = "commands: tree | click <id|text> [n] | longclick <id|text> | type <id> <text> | item <list-id> <n>"
            + " | swipe <id|text> <dy> | back | wait [ms] | js <method> [args] | marker <title> | shoot | quit";

    @Test
    public void run() throws Exception {
        StubServer.start();
        // The host has no audio decoder: each sound the app plays lasts 2 s.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        AppDriver app = new AppDriver().launch();
        System.out.print(app.dump());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            System.out.println("> " + line.trim());
            try {
                switch (w[0]) {
                    case "tree": break;
                    case "click": app.click(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 0); break;
                    case "longclick": app.longClick(w[1]); break;
                    case "type": app.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "item": app.item(w[1], Integer.parseInt(w[2])); break;
                    case "swipe": app.swipe(w[1], Integer.parseInt(w[2])); break;
                    case "back": app.back(); break;
                    case "wait": app.waitFor(w.length > 1 ? Long.parseLong(w[1]) : 2000); break;
                    case "js": Phone.js(app, line.trim().substring(2).trim()); break;
                    case "marker": Phone.clickMarker(app, line.trim().substring(6).trim()); break;
                    case "shoot": Phone.shoot(app); break;
                    case "quit": return;
                    default: System.out.println(HELP); continue;
                }
                System.out.print(app.dump());
            } catch (RuntimeException e) {
                System.out.println("! " + e);
            }
        }
    }
}
