package com.zensalio.drug.ui.circle.chat;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zensalio.drug.R;

import imageloader.ImageLoader;

class ChatImageLoader implements ImageLoader {

    final ChatActivity activity;

    ChatImageLoader(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadAvatarImage(ImageView imageView, @Nullable String path) {
        // A path like "R.drawable.ic_x" names the bundled drawable "ic_x" rather than a URL. An
        // unknown name gives id 0.
        if (path != null && path.contains("R.drawable")) {
            String name = path.replace("R.drawable.", "");
            // 替换为资源图片
            int resId = activity.getResources().getIdentifier(name, "drawable",
                    activity.getPackageName());
            imageView.setImageResource(resId);
        } else {
            // Any other path, including null, goes to Glide.
            Glide.c(activity.getApplicationContext())
                    .a(path)
                    .d(R.drawable.person_default)
                    .j(R.drawable.person_default)
                    .g().a(imageView);
        }
    }

    @Override
    public void loadImage(ImageView imageView, String path) {
        Glide.c(activity.getApplicationContext()).a(path)
                .e()
                .d(R.drawable.aurora_picture_not_found)
                .e(400, Integer.MIN_VALUE)
                .a(imageView);
    }
}
