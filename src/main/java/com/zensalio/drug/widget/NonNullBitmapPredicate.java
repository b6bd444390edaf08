package com.zensalio.drug.widget;

import android.graphics.Bitmap;

import rx.functions.z_2;

/**
 * Stateless, so one shared instance serves every decode chain.
 */
final class NonNullBitmapPredicate implements z_2 {

        private static final NonNullBitmapPredicate INSTANCE = new NonNullBitmapPredicate();

        private NonNullBitmapPredicate() {

        }

        public static z_2 getInstance() {
            return INSTANCE;
        }

        @Override
        public Object call(Object o) {
            // Returns Boolean true for any non-null input; the cast never fails on null.
            return (Bitmap) o != null;
    }
}
