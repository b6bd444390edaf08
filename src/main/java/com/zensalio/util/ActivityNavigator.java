package com.zensalio.util;

import android.content.Context;

import com.android.common.util.ActivityLauncher;

/**
 * Moves between the screens; ActivityLauncher starts them.
 */
public class ActivityNavigator {

    public static void navigateTo(Context context, Class<?> target) {
        ActivityLauncher.start(context, target);
    }
}
