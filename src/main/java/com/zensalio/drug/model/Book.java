/*
 * Maps one locally stored book to a row of the xUtils database table Book, and the @Id annotation
 * makes BOOKNAME the primary key. Each field's column name is set explicitly, so renaming a Java
 * field leaves the table schema alone, while editing a column string changes which column is read
 * and written. Besides catalogue data such as titles, prices, sizes and download links, a row
 * carries drug attributes, a book type and a trial-reading flag. Every value except istryRead is a
 * String, including prices, sizes and yes/no flags, so nothing is parsed or validated here.
 */
package com.zensalio.drug.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * 最新数据库保存信息封装
 */
@Table(name = "Book")
public class Book implements Serializable {

	/**
	 * Authors are held as one string; nothing here splits them into separate names.
	 */
	@Column(column = "BOOKAUTHORS")
	public String BOOKAUTHORS;
	/**
	 * 书ID
	 */
	@Column(column = "BOOKID")
	public String BOOKID;
	/**
	 * 书唯一标示，书名
	 */
	@Id(column = "BOOKNAME")
	public String BOOKNAME;
	/**
	 * 书中文名
	 */
	@Column(column = "BOOKNAMECN")
	public String BOOKNAMECN;
	/**
	 * 书资源下载地址
	 */
	@Column(column = "BOOKURL")
	public String BOOKURL;
	/**
	 * 一级分类
	 */
	@Column(column = "CATEGORYID")
	public String CATEGORYID;
	/**
	 * 文献库二级分类
	 */
	@Column(column = "CATEGORYTWOID")
	public String CATEGORYTWOID;
	/**
	 * 书封面
	 */
	@Column(column = "COVERURL")
	public String COVERURL;
	/**
	 * 英文描述
	 */
	@Column(column = "DESCRIPTION")
	public String DESCRIPTION;
	/**
	 * 中文描述
	 */
	@Column(column = "DESCRIPTIONCN")
	public String DESCRIPTIONCN;
	/**
	 * 是否免费
	 */
	@Column(column = "FREE")
	public String FREE;
	/**
	 * 是否属于供应商文献库文件
	 */
	@Column(column = "ISSUPPLIERS")
	public String ISSUPPLIERS;
	/**
	 * 书原价
	 */
	@Column(column = "ORIGINALPRICE")
	public String ORIGINALPRICE;
	/**
	 * 书折后价
	 */
	@Column(column = "PRICE")
	public String PRICE;
	/**
	 * 试读版大小
	 */
	@Column(column = "PROBATIONBOOKSIZE")
	public String PROBATIONBOOKSIZE;
	/**
	 * 试读版本下载地址
	 */
	@Column(column = "PROBATIONBOOKURL")
	public String PROBATIONBOOKURL;
	/**
	 * 试读版本封面地址
	 */
	@Column(column = "PROBATIONCOVERURL")
	public String PROBATIONCOVERURL;
	/**
	 * 书大小
	 */
	@Column(column = "SIZE")
	public String SIZE;
	/**
	 * 版本ID
	 */
	@Column(column = "VERID")
	public String VERID;
	/**
	 * 版本
	 */
	@Column(column = "VERSION")
	public String VERSION;
	/**
	 * 最后更新的时间
	 */
	@Column(column = "updatetime")
	public String updatetime;
	/**
	 * 是否在书架上
	 */
	@Column(column = "isBookShelf")
	public String isBookShelf;
	
	
	/**
	 * The drug fields below come in English and Cn pairs, each mapped to its own column, so both
	 * languages are stored side by side in one row.
	 */
	@Column(column = "drugName")
    public String drugName;
    
    @Column(column = "drugNameCn")
    public String drugNameCn ;
    
    @Column(column = "indication")
    public String indication;
    
    @Column(column = "indicationCn")
    public String indicationCn;
    
    @Column(column = "targets")
    public String targets ;
    
    @Column(column = "targetsCn")
    public String targetsCn;
    
    /**
     * bookType and bookTypename are separate columns set independently, so nothing here keeps the
     * name in step with the type.
     */
    @Column(column = "bookType")
    public String bookType ;
    
    @Column(column = "bookTypename")
    public String bookTypename ;
    
    /**
     * Unlike the String flags FREE, ISSUPPLIERS and isBookShelf, this flag is a primitive boolean
     * that starts as false for a new object.
     */
    @Column(column = "istryRead")
    public boolean istryRead=false;
    
    /**
     * Uses a get prefix rather than is, matching the other accessors in this class.
     */
    public boolean getIstryRead() {
		return istryRead;
	}
    
    public void setIstryRead(boolean b) {
    	istryRead=b;
	}

	public void setDrugName(String drugName) {
		this.drugName = drugName;
	}

	public void setDrugNameCn(String drugNameCn) {
		this.drugNameCn = drugNameCn;
	}

	public void setIndication(String indication) {
		this.indication = indication;
	}

	public void setIndicationCn(String indicationCn) {
		this.indicationCn = indicationCn;
	}

	/**
	 * isBookShelf is text, so callers compare the stored string rather than test a boolean.
	 */
	public void setIsBookShelf(String isBookShelf) {
		this.isBookShelf = isBookShelf;
	}

