/*
 * Builds its tabs in code from a list of TabBottomInfo and keeps selection only as the icons and
 * colours it has set. setTabInfos rebuilds every child and shows every tab off. A tap, or
 * selectDefault, then calls select, which repaints every tab and may report the position. Child
 * view i must stay the tab built for infos entry i, which setTabInfos keeps by clearing both and
 * adding views in list order.
 */
package com.ixreno.lib_base.view.widget.tab.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of bottom tabs (icon over title). Tapping a tab selects it: its on icon and colour show,
 * the others go off, and the listener gets its position.
 */
public class TabBottomLayout extends LinearLayout {
    private final List<TabBottomInfo> infos = new ArrayList<>();
    private OnChangeListener listener;

    public TabBottomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabInfos(List<TabBottomInfo> tabInfos) {
        // Views and infos are both cleared, so the two stay aligned by index after a rebuild.
        removeAllViews();
        infos.clear();
        infos.addAll(tabInfos);
        for (int i = 0; i < infos.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setText(infos.get(i).title);
            tab.addView(icon);
            tab.addView(title);
            // Copied into a final local so each click lambda keeps its own index.
            final int position = i;
            tab.setOnClickListener(v -> select(position, true));
            // In a horizontal row, a width of 0 with weight 1 gives every tab an equal share.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // The value -1 matches no tab, so every tab shows its off icon and colour, and notify
        // false keeps the listener silent.
        select(-1, false);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /** Selects the first tab; the listener hears of it when notify is true. */
    public void selectDefault(boolean notify) {
        // With no tabs nothing happens; otherwise tab 0 becomes the selected one.
        if (!infos.isEmpty()) select(0, notify);
    }

    private void select(int position, boolean notify) {
        for (int i = 0; i < infos.size(); i++) {
            // Relies on child i being the tab built for infos entry i, with the icon at index 0
            // and the title at index 1.
            LinearLayout tab = (LinearLayout) getChildAt(i);
            TabBottomInfo info = infos.get(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == position ? info.iconOnRes : info.iconOffRes);
            ((TextView) tab.getChildAt(1)).setTextColor(ContextCompat.getColor(getContext(), i == position ? info.colorOnRes : info.colorOffRes));
        }
        // A tap always notifies, even on the tab that is already selected.
        if (notify && listener != null) listener.onChange(position);
    }

    public interface OnChangeListener {
        void onChange(int position);
    }
}
