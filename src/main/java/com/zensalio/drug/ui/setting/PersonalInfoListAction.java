/*
 * RxJava action that receives the loaded province list and hands it, with the captured fragment,
 * to the static PersonalInformationFragment.applyProvinces. Instances come from the static
 * factory.
 */
package com.zensalio.drug.ui.setting;

import cn.qqtheme.framework.entity.Province;

import java.util.List;

import rx.functions.Action1;

final class PersonalInfoListAction implements Action1<List<Province>> {
	private final PersonalInformationFragment fragment;

	private PersonalInfoListAction(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}

	public static Action1<List<Province>> create(PersonalInformationFragment fragment) {
		return new PersonalInfoListAction(fragment);
	}

	@Override
	public void call(List<Province> list) {
		PersonalInformationFragment.applyProvinces(fragment, list);
	}
}
