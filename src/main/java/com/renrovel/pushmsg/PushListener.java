/*
 * Callback for push messages. PushManager keeps one listener for arrivals and one for notification
 * taps.
 */
package com.renrovel.pushmsg;

public interface PushListener {
    public void onPushMessage(PushMessage pushMessage);
}
