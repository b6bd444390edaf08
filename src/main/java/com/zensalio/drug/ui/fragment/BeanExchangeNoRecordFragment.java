/*
 * Shows the empty state of an exchange-record screen, choosing its title and buy button from an
 * int passed in the arguments under "EXCHANGETYPE". The int is read in onCreate and used in
 * onViewCreated, so arguments must be set before the fragment is created. When the type is 31, the
 * buy button is shown and its click calls BookUtil.launch with the host context.
 */
package com.zensalio.drug.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zensalio.drug.R;
import com.zensalio.drug.util.BookUtil;

import com.android.common.util.ResourceUtil;

public class BeanExchangeNoRecordFragment extends BaseFragment implements
		View.OnClickListener {
	private Button buyButton;
	private TextView titleView;
	private int exchangeType;

	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing key reads as 0, which takes the order-record branch in onViewCreated.
		exchangeType = getArguments().getInt("EXCHANGETYPE");
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_beanexchange_norecord,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		buyButton = (Button) view.findViewById(R.id.btn_buy);
		titleView = (TextView) view.findViewById(R.id.tv_title);
		// BeanExchangeRecordFragment passes 31, so that empty screen gets the buy button and the
		// no-exchange title. Any other value hides the button.
		if(exchangeType == 31){
			buyButton.setVisibility(View.VISIBLE);
			buyButton.setOnClickListener(this);
			titleView.setText(ResourceUtil.getString(R.string.no_exchange_record));
		}else{
			titleView.setText(ResourceUtil.getString(R.string.order_record_no));
			buyButton.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		// This fragment is registered only on the buy button, so every click here comes from it.
		BookUtil.launch(context);
	}

}
