/*
 * Shared stateless Rx filter that answers true only for a non-null Bitmap; QrCodeDecodeAction uses
 * it so a null image never reaches the QR decoder.
 */
package com.zensalio.drug.widget;

import android.graphics.Bitmap;

import rx.functions.Func1;

final class NonNullBitmapPredicate implements Func1 {

        private static final NonNullBitmapPredicate INSTANCE = new NonNullBitmapPredicate();

        private NonNullBitmapPredicate() {

        }

        public static Func1 getInstance() {
            return INSTANCE;
        }

        @Override
        public Object call(Object bitmap) {
            return (Bitmap) bitmap != null;
    }
}
