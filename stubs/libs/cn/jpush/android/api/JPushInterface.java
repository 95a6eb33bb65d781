// Stand-in for the JPush SDK (a push service, not served by any registry). Nothing is sent: the
// alias and tags are kept in the app's preferences, and tag/alias callbacks report success on the
// main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (debugMode) {
            android.util.Log.d("JPush", "init: no push service, messages are not received");
        }
    }

    /** Quiet hours, start hour/minute to end hour/minute. */
    public static void setSilenceTime(Context context, int startHour, int startMinute, int endHour, int endMinute) {
        preferences(context).edit().putString("silence", startHour + ":" + startMinute + "-" + endHour + ":" + endMinute).apply();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        preferences(context).edit().putString("alias", alias).apply();
    }

    public static void deleteAlias(Context context, int sequence) {
        preferences(context).edit().remove("alias").apply();
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        setAliasAndTags(context, null, tags, callback);
    }

    /** A null alias or null tags leave the kept value as it is. */
    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (alias != null) {
            editor.putString("alias", alias);
        }
        if (tags != null) {
            editor.putStringSet("tags", new HashSet<>(tags));
        }
        editor.apply();
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, tags));
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
    }
}
