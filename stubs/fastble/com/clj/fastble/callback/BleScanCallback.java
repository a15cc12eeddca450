/*
 * Stand-in for FastBle (com.clj.fastble 2.4.0), which no registry here serves: called on the main
 * looper by the simulated radio in BleManager.
 */
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

public abstract class BleScanCallback {
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
