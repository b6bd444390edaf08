// Stand-in for the live-video SDK's listener for the list of network lines.
package com.zalrerex.sdk.event;

import com.zalrerex.sdk.module.NetWorkEntity;

public interface OnGetNetworkChoicesListener {
    void onGetChoicesSuccess(NetWorkEntity netWorkEntity);

    void onGetChoicesError();
}
