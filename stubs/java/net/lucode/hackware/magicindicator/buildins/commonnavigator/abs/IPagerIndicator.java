// Stand-in for MagicIndicator's IPagerIndicator (not served): the mark drawn under the titles. This is a
// stand-in.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * The title views, in page order, whose bounds the indicator follows.
     */
    void onPositionDataProvide(List<View> titleViews);
}
