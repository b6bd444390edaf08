/*
 * Checks how FilterHelper.buildRequestModel turns the names a user ticked into the comma-joined
 * option keys of the search request. Each test parses the fixed CONDITIONS JSON with Gson into
 * FilterConditions, fills SortData.mCheckDatas with ticked display names keyed by group title, and
 * runs the helper on a fresh request model. The test then reads the key fields back from that same
 * model.
 */
package com.zensalio.drug.util;

import com.bean.SortData;
import com.google.gson.Gson;
import com.zensalio.api.model.FilterConditions;
import com.zensalio.api.model.PostParamsSearchRequestModel;
import com.zensalio.api.model.SearchBean;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The filter rule: the names chosen in each group go to the server as that group's keys, in the order chosen. */
public class FilterHelperTest {

    /**
     * Every option pairs a sent key with a shown value. Drug type and Approval hold subgroups, so
     * their ticked names arrive as a map rather than a flat list.
     */
    private static final String CONDITIONS = "{"
            + "\"drugcategory\":{\"key\":\"drugcategory\",\"value\":\"Drug type\","
            + "\"biologytypes\":{\"key\":\"b\",\"value\":\"Biologics\",\"biologytypesList\":[{\"key\":\"b1\",\"value\":\"mAb\"}]},"
            + "\"chemistrytypes\":{\"key\":\"c\",\"value\":\"Small molecules\",\"chemistrytypesList\":[{\"key\":\"c1\",\"value\":\"Kinase inhibitor\"}]}},"
            + "\"higheststatusList\":{\"key\":\"h\",\"value\":\"Highest status\",\"higheststatusList\":[{\"key\":\"h1\",\"value\":\"Marketed\"}]},"
            + "\"appeardrug\":{\"key\":\"a\",\"value\":\"Approval\","
            + "\"approvalalls\":{\"key\":\"y\",\"value\":\"Approved year\",\"approvalallsList\":[{\"key\":\"y1\",\"value\":\"2001\"},{\"key\":\"y2\",\"value\":\"2015\"}]},"
            + "\"countrys\":{\"key\":\"n\",\"value\":\"Country\",\"countrysList\":[{\"key\":\"n1\",\"value\":\"US\"},{\"key\":\"n2\",\"value\":\"JP\"}]}},"
            + "\"indicationoneallList\":{\"key\":\"i\",\"value\":\"Indication\",\"indicationoneallList\":["
            + "{\"key\":\"i1\",\"value\":\"Leukaemia\"},{\"key\":\"i2\",\"value\":\"Lung cancer\"},{\"key\":\"i3\",\"value\":\"Infections\"}]}}";

    @Test
    public void chosenNamesBecomeTheirGroupsKeys() {
        FilterConditions conditions = new Gson().fromJson(CONDITIONS, FilterConditions.class);
        SortData sortData = new SortData();
        // The names are matched to the Indication options by value: Infections gives i3 and
        // Leukaemia gives i1, kept in the order ticked. Unknown matches no option and adds
        // nothing, so the result is "i3,i1".
        sortData.mCheckDatas.put("Indication", new ArrayList<>(Arrays.asList("Infections", "Leukaemia", "Unknown")));
        // For a group with subgroups, the value is a map from subgroup title to ticked names, not
        // a list.
        Map<String, List<String>> approval = new HashMap<>();
        approval.put("Country", new ArrayList<>(Arrays.asList("JP")));
        // ALL is not among the Approved year values, so no key is found and the field ends up as
        // the empty string rather than null.
        approval.put("Approved year", new ArrayList<>(Arrays.asList("ALL")));
        sortData.mCheckDatas.put("Approval", approval);
        SearchBean bean = new SearchBean();
        // The helper fills in this model, and the asserts read it back from the bean, so it must
        // exist before the call.
        bean.postParamsSearchRequestModel = new PostParamsSearchRequestModel();

        FilterHelper.buildRequestModel(conditions, sortData, bean);

        PostParamsSearchRequestModel sent = bean.postParamsSearchRequestModel;
        assertEquals("i3,i1", sent.indicationalls);
        assertEquals("n2", sent.Countryalls);
        assertEquals("", sent.Approvedalls);
        // Nothing was ticked under Highest status, so its field is left unset and stays null,
        // unlike the empty string above.
        assertNull(sent.highestStatus);
    }

    @Test
    public void aStandaloneCountryGroupIsSentToo() {
        // When the approval group has under two options, Country is shown on its own, keyed by its title.
        FilterConditions conditions = new Gson().fromJson(CONDITIONS, FilterConditions.class);
        SortData sortData = new SortData();
        // Ticked as JP then US, so the keys come out as n2,n1, following the ticked order rather
        // than the options' order.
        sortData.mCheckDatas.put("Country", new ArrayList<>(Arrays.asList("JP", "US")));
        SearchBean bean = new SearchBean();
        bean.postParamsSearchRequestModel = new PostParamsSearchRequestModel();

        FilterHelper.buildRequestModel(conditions, sortData, bean);

        assertEquals("n2,n1", bean.postParamsSearchRequestModel.Countryalls);
    }
}
