/*
 * Hosts the personal-information screen inside the signed-in activity base: attach() places a
 * single PersonalInformationFragment into fragment_container, and initAppbar shows the bound
 * title. It opts into the event bus so that a StartupEventPoster arriving while no user is held by
 * UserManager sends the user back to MainActivity.
 */
package com.zensalio.drug.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import butterknife.BindString;

import com.android.common.util.ActivityLauncher;
import com.android.customviews.widget.AppBar;
import com.base.BaseEnsureLoginActivity;
import com.zensalio.drug.R;
import com.zensalio.drug.event.StartupEventPoster;
import com.zensalio.drug.manager.UserManager;
import com.zensalio.drug.ui.main.MainActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalInformationActivity extends BaseEnsureLoginActivity {

    /**
     * Kept across attach() calls, so a repeated attach reuses the same fragment instance instead
     * of building a new one.
     */
    private Fragment fragment;

    @BindString(R.string.setting_info)
    String mTitle;

    @Override
    protected void initIntent() {

    }

    @Override
    protected void initAppbar(AppBar appbar) {
        appbar.setCenterText(mTitle);
    }

    @Override
    protected void attach() {
        if (fragment == null) {
            this.fragment = PersonalInformationFragment.newInstance();
        }
        // replace() removes whatever sits in the container first; commitAllowingStateLoss lets the
        // commit run even after state was saved, but the change may then not be restored with that
        // state.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    /**
     * Needs only a caller activity; the screen takes no extras, which matches the empty
     * initIntent().
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, PersonalInformationActivity.class));
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base class to register this activity with the event bus, which
        // is what allows onEvent below to be called.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StartupEventPoster event) {
        // no logged-in user any more: return to the main screen
        if (UserManager.getInstance().getUser() == null) {
            // Checked on each StartupEventPoster; while a user is still present the event is
            // ignored.
            ActivityLauncher.launch(PersonalInformationActivity.this, MainActivity.class);
        }
    }

}
