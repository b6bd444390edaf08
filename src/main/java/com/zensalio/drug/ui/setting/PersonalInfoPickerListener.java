package com.zensalio.drug.ui.setting;

/**
 * Picker callback that passes the captured value, the picked index and the picked item to the
 * fragment.
 */
final class PersonalInfoPickerListener implements cn.qqtheme.framework.picker.y_2.a_2 {
	private final PersonalInformationFragment fragment;
	private final String value;

	private PersonalInfoPickerListener(PersonalInformationFragment fragment, String value) {
		this.fragment = fragment;
		this.value = value;
	}

	public static cn.qqtheme.framework.picker.y_2.a_2 create(PersonalInformationFragment fragment, String value) {
		return new PersonalInfoPickerListener(fragment, value);
	}

	@Override
	public void a(int index, Object item) {
		// The picked item must be a String, or the cast throws.
		PersonalInformationFragment.applyPickerValue(fragment, value, index, (String) item);
	}
}
