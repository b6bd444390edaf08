/*
 * Checks connectivity with NetworkChecker on the application context from UiThreadUtils, shows the
 * no_network toast on the given activity when offline, and wraps Intent.hasExtra.
 */
package com.zensalio.drug.util;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.android.common.util.NetworkChecker;
import com.android.common.util.UiThreadUtils;
import com.android.customviews.alert.AppToast;
import com.zensalio.drug.R;

public class AppNetworkUtils {

    public static boolean checkNetwork(AppCompatActivity activity) {
        boolean checkStatus = NetworkChecker.isNetworkAvailable(UiThreadUtils.getContext());
        // The availability result is returned unchanged, so a caller can stop work on false
        // knowing the toast has already appeared.
        if (!checkStatus) {// 网络
            AppToast.INSTANCE.showMessage(activity, R.string.no_network);
        }
        return checkStatus;
    }

    public static boolean hasIntentExtra(Intent intent, String extraName){
        return intent.hasExtra(extraName);
    }
}
