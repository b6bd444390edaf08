/*
 * Stateless singleton scroll listener whose callback does nothing; ObservableWebView adds it in
 * onFinishInflate, so its scroll listener list exists after inflation.
 */
package com.android.customviews.webview;

final class DefaultScrollListener implements ObservableWebView.OnScrollListener {

    private static final DefaultScrollListener INSTANCE = new DefaultScrollListener();

    @Override public void onScrolled(int l, int t) {
    }


    public static ObservableWebView.OnScrollListener getInstance() {
        return INSTANCE;
    }

    private DefaultScrollListener() {
    }
}
