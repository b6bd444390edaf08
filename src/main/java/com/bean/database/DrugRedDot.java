/*
 * Maps a _drugRedDot row keyed by a caller-assigned drug id, with a Boolean new flag and two
 * string attributes. Fields are public and also reachable through getters and setters; no equals
 * or hashCode is defined, so instances compare by identity.
 */
package com.bean.database;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 药品红点
 */
@Table("_drugRedDot")
public class DrugRedDot {
    @PrimaryKey(AssignType.BY_MYSELF)
    public String drugId; // 药品id
    /**
     * Boxed Boolean, so it may be null, and unboxing a null from getIsNew throws
     * NullPointerException.
     */
    public Boolean isNew;
    public String isHstype;
    public String type;

    public DrugRedDot() {
    }

    public DrugRedDot(String drugId, Boolean isNew, String isHstype, String type) {
        this.drugId = drugId;
        this.isNew = isNew;
        this.isHstype = isHstype;
        this.type = type;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public Boolean getIsNew() {
        return isNew;
    }

    public void setIsNew(Boolean isNew) {
        this.isNew = isNew;
    }

    public String getIsHstype() {
        return isHstype;
    }

    public void setIsHstype(String isHstype) {
        this.isHstype = isHstype;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
