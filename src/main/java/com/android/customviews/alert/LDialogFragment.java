/*
 * Base dialog fragment that builds its content view once through the createContentView hook and
 * returns that same view on later onCreateView calls. Subclasses override the hook; when it
 * returns null, the view from DialogFragment's own onCreateView is used instead.
 */
package com.android.customviews.alert;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class LDialogFragment extends DialogFragment {
    public View contentView;

    public LDialogFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (contentView == null) {
            contentView = createContentView(inflater, container, savedInstanceState);
        }

        if (contentView != null) {

            // A cached view still attached to an earlier parent is detached by clearing that
            // parent's children, so it can be returned and attached again.
            ViewGroup parent = (ViewGroup) contentView.getParent();
            if (parent != null) {
                parent.removeAllViews();

            }

        } else {
            contentView = super.onCreateView(inflater, container, savedInstanceState);
        }

        return contentView;
    }

    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }
}
