/*
 * Maps a _SearchHistoryModel row keyed by a unique, caller-assigned search name, plus an int
 * search type that defaults to 0, unlike SearchHistory's 6. Accessors wrap the public fields;
 * without equals or hashCode, instances compare by identity.
 */
package com.bean.database;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.annotation.Unique;
import com.litesuits.orm.db.enums.AssignType;

@Table("_SearchHistoryModel")
public class SearchHistoryModel {
    @PrimaryKey(AssignType.BY_MYSELF)
    @Unique
    public String searchName;
    //搜索类型
    public int searcType;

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

    @Override
    public String toString() {
        return "SearchHistoryModel{" +
                "searchName='" + searchName + '\'' +
                ", searcType=" + searcType +
                '}';
    }
}
