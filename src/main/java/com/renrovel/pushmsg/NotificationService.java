/*
 * Hosts the push connection and receives notification taps. Each start command makes sure a
 * KeepSocketThread is running, and it registers this service in SdkState first so the thread can
 * reach it. An intent carrying a "ticker" extra is turned back into a PushMessage for
 * PushManager's second listener.
 */
package com.renrovel.pushmsg;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import sdk.common.SdkState;

public class NotificationService extends Service {
    private KeepSocketThread keepSocketThread = null;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A thread that ended after an error or a CLOSE is replaced here, so a later start
        // reconnects.
        if (keepSocketThread == null || !keepSocketThread.isAlive()) {
            SdkState.setService(this);
            keepSocketThread = new KeepSocketThread();
            keepSocketThread.start();
        }

        if (intent != null && intent.getStringExtra("ticker") != null) {
            PushMessage pmsg = new PushMessage();
            // taskId becomes -1 when the extra is missing.
            pmsg.taskId = intent.getLongExtra("taskId", -1);
            pmsg.ticker = intent.getStringExtra("ticker");
            pmsg.title = intent.getStringExtra("title");
            pmsg.message = intent.getStringExtra("message");
            pmsg.extMsg = intent.getStringExtra("extMsg");
            pmsg.largeIcon = intent.getStringExtra("largeicon");
            pmsg.smallIcon = intent.getStringExtra("smallicon");
            pmsg.isProdRecommend = intent.getBooleanExtra("isProdRecommend",
                    false);
            pmsg.pushInfo = intent.getStringExtra("pushInfo");
            if (PushManager.getSecondPushListener() != null) {
                PushManager.getSecondPushListener().onPushMessage(pmsg);
            }
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the socket unblocks the thread's readLine, so the thread exits and its finally
        // clears the paused flag.
        if (keepSocketThread != null && keepSocketThread.socket != null)
            try {
                keepSocketThread.socket.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        Intent sessionIntent = new Intent();
        sessionIntent.setAction("");
        sendBroadcast(sessionIntent);
    }

}