	public void setTargets(String targets) {
		this.targets = targets;
	}

	public void setTargetsCn(String targetsCn) {
		this.targetsCn = targetsCn;
	}

	public String getDrugName() {
		return drugName;
	}

	public String getDrugNameCn() {
		return drugNameCn;
	}

	public String getIndication() {
		return indication;
	}

	public String getIndicationCn() {
		return indicationCn;
	}

	public String getIsBookShelf() {
		return isBookShelf;
	}

	public String getTargets() {
		return targets;
	}

	public String getTargetsCn() {
		return targetsCn;
	}

	public void setBookType(String bookType) {
		this.bookType = bookType;
	}

	public void setBookTypename(String bookTypename) {
		this.bookTypename = bookTypename;
	}

	public String getBookType() {
		return bookType;
	}

	public String getBookTypename() {
		return bookTypename;
	}

	public String getBOOKAUTHORS() {
		return BOOKAUTHORS;
	}

	public void setBOOKAUTHORS(String bOOKAUTHORS) {
		BOOKAUTHORS = bOOKAUTHORS;
	}

	public String getBOOKID() {
		return BOOKID;
	}

	public void setBOOKID(String bOOKID) {
		BOOKID = bOOKID;
	}

	public String getBOOKNAME() {
		return BOOKNAME;
	}

	/**
	 * Because BOOKNAME is the primary key, changing it points this object at a different row for
	 * id-based database operations.
	 */
	public void setBOOKNAME(String bOOKNAME) {
		BOOKNAME = bOOKNAME;
	}

	public String getBOOKNAMECN() {
		return BOOKNAMECN;
	}

	public void setBOOKNAMECN(String bOOKNAMECN) {
		BOOKNAMECN = bOOKNAMECN;
	}

	public String getBOOKURL() {
		return BOOKURL;
	}

	public void setBOOKURL(String bOOKURL) {
		BOOKURL = bOOKURL;
	}

	public String getCATEGORYID() {
		return CATEGORYID;
	}

	public void setCATEGORYID(String cATEGORYID) {
		CATEGORYID = cATEGORYID;
	}

	public String getCATEGORYTWOID() {
		return CATEGORYTWOID;
	}

	public void setCATEGORYTWOID(String cATEGORYTWOID) {
		CATEGORYTWOID = cATEGORYTWOID;
	}

	public String getCOVERURL() {
		return COVERURL;
	}

	public void setCOVERURL(String cOVERURL) {
		COVERURL = cOVERURL;
	}

	public String getDESCRIPTION() {
		return DESCRIPTION;
	}

	public void setDESCRIPTION(String dESCRIPTION) {
		DESCRIPTION = dESCRIPTION;
	}

	public String getDESCRIPTIONCN() {
		return DESCRIPTIONCN;
	}

	public void setDESCRIPTIONCN(String dESCRIPTIONCN) {
		DESCRIPTIONCN = dESCRIPTIONCN;
	}

	public String getFREE() {
		return FREE;
	}

	/**
	 * FREE is stored as a string; this setter passes any text through unchecked.
	 */
	public void setFREE(String fREE) {
		FREE = fREE;
	}

	public String getISSUPPLIERS() {
		return ISSUPPLIERS;
	}

	public void setISSUPPLIERS(String iSSUPPLIERS) {
		ISSUPPLIERS = iSSUPPLIERS;
	}

	public String getORIGINALPRICE() {
		return ORIGINALPRICE;
	}

	public void setORIGINALPRICE(String oRIGINALPRICE) {
		ORIGINALPRICE = oRIGINALPRICE;
	}

	public String getPRICE() {
		return PRICE;
	}

	/**
	 * PRICE and ORIGINALPRICE stay strings, so any arithmetic or formatting of prices has to parse
	 * them first.
	 */
	public void setPRICE(String pRICE) {
		PRICE = pRICE;
	}

	public String getPROBATIONBOOKSIZE() {
		return PROBATIONBOOKSIZE;
	}

	public void setPROBATIONBOOKSIZE(String pROBATIONBOOKSIZE) {
		PROBATIONBOOKSIZE = pROBATIONBOOKSIZE;
	}

	public String getPROBATIONBOOKURL() {
		return PROBATIONBOOKURL;
	}

	public void setPROBATIONBOOKURL(String pROBATIONBOOKURL) {
		PROBATIONBOOKURL = pROBATIONBOOKURL;
	}

	public String getPROBATIONCOVERURL() {
		return PROBATIONCOVERURL;
	}

	public void setPROBATIONCOVERURL(String pROBATIONCOVERURL) {
		PROBATIONCOVERURL = pROBATIONCOVERURL;
	}

	public String getSIZE() {
		return SIZE;
	}

	/**
	 * SIZE, like PROBATIONBOOKSIZE, is free text with no unit enforced here.
	 */
	public void setSIZE(String sIZE) {
		SIZE = sIZE;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	/**
	 * The column name for this field is lowercase, unlike the uppercase catalogue columns, and
	 * must match the annotation string exactly.
	 */
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public String getVERID() {
		return VERID;
	}

	public void setVERID(String vERID) {
		VERID = vERID;
	}

	public String getVERSION() {
		return VERSION;
	}

	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}

	

	

	
}
