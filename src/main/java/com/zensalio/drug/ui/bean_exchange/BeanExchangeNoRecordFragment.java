/*
 * Empty-state screen for the recharge and purchase record pages. newInstance stores the variant in
 * the fragment arguments, onCreate reads it back into type, and onViewCreated applies it. TYPE_BUY
 * shows the buy button, sends its clicks to PayUnableSubscriber and shows the no-exchange-record
 * title. Any other value hides the button and shows the empty order-record title.
 */
package com.zensalio.drug.ui.bean_exchange;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.android.common.util.UiThreadUtils;
import com.base.BaseFragment;
import com.zensalio.drug.R;
import com.zensalio.drug.util.ViewClickObservables;

public class BeanExchangeNoRecordFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the variant and onCreate reads it back.
     */
    private static final String ARG_TYPE_KEY = "t";
    public static final int TYPE_RECORD = 0;
    public static final int TYPE_BUY = 1;
    private int type;
    @BindView(R.id.btn_buy)
    Button mBtnBuy;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    public static BeanExchangeNoRecordFragment newInstance(int type) {
        Bundle args = new Bundle();
        BeanExchangeNoRecordFragment fragment = new BeanExchangeNoRecordFragment();
        args.putInt(ARG_TYPE_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from arguments relies on the fragment having been built with newInstance, so
        // that getArguments is not null.
        type = getArguments().getInt(ARG_TYPE_KEY);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only TYPE_BUY takes this branch; TYPE_RECORD or any other value falls through to the
        // else branch.
        if (type == TYPE_BUY) {
            mBtnBuy.setVisibility(View.VISIBLE);
            // The click subscription is made only in the TYPE_BUY variant, because the button is
            // hidden otherwise.
            ViewClickObservables.clicks(mBtnBuy)
                    .subscribe(new PayUnableSubscriber(this));
            mTvTitle.setText(UiThreadUtils.getString(R.string.no_exchange_record));
        } else {
            mTvTitle.setText(UiThreadUtils.getString(R.string.order_record_no));
            mBtnBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_beanexchange_norecord, container, false);
    }
}
