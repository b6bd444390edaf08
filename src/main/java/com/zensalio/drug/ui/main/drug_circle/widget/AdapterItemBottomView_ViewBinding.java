/*
 * Fills the view fields of an AdapterItemBottomView by looking each id up in a source view, and
 * clears them again on unbind. With the one-argument constructor the target is its own search
 * root.
 */
package com.zensalio.drug.ui.main.drug_circle.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class AdapterItemBottomView_ViewBinding implements Unbinder {
    private AdapterItemBottomView target;

    @UiThread
    public AdapterItemBottomView_ViewBinding(AdapterItemBottomView target) {
        this(target, target);
    }

    @UiThread
    public AdapterItemBottomView_ViewBinding(AdapterItemBottomView target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field name in its message, if the id is absent from
        // the source tree or the view found is of another class.
        target.mCircleDetailReportDelete = Utils.findRequiredViewAsType(source, R.id.circle_detail_report_delete, "field 'mCircleDetailReportDelete'", TextView.class);
        target.mLlReportDelete = Utils.findRequiredViewAsType(source, R.id.ll_report_delete, "field 'mLlReportDelete'", LinearLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'mIvComment'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterItemBottomView target = this.target;
        // A second unbind throws, since the first one clears target; after unbinding, the bar's
        // view fields are null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCircleDetailReportDelete = null;
        target.mLlReportDelete = null;
        target.mTvTime = null;
        target.mIvComment = null;
    }
}
