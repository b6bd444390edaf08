/*
 * Binder for AdImageFragment. The constructor finds the required image_cover view, stores it in
 * mImageCover and attaches the debounced click listener; unbind clears the field and removes the
 * listener.
 */
package com.zensalio.drug.ui.main.advertisement;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class AdImageFragment_ViewBinding implements Unbinder {
    private AdImageFragment target;

    private View clickView;

    @UiThread
    public AdImageFragment_ViewBinding(final AdImageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.image_cover, "field 'mImageCover' and method 'setClick'");
        target.mImageCover = Utils.castView(view, R.id.image_cover, "field 'mImageCover'", ImageView.class);
        this.clickView = view;
        view.setOnClickListener(new AdImageCoverClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        AdImageFragment target = this.target;
        // Unbinding a second time throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageCover = null;

        // Removing the listener drops the view's reference to the fragment before clickView is
        // released.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
