package com.zensalio.drug.ui.setting;

import android.content.res.AssetManager;

import rx.functions.Func1;

/**
 * Rx mapper that turns an AssetManager into the province data read by the fragment.
 */
final class PersonalInfoAssetMapper implements Func1 {
	private final PersonalInformationFragment fragment;

	private PersonalInfoAssetMapper(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	public static Func1 create(PersonalInformationFragment fragment) {
		return new PersonalInfoAssetMapper(fragment);
	}

	@Override
	public Object call(Object assetManager) {
		// The input must be an AssetManager, or the cast throws.
		return PersonalInformationFragment.readProvinces(fragment, (AssetManager) assetManager);
	}
}
