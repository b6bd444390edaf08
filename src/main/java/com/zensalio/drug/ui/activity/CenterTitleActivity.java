package com.zensalio.drug.ui.activity;

import android.os.Bundle;

import com.zensalio.drug.R;

/**
 * A screen of a title bar over one fragment container (fragment_container); {@code bundle} holds
 * the intent's extras and is handed on to the fragment the screen shows.
 */
public class CenterTitleActivity extends BaseActivity {

    protected Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center_title_activity);
        Bundle extras = getIntent().getExtras();
        bundle = extras != null ? extras : new Bundle();
    }
}
