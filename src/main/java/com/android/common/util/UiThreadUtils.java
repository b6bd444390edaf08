/*
 * Static shortcuts to the application context, handler and main-thread data kept by MApplication,
 * plus resource lookups and toasts built on them. Every resource call goes through the application
 * context, and every post or removal goes to the handler MApplication returns. isMainThread
 * decides whether runOnUiThread and showToast act at once or post their work to that handler.
 */
package com.android.common.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.android.common.app.MApplication;

/**
 * ui thread utils
 *
 */
public class UiThreadUtils {

    public static Context getContext() {
        return MApplication.getContext();
    }

    public static Handler getHandler() {
        return MApplication.getHandler();
    }

    public static long getMainThreadId() {
        return MApplication.getMainThreadId();
    }

    public static Thread getMainThread() {
        return MApplication.getMainThread();
    }

    public static Looper getMainLooper() {
        return MApplication.getMainLooper();
    }

    /**
     * Posting and removal share the handler from MApplication, so removeCallbacks below can only
     * cancel runnables that reached that same handler.
     */
    public static boolean postDelayed(Runnable runnable, long delay) {
        return getHandler().postDelayed(runnable, delay);
    }

    public static boolean post(Runnable runnable) {
        return getHandler().post(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }

    public static void removeCallbacksAndMessages(Object token) {
        getHandler().removeCallbacksAndMessages(token);
    }

    /**
     * Inflates a view identified by ID, using the application context's view inflater
     *
     * @param id
     *            The ID of the view to be inflated
     * @return The view
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T inflateView(int id) {
        // With a null root the top view comes back unattached, and the layout_ attributes on the
        // layout's root element are not applied.
        return (T) LayoutInflater.from(UiThreadUtils.getContext()).inflate(id, null);
    }

    public static Resources getResources() {
        return UiThreadUtils.getContext().getResources();
    }

    public static String getString(int id) {
        return getResources().getString(id);
    }

    public static String[] getStringArray(int id) {
        return getResources().getStringArray(id);
    }

    public static int[] getIntArray(int id) {
        return getResources().getIntArray(id);
    }

    public static int getDimensionPixelSize(int id) {
        return getResources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id) {
        return getResources().getDrawable(id);
    }

    public static int getColor(int id){
        return UiThreadUtils.getResources().getColor(id);
    }

    public static ColorStateList getColorStateList(int id){
        return UiThreadUtils.getResources().getColorStateList(id);
    }

    public static boolean isMainThread() {
        // Compares the caller's Linux thread id from Process.myTid with the id MApplication stores
        // for the main thread.
        return android.os.Process.myTid() == UiThreadUtils.getMainThreadId();
    }

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable finishes before this returns; from any other thread it
        // is only queued and runs later.
        if (isMainThread()) {
            runnable.run();
        } else {
            post(runnable);
        }
    }

    // Simplify toast
    public static void showToastResource(int stringId) {
        showToast(getString(stringId));
    }

    public static void showToast(String msg) {
        // Null and empty messages are dropped on every thread, so nothing is posted for them.
        if (!TextUtils.isEmpty(msg)) {
            if (isMainThread()) {
                showToastNow(msg);
            } else {
                // The call returns at once and the toast appears only when the handler runs the
                // posted ShowToastTask.
                post(ShowToastTask.create(msg));
            }
        }
    }

    private static void showToastNow(String msg) {
        ToastUtil.show(getContext(), (CharSequence) msg);
    }
}
