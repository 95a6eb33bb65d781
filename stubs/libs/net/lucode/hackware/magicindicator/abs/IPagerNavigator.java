// Stand-in for MagicIndicator (net.lucode.hackware, not served by any registry), written from this app's callers.
package net.lucode.hackware.magicindicator.abs;

/** What MagicIndicator shows and forwards page events to. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
