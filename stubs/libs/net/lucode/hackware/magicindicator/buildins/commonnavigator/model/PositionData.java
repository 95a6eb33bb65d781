// Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), written from this app's callers.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one title sits in the navigator: its bounds and the bounds of its text. */
public class PositionData {
    public int mLeft, mTop, mRight, mBottom;
    public int mContentLeft, mContentTop, mContentRight, mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
