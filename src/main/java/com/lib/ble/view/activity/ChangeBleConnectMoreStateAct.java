/*
 * Screen that splits the current battery connections into two groups for a combined
 * series/parallel mode. Every connection starts in group1. Each group's item listener appends the
 * tapped connection to the other group through moveTo. Confirm hands the ConnectState for the
 * chosen mode, together with both lists, to FastBleManager and then closes the screen.
 */
package com.lib.ble.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ble.battery.BatteryConnection;
import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.view.widget.TitleView;
import com.lib.ble.bean.ConnectState;
import com.lib.ble.view.widget.RecycleDeviceItemView;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;

/**
 * Grouping screen of the two mixed connection modes (mode 0: series, then the groups in parallel;
 * mode 1: parallel, then the groups in series). The connections start in group 1; a tap moves a
 * device to the other group; confirm hands both groups to FastBleManager.
 */
public class ChangeBleConnectMoreStateAct extends AppCompatActivity {
    /**
     * Intent extra key carrying the mode.
     */
    private static final String MODE = "mode";

    public RecycleDeviceItemView group1, group2;

    public static void start(Context context, int mode) {
        start(context, mode, ChangeBleConnectMoreStateAct.class);
    }

    /**
     * Package-private so a subclass's own start can launch its own class with the same extra.
     */
    static void start(Context context, int mode, Class<?> screen) {
        context.startActivity(new Intent(context, screen).putExtra(MODE, mode));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_ble_connect_more_state);
        // A missing extra gives 0, the series-then-parallel mode; any other value is treated like
        // mode 1.
        int mode = getIntent().getIntExtra(MODE, 0);
        ((TitleView) findViewById(R.id.id_more_state_title))
                .setTitle(getString(mode == 0 ? R.string.str_series_parallel : R.string.str_parallel_series));
        group1 = findViewById(R.id.id_more_state_group_1);
        group2 = findViewById(R.id.id_more_state_group_2);
        // The indexes label the two groups 1 and 2.
        group1.setIndex(1);
        group2.setIndex(2);
        // Only group1 is given a list here; group2 holds only what taps move into it.
        group1.setBleLists(FastBleManager.getConnectionList());
        group1.setListener(item -> moveTo(group2, item));
        group2.setListener(item -> moveTo(group1, item));
        findViewById(R.id.id_more_state_confirm).setOnClickListener(v -> {
            // Mode 0 maps to STATE_SERIES_PARALLEL and any other mode to STATE_PARALLEL_SERIES,
            // matching the title set above.
            FastBleManager.setConnectStateAndLists(mode == 0 ? ConnectState.STATE_SERIES_PARALLEL
                    : ConnectState.STATE_PARALLEL_SERIES, group1.getList(), group2.getList());
            finish();
        });
    }

    private static void moveTo(RecycleDeviceItemView group, BatteryConnection item) {
        // The group's list is copied and extended, then handed back through setBleLists; a group
        // showing [A, B] becomes [A, B, C] when C is tapped in the other group.
        List<BatteryConnection> items = new ArrayList<>(group.getList());
        items.add(item);
        group.setBleLists(items);
    }
}
