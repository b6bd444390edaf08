// Stand-in for the Youzan shop SDK (not served on Maven Central): where the app subscribes to what shop pages ask for.
package com.youzan.sdk.web.plugin;

import com.youzan.sdk.event.Event;

public interface YouzanClient {
    void subscribe(Event event);
}
