/*
 * Cleans up after the flying-image animation used with NewsChannelAdapter. When the animation
 * ends, the temporary ImageView is removed from its container and the target view is shown if it
 * was INVISIBLE.
 */
package com.zensalio.drug.ui.newslist;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

class RemoveFlyViewListener implements Animation.AnimationListener{
    final NewsChannelAdapter adapter;
    final ViewGroup container;
    final ImageView flyView;
    final View target;

    RemoveFlyViewListener(NewsChannelAdapter adapter, ViewGroup container, ImageView flyView, View target){
        this.adapter = adapter;
        this.container = container;
        this.flyView = flyView;
        this.target = target;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.removeView(flyView);
        // A target that is GONE or already VISIBLE is left as it is.
        if(target.getVisibility() == View.INVISIBLE){
            target.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
