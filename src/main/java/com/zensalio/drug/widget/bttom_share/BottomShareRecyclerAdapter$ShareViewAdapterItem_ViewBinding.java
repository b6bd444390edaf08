/*
 * Binds and clears the two child views of a share grid cell. The constructor looks up the image
 * and text views by id inside the inflated cell and stores them on the target holder. unbind drops
 * both fields and its own reference to the holder, so it can be called only once per binding.
 */
package com.zensalio.drug.widget.bttom_share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class BottomShareRecyclerAdapter$ShareViewAdapterItem_ViewBinding implements Unbinder {
    private BottomShareRecyclerAdapter.ShareViewAdapterItem target;

    @UiThread
    public BottomShareRecyclerAdapter$ShareViewAdapterItem_ViewBinding(BottomShareRecyclerAdapter.ShareViewAdapterItem target, View source) {
        this.target = target;
        // findRequiredViewAsType fails at bind time if the cell layout has no view with this id or
        // the view is not of the given type.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomShareRecyclerAdapter.ShareViewAdapterItem target = this.target;
        // A second unbind call lands here and throws, because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImage = null;
        target.mText = null;
    }
}
