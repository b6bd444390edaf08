package com.zensalio.drug.ui.activity;

import android.os.Bundle;

import com.zensalio.drug.R;
import com.zensalio.drug.ui.fragment.BookDetailFragment;
import com.zensalio.drug.wxapi.WXALPayEntryActivity;

/**
 * A book's detail (BookDetailFragment, given the intent's "book"); as a pay entry it takes the
 * answers of the bean recharges started from there.
 */
public class BookDetailActivity extends WXALPayEntryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BookDetailFragment fragment = new BookDetailFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }
}
