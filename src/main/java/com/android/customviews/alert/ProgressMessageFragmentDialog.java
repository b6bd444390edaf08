/*
 * Two-stage cache-clearing dialog. showProgress puts up a non-cancelable spinner, and
 * showClearSuccess later switches the same dialog to a success icon and text and starts a
 * ProgressDismissTimer. Both static entry points find the fragment by TAG, so they must use the
 * same FragmentManager, and the success step acts only on an instance that is currently added. The
 * private CacheClearDialog owns the views, and onDismiss cancels any pending timer before the
 * dismissal goes ahead.
 */
package com.android.customviews.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelroza.android.customviews.R;

public class ProgressMessageFragmentDialog extends DialogFragment {

    public static final String TAG = ProgressMessageFragmentDialog.class.getSimpleName();

    CacheClearDialog progressDialog;
    CountDownTimer timer;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressDialog = new CacheClearDialog(getContext());

        return progressDialog;
    }

    private void startCountdown() {
        // The fragment becomes cancelable as well, so back press can close the dialog once the
        // success state is shown.
        setCancelable(true);
        progressDialog.showSuccess();

        // Kept in a field so onDismiss can cancel it if the dialog closes before the timer ends.
        timer = new ProgressDismissTimer(this, 1500, 1500);

        timer.start();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (timer != null) {
            timer.cancel();
        }
        super.onDismiss(dialog);
    }

    public static void showProgress(FragmentManager fm) {
        if (fm != null) {
            ProgressMessageFragmentDialog dialog = (ProgressMessageFragmentDialog) fm.findFragmentByTag(TAG);

            if (dialog == null) {
                dialog = new ProgressMessageFragmentDialog();
            } else if (dialog.isAdded()) {
                return;
            }

            dialog.show(fm, TAG);
        }
    }

    /**
     * Ignored unless the dialog is currently added, so showProgress must come first.
     */
    public static void showClearSuccess(FragmentManager fm) {
        if (fm != null) {
            ProgressMessageFragmentDialog dialog = (ProgressMessageFragmentDialog) fm.findFragmentByTag(TAG);

            if (dialog != null && dialog.isAdded()) {
                dialog.startCountdown();
            }
        }
    }

    private static class CacheClearDialog extends Dialog {
        TextView contentText;
        ImageView successIcon;
        ProgressBar progressBar;

        CacheClearDialog(Context context) {
            super(context, R.style.ProgressMessageDialog);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.progress_message_dialog);

            progressBar = (ProgressBar) findViewById(R.id.progress);
            successIcon = (ImageView) findViewById(R.id.success);
            contentText = (TextView) findViewById(R.id.content);

            // Starts non-cancelable for the progress stage; showSuccess lifts both restrictions.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

        public void showSuccess() {
            progressBar.setVisibility(View.INVISIBLE);
            successIcon.setVisibility(View.VISIBLE);
            contentText.setText("缓存清除成功");

            setCancelable(true);
            setCanceledOnTouchOutside(true);
        }
    }
}
