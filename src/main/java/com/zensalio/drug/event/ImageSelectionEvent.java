/*
 * Coded image event holding a selected image and a list of Image entries, both set after
 * construction. setSelection stores the list, then the image, and returns this so it can be
 * chained after new.
 */
package com.zensalio.drug.event;

import com.android.imageselecter.entity.Image;

import java.util.ArrayList;

public class ImageSelectionEvent extends CodedEvent implements ImageEventFrom {

    /**
     * Both stay null until a setter runs.
     */
    private Image image;
    private ArrayList<Image> images;

    public ImageSelectionEvent(int code) {
        super(code);
    }

    public ImageSelectionEvent setSelection(Image image, ArrayList<Image> folders) {
        setImages(folders);
        setImage(image);
        return this;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public void setImages(ArrayList<Image> folders) {
        this.images = folders;
    }

    public Image getImage() {
        return image;
    }

    public ArrayList<Image> getImages() {
        return images;
    }

}
