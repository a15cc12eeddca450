/*
 * Stand-in for FastBle (com.clj.fastble 2.4.0), which no registry here serves: called on the main
 * looper by the simulated radio in BleManager.
 */
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleNotifyCallback {
    public abstract void onNotifySuccess();

    public abstract void onNotifyFailure(BleException exception);

    public abstract void onCharacteristicChanged(byte[] data);
}
