/*
 * Receives the server's reply to an address change. On success it shows the address captured at
 * construction in the fragment's city view and confirms with a toast; otherwise it toasts the
 * server message.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.api.model.ChangeUserInfoResult;

class CityUpdateSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;
	final String address;

	CityUpdateSubscriber(PersonalInformationFragment fragment, String address) {
		this.fragment = fragment;
		this.address = address;
	}

	@Override
	public void onNext(Object result) {
		handleAddressChange((ChangeUserInfoResult) result);
	}

	public void handleAddressChange(ChangeUserInfoResult result) {
		if (result.success) {
			fragment.mTvCity.setText(address);
			fragment.showToast("地址修改成功");
		} else {
			fragment.showToast(result.message);
		}
	}
}
