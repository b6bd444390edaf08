/*
 * Butter Knife binding for CircleContainerFragment. Its constructor finds eight title-bar views,
 * assigns them to the fragment's fields and attaches a CircleNewPostClickListener, built from this
 * binding and the fragment, to the new_post view. unbind can run only once; it nulls the fields,
 * removes that listener and drops the reference to the view.
 */
package com.zensalio.drug.ui.main.drug_circle.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zensalio.drug.R;

public class CircleContainerFragment_ViewBinding implements Unbinder {
    private CircleContainerFragment target;

    /**
     * The new_post view is held only so that unbind can remove its click listener; the other views
     * live solely in the fragment's fields.
     */
    private View newPostView;

    @UiThread
    public CircleContainerFragment_ViewBinding(final CircleContainerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing or of the wrong type, and the quoted
        // field name is used in that error message.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.mRightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'mRightText'", TextView.class);
        target.mRightImage = Utils.findRequiredViewAsType(source, R.id.right_image, "field 'mRightImage'", ImageView.class);
        target.mAlarm = Utils.findRequiredViewAsType(source, R.id.alarm, "field 'mAlarm'", ImageView.class);
        target.mAlarmContainer = Utils.findRequiredViewAsType(source, R.id.alarm_container, "field 'mAlarmContainer'", FrameLayout.class);
        target.mImages = Utils.findRequiredViewAsType(source, R.id.images, "field 'mImages'", LinearLayout.class);
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
        target.mLeftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'mLeftImage'", ImageView.class);
        // findRequiredView throws when new_post is absent from the layout, and the quoted method
        // name is used in that error message.
        View view = Utils.findRequiredView(source, R.id.new_post, "method 'newPost'");
        newPostView = view;
        view.setOnClickListener(new CircleNewPostClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CircleContainerFragment target = this.target;
        // target is nulled on the first unbind, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mRightText = null;
        target.mRightImage = null;
        target.mAlarm = null;
        target.mAlarmContainer = null;
        target.mImages = null;
        target.mTitleBar = null;
        target.mLeftImage = null;

        // The listener is removed before the reference is dropped, so the view no longer holds a
        // listener that refers to this binding and the fragment.
        newPostView.setOnClickListener(null);
        newPostView = null;
    }
}
