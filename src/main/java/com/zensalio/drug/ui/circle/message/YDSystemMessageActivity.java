/*
 * Opens a screen that shows one URL in a CircleMessageFragment. start puts the URL in the intent,
 * and onCreate hands it to the fragment through newInstance. A missing or empty URL closes the
 * activity at once.
 */
package com.zensalio.drug.ui.circle.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.android.common.util.ActivityLauncher;
import com.base.BaseActivity;
import com.zensalio.drug.R;

public class YDSystemMessageActivity extends BaseActivity {
    public static final String KEY_URL = "url";

    public static void start(Activity activity, String url) {
        Intent intent = new Intent(activity, YDSystemMessageActivity.class);
        intent.putExtra(KEY_URL, url);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);
        String url = getIntent().getStringExtra(KEY_URL);
        if (TextUtils.isEmpty(url)) {
            // Returning after finish skips fragment setup, so the fragment never gets an empty URL
            // and never falls back to the index page here.
            finish();
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so a new one is added only when none is there. The restored fragment keeps the URL from
        // its original arguments.
        CircleMessageFragment fragment = (CircleMessageFragment) fragmentManager.findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = CircleMessageFragment.newInstance(url);
            ActivityLauncher.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        }
    }
}
