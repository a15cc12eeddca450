// Stand-in for MagicIndicator's CommonNavigatorAdapter: the count, the indicator and each title view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

/**
 * There is no notifyDataSetChanged; the navigator reads the adapter only in setAdapter.
 */
public abstract class CommonNavigatorAdapter {
    public abstract int getCount();

    public abstract IPagerIndicator getIndicator(Context context);

    public abstract IPagerTitleView getTitleView(Context context, int index);
}
