/*
 * Binds the pager, checkbox, back button and preview text into ImageSelectedPreviewActivity by id,
 * and nulls them on unbind.
 */
package com.zensalio.drug.ui.main.drug_circle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.drug.R;

public class ImageSelectedPreviewActivity_ViewBinding implements Unbinder {
    private ImageSelectedPreviewActivity target;

    @UiThread
    public ImageSelectedPreviewActivity_ViewBinding(ImageSelectedPreviewActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageSelectedPreviewActivity_ViewBinding(ImageSelectedPreviewActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is of another class; the quoted text
        // names the field in that message.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPagerFixed.class);
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", ImageView.class);
        target.mBack = Utils.findRequiredViewAsType(source, R.id.back, "field 'mBack'", ImageView.class);
        target.mPreviewText = Utils.findRequiredViewAsType(source, R.id.preview_text, "field 'mPreviewText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSelectedPreviewActivity target = this.target;
        // A second unbind throws here because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from referring to these views after unbind.
        target.mViewpager = null;
        target.mCheckbox = null;
        target.mBack = null;
        target.mPreviewText = null;
    }
}
