// Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.widget.FrameLayout;

/** Frame meant to hold a title with a badge over it (the app only creates it). */
public class BadgePagerTitleView extends FrameLayout {
    public BadgePagerTitleView(Context context) {
        super(context);
    }
}
