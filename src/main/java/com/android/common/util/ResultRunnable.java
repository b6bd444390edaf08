/*
 * Packs a name and a listener into a Runnable; running it calls ResultNotifier.notifyListener with
 * both, so the call can be posted elsewhere.
 */
package com.android.common.util;

final class ResultRunnable implements Runnable {

    private final String name;
    private final ResultNotifier.Listener callback;

    private ResultRunnable(String name, ResultNotifier.Listener callback) {
        this.name = name;
        this.callback = callback;
    }

    public static Runnable create(String name, ResultNotifier.Listener callback) {
        return new ResultRunnable(name, callback);
    }

    @Override
    public void run() {
        ResultNotifier.notifyListener(name, callback);
    }
}
