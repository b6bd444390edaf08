/*
 * Gson type token that captures the generic type List<Province>, so JSON can be parsed into a
 * province list.
 */
package com.zensalio.drug.ui.setting;

import cn.qqtheme.framework.entity.Province;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ProvinceListTypeToken extends TypeToken<List<Province>> {
	final PersonalInformationFragment fragment;

	ProvinceListTypeToken(PersonalInformationFragment fragment) {
		this.fragment = fragment;
	}
}
