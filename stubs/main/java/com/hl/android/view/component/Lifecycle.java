// Stand-in for the hl book-component library (not served): the page's lifecycle a component follows.
package com.hl.android.view.component;

public interface Lifecycle {
    void onStart();

    void onStop();

    void resume();

    void pause();
}
