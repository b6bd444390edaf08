package com.calroria.messages;

import android.widget.ImageView;

/**
 * Loads the avatars and pictures the message list shows; the screen supplies it.
 */
public interface ImageLoader {

    void loadAvatarImage(ImageView imageView, String path);

    void loadImage(ImageView imageView, String path);
}
