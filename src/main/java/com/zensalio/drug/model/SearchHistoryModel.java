/*
 * Maps one search history row for the xUtils database layer. The search text is the id column, so
 * each name is stored only once, and searcType holds the kind of search.
 */
package com.zensalio.drug.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 搜索历史数据库注解对象
 */

@Table(name = "SearchHistoryModel")
public class SearchHistoryModel  {


    @Id(column = "searchName")
    public String searchName;

	/**
	 * The column name is spelled searcType, the same as the field and its accessors.
	 */
	@Column(column = "searcType")
	public int searcType;//0表示普通搜索，1表示分项搜索
    
    public String getSearchName() {
		return searchName;
	}

	public int getSearcType() {
		return searcType;
	}
	
	public void setSearchName(String searchName) {
		this.searchName = searchName;
	}

	public void setSearcType(int searcType) {
		this.searcType = searcType;
	}


}
