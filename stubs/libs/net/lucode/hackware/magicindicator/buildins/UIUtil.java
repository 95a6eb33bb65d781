// Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

/** dp to pixels. */
public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
