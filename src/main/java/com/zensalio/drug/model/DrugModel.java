/*
 * Holds one drug record with names, classification, development status, approval, patent, dosage
 * and sales details, plus flags for suppliers, impurities, route maps and free samples.
 * getModelFromJson turns a JSON object into an instance through JsonParserUtil, unwrapping a
 * nested node object when one is present. getModelsFromJsonArray applies it to each array element,
 * and toString builds a one-line summary of a subset of fields for logging.
 */
package com.zensalio.drug.model;

import com.zensalio.util.JsonParserUtil;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新药动态Model
 */
public class DrugModel implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable across builds as long as the
	 * fields stay compatible.
	 */
	private static final long serialVersionUID = -994172020061913825L;
	public String nid = ""; // id
	public String title = ""; // 药品名称
	public String titleCn = ""; // 中文名称
	public String brand = "";
	public String smiles = ""; // SMILES
	public String profile = ""; // 简介
	public String logo = ""; // 药物logo
	public String favorite = ""; // 是否收藏
	public String drugType = ""; // 药名类型
	public String researchType = ""; // 研究类型
	/**
	 * Boxed Integer that starts at 5 for a new instance, unlike the empty-string defaults of the
	 * text fields.
	 */
	public Integer higheststatusId=5;	//最高进度ID
	public String higheststatusName = ""; // 最高进度名称

	public String basicDescription = "";
	public String indicationTag = ""; // 分类
	public String indication = ""; // 英文疾病类型
	public String targets = ""; // 靶点信息
	public String researchCode = ""; // 研究代号
	/**
	 * A count kept as text, starting at "0" rather than empty.
	 */
	public String flagcounter = "0";
	public String approvedYearAll = ""; // 最大批准年（year）
	public String approvedYear = ""; // 最大批准年（YYYY.MM.DD）
	public String patentExpirationDate = ""; // 专利过期时间
	public String patentExpirationDateCN = ""; // 专利过期(中文)
	public String dosageFormCn = ""; // 剂型（中文）
	public String approvedCountry = ""; // 最早批准国家
	public String routinDosage = ""; // 给药剂量
	public String routinDosageCn = ""; // 给药剂量（中文）
	public String dosageForm = ""; // 药品剂型（英文）
	public String patentType = ""; // 专利类型
	public String strength = ""; // 强度名称
	public String dosageRoute = ""; // 给药路线
	public String globalSales = ""; // 全球销售额情况
	public String approvedCountryCn = ""; // 最早批准（中文）
	public String dosageRouteCn = ""; // 中文给药路线
	public String orphanDrug = ""; // 孤儿药
	public String pediatricDrug = ""; // 儿科药
	public String basicDescriptionCn = "";
	public String indicationTagCn = "";
	public String source="";
	public String casNo="";
	/**
	 * Primitive int, so it reads 0 when never set; the boxed phoneimpurity and phoneroute below
	 * start at 0 explicitly.
	 */
	public int phonesuppliers; // 是否有供应商
	//最低价
	public String minPrice;
	public String smilesNow;
	public String highestState;
	// 原阶段
	public String highestStage;
	//用于判断是否有杂质信息
	public Integer phoneimpurity=0;	
	//用于判断是否有线路图
	public Integer phoneroute=0;
	//用于判断是否有免费样品
	public String isFreeSample="";
	

	/**
	 * 将json对象转成该对象实体
	 * 
	 */
	public static DrugModel getModelFromJson(JSONObject json) {
		DrugModel mode = null;
		try {
			// {"node":{...}} and the bare {...} yield the same model, because a node key selects
			// the inner object.
			JSONObject jo = json.has("node") ? json.getJSONObject("node") : json;
			mode = JsonParserUtil.fromJson(jo.toString(), DrugModel.class);
		} catch (JSONException e) {
			// On a JSONException the error is printed and null is returned.
			e.printStackTrace();
		}
		return mode;
	}

	/**
	 * 将json数组转成该对象
	 * 
	 */
	public static ArrayList<DrugModel> getModelsFromJsonArray(JSONArray json) {
		ArrayList<DrugModel> models = new ArrayList<DrugModel>();
		try {
			// Each element goes through getModelFromJson, so a null it returns is added to the
			// list as is.
			for (int i = 0; i < json.length(); i++) {
				DrugModel model = getModelFromJson(json.getJSONObject(i));
				models.add(model);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return models;
	}

	/**
	 * 创建内容摘要
	 * 
	 */

	@Override
	public String toString() {
		// titleCn, targets, indication and the supplier and impurity flags are left out of this
		// summary.
		StringBuilder builder = new StringBuilder();

		builder.append("DrugModel [nid=");
		builder.append(nid);
		builder.append(", title=");
		builder.append(title);
		builder.append(", brand=");
		builder.append(brand);
		builder.append(", smiles=");
		builder.append(smiles);
		builder.append(", profile=");
		builder.append(profile);
		builder.append(", logo=");
		builder.append(logo);
		builder.append(", favorite=");
		builder.append(favorite);
		builder.append(", globalSales=");
		builder.append(globalSales);
		builder.append(", approvedYear=");
		builder.append(approvedYear);
		builder.append(", approvedCountry=");
		builder.append(approvedCountry);
		builder.append(", dosageForm=");
		builder.append(dosageForm);
		builder.append(", dosageRoute=");
		builder.append(dosageRoute);
		builder.append(", routinDosage=");
		builder.append(routinDosage);
		builder.append(", strength=");
		builder.append(strength);
		builder.append(", patentType=");
		builder.append(patentType);
		builder.append(", patentExpirationDate=");
		builder.append(patentExpirationDate);
		builder.append(", patentExpirationDateCN=");
		builder.append(patentExpirationDateCN);
		builder.append(", flagcounter=");
		builder.append(flagcounter);
		builder.append(", orphanDrug=");
		builder.append(orphanDrug);
		builder.append(", pediatricDrug=");
		builder.append(pediatricDrug);
		builder.append(", drugType=");
		builder.append(drugType);
		builder.append(", approvedYearAll=");
		builder.append(approvedYearAll);
		builder.append(", source = ");
		builder.append(source);
		builder.append("，casNo = ");
		builder.append(casNo);
		builder.append(",isFreeSample=");
		builder.append(isFreeSample);
		builder.append("]");

		return builder.toString();
	}

}
