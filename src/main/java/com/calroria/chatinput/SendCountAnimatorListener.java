/*
 * Acts only when the animation ends. It raises the send-count badge above its siblings and forces
 * a relayout and redraw on KitKat and earlier. The badge becomes visible only when both flags
 * passed at construction were true.
 */
package com.calroria.chatinput;

import android.animation.Animator;
import android.os.Build;
import android.view.View;

class SendCountAnimatorListener implements Animator.AnimatorListener {
    final boolean showSendCount;
    final boolean animateSendCount;
    final ChatInputView chatInputView;

    SendCountAnimatorListener(ChatInputView chatInputView, boolean showSendCount, boolean animateSendCount) {
        this.chatInputView = chatInputView;
        this.showSendCount = showSendCount;
        this.animateSendCount = animateSendCount;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        chatInputView.mSendCountTv.bringToFront();
        // On these releases, bringToFront's new child order shows only after an explicit relayout
        // and redraw.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            chatInputView.requestLayout();
            chatInputView.invalidate();
        }
        if (showSendCount) {
            if (animateSendCount) {
                chatInputView.mSendCountTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
