/*
 * Dialog button listener that binds a chosen language string at creation. When the button is
 * pressed, it forwards that language, the dialog and the button index to
 * LanguageActivity.confirmLanguage.
 */
package com.zensalio.drug.ui.setting;

import android.content.DialogInterface;

final class LanguageSelectListener implements DialogInterface.OnClickListener {
	private final LanguageActivity activity;
	private final String language;

	private LanguageSelectListener(LanguageActivity activity, String language) {
		this.activity = activity;
		this.language = language;
	}

	public static DialogInterface.OnClickListener create(LanguageActivity activity, String language) {
		return new LanguageSelectListener(activity, language);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		LanguageActivity.confirmLanguage(activity, language, dialog, which);
	}
}
