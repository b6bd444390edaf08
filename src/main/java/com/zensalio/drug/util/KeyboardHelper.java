/*
 * Shows or hides the soft keyboard for an activity and can close an activity after a delay. Both
 * keyboard methods do nothing for a null or finishing activity, and both end by refreshing
 * FocusHelper with the application. scheduleFinish relies on FinishActivitySubscriber to hide the
 * keyboard before finishing.
 */
package com.zensalio.drug.util;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.common.util.FocusHelper;
import com.rx.transformer.ApiTransformers;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class KeyboardHelper {
    public static void scheduleFinish(AppCompatActivity activity) {
        // The activity is finished one second after this call rather than immediately.
        Observable.timer(1L, TimeUnit.SECONDS)
                .compose(ApiTransformers.applySchedulers())
                .subscribe(new FinishActivitySubscriber(activity));
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // peekDecorView returns null while the window has no decor view yet; there is then no
        // window token to hide the keyboard from, and only the focus refresh runs.
        final View contentView = activity.getWindow().peekDecorView();
        if (contentView != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
            }
        }
        FocusHelper.refresh(activity.getApplication());
    }

    public static void showKeyboard(Activity activity, EditText et) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            et.requestFocus();
            et.requestFocus();
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            // ADJUST_RESIZE makes the window shrink to fit around the keyboard. SHOW_FORCED keeps
            // the keyboard open until it is explicitly hidden.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            imm.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        }

        FocusHelper.refresh(activity.getApplication());
    }
}
