/*
 * Glide target that starts a QR decode for the owning YDWebView once an image bitmap has loaded.
 * The bitmap passes a null filter and is decoded by QrCodeDecodeMapper on the schedulers
 * ApiTransformers supplies. QrCodeResultSubscriber then takes the text result together with the
 * same bitmap and opens the web view's long-click dialog.
 */
package com.zensalio.drug.widget;

import android.graphics.Bitmap;

import com.rx.transformer.ApiTransformers;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import rx.Observable;

class QrCodeDecodeAction extends SimpleTarget<Bitmap> {
    final YDWebView webView;

    QrCodeDecodeAction(YDWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onResourceReady(Bitmap imageBitmap, GlideAnimation<? super Bitmap> animation) {

        webView.unsubscribe();
        // The filter drops a null bitmap, so no decode runs for it and no dialog opens.
        webView.mDecodeQRCodeSubscription = Observable
                .just(imageBitmap)
                .filter(NonNullBitmapPredicate.getInstance())
                .map(QrCodeDecodeMapper.getInstance())
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new QrCodeResultSubscriber(this, imageBitmap));
    }
}
