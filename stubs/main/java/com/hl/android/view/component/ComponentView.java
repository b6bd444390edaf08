// Stand-in for the hl book-component library (not served): a view that shows one component.
package com.hl.android.view.component;

import com.hl.android.model.ComponentModel;

import java.io.InputStream;

public interface ComponentView {
    ComponentModel getSource();

    void setSource(ComponentModel source);

    void loadImages();

    void setStream(InputStream is);

    void hideView();

    void showView();

    void releaseImage();
}
