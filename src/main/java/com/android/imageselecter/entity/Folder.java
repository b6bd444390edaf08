package com.android.imageselecter.entity;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A folder of pictures: its name, path, cover picture and pictures. Two folders are equal when
 * their paths are.
 */
public class Folder {

    public String name;
    public String path;
    public Image cover;
    public ArrayList<Image> images = new ArrayList<>();

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public void addImage(Image image) {
        images.add(image);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Folder)) {
            return false;
        }
        return TextUtils.equals(path, ((Folder) o).path);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.hashCode();
    }
}
