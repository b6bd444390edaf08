// Stand-in for the live-video SDK's network-line switch result listener.
package com.zalrerex.sdk.event;

public interface OnSwitchLiveNetListener {
    void onSwitchSuccess();

    void onSwitchError();
}
