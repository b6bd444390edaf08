// Stand-in for the hl book-component library (not served): a component whose content is a list of image paths.
package com.hl.android.model;

import java.util.ArrayList;

public class ImageListSource extends ComponentModel {
    private final ArrayList<String> imagePaths = new ArrayList<>();

    public ArrayList<String> getImagePaths() {
        return imagePaths;
    }
}
