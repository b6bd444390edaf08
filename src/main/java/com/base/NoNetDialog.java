/*
 * Shows a short-lived no-network dialog fragment over an activity. show reuses any instance
 * already registered under TAG, adds it only if it is not yet added, and schedules
 * NoNetDialogDismissTask to remove it one second later.
 */
package com.base;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.android.common.util.UiThreadUtils;
import com.zensalio.drug.R;

public class NoNetDialog extends BaseDialogFragment {

    private static final String TAG = "NoNetDialog";

    private static NoNetDialog newInstance() {
        Bundle args = new Bundle();
        NoNetDialog fragment = new NoNetDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The title bar must be dropped before the content view is created, so it is done here
        // rather than later.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 0x000000 has an alpha of zero, so the window background is fully transparent and only
        // the inflated layout shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        return inflater.inflate(R.layout.no_net_dialog, container, false);
    }

    public static NoNetDialog show(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Looking the dialog up by TAG lets a repeated call while it is showing return the same
        // instance instead of stacking a second one.
        NoNetDialog dialog = (NoNetDialog) fm.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = newInstance();
        }
        // The dialog is added only to an activity that is not finishing and only if it is not
        // already added. commitAllowingStateLoss lets the add go through even after the activity's
        // state has been saved.
        if (!activity.isFinishing() && dialog != null && !dialog.isAdded()) {
            fm.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
            // The dismiss is scheduled only when the dialog is newly added. A second call within
            // the second neither re-adds it nor extends the timer.
            UiThreadUtils.postDelayed(NoNetDialogDismissTask.create(dialog), 1000L);
        }
        return dialog;
    }
}
