/*
 * Serializable drug record with many string fields, several in English and Chinese variants, plus
 * a few numeric counters. getModelFromJson takes one JSON object, unwraps it when it sits under a
 * "node" key, and hands its text to JsonParserUtil.fromJson. getModelsFromJsonArray runs that over
 * each array element in order. Most string fields start as empty strings, while smilesNow has no
 * start value.
 */
package com.zensalio.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrugModel implements Serializable {
    private static final long serialVersionUID = -994172020061913825L;
    public int phonesuppliers;
    public String nid = "";
    public String title = "";
    public String titleCn = "";
    public String brand = "";// brand
    public String smiles = "";// smiles
    public String smilesNow ;
    public String profile = "";
    public String logo = "";
    public String favorite = "";
    public String drugType = "";
    public String researchType = "";
    /**
     * Boxed integer starting at 5, while the other two boxed counters start at 0.
     */
    public Integer higheststatusId = 5;
    public String higheststatusName = "";
    public String basicDescription = "";
    public String indicationTag = "";
    public String indication = "";
    public String targets = "";// targets
    public String researchCode = "";
    /**
     * Counter kept as text, starting at "0".
     */
    public String flagcounter = "0";
    public String approvedYearAll = "";
    public String approvedYear = "";
    public String patentExpirationDate = "";
    public String patentExpirationDateCN = "";
    public String dosageFormCn = "";
    public String approvedCountry = "";
    public String routinDosage = "";// routinDosage
    public String routinDosageCn = "";// routinDosage CN
    public String dosageForm = "";
    public String patentType = "";
    public String strength = "";
    public String dosageRoute = "";
    public String globalSales = "";
    public String approvedCountryCn = "";
    public String dosageRouteCn = "";
    public String orphanDrug = "";
    public String pediatricDrug = "";
    public String basicDescriptionCn = "";
    public String indicationTagCn = "";
    public String source = "";
    public String casNo = "";
    public Integer phoneimpurity = 0;
    public Integer phoneroute = 0;


    /**
     * Returns null when a JSONException is raised, for example when "node" exists but is not an
     * object. Such errors are printed, not thrown.
     */
    public static DrugModel getModelFromJson(JSONObject json) {
        DrugModel model = null;
        try {
            // Unwrapping is optional: {"node":{"nid":"7"}} and {"nid":"7"} both reach the mapper
            // as {"nid":"7"}.
            if (json.has("node")) {
                json = json.getJSONObject("node");
            }

            model = JsonParserUtil.fromJson(json.toString(), DrugModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * The returned list is never null. Each element goes through getModelFromJson, so a null
     * result is added as is. If reading element i throws, the loop stops and only elements 0 to
     * i-1 are returned.
     */
    public static ArrayList<DrugModel> getModelsFromJsonArray(JSONArray jsonArray) {
        ArrayList<DrugModel> drugItemLists = new ArrayList<DrugModel>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                DrugModel drugItem = getModelFromJson(jsonArray.getJSONObject(i));
                drugItemLists.add(drugItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return drugItemLists;
    }

    @Override
    public String toString() {
        // Prints only part of the fields: titleCn, indication, researchType and most Chinese
        // variants, among others, are left out.
        return "DrugModel [nid=" + nid + ", title=" + title + ", brand=" + brand + ", smiles=" + smiles + ", profile=" + profile + ", logo=" + logo + ", favorite=" + favorite
                + ", globalSales=" + globalSales + ", approvedYear=" + approvedYear + ", approvedCountry=" + approvedCountry + ", dosageForm=" + dosageForm + ", dosageRoute=" + dosageRoute
                + ", routinDosage=" + routinDosage + ", strength=" + strength + ", patentType=" + patentType + ", patentExpirationDate=" + patentExpirationDate + ", patentExpirationDateCN="
                + patentExpirationDateCN + ", flagcounter=" + flagcounter + ", orphanDrug=" + orphanDrug + ", pediatricDrug=" + pediatricDrug + ", drugType=" + drugType + ", approvedYearAll="
                + approvedYearAll + ", source = " + source + "，casNo = " + casNo + "]";
    }


}
