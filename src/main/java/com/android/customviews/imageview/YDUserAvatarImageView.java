/*
 * Stacks two children in a frame: a CircleImageView filling it with a centre-cropped avatar, and
 * above it a small mark pinned to the bottom end corner. The mark starts hidden and setVip only
 * toggles its visibility. Callers load the picture through getAvatarView.
 */
package com.android.customviews.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelroza.android.customviews.R;

/**
 * A user's round avatar with the VIP mark in its lower right corner for VIP users.
 */
public class YDUserAvatarImageView extends FrameLayout {

    private final CircleImageView avatarView;
    private final ImageView vipView;

    public YDUserAvatarImageView(Context context) {
        this(context, null);
    }

    public YDUserAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new CircleImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        vipView = new ImageView(context);
        vipView.setImageResource(R.drawable.avatar_vip_mark);
        // 14 dp turned into pixels and truncated, e.g. 28 pixels at density 2.
        int size = (int) (14 * getResources().getDisplayMetrics().density);
        addView(vipView, new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM));
        // GONE rather than INVISIBLE, so a non-VIP avatar has no space kept for the mark.
        vipView.setVisibility(View.GONE);
    }

    public ImageView getAvatarView() {
        return avatarView;
    }

    public void setVip(boolean vip) {
        vipView.setVisibility(vip ? View.VISIBLE : View.GONE);
    }
}
