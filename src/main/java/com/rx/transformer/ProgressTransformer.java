/*
 * Wraps a stream so that a progress dialog is shown while it runs, in one of two modes. Holder
 * mode, set up through getOrCreate, shares one ProgressDialogHolder per key, which counts
 * subscriptions so that several streams on one activity show a single dialog until the last one
 * ends. Dialog mode shows and dismisses a LoginProgressDialog directly for an activity or for a
 * fragment's child fragment manager. The small Action classes call back into the package-private
 * show and hide methods, and when showProgress is false, call returns the stream unchanged.
 */
package com.rx.transformer;

import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.android.customviews.alert.LoginProgressDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;

public class ProgressTransformer<T> implements Observable.Transformer<T, T> {
    /**
     * When false, call adds no callbacks.
     */
    boolean showProgress = true;
    /**
     * Set only through the holder constructor; when it is non-null, call uses holder mode.
     */
    ProgressDialogHolder progressHolder;
    /**
     * Becomes true after this instance's first release of the holder count, so completion plus
     * terminate, or error plus terminate, release only once; it belongs to the instance, so an
     * instance composed into two streams releases once in total.
     */
    boolean started;
    private AppCompatActivity activity;
    private FragmentManager fragmentManager;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    /**
     * Holders are keyed by name; an entry is replaced when its key is used from a different
     * activity.
     */
    private static Map<String, ProgressDialogHolder> progressCache = new HashMap<>();
    /**
     * Guards writes to progressCache in getOrCreate.
     */
    private static final Object cacheLock = new Object();

    /**
     * Per-key dialog state: a weak activity reference so the cache does not keep a finished
     * activity alive, a subscription count, and whether the dialog is up.
     */
    private static class ProgressDialogHolder {
        private final WeakReference<AppCompatActivity> activityRef;
        private int refCount = 0;
        boolean dialogShown;

        public ProgressDialogHolder(AppCompatActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        /**
         * Each subscription adds one count, and the dialog is shown at most once until it is dismissed.
         */
        public void show() {
            refCount++;
            AppCompatActivity activity = activityRef.get();
            // Activity.isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices rely
            // on the null check alone; dialogShown stops a second subscription from showing it
            // again.
            if (!dialogShown && refCount > 0 && activity != null && (Build.VERSION.SDK_INT < (Build.VERSION_CODES.JELLY_BEAN_MR1) || !activity.isDestroyed())) {
                LoginProgressDialog.show(activity, LoginProgressDialog.getOrCreate(activity, true, true));
                dialogShown = true;
            }
        }

        public void hide() {
            refCount--;
            AppCompatActivity activity = activityRef.get();
            // The dialog closes only when the count drops to zero or below; for example, two
            // subscriptions raise it to 2, the first ending leaves 1 and the dialog stays, and the
            // second ending reaches 0 and dismisses it.
            if (refCount <= 0 && activity != null) {
                LoginProgressDialog.dismiss(LoginProgressDialog.getOrCreate(activity, true, true));
                dialogShown = false;
            }
        }
    }

    public ProgressTransformer(Fragment fragment) {
        this(fragment, true);
    }

    public ProgressTransformer(Fragment fragment, boolean show) {
        FragmentActivity activity = fragment.getActivity();
        this.fragmentManager = fragment.getChildFragmentManager();
        // Progress is off when the fragment has no activity or its activity is finishing; activity
        // stays null, so updateProgress falls back to the child fragment manager.
        this.showProgress = activity != null && (!activity.isFinishing()) && show;
    }

    public ProgressTransformer(AppCompatActivity activity) {
        this.activity = activity;
        this.showProgress = true;
    }

    public ProgressTransformer(AppCompatActivity activity, boolean showProgress) {
        this.activity = activity;
        this.showProgress = showProgress;
    }


    public ProgressTransformer(boolean pShowProgress, AppCompatActivity activity, boolean pCancelable) {
        this(pShowProgress, activity, pCancelable, true);
    }

    /**
     * The cancel flags are used only in dialog mode; holder mode always asks for a cancelable
     * dialog.
     */
    public ProgressTransformer(boolean pShowProgress, AppCompatActivity activity, boolean pCancelable, boolean pCanceledOnTouchOutside) {
        this.showProgress = pShowProgress;
        this.activity = activity;
        this.cancelable = pCancelable;
        this.canceledOnTouchOutside = pCanceledOnTouchOutside;
    }

    /**
     * Used by getOrCreate to attach the shared holder.
     */
    public ProgressTransformer(AppCompatActivity activity, ProgressDialogHolder holder) {
        this(activity);
        progressHolder = holder;
    }


    @Override
    public Observable<T> call(Observable<T> observable) {
        if (showProgress) {

            if (progressHolder != null) {
                // observeOn comes first, so the completion and error callbacks below run on the
                // main thread; doOnSubscribe runs on whichever thread subscribes. On completion,
                // doOnCompleted fires and then doOnTerminate; on an error, doOnTerminate fires and
                // then doOnError.
                observable = observable.observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(ShowProgressAction.create(this))
                        .doOnCompleted(HideProgressOnNext.create(this))
                        .doOnTerminate(HideProgressOnTerminate.create(this))
                        .doOnError(HideProgressOnError.create(this));
            } else {
                // No observeOn here, so these callbacks run on the thread that delivers the
                // terminal event; on completion, dismiss runs twice, once from doOnCompleted and
                // once from doOnTerminate.
                observable = observable.doOnSubscribe(ShowDialogAction.create(this))
                        .doOnCompleted(DismissDialogOnCompleted.create(this))
                        .doOnTerminate(DismissDialogOnError.create(this));
            }
        }
        return observable;
    }

    public static <T> ProgressTransformer<T> getOrCreate(String key, AppCompatActivity activity) {
        ProgressDialogHolder holder = progressCache.get(key);
        // A new holder replaces the cached one when none exists or when the cached one points to
        // another activity, which includes a collected activity whose weak reference returns null.
        if (holder == null || holder.activityRef.get() != activity) {
            synchronized (cacheLock) {
                if (holder == null || holder.activityRef.get() != activity) {
                    holder = new ProgressDialogHolder(activity);
                    progressCache.put(key, holder);
                }
            }
        }
        // Each call returns a new transformer sharing the holder, so each stream gets its own
        // started flag while they share one count.
        return new ProgressTransformer<>(activity, holder);
    }

    // 以下方法由对应的Action调用
    void showHolderProgress() {
        if (progressHolder != null) {
            progressHolder.show();
        }
    }

    void hideHolderProgress() {
        // Only the first hide call for this instance lowers the holder count.
        if (progressHolder != null && !started) {
            progressHolder.hide();
            started = true;
        }
    }

    void showProgressDialog() {
        // call only registers this when showProgress is true, so in practice it shows the dialog.
        updateProgress(showProgress);
    }

    void dismissProgressDialog() {
        updateProgress(false);
    }

    private void updateProgress(boolean show) {
        LoginProgressDialog progressDialog = null;
        // The activity takes priority; the fragment manager is used only by the fragment
        // constructors, which leave activity null.
        if (activity != null) {
            progressDialog = LoginProgressDialog.getOrCreate(activity, cancelable, canceledOnTouchOutside);
        } else if (fragmentManager != null) {
            progressDialog = LoginProgressDialog.getOrCreate(fragmentManager);
        }
        if (show) {
            if (activity != null) {
                LoginProgressDialog.show(activity, progressDialog);
            } else if (fragmentManager != null) {
                LoginProgressDialog.show(fragmentManager, progressDialog);
            }
        } else {
            LoginProgressDialog.dismiss(progressDialog);
        }

    }
}
