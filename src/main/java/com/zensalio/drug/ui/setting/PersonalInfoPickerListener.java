/*
 * Single-item picker callback that keeps a string value fixed at creation. On each pick, it passes
 * that value with the picked index and item to PersonalInformationFragment.applyPickerValue.
 */
package com.zensalio.drug.ui.setting;

import cn.qqtheme.framework.picker.SinglePicker;

final class PersonalInfoPickerListener implements SinglePicker.OnItemPickListener<String> {
	private final PersonalInformationFragment fragment;
	private final String value;

	private PersonalInfoPickerListener(PersonalInformationFragment fragment, String value) {
		this.fragment = fragment;
		this.value = value;
	}

	public static SinglePicker.OnItemPickListener<String> create(PersonalInformationFragment fragment, String value) {
		return new PersonalInfoPickerListener(fragment, value);
	}

	@Override
	public void onItemPicked(int index, String item) {
		PersonalInformationFragment.applyPickerValue(fragment, value, index, item);
	}
}
