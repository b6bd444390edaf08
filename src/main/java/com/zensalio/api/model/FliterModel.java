/*
 * Flat holder for selected filter values, each kept as a string that starts empty. getFliterModel
 * fills it field by field from a DrugModels, and the class implements Serializable.
 */
package com.zensalio.api.model;

import java.io.Serializable;

public class FliterModel implements Serializable {

    public String approvalAlls = "";
    public String drugTypes = "";
    public String researchTypes = "";
    public String indications = "";
    public String countrys = "";
    public String biologytypes = "";
    public String chemistrytypes = "";
    public String highestStatus = "";
    public String indicationoneall = "";
    public String indicationoneallcn = "";
    public String indicationtwoall = "";
    public String indicationtwoallcn = "";

    @Override
    public String toString() {
        return "FliterModel{" +
                "approvalAlls='" + approvalAlls + '\'' +
                ", drugTypes='" + drugTypes + '\'' +
                ", researchTypes='" + researchTypes + '\'' +
                ", indications='" + indications + '\'' +
                ", countrys='" + countrys + '\'' +
                ", biologytypes='" + biologytypes + '\'' +
                ", chemistrytypes='" + chemistrytypes + '\'' +
                ", highestStatus='" + highestStatus + '\'' +
                '}';
    }

    /**
     * Copies all twelve fields from drugModels without checks. A null argument throws
     * NullPointerException, and null fields in the source overwrite the empty-string defaults, so
     * callers may still see null in the result.
     */
    public static FliterModel getFliterModel(DrugModels drugModels) {
        FliterModel fliterModel = new FliterModel();
        fliterModel.approvalAlls = drugModels.approvalAlls;
        fliterModel.drugTypes = drugModels.drugTypes;
        fliterModel.researchTypes = drugModels.researchTypes;
        fliterModel.indications = drugModels.indications;
        fliterModel.indicationoneall = drugModels.indicationoneall;
        fliterModel.indicationoneallcn = drugModels.indicationoneallcn;
        fliterModel.indicationtwoall = drugModels.indicationtwoall;
        fliterModel.indicationtwoallcn = drugModels.indicationtwoallcn;
        fliterModel.countrys = drugModels.countrys;
        fliterModel.biologytypes = drugModels.biologytypes;
        fliterModel.chemistrytypes = drugModels.chemistrytypes;
        fliterModel.highestStatus = drugModels.highestStatus;
        return fliterModel;
    }
}
