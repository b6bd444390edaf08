/*
 * Each emitted item makes the fragment show its city picker; the refresh method does nothing else.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class PersonalInfoUpdateSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;

	PersonalInfoUpdateSubscriber(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Object click) {
		refresh((Void) click);
	}

	public void refresh(Void aVoid) {
		fragment.showCityPicker();
	}
}
