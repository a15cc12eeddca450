/*
 * Runs a bound Android service whose one-second CountDownTimer drives FastBleManager: every other
 * tick it calls flushWrites, and after 45 ticks it calls toggleSearch(false). The shared counter
 * paces both actions. The LocalBinder handed out by onBind lets a client reset the counter while
 * calling toggleSearch(true). onFinish restarts the timer, so it keeps ticking until onDestroy
 * cancels it.
 */
package com.lib.ble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.util.Log;

import app.ble.battery.FastBleManager;
import app.util.LogUtil;

/**
 * 蓝牙服务
 */

public class BleService extends Service {

    public LocalBinder binder = new LocalBinder();


    public Context context;
    public int counter = 0;
    public final int maxCount=45;
    public final int retryLimit=2;


    public class LocalBinder extends Binder {


        /**
         * Resetting counter restarts the 45-tick wait before the timer's next toggleSearch(false).
         */
        public void stopSearch(){
            LogUtil.debug("FastBleManager-->stopSearch-->1");
            counter = 0;
            FastBleManager.toggleSearch(true);
        }

        public void doTask() {
            LogUtil.debug("doTask");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.debug("绑定");
        if (binder != null) {
            return binder;
        }
        return null;
    }

    public CountDownTimer timer;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        LogUtil.debug("FastBleManager-->stopSearch-->0");
        FastBleManager.toggleSearch(false);

        //创建倒计时对象
        timer = new CountDownTimer(1000 * 60 * 60 * 24, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Parity selects every other tick, so flushWrites runs when counter is 1, 3, 5 and
                // so on.
                if (counter%2==1){
                    FastBleManager.flushWrites();
                }
                LogUtil.debug("BleService-->" + counter);

                // From a fresh start counter reaches 45 on the 46th tick; the reset below is
                // followed by the increment to 1, so later triggers come every 45 ticks.
                if (counter >= maxCount) {
                    LogUtil.debug("FastBleManager-->stopSearch-->2");
                    FastBleManager.toggleSearch(false);
                    counter = 0;
                }

                counter++;

                lastTickTime = System.currentTimeMillis();
            }

            @Override
            public void onFinish() {
                LogUtil.debug("service-->onFinish");
                // Restarting here makes the 24-hour countdown repeat without end.
                timer.start();
            }

        };
        timer.start();
    }

    public long lastTickTime=0;

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.debug("service-->onDestroy");
        // Cancelling stops further onTick calls into FastBleManager once the service is gone.
        timer.cancel();
        timer = null;
    }

    @Override
    public void unbindService(ServiceConnection conn) {
        super.unbindService(conn);
        LogUtil.debug("解绑");
    }

    public static void stopBleService(Context context) {
        Log.e("BleServiceLog", "BleService stop");
        Intent stopIntent = new Intent(context, BleService.class);
        context.stopService(stopIntent);
    }

}
