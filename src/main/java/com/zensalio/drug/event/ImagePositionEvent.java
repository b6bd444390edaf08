/*
 * Coded image event with a position, one image and an image list, all changeable after
 * construction. setSelection sets the list and then the image and returns this, so it can be
 * chained after new. The SOURCE constants come from ImageEventFrom.
 */
package com.zensalio.drug.event;

import com.android.imageselecter.entity.Image;

import java.util.ArrayList;

public class ImagePositionEvent extends CodedEvent implements ImageEventFrom {

    /**
     * Stays 0 until setPosition is called.
     */
    private int position;
    private Image image;
    private ArrayList<Image> images;


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ImagePositionEvent(int code) {
        super(code);
    }

    public ImagePositionEvent setSelection(Image image, ArrayList<Image> images) {
        setImages(images);
        setImage(image);
        return this;
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    public ArrayList<Image> getImages() {
        return images;
    }
}
