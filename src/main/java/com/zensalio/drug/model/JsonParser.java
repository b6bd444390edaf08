/*
 * Turns a response body into paging info or a drug list. Each method tokenizes the string, reads
 * the top-level object, pulls out one key and hands it to a parser on the model side.
 */
package com.zensalio.drug.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonParser {
	
	public static PagerModel parsePagerInfo(String jsonData){
		// Null or empty input returns null without tokenizing, so the caller gets the same null it
		// gets when parsing fails.
		if(jsonData == null || jsonData.length() == 0){
			return null;
		}
		
		JSONTokener jsonParser = new JSONTokener(jsonData);
		
		try {
			// The cast expects the top-level value to be a JSON object; a missing "pager" key
			// throws JSONException, which the catch below turns into a null return.
			JSONObject retData = (JSONObject) jsonParser.nextValue();
			JSONObject pagerObj = retData.getJSONObject("pager");
			// The pager object is written back out as text because getPagerInfoFromJson takes a
			// string.
			PagerModel pagerModel = PagerModel.getPagerInfoFromJson(pagerObj.toString());
			return pagerModel;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
	public static ArrayList<DrugModel> parseDrugItem(String jsonData){
		
		if(jsonData == null || jsonData.length() == 0){
			return null;
		}
		
		JSONTokener jsonParser = new JSONTokener(jsonData);
		
		try {
			JSONObject retData = (JSONObject) jsonParser.nextValue();
			JSONArray nodesArray = retData.getJSONArray("nodes");
			ArrayList<DrugModel> drugModels = DrugModel.getModelsFromJsonArray(nodesArray);
			return drugModels;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
