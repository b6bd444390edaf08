/*
 * Maps a _SearchHistory row keyed by a unique, caller-assigned search name, with a search type
 * that stays 6 unless changed.
 */
package com.bean.database;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

@Table("_SearchHistory")
public class SearchHistory {
    public SearchHistory(){

    }
    //搜索名称
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    public String searchName;
    //搜索类型
    public int searcType=6;
}
