/*
 * A plain record of one drug's red-dot state: a key, the drug id, the new flag and two type
 * strings. Each has a getter and a setter, and the session registers its DAO under this class.
 */
package com.zensalio.drug.database;

/** 药品小红点记录：一种药品一条，isNew 为 true 时显示红点 **/
public class RedDotRecord
{
    private Long id;
    private String drugId;
    /**
     * A boxed Boolean, so it can be null; check it before unboxing, for example in an if.
     */
    private Boolean isNew;
    private String isHstype;
    private String type;

    public RedDotRecord(Long id, String drugId, Boolean isNew, String isHstype, String type)
    {
        this.id = id;
        this.drugId = drugId;
        this.isNew = isNew;
        this.isHstype = isHstype;
        this.type = type;
    }

    public Long getId()
    {
        return id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public String getDrugId()
    {
        return drugId;
    }

    public void setDrugId(String drugId)
    {
        this.drugId = drugId;
    }

    public Boolean isNew()
    {
        return isNew;
    }

    public void setNew(Boolean isNew)
    {
        this.isNew = isNew;
    }

    public String getIsHstype()
    {
        return isHstype;
    }

    public void setIsHstype(String isHstype)
    {
        this.isHstype = isHstype;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }
}
