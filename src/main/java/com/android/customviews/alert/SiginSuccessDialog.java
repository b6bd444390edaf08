/*
 * Shows a short confirmation dialog built from singin_success_layout and reports when it closes.
 * show reuses the fragment registered under TAG or creates one. Only when that fragment isn't
 * added yet does show commit it, with a commit that tolerates lost state, and post a
 * DismissSuccessRunnable 1000 ms later. onDismiss lets the superclass finish first and then calls
 * the optional SigninDismissListener.
 */
package com.android.customviews.alert;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.common.util.UiThreadUtils;
import com.pelroza.android.customviews.R;

public class SiginSuccessDialog extends LDialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BufferProgressDialog);
    }

    private static SiginSuccessDialog newInstance() {
        Bundle args = new Bundle();
        SiginSuccessDialog f = new SiginSuccessDialog();
        f.setArguments(args);
        return f;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.singin_success_layout, container, false);
    }

    private static final String TAG = "SiginSuccessDialog";

    public static SiginSuccessDialog show(AppCompatActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        SiginSuccessDialog f = (SiginSuccessDialog) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = newInstance();
        }

        // Checking isAdded keeps a second show call from adding the same instance again or posting
        // another dismiss runnable.
        if (f != null && !f.isAdded()) {
            fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
            UiThreadUtils.getHandler().postDelayed(DismissSuccessRunnable.create(f),
                    1000);
        }
        return f;
    }

    /**
     * Held only in this field and not in the arguments, so a recreated fragment starts without a
     * listener.
     */
    private SigninDismissListener dismissListener;

    public void setDismissListener(SigninDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismissed();
        }
    }

    public static interface SigninDismissListener {
        void onDismissed();
    }
}
