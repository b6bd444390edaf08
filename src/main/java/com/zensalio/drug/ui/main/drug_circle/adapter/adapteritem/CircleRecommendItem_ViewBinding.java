/*
 * Looks up the recommendation holder's three views by id in the given root: the row container, the
 * exchange link and the "more" link. unbind nulls all three and detaches the holder, and it may
 * run only once.
 */
package com.zensalio.drug.ui.main.drug_circle.adapter.adapteritem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.linear.LinearLayoutWrapper;
import com.zensalio.drug.R;

public class CircleRecommendItem_ViewBinding implements Unbinder {
    private CircleRecommendItem target;

    @UiThread
    public CircleRecommendItem_ViewBinding(CircleRecommendItem target, View source) {
        this.target = target;

        // Lookups run in this order, and a missing or wrongly typed view throws at once, so later
        // fields stay unset.
        target.mRecommentLinearLayout = Utils.findRequiredViewAsType(source, R.id.recomment_linear_layout, "field 'mRecommentLinearLayout'", LinearLayoutWrapper.class);
        target.mExchangeRecommend = Utils.findRequiredViewAsType(source, R.id.exchange_recommend, "field 'mExchangeRecommend'", TextView.class);
        target.mRecommendMore = Utils.findRequiredViewAsType(source, R.id.recommend_more, "field 'mRecommendMore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleRecommendItem target = this.target;
        // Guards against a second unbind: once target is nulled, any further call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecommentLinearLayout = null;
        target.mExchangeRecommend = null;
        target.mRecommendMore = null;
    }
}
