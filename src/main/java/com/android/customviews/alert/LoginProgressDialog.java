/*
 * Loading indicator built as a DialogFragment around a private Dialog that plays a frame
 * animation. Callers get an instance from getOrCreate, which reuses the fragment registered under
 * TAG or makes a new one with newInstance. They pass it to show, which adds it with a commit that
 * tolerates lost state, and later to dismiss. The back-key and outside-touch flags travel in the
 * arguments and are read in onCreateDialog, with both defaulting to true. The activity overloads
 * return null or do nothing when the activity is null or finishing.
 */
package com.android.customviews.alert;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.pelroza.android.customviews.R;

public  class LoginProgressDialog
        extends DialogFragment {

    public static final String KEY_CANCELABLE = "CANCELABLE";

    public static final String KEY_OUTSIDE = "OUTSIDE";

    private static final String TAG = "LoginProgressDialog";

    private FragmentActivity activity;

    private boolean cancelable = true;

    private boolean outsideTouchable = true;

    public LoginProgressDialog() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        FragmentActivity activity = getActivity();
        // With no dialog, or with the host missing or finishing, dialog mode is switched off
        // before the superclass runs, so DialogFragment skips setting up and showing a dialog.
        if (dialog == null || activity == null || activity.isFinishing()) {
            super.setShowsDialog(false);
        }

        super.onActivityCreated(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setStyle(STYLE_NO_TITLE, R.style.BufferProgressDialog);

        // Example: newInstance(false, true) stores CANCELABLE=true and OUTSIDE=false, so back
        // cancels but outside touches don't; the no-argument newInstance stores neither key, so
        // both read as true.
        cancelable = getArguments().getBoolean(KEY_CANCELABLE, true);

        outsideTouchable = getArguments().getBoolean(KEY_OUTSIDE, true);

        activity = getActivity();

        // The fragment's flag must match the dialog's, because DialogFragment applies its own
        // cancelable flag to the dialog it shows.
        setCancelable(cancelable);

        return new LoadingDialog(getContext(), cancelable, outsideTouchable);
    }

    /**
     * 默认 点击返回和点击周边都会dismiss
     */
    public static LoginProgressDialog newInstance() {
        Bundle args = new Bundle();
        LoginProgressDialog f = new LoginProgressDialog();
        f.setArguments(args);
        return f;
    }

    /**
     * @param cancelOutside 点击周边时候是否dismiss
     */
    public static LoginProgressDialog newInstance(boolean cancelOutside) {
        Bundle args = new Bundle();
        LoginProgressDialog f = new LoginProgressDialog();
        args.putBoolean(KEY_CANCELABLE, true);
        args.putBoolean(KEY_OUTSIDE, cancelOutside);
        f.setArguments(args);
        return f;
    }

    /**
     * @param cancelOutside 点击周边时候是否dismiss
     * @param cancelable    点击返回的时候是否dismiss
     */
    public static LoginProgressDialog newInstance(boolean cancelOutside, boolean cancelable) {
        Bundle args = new Bundle();
        LoginProgressDialog f = new LoginProgressDialog();
        args.putBoolean(KEY_CANCELABLE, cancelable);
        args.putBoolean(KEY_OUTSIDE, cancelOutside);
        f.setArguments(args);
        return f;
    }

    /**
     * Dialog whose content is a single image driven as an AnimationDrawable; the animation is
     * started in onStart and stopped in onStop, so it runs only while the dialog is showing.
     */
    private static class LoadingDialog extends Dialog {
        private AnimationDrawable animation;

        LoadingDialog(Context context) {
            this(context, R.style.LoginDialog);
        }

        LoadingDialog(Context context, int theme) {
            super(context, theme);
        }

        LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
            super(context, cancelable, cancelListener);
        }

        public LoadingDialog(Context context, boolean cancelable, boolean cancelOutside) {
            this(context);
            setCancelable(cancelable);
            setCanceledOnTouchOutside(cancelOutside);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.dialog_loading);
            ImageView loadingImage = (ImageView) findViewById(R.id.ptr_classic_header_image);
            if (loadingImage != null) {
                loadingImage.setImageResource(R.drawable.progress_drawable_white);
                Drawable icon = loadingImage.getDrawable();
                // The cast requires the drawable set above to be an AnimationDrawable; any other
                // type throws ClassCastException.
                animation = (AnimationDrawable) icon;
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (animation != null) {
                animation.start();
            }
        }

        @Override
        public void onStop() {
            super.onStop();
            if (animation != null) {
                animation.stop();
            }
        }
    }

    public static void show(FragmentActivity activity, LoginProgressDialog dialog) {
        if (activity != null && !activity.isFinishing()) {
            show(activity.getSupportFragmentManager(), dialog);
        }
    }

    public static void show(FragmentManager fm, LoginProgressDialog dialog) {
        // Adding only when not yet added keeps the same instance from being added twice, which the
        // fragment manager rejects.
        if (dialog != null && !dialog.isAdded()) {
            if (fm == null) {
                return;
            }

            fm.beginTransaction().add(dialog, TAG).commitAllowingStateLoss();
        }
    }

    public static void dismiss(LoginProgressDialog dialog) {
        // Only an added fragment is dismissed, so a second call or a call before show does
        // nothing.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    public static LoginProgressDialog getOrCreate(FragmentActivity activity) {
        return activity == null || activity.isFinishing() ? null : getOrCreate(activity.getSupportFragmentManager());
    }

    public static LoginProgressDialog getOrCreate(FragmentActivity activity, boolean cancelOutside, boolean cancelable) {
        return activity == null || activity.isFinishing() ? null : getOrCreate(activity.getSupportFragmentManager(), cancelOutside, cancelable);
    }

    public static LoginProgressDialog getOrCreate(FragmentManager fm) {
        if (fm == null) {
            return null;
        }

        // Returns the registered fragment whatever flags it was made with; a new one gets the
        // defaults from the no-argument newInstance.
        LoginProgressDialog f = (LoginProgressDialog) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = LoginProgressDialog.newInstance();
        }

        return f;
    }

    public static LoginProgressDialog getOrCreate(FragmentManager fm, boolean cancelOutside, boolean cancelable) {
        if (fm == null) {
            return null;
        }

        // The flags apply only when no fragment is registered under TAG; an existing instance
        // keeps the flags it was created with.
        LoginProgressDialog f = (LoginProgressDialog) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = LoginProgressDialog.newInstance(cancelOutside, cancelable);
        }

        return f;
    }

}
