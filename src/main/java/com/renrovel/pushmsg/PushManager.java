/*
 * Static entry point for push. startPush checks that AppTrack has a session, trims the on-disk
 * task history once per process, and then starts NotificationService, which runs the connection.
 * setMute and clearMute record the current uid and report it on short-lived threads. The listeners
 * set here are read by KeepSocketThread for new messages and by NotificationService for taps.
 */
package com.renrovel.pushmsg;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

import com.renrovel.apptrack.AppTrack;

import sdk.common.SdkLog;

public class PushManager {
    /**
     * Becomes true after the first trim attempt that does not throw, so later calls skip the file.
     */
    private static boolean initialized = false;
    private static KeepSocketThread keepSocketThread = null;
    /**
     * Defaults to posting system notifications; replacing it changes what happens to every new
     * message.
     */
    private static PushListener pushListener = new NotificationPusher();
    private static PushListener secondPushListener = null;
    /**
     * Last uid passed to setMute. KeepSocketThread resends it when the server reports CONNECTED,
     * and clearMute resets it to null.
     */
    public static String uid = null;

    private PushManager() {

    }

    public static void startPush(Application application) {
        // A zero sessionStamp is treated as AppTrack not yet initialised, and push refuses to
        // start by throwing an unchecked exception.
        if (AppTrack.sessionStamp == 0) {
            SdkLog.log("e",
                    "Please init SZ_AppTrack with the method \"countAppOpen\"");
            throw new RuntimeException();
        }
        trimPushHistory(application);
        Intent serviceIntent = new Intent(application,
                NotificationService.class);
        application.getApplicationContext().startService(serviceIntent);
    }

    public static void trimPushHistory(Application application) {
        try {
            if (initialized == false) {
                Context context = application.getApplicationContext();
                if (context != null) {
                    File file = context.getFileStreamPath("pushTaskHistory_SZ"
                            + ".txt");
                    if (file.exists()) {
                        BufferedReader br = new BufferedReader(new FileReader(file));
                        List<String> taskHistory = new ArrayList<String>();
                        String temp;
                        // Reading stops at the first empty line, so anything after a blank line is
                        // dropped when the file is rewritten.
                        while ((temp = br.readLine()) != null && temp.length() > 0)
                            taskHistory.add(temp);

                        br.close();

                        int size = taskHistory.size();
                        // Keeps only the newest 10 keys. With 15 lines, i runs from 5 to 14, and
                        // the file is overwritten with those 10 lines.
                        if (size > 10) {
                            StringBuffer sb = new StringBuffer();
                            for (int i = (size - 10); i < taskHistory.size(); i++) {
                                sb.append(taskHistory.get(i) + "\n");
                            }
                            BufferedWriter bw = new BufferedWriter(
                                    new FileWriter(file));
                            bw.write(sb.toString());
                            bw.flush();
                            bw.close();
                        }
                    }
                }
            }
            // Also set when the context is null or the file is absent; only an exception leaves it
            // false, so a later call tries again.
            initialized = true;
        } catch (Exception e) {
            SdkLog.log("e", e.getMessage());
            for (StackTraceElement element : e.getStackTrace()) {
                SdkLog.log("e", "\tat " + element.toString() + "\r\n");
            }
        }
    }

    public static void setMute(String uid) {
        PushManager.uid = uid;
        try {
            // The request is sent on a new thread, so this call returns at once; failures show up
            // only in that thread's printed stack trace.
            SetMuteThread smt = new SetMuteThread(uid);
            smt.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearMute() {
        PushManager.uid = null;
        try {
            ClearMuteThread cmt = new ClearMuteThread();
            cmt.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setKeepSocketThread(KeepSocketThread keepSocketThread) {
        PushManager.keepSocketThread = keepSocketThread;
    }

    public static KeepSocketThread getKeepSocketThread() {
        return keepSocketThread;
    }

    public static void setPushListener(PushListener pushListener) {
        PushManager.pushListener = pushListener;
    }

    public static PushListener getPushListener() {
        return pushListener;
    }

    public static void setSecondPushListener(PushListener secondPushListener) {
        PushManager.secondPushListener = secondPushListener;
    }

    public static PushListener getSecondPushListener() {
        return secondPushListener;
    }
}
