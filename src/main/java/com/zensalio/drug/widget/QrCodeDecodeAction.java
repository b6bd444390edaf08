package com.zensalio.drug.widget;

import android.graphics.Bitmap;

import com.rx.transformer.ApiTransformers;

import rx.bk_2;

/**
 * Starts a QR decode of the loaded image and shows the long-click dialog with the result.
 */
class QrCodeDecodeAction extends br.j_2<Bitmap> {
    final YDWebView webView;

    QrCodeDecodeAction(YDWebView webView) {
        this.webView = webView;
    }

    @Override
    public void a(Bitmap imageBitmap, bq.c_2<? super Bitmap> animation) {

        // Called before a new subscription is stored in mDecodeQRCodeSubscription.
        webView.unsubscribe();
        webView.mDecodeQRCodeSubscription = bk_2
                .a(imageBitmap)
                .l(NonNullBitmapPredicate.getInstance())
                .t(QrCodeDecodeMapper.getInstance())
                .a(ApiTransformers.applyObserveOnMain())
                .b(new QrCodeResultSubscriber(this, imageBitmap));
    }
}
