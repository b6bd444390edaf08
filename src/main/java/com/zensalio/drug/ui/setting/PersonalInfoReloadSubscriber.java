/*
 * Each emitted item makes the fragment show its gender picker; the reload method does nothing
 * else.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;

class PersonalInfoReloadSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;

	PersonalInfoReloadSubscriber(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Object click) {
		reload((Void) click);
	}

	public void reload(Void aVoid) {
		fragment.showGenderPicker();
	}
}
