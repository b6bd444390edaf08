/*
 * Rx subscriber that casts each emitted item to String and forwards it to the held web view's
 * onWebImageLongClick; an item that is not a String fails the cast.
 */
package com.zensalio.drug.widget;

import com.rx.transformer.SimpleSubscriber;

class ImageLongClickSubscriber extends SimpleSubscriber {
    final YDWebView webView;

    ImageLongClickSubscriber(YDWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onNext(Object url) {
        dispatchImageLongClick((String) url);
    }

    public void dispatchImageLongClick(String url) {
        webView.onWebImageLongClick(url);
    }
}
