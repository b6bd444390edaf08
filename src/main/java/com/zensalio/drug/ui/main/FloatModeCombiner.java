package com.zensalio.drug.ui.main;

import com.zensalio.api.model.FloatMakMode;

/**
 * Stateless and shared. It keeps the first value and drops the second.
 */
final class FloatModeCombiner implements rx.functions.aa_2 {

    private static final FloatModeCombiner INSTANCE = new FloatModeCombiner();

    private FloatModeCombiner() {
    }

    public static rx.functions.aa_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o, Object o2) {
        FloatMakMode bean = (FloatMakMode) o;
        // The second argument is never used.
        return bean;
    }
}
