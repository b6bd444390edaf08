/*
 * Supplies image loading to the message list for a ChatActivity: an avatar may name a bundled
 * drawable or a path loaded by Glide, while message images always go through Glide with a
 * placeholder and a width of 400.
 */
package com.zensalio.drug.ui.circle.chat;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zensalio.drug.R;

import com.calroria.messages.ImageLoader;

class ChatImageLoader implements ImageLoader {

    final ChatActivity activity;

    ChatImageLoader(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadAvatarImage(ImageView imageView, @Nullable String path) {
        if (path != null && path.contains("R.drawable")) {
            String name = path.replace("R.drawable.", "");
            // 替换为资源图片
            int resId = activity.getResources().getIdentifier(name, "drawable",
                    activity.getPackageName());
            imageView.setImageResource(resId);
        } else {
            Glide.with(activity.getApplicationContext())
                    .load(path)
                    .placeholder(R.drawable.person_default)
                    .error(R.drawable.person_default)
                    .dontAnimate().into(imageView);
        }
    }

    @Override
    public void loadImage(ImageView imageView, String path) {
        Glide.with(activity.getApplicationContext()).load(path)
                .fitCenter()
                .placeholder(R.drawable.aurora_picture_not_found)
                .override(400, Integer.MIN_VALUE)
                .into(imageView);
    }
}
