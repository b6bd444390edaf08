package com.renrovel.pushmsg;

/**
 * Registered through TrackerFacade.setPushInfo / clearPushInfo to hear of pushed messages.
 */
public interface PushCallback {
}
