/*
 * Receives the loaded province list and, if the fragment's cityPickerPending flag is set, opens
 * the city picker. The list itself is not used here.
 */
package com.zensalio.drug.ui.setting;

import cn.qqtheme.framework.entity.Province;

import com.rx.transformer.SimpleSubscriber;

import java.util.List;

class ProvinceListSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;

	ProvinceListSubscriber(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Object provinces) {
		applyProvinces((List<Province>) provinces);
	}

	public void applyProvinces(List<Province> list) {
		if (fragment.cityPickerPending) {
			fragment.showCityPicker();
		}
	}
}
