/*
 * Binds PersonalInformationActivity's title: after the parent binding handles the base activity,
 * it reads R.string.setting_info from the source view's resources into mTitle.
 */
package com.zensalio.drug.ui.setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.view.View;

import com.base.BaseEnsureLoginActivity_ViewBinding;
import com.zensalio.drug.R;

public class PersonalInformationActivity_ViewBinding extends BaseEnsureLoginActivity_ViewBinding {
    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
        super(target, source);

        Context context = source.getContext();
        Resources res = context.getResources();

        // Only a string resource is bound here, so no view lookup in this class can fail.
        target.mTitle = res.getString(R.string.setting_info);
    }
}
