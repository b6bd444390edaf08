/*
 * RxJava mapping step that turns an AssetManager into a province list by delegating to
 * PersonalInformationFragment.readProvinces. The fragment is captured so the static helper can use
 * it.
 */
package com.zensalio.drug.ui.setting;

import android.content.res.AssetManager;

import cn.qqtheme.framework.entity.Province;

import java.util.List;

import rx.functions.Func1;

final class PersonalInfoAssetMapper implements Func1<AssetManager, List<Province>> {
	private final PersonalInformationFragment fragment;

	private PersonalInfoAssetMapper(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	public static Func1<AssetManager, List<Province>> create(PersonalInformationFragment fragment) {
		return new PersonalInfoAssetMapper(fragment);
	}

	@Override
	public List<Province> call(AssetManager assetManager) {
		return PersonalInformationFragment.readProvinces(fragment, assetManager);
	}
}
