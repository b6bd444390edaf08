/*
 * Two page counters, total and current, both starting at 0, filled from JSON by
 * getPagerInfoFromJson through JsonParserUtil.fromJson.
 */
package com.zensalio.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;

public class PagerModel implements Serializable {
	public int total = 0;
	public int current = 0;

	public static PagerModel getPagerInfoFromJson(String json) {
		return JsonParserUtil.fromJson(json, PagerModel.class);
	}

}
