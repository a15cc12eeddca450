// Stand-in for MagicIndicator's IPagerIndicator: told where the titles are and how far the pager has scrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/**
 * This gets the title views themselves, while MagicIndicator's version gets PositionData and a
 * pixel offset.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset);

    void onPositionDataProvide(List<View> titles);
}
