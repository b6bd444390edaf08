/*
 * Two 500 ms animations for swapping a TextView's text. animateOut slides the view up by its own
 * height while fading it out; animateIn fades it back in while sliding from wherever it sits to
 * translationY 0.
 */
package com.zensalio.drug.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/**
 * TextView 文本切换移动动画
 */
public class TextAnimUtil {
    /**
     * TextView 替换原来内容的动画
     */
    public static void animateIn(final TextView view, String text) {
        final ObjectAnimator translationY =
                ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), 0);
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        AnimatorSet set = new AnimatorSet();
        set.play(alpha).with(translationY);
        set.setDuration(500);
        // The new text and the view are handed to TextSetAnimatorListener, registered on the whole
        // set.
        set.addListener(new TextSetAnimatorListener(view, text));
        set.start();
    }

    /**
     * TextVIew 向上方移动边框消失
     */
    public static void animateOut(final TextView view) {
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        final ObjectAnimator translationY =
                ObjectAnimator.ofFloat(view, "translationY", view.getTranslationY(), -view.getHeight());
        AnimatorSet set = new AnimatorSet();
        set.play(translationY).with(alpha);
        set.setDuration(500);
        set.start();
    }
}
