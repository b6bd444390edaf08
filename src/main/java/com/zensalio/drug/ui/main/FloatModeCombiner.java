/*
 * Zip function for loadStartPage that keeps the start-page bean and drops the timer's value, so
 * the timer only sets the earliest moment of emission.
 */
package com.zensalio.drug.ui.main;

import com.zensalio.api.model.FloatMakMode;

import rx.functions.Func2;

final class FloatModeCombiner implements Func2 {

    private static final FloatModeCombiner INSTANCE = new FloatModeCombiner();

    private FloatModeCombiner() {
    }

    public static Func2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o, Object o2) {
        FloatMakMode bean = (FloatMakMode) o;
        return bean;
    }
}
