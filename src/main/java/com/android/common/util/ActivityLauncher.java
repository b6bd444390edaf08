/*
 * Starts activities from any context, adding a new-task flag when the caller is not an activity.
 * It also finishes and restarts a screen as a fresh task, and adds, replaces or swaps fragments in
 * a container. A last helper checks which activity class sits in the foreground. Several public
 * methods are aliases that pass straight to start, addFragment or isTopActivity.
 */
package com.android.common.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

/**
 * Starts activities and places fragments in containers.
 */
public class ActivityLauncher {

    /**
     * The aliases start, launch and startActivity all end in the three-argument start with no
     * extras.
     */
    public static void start(Context context, Class<?> target) {
        start(context, target, null);
    }

    public static void start(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Android refuses to start an activity from a non-activity context, such as the
        // application, unless FLAG_ACTIVITY_NEW_TASK is set.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, Class<?> target) {
        start(context, target, null);
    }

    public static void startActivity(Context context, Class<?> target) {
        start(context, target, null);
    }

    /**
     * Finishes the activity and, once it is gone, starts the target as the root of a new task.
     */
    public static void restart(Activity activity, Class<?> target) {
        // The finish is requested first; the start is not made here but handed to
        // UiThreadUtils.post as a StartActivityTask.
        activity.finish();
        UiThreadUtils.post(StartActivityTask.create(activity, target));
    }

    static void startAsNewTask(Activity activity, Class<?> target) {
        Intent intent = new Intent(activity, target);
        // NEW_TASK with CLEAR_TASK removes every activity already in the target's task, so the
        // target is the only one left.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // A transition of (0, 0) turns the switch animation off.
        activity.overridePendingTransition(0, 0);
    }

    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(containerId, fragment);
        // commit throws an IllegalStateException once the activity has saved its state;
        // showFragment uses commitAllowingStateLoss instead.
        transaction.commit();
    }

    public static void addFragmentToActivity(FragmentManager manager, Fragment fragment, int containerId) {
        addFragment(manager, fragment, containerId);
    }

    public static void replaceFragment(FragmentManager manager, Fragment fragment, int containerId) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(containerId, fragment);
        transaction.commit();
    }

    /**
     * Shows the fragment in the container, hiding the others there; adds it first if needed.
     */
    public static void showFragment(FragmentManager manager, Fragment fragment, int containerId) {
        FragmentTransaction transaction = manager.beginTransaction();
        List<Fragment> fragments = manager.getFragments();
        // getFragments can hold null slots for removed fragments, so each entry is checked.
        if (fragments != null) {
            for (Fragment other : fragments) {
                // A fragment added to a container reports that container's id, so this hides only
                // the siblings sharing containerId and never the fragment being shown.
                if (other != null && other != fragment && other.getId() == containerId) {
                    transaction.hide(other);
                }
            }
        }
        // A fragment already added is only shown again, so its state is kept; adding it a second
        // time would fail.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Whether the app's foreground activity is of the given class.
     */
    public static boolean isTopActivity(Class<?> activityClass) {
        ActivityManager manager = (ActivityManager) UiThreadUtils.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the first running task is asked for. On newer Android versions this call returns
        // just the app's own tasks.
        List<ActivityManager.RunningTaskInfo> tasks = manager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).topActivity;
        // The match is on the exact class name, so a subclass of activityClass does not count as a
        // match.
        return top != null && top.getClassName().equals(activityClass.getName());
    }

    public static boolean isActivityOnTop(Class<?> activityClass) {
        return isTopActivity(activityClass);
    }
}
