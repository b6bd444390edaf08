/*
 * Binds YDFriendsListActivity's fields: the one-argument constructor uses the window's decor view
 * as the root, and the two-argument one finds ten views by id and resolves three colors.
 * findRequiredView and findRequiredViewAsType throw if an id is missing or the view has the wrong
 * type, so the layout must be set before binding. unbind nulls the view fields, leaves the color
 * ints as they are, and may run only once.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.zensalio.drug.R;

public class YDFriendsListActivity_ViewBinding implements Unbinder {
    private YDFriendsListActivity target;

    @UiThread
    public YDFriendsListActivity_ViewBinding(YDFriendsListActivity target) {
        // The decor view is the window's root, so it contains every view placed through
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YDFriendsListActivity_ViewBinding(YDFriendsListActivity target, View source) {
        this.target = target;

        target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'mEditText'", EditText.class);
        target.mFocusView = Utils.findRequiredViewAsType(source, R.id.focus_view, "field 'mFocusView'", EditText.class);
        target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
        target.mSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'mSearch'", RelativeLayout.class);
        // mShadow is a plain View, so no type cast is needed.
        target.mShadow = Utils.findRequiredView(source, R.id.shadow, "field 'mShadow'");
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSideBar = Utils.findRequiredViewAsType(source, R.id.sideBar, "field 'mSideBar'", QuickSideBarView.class);
        target.mLlNoFriend = Utils.findRequiredViewAsType(source, R.id.ll_no_friend, "field 'mLlNoFriend'", LinearLayout.class);
        target.mSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'mSuggest'", TextView.class);

        // Colors come from the source view's context; ContextCompat chooses the getColor call that
        // suits the device's API level.
        Context context = source.getContext();
        target.mWhite = ContextCompat.getColor(context, R.color.white);
        target.mBlack = ContextCompat.getColor(context, R.color.black);
        target.mBlue = ContextCompat.getColor(context, R.color.main_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        YDFriendsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference before nulling the fields makes a repeat call hit the exception
        // above.
        this.target = null;

        target.mAppNavbar = null;
        target.mEditText = null;
        target.mFocusView = null;
        target.mCancel = null;
        target.mSearch = null;
        target.mShadow = null;
        target.mRecyclerView = null;
        target.mSideBar = null;
        target.mLlNoFriend = null;
        target.mSuggest = null;
    }
}
