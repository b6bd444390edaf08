/*
 * Finds the five row views by id under the given root and stores them in FriendsListItem's fields;
 * findRequiredViewAsType throws if an id is missing or has the wrong type. unbind nulls those
 * fields and may run only once.
 */
package com.zensalio.drug.ui.main.drug_circle.friends_list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class FriendsListItem_ViewBinding implements Unbinder {
    private FriendsListItem target;

    @UiThread
    public FriendsListItem_ViewBinding(FriendsListItem target, View source) {
        this.target = target;

        target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
        target.mAction = Utils.findRequiredViewAsType(source, R.id.action, "field 'mAction'", TextView.class);
        target.mDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'mDate'", TextView.class);
        target.mFollow = Utils.findRequiredViewAsType(source, R.id.follow, "field 'mFollow'", TextView.class);
        target.mAvatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mAvatar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FriendsListItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail with the exception above.
        this.target = null;

        target.mName = null;
        target.mAction = null;
        target.mDate = null;
        target.mFollow = null;
        target.mAvatar = null;
    }
}
