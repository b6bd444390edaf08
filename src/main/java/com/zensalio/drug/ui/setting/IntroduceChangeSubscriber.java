/*
 * Starts the introduction-editing screen for every emitted item, passing the fragment itself and
 * its current introduction field.
 */
package com.zensalio.drug.ui.setting;

import com.rx.transformer.SimpleSubscriber;
import com.zensalio.drug.user.change.YDChangeUserIntroduceActivity;

class IntroduceChangeSubscriber extends SimpleSubscriber {
	final PersonalInformationFragment fragment;

	IntroduceChangeSubscriber(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNext(Object click) {
		onIntroduceClick((Void) click);
	}

	public void onIntroduceClick(Void aVoid) {
		YDChangeUserIntroduceActivity.start(fragment, fragment.introduction);
	}
}
