/*
 * Holds filter option groups as a tree of public-field objects. Each group carries its own key and
 * value, plus either a list of key/value leaves or two sub-groups that each carry such a list. No
 * logic runs here, so whatever fills these objects decides which fields are set, and any field may
 * be null.
 */
package com.zensalio.api.model;

import java.util.List;

public class FilterConditions {


    /**
     * appeardrug nests two sub-groups, approvalalls and countrys, each with its own leaf list,
     * rather than holding one flat list.
     */
    public filterYearsAndCountries appeardrug;
    public filterDrugTypes drugcategory;
    //最高研发状态
    public filterHighestStatus higheststatusList;
    public filterIndication indicationoneallList;

    public static class filterHighestStatus {
        public String key;
        public String value;
        public List<filterSimpleKeyValue> higheststatusList;
    }

    public static class filterIndication {
        public String key;
        public String value;
        public List<filterSimpleKeyValue> indicationoneallList;
    }

    public static class filterDrugTypes {
        public String key;
        public String value;
        public filterBiology biologytypes;
        public filterChemistry chemistrytypes;

        public static class filterBiology {
            public String key;
            public String value;
            public List<filterSimpleKeyValue> biologytypesList;
        }

        public static class filterChemistry {
            public String key;
            public String value;
            public List<filterSimpleKeyValue> chemistrytypesList;
        }
    }

    public static class filterYearsAndCountries {
        public String key;
        public String value;
        public filterYears approvalalls;
        public filterContries countrys;

        public static class filterYears {
            public String key;
            public String value;
            public List<filterSimpleKeyValue> approvalallsList;
        }

        public static class filterContries {
            public String key;
            public String value;
            public List<filterSimpleKeyValue> countrysList;
        }
    }

    /**
     * Shared leaf type used by every list in this tree; it holds one option's key and value.
     */
    public static class filterSimpleKeyValue {
        public String key;
        public String value;
    }
}
