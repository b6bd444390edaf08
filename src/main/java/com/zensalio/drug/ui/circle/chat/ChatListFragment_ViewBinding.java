/*
 * Binds ChatListFragment's app bar, container and empty view fields by id from the inflated
 * layout, and sets them back to null on unbind.
 */
package com.zensalio.drug.ui.circle.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class ChatListFragment_ViewBinding implements Unbinder {
    private ChatListFragment target;

    @UiThread
    public ChatListFragment_ViewBinding(ChatListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is of another type, so a
        // layout mismatch fails here at bind time.
        target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppBar'", AppBar.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", FrameLayout.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatListFragment target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAppBar = null;
        target.mContainer = null;
        target.mEmptyView = null;
    }
}
