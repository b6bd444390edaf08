/*
 * Translates between the server's FilterConditions and the filter panel's SortData.
 * buildFilterData turns each condition list into display values in sortData.mDatas and appends
 * section titles to sortData.title. buildRequestModel later maps the values checked in
 * sortData.mCheckDatas back to condition keys on the search request. The same titles, in the same
 * order, index the header views used by updateFilterTitles, resetFilterViews and
 * markFilterExpanded. A section is either flat (a list of values) or two-level (a map from
 * sub-section title to a list of values).
 */
package com.zensalio.drug.util;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.common.util.ListUtil;
import com.android.common.util.LocaleUtil;
import com.android.common.util.UiThreadUtils;
import com.bean.SortData;
import com.zensalio.api.model.FilterConditions;
import com.zensalio.api.model.PostParamsSearchRequestModel;
import com.zensalio.api.model.SearchBean;
import com.zensalio.drug.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterHelper {
    /**
     * Each checked entry is either a flat ArrayList matched against single-list section titles, or
     * else a map from sub-section titles to lists. Entries whose titles match no section leave the
     * request unchanged.
     */
    public static void buildRequestModel(FilterConditions conditions, SortData sortData, SearchBean searchBean) {
        Map<String, Object> checkDatas = sortData.mCheckDatas;
        PostParamsSearchRequestModel requestModel = searchBean.postParamsSearchRequestModel;

        for (Map.Entry<String, Object> entry : checkDatas.entrySet()) {
            String title = entry.getKey();
            Object value = entry.getValue();
            // A flat selection may arrive under a sub-section title such as countrys alone,
            // matching the top-level sections buildFilterData creates when only one of a pair
            // qualifies.
            if (value instanceof ArrayList) {
                ArrayList<String> oneDimenList = (ArrayList<String>) value;
                if (title.equals(conditions.drugcategory.biologytypes.value)) {
                    requestModel.biologytype = biologyTypesToText(conditions, oneDimenList);
                } else if (title.equals(conditions.higheststatusList.value)) {
                    requestModel.highestStatus = highestStatusToText(conditions, oneDimenList);
                } else if (title.equals(conditions.indicationoneallList.value)) {
                    requestModel.indicationalls = indicationsToText(conditions, oneDimenList);
                } else if (title.equals(conditions.appeardrug.countrys.value)) {
                    requestModel.Countryalls = countrysToText(conditions, oneDimenList);
                } else if (title.equals(conditions.appeardrug.approvalalls.value)) {
                    requestModel.Approvedalls = approvalAllsToText(conditions, oneDimenList);
                }
            } else {
                // In both two-level sections the sub-section names are compared ignoring case. Any
                // name other than the countrys or chemistrytypes title is treated as the other
                // sub-section (approvals or biology types).
                Map<String, List<String>> twoDimenList = (Map<String, List<String>>) value;
                // appeardrug, countrys, approvalall
                if (title.equals(conditions.appeardrug.value)) {
                    for (Map.Entry<String, List<String>> entry1 : twoDimenList.entrySet()) {
                        String attrSetName = entry1.getKey();
                        List<String> attrSetValueItem = entry1.getValue();
                        if (attrSetName.equalsIgnoreCase(conditions.appeardrug.countrys.value)) {
                            requestModel.Countryalls = countrysToText(conditions, attrSetValueItem);
                        } else {
                            requestModel.Approvedalls = approvalAllsToText(conditions, attrSetValueItem);
                        }
                    }
                } else if (title.equals(conditions.drugcategory.value)) { // drugcategory: biologytype, chemistrytype
                    for (Map.Entry<String, List<String>> entry2 : twoDimenList.entrySet()) {
                        String attrSetName = entry2.getKey();
                        List<String> attrSetValueItem = entry2.getValue();
                        if (attrSetName.equalsIgnoreCase(conditions.drugcategory.chemistrytypes.value)) {
                            requestModel.chemistrytype = chemistryTypesToText(conditions, attrSetValueItem);
                        } else {
                            requestModel.biologytype = biologyTypesToText(conditions, attrSetValueItem);
                        }
                    }
                }
            }
        }
    }

    /**
     * Each of these six helpers picks the matching key-value list from conditions and defers to
     * valuesToKeysText.
     */
    private static String approvalAllsToText(FilterConditions conditions, List<String> selectValues) {
        return valuesToKeysText(conditions, conditions.appeardrug.approvalalls.approvalallsList, selectValues);
    }

    private static String countrysToText(FilterConditions conditions, List<String> selectValues) {
        return valuesToKeysText(conditions, conditions.appeardrug.countrys.countrysList, selectValues);
    }

    private static String chemistryTypesToText(FilterConditions conditions, List<String> selectValues) {
        return valuesToKeysText(conditions, conditions.drugcategory.chemistrytypes.chemistrytypesList, selectValues);
    }

    private static String biologyTypesToText(FilterConditions conditions, List<String> selectValues) {
        return valuesToKeysText(conditions, conditions.drugcategory.biologytypes.biologytypesList, selectValues);
    }

    private static String highestStatusToText(FilterConditions conditions, List<String> selectValues) {
        return valuesToKeysText(conditions, conditions.higheststatusList.higheststatusList, selectValues);
    }

    private static String indicationsToText(FilterConditions conditions, List<String> selectValues) {
        return valuesToKeysText(conditions, conditions.indicationoneallList.indicationoneallList, selectValues);
    }

    /**
     * Maps selected display values back to keys by taking the first list entry with an equal
     * value. Unmatched values are dropped, and the keys keep the selection order. E.g. list
     * {1:"Phase I", 2:"Phase II"} with selection ["Phase II","X"] yields keys ["2"], which are
     * joined by ListUtil.join. A null or empty selection returns "".
     */
    private static String valuesToKeysText(FilterConditions conditions,
                                           List<FilterConditions.filterSimpleKeyValue> list, List<String> selectValues) {
        String text = "";
        if (selectValues != null && selectValues.size() > 0) {
            int selectSize = selectValues.size();
            List<String> selectValuesTemp = new ArrayList<>();
            for (int i = 0; i < selectSize; i++) {
                for (FilterConditions.filterSimpleKeyValue map : list) {
                    if (map.value.equals(selectValues.get(i))) {
                        selectValuesTemp.add(map.key);
                        break;
                    }
                }
            }
            text = ListUtil.join(selectValuesTemp);
        }
        return text;
    }

    public static void buildFilterData(FilterConditions conditions, SortData sortData) {
        List<FilterConditions.filterSimpleKeyValue> biologytypesList/* 生物制剂小分子分类 */ = conditions.drugcategory.biologytypes.biologytypesList;
        boolean biologytypesListFlag = false;
        // A section is offered only when its list has at least two entries; a null or one-entry
        // list leaves its flag false.
        if (biologytypesList != null && biologytypesList.size() > 1) {
            biologytypesListFlag = true;
        }
        List<FilterConditions.filterSimpleKeyValue> chemistrytypesList/* 化学制剂小分子分类 */ = conditions.drugcategory.chemistrytypes.chemistrytypesList;
        boolean chemistrytypesListFlag = false;
        if (chemistrytypesList != null && chemistrytypesList.size() > 1) {
            chemistrytypesListFlag = true;
        }

        List<FilterConditions.filterSimpleKeyValue> countrysList/* 国家地区 */ = conditions.appeardrug.countrys.countrysList;
        boolean countrysListFlag = false;
        if (countrysList != null && countrysList.size() > 1) {
            countrysListFlag = true;
        }
        List<FilterConditions.filterSimpleKeyValue> approvalallsList/* 已被批准情况 */ = conditions.appeardrug.approvalalls.approvalallsList;
        boolean approvalallsListFlag = false;
        if (approvalallsList != null && approvalallsList.size() > 1) {
            approvalallsListFlag = true;
        }

        List<FilterConditions.filterSimpleKeyValue> higheststatusList/* 最高研发阶段 */ = conditions.higheststatusList.higheststatusList;
        boolean higheststatusListFlag = false;
        if (higheststatusList != null && higheststatusList.size() > 1) {
            higheststatusListFlag = true;
        }
        // 所有适应症
        List<FilterConditions.filterSimpleKeyValue> indicationoneallList/* 适应症 */ = conditions.indicationoneallList.indicationoneallList;
        boolean indicationoneallListFlag = false;
        if (indicationoneallList != null && indicationoneallList.size() > 1) {
            indicationoneallListFlag = true;
        }
        // 用于界面显示的数据
        HashMap<String, Object> mDatas = new HashMap<>(2);
        // 判断当前的语种
        boolean isCnLanguge = LocaleUtil.getSavedLocaleCode(UiThreadUtils.getContext()).equalsIgnoreCase("cn");
        // 一级 二级标题
        List<String> mTitle = sortData.title;

        // 以下是界面填充字段数据的集合
        // 生物制剂小分子分类 biologytypes
        ArrayList<String> biologytypesListNames = new ArrayList<>();
        // This loop and the loops for chemistry types, countries, approvals and indications run
        // regardless of the flags. Those five lists must therefore be non-null even when their
        // section is hidden.
        for (FilterConditions.filterSimpleKeyValue d : biologytypesList) {
            biologytypesListNames.add(d.value);
        }

        // 化学制剂小分子分类 chemistrytypes
        ArrayList<String> chemistrytypesListNames = new ArrayList<>();
        for (FilterConditions.filterSimpleKeyValue d : chemistrytypesList) {
            chemistrytypesListNames.add(d.value);
        }

        // 药物分类 类别集合
        // 只有biologytypes，没有chemistrytypes，则保存biologytypes
        if (biologytypesListFlag && chemistrytypesListFlag) {
            HashMap<String, Object> drugcategoryTempDatas = new HashMap<>(2);
            drugcategoryTempDatas.put(conditions.drugcategory.biologytypes.value, biologytypesListNames);
            drugcategoryTempDatas.put(conditions.drugcategory.chemistrytypes.value, chemistrytypesListNames);

            mDatas.put(conditions.drugcategory.value, drugcategoryTempDatas);
            mTitle.add(conditions.drugcategory.value);
        }
        else if (biologytypesListFlag){
            // Biology types alone are stored flat under their own title, so buildRequestModel
            // receives them through its ArrayList branch.
            mDatas.put(conditions.drugcategory.biologytypes.value, biologytypesListNames);
            mTitle.add(conditions.drugcategory.biologytypes.value);
        }

        // 最高研发阶段
        if (higheststatusListFlag) {
            ArrayList<String> higheststatusListNames = new ArrayList<>();
            for (FilterConditions.filterSimpleKeyValue d : higheststatusList) {
                higheststatusListNames.add(d.value);
            }
            mDatas.put(conditions.higheststatusList.value, higheststatusListNames);
            mTitle.add(conditions.higheststatusList.value);
        }

        // 国家地区
        List<String> countrysListNames = new ArrayList<>();
        for (FilterConditions.filterSimpleKeyValue d : countrysList) {
            countrysListNames.add(d.value);
        }
        // 已被批准情况
        List<String> approvalallsListNames = new ArrayList<>();
        for (FilterConditions.filterSimpleKeyValue d : approvalallsList) {
            approvalallsListNames.add(d.value);
        }
        // 已被批准情况
        if (countrysListFlag && approvalallsListFlag) {
            HashMap<String, Object> countrysTempDatas = new HashMap<>(2);
            // The copies keep the nested map's lists independent of the name lists built above.
            countrysTempDatas.put(conditions.appeardrug.countrys.value, copyList(countrysListNames));
            countrysTempDatas.put(conditions.appeardrug.approvalalls.value, copyReversedSorted(approvalallsListNames));
            mDatas.put(conditions.appeardrug.value, countrysTempDatas);
            mTitle.add(conditions.appeardrug.value);
        } else {
            if (countrysListFlag) {
                mDatas.put(conditions.appeardrug.countrys.value, copyList(countrysListNames));
                mTitle.add(conditions.appeardrug.countrys.value);
            }
            if (approvalallsListFlag) {
                List<String> countrysTempList = copyReversedSorted(approvalallsListNames);  // 从高到低排列
                mDatas.put(conditions.appeardrug.approvalalls.value, countrysTempList);
                mTitle.add(conditions.appeardrug.approvalalls.value);
            }
        }

        // 适应症
        List<String> indicationoneallListNames = new ArrayList<>();
        for (FilterConditions.filterSimpleKeyValue d : indicationoneallList) {
            indicationoneallListNames.add(d.value);
        }
        if (indicationoneallListFlag) {
            mDatas.put(conditions.indicationoneallList.value, indicationoneallListNames);
            mTitle.add(conditions.indicationoneallList.value);
        }

        sortData.mDatas = mDatas;
    }

    /**
     * Returns a new list in descending natural string order, leaving the input untouched; e.g.
     * ["B","C","A"] becomes ["C","B","A"].
     */
    private static List<String> copyReversedSorted(List<String> list) {
        List<String> countrysTempList = new ArrayList<>(list);
        Collections.sort(countrysTempList);
        Collections.reverse(countrysTempList);
        return countrysTempList;
    }

    private static List<String> copyList(List<String> list) {
        return new ArrayList<>(list);
    }

    /**
     * Child i of viewGroup must be a RelativeLayout whose first child is the TextView for title i.
     * A header shows its checked values joined by ListUtil.join, or falls back to its title when
     * nothing is checked. Two-level sections concatenate their sub-lists after blanking any lone
     * "ALL"; e.g. {countrys:["ALL"], approvals:["X"]} shows only X.
     */
    public static void updateFilterTitles(SortData sortData, ViewGroup viewGroup) {
        for (int i = 0; i < sortData.title.size(); i++) {
            Object tempObject = sortData.mCheckDatas.get(sortData.title.get(i));
            List<String> tempList = new ArrayList<>();
            if (tempObject != null) {
                if (tempObject instanceof List) {
                    tempList = (ArrayList<String>) tempObject;
                    // 如果只有一个"ALL", 则不显示
                    if (tempList.size() == 1 && tempList.get(0).equals("ALL")) {
                        tempList = new ArrayList<>();
                    }
                    // 二级标题结构数据
                } else {
                    for (Map.Entry<String, List<String>> entry : ((Map<String, List<String>>) tempObject).entrySet()) {
                        ArrayList<String> strings = (ArrayList<String>) entry.getValue();
                        // 如果只有一个"ALL", 则不显示
                        if (strings.size() == 1 && strings.get(0).equals("ALL")) {
                            strings = new ArrayList<>();
                        }
                        tempList.addAll(strings);
                    }
                }
            }
            if (tempList.size() > 0) {
                ((TextView) ((RelativeLayout) viewGroup.getChildAt(i)).getChildAt(0)).setText(ListUtil.join(tempList));
            } else {
                ((TextView) ((RelativeLayout) viewGroup.getChildAt(i)).getChildAt(0)).setText(sortData.title.get(i));
            }
        }
    }

    /**
     * 状态重置一下
     */
    public static void resetFilterViews(ViewGroup viewGroup, SortData sortData) {
        // Restores every header to the collapsed look (down arrow, black text). It iterates over
        // the title count, so viewGroup needs at least that many children, each holding an
        // R.id.indication image.
        for (int i = 0; i < sortData.title.size(); i++) {
            ImageView indicationImage = ButterKnife.findById(viewGroup.getChildAt(i), R.id.indication);
            indicationImage.setImageResource(R.drawable.opendown);
            int color = Color.BLACK;
            ((TextView) ((RelativeLayout) viewGroup.getChildAt(i)).getChildAt(0)).setTextColor(color);
        }
    }

    /**
     * Marks only the header at pos. A later resetFilterViews call clears this mark, so the reset
     * must come first when switching the expanded header.
     */
    public static void markFilterExpanded(ViewGroup viewGroup, int pos) {
        ImageView indicationImage = ButterKnife.findById(viewGroup.getChildAt(pos), R.id.indication);
        indicationImage.setImageResource(R.drawable.openup);
        ((TextView) ((RelativeLayout) viewGroup.getChildAt(pos)).getChildAt(0)).setTextColor(UiThreadUtils.getColor(R.color.main_color));
    }
}
