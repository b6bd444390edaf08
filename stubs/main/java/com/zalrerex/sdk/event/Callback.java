// Stand-in for the live-video SDK's request callback.
package com.zalrerex.sdk.event;

public interface Callback {
    void success(Object result);

    void failed(String message);
}
