/*
 * Reads JSON text whose top-level object holds a "nodes" array and a "pager" object. parseDrugItem
 * turns the array into DrugModel entries through DrugModel.getModelsFromJsonArray. parsePagerInfo
 * re-serialises the pager object for PagerModel.getPagerInfoFromJson.
 */
package com.zensalio.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonParser {

	/**
	 * Returns null for null or empty input, and when a JSONException occurs, such as a missing
	 * "nodes" key.
	 */
	public static ArrayList<DrugModel> parseDrugItem(String json) {
		ArrayList<DrugModel> drugItemList = null;
		if (json != null && json.length() != 0) {
			JSONTokener jsonParser = new JSONTokener(json);
			try {
				JSONObject nodeObject = (JSONObject) jsonParser.nextValue();
				JSONArray nodes = nodeObject.getJSONArray("nodes");
				drugItemList = DrugModel.getModelsFromJsonArray(nodes);
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return drugItemList;
	}

	/**
	 * Same null result for empty input or a missing "pager" key.
	 */
	public static PagerModel parsePagerInfo(String json) {
		PagerModel pagerInfo = null;
		if (json != null && json.length() != 0) {
			JSONTokener jsonParser = new JSONTokener(json);
			try {
				JSONObject nodeObject = (JSONObject) jsonParser.nextValue();
				JSONObject nodes = nodeObject.getJSONObject("pager");
				pagerInfo = PagerModel.getPagerInfoFromJson(nodes.toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return pagerInfo;
	}
}
