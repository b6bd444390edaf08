/*
 * Sets up process-wide state when the app starts. It records the application context, runs the
 * initializer and analytics setup, installs a crash handler on the main thread, and keeps a
 * main-thread Handler, thread and looper in static fields for other code to read. It also lazily
 * builds one greenDAO DaoMaster and DaoSession shared by all callers, shows toasts and
 * single-button dialogs, and reapplies the saved interface language after each configuration
 * change. The static getters return null or zero until onCreate has run.
 */
package com.zensalio.application;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zensalio.drug.R;
import com.zensalio.drug.database.DaoMaster;
import com.zensalio.drug.database.DaoSession;
import com.zensalio.drug.util.Utility;
import com.zensalio.drug.widget.CustomToast;
import com.zensalio.drug.widget.DialogBuilder;
import com.zensalio.util.Analytics;
import com.zensalio.util.AppInitializer;
import com.zensalio.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.Locale;

public class MyApplication extends Application {
    public static Context appContext;
    private static MyApplication instance;
    private static Handler handler;

    private static int mainThreadId;
    private static Thread mainThread;
    private static Looper mainLooper;

    public static boolean debugEnabled = false;

    /**
     * Created empty in onCreate; nothing in this class adds to it.
     */
    public static ArrayList<Context> contexts;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this;
        contexts = new ArrayList<>();

        AppInitializer.create();

        AppInitializer.init(this);

        Analytics.init();
        Analytics.onResume(this);
        Analytics.setup();

        Thread.UncaughtExceptionHandler crashHandler = new CrashHandler();
        // This applies only to the thread running onCreate, the main thread, so exceptions thrown
        // on other threads do not reach this handler.
        Thread.currentThread().setUncaughtExceptionHandler(crashHandler);

        instance = this;
        // A Handler built without a Looper binds to the calling thread's looper, so work posted
        // through getHandler runs on the main thread.
        handler = new Handler();

        // myTid is the kernel thread id, which is not the same value as Thread.getId.
        MyApplication.mainThreadId = android.os.Process.myTid();
        MyApplication.mainThread = Thread.currentThread();
        MyApplication.mainLooper = this.getMainLooper();
    }

    public void showToast(String text) {
        final CustomToast toast = CustomToast.makeText(this);
        toast.setView(null);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setText(text);
        toast.show();
    }

    private static DaoMaster daoMaster;
    private static DaoSession daoSession;

    /**
     * Builds the master once. The context and dbName matter only on the first call; later calls
     * return the same instance whatever name they pass. DevOpenHelper drops and recreates all
     * tables when the schema version rises.
     */
    public static DaoMaster getDaoMaster(Context context, String dbName) {
        if (daoMaster == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context, dbName,
                    null);
            daoMaster = new DaoMaster(helper.getWritableDatabase());
        }

        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context, String dbName) {
        if (daoSession == null) {
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context, dbName);
            }
            // The session is created once from the shared master, so every caller gets the same
            // session.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }


    public void showDialog(int messageResId, int titleResId,
                                View.OnClickListener listener, boolean cancelable) {
        // The dialog needs an activity context. With no top activity, nothing is shown and the
        // listener is never called.
        Context activity = Utility.getTopActivity();
        if (activity != null) {
            new DialogBuilder(activity)
                    .builder()
                    .setTitle(titleResId)
                    .setMessage(messageResId).setCancelable(cancelable)
                    .setPositiveButton(R.string.ok_text, listener)
                    .show();
        }
    }

    public void showDialog(int messageResId, int titleResId, View.OnClickListener listener) {
        showDialog(messageResId, titleResId, listener, true);
    }

    public void cancelToast() {
        CustomToast toast = CustomToast
                .makeText(this);
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyLanguage();
    }

    private void applyLanguage() {
        String language = (String) PreferenceHelper
                .get(this, "L",
                        "");
        // Matching ignores case. Any other stored value, including the empty default, leaves the
        // locale unchanged.
        if (language.equalsIgnoreCase("cn")) {
            Utility.setLocale(this, Locale.CHINESE);
        } else if (language.equalsIgnoreCase("en")) {
            Utility.setLocale(this, Locale.ENGLISH);
        }
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static int getMainThreadId() {
        return mainThreadId;
    }
}
