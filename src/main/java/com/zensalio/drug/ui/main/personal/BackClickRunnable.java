/*
 * Deferred task that, when run, loads its stored URL into the web view of the activity reached
 * through the WebBridge. The activity and web view are looked up at run time, not when the task is
 * created.
 */
package com.zensalio.drug.ui.main.personal;

final class BackClickRunnable implements Runnable {
    private final WebBridge create;
    private final String url;

    private BackClickRunnable(WebBridge create, String url) {
        this.create = create;
        this.url = url;
    }

    public static Runnable create(WebBridge create, String url) {
        return new BackClickRunnable(create, url);
    }

    @Override
    public void run() {
        this.create.activity.mWebView.loadUrl(this.url);
    }
}
