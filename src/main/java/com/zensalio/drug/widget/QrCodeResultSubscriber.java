/*
 * Receives the decoded QR text from QrCodeDecodeAction's stream and shows the web view's
 * long-click dialog with that text and the bitmap it came from. The bitmap is kept here because
 * the stream carries only the decoded result.
 */
package com.zensalio.drug.widget;

import android.graphics.Bitmap;

import com.rx.transformer.SimpleSubscriber;

class QrCodeResultSubscriber extends SimpleSubscriber {
    final QrCodeDecodeAction owner;
    final Bitmap bitmap;

    QrCodeResultSubscriber(QrCodeDecodeAction owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void onNext(Object qrcodeResult) {
        showLongClickDialog((String) qrcodeResult);
    }

    public void showLongClickDialog(String qrcodeResult) {
        owner.webView.showImageLongClickDialog(bitmap, qrcodeResult);
    }
}
