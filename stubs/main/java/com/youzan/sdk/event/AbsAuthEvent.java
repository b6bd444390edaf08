// Stand-in for the Youzan shop SDK (not served on Maven Central): the shop page asks for the app's login.
package com.youzan.sdk.event;

import android.view.View;

public abstract class AbsAuthEvent implements Event {
    public abstract void call(View view, boolean shouldLogin);
}
