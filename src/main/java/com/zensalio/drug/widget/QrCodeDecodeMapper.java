/*
 * Shared stateless Rx mapping step that casts its input to Bitmap and returns QrCodeUtil's decode
 * of it; in QrCodeDecodeAction it only sees bitmaps already checked non-null.
 */
package com.zensalio.drug.widget;

import android.graphics.Bitmap;

import com.zensalio.drug.util.QrCodeUtil;

import rx.functions.Func1;

final class QrCodeDecodeMapper implements Func1 {

        private static final QrCodeDecodeMapper INSTANCE = new QrCodeDecodeMapper();

        private QrCodeDecodeMapper() {

        }

        public static Func1 getInstance() {
            return INSTANCE;
        }

        @Override
        public Object call(Object bitmap) {
            return QrCodeUtil.decodeQrCode((Bitmap) bitmap);
    }
}
