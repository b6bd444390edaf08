package com.zensalio.drug.ui.activity;

import android.os.Bundle;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.fragment.BookExchangeRecordFragment;

/**
 * The book exchange records of the logged-in user (BookExchangeRecordFragment), opened from the
 * side menu.
 */
public class BookExchangeRecordActivity extends CenterTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new BookExchangeRecordFragment()).commitAllowingStateLoss();
    }
}
