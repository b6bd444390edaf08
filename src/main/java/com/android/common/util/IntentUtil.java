package com.android.common.util;

import android.content.Intent;
import android.net.Uri;

public class IntentUtil {

    /** Opens the url in the browser, from any context. */
    public static Intent getBrowserIntent(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
