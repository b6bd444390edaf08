package com.zensalio.drug.ui.setting;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Address picker callback that forwards the chosen province, city and county to the fragment as
 * they are.
 */
final class AddressPickListener implements cn.qqtheme.framework.picker.a_2.b_2 {
	private final PersonalInformationFragment fragment;

	private AddressPickListener(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The constructor is private, so instances come only from this factory.
	 */
	public static cn.qqtheme.framework.picker.a_2.b_2 create(PersonalInformationFragment fragment) {
		return new AddressPickListener(fragment);
	}

	@Override
	public void a(Province province, City city, County county) {
		PersonalInformationFragment.applyAddress(fragment, province, city, county);
	}
}
