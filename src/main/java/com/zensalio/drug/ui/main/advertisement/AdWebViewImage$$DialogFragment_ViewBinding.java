/*
 * Binder for the ad dialog. The constructor finds the required btn_close TimeButton and loads the
 * two countdown strings from the view's resources into the fragment; unbind clears the button.
 */
package com.zensalio.drug.ui.main.advertisement;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.customviews.button.TimeButton;
import com.zensalio.drug.R;

public class AdWebViewImage$$DialogFragment_ViewBinding implements Unbinder {
    private AdWebViewImage$$DialogFragment target;

    @UiThread
    public AdWebViewImage$$DialogFragment_ViewBinding(AdWebViewImage$$DialogFragment target, View source) {
        this.target = target;

        target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", TimeButton.class);

        Resources res = source.getContext().getResources();
        target.mBefore = res.getString(R.string.splash_time_before);
        target.mEnd = res.getString(R.string.splash_time_end);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdWebViewImage$$DialogFragment target = this.target;
        // Unbinding a second time throws, because the first call sets target to null. The two
        // strings are not views and stay set.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnClose = null;
    }
}
