package com.zensalio.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.common.util.ActivityLauncher;

/**
 * Moves between the screens; ActivityLauncher starts them.
 */
public class ActivityNavigator {

    public static void navigateTo(Context context, Class<?> target) {
        ActivityLauncher.start(context, target);
    }

    /**
     * Starts target with bundle under the "bundle" extra, where the older screens read it.
     */
    public static void launch(Context context, Class<?> target, Bundle bundle) {
        Intent intent = new Intent(context, target);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }
}
