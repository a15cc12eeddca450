package com.ixreno.lib_base.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.ixreno.lib_base.bean.KeyValueBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A tap on a row of the chooser reports that row's index and bean, then closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class CheckDialogTest {

    @Test
    public void tapReportsTheRowAndCloses() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<KeyValueBean> items = new ArrayList<>();
        for (int i = 0; i < 8; i++) items.add(KeyValueBean.get("item " + i, String.valueOf(i)));
        List<Object> picked = new ArrayList<>();
        CheckDialog dialog = CheckDialog.showIndexedSelect(activity, items, (index, bean) -> {
            picked.add(index);
            picked.add(bean);
        });
        dialog.recyclerView.measure(0, 0);
        dialog.recyclerView.layout(0, 0, 1000, 2000);
        shadowOf(Looper.getMainLooper()).idle();

        TextView row = (TextView) dialog.recyclerView.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("item 2", row.getText().toString());
        row.performClick();
        assertEquals(2, picked.get(0));
        assertEquals(items.get(2), picked.get(1));
        assertFalse(dialog.isShowing());
    }
}
