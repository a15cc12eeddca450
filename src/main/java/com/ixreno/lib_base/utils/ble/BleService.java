/*
 * Background service that drives Bluetooth scanning and writes from a one-second timer. onCreate
 * registers for event-bus messages and starts a 24-hour CountDownTimer that restarts itself when
 * it finishes. Each tick calls into BleManager, while incoming messages can reset the tick counter
 * or restart a stalled timer. onDestroy cancels the timer and unregisters.
 */
package com.ixreno.lib_base.utils.ble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;

import c.e.app.event.DataEventMessage;
import app.util.EventBusUtil;
import app.util.LogUtil;
import app.battery.protocol.BleManager;
import app.battery.protocol.GattUuidResolver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BleService extends Service {

    public class LocalBinder extends Binder {

    }

    public Context service;
    public LocalBinder binder;

    public static void stop(Context mContext) {
        LogUtil.debug("BleService stop");
        mContext.stopService(new Intent(mContext, BleService.class));
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.debug("BleService 绑定");

        if (null != binder)
            return binder;
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        service = this;
        LogUtil.debug("BleService onCreate");

        EventBusUtil.registerSubscriber(this);

        tickCount = -1;
        // 每秒计算一次，24小时
        countDownTimer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The counter starts at -1, so the first tick starts a scan. Later, reaching
                // maxTicks triggers a rescan and a reset to 0, which the increment below makes 1,
                // so rescans fall about 40 seconds apart.
                if (tickCount == -1) {
                    BleManager.startScan();
                }
                BleManager.refreshWriteTimer();
                // addWrite runs on every tick whose counter is a multiple of
                // GattUuidResolver.retryCount, counting from 0 after each reset.
                if (tickCount % GattUuidResolver.retryCount == 0) {
                    BleManager.addWrite();
                }
                if (tickCount >= maxTicks) {
                    BleManager.startScan();
                    tickCount = 0;
                }
                tickCount++;
                // Recorded on every tick so the restart message can tell whether the timer is
                // still running.
                lastTickTime = System.currentTimeMillis();
            }

            @Override
            public void onFinish() {
                LogUtil.debug("service-->onFinish");

                countDownTimer.start();//自动重启
            }
        };

        countDownTimer.start();

    }


    public int tickCount = -1; // 滴答次数
    public final int maxTicks = 40; // 滴答多少次后重新扫描一次
    public long lastTickTime = 0; // 上次滴答时间
    public CountDownTimer countDownTimer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debug("service-->onDestroy");

        countDownTimer.cancel();
        countDownTimer = null;

        EventBusUtil.unregisterSubscriber(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DataEventMessage message) {
        // Code 520 restarts the count towards the next periodic rescan; code 521 restarts the
        // timer only when no tick has happened for over 5 seconds, so a running timer is left
        // alone.
        switch (message.getCode()) {
            case 520:
                tickCount = 0;
                break;
            case 521:
                LogUtil.debug("service-->CODE_SERVICE_START");
                if (System.currentTimeMillis() - lastTickTime > 5 * 1000) {
                    countDownTimer.start();
                }
                break;
        }
    }


    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        LogUtil.debug("BleService 解绑");

    }
}
