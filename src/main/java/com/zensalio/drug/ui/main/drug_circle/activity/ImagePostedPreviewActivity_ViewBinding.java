/*
 * Binds the pager and page counter into ImagePostedPreviewActivity, wires the save button's click
 * listener, and undoes both on unbind.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.drug.R;

public class ImagePostedPreviewActivity_ViewBinding implements Unbinder {
    private ImagePostedPreviewActivity target;

    /**
     * Kept here because the activity has no field for the save button, yet unbind must clear its
     * listener.
     */
    private View saveButton;

    @UiThread
    public ImagePostedPreviewActivity_ViewBinding(ImagePostedPreviewActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImagePostedPreviewActivity_ViewBinding(ImagePostedPreviewActivity target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFixed.class);
        target.mPageCount = Utils.findRequiredViewAsType(source, R.id.page_count, "field 'mPageCount'", TextView.class);
        saveButton = Utils.findRequiredView(source, R.id.save_image, "method 'onViewClicked'");
        // The listener gets both the binding and the activity; the lookup's error text names
        // onViewClicked as the method this button serves.
        saveButton.setOnClickListener(new PreviewViewClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ImagePostedPreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.mPageCount = null;

        // Removing the listener drops the button's reference to the binding and activity; a second
        // unbind throws before reaching here.
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
