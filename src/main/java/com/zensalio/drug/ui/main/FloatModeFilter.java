/*
 * Filter step in loadStartPage that lets the start page through only when its user has
 * floatingEnable set to 1.
 */
package com.zensalio.drug.ui.main;

import com.zensalio.api.model.FloatMakMode;

import rx.functions.Func1;

final class FloatModeFilter implements Func1 {
    private final YDSplashActivity activity;

    private FloatModeFilter(YDSplashActivity activity) {
        this.activity = activity;
    }

    public static Func1 create(YDSplashActivity activity) {
        return new FloatModeFilter(activity);
    }

    @Override
    public Object call(Object floatMode) {
        FloatMakMode bean = (FloatMakMode) floatMode;
        boolean isShowFloat = bean != null && bean.user != null && bean.user.floatingEnable == 1;
        // A rejected page, a null one included, opens MainActivity here as a side effect, because
        // nothing downstream ever receives it.
        if (!isShowFloat) {
            MainActivity.startAndFinish(activity.self, activity.getIntent());
        }
        return isShowFloat;
    }
}
