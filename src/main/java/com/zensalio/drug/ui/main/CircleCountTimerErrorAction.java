package com.zensalio.drug.ui.main;

import com.android.common.util.Logger;

import rx.functions.Action1;

/**
 * Stateless and shared. It logs the Throwable of the circle count timer.
 */
final class CircleCountTimerErrorAction implements Action1 {

    private static final CircleCountTimerErrorAction INSTANCE = new CircleCountTimerErrorAction();

    private CircleCountTimerErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object error) {
        Logger.error("circle count timer", (Throwable) error);
    }
}
