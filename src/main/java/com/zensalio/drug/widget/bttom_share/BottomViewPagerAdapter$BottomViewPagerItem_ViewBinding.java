/*
 * Binds the grid list view inside one pager page to its holder's field, and clears that field
 * again on unbind. Looking up the view fails when the page layout lacks the id or the view is of
 * another type.
 */
package com.zensalio.drug.widget.bttom_share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class BottomViewPagerAdapter$BottomViewPagerItem_ViewBinding implements Unbinder {
    private BottomViewPagerAdapter.BottomViewPagerItem target;

    @UiThread
    public BottomViewPagerAdapter$BottomViewPagerItem_ViewBinding(BottomViewPagerAdapter.BottomViewPagerItem target, View source) {
        this.target = target;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", BottomShareRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BottomViewPagerAdapter.BottomViewPagerItem target = this.target;
        // Calling unbind twice throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRecyclerView = null;
    }
}
