/*
 * Stand-in for FastBle (com.clj.fastble 2.4.0), which no registry here serves: called on the main
 * looper by the simulated radio in BleManager.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleMtuChangedCallback {
    public abstract void onSetMTUFailure(BleException exception);

    public abstract void onMtuChanged(int mtu);
}
