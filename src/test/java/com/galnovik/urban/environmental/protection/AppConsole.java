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
    static final String HELP = "commands: tree | click <id|text> [n] | longclick <id|text> [n] | type <id>[#n] <text> | enter <id> [n]"
            + " | item <list-id> <n> | swipe <id|text> [dx] <dy> | back | wait [ms] | js <method> [args] | marker <title> | shoot | quit"
            + "  (n counts from 0; a text may hold spaces)";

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
            String[] w = line.trim().split("\\s+", 2);
            if (w[0].isEmpty() || w[0].startsWith("#")) continue;
            String rest = w.length > 1 ? w[1] : "";
            System.out.println("> " + line.trim());
            try {
                String[] key = keyAndNumbers(rest, 1);
                switch (w[0]) {
                    case "tree": break;
                    case "click": app.click(key[0], number(key, 1, 0)); break;
                    case "longclick": app.longClick(key[0], number(key, 1, 0)); break;
                    case "type": {
                        String[] field = rest.split("\\s+", 2);
                        String[] id = field[0].split("#", 2);
                        app.type(id[0], field.length > 1 ? field[1] : "", id.length > 1 ? Integer.parseInt(id[1]) : 0);
                        break;
                    }
                    case "enter": app.enter(key[0], number(key, 1, 0)); break;
                    case "item": app.item(key[0], Integer.parseInt(key[1])); break;
                    case "swipe": {
                        String[] s = keyAndNumbers(rest, 2);
                        if (s[2] == null) app.swipe(s[0], Integer.parseInt(s[1]));
                        else app.swipe(s[0], Integer.parseInt(s[1]), Integer.parseInt(s[2]));
                        break;
                    }
                    case "back": app.back(); break;
                    case "wait": app.waitFor(rest.isEmpty() ? 2000 : Long.parseLong(rest)); break;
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

    /**
     * Splits "key words [number...]": up to max trailing whole numbers are numbers (when a key is left before
     * them); the rest, spaces and all, is the key. Returns key, then the numbers (null where absent).
     */
    static String[] keyAndNumbers(String rest, int max) {
        String[] out = new String[max + 1];
        String key = rest.trim();
        int found = 0;
        for (int i = 0; i < max; i++) {
            int cut = key.lastIndexOf(' ');
            if (cut < 0 || !key.substring(cut + 1).matches("-?\\d+")) break;
            out[max - i] = key.substring(cut + 1);
            key = key.substring(0, cut).trim();
            found++;
        }
        // numbers fill from the left: with one number of two, it is the first
        if (found < max) System.arraycopy(out, max - found + 1, out, 1, found);
        for (int i = found + 1; i <= max; i++) out[i] = null;
        out[0] = key;
        return out;
    }

    private static int number(String[] s, int i, int otherwise) {
        return s[i] == null ? otherwise : Integer.parseInt(s[i]);
    }
}
