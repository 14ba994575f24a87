// Stand-in for MagicIndicator's IPagerNavigator (not served): what a MagicIndicator shows. This is a stand-in.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Called once the navigator is set on a MagicIndicator; builds its views.
     */
    void onAttachToMagicIndicator();
}
