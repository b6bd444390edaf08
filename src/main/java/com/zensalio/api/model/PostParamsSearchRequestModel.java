/*
 * Bundles the parameters of a search request (keyword, paging, ordering, filters and client
 * identifiers), mostly as string fields with matching getters and setters. It can travel between
 * Android components as a Parcelable, through PostParamsSearchRequestModelCreator, or be written
 * with Java serialization. writeToParcel and the Parcel constructor walk the same 29 fields in the
 * same order. The ints type, order and simlarType use writeInt and readInt; every other field is a
 * string. A new field must go into the same position in both methods.
 */
package com.zensalio.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class PostParamsSearchRequestModel implements Parcelable, Serializable{

    public String version;     //版本号
    public String newDrugs;    //是否仅显示最新动态
    /**
     * name starts as an empty string rather than null, so a fresh request carries a non-null
     * keyword even before setName is called.
     */
    public String name = "";        //关键字
    public int type;           //查询类型
    public int order = 0;          //查询排序

    public String page;        //第page页
    /**
     * count is a string, not an int. A new request asks for 20 items unless setCount changes it.
     */
    public String count = "20";      //总count条 默认20笔
    public String hstype;
    public String userid;
    public String uuid;
    public String drug_type;
    public String hslevel;
    public String isFirst = "0";
    /**
     * indicationone and indicationOne differ only in case. They are two separate fields, each with
     * its own getter, setter and parcel slot.
     */
    public String indicationone;
    public String indicationOne;
    public String indicationTwo;
    public String indicationonealls;
    public String researchTypes;
    public String indicationalls;
    /**
     * Countryalls and Approvedalls begin with a capital letter. Their setters assign without this
     * because the lowercase parameter names do not shadow them.
     */
    public String Countryalls;
    public String Approvedalls;
    public String biologytype;
    public String chemistrytype;
    public String highestStatus;

    public String ip;  //-> IP地址
    public int simlarType;     //搜索类型
    public String simlarKeywords; //搜索的关键字（相关词）
    public String indication;
    public String targets;

    /**
     * Leaves the field defaults in place: name "", order 0, count "20" and isFirst "0". Every
     * other string is null and every other int is 0.
     */
    public PostParamsSearchRequestModel() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so any mismatch shifts each later value into the wrong field or breaks on a type
     * mismatch. The field initializers run first, then get overwritten by whatever was written,
     * including null.
     */
    protected PostParamsSearchRequestModel(Parcel in) {
        this.version = in.readString();
        this.newDrugs = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
        this.order = in.readInt();
        this.page = in.readString();
        this.count = in.readString();
        this.hstype = in.readString();
        this.userid = in.readString();
        this.uuid = in.readString();
        this.drug_type = in.readString();
        this.hslevel = in.readString();
        this.isFirst = in.readString();
        this.indicationone = in.readString();
        this.indicationOne = in.readString();
        this.indicationTwo = in.readString();
        this.indicationonealls = in.readString();
        this.researchTypes = in.readString();
        this.indicationalls = in.readString();
        this.Countryalls = in.readString();
        this.Approvedalls = in.readString();
        this.biologytype = in.readString();
        this.chemistrytype = in.readString();
        this.highestStatus = in.readString();
        this.ip = in.readString();
        this.simlarType = in.readInt();
        this.simlarKeywords = in.readString();
        this.indication = in.readString();
        this.targets = in.readString();
    }

    public String getIndicationTwo() {
        return indicationTwo;
    }

    public void setIndicationTwo(String indicationTwo) {
        this.indicationTwo = indicationTwo;
    }

    public String getIndicationOne() {
        return indicationOne;
    }

    public void setIndicationOne(String indicationOne) {
        this.indicationOne = indicationOne;
    }

    public String getIndication() {
        return indication;
    }

    public void setIndication(String indication) {
        this.indication = indication;
    }

    public String getTargets() {
        return targets;
    }

    public void setTargets(String targets) {
        this.targets = targets;
    }

    public String getApprovedalls() {
        return Approvedalls;
    }

    public void setApprovedalls(String approvedalls) {
        Approvedalls = approvedalls;
    }

    public String getBiologytype() {
        return biologytype;
    }

    public void setBiologytype(String biologytype) {
        this.biologytype = biologytype;
    }

    public String getChemistrytype() {
        return chemistrytype;
    }

    public void setChemistrytype(String chemistrytype) {
        this.chemistrytype = chemistrytype;
    }

    public String getCountryalls() {
        return Countryalls;
    }

    public void setCountryalls(String countryalls) {
        Countryalls = countryalls;
    }

    public String getHighestStatus() {
        return highestStatus;
    }

    public void setHighestStatus(String highestStatus) {
        this.highestStatus = highestStatus;
    }

    public String getIndicationalls() {
        return indicationalls;
    }

    public void setIndicationalls(String indicationalls) {
        this.indicationalls = indicationalls;
    }

    public String getResearchTypes() {
        return researchTypes;
    }

    public void setResearchTypes(String researchTypes) {
        this.researchTypes = researchTypes;
    }

    public String getIndicationone() {
        return indicationone;
    }

    public void setIndicationone(String indicationone) {
        this.indicationone = indicationone;
    }

    public String getIndicationonealls() {
        return indicationonealls;
    }

    public void setIndicationonealls(String indicationonealls) {
        this.indicationonealls = indicationonealls;
    }

    public String getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(String isFirst) {
        this.isFirst = isFirst;
    }

    public String getDrug_type() {
        return drug_type;
    }

    public String getHslevel() {
        return hslevel;
    }

    public void setDrug_type(String drug_type) {
        this.drug_type = drug_type;
    }

    public void setHslevel(String hslevel) {
        this.hslevel = hslevel;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCount() {
        return count;
    }

    public String getHstype() {
        return hstype;
    }

    public String getName() {
        return name;
    }

    /**
     * The newDrugs field is reached through the names getNewdrug and setNewdrug.
     */
    public String getNewdrug() {
        return newDrugs;
    }

    public int getOrder() {
        return order;
    }

    public String getPage() {
        return page;
    }

    public int getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setHstype(String hstype) {
        this.hstype = hstype;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewdrug(String newDrugs) {
        this.newDrugs = newDrugs;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    /**
     * The version field is reached through getSys_version and setSys_version rather than by its
     * own name.
     */
    public String getSys_version() {
        return version;
    }

    public int getSimlarType() {
        return simlarType;
    }

    public void setSimlarType(int simlarType) {
        this.simlarType = simlarType;
    }

    public String getSimlarKeywords() {
        return simlarKeywords;
    }

    public void setSimlarKeywords(String simlarKeywords) {
        this.simlarKeywords = simlarKeywords;
    }

    public void setSys_version(String version) {
        this.version = version;
    }

    /**
     * ip is carried through the parcel at position 25, between highestStatus and simlarType.
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.newDrugs);
        dest.writeString(this.name);
        // type and order are ints, so they use writeInt. The constructor must read them with
        // readInt at the same positions, fourth and fifth.
        dest.writeInt(this.type);
        dest.writeInt(this.order);
        dest.writeString(this.page);
        dest.writeString(this.count);
        dest.writeString(this.hstype);
        dest.writeString(this.userid);
        dest.writeString(this.uuid);
        dest.writeString(this.drug_type);
        dest.writeString(this.hslevel);
        dest.writeString(this.isFirst);
        dest.writeString(this.indicationone);
        dest.writeString(this.indicationOne);
        dest.writeString(this.indicationTwo);
        dest.writeString(this.indicationonealls);
        dest.writeString(this.researchTypes);
        dest.writeString(this.indicationalls);
        dest.writeString(this.Countryalls);
        dest.writeString(this.Approvedalls);
        dest.writeString(this.biologytype);
        dest.writeString(this.chemistrytype);
        dest.writeString(this.highestStatus);
        dest.writeString(this.ip);
        // simlarType is the third and last int, placed between the ip and simlarKeywords strings.
        dest.writeInt(this.simlarType);
        dest.writeString(this.simlarKeywords);
        dest.writeString(this.indication);
        dest.writeString(this.targets);
    }

    /**
     * Parcel finds this static field by the name CREATOR when unparceling, so it must stay public,
     * static and keep that name.
     */
    public static final Creator<PostParamsSearchRequestModel> CREATOR = new PostParamsSearchRequestModelCreator();
}
