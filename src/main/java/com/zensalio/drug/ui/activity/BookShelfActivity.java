package com.zensalio.drug.ui.activity;

import android.os.Bundle;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.fragment.SyncListGridFragment;

/**
 * The book shelf: the shelf's grid (SyncListGridFragment), given the intent's extras (a "book" to
 * download and open with "autoDownload" and "autoOpen").
 */
public class BookShelfActivity extends CenterTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SyncListGridFragment fragment = new SyncListGridFragment();
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }
}
