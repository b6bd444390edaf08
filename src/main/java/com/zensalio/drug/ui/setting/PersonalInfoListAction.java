package com.zensalio.drug.ui.setting;

import java.util.List;

import rx.functions.Action1;

/**
 * Rx action that hands a loaded province list to the fragment.
 */
final class PersonalInfoListAction implements Action1 {
	private final PersonalInformationFragment fragment;

	private PersonalInfoListAction(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1 create(PersonalInformationFragment fragment) {
		return new PersonalInfoListAction(fragment);
	}

	@Override
	public void call(Object list) {
		// The raw input is cast to List; its element type is not checked here.
		PersonalInformationFragment.applyProvinces(fragment, (List) list);
	}
}
