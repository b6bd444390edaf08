/*
 * Binds the settings activity's views and title string by looking them up in a source view, and
 * clears them again on unbind. The constructor fills each view field through Butterknife's
 * findRequiredViewAsType and loads the title from resources. Unbind may be called only once, after
 * which the view fields are null.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.widget.AppBar;
import com.zensalio.drug.R;

public class YDSettingActivity_ViewBinding implements Unbinder {
    private YDSettingActivity target;

    @UiThread
    public YDSettingActivity_ViewBinding(YDSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YDSettingActivity_ViewBinding(YDSettingActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has another
        // type; the quoted field name appears in that error message.
        target.mAppNavbar = Utils.findRequiredViewAsType(source, R.id.app_navbar, "field 'mAppNavbar'", AppBar.class);
        target.mTvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'mTvLanguage'", TextView.class);
        target.mRlLanguage = Utils.findRequiredViewAsType(source, R.id.rl_language, "field 'mRlLanguage'", RelativeLayout.class);
        target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'mTvClear'", TextView.class);
        target.mRlClear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'mRlClear'", RelativeLayout.class);
        target.mRlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'mRlScore'", RelativeLayout.class);
        target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
        target.mRlAbout = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'mRlAbout'", RelativeLayout.class);
        target.mRlPrivate = Utils.findRequiredViewAsType(source, R.id.rl_private, "field 'mRlPrivate'", RelativeLayout.class);
        target.mRlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'mRlInfo'", RelativeLayout.class);
        target.mRlSafe = Utils.findRequiredViewAsType(source, R.id.rl_safe, "field 'mRlSafe'", RelativeLayout.class);

        // The title string is resolved through the source view's context.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.mTitle = res.getString(R.string.activity_settings_nav_title_text);
    }

    @Override
    @CallSuper
    public void unbind() {
        YDSettingActivity target = this.target;
        // A second unbind finds target null and throws, so each binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; mTitle keeps its string.
        target.mAppNavbar = null;
        target.mTvLanguage = null;
        target.mRlLanguage = null;
        target.mTvClear = null;
        target.mRlClear = null;
        target.mRlScore = null;
        target.mTvVersion = null;
        target.mRlAbout = null;
        target.mRlPrivate = null;
        target.mRlInfo = null;
        target.mRlSafe = null;
    }
}
