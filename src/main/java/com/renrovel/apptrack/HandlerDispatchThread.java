/*
 * Runs AppTrack.fetchRecommendations on a separate thread, using the handler and config given at
 * construction, so that the call stays off the caller's thread.
 */
package com.renrovel.apptrack;

import android.os.Handler;

final class HandlerDispatchThread extends Thread {

    final Handler handler;

    final TrackConfig config;

    HandlerDispatchThread(Handler handler, TrackConfig config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void run() {
        super.run();

        AppTrack.fetchRecommendations(handler, config);

    }

}
