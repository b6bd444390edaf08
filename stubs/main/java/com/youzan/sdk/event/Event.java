// Stand-in for the Youzan shop SDK (not served on Maven Central): what a shop page can ask the app for.
package com.youzan.sdk.event;

public interface Event {
}
