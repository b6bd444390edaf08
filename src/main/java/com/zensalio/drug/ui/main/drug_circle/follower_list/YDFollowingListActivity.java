/*
 * Entry screen for the following/fans list. start puts the label's ordinal and the user id into
 * the intent. onCreate checks both, then reuses the fragment already in the container or adds a
 * new one. It then builds a presenter for that fragment and loads the list for the given user and
 * label.
 */
package com.zensalio.drug.ui.main.drug_circle.follower_list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.android.common.util.ActivityLauncher;
import com.base.BaseActivity;
import com.jakewharton.rxbinding.internal.Preconditions;
import com.zensalio.drug.R;

public class YDFollowingListActivity extends BaseActivity {

    public static final String PAGE_NAME = "药圈-关注列表";

    private static final String KEY_LABEL = "label";
    public static final String KEY_USER_ID = "userId";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        // get fragment label
        final int ordinal = getIntent().getIntExtra(KEY_LABEL, -1);
        // The ordinal must index into the label values, and a missing extra gives -1, which
        // throws; with two labels, only 0 and 1 pass.
        if (ordinal < 0 || ordinal >= FollowingListLabel.values().length) {
            throw new IllegalArgumentException("Must put the correct label index in the Intent");
        }
        FollowingListLabel label = FollowingListLabel.values()[ordinal];
        String userId = Preconditions.checkNotNull(getIntent().getStringExtra(KEY_USER_ID), KEY_USER_ID + " == null");

        FollowingListFragment fragment = (FollowingListFragment)
                getSupportFragmentManager().findFragmentById(R.id.container);

        if (fragment == null) {
            fragment = FollowingListFragment.newInstance();
            ActivityLauncher.addFragmentToActivity(
                    getSupportFragmentManager(),
                    fragment, R.id.container);
        }
        // A new presenter is built on every onCreate, including after recreation when the fragment
        // is reused, and its constructor attaches it to the fragment.
        FollowingListPresenter presenter = new FollowingListPresenter(fragment);
        presenter.loadList(userId, label);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only onCreate reads the extras, so later getIntent calls see the new intent but the list
        // is not reloaded here.
        setIntent(intent);
    }

    public static void start(@NonNull Activity activity, FollowingListLabel label, String userId) {
        Preconditions.checkNotNull(activity, "activity == null");
        Preconditions.checkNotNull(userId, KEY_USER_ID + " == null");
        Intent starter = new Intent(activity, YDFollowingListActivity.class);
        starter.putExtra(KEY_LABEL, label.ordinal());
        starter.putExtra(KEY_USER_ID, userId);
        activity.startActivity(starter);
    }

    @Override
    public String getFriendlyPageName() {
        return PAGE_NAME;
    }
}
