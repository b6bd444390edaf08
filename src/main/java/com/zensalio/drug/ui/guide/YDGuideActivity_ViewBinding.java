/*
 * Fills the guide activity's mVp field from R.id.guide_vp and clears it on unbind. The
 * single-argument constructor searches the window's decor view, and findRequiredViewAsType fails
 * if the view is missing or of another type.
 */
package com.zensalio.drug.ui.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.viewpager.ViewPagerFixed;
import com.zensalio.drug.R;

public class YDGuideActivity_ViewBinding implements Unbinder {
    private YDGuideActivity target;

    @UiThread
    public YDGuideActivity_ViewBinding(YDGuideActivity yDGuideActivity) {
        this(yDGuideActivity, yDGuideActivity.getWindow().getDecorView());
    }

    @UiThread
    public YDGuideActivity_ViewBinding(YDGuideActivity target, View view) {
        this.target = target;
        target.mVp = Utils.findRequiredViewAsType(view, R.id.guide_vp, "field 'mVp'", ViewPagerFixed.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YDGuideActivity yDGuideActivity = this.target;
        if (yDGuideActivity == null) {
            // The first unbind sets target to null, so a second call reaches this throw.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        yDGuideActivity.mVp = null;
    }
}
