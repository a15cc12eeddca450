package com.lib.ble.view.activity;

import android.content.Context;

/** The grouping screen as this app's channel ("Panel_Solaire") opens it. */
public class ChangeBleConnectMoreStateAct2 extends ChangeBleConnectMoreStateAct {

    /**
     * Hides the parent's start so that this subclass is the screen launched.
     */
    public static void start(Context context, int mode) {
        start(context, mode, ChangeBleConnectMoreStateAct2.class);
    }
}
