// Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

/** Text title whose colour blends between normal and selected as its page scrolls in or out. */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {
    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        setTextColor(blend(mSelectedColor, mNormalColor, leavePercent));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setTextColor(blend(mNormalColor, mSelectedColor, enterPercent));
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    /** Colour the fraction of the way from one ARGB colour to another. */
    static int blend(int from, int to, float fraction) {
        int result = 0;
        for (int shift = 0; shift <= 24; shift += 8) {
            int a = (from >>> shift) & 0xff, b = (to >>> shift) & 0xff;
            result |= ((int) (a + (b - a) * fraction) & 0xff) << shift;
        }
        return result;
    }
}
