package com.zensalio.drug.ui.fragment;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.zensalio.drug.R;
import com.zensalio.drug.util.ImageLoader;

/**
 * Avatar load of a header (side menu, search page): the loaded image is already shown; a failed
 * load shows the default avatar.
 */
class AvatarLoadCallback implements ImageLoader.GetCompatDrawableListener {
    private final ImageView avatar;

    AvatarLoadCallback(ImageView avatar) {
        this.avatar = avatar;
    }

    @Override
    public void onSuccess(Drawable drawable) {
    }

    @Override
    public void onFailure(Exception ex) {
        avatar.setImageResource(R.drawable.person_default);
    }
}
