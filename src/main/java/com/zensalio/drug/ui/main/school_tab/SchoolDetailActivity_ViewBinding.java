/*
 * Binds SchoolDetailActivity's six view fields to views found by id under a root view, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one accepts any root. If a view is missing or has the wrong type,
 * Utils.findRequiredViewAsType throws, and the quoted field name appears in the message.
 */
package com.zensalio.drug.ui.main.school_tab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.refresh.PtrCustomLayout;
import com.android.customviews.widget.AppBar;
import com.android.customviews.widget.BottomBar;
import com.zensalio.drug.R;

public class SchoolDetailActivity_ViewBinding implements Unbinder {
    private SchoolDetailActivity target;

    @UiThread
    public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target) {
        // Uses the activity window's decor view, so every view in the content layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolDetailActivity_ViewBinding(SchoolDetailActivity target, View source) {
        this.target = target;

        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'",
                LinearLayout.class);
        target.mDetailView = Utils.findRequiredViewAsType(source, R.id.detail_view, "field 'mDetailView'",
                RelativeLayout.class);
        target.mLoadMoreListViewPtrFrame = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_ptr_frame, "field 'mLoadMoreListViewPtrFrame'",
                PtrCustomLayout.class);
        target.mWebContainer = Utils.findRequiredViewAsType(source, R.id.webContainer, "field 'mWebContainer'",
                FrameLayout.class);
        target.mNavBarView = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mNavBarView'",
                AppBar.class);
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.botton_bar, "field 'mBottomBar'",
                BottomBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolDetailActivity target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // With these fields null, the activity's setContentVisibility returns early instead of
        // touching released views.
        target.mEmptyView = null;
        target.mDetailView = null;
        target.mLoadMoreListViewPtrFrame = null;
        target.mWebContainer = null;
        target.mNavBarView = null;
        target.mBottomBar = null;
    }
}
