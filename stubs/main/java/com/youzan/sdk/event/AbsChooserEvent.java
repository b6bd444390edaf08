// Stand-in for the Youzan shop SDK (not served on Maven Central): the shop page asks to pick a file.
package com.youzan.sdk.event;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

public abstract class AbsChooserEvent implements Event {
    public abstract void call(View view, Intent intent, int requestCode) throws ActivityNotFoundException;
}
