package com.ixreno.lib_base.view.widget.tab.bottom;

/**
 * One bottom tab: its icon and text colour in the off and on states, and its title.
 */
public class TabBottomInfo {
    /**
     * Drawable resource ids. The colour fields are colour resource ids, resolved with
     * ContextCompat.getColor.
     */
    public final int iconOffRes;
    public final int iconOnRes;
    public final String title;
    public final int colorOffRes;
    public final int colorOnRes;

    public TabBottomInfo(int iconOffRes, int iconOnRes, String title, int colorOffRes, int colorOnRes) {
        this.iconOffRes = iconOffRes;
        this.iconOnRes = iconOnRes;
        this.title = title;
        this.colorOffRes = colorOffRes;
        this.colorOnRes = colorOnRes;
    }
}
