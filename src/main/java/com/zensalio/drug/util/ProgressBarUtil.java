/*
 * Moves a ProgressBar to a new value with an ObjectAnimator on its progress property, slowing down
 * near the target. Each bar's current animator is kept in the bar's tag under
 * R.id.progress_animation, so a later call cancels the earlier one before starting its own. When
 * the target is 100, a HideOnEndListener sets the bar to GONE after the animation finishes, unless
 * that animation was cancelled first.
 */
package com.zensalio.drug.util;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import com.zensalio.drug.R;

import java.lang.ref.WeakReference;

public class ProgressBarUtil {
    private static final int DEFAULT_DURATION = 300;

    // Hides the view when the animation ends, unless the animation was cancelled.
    private static class HideOnEndListener implements Animator.AnimatorListener {
        /**
         * Set by onAnimationCancel or cancelHide. Once it is true, the end callback leaves the
         * view visible.
         */
        boolean cancelled;
        /**
         * Holds the bar weakly; if the view has been collected, onAnimationEnd does nothing.
         */
        final WeakReference<View> viewRef;

        HideOnEndListener(@NonNull View view) {
            this.viewRef = new WeakReference<>(view);
        }

        public void onAnimationStart(Animator animation) {
        }

        public void onAnimationEnd(Animator animation) {
            View view = this.viewRef.get();
            if (!this.cancelled && view != null) {
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Android calls onAnimationEnd after onAnimationCancel, so this flag is what stops a
         * superseded animation from hiding the bar.
         */
        public void onAnimationCancel(Animator animation) {
            this.cancelled = true;
        }

        public void onAnimationRepeat(Animator animation) {
        }

        public void cancelHide() {
            this.cancelled = true;
        }
    }

    /**
     * Animates over DEFAULT_DURATION, 300 ms.
     */
    public static void setProgress(ProgressBar bar, int progress) {
        setProgressAnimated(bar, progress, DEFAULT_DURATION);
    }

    public static void setProgressAnimated(ProgressBar bar, int progress, int duration) {
        int startProgress;
        // A null bar or a negative duration makes the call do nothing, and any stored animator
        // keeps running.
        if (bar != null && duration >= 0) {
            int max = bar.getMax();
            if (progress < 0) {
                progress = 0;
            }
            if (progress > max) {
                progress = max;
            }
            startProgress = bar.getProgress();
            // Moving backwards restarts from zero: a bar at 80 asked for 30 animates from 0 to 30.
            if (startProgress > progress) {
                startProgress = 0;
            }
            // The running animator is kept in the bar's tag so it can be cancelled on the next call.
            Object tag = bar.getTag(R.id.progress_animation);
            if (tag != null) {
                ((ObjectAnimator) tag).cancel();
            }
            ObjectAnimator animator = null;
            // With duration 0 the value is set at once and null is stored in the tag, so the next
            // call finds nothing to cancel.
            if (duration == 0) {
                bar.setProgress(progress);
            } else {
                animator = ObjectAnimator.ofInt(bar, "progress", new int[]{startProgress, progress});
                animator.setDuration((long) duration);
                animator.setInterpolator(new DecelerateInterpolator());
                // Compares against the literal 100, not max. With max 50, a request for 100 is
                // clamped to 50 and the bar is never hidden.
                if (progress == 100) {
                    animator.addListener(new HideOnEndListener(bar));
                }
                animator.start();
            }
            bar.setTag(R.id.progress_animation, animator);
        }
    }
}
