/*
 * Creates RecyclerView layout managers, none of them reversed, and adds a vertical
 * RecycleViewDivider decoration.
 */
package app.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixreno.lib_base.utils.RecycleViewDivider;

public class LayoutUtil {

    public static GridLayoutManager createGridLayoutManager(Context context, int spanCount) {
        // The grid has spanCount columns and scrolls vertically; with spanCount 3, items 0 to 2
        // fill the first row.
        return new GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false);
    }

    public static LinearLayoutManager createHorizontalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
    }

    public static LinearLayoutManager createVerticalLayoutManager(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    public static void addDividerDecoration(RecyclerView recyclerView, int color) {
        // Each call adds another decoration, so calling it twice on one RecyclerView stacks two;
        // the 2 and color go to RecycleViewDivider as given.
        recyclerView.addItemDecoration(
                new RecycleViewDivider(recyclerView.getContext(),
                        LinearLayoutManager.VERTICAL,
                        2,
                        color)
        );
    }
}
