/*
 * Adapts an address picker callback to the personal information fragment. The picker hands over
 * the chosen province, city and county, and this forwards all three to a static fragment method.
 */
package com.zensalio.drug.ui.setting;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

final class AddressPickListener implements AddressPicker.OnAddressPickListener {
	private final PersonalInformationFragment fragment;

	private AddressPickListener(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Static factory. The constructor is private, so instances come only from here.
	 */
	public static AddressPicker.OnAddressPickListener create(PersonalInformationFragment fragment) {
		return new AddressPickListener(fragment);
	}

	@Override
	public void onAddressPicked(Province province, City city, County county) {
		PersonalInformationFragment.applyAddress(fragment, province, city, county);
	}
}
