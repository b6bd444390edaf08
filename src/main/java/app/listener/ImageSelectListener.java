/*
 * Callbacks for tapping an image, toggling an image's checkbox with the current selection, or
 * tapping the camera entry.
 */
package app.listener;

import com.android.imageselecter.entity.Image;

import java.util.ArrayList;

public interface ImageSelectListener {
    void onImageClick(Image image);

    void onCheckBoxClick(ArrayList<Image> selectedImage, boolean isCheck, Image image);

    void onCameraClick();
}
