package com.renrovel.pushmsg;

/**
 * Set through TrackerFacade.setPushListener to hear of a tap on a pushed notification.
 */
public interface PushClickListener {
}
