/*
 * Receives a bitmap that Glide has loaded, writes it to a file named temp_photo.jpg through
 * FileUtils, and starts the avatar upload with that file. AvatarUploadSubscriber deletes the file
 * only after a successful upload.
 */
package app.user;

import android.graphics.Bitmap;
import android.support.v7.app.AppCompatActivity;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import com.android.common.util.FileUtils;

import java.io.File;

final class AvatarBitmapTarget extends SimpleTarget<Bitmap> {

    final AppCompatActivity activity;

    AvatarBitmapTarget(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        String filePath = FileUtils.saveBitmap(activity, "temp_photo.jpg",
                resource);
        File avatarFile = new File(filePath);
        UserRequests.uploadAvatar(activity,avatarFile);
    }
}
