/*
 * Launches ImageActivity for a result, with an ImageSelectConfig built for each use case. General
 * picking uses mode 100 with the camera shown. Avatar picking uses mode 101 with a maxCount of 1
 * and the camera shown. Limited picking uses mode 101 with a caller-given maxCount and no
 * setShowCamera call. Each entry point has an Activity and a Fragment overload. The Fragment
 * versions build the intent from getActivity() but call fragment.startActivityForResult, so the
 * result arrives in the fragment's onActivityResult.
 */
package com.zensalio.drug.util;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.android.imageselecter.util.ImageSelectConfig;
import com.zensalio.drug.user.change.ImageActivity;

public class ImagePickerHelper {

    public static void pickImages(Activity activity, int requestCode) {
        Intent intent = createImageSelectorIntent(activity);
        // The caller matches requestCode in onActivityResult to recognise this pick.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickImages(Fragment fragment, int requestCode) {
        // getActivity() returns null when the fragment is not attached, so call this only while
        // attached.
        Intent intent = createImageSelectorIntent(fragment.getActivity());
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void pickAvatar(Activity activity, int requestCode) {
        Intent intent = createImageSelectorIntentForAvatar(activity);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void pickAvatar(Fragment fragment, int requestCode) {
        // Builds its config inline; like createImageSelectorIntentForAvatar, it sets a
        // maxCount of one.
        ImageSelectConfig config = ImageSelectConfig.newBuilder().mode(101).setShowCamera(true).setMaxCount(1).build();
        fragment.startActivityForResult(ImageActivity.getIntent(fragment.getActivity(), config), requestCode);
    }


    public static void pickImagesWithLimit(Activity activity, int max, int requestCode) {
        // max goes straight to setMaxCount with no range check. The camera option is left at the
        // config builder's default.
        ImageSelectConfig config = ImageSelectConfig.newBuilder().mode(101).setMaxCount(max).build();
        activity.startActivityForResult(ImageActivity.getIntent(activity, config), requestCode);
    }

    public static void pickImagesWithLimit(Fragment fragment, int max, int requestCode) {
        ImageSelectConfig config = ImageSelectConfig.newBuilder().mode(101).setMaxCount(max).build();
        fragment.startActivityForResult(ImageActivity.getIntent(fragment.getActivity(), config), requestCode);
    }

    private static Intent createImageSelectorIntent(Activity activity) {
        ImageSelectConfig config = ImageSelectConfig.newBuilder()
                .mode(100)
                .setShowCamera(true).build();
        return ImageActivity.getIntent(activity, config);
    }

    private static Intent createImageSelectorIntentForAvatar(Activity activity) {
        ImageSelectConfig config = ImageSelectConfig.newBuilder()
                .mode(101)
                .setShowCamera(true)
                .setMaxCount(1).build();
        return ImageActivity.getIntent(activity, config);
    }
}
